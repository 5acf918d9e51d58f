/*
 * Shows the failed-payment dialog for a bus booking and handles both answers. execute builds the
 * message from a fixed string plus the error text passed as the first argument, when that text is
 * non-empty. It then opens a no/yes confirmation alert wired to two listeners. The abort listener
 * sends the user back to the bus category screen. The retry listener clears the stored payment fee
 * outside the India flow, reopens passenger details and finishes this activity.
 */
package app.zenvivel.function;

import android.content.DialogInterface;
import android.content.Intent;

import app.bus.activity.busfinalbooking.BusFinalBookingActivity;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.common.PreferenceKey;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class BusAbortFinalStatusFunction implements IFunction {
    private BusFinalBookingActivity activity;

    public BusAbortFinalStatusFunction(
            BusFinalBookingActivity busFinalBookingActivity) {
        activity = busFinalBookingActivity;
    }

    DialogInterface.OnClickListener abortOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.redirectToCategoryActivity(NavDrawerItem.DRAWER_ACTON.BUS);
        }
    };

    DialogInterface.OnClickListener retryClickListner = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (!CountryWiseFeatureController.isIndiaAppFlow(activity))
                PreferenceManagerHelper.removeValue(activity, PreferenceKey.PAYMENT_FEE);

            Intent intent = new Intent(activity, BusPassengerDetailActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing passenger-detail instance in the task is
            // reused and the activities above it are removed, instead of a new one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    };

    @Override
    public void execute(Object... objects) {
        // The first argument is required: an empty array or a null first element throws here,
        // before any dialog is shown.
        String errorMessage = objects[0].toString();
        StringBuilder msg = new StringBuilder(activity.getString(R.string.payment_failed_try_again));
        if (!StringUtil.isNullOrEmpty(errorMessage)) {
            msg.append("\n\n").append(activity.getString(R.string.this_happened)).append(errorMessage);
        }
        UIUtilities.showConfirmationAlert(activity,
                activity.getString(R.string.transaction_failed),
                msg.toString(),
                activity.getString(R.string.no_message),
                activity.getString(R.string.yes_message), abortOkClickListener,
                retryClickListner, false);
    }
}
