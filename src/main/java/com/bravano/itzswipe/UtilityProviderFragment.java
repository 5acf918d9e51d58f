/*
 * Shows a list of utility operators passed in through the fragment arguments and, when a row is
 * tapped, records that operator's name and service id and replaces the content frame with a
 * UtilityTypeFragment. The list and the utility id are read from the arguments in
 * onActivityCreated before initView builds the adapter from them, so the arguments must be set
 * before the fragment is shown. The back key is handled on the root view, which calls the
 * activity's back action only while this fragment occupies the content frame.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.UtilityProviderAdapter;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjUtilityProvider;

import java.util.ArrayList;

public class UtilityProviderFragment extends MasterFragment implements AdapterView.OnItemClickListener {

    View rootView;

    Context mContext;

    ListView utilityProvidersListView;

    /**
     * Operator rows from the "arrayUtilityProviders" argument; onItemClick indexes it by list
     * position, so it must be the same list the adapter shows.
     */
    ArrayList<ObjUtilityProvider> marrayUtilityProviders;

    UtilityProviderAdapter utilityProviderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflated without a parent, so the container's layout params are not applied; the view is
        // kept in rootView for initView and the key listener.
        View view = rootView = inflater.inflate(R.layout.utilityproviderlist, null);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing or wrongly typed arguments are only logged; marrayUtilityProviders then stays
        // null and initView hands null to the adapter.
        try {

            utilityId = getArguments().getString("utility_id");

            marrayUtilityProviders = (ArrayList<ObjUtilityProvider>) getArguments().getSerializable("arrayUtilityProviders");
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mContext = getActivity();

        initView();

        utilityProvidersListView.setOnItemClickListener(this);

        //call backpress

        rootView.setFocusableInTouchMode(true);
        // The root view must hold focus for its key listener to receive the back key.
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Acts once per press, on key up, and ignores canceled presses; the return of true
                // below consumes both the down and up events so nothing else handles back here.
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    Fragment contentfragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (contentfragment instanceof UtilityProviderFragment) {
                        getActivity().onBackPressed();

                    }
                }
                return true;
            }
        });

    }

    void initView() {

        setToolBarTitle("Select Operator");
        utilityProvidersListView = (ListView) rootView.findViewById(R.id.utilityProvider_listView);
        utilityProviderAdapter = new UtilityProviderAdapter(mContext, marrayUtilityProviders);
        utilityProvidersListView.setAdapter(utilityProviderAdapter);

        // Empties the shared Constants.utilityHashMap, which UtilityTypeFragment fills with the
        // entered field values.
        Constants.utilityHashMap.clear();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setStatusBarColor(R.color.pink_ebix);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Stores the chosen operator in inherited fields; UtilityTypeFragment reads utilityName
        // for its title and serviceId for both of its requests.
        utilityName = marrayUtilityProviders.get(position).name;
        serviceId = marrayUtilityProviders.get(position).serviceId;
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The named entry "utilityprovider" lets UtilityTypeFragment's back handler pop straight
        // back to this list with popBackStackImmediate.
        ft.addToBackStack("utilityprovider");
        ft.replace(R.id.contentFrame, new UtilityTypeFragment(position));
        ft.commit();
    }

}
