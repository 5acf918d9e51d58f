/*
 * Shows the failed-payment dialog for a flight booking. execute composes the message from a fixed
 * string and, when present, the error text in its first argument. It then picks the dialog: a
 * corporate app with a promo code applied gets a single OK button that leads to the category
 * screen; everyone else gets a no/yes choice between going there and retrying. Retry resets the
 * repricing time, drops the stored payment fee outside the India flow and returns to traveler
 * information.
 */
package app.zenvivel.function;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class FlightAbortFinalStatusFunction implements IFunction {

    private BaseDefaultActivity activity;

    public FlightAbortFinalStatusFunction(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    DialogInterface.OnClickListener abortOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            Intent intent = new Intent(activity, CategoryActivity.class);
            // setFlags replaces any existing flags; CLEAR_TOP brings an existing category screen
            // forward and removes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    };

    DialogInterface.OnClickListener retryClickListner = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Resets the stored last repricing time to 0 before the traveler is sent back.
            PreferenceManagerHelper.putLong(activity, PreferenceKey.LAST_REPRICING_TIME, 0L);

            if (!CountryWiseFeatureController.isIndiaAppFlow(activity))
                PreferenceManagerHelper.removeValue(activity, PreferenceKey.PAYMENT_FEE);

            Intent intent = new Intent(activity, TravelerInformationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    };

    @Override
    public void execute(Object... objects) {
        String errorMessage = objects[0].toString();
        StringBuilder msg = new StringBuilder(
                activity.getString(R.string.payment_failed_would_you_like_to_try_again));

        if (!StringUtil.isNullOrEmpty(errorMessage)) {
            msg.append("\n\n").append(activity.getString(R.string.this_happened)).append(errorMessage);
        }

        // Retry is withheld only when both conditions hold; a missing promo flag reads as false,
        // so the no/yes dialog is shown.
        if (AppTypeController.isCorpApp(activity.getApplicationContext())
                && PreferenceManagerHelper.getBoolean(activity.getApplicationContext(), PreferenceKey.PROMO_CODE_APPLIED,
                false)) {
            UIUtilities.showConfirmationAlert(activity,
                    activity.getString(R.string.transaction_failed),
                    msg.toString(),
                    activity.getString(R.string.dialog_button_Ok),
                    abortOkClickListener, false);

        } else {
            // Labels and listeners are passed in matching order: no goes with abort, yes goes with
            // retry.
            UIUtilities.showConfirmationAlert(activity, activity
                            .getString(R.string.transaction_failed), msg.toString(),
                    activity.getString(R.string.no_message),
                    activity.getString(R.string.yes_message),
                    abortOkClickListener, retryClickListner, false);
        }
    }

}
