/*
 * Starts the payment screens: it resets the shared static state of PaymentScreens, turns on flow
 * flags from boolean intent extras, then shows the payment mode screen.
 */
package com.fenvenex.isdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.fenvenex.isdk.utils.PaymentScreens;

/**
 * Activity hosting the payment screens.
 */
public class LoginActivity extends Activity {
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	try {
			super.onCreate(savedInstanceState);
			PaymentScreens.resetState();
		    Bundle bundle = this.getIntent().getExtras(); 
		    if(bundle != null){
		    	// A missing extra reads as false, so only extras set to true change a flag, and
		    	// more than one flag may be set.
		    	if(bundle.getBoolean("isIMPSPayment")){
		    		PaymentScreens.isTransferFlow = true;
		    	}
				if(bundle.getBoolean("isCCDetailsValidation")){
					PaymentScreens.isValidationFlow = true;
				}
				if (bundle.getBoolean("isDCDetailsValidation")) {
					PaymentScreens.isGridFlow = true;			
				}
		    }
			PaymentScreens.showPaymentModeScreen(this);
		} catch (Exception e) {
			Log.e("Error Occured in LoginActivity::onCreate : ", e.toString());
		}
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
}
