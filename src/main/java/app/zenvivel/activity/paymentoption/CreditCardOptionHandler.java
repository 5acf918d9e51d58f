package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.PaymentDetailsInformation;
import app.common.payment.request.CardOptionPaymentNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.user.additional.UserInformation;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.CreditCardOptionBinding;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.WelcomeActivity;
import com.pelvevan.uapi.payment.CardType;
import com.pelvevan.uapi.payment.ExpressCheckoutCardDetail;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;
import com.pelvevan.uapi.payment.configurations.CardDetail;

import java.util.Calendar;

/**
 * Payment handler implementation to handle the credit card payment
 */
public class CreditCardOptionHandler implements ResponseParserListener<BookingPaymentResponse>, IPaymentHandler {
    /**
     * Temporary error edit-text which holds the edit-text(where user did some mistake)
     */
    private EditText etError = null;
    /**
     * Reference for activity(BookingPaymentOptionActivity) for using the common resources(like context)
     */
    private BookingPaymentOptionActivity activity;
    /**
     * Binding instance of credit card option layout. It will be used to access the views with small optimized way
     */
    private CreditCardOptionBinding binding;
    /**
     * Local reference for CreditCardInformation
     */
    private PaymentDetailsInformation.CreditCardInformation ccInfo;
    /**
     * Card details kept in memory while the user is on another payment option
     */
    private String savedCardJson = "";
    public String cardNumber;
    /**
     * Indicates the card details user is selected from saved card list or entered by user manually
     */
    public boolean isSavedCreditCard = false;
    /**
     * Saved card selected by the user
     */
    public ExpressCheckoutCardDetail expressCheckoutCardDetail;


    /**
     * Constructor
     *
     * @param activity Activity(This is {@link BookingPaymentOptionActivity}) reference for some common resources(like context)
     */
    public CreditCardOptionHandler(BookingPaymentOptionActivity activity) {
        this.activity = activity;
        this.binding = activity.binding.layoutCreditCartOption;
        initializeUIElements();
        ccInfo = new PaymentDetailsInformation.CreditCardInformation();
        activity.saveCardRequestHandler.iPaymentHandler = this;
    }

