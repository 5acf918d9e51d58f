/*
 * Screen that redeems points for a voucher. It reads the item details from the launching intent,
 * then submits the redemption through RenviRixHandler if the user is signed in. Otherwise it shows
 * a sign-in prompt, opens login, and checks the sign-in state again when login returns. The
 * handler shows the outcome and finishes this activity when the user confirms it.
 */
package app.zenvivel.activity.renvirix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.user.renviRix.request.RenviRixRequestObject;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.login.LoginActivity;
import app.zenvivel.util.EnumUtil;
import app.zenvivel.util.UIUtilities;

public class RenviRixActivity extends BaseDefaultActivity {

	/**
	 * Created in onCreate before any handler, which receives this same object.
	 */
	private RenviRixRequestObject prro;
	private RenviRixHandler handler;
	/**
	 * Parsed from string extras in the launching intent.
	 */
	private int itemPointRedeem, itemAmount;
	private EnumFactory.POINT_REDEEM_TYPE pointRedeemType;
	private EnumFactory.CROSS_VOUCHER_TYPE crossVoucherType = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point_redemption);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);


		prro = new RenviRixRequestObject();
		// Intent data is read before the sign-in check, which may start the request at once.
		getDataFromIntent();
		setRenviRixRequestObject();
		checkIsUserSignIn();
	}

	private void checkIsUserSignIn() {
		// Null user information is treated as not signed in.
		if (UIUtilities.getUserInformationByLoginStatus(RenviRixActivity.this) == null) {
			UIUtilities.showConfirmationAlert(RenviRixActivity.this, "", getString(R.string.sing_in_to_get_voucher), getString(R.string.login_button), signInOnClickListener, true);
		} else {
			handler = new RenviRixHandler(RenviRixActivity.this, prro);
			handler.executeGetVoucher();
		}
	}

	private void getDataFromIntent() {
		Bundle bundle = getIntent().getExtras();
		// Both extras must be numeric strings; a missing extras bundle or a missing or non-numeric
		// value throws here during onCreate.
		itemPointRedeem = Integer.parseInt(bundle.getString("itemPointRedeem"));
		itemAmount = Integer.parseInt(bundle.getString("itemAmount"));
		// FLIGHT_VOUCHER is passed as the third argument to the enum parse.
		pointRedeemType = EnumUtil.getEnumParse(bundle.getString("pointRedeemType"), EnumFactory.POINT_REDEEM_TYPE.class, EnumFactory.POINT_REDEEM_TYPE.FLIGHT_VOUCHER);
		// crossVoucherType stays null when this extra is missing or empty.
		if (StringUtil.isNullOrEmpty(bundle.getString("crossVoucherType"))) {
		} else {
			crossVoucherType = EnumUtil.getEnumParse(bundle.getString("crossVoucherType"), EnumFactory.CROSS_VOUCHER_TYPE.class, EnumFactory.CROSS_VOUCHER_TYPE.AMAZON_PER_20);
		}
	}

	/**
	 * Request code 333 is matched in onActivityResult to retry after login.
	 */
	DialogInterface.OnClickListener signInOnClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent loginActivityIntent = new Intent(RenviRixActivity.this, LoginActivity.class);
			loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			loginActivityIntent.putExtra("only_sign_in", true);
			startActivityForResult(loginActivityIntent, 333);
		}
	};

	private void setRenviRixRequestObject() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The result code is ignored and the sign-in state is checked again; if the user is still
		// not signed in, the prompt reappears.
		if (requestCode == 333) {
			if (UIUtilities.getUserInformationByLoginStatus(RenviRixActivity.this) != null) {
				handler = new RenviRixHandler(RenviRixActivity.this, prro);
				handler.executeGetVoucher();
			} else {
				UIUtilities.showConfirmationAlert(RenviRixActivity.this, "", getString(R.string.sing_in_to_get_voucher), getString(R.string.login_button), signInOnClickListener, true);
			}
		}
	}
}
