/*
 * Shows the providers passed in the arguments as a three-column grid. On a tap, it records the
 * chosen provider in MasterFragment's shared static fields, then replaces the content frame with
 * UtilityTypeFragment. The arguments must carry utility_id and arrayUtilityProviders. The provider
 * list is kept so that a click position can be mapped back to its entry.
 */
package com.bravano.itzswipe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.Adapter.UtilityProviderGridAdapter;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.UtilityTypeFragment;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjUtilityProvider;

import java.util.ArrayList;

/**
 * The providers of a utility as a grid of logos (used for gift vouchers, utility id "6000");
 * picking one opens its form (UtilityTypeFragment), as the provider list does.
 */
public class UtilityProviderGridFragment extends MasterFragment implements UtilityProviderGridAdapter.IOnItemClickListner {

    private ArrayList<ObjUtilityProvider> providers;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.utilityprovidergridview, container, false);
        // Written to the shared static so that the form fragment that follows can read which
        // utility is being paid.
        utilityId = getArguments().getString("utility_id");
        // The adapter reports clicks by index into this same list, so the list handed to the
        // adapter must be this one.
        providers = (ArrayList<ObjUtilityProvider>) getArguments().getSerializable("arrayUtilityProviders");
        RecyclerView grid = rootView.findViewById(R.id.utilityProvider_recyclerView);
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid.setAdapter(new UtilityProviderGridAdapter(getActivity(), providers, this));
        setToolBarTitle("Select Operator");
        return rootView;
    }

    @Override
    public void onProviderItemClicked(int pos) {
        // pos comes from the adapter, and name and serviceId are stored before the transaction so
        // that UtilityTypeFragment finds them already set.
        utilityName = providers.get(pos).name;
        serviceId = providers.get(pos).serviceId;
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The back stack entry lets Back return to this grid instead of leaving the screen.
        ft.addToBackStack("utilityprovider");
        ft.replace(R.id.contentFrame, new UtilityTypeFragment(pos));
        ft.commit();
    }
}
