/*
 * Handles the reply to the grid request sent from the checkout tap. On a result it clears the
 * current screen and builds the grid screen; every other callback does nothing.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;

import com.fenvenex.isdk.ResultListener;

class GridReloadCallback implements ResultListener {
    final CheckoutClickListener checkout;
    private final Context context;


    GridReloadCallback(CheckoutClickListener checkout, Context context) {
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
    public void onResultSuccess(String value1, String value2, String value3, String value4) {
        //Remove Existing Elements
        PaymentScreens.mainLayout.removeAllViews();
        // value1 to value3 become the three grid column labels, and value4 is passed through to
        // GridValueClickListener as the card number.
        PaymentScreens.showGridScreen(context, value1, value2, value3, value4);
    }

    @Override
    public void onResultError(String errorCode, String errorMessage) {
    }

    @Override
    public void onNoResponse() {
    }

    @Override
    public void onCompromised() {
    }
}
