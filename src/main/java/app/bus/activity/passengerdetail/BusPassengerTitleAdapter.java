package app.bus.activity.passengerdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;

import java.util.List;

/**
 * Adapter for plain text rows: passenger titles in a spinner, saved e-mail addresses in an
 * auto-complete field. Each row shows the string itself in the row layout's tvPaymentSpinner.
 */
public class BusPassengerTitleAdapter extends ArrayAdapter<String> {

	private final int resource;

	public BusPassengerTitleAdapter(Context context, int resource, List<String> titles) {
		super(context, resource, titles);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindRow(position, convertView);
	}

	/**
	 * Drop-down rows use the same layout as the closed view.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return bindRow(position, convertView);
	}

	private View bindRow(int position, View convertView) {
		ViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(resource, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.text.setText(getItem(position));
		return convertView;
	}

	static class ViewHolder {
		TextView text;

		ViewHolder(View view) {
			text = (TextView) view.findViewById(R.id.tvPaymentSpinner);
		}
	}
}
