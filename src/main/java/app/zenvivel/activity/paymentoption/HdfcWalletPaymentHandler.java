/*
 * Collects the wallet holder's name, email, mobile number and date of birth on the booking payment
 * screen. The fields are filled first from the activity, then from values saved by earlier
 * payments. checkPaymentDetail validates the fields. executePayment saves the contact details,
 * records a transaction for analytics and posts the payment request; the parsed response then
 * replaces the activity's remaining amount with the server's transaction amount. The date picker
 * listener keeps dateOfBirth, the label and the saved date parts in step, and getPaymentRequest
 * builds a payment request from stored configuration and activity amounts.
 */
package app.zenvivel.activity.paymentoption;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.HdfcWalletResponseObject;
import app.common.payment.request.HdfcWalletNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.CustomDatePicker;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.PaymentRequest;

import java.util.Calendar;

public class HdfcWalletPaymentHandler implements IPaymentHandler, ResponseParserListener<HdfcWalletResponseObject>
{
    private BookingPaymentOptionActivity activity;
    private EditText etUserName;
    private EditText etEmailId;
    private EditText etMobileNumber;
    /**
     * Stays null until a date is picked or all three saved date parts are found;
     * checkPaymentDetail refuses to proceed while it is null or empty.
     */
    private String dateOfBirth = null;
    private TextView tvDOB;

    //*****************************************On Init************************************************

    public HdfcWalletPaymentHandler(BookingPaymentOptionActivity activity)
    {
        this.activity = activity;
        initializeUIElement();
        activity.getApplicationContext();
        final Thread thread = new Thread()
        {

            @Override
            public void run()
            {

            }
        };
        thread.start();
    }

