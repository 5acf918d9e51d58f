/*
 * Checks the three grid answers typed on the grid screen. If each is exactly two characters, it
 * sends them to RequestHelper with the labels and card number that PaymentScreens.showGridScreen
 * supplied at construction; otherwise it only shows a toast.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvenex.isdk.RequestHelper;

/**
 * Sends the three grid answers together with their labels and the card number for validation.
 */
class GridValueClickListener implements View.OnClickListener {
    private final EditText gridInput1;
    private final EditText gridInput2;
    private final EditText gridInput3;
    private final Context context;
    private final String gridLabel1;
    private final String gridLabel2;
    private final String gridLabel3;
    private final String cardNo;

    GridValueClickListener(EditText edt1, EditText edt2, EditText edt3, Context context, String value1, String value2, String value3, String value4) {
        this.gridInput1 = edt1;
        this.gridInput2 = edt2;
        this.gridInput3 = edt3;
        this.context = context;
        this.gridLabel1 = value1;
        this.gridLabel2 = value2;
        this.gridLabel3 = value3;
        this.cardNo = value4;
    }

    @Override
    public void onClick(View view) {

        String answer1 = gridInput1.getText().toString();
        String answer2 = gridInput2.getText().toString();
        String answer3 = gridInput3.getText().toString();
        // Each field has a two-character length filter, so this check mostly rejects empty or
        // one-digit answers. For example, "07", "3", "45" fails because the second answer has
        // length 1.
        if (answer1.length() == 2 && answer2.length() == 2 && answer3.length() == 2) {
            // The labels are passed before the answers, in the same column order, with cardNo
            // last.
            RequestHelper.sendValidateGcaRequest(context, PaymentScreens.isTransferFlow, gridLabel1, gridLabel2, gridLabel3, answer1, answer2, answer3, cardNo, new PaymentResultCallback(this, context));
        } else {
            Toast.makeText(context, "Invalid grid value", Toast.LENGTH_LONG).show();
        }

    }
}
