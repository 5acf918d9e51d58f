/*
 * A LinearLayout that inflates custom_dialog_layout and adds it as its only child. It keeps the
 * close and update text views in package-visible fields.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppUpdatePopup extends LinearLayout {
    Context mContext;
    LinearLayout linearPopup;
    TextView txtClose, txtUpdate;
    public AppUpdatePopup(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    void initView() {
        LayoutInflater layoutInflater;

        layoutInflater = LayoutInflater.from(mContext);
        // Inflated without a parent and then attached with addView, so the child gets this
        // layout's default layout params.
        linearPopup = (LinearLayout) layoutInflater.inflate(
                R.layout.custom_dialog_layout, null);
        txtClose = (TextView) linearPopup.findViewById(R.id.txtclose_updateApp);
        txtUpdate = (TextView) linearPopup.findViewById(R.id.txtUpdateapptext);

        addView(linearPopup);
    }
}
