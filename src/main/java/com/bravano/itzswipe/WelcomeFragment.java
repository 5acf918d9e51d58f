/*
 * Shows sign-in and register buttons, and on a tap adds SignInFragment or RegisterFragment to the
 * host's contentFrame container.
 */
package com.bravano.itzswipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.base.MasterFragment;

public class WelcomeFragment extends MasterFragment implements View.OnClickListener {
	private TextView btnSignIn, btnRegister;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// The layout is inflated with no parent, so its root layout parameters are not resolved
		// against the container.
		View view = inflater.inflate(R.layout.welcome_frag, null);
		initView(view);
		return view;
	}

	void initView(View view) {
		btnSignIn = (TextView) view.findViewById(R.id.btnsignin_welcome);
		btnRegister = (TextView) view.findViewById(R.id.btnregister_welcome);
		btnSignIn.setOnClickListener(this);
		btnRegister.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Each button adds its own fragment to contentFrame; taps on any other view do nothing.
		if (v.getId() == R.id.btnsignin_welcome) {
			Fragment fragment = new SignInFragment();
			ActivityUtils.addFragmentToActivity(getFragmentManager(), fragment,

					R.id.contentFrame, false);
		} else if (v.getId() == R.id.btnregister_welcome) {
			Fragment fragment = new RegisterFragment();
			ActivityUtils.addFragmentToActivity(getFragmentManager(), fragment,

					R.id.contentFrame, false);
		}

	}

}
