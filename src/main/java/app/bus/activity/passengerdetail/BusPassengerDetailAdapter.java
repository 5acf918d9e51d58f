/*
 * Shows saved passengers as rows, each with the title, the full name and a delete icon. Tapping
 * the icon opens a confirmation dialog. On confirm, the passenger is removed from the passenger
 * database and from the list backing this adapter, and the view is refreshed.
 */
package app.bus.activity.passengerdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PassengerDetail;
import app.db.PassengerDetailDB;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import java.util.List;

/**
 * ArrayAdapter showing saved passenger details, each with a delete option.
 * 
 */
public class BusPassengerDetailAdapter extends ArrayAdapter<PassengerDetail> {
	private Context context;
	/**
	 * This is the same list instance that is handed to the ArrayAdapter constructor, so removing
	 * an item from it also removes that item from what the adapter displays.
	 */
	private List<PassengerDetail> pList;
	
	public BusPassengerDetailAdapter(Context context, int resource, List<PassengerDetail> passengerDetailItem) {
		super(context, resource, passengerDetailItem);
		this.context = context;
		this.pList = passengerDetailItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PassengerDetail listItem = (PassengerDetail) getItem(position);
		ViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view. Recycled rows reuse the
		// holder stored in the view's tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = (View) inflater.inflate(R.layout.bus_passenger_detail_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			
		} else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The title and a space are added only when the title is non-empty; for example, "Mr",
		// "A", "B" gives "Mr A B", while an empty title gives "A B".
		viewHolder.passengerName.setText((StringUtil.isNullOrEmpty(listItem.getPassengerTitle()) ?"":listItem.getPassengerTitle()+" ")+listItem.getPassengerFirstName()+" "+listItem.getPassengerLastName());
		
		// One listener is shared by every row. The tag set just below tells it which passenger was
		// tapped, and it is reset on every bind so recycled rows point at the current item.
		viewHolder.delete.setOnClickListener(deletePassengerDetail);
		viewHolder.delete.setTag(listItem);
		
		return convertView;
	}
	
	/**
	 * Holder class for the row views.
	 *
	 */
	static class ViewHolder {
		TextView passengerName;
		ImageView delete;
		
		public ViewHolder(View view) {
			 bindViews(view);
		}
		
		private void bindViews(View view) { 
			passengerName = (TextView) view.findViewById(R.id.tvPassengerName);
			delete = (ImageView) view.findViewById(R.id.ivDelete);
		}
	}
	
	
	View.OnClickListener deletePassengerDetail = new View.OnClickListener() {
		public void onClick(View v) {
			PassengerDetail tagData = (PassengerDetail) v.getTag();
			showDialog(tagData);
		}
	};
	
	private void showDialog(final PassengerDetail passenger) {
		UIUtilities.showConfirmationAlert(context, context.getString(R.string.confirm_Delete), context.getString(R.string.are_you_sure_you_want_to_delete),
				context.getString(R.string.dialog_button_Ok), context.getString(R.string.dialog_button_Cancel),
				new android.content.DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The passenger is deleted from the database before it leaves the
						// in-memory list. notifyDataSetChanged then redraws the remaining rows.
						PassengerDetailDB.remove(context, passenger);
						pList.remove(passenger);
						notifyDataSetChanged();
						dialog.dismiss();
						
					}
				}, new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				} , true);
	}

}
