/*
 * Handles the rate-us flow for a CategoryActivity: a three-item list dialog, a good rating that
 * opens the app's store page, and a bad rating that logs a tracking event and opens a feedback
 * chat.
 */
package app.zenvivel.categories;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import app.common.eventtracker.TrackRateUs;
import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.util.TrackingKeys;
import app.via.library.R;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;

public class RateUsHandler {

	private CategoryActivity activity;

	public RateUsHandler(CategoryActivity activity) {
		this.activity = activity;
	}

	public void rateUsGreat() {
		// open play store
		Uri marketLaunch = Uri.parse(UIUtilities.getAppUrl(activity, ""));
		Intent goToMarket = new Intent(
				Intent.ACTION_VIEW,
				marketLaunch
			);
		goToMarket.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

		try {
			activity.startActivity( goToMarket );
		} catch ( ActivityNotFoundException e ) {
			UIUtilities.showSnackBar( activity,
					"Couldn't launch the market" );
		}
	}

	public void rateUsBad() {
		// open feedback chat
		TrackRateUs trackRateUs = new TrackRateUs(TrackingKeys.EVENT_SECONDARY_TRACKER.BAD);
		TrackingEventHandler.trackEvent(activity, trackRateUs.getEvent_primary_tracker(), trackRateUs.getEventMap());

		// Html.fromHtml turns the br tags into line breaks, so the chat opens prefilled with that
		// plain text.
		HelpshiftUtils.chatWithUs(activity, Html.fromHtml("I want to tell...<br><br>").toString()
				, EnumFactory.HELPSHIFT_TAG.RATE_US_FEEDBACK.tag, new FPair<EnumFactory.HELPSHIFT_KEYS, String>
						(EnumFactory.HELPSHIFT_KEYS.PRODUCT, "RATE_US_FEEDBACK"));
	}

	public void rateUs() {

		ArrayList<NavDrawerItem> product = new ArrayList<NavDrawerItem>();
		product.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.RATE_US_GREAT.name()));
		product.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.RATE_US_BAD.name()));
		product.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.UPGRADE_APP.name()));

		final NavDrawerListAdapter adapter = new NavDrawerListAdapter(activity, product);

		// The listener's which is the tapped row's index. It indexes the same product list the
		// adapter shows, so each row runs its own action.
		DialogInterface.OnClickListener topUpAction = new DialogInterface.OnClickListener() {

			@Override
			public void onClick( DialogInterface dialog, int which ) {
				NavDrawerItem.DRAWER_ACTON action = product.get( which ).getDrawerAction();
				action.run(activity);
			}
		};

		UIUtilities.showListViewDialog(activity, activity.getString(R.string.rate_us_update_app), adapter,topUpAction);

	}

}
