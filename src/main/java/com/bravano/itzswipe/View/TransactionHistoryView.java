/*
 * Row for a transaction list. The constructor inflates the row layout into this view and finds the
 * amount, date, merchant, type and status text views plus a public merchant image. Each setter
 * shows its string as given, with no formatting, and stores it for the matching getter.
 */
package com.bravano.itzswipe.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravano.itzswipe.R;

public class TransactionHistoryView extends LinearLayout {
    View mView;
    TextView txtDate, txtMarchantname, txtamount, txtType, txtStatus;
    String strDate, strMarchantname, strAmount, strType, strStatus;
    /**
     * Public, so callers can set the merchant image directly.
     */
    public ImageView imgMarchant;
    Context mContext;

    public void setStrStatus(String strStatus) {
        this.txtStatus.setText(strStatus);
        this.strStatus = strStatus;
    }

    public TransactionHistoryView(Context context) {
        super(context);
        mContext = context;
        hookUp();
    }

    private void hookUp() {
        // Inflating with this view as root attaches the row's views here, which is why
        // findViewById on this view finds them.
        mView = View.inflate(mContext, R.layout.single_transactionhistory_row, this);

        txtamount = findViewById(R.id.txtamount_transactiolist);
        txtDate = findViewById(R.id.txtDate_transactionlist);
        txtMarchantname = findViewById(R.id.txtmarchant_transactionlist);
        txtType = findViewById(R.id.txttransactiontype_transactionlist);
        txtStatus = findViewById(R.id.txtsuccessresult);
        imgMarchant = findViewById(R.id.imgmarchant_transactionlist);

    }

    public void setStrType(String strType) {
        this.txtType.setText(strType);
        this.strType = strType;
    }

    public void setStrDate(String strDate) {
        this.txtDate.setText(strDate);
        this.strDate = strDate;
    }

    public void setStrMarchantname(String strMarchantname) {
        this.txtMarchantname.setText(strMarchantname);
        this.strMarchantname = strMarchantname;
    }

    public void setStrAmount(String strAmount) {
        this.txtamount.setText(strAmount);
        this.strAmount = strAmount;
    }


    /**
     * Getters return null for any field whose setter has not been called.
     */
    public String getStrAmount() {
        return strAmount;
    }

    public String getStrDate() {
        return strDate;
    }

    public String getStrMarchantname() {
        return strMarchantname;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public String getStrType() {
        return strType;
    }
}
