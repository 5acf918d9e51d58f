package com.fenvenex.isdk.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenvenex.isdk.CustomerData;

/**
 * Keeps the quick checkout remarks in CustomerData's account holder slot, which the payment
 * requests send as "Remarks" (PaymentClickListener leaves it empty when the account is chosen).
 */
class RemarksWatcher implements TextWatcher {

    RemarksWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable remarks) {
        CustomerData.setAccountDetails(CustomerData.getAccountNumber(), CustomerData.getAccountType(),
                CustomerData.getBranchCode(), remarks.toString());
    }
}
