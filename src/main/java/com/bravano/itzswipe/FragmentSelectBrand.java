/*
 * Lists utility providers in a ListView through UtilityProviderAdapter and opens
 * UtilityTypeFragment for the tapped row. A tap copies that provider's name and serviceId into
 * fields this class does not declare. It then replaces the content frame with a transaction added
 * to the back stack under "utilityprovider". A back-key listener on the root view pops to that
 * named entry when the content frame holds a UtilityTypeFragment.
 */
package com.bravano.itzswipe;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bravano.itzswipe.Adapter.UtilityProviderAdapter;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjUtilityProvider;

import java.util.ArrayList;

public class FragmentSelectBrand extends MasterFragment implements
        AdapterView.OnItemClickListener {

    /**
     * The no-argument constructor gives an empty list, so the screen shows no rows when built that
     * way; the two-argument constructor keeps the caller's list by reference.
     */
    private final ArrayList<ObjUtilityProvider> marrayUtilityProviders;

    private View rootView;
    private FragmentActivity mContext;
    private ListView utilityProvidersListView;
    private UtilityProviderAdapter utilityProviderAdapter;

    public FragmentSelectBrand() {
        marrayUtilityProviders = new ArrayList<>();
    }

    public FragmentSelectBrand(
            ArrayList<ObjUtilityProvider> arrayUtilityProviders, String utilityId) {
        marrayUtilityProviders = arrayUtilityProviders;
        // A static field, shared by every MasterFragment instance, so setting it here changes the
        // value seen by all of them.
        MasterFragment.utilityId = utilityId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set to resize here, but init later switches the same window to pan mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.utilityproviderlist, null);

        mContext = getActivity();
        init();
        initAndSetFont();
        return rootView;
    }

    private void initAndSetFont() {
    }

    private void setListData() {
    }


    private void init() {
        setToolBarTitle("Select Brand",true);
        Constants.isWebViewVisible = false;

        utilityProvidersListView = (ListView) rootView
                .findViewById(R.id.utilityProvider_listView);


        utilityProvidersListView.setOnItemClickListener(this);
        utilityProviderAdapter = new UtilityProviderAdapter(mContext, marrayUtilityProviders);
        utilityProvidersListView.setAdapter(utilityProviderAdapter);
        // Empties the shared static map in Constants each time this list builds its views.
        Constants.utilityHashMap.clear();
        // Overrides the resize mode set in onCreateView, so the window pans instead of resizing
        // while this list is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // With flag 0, entries above the one named "utilityprovider" are popped and that
                // entry itself remains.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (fragment instanceof UtilityTypeFragment) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate(
                                "utilityprovider", 0);
                    }
                }
                // Returning false leaves the key event unconsumed, so the default back handling
                // still runs after any pop done here.
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes the same list the adapter was built from, so it picks the tapped provider;
        // both values are set before the next screen is created.
        utilityName = marrayUtilityProviders.get(pos).name;
        serviceId = marrayUtilityProviders.get(pos).serviceId;

        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager().beginTransaction();

        // Recorded under "utilityprovider", the name the back-key listener pops to.
        transaction.addToBackStack("utilityprovider");
        transaction.replace(R.id.contentFrame, new UtilityTypeFragment(
                pos));

        transaction.commit();
    }

}