    /**
     * Initializing the views like defining the click listener and filter.
     */
    public void initializeUIElements() {
        binding.tvCDCardExpiryYear.setOnClickListener(openExpiryYearDialog);
        binding.tvCDCardExpiryMonth.setOnClickListener(openExpiryMonthDialog);
        binding.etCDCardCardNo.addTextChangedListener(new DetectCardType(binding.etCDCardCardNo, binding.icCardLogo));
        binding.etCDCardCardNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCardNoMaxLengthFromGtm(19))});
        binding.etCDCardCVV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCvvMaxLengthFromGtm(4))});
        if (UIUtilities.getUserInformationByLoginStatus(activity) != null &&
                KeyValueDatabase.isSaveCardEnable(activity)) {
            if (CountryWiseFeatureController.isFeatureEnabled(activity.getResources().getInteger(R.integer.saved_cards), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))) {
                binding.llChooseSavedCard.setVisibility(View.VISIBLE);
                binding.llSaveCard.setVisibility(View.VISIBLE);
            }
        }

        if (UIUtilities.getUserInformationByLoginStatus(activity) == null) {
            // user is not logged in and has applied the welcome coupon
            if (activity.isCouponApplied && "WELCOME".equals(activity.appliedCouponCode)) {
                //  Save card  and Pick Saved Card should not be displayed
                binding.llChooseSavedCard.setVisibility(View.GONE);
                binding.llSaveCard.setVisibility(View.GONE);
            }
        }
        binding.llChooseSavedCard.setOnClickListener(pickSavedCard);
        binding.llCardLayout.setVisibility(View.VISIBLE);
        setUIElementEmpty();
    }

    /**
     * Passing the saved card detail  to fill the detail in the corresponding views
     *
     * @param expressCheckoutCardDetailParam saved card detail which is selected by user
     */
    public void setSavedCardDetail(ExpressCheckoutCardDetail expressCheckoutCardDetailParam) {
        setIsSavedCreditCard(true);
        this.expressCheckoutCardDetail = expressCheckoutCardDetailParam;
        binding.llSaveCard.setVisibility(View.GONE);
        activity.visiblePaySecurlyButton();
        binding.etCDCardNameOfCardHoler.setEnabled(false);
        binding.etCDCardCardNo.setEnabled(false);
        binding.tvCDCardExpiryYear.setEnabled(false);
        binding.tvCDCardExpiryMonth.setEnabled(false);
        binding.etCDCardCardNo.setText(expressCheckoutCardDetail.getNumber().toString());
        binding.icCardLogo.setImageResource(UIUtilities.getCardImageFromCardtype(activity, expressCheckoutCardDetail.getCardType()));
        binding.tvCDCardExpiryMonth.setText((expressCheckoutCardDetail.getMonth().length() == 1 ? "0" : "") + expressCheckoutCardDetail.getMonth());
        binding.tvCDCardExpiryYear.setText(expressCheckoutCardDetail.getYear());
        binding.etCDCardNameOfCardHoler.setText(expressCheckoutCardDetail.getHolderName());
        binding.etCDCardCVV.setText("");
        binding.etCDCardCVV.setFocusable(true);
        binding.etCDCardCVV.requestFocus();
        PaymentConfigurationResponse paymentConfigurationResponse = activity.paymentConfigurationResponse;
        activity.setPaymentSubType(paymentConfigurationResponse.getPaymentSubTypeId(expressCheckoutCardDetailParam.getCardType()), paymentConfigurationResponse.getMediumTypeByCardType(expressCheckoutCardDetailParam.getCardType()).getCode());
        PreferenceManagerHelper.putBoolean(activity, PreferenceKey.SAVED_CARD_DETAIL, true);
    }

    /**
     * @return key under which the CVV of the saved card is sent
     */
    public String getSaveCardInfoDynamicKey() {
        return "CC_cvv" + expressCheckoutCardDetail.getKey();
    }

    /**
     * Method for submitting the payment request to server for a saved card or a card entered by the user.
     */
    private void executeRequest() {
        String mediumType = "";
        try {
            activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number)+" ("+activity.bookingRequestId+")");
            HttpRequestTask task = new HttpRequestTask(HttpLinks.LINK.PAYMENT, activity, this, "");
            if (isSavedCreditCard) {
                StringBuilder dynamicKey = new StringBuilder();
                dynamicKey.append(PreferenceManagerHelper.getString(activity, PreferenceKey.VIA_USER_ID, ""))
                        .append("~")
                        .append(expressCheckoutCardDetail.getNumber())//cardNumber
                        .append("~")
                        .append(expressCheckoutCardDetail.getMediumSubType());//subMedium
                mediumType = expressCheckoutCardDetail.getMediumType().name();
                EnhancedEcommerce.trackTransaction(activity, CommonUtil.parseDouble(activity.remainingAmount, 0), CommonUtil.parseDouble(activity.discount, 0), activity.appliedCouponCode, "Saved Credit/Debit_Card", mediumType);
            } else {
                final SubMedium subMedium = getCardNumber();
                mediumType = subMedium.getCode();
                EnhancedEcommerce.trackTransaction(activity, CommonUtil.parseDouble(activity.remainingAmount, 0), CommonUtil.parseDouble(activity.discount, 0), activity.appliedCouponCode, "Credit Card/Debit Card", mediumType);
            }
            if (isSavedCreditCard) {
                task.setNameValuePairListFromNetworkRequestObject(new CardOptionPaymentNetworkRequestObject(
                        "CC", expressCheckoutCardDetail.getMediumSubType().toString(), mediumType, expressCheckoutCardDetail.getKey(), getSaveCardInfoDynamicKey(),
                        binding.etCDCardCVV.getText().toString(), activity.addCommonParametersToHttpRequestTask()));
            } else {
                final SubMedium subMedium = activity.getCardType(ccInfo.getCardNumber());

                task.setNameValuePairListFromNetworkRequestObject(new CardOptionPaymentNetworkRequestObject(
                        "CC",
                        subMedium.getId(), subMedium.getType(), ccInfo.getCardNumber().substring(0, 4), ccInfo.getCardNumber(),
                        ccInfo.getCardExpiryMonth(),
                        ccInfo.getCardExpiryYear(), ccInfo.getCardHolderName(), ccInfo.getCvvNumber(), ccInfo.isSaveccInfoCheck(),
                        ccInfo.getCardType(),
                        activity.addCommonParametersToHttpRequestTask()));
                if (ccInfo.isSaveccInfoCheck()) {
                    UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
                    if (userInformation != null) {
                        userInformation.setExpressCheckoutCardDetails(null);
                        UIUtilities.setUserInfoObject(activity, userInformation);
                    }
                }
            }
            task.startMyTask();
        } catch (Exception e) {
        }
    }

    /**
     * Overridden method of {@link ResponseParserListener ResponseParserListener} called when {@link BookingPaymentResponse} parser event finished.
     *
     * @param parsedObject Instance of parsed object ({@link BookingPaymentResponse })
     */
    @Override
    public void onEndParsingResponse(BookingPaymentResponse parsedObject) {
        activity.startWebViewPaymentActivity(parsedObject);
    }

    /**
     * Method called when user selects the year from "ExpireDate" class popup and
     * this will update the text of expiry year view
     *
     * @param year which user has been selected
     */
    public void setCDExpiryYear(int year) {
        binding.tvCDCardExpiryYear.setText("" + year);
        ccInfo.setCardExpiryYear(year);
    }

    /**
     * It sets the month text into the expiry month text-view while select.
     *
     * @param month - represents the month int value
     * @param text  - representing the month into the text.
     */
    public void setCDExpiryMonth(int month, String text) {
        binding.tvCDCardExpiryMonth.setText(text);
        ccInfo.setCardExpiryMonth(month);
    }

    /*
     * Method to get the CVV Information from the Saved Card section
     *  true - user has entered valid format of CVV otherwise
     * false - user hasn't enter the valid CVV.
     */
    private boolean getSavedCardCVV() {
        String cvv = binding.etCDCardCVV.getText().toString();
        if (StringUtil.isNullOrEmpty(cvv) || cvv.length() < getCvvMinLengthFromGtm(3)) {
            etError = binding.etCDCardCVV;
            UIUtilities.showSnackBar(activity, R.string.valid_cvv);
            return false;
        }
        return true;
    }

    private void getCbSaveCard() {
        if (binding.cbSaveCard != null && binding.cbSaveCard.isChecked() && binding.llSaveCard.getVisibility() == View.VISIBLE &&
                CountryWiseFeatureController.isFeatureEnabled(activity.getResources().getInteger(R.integer.saved_cards), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))) {
            ccInfo.setSaveccInfoCheck(true);
        } else {
            ccInfo.setSaveccInfoCheck(false);
        }
    }

    /**
     * Method to get the card number information from the card No edit text
     * Returns the sub medium of the card if the user has entered a valid card number,
     * otherwise null.
     */
    private SubMedium getCardNumber() {
        cardNumber = binding.etCDCardCardNo.getText().toString();
        ccInfo.setCardNumber(cardNumber);
        if (StringUtil.isNullOrEmpty(ccInfo.getCardNumber()) || ccInfo.getCardNumber().length() < 10 || !activity.checkByLuhn(ccInfo.getCardNumber())) {
            etError = binding.etCDCardCardNo;
            UIUtilities.showSnackBar(activity, R.string.valid_card);
            return null;
        } else {
            CardType cardType = activity.getCardTypeByCardNumber(ccInfo.getCardNumber());
            SubMedium subMedium = activity.paymentConfigurationResponse.getPaymentSubTypeId(cardType);
            activity.setPaymentSubType(subMedium, subMedium.getType());
            return subMedium;
        }
    }

    private boolean getCvvNumber() {
        if (activity.getCardTypeByCardNumber(ccInfo.getCardNumber()) == CardType.MAESTRO) {
            return true;
        }
        String cvv = binding.etCDCardCVV.getText().toString();
        ccInfo.setCvvNumber(cvv);
        if (StringUtil.isNullOrEmpty(ccInfo.getCvvNumber()) || ccInfo.getCvvNumber().length() < getCvvMinLengthFromGtm(3)) {
            etError = binding.etCDCardCVV;
            UIUtilities.showSnackBar(activity, R.string.valid_cvv);
            return false;
        } else {
            return true;
        }
    }

    private int getCvvMinLengthFromGtm(int defaultValue) {
        String minCvvLength = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.MIN_CVV);
        return StringUtil.parseInt(minCvvLength, defaultValue);
    }

    private int getCvvMaxLengthFromGtm(int defaultValue) {
        String minCvvLength = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.MAX_CVV);
        return StringUtil.parseInt(minCvvLength, defaultValue);
    }

    private int getCardNoMinLengthFromGtm(int defaultValue) {
        String minCvvLength = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.MIN_CARD_NO);
        return StringUtil.parseInt(minCvvLength, defaultValue);
    }

    private int getCardNoMaxLengthFromGtm(int defaultValue) {
        String minCvvLength = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.MAX_CARD_NO);
        return StringUtil.parseInt(minCvvLength, defaultValue);
    }

    /**
     * It returns true if the user has entered the card holder name into the credit card page, otherwise false.
     */
    private boolean getCardHolderName() {
        ccInfo.setCardHolderName(binding.etCDCardNameOfCardHoler.getText().toString());
        if (StringUtil.isNullOrEmpty(ccInfo.getCardHolderName())) {
            etError = binding.etCDCardNameOfCardHoler;
            UIUtilities.showSnackBar(activity, R.string.enter_name);
            return false;
        }
        return true;
    }

    /**
     * Checks the card number, name of card holder and the CVV number.
     */
    private boolean checkCardDetail() {
        if (getCardNumber() == null || !getCardHolderName() || !getCvvNumber()) {
            return false;
        }
        if (isRupayCard()) {
            UIUtilities.showConfirmationAlert(activity, R.string.error, R.string.rupay_error, R.string.dialog_button_Ok, null);
            return false;
        }
        setExpiryDate();
        if (!checkExpiryDate()) {
            return false;
        }
        getCbSaveCard();
        return true;
    }

    /**
     * Checking with date which user has been entered into the expiry month and year edit-text
     * If the month and date is valid then it returns true otherwise false.
     */
    private boolean checkExpiryDate() {
        if (activity.getCardTypeByCardNumber(ccInfo.getCardNumber()) == CardType.MAESTRO) {
            return true;
        }
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (ccInfo.getCardExpiryMonth() == 0 || ccInfo.getCardExpiryYear() < currentYear ||
                (ccInfo.getCardExpiryYear() == currentYear && ccInfo.getCardExpiryMonth() < Calendar.getInstance().get(Calendar.MONTH) + 1)) {
            etError = null;
            UIUtilities.showSnackBar(activity, R.string.enter_expiry);
            return false;
        }
        return true;
    }

    private boolean isRupayCard() {
        return Boolean.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.RUPAY_ERROR_STATUS)) &&
                activity.getCardTypeByCardNumber(ccInfo.getCardNumber()) == CardType.RUPAY;
    }

    /**
     * Setting the month and year into the credit card information object.
     */
    private void setExpiryDate() {
        String expiryMonth = binding.tvCDCardExpiryMonth.getText().toString();
        if (!StringUtil.isNullOrEmpty(expiryMonth) && expiryMonth.length() > 2) {
            ccInfo.setCardExpiryMonth(CommonUtil.parseInt(expiryMonth.substring(0, 2)));
        }
        String expiryYear = binding.tvCDCardExpiryYear.getText().toString();
        if (!StringUtil.isNullOrEmpty(expiryYear)) {
            ccInfo.setCardExpiryYear(CommonUtil.parseInt(expiryYear));
        }
    }

    // *************************************************** *************************************************** *************************************************** ***************************************************
    // ************************************************************* LISTENER METHOD DECLARATION AND IMPLEMENTATION *************************************************************
    // *************************************************** *************************************************** *************************************************** ***************************************************

    /**
     * Listener which resets all the payment options.
     */
    View.OnClickListener pay = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.resetAllPaymentOptions();
        }
    };

    /**
     * This listener is associated with the Expire year view and if it is selected then
     * listener will open the expiry year selection dialog.
     */
    View.OnClickListener openExpiryYearDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UIUtilities.hideKeyboard(activity, binding.etCDCardCardNo);
            ExpireDate expireDate = new ExpireDate(activity, CreditCardOptionHandler.this);
            expireDate.getExpiryYear();
            if (StringUtil.isNullOrEmpty(binding.tvCDCardExpiryMonth.getText().toString()))
                expireDate.getExpiryMonth();
        }
    };

    /**
     * Listener used to open the dialog for selecting the expiry month for the credit card.
     */
    View.OnClickListener openExpiryMonthDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UIUtilities.hideKeyboard(activity, binding.etCDCardCardNo);
            ExpireDate expireDate = new ExpireDate(activity, CreditCardOptionHandler.this);
            if (StringUtil.isNullOrEmpty(binding.tvCDCardExpiryYear.getText().toString()))
                expireDate.getExpiryYear();
            expireDate.getExpiryMonth();
        }
    };

    /**
     * Click listener for the dialog which indicates the current user's error.
     * Request the focus for corresponding edit-text
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (etError != null)
                etError.requestFocus();
        }
    };
    View.OnClickListener pickSavedCard = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (UIUtilities.isEbixUserLoggedIn(activity) && UIUtilities.getUserInformationByLoginStatus(activity) != null && KeyValueDatabase.isSaveCardEnable(activity)) {
                activity.saveCardRequestHandler.executeCardRequest(false);
            } else {
                UIUtilities.showConfirmationAlert(activity, "", activity.getString(R.string.sing_in_to_use_saved_card), activity.getString(R.string.login_button), savedCardSignInOnClickListener, true);
            }

        }
    };
    DialogInterface.OnClickListener savedCardSignInOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent loginOrSingupActivity = new Intent(activity, WelcomeActivity.class);
            activity.startActivity(loginOrSingupActivity);
        }
    };

    // *************************************************** *************************************************** *************************************************** ***************************************************
    // ********************************************************** IMPLEMENTATION OF IPaymentHandler INTERFACE *******************************************************************
    //****************************************************** *************************************************** *************************************************** ***************************************************

    /**
     * Over-riden method of {@link IPaymentHandler}, called when user makes click action for payment.
     * Initiates the payment process for the selected option.
     */
    @Override
    public void executePayment() {
        executeRequest();
    }

    /**
     * Called when user selects some other option from the options
     * For preserving the data, this method keeps the data in memory
     */
    @Override
    public void savePaymentInformation() {
        if (ccInfo == null)
            return;
        savedCardJson = ccInfo.getJSON();
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();
        CardDetail paymentDetail;

        if (isSavedCreditCard) {
            paymentRequest.setPaymentSubType(expressCheckoutCardDetail.
                    getMediumSubType().toString());
            paymentRequest.setPaymentMode(expressCheckoutCardDetail.getMediumType().name());

            paymentDetail = new CardDetail();
            paymentDetail.cvv = binding.etCDCardCVV.getText().toString();
            paymentDetail.savedCardKey = expressCheckoutCardDetail.getKey();

        } else {

            SubMedium subMedium = activity.getCardType(ccInfo.getCardNumber());
            paymentRequest.setPaymentSubType(subMedium.getId() + "");
            paymentRequest.setPaymentMode(subMedium.getType());

            paymentDetail = new CardDetail(ccInfo.getCardNumber(), ccInfo.getCardHolderName(),
                    ccInfo.getCardExpiryMonth(), ccInfo.getCardExpiryYear(),
                    ccInfo.getCvvNumber(), ccInfo.isSaveccInfoCheck(), null);
        }
        paymentRequest.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0));
        paymentRequest.setReferenceId(PreferenceManagerHelper.getString(activity,
                PreferenceKey.ITIN_KEY, ""));

        paymentRequest.setPaymentDetail(paymentDetail);

        activity.mediumWisePaymentRequest(paymentRequest, paymentDetail);

        return paymentRequest;
    }

    /**
     * Called when user returns from some of the next screen to this payment option screen.
     * Read the data kept in memory and populate it into the view.
     */
    @Override
    public void reloadPaymentInformation() {
        try {
            String jsonData = savedCardJson;
            PaymentDetailsInformation.CreditCardInformation savedInfo = Util.parseGson(jsonData, PaymentDetailsInformation.CreditCardInformation.class);
            if (savedInfo == null)
                return;
            ccInfo = savedInfo;
            savedCardJson = "";
            PreferenceManagerHelper.putString(activity, PreferenceKey.CREDIT_CARD, "");
            binding.etCDCardCVV.setText(ccInfo.getCvvNumber());
            binding.etCDCardCardNo.setText(ccInfo.getCardNumber());
            binding.etCDCardNameOfCardHoler.setText(ccInfo.getCardHolderName());
            binding.tvCDCardExpiryYear.setText(ccInfo.getCardExpiryYear() + "");
            binding.tvCDCardExpiryMonth.setText(ccInfo.getCardExpiryMonth() + "");
        } catch (Exception e) {
        }
    }

    /**
     * Called when user presses "SECURELY ,PAY" button.
     * For each payment method its own validation required.
     * This method checks for the validation of the data and returns the result.
     */
    @Override
    public boolean checkPaymentDetail() {
        if (isSavedCreditCard) {
            return getSavedCardCVV();
        }
        return checkCardDetail();

    }

    private void setUIElementEmpty() {
        binding.etCDCardNameOfCardHoler.setEnabled(true);
        binding.etCDCardCardNo.setEnabled(true);
        binding.tvCDCardExpiryYear.setEnabled(true);
        binding.tvCDCardExpiryMonth.setEnabled(true);
        if (PreferenceManagerHelper.getBoolean(activity, PreferenceKey.SAVED_CARD_DETAIL, true)) {
            binding.etCDCardNameOfCardHoler.setText("");
            binding.etCDCardCardNo.setText("");
            binding.tvCDCardExpiryYear.setText("");
            binding.tvCDCardExpiryMonth.setText("");
            binding.etCDCardCVV.setText("");
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.SAVED_CARD_DETAIL, false);
        }
    }

    @Override
    public void showInitialUI() {

    }

    public void setIsSavedCreditCard(boolean isSavedCreditCard) {
        this.isSavedCreditCard = isSavedCreditCard;
    }
}
