/*
 * Lets the user pick saved passengers from a dialog and copies them into the traveller form.
 * Passengers come from a cached list or from PassengerDetailDB. The multi-choice listener sets
 * each entry's isSelected flag and counts down paxCount, which starts at the stored total
 * passenger count. On Done, the selected passengers are numbered per type and passed to a
 * TravelerInformationHandler built on the activity, which must therefore be a
 * TravelerInformationActivity. The list and paxCount live in fields, so selections and the
 * remaining count carry over when showPassengers is called again on the same handler.
 */
package app.zenvivel.activity.passengerdetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.db.PassengerDetailDB;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.zenvivel.activity.travelerinformation.TravelerInformationHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.book.FlightTravellersData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetMultiPassengerDetailHandler {

	private Activity activity;
	private AlertDialog.Builder builder;
	private boolean isInternational;
	private int paxCount;

	public SetMultiPassengerDetailHandler(Activity activity, boolean isInternational) {
		this.activity = activity;
		this.isInternational = isInternational;
		// The number of passengers that may still be selected; it defaults to 1 when no total is
		// stored.
		this.paxCount = PreferenceManagerHelper.getInt(activity, PreferenceKey.TOTAL_PASSENGERS_COUNT, 1);
	}
	
	private List<PassengerDetail> passengerList = null;

	/**
	 * Returns the cached list when it has entries, else loads every saved passenger from the
	 * database, so an empty cached list causes another load.
	 */
	public List<PassengerDetail> getPassengerList() {
		if(!ListUtil.isEmpty(passengerList)){
			return passengerList;	
		}
		return PassengerDetailDB.all(activity);
	}

	public void showPassengers() {

		builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setCustomTitle(setCustomDialogTitle());
		passengerList = getPassengerList();

		// With no saved passengers, the dialog shows one row with a "none saved" message and the
		// delete icon hidden, and Done has nothing to copy.
		if (ListUtil.isEmpty(passengerList)) {
			LayoutInflater layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = layoutInflater.inflate(
					R.layout.passenger_detail_item, null);

			TextView tvPaxName = (TextView) view
					.findViewById(R.id.tvPassengerName);
			ImageView ivDeletePassengerDetail = (ImageView) view
					.findViewById(R.id.ivDeletePassengerDetail);

			ivDeletePassengerDetail.setVisibility(View.GONE);
			tvPaxName
					.setText(activity
							.getString(R.string.no_passenger_saved_yet));
			builder.setView(view);
		} else {
			// Labels and initial checks come from the same list, so a dialog item's index matches
			// the list position the listener updates.
			builder.setMultiChoiceItems(PassengerDetail
					.getPaxArray(new ArrayList<PassengerDetail>(passengerList)), PassengerDetail
							.getPaxSelectedArray(new ArrayList<PassengerDetail>(passengerList)), listner);
		}
		builder.setPositiveButton(
				activity.getString(R.string.dialog_button_done),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.setNegativeButton(activity.getString(R.string.close), null);
		final AlertDialog dialog = builder.create();
		UIUtilities.showDialogWithGreenDivider(activity, dialog);
		// Replacing the positive button's own click listener means the dialog closes only through
		// the dismiss call below, so a refused selection keeps it open.
		Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		b.setBackgroundColor(activity.getResources().getColor(
				R.color.new_bottle_green));
		b.setTextColor(activity.getResources().getColor(R.color.white));
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A negative count means more passengers are checked than allowed; Done is refused
				// until one is unchecked.
				if(paxCount < 0) {
					UIUtilities.showToast(activity, activity.getString(R.string.number_of_selection_exceeds_the_number_of_Passengers));
					return;
				}
				TravelerInformationHandler handler=new TravelerInformationHandler(
						(TravelerInformationActivity)activity);
				Map<String, Integer> prevCount=new HashMap<String,Integer>();
				prevCount.put(PaxType.ADULT.name(), 0);
				prevCount.put(PaxType.CHILD.name(), 0);
				prevCount.put(PaxType.INFANT.name(), 0);	
				
				if (passengerList != null) {
					for (PassengerDetail passengerDetail : passengerList) {
						if (passengerDetail.isSelected) {
							PaxType paxType = getPaxType(passengerDetail.getType());
							// Keys are numbered per type from 1 in list order, e.g. selected
							// adult, child, adult give "ADULT 1", "CHILD 1", "ADULT 2".
							String key=paxType.name()+" "+(prevCount.get(paxType.name())+1);
							handler.fillDetails(
									new FlightTravellersData(
											paxType,
											getTitleDisplay(passengerDetail.getPassengerTitle()),
											passengerDetail.getPassengerFirstName(),
											passengerDetail.getPassengerLastName(),
											DateUtil.getPaxDobFromString(passengerDetail.getDob()),
											null), key);
							prevCount.put(paxType.name(),prevCount.get(paxType.name())+1);
						}
					}
				}
				dialog.dismiss();
			}
		});
	}

	public String getTitleDisplay(String titleType){
		return EnumFactory.TITLE_TYPE.getTitle(titleType);
	}

	/**
	 * Matches the full type name ignoring case, or exactly the single-character code; any other
	 * value, including null, falls through to INFANT.
	 */
	private PaxType getPaxType(String type) {
		if (PaxType.ADULT.name().equalsIgnoreCase(type) || String.valueOf(PaxType.ADULT.getSingleCharCode()).equals(type)) {
			return PaxType.ADULT;
		}else if (PaxType.CHILD.name().equalsIgnoreCase(type) || String.valueOf(PaxType.CHILD.getSingleCharCode()).equals(type)) {
			return PaxType.CHILD;
		} else {
			return PaxType.INFANT;
		}
	}

	// Tracks how many more passengers may still be selected; a selection beyond the limit is not stored.
	private DialogInterface.OnMultiChoiceClickListener listner = new DialogInterface.OnMultiChoiceClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
			// The count changes even for a refused check. With paxCount 1, checking two items
			// gives 0 and then -1; the second stays unselected while its box still shows a check.
			// Unchecking either item brings the count back to 0 and clears its flag.
			paxCount += (isChecked ? -1 : 1);
			if(paxCount < 0 && isChecked) {
				return;
			}
			passengerList.get(which).isSelected = isChecked;
		}
	};

	/**
	 * Inflated without a parent and used as the dialog's custom title.
	 */
	private View setCustomDialogTitle() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View titleView = inflater.inflate(
				R.layout.select_saved_passenger_dialog_title, null);
		return titleView;
	}
}
