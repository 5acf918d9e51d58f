/*
 * Handles payment results for a GridValueClickListener, which it keeps as its parent. An error
 * with a message appears as a long toast. Success finishes the activity, then notifies either the
 * IMPS status listener (transfer flow) or the payment status listener. Each listener is called
 * twice: once with no arguments, and once with the order id, an empty string, the reference number
 * and PaymentScreens.paymentMode.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.ImpsTransactionCallback;
import com.fenvenex.isdk.OrderDetails;
import com.fenvenex.isdk.RequestHelper;

class PaymentResultCallback implements ImpsTransactionCallback {
    final GridValueClickListener parent;
    private final Context context;

    PaymentResultCallback(GridValueClickListener gridListener, Context context) {
        this.parent = gridListener;
        this.context = context;
    }


    @Override
    public void onSuccess(String code) {
        //Not used in this context
    }

    @Override
    public void onPaymentFailed(String errCode, String errMessage) {
        // A null message skips only the toast; the IMPS03 check still runs.
        if (errMessage != null) {
            Toast.makeText(context, errMessage, Toast.LENGTH_LONG).show();
        }

        //IMPS03 in the transfer flow ends the payment as failed
        if (PaymentScreens.isTransferFlow && errCode.equalsIgnoreCase("IMPS03")) {
            RequestHelper.getImpsStatusListener().paymentFailed(ISDKConstants.ISDKIMPSPAYMENT_WLERROR);
            ((Activity)context).finish();
        }
    }

    @Override
    public void onPaymentSuccessful(String referenceNo) {
        //Success Screen Call back
        ((Activity) context).finish();
        if (PaymentScreens.isTransferFlow) {
            RequestHelper.getImpsStatusListener().paymentSuccessful();
            RequestHelper.getImpsStatusListener().paymentSuccessful(OrderDetails.getOrderId(), "", referenceNo, PaymentScreens.paymentMode);
        }
        else {
            RequestHelper.getPaymentStatusListener().paymentSuccessful();
            RequestHelper.getPaymentStatusListener().paymentSuccessful(OrderDetails.getOrderId(), "", referenceNo, PaymentScreens.paymentMode);
        }
    }

    @Override
    public void onStart() {
        //Not used in this context
    }

    @Override
    public void onNoResponse() {
        //Not used in this context
    }

    @Override
    public void onCompromised() {
        //Not used in this context
    }
}
