/*
 * Hosts a CommonWalletActionsView built in code rather than inflated from a layout, and asks that
 * view to refresh its balance each time the fragment starts.
 */
package com.bravano.itzswipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravano.itzswipe.View.CommonWalletActionsView;

/**
 * Common Wallet Actions Fragment.
 *
 * @see com.bravano.itzswipe.View.CommonWalletActionsView
 */
public class CommonWalletActionsFragment extends Fragment {
    CommonWalletActionsView fragmentView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = new CommonWalletActionsView(getActivity());
        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again whenever the fragment becomes visible, so the refresh repeats on each
        // return to this screen.
        fragmentView.refereshBalance(getActivity(), this);
    }
}
