/*
 * Handles a tap that cancels payment: it tells one listener from RequestHelper, picked by the
 * PaymentScreens flags with the transfer flag checked first, that the customer cancelled, then
 * finishes the owner's activity.
 */
package com.fenvenex.isdk.utils;

import android.view.View;

import com.fenvenex.isdk.RequestHelper;

class CancelClickListener implements View.OnClickListener {
    final UiUtils owner;

    CancelClickListener(UiUtils uiUtils) {
        this.owner = uiUtils;
    }

    public void onClick(View view) {
        if (PaymentScreens.isTransferFlow) {
            RequestHelper.getImpsStatusListener().paymentCanceledByCustomer();
        } else if (PaymentScreens.isValidationFlow) {
            RequestHelper.getCcValidateListener().paymentCanceledByCustomer();
        } else {
            RequestHelper.getPaymentStatusListener().paymentCanceledByCustomer();
        }

        this.owner.activity.finish();
    }
}
