/*
 * Handles taps on home-page offer views. onClick reads the OffersResponseObject from the tapped
 * view's tag, fills an offer detail layout, records a tracking event and shows a dialog. The
 * dialog's call-to-action button runs takeActionBasedOnData and then dismisses the dialog. The
 * static action method is also called directly by EbicashOfferRecyclerViewAdapter.
 */
package app.materialdesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common.OffersResponseObject;
import app.common.eventtracker.TrackOfferItem;
import app.countrywise.AppTypeController;
import app.util.HelpshiftUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.UIUtilities;

public class HomePageOnclickListener implements View.OnClickListener {

    private BaseDefaultActivity activity;

    public HomePageOnclickListener(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final OffersResponseObject offersResponseObject = (OffersResponseObject) view.getTag();
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View offerDetailView = inflater.inflate(R.layout.offer_detail_layout, null);

        final TextView tvExpiry = (TextView) offerDetailView.findViewById(R.id.tvExpiry);
        final TextView tvOfferCode = (TextView) offerDetailView.findViewById(R.id.tvOfferCode);
        // In the B2B India app the code line is left empty. Elsewhere it shows the offer title.
        tvOfferCode.setText(AppTypeController.isINB2BApp(activity) ? "" : offersResponseObject.getTitle());
        final TextView tvOfferDescrioption = (TextView) offerDetailView.findViewById(R.id.tvOfferDescrioption);
        tvOfferDescrioption.setText(offersResponseObject.getDescription());

        // The expiry line is changed only when an expiry date is present, and then reads the
        // localized "expires on" text followed by the date.
        if (!StringUtil.isNullOrEmpty(offersResponseObject.getExpiryDate())) {
            tvExpiry.setVisibility(View.VISIBLE);
            tvExpiry.setText(activity.getString(R.string.expires_on) + offersResponseObject.getExpiryDate());
        }

        // Any exception from building or sending the tracking event is swallowed, so the dialog is
        // still shown.
        try {
            final TrackOfferItem trackItem = new TrackOfferItem(offersResponseObject.getTag(), offersResponseObject.getTitle());
            TrackingEventHandler.trackEvent(activity, trackItem.getEvent_primary_tracker(), trackItem.getEventMap());

        } catch (Exception e) {
        }

        // In the B2B India app the dialog title is the offer title and both share fields are
        // empty. Otherwise the title is the generic offers string, and the description and title
        // are passed as share text.
        Dialog dialog = UIUtilities.showDialogWithViewAndShareTitle(activity,
                AppTypeController.isINB2BApp(activity) ? offersResponseObject.getTitle() : activity.getString(R.string.offers),
                AppTypeController.isINB2BApp(activity) ? "" : offersResponseObject.getDescription(),
                AppTypeController.isINB2BApp(activity) ? "" : offersResponseObject.getTitle(),
                offerDetailView, offersResponseObject.getCtaText(), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The offer's actions run first, and then the dialog is dismissed.
                        takeActionBasedOnData(activity, offersResponseObject);
                        dialog.dismiss();
                    }
                }, null, true);

        dialog.show();
    }

    /**
     * Runs three independent checks rather than a chain, so an offer with a code and a URL has its
     * code copied and then its URL opened. The code is copied to the clipboard, with a toast only
     * if the copy reports success. A deeplink is passed to HelpshiftUtil, and a URL is opened in
     * the common webview titled with the offer title.
     */
    public static void takeActionBasedOnData(Activity activity, OffersResponseObject offersResponseObject) {
        if (!StringUtil.isNullOrEmpty(offersResponseObject.getCode())) {
            if (UIUtilities.copyToClipboard(activity, offersResponseObject.getCode())) {

                UIUtilities.showToast(activity, activity.getString(R.string.code_copied) + " " + offersResponseObject.getCode());
            }
        }
        if (!StringUtil.isNullOrEmpty(offersResponseObject.getDeeplink())) {
            HelpshiftUtil.notificationDeepLinkClickHandler(activity,
                    offersResponseObject.getDeeplink());
        }
        if (!StringUtil.isNullOrEmpty(offersResponseObject.getUrl())) {
            UIUtilities.openUrlInCommonWebview(offersResponseObject.getUrl(), offersResponseObject.getTitle(), activity);
        }
    }
}
