/*
 * Handles the submit tap on the quick checkout screen. It picks one of four RequestHelper calls
 * from the shared PaymentScreens state and the customer's flags, and passes a callback that holds
 * this listener and the context.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;
import android.view.View;

import com.fenvenex.isdk.CustomerData;
import com.fenvenex.isdk.RequestHelper;

class CheckoutClickListener implements View.OnClickListener {
    private final Context context;

    CheckoutClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The else branch runs only when paymentMode is exactly "IMB" and the branch code is "SBA"
        // in any case; any other mode, such as "POC", takes this first branch.
        if (!PaymentScreens.paymentMode.equals("IMB") ||
                !CustomerData.getBranchCode().equalsIgnoreCase("SBA")) {
            if (CustomerData.getCustomerEmail().equals("1")) {
                RequestHelper.sendGenerateOtpRequest(context, new OtpValidationCallback(this, context));
            } else {
                RequestHelper.sendDirectPaymentWithoutGca(context, PaymentScreens.isTransferFlow,
                        new NonImbPaymentCallback(this, context));
            }
        } else {
            if (CustomerData.getCustomerMobile().equals("1")) {
                RequestHelper.sendGenerateGcaRequest(context, new GridReloadCallback(this, context));
            } else {
                RequestHelper.sendDirectPaymentWithoutGca(context, PaymentScreens.isTransferFlow,
                        new ImbPaymentCallback(this, context));
            }
        }


    }
}
