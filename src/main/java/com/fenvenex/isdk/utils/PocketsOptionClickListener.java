/*
 * Switches to Pockets payment when its option is tapped, provided DeviceInfo reports a login
 * secret other than "0". It then shows the pockets row and the alternate imobile row, and hides
 * the other two rows. Inside the given container it opens the PIN screen for "1" or the password
 * screen for "2". Any other value changes the mode and the rows but opens no screen. With "0",
 * only a toast appears and nothing else changes.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvenex.isdk.DeviceInfo;

class PocketsOptionClickListener implements View.OnClickListener {
    private final RelativeLayout imobileRow;
    private final RelativeLayout imobileAltRow;
    private final RelativeLayout pocketsRow;
    private final RelativeLayout pocketsAltRow;
    private final Context context;
    private final LinearLayout container;

    PocketsOptionClickListener(RelativeLayout imobileRow, RelativeLayout imobileAltRow, RelativeLayout pocketsRow, RelativeLayout pocketsAltRow, Context context, LinearLayout container) {
        this.imobileRow = imobileRow;
        this.imobileAltRow = imobileAltRow;
        this.pocketsRow = pocketsRow;
        this.pocketsAltRow = pocketsAltRow;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onClick(View v) {

        if(!DeviceInfo.getLoginSecret().equals("0")) {
            // Set before any screen opens, so requests such as the end-user login in
            // SubmitClickListener read "POC" from PaymentScreens.paymentMode.
            PaymentScreens.paymentMode = "POC";
            imobileRow.setVisibility(View.GONE);
            imobileAltRow.setVisibility(View.VISIBLE);
            pocketsRow.setVisibility(View.VISIBLE);
            pocketsAltRow.setVisibility(View.GONE);

            //If we have a PIN set
            if(DeviceInfo.getLoginSecret().equals("1")) {
                PaymentScreens.showPinScreen(context, container);
            }
            else if(DeviceInfo.getLoginSecret().equals("2")) {
                PaymentScreens.showPasswordScreen(context, container);
            }
        }
        else {
            Toast.makeText(context, "Pockets is not activated on your device", Toast.LENGTH_LONG).show();
        }
    }
}
