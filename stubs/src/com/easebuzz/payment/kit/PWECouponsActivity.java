// Stand-in for com.easebuzz.payment.kit.PWECouponsActivity (Easebuzz payment kit): the payment
// gateway is out of reach, so the payment screen closes at once as cancelled (result
// RESULT_CANCELED, no data). A test may set the answer of the next start with answerNext.
package com.easebuzz.payment.kit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PWECouponsActivity extends Activity {

    private static int nextResultCode = Activity.RESULT_CANCELED;
    private static Intent nextData;

    /** The result (code and data) the next started payment screen returns; used once. */
    public static synchronized void answerNext(int resultCode, Intent data) {
        nextResultCode = resultCode;
        nextData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (PWECouponsActivity.class) {
            setResult(nextResultCode, nextData);
            nextResultCode = Activity.RESULT_CANCELED;
            nextData = null;
        }
        finish();
    }
}
