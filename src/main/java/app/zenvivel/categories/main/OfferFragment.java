/*
 * Hosts the offers screen: once the activity exists it builds a MainFragmentHandler over its view,
 * registers with OffersUpdateManager to receive the current and later offer lists, and wires the
 * home tile's click to one of two actions depending on the app type. B2B apps open a profile form;
 * others switch the category activity's drawer to the recharge action.
 */
package app.zenvivel.categories.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.countrywise.AppTypeController;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;

public class OfferFragment extends Fragment{

    private MainFragmentHandler mainFragmentHandler;
    public LinearLayout llHomeTile;
    /**
     * Sets the drawer action before calling takeDrawerAction, which acts on that field, and
     * returns early when the fragment is detached; the host is assumed to be a CategoryActivity.
     */
    View.OnClickListener referAndEarnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Activity activity=getActivity();
            if(activity==null){
                return;
            }
            ((CategoryActivity)getActivity()).currentDrawerAction= NavDrawerItem.DRAWER_ACTON.RECHARGE;
            ((CategoryActivity)getActivity()).takeDrawerAction();
        }
    };
    View.OnClickListener userDetailClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ControlPanelPushPullActivity.class);
            intent.putExtra("form_id", "GET_AGENT_DATA");
            intent.putExtra("form_title", "Profile");
            getActivity().startActivity(intent);
        }
    };
    private View fragmentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.main_fragment_offer,null);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler must exist and be bound before registering, because updateOffers immediately
        // calls initialize on it with the cached list, which may still be null.
        mainFragmentHandler = new MainFragmentHandler((BaseDefaultActivity) getActivity());
        mainFragmentHandler.bindViews(fragmentView);
        OffersUpdateManager.updateOffers(this);
        llHomeTile = fragmentView.findViewById(R.id.llHomeTile);

        if (AppTypeController.isB2BApp(getContext())) {
            llHomeTile.setOnClickListener(userDetailClick);
        } else {
            llHomeTile.setOnClickListener(referAndEarnClick);
        }
    }

    public MainFragmentHandler getMainFragmentHandler(){
        return mainFragmentHandler;
    }
}
