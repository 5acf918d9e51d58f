/*
 * Points page of the utility pager: wires the refer-and-earn button and hands the earnings display
 * to a ReferralSummaryHandler built on this fragment's view. The last instance to reach
 * onActivityCreated is published through a static field, which UtilityActivity.onPause reads to
 * hide the login details.
 */
package app.zenvivel.categories.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.via.library.R;
import app.zenvivel.categories.renvirix.UtilityBaseFragment;
import app.zenvivel.referral.ReferralSummaryHandler;
import app.zenvivel.referral.ViaViralityHandler;
import app.zenvivel.util.UIUtilities;

public class PointsFragment extends UtilityBaseFragment {

    private ReferralSummaryHandler mHandler;
    private View mView;
    private Button bStartEarning;
    private static PointsFragment pointsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.user_earning, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This overwrites whatever instance was published before, so getInstance reflects the most
        // recently created page.
        pointsFragment = this;
        mHandler = new ReferralSummaryHandler(getBaseDefaultActivity(), mView);
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(), R.string.via_cash_summary);
        initializeUIElementAndRender();
        mHandler.init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can report visibility before onActivityCreated has built the handler, which is
        // why the null check comes first.
        if(mHandler != null) {
            if(isVisibleToUser) {
                mHandler.showLoginDetail();
            } else {
                mHandler.hideLoginDetail();
            }
        }
    }

    private void initializeUIElementAndRender() {
        bStartEarning = (Button) mView.findViewById(R.id.bReferAndEarn);
        bStartEarning.setOnClickListener(startEarningOnClickListner);
    }

    View.OnClickListener startEarningOnClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Creates a new ViaViralityHandler on each tap; nothing is kept between taps.
            new ViaViralityHandler(getBaseDefaultActivity()).startShareAndEarn();
        }
    };

    /**
     * Returns null until some instance has reached onActivityCreated.
     */
    public static PointsFragment getInstance(){
        return pointsFragment;
    }

    public ReferralSummaryHandler getPointsHandler(){
        return mHandler;
    }
}
