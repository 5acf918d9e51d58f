/*
 * Hosts the KYC flow in the fl_kyc container. It starts with a CompleteKYCFragment that reports
 * back through the IBaseEKyc callback; starteKYCOtp then swaps in an OtpKYCFragment on the back
 * stack. Back presses go first to the current MasterFragment's exitActions. Location-settings
 * results are forwarded to the KycCenterFragment found by its tag. A storage-permission request
 * rebuilds the view once access is granted.
 */
package com.bravano.itzswipe.kyc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.base.IBaseView;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.ActivityKycBinding;

public class KYCActivity extends AppCompatActivity implements IBaseView.BaseActivity, CompleteKYCFragment.IBaseEKyc {
	private ActivityKycBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_RESIZE shrinks the layout when the soft keyboard opens, so input fields in the
		// fragments stay visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc);
		initView();
	}
	
	private void initView() {
		ItzUtilities.setImageColor(this, (ImageView) findViewById(R.id.imgback));
		findViewById(R.id.imgback).setOnClickListener(v -> onBackPressed());
		CompleteKYCFragment completeKYCFragment = new CompleteKYCFragment();
		// Registers this activity as the fragment's IBaseEKyc listener, which is how starteKYCOtp
		// gets called.
		completeKYCFragment.setListner(this);
		startFragment(completeKYCFragment);
	}
	
	/**
	 * Adds the fragment without a back-stack entry, so this first screen is not popped by a back
	 * press.
	 */
	private void startFragment(Fragment kycFragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(binding.flKyc.getId(), kycFragment);
		fragmentTransaction.commit();
	}
	
	/**
	 * The second argument is used as the fragment tag, not a back-stack name. No back-stack entry
	 * is created.
	 */
	private void replaceFragment(Fragment kycFragment, String addToStack) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(binding.flKyc.getId(), kycFragment, addToStack);
		fragmentTransaction.commit();
	}
	
	@Override
	public void setToolBarTitle(String title, boolean isHeader) {
		TextView txtTitle = findViewById(R.id.txttitle_header);
		txtTitle.setText(title);
	}
	
	@Override
	public void starteKYCOtp(String[] kycresponse, String aadharNumber, String aadharName) {
		binding.llKycRadio.setVisibility(View.GONE);
		Bundle bundle = new Bundle();
		bundle.putString("stan", kycresponse[2]);
		bundle.putString("uid", aadharNumber);
		bundle.putString("aadhar_name", aadharName);
		bundle.putString("msg", kycresponse[1]);
		Fragment fragment = new OtpKYCFragment();
		fragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// The back-stack entry lets a back press return to the CompleteKYCFragment that was
		// replaced.
		fragmentTransaction.addToBackStack("complete_kyc");
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		// This is the same container as binding.flKyc, which onBackPressed inspects.
		fragmentTransaction.replace(R.id.fl_kyc, fragment);
		fragmentTransaction.commit();
	}
	
	@Override
	public void onBackPressed() {
		// Default back handling runs only when the current MasterFragment's exitActions returns
		// true. Fragments of any other type get default handling directly.
		final Fragment currentFragment = getSupportFragmentManager()
				                                 .findFragmentById(binding.flKyc.getId());
		if (currentFragment instanceof MasterFragment) {
			if (((MasterFragment) currentFragment).exitActions()) {
				super.onBackPressed();
			}
			// Leaving the OTP screen restores the radio row, whatever exitActions returned.
			if (currentFragment instanceof OtpKYCFragment) {
				binding.llKycRadio.setVisibility(View.VISIBLE);
			}
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The location-settings dialog started by KycCenterFragment reports to this activity, so
		// the result is passed on to the fragment found by its tag. If no fragment has that tag,
		// the result is dropped.
		if (requestCode == KycCenterFragment.LOCATION_ON_REQUEST) {
			KycCenterFragment fragment =
					(KycCenterFragment) getSupportFragmentManager().findFragmentByTag(KycCenterFragment.TAG);
			if (fragment != null) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void requestContactsPermission() {
		// Asks only when both storage permissions are missing. If either one is already granted,
		// it goes straight to initView.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					CAMERA_REQUEST_CODE);
		} else {
			// Each initView call adds a new CompleteKYCFragment to the container.
			initView();
		}
	}
	
	/**
	 * Request code shared by requestPermissions and onRequestPermissionsResult.
	 */
	int CAMERA_REQUEST_CODE = 100;
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == CAMERA_REQUEST_CODE) {
			// Only the first result, READ_EXTERNAL_STORAGE, is checked. An empty array, as after a
			// cancelled request, counts as denied.
			if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initView();
			} else {
				Toast.makeText(this, "Permission Not Granted", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
