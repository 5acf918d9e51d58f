/*
 * Custom LinearLayout that inflates the merchant transaction popup layout and adds it as its
 * child. It keeps the close, merchant name, status and amount text views in fields so their
 * content can be set.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MarchantPopup extends LinearLayout {

    Context mContext;
    LinearLayout linearPopup;
    TextView txtClose, txtMarchantName, txtStatus, txtTransactionAmt;

    public MarchantPopup(Context marchantPopup) {
        super(marchantPopup);
        mContext = marchantPopup;
        initView();
    }

    /**
     * Initializing view
     */
    void initView() {
        // The layout is inflated without a parent and attached with addView.
        linearPopup = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.transaction_marchantpopup, null);

        txtClose = linearPopup.findViewById(R.id.txtclose);
        txtMarchantName = linearPopup.findViewById(R.id.txtmarchantname_popup);
        txtStatus = linearPopup.findViewById(R.id.txtsuccess_popup);
        txtTransactionAmt = linearPopup.findViewById(R.id.txtamount_popup);

        addView(linearPopup);
    }
}
