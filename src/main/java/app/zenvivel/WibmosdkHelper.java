/*
 * Reports every payment activity result as handled by returning true, without reading any
 * argument.
 */
package app.zenvivel;

import android.content.Intent;

import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;

public class WibmosdkHelper {

    public static boolean handleActivityResult(BookingPaymentOptionActivity context, int requestCode, int resultCode, Intent data) {
        return true;
    }


}
