package app.zenvivel.activity.base;

import android.os.Bundle;

import app.util.EnumFactory;

public class BusDefaultActivity extends BaseDefaultActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks every screen extending this class as part of the bus-order flow.
		setProductFlow(EnumFactory.PRODUCT_FLOW.BUSORDER);
	}
}
