/*
 * Shows a dialog of saved passengers and copies the checked ones into the guest forms.
 * showPassengers first builds one field key per guest needing a name, through setPaxCount, then
 * preselects that many saved passengers. It tracks free slots in paxCount as items are checked and
 * unchecked. Done assigns checked adults and checked children, in list order, to adult and child
 * keys, and writes each one into the activity's passengerDetailsMap and its handler. The keys must
 * exist before Done runs, because it only consumes adultKeys and childKeys.
 */
package app.hotel.activity.guestdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PassengerDetail;
import app.hotel.hotelsearch.request.HotelPassengerDetail;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.v3.hotels.common.Adult;
import com.pelvevan.uapi.v3.hotels.common.Children;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.common.SearchedRoomInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SetHotelMultiPassengerHandler
{

	private GuestDetailActivity activity;
	private ArrayList<PassengerDetail> passengerList = null;
	private AlertDialog.Builder builder;
	/**
	 * Free slots left: it starts as the number of keys and drops by one for each preselected or
	 * checked passenger, so a negative value means more picks than slots.
	 */
	private int paxCount;
	/**
	 * Keys look like "2 C 1", meaning room 2, child 1, and match the guest field tags; adultKeys
	 * uses "A" in the same pattern.
	 */
	private List<String> childKeys = new ArrayList<>();
	private List<String> adultKeys = new ArrayList<>();
	private List<List<HotelPassengerDetail>> hotelListList;
	public List<RoomConfig> roomList;

	public SetHotelMultiPassengerHandler(GuestDetailActivity activity, List<RoomConfig> roomList, ArrayList<PassengerDetail> passengerList)
	{
		this.activity = activity;
		this.passengerList = passengerList;
		this.roomList = roomList;
	}

	/**
	 * Show User the List of saved Passenger.
	 */
	public void showPassengers()
	{
		// This paxCount is the limit or range of how much room selection.
		paxCount = setPaxCount();

		builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setCustomTitle(setCustomDialogTitle());
		// If passenger List is Null or Empty forming Single Item View To Show "NO Passenger Saved Yet".
		if (ListUtil.isEmpty(passengerList))
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.passenger_detail_item, null);
			((TextView) view.findViewById(R.id.tvPassengerName)).setText(activity.getString(R.string.no_passenger_saved_yet));

			((ImageView) view.findViewById(R.id.ivDeletePassengerDetail)).setVisibility(View.GONE);
			builder.setView(view);
		}
		else
		{
			// Setting all Passenger false in Starting of this everytime when dialog opens To keep track of selectionable
			// passengers.
			for (PassengerDetail passDetail : passengerList)
			{
				// Every passenger is cleared first, then the first paxCount are checked. For
				// example, 3 slots and 5 saved passengers leave the first 3 checked and paxCount
				// at 0.
				passDetail.setSelected(false);
				if (paxCount > 0)
				{
					// true for only paxCount times.
					passDetail.setSelected(true);
					--paxCount;
				}
			}
			// The dialog's checked flags come from the selection just set; the listener keeps
			// paxCount and those flags in step.
			builder.setMultiChoiceItems(PassengerDetail.getPaxArray(passengerList), PassengerDetail.getPaxSelectedArray(passengerList), listner);
		}

		// This listener is empty. The real Done handling is attached to the button after the
		// dialog is shown, which replaces the dialog's own dismissing handler, so Done can refuse
		// an over-selection and keep the dialog open.
		builder.setPositiveButton(activity.getString(R.string.dialog_button_done), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});

		builder.setNegativeButton(activity.getString(R.string.close), null);

		final AlertDialog dialog = builder.create();
		UIUtilities.showDialogWithGreenDivider(activity, dialog);

		final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setBackgroundColor(activity.getResources().getColor(R.color.new_bottle_green));
		button.setTextColor(activity.getResources().getColor(R.color.white));
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This paxCount less than zero means number of selections are greater than the number of
				// passengers to be filled.
				if (paxCount < 0)
				{
					UIUtilities.showToast(activity, activity.getString(R.string.number_of_selection_exceeds_the_number_of_Passengers));
					return;
				}
				if (passengerList != null)
				{
					int adultsCount = 0, childCount = 0;
					for (PassengerDetail passDetail : passengerList)
					{
						// Type is matched ignoring case. Checked passengers of a type beyond its
						// key count are skipped; for example, with keys "1 A 1" and "1 A 2", a
						// third checked adult is not assigned.
						if (passDetail.isSelected && PaxType.ADULT.getType().equalsIgnoreCase(passDetail.getType()) && adultsCount < adultKeys.size())
						{
							String key = adultKeys.get(adultsCount++);
							activity.passengerDetailsMap.put(key, passDetail);
							activity.getmHandler().setPassengerDetail(passDetail, key);
						}
						else if (passDetail.isSelected && PaxType.CHILD.getType().equalsIgnoreCase(passDetail.getType()) && childCount < childKeys.size())
						{
							String key = childKeys.get(childCount++);
							activity.passengerDetailsMap.put(key, passDetail);
							activity.getmHandler().setPassengerDetail(passDetail, key);
						}
					}
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Set the Custom Title View to dialog.
	 */
	private View setCustomDialogTitle()
	{
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(R.layout.select_saved_passenger_dialog_title, null);
	}

	private DialogInterface.OnMultiChoiceClickListener listner = new DialogInterface.OnMultiChoiceClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which, boolean isChecked)
		{
			// Checking uses one slot and unchecking frees one, so the Done check sees the live
			// balance.
			paxCount += (isChecked ? -1 : 1);
			passengerList.get(which).isSelected = isChecked;
		}
	};

	public int setPaxCount()
	{
		int roomCount = 0;
		for (int i = 0; i < roomList.size(); i++)
		{
			// Without search info every guest of the room needs a name.
			SearchedRoomInfo room = activity.hrr.getSearchInfo() == null ? null : activity.hrr.getSearchInfo().getRooms().get(i);
			// Rooms that need no passenger details get no keys.
			if (room == null || room.getNumberOfRequiredPassengerDetail() > 0)
			{
				setKeys(roomCount, roomList.get(i).getAdults(), roomList.get(i).getChildren(), room);
			}
			// The count grows for skipped rooms too, so keys keep the real room number. For
			// example, if room 1 is skipped and room 2 has 2 adults, the keys are "2 A 1" and "2 A
			// 2".
			roomCount++;
		}

		return adultKeys.size() + childKeys.size();
	}

	private void setKeys(int roomCount, int adults, int children, SearchedRoomInfo room)
	{
		for (int i = 0; i < adults; i++)
		{
			// An adult gets a key when there is no room info, the room lists no adults, or that
			// adult's name is required; children follow the same rule below.
			if (room == null || ListUtil.isEmpty(room.getAdults())|| room.getAdults().get(i).getNameRequired())
				adultKeys.add((roomCount + 1) + " A " + (i + 1));
		}

		for (int i = 0; i < children; i++)
		{
			if (room == null || ListUtil.isEmpty(room.getChildren()) || room.getChildren().get(i).getNameRequired())
				childKeys.add((roomCount + 1) + " C " + (i + 1));
		}
	}

}
