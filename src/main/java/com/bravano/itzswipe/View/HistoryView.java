/*
 * Row view for a recent transaction. Both constructors inflate the row layout into this view and
 * keep the date, description, status, amount and overflow-menu views. Setters write their text
 * into those views and store the values. setStrAmount stores the raw amount, which
 * setStrAmountBasedOnCreditOrDebit later wraps in credit or debit wording.
 */
package com.bravano.itzswipe.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravano.itzswipe.R;

public class HistoryView extends LinearLayout {
    View mView;
    TextView txtDate, txtStatus, txtDescription;
    /**
     * Public, so outside code can reach the overflow icon directly.
     */
    public ImageView txtOverflowMenu;
    TextView txtamount;
    String strDate, strStatus, strDescription, strTransactionId;
    Context mContext;
    /**
     * Starts empty, so the credit/debit setter formats an empty string rather than null if
     * setStrAmount never ran.
     */
    String strAmount = "";

    public HistoryView(Context context) {
        super(context);
        mContext = context;
        hookUp();
        initAndSetFont();
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        hookUp();
        initAndSetFont();
    }

    private void hookUp() {
        mView = View.inflate(mContext, R.layout.item_recent_transactions, this);
        txtDate = findViewById(R.id.date);
        txtDescription = findViewById(R.id.trans_desc);
        txtStatus = findViewById(R.id.trans_status);
        txtamount = findViewById(R.id.product_price);
        txtOverflowMenu = findViewById(R.id.overflow_menu);
    }

    public void setStrDescription(String strDescription) {
        txtDescription.setText(strDescription);
        this.strDescription = strDescription;
    }

    public void setStrDate(String strDate, String strTime) {
        txtDate.setText(strDate);
        this.strDate = strDate;
    }

    public void setStrAmount(String strAmount) {
        txtamount.setText(getResources().getString(R.string.rupees, strAmount));
        this.strAmount = strAmount;
    }

    public void setStrAmountColor(int colorResource) {
        // Expects a resolved color int, not a color resource id, because setTextColor uses the
        // value as is.
        txtamount.setTextColor(colorResource);
    }
    public void setStrTransactionId(String strTransactionId) {
    }

    /**
     * Call this after setStrAmount, since it reads the stored amount and replaces the text set
     * there. With amount 100, the rupees string for 100 is nested inside the credited or debited
     * string.
     */
    public void setStrAmountBasedOnCreditOrDebit(boolean isCredit) {
        if (isCredit) {
            txtamount.setText(getResources().getString(R.string.credited_amount, getResources().getString(R.string.rupees, strAmount)));
        } else {
            txtamount.setText(getResources().getString(R.string.debited_amount, getResources().getString(R.string.rupees, strAmount)));
        }
    }

    public void setStrStatus(String strStatus) {
        txtStatus.setText(strStatus);
        this.strStatus = strStatus;
    }

    private void initAndSetFont() {
    }
}
