/*
 * Handles the pay button by branching on the account type stored in
 * PaymentScreens.selectedFromAccount. SBA and POC accounts are saved to CustomerData, and the
 * quick-checkout screen replaces the current views. CC starts a card-details request that
 * CardPaymentCallback answers. DC copies stored debit card details, closes the activity and
 * reports a debit card payment. With nothing chosen, a toast asks for an account.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fenvenex.isdk.CustomerData;
import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.RequestHelper;

class PaymentClickListener implements View.OnClickListener {

	private final Context context;

	PaymentClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		if (PaymentScreens.selectedFromAccount == "SBA" || PaymentScreens.selectedFromAccount == "POC") {
			CustomerData.setAccountDetails(PaymentScreens.selectedCardAccount,
					PaymentScreens.selectedWalletAccount, PaymentScreens.selectedFromAccount, "");

			// Views are cleared first so the quick-checkout screen is the only content of
			// mainLayout.
			PaymentScreens.mainLayout.removeAllViews();

			PaymentScreens.showQuickCheckoutScreen(context);
		} else if (PaymentScreens.selectedFromAccount == "CC") {
			RequestHelper.sendCcDcDetailsRequest(context,
					PaymentScreens.selectedCardAccount, new CardPaymentCallback(this, context));
		} else if (PaymentScreens.selectedFromAccount == "DC") {
			try {
				String[] debitCardDetails = CustomerData
						.getDebitCardDetails(PaymentScreens.selectedCardAccount);

				// Only a lookup with at least three entries is copied; otherwise the debit card
				// payment is still reported, without stored details.
				if (debitCardDetails != null && debitCardDetails.length > 2) {
					CustomerData.setDebitCardDetails(debitCardDetails[0],
							debitCardDetails[1], debitCardDetails[2]);
				}

			} catch (Exception e) {
				Log.e("Error Occured in ISDKScreens::setDebitCardDetails : ", e.toString());
			}

			((Activity) context).finish();

			RequestHelper.getPaymentStatusListener()
					.paymentRequestedFromCreditDebitCard(
							ISDKConstants.ISDKCARDTYPE_DC);

		} else {
			Toast.makeText(context, "Select atleast one account",
					Toast.LENGTH_LONG).show();
		}
	}
}
