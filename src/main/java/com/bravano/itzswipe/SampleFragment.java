/*
 * Inflates the mobilerecharge_new_ui layout and registers a listener on its TabLayout. rootView is
 * saved in onCreateView and read again in onActivityCreated, which depends on that view already
 * existing.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.bravano.itzswipe.base.MasterFragment;
import com.google.android.material.tabs.TabLayout;

public class SampleFragment extends MasterFragment
{
	FragmentTabHost mTabHost;
	private TabLayout tabLayout;
	Context myContext;
	View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Kept in a field so that onActivityCreated, which runs after this method, can look up the
		// tab layout.
		rootView = inflater.inflate(R.layout.mobilerecharge_new_ui, null);
		return rootView;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
		
		// setOnTabSelectedListener replaces any listener set earlier, so this listener is the only
		// one receiving these tab events.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}
		});

	}
	
	
	private void replaceFragment(Fragment someFragment)
	{}
}
