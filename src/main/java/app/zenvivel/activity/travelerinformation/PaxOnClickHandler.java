/*
 * Opens the passenger details screen when a passenger field is clicked or touched. It copies the
 * traveller activity's flags, passenger map, titles for this handler's passenger type and carrier
 * data into the intent. The activity then receives the result under request code 200.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.util.Util;
import app.zenvivel.activity.passengerdetails.PassengerDetailsActivity;

import com.pelvevan.uapi.common.PaxType;

import java.io.Serializable;
import java.util.ArrayList;

public class PaxOnClickHandler implements  View.OnClickListener,
		View.OnTouchListener {

	private final TravelerInformationActivity activity;
	private final PaxType paxType;
	
	public PaxOnClickHandler(PaxType paxType, TravelerInformationActivity travellerDetailsActivity , int paxNumber){
		this.activity = travellerDetailsActivity;
		this.paxType = paxType;
	} 

	@Override
	public void onClick(View v) {
		loadPassengerDetailActivity(v);
		
	}
	private void loadPassengerDetailActivity(View v){
		Intent intent = new Intent(activity, PassengerDetailsActivity.class);
		// Each extra is read from the activity's fields at the moment of the tap, so values
		// changed after the handler was created are still sent.
		intent.putExtra("IS_INTERNATIONAL", activity.isInternational);
		intent.putExtra("IS_PASSPORT_REQUIRED", activity.isPassportRequired);
		intent.putExtra("isPassportApplicable", activity.isPassportApplicable);
		intent.putExtra("isPassportIssueDateReq", activity.isPassportIssueDateRequire);
		intent.putExtra("isInsuranceApplied", activity.isInsurance);
		intent.putExtra("PassengerDetailsList", (Serializable)activity.passengerDetailsMap);
		intent.putExtra("isDobRequired", activity.isDOBRequired);
		intent.putExtra("isReturnFlight", activity.isReturn);
		// The tapped view's tag is cast to String, so every view wired to this handler must carry
		// a String tag or null.
		intent.putExtra("EditTextTag", (String) v.getTag());
		// Only the titles stored for this handler's paxType are sent, looked up in the titles map
		// of the activity's response.
		intent.putStringArrayListExtra("paxTitles", (ArrayList<String>) activity.apResponse.getTitles().get(paxType));
		intent.putExtra("IS_INSURANCE", activity.isInsurance);
		intent.putExtra("carrier_set", activity.apResponse.getFrequentFlierCarriers());
		intent.putExtra("isSeniorCitizenDocReq", activity.isSeniorCitizenDocRequired);
		intent.putExtra("travellerConditions", Util.getJSON(activity.travellerConditions));
		// Request code 200 is the code the traveller activity sees in onActivityResult when the
		// details screen returns.
		activity.startActivityForResult(intent, 200);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			loadPassengerDetailActivity(v);
			break;
		}
		}
		// Returning false leaves the touch unconsumed, so the view still runs its own touch
		// handling after the screen is launched.
		return false;
	}
		
}
