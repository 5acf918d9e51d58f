package app.zenvivel.activity.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.via.library.R;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;

/**
 * Actions of the row at the bottom of a booking-status screen: rate us, contact us about this
 * booking, and the list of the user's bookings.
 */
public class BottomWidgetFeedbackHandler {

    private final ViaBaseDefaultActivity activity;

    public BottomWidgetFeedbackHandler(ViaBaseDefaultActivity activity) {
        this.activity = activity;
    }

    /**
     * viewId is the id of the tapped view; ids other than the three actions are ignored.
     */
    public void fireAction(int viewId, String bookingRequestId, EnumFactory.PRODUCT_FLOW productFlow) {
        if (viewId == R.id.tvRateUs) {
            // the app's store page
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(UIUtilities.getAppUrl(activity, "")));
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                UIUtilities.showSnackBar(activity, "Couldn't launch the market");
            }
        } else if (viewId == R.id.tvContactUs) {
            // a support chat about this booking, keyed by its booking id
            HelpshiftUtils.chatWithUs(activity, bookingRequestId, productFlow.tag.tag,
                    new FPair<>(EnumFactory.HELPSHIFT_KEYS.FMN, bookingRequestId),
                    new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, productFlow.name()));
        } else if (viewId == R.id.llTransaction) {
            activity.redirectToCategoryActivity(NavDrawerItem.DRAWER_ACTON.MY_TRIPS);
        }
    }
}
