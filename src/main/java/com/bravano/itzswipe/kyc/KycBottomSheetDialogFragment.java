/*
 * A bottom sheet that prompts the user to complete KYC. setupDialog inflates the sheet layout and
 * fills its message from the value stored under EKYC_MESSAGE. The upgrade button closes the sheet
 * and opens KYCActivity. The class also holds a behaviour callback that dismisses the fragment
 * once the sheet is hidden, plus a helper that sets whether touching outside cancels the dialog.
 */
package com.bravano.itzswipe.kyc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.response.GKeyValueDatabase;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.bravano.itzswipe.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class KycBottomSheetDialogFragment extends BottomSheetDialogFragment {
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void setupDialog(final Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		View view = View.inflate(getContext(), R.layout.bottom_sheet_kyc, null);
		TextView completeKycMessage = view.findViewById(R.id.complete_kyc_msg);
		// The message text comes from stored key-value data rather than from a fixed string
		// resource.
		completeKycMessage.setText(KeyValueDatabase.getValueFor(getContext(),
				GKeyValueDatabase.KEY.EKYC_MESSAGE));
		((Button)view.findViewById(R.id.upgradeAccBtn)).setOnClickListener(v -> {
			// Dismisses before starting KYCActivity, so the sheet is not left showing when the
			// user returns.
			dismiss();
			startActivity(new Intent(getActivity(), KYCActivity.class));
		});
		dialog.setContentView(view);
	}
	
	/**
	 * Treats dragging the sheet fully hidden as closing it, by dismissing the fragment on
	 * STATE_HIDDEN.
	 */
	private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
			new BottomSheetBehavior.BottomSheetCallback() {
				@Override
				public void onStateChanged(@NonNull View bottomSheet, int newState) {
					if(newState == BottomSheetBehavior.STATE_HIDDEN) {
						dismiss();
					}
				}
				
				@Override
				public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
	};
	
	/**
	 * Does nothing until the dialog exists, so call it after the dialog has been created.
	 */
	public void setCancellableOnTouchOutside(boolean isCancellable) {
		if (getDialog() != null) {
			getDialog().setCanceledOnTouchOutside(isCancellable);
		}
	}
	
	@Override
	public Dialog getDialog() {
		return super.getDialog();
	}
}
