/*
 * Lets the user tick several saved passengers for a booking with a fixed number of seats. paxCount
 * begins as the number of free slots, drops for each preselected or ticked passenger and rises
 * again for each untick. Done rejects the choice while paxCount is negative. On success, each
 * ticked passenger is stored in the activity's passengerDetailsMap and sent to its detail handler
 * under a numbered label.
 */
package app.bus.activity.passengerdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PassengerDetail;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v2.bus.book.BusTravellersData;

import java.util.ArrayList;
import java.util.List;

public class SetBusMultiPassengerHandler {

	private BusPassengerDetailActivity activity = null;
	/**
	 * Remaining free slots. A negative value means more passengers are ticked than seats exist.
	 */
	private int paxCount = 0;
	private AlertDialog.Builder builder;
	private List<PassengerDetail> passengerList = null;
	
	private DialogInterface.OnMultiChoiceClickListener listner = new DialogInterface.OnMultiChoiceClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which, boolean isChecked) {

			// Ticking uses up a slot and unticking frees one; for example, with 0 left, ticking
			// one more gives -1.
			paxCount = !isChecked ? paxCount+1: paxCount-1;

			// which is used as an index into passengerList, so the items given to
			// setMultiChoiceItems must list passengers in the same order.
			passengerList.get(which).isSelected = isChecked;
		}
	};
	
	public SetBusMultiPassengerHandler(BusPassengerDetailActivity activity, int paxCount, ArrayList<PassengerDetail> passengerList) {
		this.activity = activity;
		this.paxCount = paxCount;
		this.passengerList = passengerList;
	}
	
	/**
	 * Shows a dialog to select multiple saved passengers.
	 */
	public void showPassengers()
	{
		builder = new AlertDialog.Builder(activity);
		
		builder.setCancelable(true);
		builder.setCustomTitle(setCustomDialogTitle());

		if (ListUtil.isEmpty(passengerList)) 
		{
			LayoutInflater layInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = layInflater.inflate(R.layout.passenger_detail_item, null);
			TextView passengerName = (TextView) view.findViewById(R.id.tvPassengerName);
			passengerName.setText(activity.getString(R.string.no_passenger_saved_yet));
			ImageView deletePassengerDetail = (ImageView) view.findViewById(R.id.ivDeletePassengerDetail);
			deletePassengerDetail.setVisibility(View.GONE);
			builder.setView(view);
		} 
		else 
		{
			// The first paxCount passengers are preticked and the rest are cleared; for example, 2
			// slots and 3 saved passengers ticks the first two and leaves paxCount at 0.
			for (PassengerDetail passengerDetail : passengerList) 
			{
				passengerDetail.setSelected(false);
				if(paxCount > 0)
				{
					passengerDetail.setSelected(true);
					paxCount--;
				}
			}
			
			// The ticked-state array is built after the loop above, so the dialog opens showing
			// those preselections.
			builder.setMultiChoiceItems(PassengerDetail.getPaxArray(new ArrayList<PassengerDetail>(passengerList)), PassengerDetail.getPaxSelectedArray(new ArrayList<PassengerDetail>(passengerList)), listner);
		}

		// The empty handler only makes the Done button exist. Its behaviour is replaced further
		// down.
		builder.setPositiveButton(activity.getString(R.string.dialog_button_done), new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{}
		});
		builder.setNegativeButton(activity.getString(R.string.close), null);

		final AlertDialog alert = builder.create();
		UIUtilities.showDialogWithGreenDivider(activity, alert);

		// Setting the button's own click listener replaces the dialog's default action, so the
		// dialog stays open when the count check fails. It closes only through the explicit
		// dismiss.
		Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		b.setBackgroundColor(activity.getResources().getColor(R.color.new_bottle_green));
		b.setTextColor(activity.getResources().getColor(R.color.white));

		b.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Blocks Done while more passengers are ticked than there are seats.
				if (paxCount < 0) 
				{
					UIUtilities.showToast(activity, activity.getString(R.string.number_of_selection_exceeds_the_number_of_Passengers));
					return;
				}
				
				if (passengerList != null)
				{
					int count = 0;
					for (PassengerDetail passengerDetail : passengerList) 
					{
						if(passengerDetail.isSelected)
						{
							// Labels count only ticked passengers; for example, the second ticked
							// passenger gets the passenger string followed by " 2", whatever its
							// list position.
							String label = activity.getResources().getString(R.string.passenger) + " " + ++count;
							
							BusTravellersData busTravellersData = new BusTravellersData(passengerDetail.getPassengerTitle(), passengerDetail.getPassengerFirstName(), passengerDetail.getPassengerLastName(), Integer.parseInt(passengerDetail.getPassengerAge()));
							
							// Using the same label as the key in both places keeps the activity's
							// map and the handler's form in step.
							activity.passengerDetailsMap.put(label, passengerDetail);
							activity.getBusPassengerDetailHandler().setPassengerDetail(busTravellersData, label);
						}
					}		
				}
				
				alert.dismiss();
			}
		});
	}

	private View setCustomDialogTitle() {
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(R.layout.select_saved_passenger_dialog_title, null);
	}

}
