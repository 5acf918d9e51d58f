/*
 * Fetches the prepaid offers for the user's selected state and operator and shows them as tabbed
 * pages. execute builds the request from the selected state code, the operator's provider id and
 * the configured plan API value, then sends it through ViaOkHttpClient with this handler as the
 * listener. onEndParsingResponse either shows a no-offer alert or swaps the recharge layout for
 * the offer layout and builds the tabs. The response is kept in a field so expandOfferTypes can
 * hand it to the pager adapter. The selected state and operator must be set before execute is
 * called.
 */
package app.zenvivel.categories.billpayment;

import android.view.View;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.renvirix.RechargeUserObject;
import app.elvitia.ElviTiaListResponse;
import app.elvitia.ElviTiaRequestObject;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class PrepaidOfferBrowseHandler implements ResponseParserListener<ElviTiaListResponse>
{
    private final PrepaidMobileRechargeActivity activity;
    final RechargeUserObject rechargeUserObject;
    /**
     * Holds the last non-empty offer response; the pager adapter reads it through
     * expandOfferTypes.
     */
    private ElviTiaListResponse item;
    private TopupPlansFragmentPagerAdapter topupPlansFragmentPagerAdapter;

    public PrepaidOfferBrowseHandler(PrepaidMobileRechargeActivity activity, RechargeUserObject rechargeUserObject) {
        this.activity = activity;
        this.rechargeUserObject = rechargeUserObject;
    }

    public void execute() {
        ElviTiaRequestObject elviTiaRequestObject = new ElviTiaRequestObject();
        elviTiaRequestObject.setCircleId(rechargeUserObject.getSelectedState().getStateCode());
        elviTiaRequestObject.setOperatorId(rechargeUserObject.getSelectedOperator().getApiProviderId());
        elviTiaRequestObject.setApiProvider(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.PREPAID_PLAN_API));
        // The request JSON is sent only as the encrypted "data" parameter built by
        // PrepaidPlanBrowserNetworkRequestObject.
        PrepaidPlanBrowserNetworkRequestObject prepaidPayNetworkRequestObject = new PrepaidPlanBrowserNetworkRequestObject(elviTiaRequestObject.getJSON());
        ViaOkHttpClient<ElviTiaListResponse> lVarCompletedClient = new ViaOkHttpClient<ElviTiaListResponse>(activity, HttpLinks.LINK.GET_TOP_UP_OFFER, prepaidPayNetworkRequestObject.getRequestMap(), this, "", "", "");
        lVarCompletedClient.execute();
    }

    @Override
    public void onEndParsingResponse(ElviTiaListResponse item) {
        // A null response and an empty offer list are treated alike: an alert is shown and both
        // layouts stay as they were.
        if (item == null || ListUtil.isEmpty(item.getElviTiaList())) {
            UIUtilities.showConfirmationAlert(activity, R.string.failed_bill, R.string.no_prepaid_offer, R.string.dialog_button_Ok, null);
        } else {
            activity.rechargeLayout.setVisibility(View.GONE);
            activity.offerLayout.setVisibility(View.VISIBLE);
            // Must be stored before expandOfferTypes runs, because that method passes this field,
            // not its argument, to the adapter.
            this.item = item;
            // These strings become the tab names; the adapter puts an extra "All" tab in front of
            // them.
            expandOfferTypes(item.getElviTiaStringList());
        }
    }

    private void expandOfferTypes(ArrayList<String> itemList) {
        topupPlansFragmentPagerAdapter = new TopupPlansFragmentPagerAdapter(activity.getSupportFragmentManager(), activity, itemList, item, activity.pager);
        // Clears the pager's current child views before the new adapter is attached, so pages from
        // an earlier browse are dropped.
        activity.pager.removeAllViews();
        activity.pager.setAdapter(topupPlansFragmentPagerAdapter);
        // Keeps two pages on each side of the visible one alive, so switching to a nearby tab does
        // not recreate its list.
        activity.pager.setOffscreenPageLimit(2);
        // Pager swipes move the selected tab, and the tab listener below moves the pager, so the
        // two stay in step both ways.
        activity.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));
        activity.tabLayout.setupWithViewPager(activity.pager);
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        activity.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                activity.pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
