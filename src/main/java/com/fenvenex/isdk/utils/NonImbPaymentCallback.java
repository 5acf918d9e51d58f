/*
 * Handles the reply to the direct payment that CheckoutClickListener starts outside its
 * "IMB"/"SBA" case when the email flag is not "1". On failure it shows any non-blank message and
 * notifies the listener chosen by PaymentScreens.isTransferFlow; on success it finishes the
 * activity and sends both paymentSuccessful calls to that listener. The remaining callbacks are
 * empty, and the context must be an Activity.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.OrderDetails;
import com.fenvenex.isdk.RequestHelper;
import com.fenvenex.isdk.TransactionCallback;

class NonImbPaymentCallback implements TransactionCallback {
    final CheckoutClickListener checkout;
    private final Context context;

    NonImbPaymentCallback(CheckoutClickListener checkout, Context context) {
        this.checkout = checkout;
        this.context = context;


    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onPaymentFailed(String statusCode, String message) {
        // A null or blank message shows no toast.
        if (message != null && message.trim().length() > 0) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        if (PaymentScreens.isTransferFlow) {
            // statusCode must not be null in the transfer flow. Only "IMPS03" closes the activity, and
            // other codes leave it open.
            if (statusCode.equalsIgnoreCase("IMPS03")) {
                RequestHelper.getImpsStatusListener().paymentFailed(ISDKConstants.ISDKIMPSPAYMENT_WLERROR);
                ((Activity) context).finish();
            } else {
                RequestHelper.getImpsStatusListener().paymentFailed(ISDKConstants.ISDKPAYMENT_UNKNOWNERROR);
            }
        } else {
            // Here statusCode is not read, so a null code is fine, and the activity stays open.
            RequestHelper.getPaymentStatusListener().paymentFailed(ISDKConstants.ISDKPAYMENT_UNKNOWNERROR);
        }
    }

    @Override
    public void onNoResponse() {
    }

    @Override
    public void onPaymentSuccessful(String RID) {
        ((Activity) context).finish();
        if (PaymentScreens.isTransferFlow) {
            RequestHelper.getImpsStatusListener().paymentSuccessful();
            // The RID is the value handed to onPaymentSuccessful; the mode is whatever the mode
            // screen left in PaymentScreens.paymentMode.
            RequestHelper.getImpsStatusListener().paymentSuccessful(OrderDetails.getOrderId(), "", RID, PaymentScreens.paymentMode);
        } else {
            RequestHelper.getPaymentStatusListener().paymentSuccessful();
            RequestHelper.getPaymentStatusListener().paymentSuccessful(OrderDetails.getOrderId(), "", RID, PaymentScreens.paymentMode);
        }
    }

    @Override
    public void onCompromised() {
    }
}
