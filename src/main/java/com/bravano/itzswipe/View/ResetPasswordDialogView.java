/*
 * Container for a reset-password form. It inflates the layout detached, exposes the mobile-number
 * field, submit and close controls, send-via radio group and labels as public fields, then adds
 * that layout as its child. Callers attach behaviour through those fields.
 */
package com.bravano.itzswipe.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravano.itzswipe.R;

public class ResetPasswordDialogView extends RelativeLayout {

    Context mContext;
    RelativeLayout layout_2;


    public Button btnSubmit;
    public TextView imgClose, txtMobNo, txtSendPassword;
    public EditText edtMobNo;
    public RadioGroup rgSendVia;
    public RadioButton rbSms, rbEmail;

    public ResetPasswordDialogView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    void initView() {
        // Inflated with a null parent, so the XML root's layout params are ignored. addView below
        // gives it this RelativeLayout's default wrap-content params.
        layout_2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.reset_forget_password, null);
        edtMobNo = layout_2.findViewById(R.id.edtMobNo_reset);
        btnSubmit = layout_2.findViewById(R.id.btnResetpassword);
        imgClose = layout_2.findViewById(R.id.imgBtnClose_reset);
        rbSms = layout_2.findViewById(R.id.radioSms);
        rgSendVia = layout_2.findViewById(R.id.rgsendvia);
        txtMobNo = layout_2.findViewById(R.id.txtMobno);
        txtSendPassword = layout_2.findViewById(R.id.txtSendPasswordBy);

        addView(layout_2);
    }
}
