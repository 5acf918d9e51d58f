/*
 * Shows one tab of the offer pager as a list of plans. newInstance stores the tab's offer name and
 * the full response as arguments, and onActivityCreated reads them back. Next it picks the sorted
 * full list for "All" or the matching subset for other tabs, sets the title, binds views and fills
 * the list. fragmentView comes from onCreateView and must exist before bindViews runs. Tapping a
 * plan copies its amount into the activity's amount field and switches back to the recharge
 * layout.
 */
package app.zenvivel.categories.billpayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.response.GKeyValueDatabase;
import app.elvitia.ElviTiaListResponse;
import app.elvitia.ElviTiaObject;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;
import java.util.Collections;

public class TopupPlansFragment extends Fragment {
    public LinearLayout offerll;
    public TextView tvNoOffers;
    public TextView tvOpraterOffer;
    public ListView offers;
    public TextView tvOfferTypeFullName;
    private PrepaidMobileRechargeActivity activity;
    private String offer;
    private ArrayList<ElviTiaObject> item = new ArrayList<ElviTiaObject>();
    private View fragmentView;
    /**
     * Reads the tapped plan from the adapter, fills the recharge amount with it and restores the
     * recharge layout and title.
     */
    AdapterView.OnItemClickListener offerSelectClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ElviTiaObject offerObject = (ElviTiaObject) parent.getItemAtPosition(position);
            activity.etAmount.setText(offerObject.getAmount());
            activity.offerLayout.setVisibility(View.GONE);
            UIUtilities.setActionBarTitle(activity, R.string.prepaid_mobile_recharge);
            activity.rechargeLayout.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Kept in a field because bindViews looks up its children after onActivityCreated.
        fragmentView = inflater.inflate(R.layout.fragment_topup_plans, null);
        return fragmentView;
    }

    public void onActivityCreated(Bundle inState) {
        super.onActivityCreated(inState);
        offer = getArguments().getString("offer");
        ElviTiaListResponse item = (ElviTiaListResponse) getArguments().getSerializable("item");
        // "All" matches the extra tab the pager adapter adds in front of the server's offer types.
        if ("All".equals(offer)) {
            this.item = item.getElviTiaList();
            // Sorts the full list in place using the plan objects' own natural ordering.
            Collections.sort(this.item);
        } else
            this.item = item.getElviTiaDetails(offer);
        // Must be set before bindViews and populateFragment, which both read it.
        activity = (PrepaidMobileRechargeActivity) getActivity();
        // Title joins the operator and state fields, e.g. "X - Y Plans".
        UIUtilities.setActionBarTitle(activity, activity.etOperator.getText().toString() + " - " + activity.etState.getText().toString() + " Plans");
        bindViews();
        populateFragment();
    }

    public void bindViews() {
        offerll = fragmentView.findViewById(R.id.offerll);
        offers = fragmentView.findViewById(R.id.offers);
        TextView tvDisclaimer = fragmentView.findViewById(R.id.tvPlanDiscaimer);
        tvDisclaimer.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.PREPAID_PLAN_DISCLAIMER));
    }

    public void populateFragment() {
        offerll.setVisibility(View.VISIBLE);
        // With no plans the list gets no adapter, so the shown layout holds an empty list.
        if (!ListUtil.isEmpty(this.item)) {
            // The activity keeps a single adapter field, so whichever page fills its list last
            // overwrites it.
            activity.offersAdapter = new OffersAdapter(activity, R.layout.topup_offer_cell, this.item);
            offers.setAdapter(activity.offersAdapter);
            activity.offersAdapter.notifyDataSetChanged();
            offers.setOnItemClickListener(offerSelectClickListener);
        }
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Offer name and response travel as arguments, so a recreated fragment can read them again.
     */
    public static TopupPlansFragment newInstance(String offer, ElviTiaListResponse item) {
        TopupPlansFragment fragment = new TopupPlansFragment();

        Bundle args = new Bundle();
        args.putString("offer", offer);
        args.putSerializable("item", item);
        fragment.setArguments(args);

        return fragment;
    }
}
