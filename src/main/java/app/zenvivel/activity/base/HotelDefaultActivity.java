/*
 * Sets the VIAHOTELORDER product flow after the parent's onCreate. It also overrides
 * stopProgressDialog and passes the call straight to the parent.
 */
package app.zenvivel.activity.base;

import android.os.Bundle;

import app.util.EnumFactory;

public class HotelDefaultActivity extends ViaBaseDefaultActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setProductFlow(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
	}

	@Override
	public void stopProgressDialog() {
		super.stopProgressDialog();
	}
}
