/*
 * Shows the signed-in user's referral earnings and offers a button that starts sharing a referral
 * link. onCreateView inflates the layout and keeps it in mView. onActivityCreated, which the
 * fragment lifecycle runs later, builds a ReferralSummaryHandler over that view, styles the action
 * bar, wires the button, runs the handler's init and shows the login snackbar. onStop dismisses
 * that snackbar again.
 */
package app.zenvivel.logout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.referral.ReferralSummaryHandler;
import app.zenvivel.referral.ViaViralityHandler;
import app.zenvivel.util.UIUtilities;

public class ReferralsAndEarningsFragment extends DefaultFragment {

    private View mView;
    private Button bStartEarning;
    private ReferralSummaryHandler mHandler;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This needs mView from onCreateView, so the handler can only be built here, not in a
        // constructor or in onAttach.
        mHandler = new ReferralSummaryHandler(getBaseDefaultActivity(), mView);
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(), R.string
                .via_cash_summary);
        UIUtilities.setActionBarMaterial((CategoryActivity) getActivity());
        UIUtilities.setBackGround(getActivity(), getActivity().findViewById(R.id.toolbar), R.drawable.action_bar_custom);

        initializeUIElementAndRender();
        // init looks up the views in mView, attaches the list adapter and starts the earnings
        // request, so it must run after mView exists.
        mHandler.init();
        mHandler.showLoginDetail();


    }

    @Override
    public void onStop() {
        // The handler is null if onStop comes without onActivityCreated having run, so the check
        // avoids a NullPointerException.
        if (mHandler != null) {
            mHandler.hideLoginDetail();
        }
        super.onStop();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.user_earning, container, false);
        return mView;

    }

    @Override
    public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
        return NavDrawerItem.DRAWER_ACTON.REFERRALS_AND_EARNINGS;
    }

    private void initializeUIElementAndRender() {
        bStartEarning = (Button) mView.findViewById(R.id.bReferAndEarn);
        bStartEarning.setOnClickListener(startEarningOnClickListner);
    }

    /**
     * Each click builds a new ViaViralityHandler, so login details and stored preferences are read
     * fresh at click time.
     */
    View.OnClickListener startEarningOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ViaViralityHandler(getBaseDefaultActivity()).startShareAndEarn();
        }
    };
}
