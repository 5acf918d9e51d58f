/*
 * Fills the final-booking screen from a finished order. The constructor binds the total-price,
 * ticket-number and booking-id text views, then builds a ReviewBusTravelerDetailsHandler over the
 * segment-details layout. displayItineraryInformation writes the total fare, reference id and
 * order id into those views and gives the whole order to that handler. The passenger, bus and stop
 * setters pass their data straight to the same handler. If the order carries an error, an alert is
 * shown and nothing on the screen is filled.
 */
package app.bus.activity.busfinalbooking;

import android.view.View;
import android.widget.TextView;

import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.travelerinformation.ReviewBusTravelerDetailsHandler;
import app.zenvivel.util.UIUtilities;

import com.crashlytics.android.Crashlytics;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;

import java.util.HashMap;
import java.util.List;

public class DisplayBusItinaryHandler
{
	
	private BaseDefaultActivity activity;
	
	
	TextView tvBusTotalPrice;
	TextView tvFMNNumber;
	TextView tvTicketNumber;
	
	public ReviewBusTravelerDetailsHandler reviewBusTravelerDetailsHandler;
	
	public DisplayBusItinaryHandler(BaseDefaultActivity activity)
	{
		this.activity = activity;
		bindViews();
		// The views and this handler are looked up through the activity, so its layout must
		// already be set when this object is constructed.
		reviewBusTravelerDetailsHandler = new ReviewBusTravelerDetailsHandler(activity, activity.findViewById(R.id.llBusSegmentDetails));
	}
	
	
	private void bindViews()
	{
		tvBusTotalPrice = (TextView) activity.findViewById(R.id.tvBusTotalPrice);
		tvTicketNumber = (TextView) activity.findViewById(R.id.tvTicketNumber);
		tvFMNNumber = (TextView) activity.findViewById(R.id.tvBookingId);
	}
	
	
	public void displayItineraryInformation(final OrderDetail orderDetail)
	{
		// A null order leaves every view unchanged.
		if (orderDetail == null)
		{
			return;
		}

		//If there is an error, show it and stop
		if (orderDetail.getErrorNewApi() != null)
		{
			// The alert shows the error detail, and none of the fields below are written.
			UIUtilities.showErrorWithOkButton(activity, orderDetail.getErrorNewApi().getDetail(), R.string.dialog_title_alert1);

			return;
		}
		else
		{
			// All four steps share one try block. A NullPointerException in any of them, such as a
			// missing total fare, stops the remaining steps. The exception is reported to
			// Crashlytics and the screen stays partly filled.
			try
			{
				inflatePricing(orderDetail.getTotalFare().getAmount() + "");
				setFMNNumber(orderDetail.getReferenceId());
				setTicketNumber(orderDetail.getOrderId() + "");
				// The traveler handler reads its own data from the same order, after the three
				// summary fields are set.
				reviewBusTravelerDetailsHandler.initFromOrderDetail(orderDetail);
			}
			catch (NullPointerException e)
			{
				Crashlytics.logException(e);

			}
		}
	}
	
	
	private void inflatePricing(String amount)
	{
		// An empty amount keeps whatever text the price view already shows.
		if(StringUtil.isNullOrEmpty(amount))
		{
			return;
		}
		tvBusTotalPrice.setText(amount);
	}

	
	public void inflatePassengerDetail(List<BusTravellersData> busTravelersDetails)
	{
		// An empty passenger list leaves the passenger section untouched.
		if(ListUtil.isEmpty(busTravelersDetails) )
		{
			return;
		}
		
		reviewBusTravelerDetailsHandler.inflatePassengerDetail(busTravelersDetails);
	}
	
	
	private void setTicketNumber(String ticketNumber)
	{
		// The order id is turned into text before it reaches here, so only an empty string skips
		// the update.
		if(!StringUtil.isNullOrEmpty(ticketNumber) )
		{
			tvTicketNumber.setText(ticketNumber);
		}
		
	}
	
	public void setBusDetails(String journeyType, BusUIData busDetails)
	{
		reviewBusTravelerDetailsHandler.setBusDetails(journeyType, busDetails);
	}
	
	public void setBusStops(String journeyType, HashMap<BusStopType, BusStop> busStopTypeBusStopHashMap)
	{
		reviewBusTravelerDetailsHandler.setBusStops(journeyType, busStopTypeBusStopHashMap);
	}

	/**
	 * A null reference leaves the view text and its click listener unchanged.
	 */
	public void setFMNNumber(final String refferenceNumber)
	{
		if (refferenceNumber != null)
		{
			tvFMNNumber.setText(refferenceNumber);
			// Each call with a non-null reference replaces the listener, so a tap copies the
			// latest reference and confirms it in a snackbar.
			tvFMNNumber.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UIUtilities.copyToClipboard(activity, refferenceNumber);
					UIUtilities.showSnackBar(activity , refferenceNumber + " copied");
				}
			});
		}
	}
	
}
