package com.fenvenex.isdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvenex.isdk.DeviceInfo;

class PocketsOptionClickListener implements View.OnClickListener {
    private final RelativeLayout firstLayout;
    private final RelativeLayout secondLayout;
    private final RelativeLayout thirdLayout;
    private final RelativeLayout fourthLayout;
    private final Context context;
    private final LinearLayout pocketsLayout;

    PocketsOptionClickListener(RelativeLayout imps, RelativeLayout vies, RelativeLayout maestro, RelativeLayout creditCard, Context context, LinearLayout pocketsLayout) {
        this.firstLayout = imps;
        this.secondLayout = vies;
        this.thirdLayout = maestro;
        this.fourthLayout = creditCard;
        this.context = context;
        this.pocketsLayout = pocketsLayout;
    }

    @Override
    public void onClick(View v) {

        if(!DeviceInfo.getLoginSecret().equals("0")) {
            PaymentScreens.paymentMode = "POC";
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            thirdLayout.setVisibility(View.VISIBLE);
            fourthLayout.setVisibility(View.GONE);

            //If we have a PIN set
            if(DeviceInfo.getLoginSecret().equals("1")) {
                PaymentScreens.showPinScreen(context, pocketsLayout);
            }
            else if(DeviceInfo.getLoginSecret().equals("2")) {
                PaymentScreens.showPasswordScreen(context, pocketsLayout);
            }
        }
        else {
            Toast.makeText(context, "Pockets is not activated on your device", Toast.LENGTH_LONG).show();
        }
    }
}
