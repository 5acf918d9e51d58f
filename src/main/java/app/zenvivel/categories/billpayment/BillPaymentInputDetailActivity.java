/*
 * Runs the bill-payment input screen for one biller. It reads the biller and any earlier request
 * from the intent as JSON, titles the screen with the biller name, stores that name as the
 * bill-payment category preference and logs a tracking event. It then hands form building and
 * payment to BillPaymentInputDetailHandler, which reads this activity's public fields. The
 * handler's Pay button starts a balance refresh that is given this activity as its
 * RequestBalanceContract, and updateUi passes control back into the handler.
 */
package app.zenvivel.categories.billpayment;

import android.os.Bundle;
import android.view.Menu;

import app.billpayment.BillPaymentAppRequest;
import app.billpayment.BillPaymentBillerDetails;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackBillPayment;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Api.RefreshBalanceData;
import com.bravano.itzswipe.Api.RequestBalanceContract;

public class BillPaymentInputDetailActivity extends BaseDefaultActivity implements RequestBalanceContract {
    /**
     * Parsed from the intent before the handler is created; the handler reads these public fields
     * directly.
     */
    public BillPaymentBillerDetails billPaymentBillerDetails;
    public BillPaymentAppRequest billPaymentAppRequest;
    private BillPaymentInputDetailHandler handler;
    /**
     * Created by the handler's Pay click with this activity as both context and contract.
     */
    public RefreshBalanceData ebixCashBalanceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment_input_detail);
        UIUtilities.setToolBar(this);
        // Must run before the title, preference and tracking calls below, which all read
        // billPaymentBillerDetails. The handler is built after it because the handler reads these
        // fields too. Without a biller the screen is closing, and nothing below runs.
        getDatafromIntent();
        if (billPaymentBillerDetails == null) {
            return;
        }
        setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
        UIUtilities.setActionBarTitle(this, billPaymentBillerDetails.getName());
        PreferenceManagerHelper.putString(this, PreferenceKey.BILL_PAYMENT_CATEGORY, billPaymentBillerDetails.getName());
        TrackBillPayment trackBillPayment=new TrackBillPayment(billPaymentBillerDetails.getName());
        TrackingEventHandler.trackEvent(BillPaymentInputDetailActivity.this, trackBillPayment.getEvent_primary_tracker(), trackBillPayment.getEventMap());
        handler = new BillPaymentInputDetailHandler(this);
        handler.initialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the profile mobile number on every resume; doPayment later uses that number as
        // the OTP target.
        handler.readProfileMobileNumber();
    }

    /**
     * With no biller extra the activity finishes and leaves the fields null, which onCreate checks
     * before going on.
     */
    private void getDatafromIntent() {
        String str = getIntent().getStringExtra("bp_detail_object");
        if (StringUtil.isNullOrEmpty(str)) {
            finish();
            return;
        }
        billPaymentBillerDetails = Util.parseGson(BillPaymentBillerDetails.class, str);
        billPaymentAppRequest = Util.parseGson(BillPaymentAppRequest.class, getIntent().getStringExtra("bp_app_detail_object"));
        // Stores the biller id globally; the handler's fetch request XML reads it back as the
        // Biller id.
        CommonUtil.setSelectedBBPSBillerId(billPaymentBillerDetails.getId());
    }

    @Override
    public void updateUi(Object result) {
        // The result passed in is ignored; reaching this callback is the signal to validate the
        // form and pay.
        handler.doPayment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning true keeps the menu shown, with the logo item made visible on this screen.
        menu.findItem(R.id.bbps_logo).setVisible(true);
        return true;
    }
}
