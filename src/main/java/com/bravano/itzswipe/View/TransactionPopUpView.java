/*
 * Content for a transaction detail popup. The constructor inflates the popup layout detached,
 * finds its value and label text views, and adds the layout as this view's child. It then applies
 * fonts. The value views and the status label are public for callers to fill in, and the other
 * labels stay private.
 */
package com.bravano.itzswipe.View;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravano.itzswipe.R;

public class TransactionPopUpView extends LinearLayout {

    Context mContext;;
    LinearLayout linearPopup;
    Typeface OpenSans, OpenSansLight, OpenSansBold;

    private TextView txtDateLabel, txtnameLabel, txtamountLabel;
    public TextView txtstatusLabel;
    public TextView txtDate;
    public TextView txtName;
    public TextView txtTransactionAmt;
    public TextView txtTransactionID;
    public TextView txtStatus;
    public TextView txtClose;
    TextView txttitleLabel;
    /**
     * Static, so it is shared by all instances and points at the label from the most recently
     * built popup.
     */
    public static TextView txttranIDLabel;

    public TransactionPopUpView(Context context) {
        super(context);
        mContext = context;
        initView();
        // Must follow initView, because it sets typefaces on the views that initView looks up.
        initAndSetFont();

    }

    void initView() {
        // A null parent means the XML root's layout params are ignored. addView below gives the
        // layout this view's default params.
        linearPopup = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.transaction_popup_new, null);
        txtClose = linearPopup.findViewById(R.id.txtclose_transaction_popup);
        txtStatus = linearPopup.findViewById(R.id.txtTrsansactionStatus_transaction_popup);
        txtName = linearPopup.findViewById(R.id.txtName_transaction_popup);
        txtDate = linearPopup.findViewById(R.id.txtDate_transaction_popup);
        txtTransactionID = linearPopup.findViewById(R.id.txtTrsansactionID_transaction_popup);
        txtTransactionAmt = linearPopup.findViewById(R.id.txtamount_transaction_popup);
        txttitleLabel = linearPopup.findViewById(R.id.txttransactionpopup_title);
        txttranIDLabel = linearPopup.findViewById(R.id.txttranID_label);
        txtnameLabel = linearPopup.findViewById(R.id.txtname_label);
        txtDateLabel = linearPopup.findViewById(R.id.txtDate_label);
        txtamountLabel = linearPopup.findViewById(R.id.txtamount_label);
        txtstatusLabel = linearPopup.findViewById(R.id.txtTrsansactionStatus_label_tansaction);

        addView(linearPopup);
    }

    private void initAndSetFont() {
        // OpenSans, OpenSansLight and OpenSansBold hold Roboto regular, light and bold loaded from
        // assets. Only OpenSansLight is applied below, to every value and label view.
        OpenSans = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/Roboto-Bold.ttf");
        txtStatus.setTypeface(OpenSansLight);
        txtName.setTypeface(OpenSansLight);
        txtTransactionAmt.setTypeface(OpenSansLight);
        txtTransactionID.setTypeface(OpenSansLight);
        txtDate.setTypeface(OpenSansLight);
        txttitleLabel.setTypeface(OpenSansLight);
        txttranIDLabel.setTypeface(OpenSansLight);
        txtnameLabel.setTypeface(OpenSansLight);
        txtDateLabel.setTypeface(OpenSansLight);
        txtamountLabel.setTypeface(OpenSansLight);
        txtstatusLabel.setTypeface(OpenSansLight);
    }
}
