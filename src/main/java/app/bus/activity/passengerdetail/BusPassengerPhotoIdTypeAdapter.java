/*
 * Spinner adapter for identity document types. Each item's value text appears in a single TextView
 * row, and the closed spinner and its dropdown list use the same layout and text.
 */
package app.bus.activity.passengerdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;

import com.pelvevan.uapi.v2.bus.common.IdentityType;

import java.util.List;

public class BusPassengerPhotoIdTypeAdapter extends ArrayAdapter<IdentityType> {

	public BusPassengerPhotoIdTypeAdapter(Context context, int resource, List<IdentityType> passportObjects) {
		super(context, resource, passportObjects);
	}

	/**
	 * Renders the closed spinner. The row is inflated once and then reused through the ViewHolder
	 * kept in the view's tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		IdentityType listItem = (IdentityType) getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = (View) inflater.inflate(R.layout.payment_spinner_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The row shows the item's value text, not the whole object.
		viewHolder.spinnerText.setText(listItem.getValue());
		return convertView;
	}

	/**
	 * Overridden so that dropdown rows use the same layout and binding as the closed spinner
	 * instead of the resource passed to the constructor.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		IdentityType listItem = (IdentityType) getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = (View) inflater.inflate(R.layout.payment_spinner_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.spinnerText.setText(listItem.getValue());
		return convertView;
	}
	
	/**
	 * Holder class for the row views.
	 *
	 */
	static class ViewHolder {
		/**
		 * Holds the row's only text view, looked up once per inflated row.
		 */
		TextView spinnerText;

		public ViewHolder(View view) {
			bindViews(view);
		}

		private void bindViews(View view) {
			spinnerText = (TextView) view.findViewById(R.id.tvPaymentSpinner);
		}
	}

}
