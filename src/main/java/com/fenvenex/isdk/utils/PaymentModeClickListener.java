/*
 * Handles a tap on the unselected iMobile row of the mode screen. If DeviceInfo.getLoginId() is
 * not "0", it sets PaymentScreens.paymentMode to "IMB", swaps which row of each pair is shown, and
 * adds the PIN input or the user id and password inputs to the shared content layout.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvenex.isdk.DeviceInfo;

class PaymentModeClickListener implements View.OnClickListener {
    /**
     * modeOneRow and modeOneAltRow are the selected and unselected iMobile rows, and modeTwoRow
     * and modeTwoAltRow are the same pair for Pockets.
     */
    private final RelativeLayout modeOneRow;
    private final RelativeLayout modeOneAltRow;
    private final RelativeLayout modeTwoRow;
    private final RelativeLayout modeTwoAltRow;
    private final Context context;
    private final LinearLayout container;

    PaymentModeClickListener(
            RelativeLayout modeOneRow,
            RelativeLayout modeOneAltRow,
            RelativeLayout modeTwoRow,
            RelativeLayout modeTwoAltRow,
            Context context,
            LinearLayout container) {
        this.modeOneRow = modeOneRow;
        this.modeOneAltRow = modeOneAltRow;
        this.modeTwoRow = modeTwoRow;
        this.modeTwoAltRow = modeTwoAltRow;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onClick(View view) {

        if (!DeviceInfo.getLoginId().equals("0")) {

            PaymentScreens.paymentMode = "IMB";
            modeOneRow.setVisibility(View.VISIBLE);
            modeOneAltRow.setVisibility(View.GONE);
            modeTwoRow.setVisibility(View.GONE);
            modeTwoAltRow.setVisibility(View.VISIBLE);

            // "1" adds the PIN input and "2" (compared after trimming) adds the user id and
            // password inputs. Any other non-"0" id changes the rows but adds no input.
            if (DeviceInfo.getLoginId().equals("1")) {

                PaymentScreens.showPinScreen(context, container);

            } else if (DeviceInfo.getLoginId().trim().equals("2")) {
                PaymentScreens.showPasswordScreen(context, container);
            }


        } else {
            Toast.makeText(context, "iMobile is not activated on your device", Toast.LENGTH_LONG).show();
        }
    }
}
