/*
 * Builds and submits the bill-payment form for the activity's biller. initialization requests the
 * biller's form definition over HTTP, and onEndParsingResponse receives it, appends an Amount
 * field unless bill fetch is MANDATORY, and inflates one text input per parameter, with each
 * input's view id equal to its list index. When the activity's balance refresh reports back,
 * doPayment reads those inputs by index. For MANDATORY-fetch billers it sends an XML fetch request
 * through BillPaymentBookingHandler; otherwise it checks the first wallet's balance, sends an OTP
 * to the profile mobile number, and once the OTP verifies starts InstantPayHandler with the
 * entered amount.
 */
package app.zenvivel.categories.billpayment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import app.zenvivel.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.billpayment.BillPaymentAppRequest;
import app.billpayment.BillPaymentAppResponse;
import app.billpayment.BillPaymentBillerDetails;
import app.billpayment.BillPaymentBillerInputDetails;
import app.billpayment.BillPaymentBillerInputDetailsObject;
import app.billpayment.BillPaymentInputNetworkRequestObject;
import app.billpayment.BillerResponse;
import app.billpayment.CustomParams;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.InstantPayHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Api.RefreshBalanceData;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPaymentInputDetailHandler implements ResponseParserListener<BillPaymentBillerInputDetailsObject> {
    public BillPaymentInputDetailActivity mActivity;
    /**
     * Form definition kept from onEndParsingResponse; after OTP verification its custom params and
     * customer info are copied into the payment response.
     */
    private BillPaymentBillerInputDetailsObject item;
    private TextView helpText;
    private ImageView helpImage;
    private LinearLayout verticalLayout;
    /**
     * Holds one entry per form field in display order; index i matches the input whose view id is
     * i.
     */
    public ArrayList<CustomParams> customParamsArrayList;
    public ArrayList<BillPaymentBillerInputDetails> inputDetailsList;
    private Button bPaySecurely;
    private ProgressDialog progressBar;
    /**
     * Stays null until readProfileMobileNumber finds a profile with a first name.
     */
    private String mobileNumber;

    /**
     * Pay button: a user who is not logged in is sent to login first; otherwise a balance refresh
     * starts, and it reaches doPayment through the activity's updateUi.
     */
    View.OnClickListener continueOnclickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {


            if (!UIUtilities.isEbixUserLoggedIn(mActivity)) {
                UIUtilities.startLoginActivityBeforePayment(mActivity);
            } else {
                mActivity.ebixCashBalanceData = new RefreshBalanceData(mActivity, mActivity);
                mActivity.ebixCashBalanceData.execute(mActivity);
            }
        }
    };

    /**
     * Used on the form-load failure alert so that OK leaves the screen.
     */
    DialogInterface.OnClickListener backClickListner = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            mActivity.onBackPressed();
        }
    };


    /**
     * Expects the clicked view's tag to hold the field's input details, which the green dialog
     * then shows.
     */
    View.OnClickListener alertOnClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            BillPaymentBillerInputDetails item = (BillPaymentBillerInputDetails) v.getTag();
            BillPaymentDialogGreen.showDialog(mActivity, item);

        }
    };

    // Rejects any typed text that is not alphanumeric
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks each inserted character; returning an empty string drops the whole insertion,
            // while null keeps the text as typed.
            for (int i = start; i < end; i++) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };
    /**
     * Today's date, filled in by openCalender as the picker's starting selection.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    /**
     * Views are bound at construction, so the activity must have set its content view before
     * creating the handler.
     */
    public BillPaymentInputDetailHandler(BillPaymentInputDetailActivity activity) {
        this.mActivity = activity;
        bindViews();
    }

    public void bindViews() {
        helpText = (TextView) mActivity.findViewById(R.id.helpText);
        helpImage = (ImageView) mActivity.findViewById(R.id.helpImage);
        verticalLayout = (LinearLayout) mActivity.findViewById(R.id.ll_dynamic);
        bPaySecurely = (Button) mActivity.findViewById(R.id.billPaySecurely);
        bPaySecurely.setOnClickListener(continueOnclickListner);

    }

    /**
     * Opens a progress dialog that stays up until onEndParsingResponse closes it.
     */
    public void initialization() {
        UIUtilities.showProgressDialog(mActivity, true);


        // The URL is built from the global biller id and written into the shared link entry, which
        // the client below then requests.
        String url = "https://myaccount.wallet.example/easypp/servlet/BbpouApi?requestType=BILLERLFORM&billerId=" + CommonUtil.billerId;
        HttpLinks.LINK.EBIXCASH_BILLER_FORM.url = url;

        new BillPaymentInputNetworkRequestObject(mActivity.billPaymentBillerDetails.getBillerId());

        // Passing this handler as the listener routes the parsed form definition to
        // onEndParsingResponse.
        ViaOkHttpClient viaOkHttpClient = new ViaOkHttpClient<BillPaymentBillerInputDetailsObject>(mActivity, HttpLinks.LINK.EBIXCASH_BILLER_FORM, null, this, "", "", "");
        viaOkHttpClient.execute();
    }

    /**
     * Called on each onResume, so that a sign-in asked for by Pay is used.
     */
    public void readProfileMobileNumber() {
        // Only a stored profile with a non-empty first name updates the number; otherwise the
        // earlier value, possibly null, is kept.
        ObjProfileDetails parsLogin1 = SettingPreferences.getProfileLoginValueFromPref(mActivity, "profile", "");

        if (parsLogin1 != null) {
            if (parsLogin1.firstName != null && !parsLogin1.firstName.equalsIgnoreCase("")) {

                mobileNumber = parsLogin1.mobileNo;
                // A 12-character number keeps its last 10 characters, as in createFetchRequest.
                if (mobileNumber.length() == 12) {
                    mobileNumber = mobileNumber.substring(2);
                }
            }
        }
    }

    @Override
    public void onEndParsingResponse(BillPaymentBillerInputDetailsObject billPaymentBillerInputDetails) {
        // Closed first so that both the failure and the success path clear the dialog opened in
        // initialization.
        UIUtilities.showProgressDialog(mActivity, false);

        // A missing response or an empty parameter list shows a service-down alert whose OK button
        // goes back.
        if (billPaymentBillerInputDetails == null || ListUtil.isEmpty(billPaymentBillerInputDetails.getCustomParams())) {
            UIUtilities.showConfirmationAlert(mActivity, R.string.bill_payment, R.string.vas_down, R.string.dialog_button_Ok, backClickListner);
            return;
        }

        item = billPaymentBillerInputDetails;
        customParamsArrayList = billPaymentBillerInputDetails.getCustomParams();
        // Synthetic Amount field: numeric, mandatory, 1 to 5 characters, so createInputForm caps
        // it at five digits such as 99999.
        CustomParams amountParam = new CustomParams();
        amountParam.setName("Amount");
        amountParam.setType("NUMERIC");
        amountParam.setIsMandatory("true");
        amountParam.setMinLength("1");
        amountParam.setMaxLength("5");

        // Parses the biller again from the intent extra instead of using the activity's field,
        // only to read its fetch requirement.
        BillPaymentBillerDetails billPaymentBillerDetails = Util.parseGson(BillPaymentBillerDetails.class, mActivity.getIntent().getStringExtra("bp_detail_object"));


        // The comparison is exact and case-sensitive. Only billers whose requirement is not
        // MANDATORY get the Amount field, and doPayment takes the wallet path for them, which
        // reads "Amount" from the entered values.
        if (!billPaymentBillerDetails.getFetchRequirement().equals("MANDATORY")) {
            customParamsArrayList.add(amountParam);
        }

        createInputForm();

    }


    private void createInputForm() {


        // One inflated row per parameter, added in list order so that the row index, the view id
        // and the list index all agree.
        for (int i = 0; i <customParamsArrayList.size(); i++) {
            LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.bill_payment_input, null);
            TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            textInputLayout.setHint(customParamsArrayList.get(i).getName());


            final EditText input = (EditText) view.findViewById(R.id.input);
            // A name containing "DOB" (case-sensitive) gives a non-focusable field that cannot be
            // typed in; tapping it opens the date picker instead.
            if (customParamsArrayList.get(i).getName().contains("DOB")) {
                input.setFocusable(false);
                input.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCalender(input);

                    }
                });
            }
            // doPayment and getCustomerParams find inputs only by this index id, so reordering the
            // list after the form is built would pair values with the wrong names.
            input.setId(i);
            // A length cap is applied only when maxLength is present and positive; setFilters
            // replaces any filters already on the input.
            if (customParamsArrayList.get(i).getMaxLength() != null && Integer.parseInt(customParamsArrayList.get(i).getMaxLength()) > 0) {
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(customParamsArrayList.get(i).getMaxLength()))});
            }
            // Type matching ignores case; NUMERIC fields get a number keyboard and other types
            // keep the layout's input type.
            if (customParamsArrayList.get(i).getType().equalsIgnoreCase("NUMERIC")) {
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            verticalLayout.addView(view);

        }
    }

    /**
     * Prefills an input from the earlier request's parameter map when that map has the key;
     * otherwise the input is left unchanged.
     */
    private void setHistoryValue(String key, TextView input) {

        if (mActivity.billPaymentAppRequest.getParamMap() != null && mActivity.billPaymentAppRequest.getParamMap().containsKey(key)) {
            input.setText((CharSequence) mActivity.billPaymentAppRequest.getParamMap().get(key));
        }


    }


    /**
     * Runs from the activity's updateUi after the balance refresh; it validates, then picks the
     * fetch path or the wallet-and-OTP path.
     */
    public void doPayment() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Writes -1 as the selected bill-payment amount before each attempt, whichever path
        // follows.
        PreferenceManagerHelper.putInt(mActivity, PreferenceKey.SELECTED_BP_AMOUNT, -1);
        // An empty or missing list means the form never loaded, so a generic retry alert is shown
        // instead.
        if (ListUtil.isEmpty(customParamsArrayList)) {
            UIUtilities.showConfirmationAlert(mActivity, R.string.alert, R.string.something_went_wrong_try_again, R.string.dialog_button_Ok, null);
            return;
        }
        // Stops at the first blank field after trimming and names it in a snackbar; nothing is
        // sent in that case.
        for (int i = 0; i < customParamsArrayList.size(); i++) {
            EditText v = (EditText) verticalLayout.findViewById(i);
            if (v.getText().toString().trim().length() == 0) {
                UIUtilities.showSnackBar(mActivity, mActivity.getString(R.string.please_enter_valid) + " " + customParamsArrayList.get(i).getName());
                return;
            }
            // Keys are trimmed parameter names and values are trimmed text; if two names trim to
            // the same key, the later field's value wins.
            params.put(customParamsArrayList.get(i).getName().trim(), ((EditText) verticalLayout.findViewById(i)).getText().toString().trim());
        }


        // MANDATORY billers skip the wallet and OTP steps and go straight to the fetch request
        // built from the form.
        if (Util.parseGson(BillPaymentBillerDetails.class, mActivity.getIntent().getStringExtra("bp_detail_object")).getFetchRequirement().equals("MANDATORY")) {
            BillPaymentAppRequest billPaymentAppRequest = new BillPaymentAppRequest();
            billPaymentAppRequest.setBillFetchRequest(createFetchRequest());
            BillPaymentBookingHandler handler = new BillPaymentBookingHandler(mActivity, billPaymentAppRequest, mActivity.billPaymentBillerDetails.getName(), params);
            handler.executeBookingRequest();

        } else {

            // Only the first stored wallet's balance is checked below.
            ArrayList<ObjWallet> list = SettingPreferences.getWalletListValueFromPref(mActivity, "walletList", null);
            if (list == null || list.isEmpty()) {
                Toast.makeText(mActivity, "Wallet details not available", Toast.LENGTH_SHORT).show();
                return;
            }
            // Compared as floats. Balance "150.50" with Amount "200" gives 200 - 150.5 = 49.5, so
            // balanceAmount becomes "49.5" and the add-cash alert appends it to the low-balance
            // text.
            if (Float.parseFloat(list.get(0).getBalance()) < Float.parseFloat(params.get("Amount"))) {
                CommonUtil.balanceAmount = String.valueOf(Float.parseFloat(params.get("Amount")) - Float.parseFloat(list.get(0).getBalance()));
                MasterFragment.alertMessage(mActivity, mActivity.getString(com.bravano.itzswipe.R.string.alert_error),
                        mActivity.getString(com.bravano.itzswipe.R.string.add_cash_alert),
                        mActivity.getString(com.bravano.itzswipe.R.string.low_balance) + CommonUtil.balanceAmount, addCashListner);
            } else {


                // Kept in a field so the callbacks below can dismiss it.
                progressBar = ProgressDialog.show(mActivity, "", "Loading...");

                HashMap<String, String> parse = new HashMap<String, String>();
                // Credentials.basic encodes the user name and password as an HTTP Basic
                // Authorization header value.
                parse.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));

                Map<String, String> params1 = new HashMap<String, String>();
                params1.put("mobile", mobileNumber);
                Log.d("Params", params1.toString());

                // Asks the server to send an OTP to the profile mobile number read in
                // readProfileMobileNumber.
                RetrofitClient.getInstance().getMyApi().sendOtpMobileNew(params1, parse)
                        .enqueue(new Callback<AdditionalAuthResponse>() {
                            @Override
                            public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
                                progressBar.dismiss();

                                // Built once the send-OTP call gets a reply; the reply body is not
                                // read before the dialog opens.
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.setContentView(com.bravano.itzswipe.R.layout.gpr_otp_dialog);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                Button btnOk = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                                Button btnLater = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnLater);
                                final EditText edtOtp = (EditText) dialog.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr);
                                // Returning false from onCreateActionMode stops the text-selection
                                // toolbar. Together with the two lines after it, this keeps copy
                                // and paste menus off the OTP field.
                                edtOtp.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                                    @Override
                                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                                        return false;
                                    }

                                    @Override
                                    public void onDestroyActionMode(ActionMode mode) {
                                    }
                                });
                                edtOtp.setLongClickable(false);
                                edtOtp.setTextIsSelectable(false);
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty OTP (untrimmed) only shows a toast and sends
                                        // nothing.
                                        if (edtOtp.getText().toString().equalsIgnoreCase("")) {
                                            Toast.makeText(mActivity, "Please enter OTP first", Toast.LENGTH_SHORT).show();
                                        } else {
                                            HashMap<String, String> parse = new HashMap<String, String>();
                                            parse.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));

                                            Map<String, String> params1 = new HashMap<String, String>();
                                            params1.put("mobile", mobileNumber);
                                            params1.put("otp", edtOtp.getText().toString());
                                            params1.put("purpose", "");

                                            // Verification sends the same mobile number, the typed
                                            // OTP and an empty purpose.
                                            RetrofitClient.getInstance().getMyApi().verifyOTP(params1, parse)
                                                    .enqueue(new Callback<AdditionalAuthResponse>() {
                                                        @Override
                                                        public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
                                                            progressBar.dismiss();

                                                            // Success requires a body whose status code equals
                                                            // "S", ignoring case; any other reply shows the
                                                            // server's description, or the HTTP message when
                                                            // there is no body.
                                                            if (response.body() != null && response.body().getStatus_code().equalsIgnoreCase("S")) {
                                                                item.setParamMap(params);
                                                                BillPaymentAppResponse response1 = new BillPaymentAppResponse();

                                                                response1.setCustomParams(item.getCustomParams());
                                                                response1.setCustomerInfo(item.getCustomerInfo());
                                                                response1.setParamMap(params);
                                                                // "Amount" is always present here, because this
                                                                // branch runs only for billers that were given the
                                                                // Amount field; for example "200" becomes 200.0.
                                                                response1.setAmountToCharge(Double.parseDouble(params.get("Amount")));
                                                                BillerResponse billerResponse = new BillerResponse();

                                                                billerResponse.setAmount(params.get("Amount"));
                                                                response1.setBillerResponse(billerResponse);
                                                                // Stored in preferences as "0" just before the pay
                                                                // handler starts.
                                                                SettingPreferences.setValueInPref(mActivity, "Payment_type", "0");
                                                                InstantPayHandler instantPayHandler = new InstantPayHandler(mActivity, response1, EnumFactory.PRODUCT_FLOW.BILL_PAYMENT_ORDER);
                                                                instantPayHandler.execute();
                                                                // The dialog is dismissed only on success, so after
                                                                // a failed verification the user can retry in the
                                                                // same dialog.
                                                                dialog.dismiss();
                                                            } else {
                                                                MasterFragment.alertMessage(mActivity, "Sample Wallet", response.body() != null ? response.body().getStatus_desc() : response.message());
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                                                            progressBar.dismiss();
                                                            Log.d("dev:", t.getMessage());
                                                            Toast.makeText(mActivity, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                        }
                                    }
                                });
                                // Later only closes the dialog; no payment or further request is
                                // made.
                                btnLater.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            }

                            @Override
                            public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                                progressBar.dismiss();
                                Toast.makeText(mActivity, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }

    }

    /**
     * Confirming the low-balance alert opens the wallet screen in add-cash mode, going through
     * login first if needed.
     */
    DialogInterface.OnClickListener addCashListner = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            Bundle args = new Bundle();

            args.putString("type_of_wallet_mode", "add_cash");

            UIUtilities.openItzActivityBasedOnLoginStatus(mActivity, args);
        }
    };


    // Builds the BBPS bill fetch request XML
    private String createFetchRequest() {
        // The stored device id is what fills the MAC tag below.
        String macAddress = SettingPreferences.getValueFromPref(mActivity, "AndroidDeviceId", null);
        SettingPreferences.getValueFromPref(mActivity, "IP_ADDRESS", null);
        // The IP tag carries the current time in milliseconds narrowed to int, that is its low 32
        // bits.
        String finalIp = String.valueOf((int) System.currentTimeMillis());
        // The customer mobile comes from the stored user name, defaulting to an empty string; a
        // 12-character value keeps its last 10 characters.
        String mobile = SettingPreferences.getValueFromPref(mActivity, "userName", "");
        String mobileStr = mobile;
        if (mobile.length() == 12) {
            mobileStr = mobile.substring(2);
        }
        // Only the customer parameter names and values pass through escapeXml; the other inserted
        // values go into the XML as they are.
        String str = "<ns2:FetchRequest xmlns:ns2=\"http://bbps.rssoftware.co.in/schema\">"
                + "<origInst>IT01</origInst>"
                + "<customer mobile=\"" + mobileStr + "\"/>"
                + "<agent id=\"AGNETID\">"
                + "<Device>"
                + "<Tag name=\"INITIATING_CHANNEL\" value=\"B2C\"/>"
                + "<Tag name=\"IP\" value=\"" + finalIp + "\"/>"
                + "<Tag name=\"MAC\" value=\"" + macAddress + "\"/>"
                + "<Tag name=\"MOBILE\" value=\"" + mobileStr + "\"/>"
                + "<Tag name=\"GEOCODE\" value=\"19.1726,72.8556\"/>"
                + "</Device></agent>"
                + "<billDetails>"
                + "<Biller id=\"" + CommonUtil.getSelectedBBPSBillerId() + "\"/>"
                + "<CustomerParams>" + getCustomerParams() + "</CustomerParams>"
                + "</billDetails><riskScores><Score provider=\"IT01\" type=\"TXNRISK\" value=\"030\"/></riskScores></ns2:FetchRequest>";

        return str;
    }

    /**
     * Reads each input by its index id in list order, so the tags follow the form's field order.
     * Unlike doPayment, the values here are not trimmed.
     */
    private String getCustomerParams() {
        String str = "";
        for (int i = 0; i < customParamsArrayList.size(); i++) {
            EditText v = (EditText) verticalLayout.findViewById(i);
            String value = v.getText().toString();
            // A field named "Consumer No" holding A&B gives <Tag name="Consumer No"
            // value="A&amp;B"/>.
            str = str + "<Tag name=\"" + escapeXml(customParamsArrayList.get(i).getName()) + "\" value=\"" + escapeXml(value) + "\"/>";
        }
        return str;
    }

    // Escapes characters that would break an XML attribute value
    private String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // "&" must be replaced first; otherwise the "&" in later entities is escaped again,
        // turning "<" into "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private void openCalender(final EditText textView) {

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // Saved in the fields and passed to the dialog, so the picker opens on today.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        final String OLD_FORMAT = "dd-MM-yyyy";
                        String NEW_FORMAT = "yyyyMMdd";

                        // The picker's months start at 0, hence the +1. Day 5 of the third month
                        // gives "5-3-" plus the year, which is parsed as dd-MM-yyyy and formatted
                        // as the year followed by "0305".
                        String oldDateString = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        String newDateString;
                        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
                        // If the date fails to parse, the exception is swallowed and the field
                        // keeps its previous text.
                        try {
                            Date d = sdf.parse(oldDateString);
                            sdf.applyPattern(NEW_FORMAT);
                            newDateString = sdf.format(d);
                            textView.setText(newDateString);
                        } catch (Exception e) {
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void sendOTP() {

    }

    private void verifyOTP(String otp) {

    }


}
