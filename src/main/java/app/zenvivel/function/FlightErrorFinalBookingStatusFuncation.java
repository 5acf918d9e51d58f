/*
 * Shows a booking-error alert for a flight whose processing failed, naming the fmnNumber given at
 * construction and asking the user to contact support. The message joins two fixed strings around
 * that number. The error text from the first argument is added when non-empty. The message is
 * handed, with the number and the air order product flow, to the chat confirmation alert.
 */
package app.zenvivel.function;

import android.app.Activity;

import app.util.EnumFactory;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class FlightErrorFinalBookingStatusFuncation implements IFunction {
    private String fmnNumber;
    private Activity activity;

    public FlightErrorFinalBookingStatusFuncation(Activity activity,
                                                   String fmnNumber) {
        this.activity = activity;
        this.fmnNumber = fmnNumber;
    }

    @Override
    public void execute(Object... objects) {
        String errorMessage = objects[0].toString();
        StringBuilder msg = new StringBuilder(activity.getString(R.string.threr_was_an_processing_error) + " "
                + fmnNumber + " . " + activity.getString(R.string.please_contact_our_support_message));

        if (!StringUtil.isNullOrEmpty(errorMessage)) {
            msg.append("\n\n").append(activity.getString(R.string.this_happened)).append(errorMessage);
        }

        UIUtilities.chatConfirmationAlert(activity,
                activity.getString(R.string.booking_error),
                msg.toString(),fmnNumber,EnumFactory.PRODUCT_FLOW.AIRORDER);
    }

}
