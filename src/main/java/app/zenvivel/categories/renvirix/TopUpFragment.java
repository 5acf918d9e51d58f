/*
 * Inflates the recharge layout and sets the action bar title when the view is created, then builds
 * and initializes a RenviRixFragmentHandler over that view once the activity exists.
 */
package app.zenvivel.categories.renvirix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

/**
 * Top-up screen. The view is inflated here, and all wiring is handed to
 * RenviRixFragmentHandler.
 */
public class TopUpFragment extends UtilityBaseFragment {
    private View mView;
    /**
     * Stays null until onActivityCreated runs, so outside code must not read it earlier.
     */
    public RenviRixFragmentHandler rechargeFragmentHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.category_recharge_fragment, container, false);
        UIUtilities.setActionBarTitle((BaseDefaultActivity) getActivity(), R.string.free_recharge);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on mView from onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        rechargeFragmentHandler = new RenviRixFragmentHandler(mView, (BaseDefaultActivity) getActivity());
        rechargeFragmentHandler.initialize();
    }
}
