/*
 * Shows the failed-payment dialog for a hotel booking and handles both answers. execute builds the
 * message from a fixed string plus the first argument's error text when non-empty, then offers no
 * and yes buttons. No returns to the hotel category screen. Yes clears the stored payment fee
 * outside the India flow, reopens guest details and finishes the booking activity.
 */
package app.zenvivel.function;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.PreferenceKey;
import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.hotel.activity.hotelfinalbooking.HotelFinalBookingActivity;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class HotelAbortFinalStatusFunction implements IFunction {

	private HotelFinalBookingActivity activity;

	public HotelAbortFinalStatusFunction(
			HotelFinalBookingActivity hotelFinalBookingActivity) {
		activity = hotelFinalBookingActivity;
	}

	DialogInterface.OnClickListener abortOkClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.redirectToCategoryActivity(NavDrawerItem.DRAWER_ACTON.HOTEL);
		}
	};

	DialogInterface.OnClickListener retryClickListner = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// In the India flow, the stored payment fee is kept for the retried booking.
			if (!CountryWiseFeatureController.isIndiaAppFlow(activity))
				PreferenceManagerHelper.removeValue(activity, PreferenceKey.PAYMENT_FEE);

			Intent intent = new Intent(activity, GuestDetailActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
			// Finishing removes the failed booking screen, so pressing back does not return to it.
			activity.finish();
		}
	};

	@Override
	public void execute(Object... objects) {
		// A null first element makes toString throw before any dialog is shown.
		String errorMessage = objects[0].toString();
		StringBuilder msg = new StringBuilder(
				activity.getString(R.string.payment_failed_try_again));
		if(!StringUtil.isNullOrEmpty(errorMessage)) {
			msg.append("\n\n").append(activity.getString(R.string.this_happened)).append(errorMessage);
		}
		UIUtilities.showConfirmationAlert(activity,
				activity.getString(R.string.transaction_failed),
				msg.toString(),
				activity.getString(R.string.no_message),
				activity.getString(R.string.yes_message),
				abortOkClickListener,
				retryClickListner, false);
	}

}