    private void initializeUIElement()
    {
        etUserName = (EditText) activity.findViewById(R.id.etName);
        etEmailId = (EditText) activity.findViewById(R.id.etEmailId);
        etMobileNumber = (EditText) activity.findViewById(R.id.etMobileNumber);
        // Activity values are set first so that any non-empty saved preference below replaces
        // them; an empty saved value leaves the activity value in place.
        etMobileNumber.setText(activity.mobileNumber);
        etEmailId.setText(activity.emailId);
        etUserName.setText(activity.userName);
        tvDOB = (TextView) activity.findViewById(R.id.tvSelectDOB);
        tvDOB.setOnClickListener(selectDateOfBirth);
        activity.visiblePaySecurlyButton();
        //************************************ fetch user previously saved detail *****************************************
        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_EMAIL, null)))
        {
            etEmailId.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_EMAIL, null));
        }

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_NAME, null)))
        {
            etUserName.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_NAME, null));
        }

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_MOBILE, null)))
        {
            etMobileNumber.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_MOBILE, null));
        }

        // The saved date is shown only when day, month and year are all non-empty, so a partly
        // saved date leaves both the label and dateOfBirth untouched.
        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_DATE, null)) && !StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_MONTH, null)) &&
                !StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_YEAR, null)))
        {
            String hdfcDate = PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_DATE, null) + " / ";
            hdfcDate += PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_MONTH, null) + " / ";
            hdfcDate += PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_YEAR, null);
            tvDOB.setText(hdfcDate);
            // Built as year, month and day with no padding, matching onDateSet; for example year
            // 1990, month 3 and day 5 give 199035.
            dateOfBirth = PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_YEAR, null) + PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_MONTH, null) + PreferenceManagerHelper.getString(activity, PreferenceKey.HDFC_WALLET_DATE, null);
        }

    }


    //***********************************Payment*************************************************************************//

    @Override
    public void executePayment()
    {
        executeRequest();
    }

    /**
     * Contact details are saved before the request so they prefill next time even if the call
     * fails; the date of birth is saved separately when it is picked.
     */
    public void executeRequest()
    {
        saveHdfcDetail();
        // A remaining amount or discount that cannot be parsed is tracked as 0.
        EnhancedEcommerce.trackTransaction(activity, CommonUtil.parseDouble(activity.remainingAmount, 0), CommonUtil.parseDouble(activity.discount, 0), activity.appliedCouponCode, "HDFC Wallet", "PayZapp");
        HttpRequestTask requestTask = new HttpRequestTask(HttpLinks.LINK.HDFC_WALLET, this.activity, this, "");
        // Payment mode and sub type come from the key value store, so changing them there changes
        // what is sent here and in getPaymentRequest.
        requestTask.setNameValuePairListFromNetworkRequestObject(new HdfcWalletNetworkRequestObject(KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.HDFC_WALLET_PAYMENT_MODE), this.activity.remainingAmount, KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.HDFC_WALLET_SUB_TYPE), this.activity.addCommonParametersToHttpRequestTask()));
        requestTask.startMyTask();
    }

    @Override
    public PaymentRequest getPaymentRequest()
    {
        PaymentRequest request = new PaymentRequest();
        request.setPaymentSubType(KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.HDFC_WALLET_SUB_TYPE));
        request.setPaymentMode(KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.HDFC_WALLET_PAYMENT_MODE));
        request.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0));
        // Falls back to an empty reference id when no itinerary key is saved.
        request.setReferenceId(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        // A deposit amount is attached only when it is above 1.0; for example, 0.5 or 1.0 sends no
        // deposit.
        if (activity.partialDepositAmount > 1.0)
        {
            request.setDepositAmount(activity.partialDepositAmount);

        }
        return request;
    }

    @Override
    public void reloadPaymentInformation()
    {

    }

    /**
     * Checks run in order and stop at the first failure, showing one snackbar: name, then email
     * format, then a mobile number of at least ten characters, then the picked date.
     */
    @Override
    public boolean checkPaymentDetail()
    {
        if (StringUtil.isNullOrEmpty(etUserName.getText().toString()))
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.enter_name));
            return false;
        }
        if (StringUtil.isNullOrEmpty(etEmailId.getText().toString()) || !Util.isEmailValid(etEmailId.getText().toString()))
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.enter_valid_email));
            return false;
        }
        // Only length is checked, so any 10 or more characters pass.
        if (StringUtil.isNullOrEmpty(etMobileNumber.getText().toString()) || etMobileNumber.getText().toString().length() < 10)
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.enter_valid_mobile));
            return false;
        }
        if (StringUtil.isNullOrEmpty(dateOfBirth))
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.valid_dob));
            return false;
        }
        return true;
    }


    /**
     * A response is used only when it has a non-empty transaction amount; otherwise a generic
     * error is shown and the activity's amount is kept.
     */
    @Override
    public void onEndParsingResponse(HdfcWalletResponseObject response)
    {
        if (response != null && !StringUtil.isNullOrEmpty(response.getTxnAmount()))
        {
            this.hdfcWalletResponseObject = response;
            // Overwrites the amount the activity will charge with the server's transaction amount,
            // so later reads of remainingAmount see the server value.
            this.activity.remainingAmount = response.getTxnAmount();
            openHdfcWalletActivity();
        }
        else
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.something_went_wrong));
        }
    }

    private void openHdfcWalletActivity()
    {
    }

    private void saveHdfcDetail()
    {
        PreferenceManagerHelper.putString(this.activity, PreferenceKey.HDFC_WALLET_MOBILE, etMobileNumber.getText().toString());
        PreferenceManagerHelper.putString(this.activity, PreferenceKey.HDFC_WALLET_EMAIL, etEmailId.getText().toString());
        PreferenceManagerHelper.putString(this.activity, PreferenceKey.HDFC_WALLET_NAME, etUserName.getText().toString());
    }

    @Override
    public void savePaymentInformation()
    {

    }

    @Override
    public void showInitialUI()
    {

    }


    //*************************************** Birth Date Selection******************************************************************************//
    private View.OnClickListener selectDateOfBirth = new View.OnClickListener()
    {

        // Opens the picker on today's date with today as the latest selectable day, so a future
        // birth date cannot be chosen.
        @Override
        public void onClick(View v)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            CustomDatePicker datePicker = new CustomDatePicker(activity, onDateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));
            datePicker.setMaxDate(System.currentTimeMillis());

            datePicker.setCustomTitle(UIUtilities
                    .setCustomDialogTitle(activity, activity.getString(R.string.set_birth_date)));
            UIUtilities.showDialogWithGreenDivider(activity, datePicker);
        }

    };

    /**
     * Holds the last usable payment response; it is set only in onEndParsingResponse.
     */
    private HdfcWalletResponseObject hdfcWalletResponseObject;

    CustomDatePicker.OnDateSetListener onDateSetListener = new CustomDatePicker.OnDateSetListener()
    {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            // The picker month is zero based, so one is added; picker month 2 with day 5 and year
            // 1990 yields dateOfBirth 199035 and the label 5 / 3 / 1990.
            dateOfBirth = "" + year + (month + 1) + "" + day;
            tvDOB.setText(day + " / " + (month + 1) + " / " + year);
            // Each part is saved separately so initializeUIElement can rebuild both the label and
            // dateOfBirth next time.
            PreferenceManagerHelper.putString(activity, PreferenceKey.HDFC_WALLET_DATE, "" + day);
            PreferenceManagerHelper.putString(activity, PreferenceKey.HDFC_WALLET_MONTH, "" + (month + 1));
            PreferenceManagerHelper.putString(activity, PreferenceKey.HDFC_WALLET_YEAR, "" + year);
        }
    };


}
