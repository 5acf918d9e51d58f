/*
 * Asks the server for the travel-insurance fee of a booking's passengers and lets the user apply
 * or decline it before booking. executePriceRequest sends the insurance code and itinerary key
 * from preferences, the passenger list, and the return date parsed as dd/MM/yyyy; the parsed reply
 * arrives in onEndParsingResponse. Every outcome shows an alert whose buttons set
 * activity.insuranceAmount and the handler's isInsuranceCancelled flag, then call
 * executeBookRequest.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.DateUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.travelerinformation.BookingButtonOnClickHandler;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.book.FlightTravellersData;
import com.pelvevan.uapi.insurance.InsuranceValidationRequest;
import com.pelvevan.uapi.insurance.InsuranceValidationResponse;

import java.util.ArrayList;
import java.util.List;

public class InsuranceAmountHandler implements ResponseParserListener<InsuranceValidationResponse>{
	
	private TravelerInformationActivity activity;
	private String insuranceReturnDate;
	private List<FlightTravellersData> passengerList=new ArrayList<FlightTravellersData>();
	private int noOfPax;
	/**
	 * Fee from the latest successful response; it is copied to the activity only when the user
	 * applies insurance.
	 */
	double insuranceAmount;
	BookingButtonOnClickHandler handler;
	
	public InsuranceAmountHandler(BookingButtonOnClickHandler handler,TravelerInformationActivity activity, String returnDate,List<FlightTravellersData> passengerList) {
		this.activity=activity;
		this.insuranceReturnDate=returnDate;
		this.passengerList=passengerList;
		// The passenger count is fixed from the list at construction and is the fallback when the
		// response lists no passengers; passengerList must not be null.
		noOfPax=passengerList.size();
		this.handler=handler;
	}
	
	public void executePriceRequest(){
		InsuranceValidationRequest request=new InsuranceValidationRequest(PreferenceManagerHelper.getString(activity, PreferenceKey.INSURANCE_CODE,""),PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY,""),passengerList,DateUtil.getDateFromStringFormat(insuranceReturnDate, "dd/MM/yyyy"));
		
		new ViaOkHttpClient<InsuranceValidationResponse>(activity, HttpLinks.LINK.INSURANCE_AMOUNT_VALIDATION,null, this,"", Util.getJSON(request),"").execute();
		
	}

	@Override
	public void onEndParsingResponse(InsuranceValidationResponse resp) {
		// With no response, the stored certificate message is shown with only a cancel-insurance
		// button, so booking goes on without insurance.
		if (resp == null) {
			UIUtilities.showConfirmationAlert(
					activity,
					activity.getString(R.string.insurance_alert),
					KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CERTIFICATE_OF_INSURANCE_IS_VALID),
					activity.getString(R.string.cancel_insurance),
					cancelOnClickListener, false);
			return;
		}

		// An API error shows the response message, or the error detail when that message is null
		// or empty, again with only the cancel path.
		if (resp.getErrorNewApi() != null) {
			UIUtilities.showConfirmationAlert(
					activity,
					activity.getString(R.string.insurance_alert),
					StringUtil.isNullOrEmpty(resp.getMessageNewApi()) ? resp.getErrorNewApi().getDetail()
							: resp.getMessageNewApi(),
					activity.getString(R.string.cancel_insurance),
					cancelOnClickListener, false);
			return;
		}
		// The count comes from the response's passengers when present; 3 passengers reads "3
		// passengers", while 1 uses the singular.
		int insurancePax = noOfPax;
		if(resp.getPassengers()!=null)
			insurancePax=resp.getPassengers().size();
		
		String insurance = insurancePax > 1 ? "passengers" : "passenger";
		insuranceAmount = resp.getFee();
		UIUtilities.showConfirmationAlert(
				activity,
				activity.getString(R.string.insurance_alert),
				activity.getString(R.string.insurance_amount_for, insurancePax + "",
						insurance,
						Util.formatPrice(insuranceAmount, activity.getCurrencyObject(),PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))
								+ " /-"),
				activity.getString(R.string.apply_insurance),
				activity.getString(R.string.no_thanks), applyOnClickListener,
				cancelOnClickListener, false);
	}
	
	DialogInterface.OnClickListener applyOnClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.insuranceAmount =insuranceAmount;	
			handler.isInsuranceCancelled = false;
			handler.executeBookRequest();
		}
	};
	
	DialogInterface.OnClickListener cancelOnClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Declining resets the amount to 0, so no fee from this response is carried into
			// booking.
			activity.insuranceAmount =0;
			handler.isInsuranceCancelled = true;
			handler.executeBookRequest();
		}
	};
	
	String startDate;
	String destination;
	String source;

}
