package app.zenvivel.activity.finalpayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.ActivityPaymentWebViewBinding;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.CommonWebViewPaymentClient;
import app.zenvivel.util.IncomingSms;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

/**
 * The bank's page: posts the gateway fields of the payment answer to the gateway link and lets the
 * user pay there. CommonWebViewPaymentClient watches the pages and, once the bank sends the user
 * back (or after the wait on the app's own hosts), opens the product's final status screen for
 * the booking order. An OTP SMS arriving meanwhile is offered from the menu (IncomingSms).
 * <p>
 * Extras: bookingRequestId, final_payable_amount (double), paymentLink (BookingPaymentResponse
 * JSON: gateway link and fields), product_flow.
 */
public class WebViewPaymentActivity extends BaseDefaultActivity {

    public ActivityPaymentWebViewBinding binding;
    public String bookingReqId;
    /**
     * What the user typed into the bank page's password field; kept per page (the client clears
     * it on every new page), shown on request when the password display is enabled.
     */
    public StringBuilder enteredPassword = new StringBuilder();
    /** The last page's address without its query. */
    public String lastUrl = "";
    public int pixelToScrollHorizantal = 0;
    /** The options menu, where IncomingSms shows the OTP item. */
    public Menu alertMenu;

    private EnumFactory.PRODUCT_FLOW productFlow;
    private double finalPayableAmount;
    private CommonWebViewPaymentClient paymentClient;
    private IncomingSms incomingSms;
    private ProgressBar pageProgress;
    private boolean passwordShown = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_web_view);
        UIUtilities.setToolBar(this);
        initializeDataFromIntent();
        UIUtilities.setActionBarTitle(this, StringUtil.isNullOrEmpty(bookingReqId) ? getString(R.string.payment) : bookingReqId);

        Toolbar toolbar = findViewById(R.id.toolbar);
        pageProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        pageProgress.setVisibility(View.GONE);
        if (toolbar != null) {
            toolbar.addView(pageProgress);
        }

        binding.tvPassengerDetail.setText(getString(R.string.amount_payable_for_order,
                Util.formatPrice(finalPayableAmount, getCurrencyObject(), PreferenceManagerHelper.getInt(this, PreferenceKey.COUNTRY_CODE_BIT, 1)),
                StringUtil.checkNullEmpty(bookingReqId)));
        binding.llPassword.setVisibility(KeyValueDatabase.isPasswordDisplayEnable(this) ? View.VISIBLE : View.GONE);
        binding.llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordShown = !passwordShown;
                binding.tvPassword.setText(passwordShown && enteredPassword.length() > 0
                        ? enteredPassword.toString() : getString(R.string.show_password));
            }
        });

        WebSettings settings = binding.wvOpenBankDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        paymentClient = new CommonWebViewPaymentClient(this, productFlow);
        binding.wvOpenBankDetail.setWebViewClient(paymentClient);

        incomingSms = new IncomingSms(this);
        loadBankPage(getIntent().getStringExtra("paymentLink"));
    }

    @Override
    public void initializeDataFromIntent() {
        bookingReqId = getIntent().getStringExtra("bookingRequestId");
        finalPayableAmount = getIntent().getDoubleExtra("final_payable_amount", 0);
        try {
            productFlow = EnumFactory.PRODUCT_FLOW.valueOf(getIntent().getStringExtra("product_flow"));
        } catch (Exception e) {
            productFlow = EnumFactory.PRODUCT_FLOW.OTHER;
        }
        setProductFlow(productFlow);
    }

    /**
     * Posts the gateway fields (all but the link itself) to the gateway link; a link without
     * fields is simply opened.
     */
    private void loadBankPage(String paymentLinkJson) {
        BookingPaymentResponse response = Util.parseGson(paymentLinkJson, BookingPaymentResponse.class);
        Map<?, ?> fields = response != null ? response.getMap() : null;
        String link = response == null ? null : response.getPaymentLink();
        if (StringUtil.isNullOrEmpty(link) && fields != null && fields.get("action1") != null) {
            link = fields.get("action1").toString();
        }
        if (StringUtil.isNullOrEmpty(link)) {
            UIUtilities.showErrorWithOkButton(this, getString(R.string.payment_failed));
            return;
        }
        List<String> pairs = new ArrayList<>();
        if (fields != null) {
            for (Map.Entry<?, ?> field : fields.entrySet()) {
                if ("action1".equals(field.getKey()) || field.getValue() == null) {
                    continue;
                }
                pairs.add(encode(String.valueOf(field.getKey())) + "=" + encode(String.valueOf(field.getValue())));
            }
        }
        if (pairs.isEmpty()) {
            binding.wvOpenBankDetail.loadUrl(link);
        } else {
            binding.wvOpenBankDetail.postUrl(link, TextUtils.join("&", pairs).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public void startProgressDialog() {
        startProgressDialog(true);
    }

    @Override
    public void stopProgressDialog() {
        super.stopProgressDialog();
    }

    /**
     * The small spinner in the toolbar while a page loads.
     */
    public void toggleProgressBar(boolean loading) {
        if (pageProgress != null) {
            pageProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void stopWebViewLoading() {
        binding.wvOpenBankDetail.stopLoading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.payment_web_view_menu, menu);
        alertMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.otpAlert) {
            incomingSms.showOtpAlertDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"), Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(incomingSms);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    /**
     * Leaving the bank page asks first; a payment left half-way is not charged, and the booking
     * order can be paid again from the payment options.
     */
    @Override
    public void onBackPressed() {
        if (binding.wvOpenBankDetail.canGoBack()) {
            binding.wvOpenBankDetail.goBack();
            return;
        }
        UIUtilities.showConfirmationAlert(this, getString(R.string.dialog_title_alert1),
                getString(R.string.cancel_payment_question), getString(R.string.dialog_button_Yes),
                getString(R.string.dialog_button_No), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopWebViewLoading();
                        finish();
                    }
                }, null, true);
    }

    @Override
    protected void onDestroy() {
        binding.wvOpenBankDetail.stopLoading();
        super.onDestroy();
    }
}
