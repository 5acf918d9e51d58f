/*
 * Runs the EMI card-payment section of the booking payment screen. The constructor takes the
 * activity's EMI layout binding and the EMI bank list from the payment configuration, adds a
 * placeholder row and wires the spinners and the card-type watcher. Choosing a bank fires a
 * PaymentSubMediumRequest. addBankList then fills a second spinner with that bank's plans, and
 * choosing a plan records its duration and shows a dialog of the computed charges.
 * checkPaymentDetail validates the bank, plan, card fields and expiry in that order.
 * executePayment or getPaymentRequest then build the payment from the shared emioptions, and the
 * payment response goes to the activity's web-view step.
 */
package app.zenvivel.activity.paymentoption;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.PaymentDetailsInformation;
import app.common.payment.PaymentSubType;
import app.common.payment.request.EMIPaymentNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.EmiInstallmentsDetailsBinding;
import app.via.library.databinding.EmiOptionBinding;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.EMIData;
import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;
import com.pelvevan.uapi.payment.configurations.EmiDetail;

import java.util.Calendar;
import java.util.List;

public class EMIPaymentOptionHandler implements ResponseParserListener<BookingPaymentResponse>, IPaymentHandler {

    SubMedium subMedium;
    View.OnClickListener displayBankList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Only resets every payment option on the activity.
     */
    View.OnClickListener pay = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.resetAllPaymentOptions();
        }
    };
    /**
     * Asks an ExpireDate helper for the year. If the month field is still empty, it asks for the
     * month as well, so one tap can fill both.
     */
    View.OnClickListener openExpiryYearDialog = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ExpireDate expireDate = new ExpireDate(activity, EMIPaymentOptionHandler.this);
            expireDate.getExpiryYear();
            if (StringUtil.isNullOrEmpty(binding.etEMIExpiryMonth.getText().toString())) {
                expireDate.getExpiryMonth();
            }
        }
    };
    /**
     * The mirror of the year listener: it asks for the year first only when that field is empty,
     * then always asks for the month.
     */
    View.OnClickListener openExpiryMonthDialog = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ExpireDate viewHolder = new ExpireDate(activity, EMIPaymentOptionHandler.this);

            if (StringUtil.isNullOrEmpty(binding.etEMIExpiryYear.getText().toString())) {
                viewHolder.getExpiryYear();
            }

            viewHolder.getExpiryMonth();
        }
    };
    private BookingPaymentOptionActivity activity;
    private EmiOptionBinding             binding;
    private List<SubMedium>              emiSubMediumList;
    /**
     * Holds the card details and the chosen duration. The validators write into it, and
     * executeRequest and getPaymentRequest read from it. setOldEMIStatus and
     * reloadPaymentInformation replace it as a whole.
     */
    private PaymentDetailsInformation.EMIOptions emioptions = null;
    /**
     * EMI card details kept in memory while the user is on another screen
     */
    private String savedEmiJson = "";
    private EMIData      selectedEmiData;
    /**
     * The field to refocus when the error dialog's OK is pressed. It is null when the error is not
     * tied to one text field, such as bank, plan or expiry.
     */
    private EditText     etError              = null;
    private SubMedium    selectedSubMedium    = null;
    private boolean      isOldBankFound       = false;
    private TextView     tvEmiDuration;
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (etError != null) {
                etError.requestFocus();
            }
        }
    };
    private EmiSubOptionSpinnerAdapter emiDialogAdapter;
    /**
     * A change of bank hides and clears the plan spinner first, so plans shown for the previous
     * bank do not stay on screen while the new bank's plans are fetched.
     */
    private AdapterView.OnItemSelectedListener onSpinnerItemSelectedListener =
            new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    binding.emiSubOptionsSpinner.setVisibility(View.GONE);
                    binding.emiSubOptionsSpinner.setAdapter(null);

                    SubMedium selectedSubMedium = ((SubMedium) parent.getItemAtPosition(position));
                    // Id -1 is the "select bank" placeholder from initializeUIElements. Choosing
                    // it clears the bank, so getBank fails with the select-bank message.
                    if (selectedSubMedium.getId() != -1) {
                        EMIPaymentOptionHandler.this.selectedSubMedium = selectedSubMedium;
                        new PaymentSubMediumRequest(activity, EMIPaymentOptionHandler.this,
                                EMIPaymentOptionHandler.this.selectedSubMedium).executeRequest();
                    } else {
                        EMIPaymentOptionHandler.this.selectedSubMedium = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            };
    private AdapterView.OnItemSelectedListener sumOptionItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            EMIData selectedEMIData = (EMIData) parent.getItemAtPosition(position);

            if (selectedEMIData.getId() != -1) {
                // When countryBit is 1, the plan's tenure is stored as the duration; otherwise the
                // plan's id is stored. In both cases getEMIDuration treats 0 as no plan chosen.
                if (((B2CIndiaApp) activity.getApplicationContext()).countryBit == 1) {
                    emioptions.setEmiDurations(selectedEMIData.getTenure());
                } else {
                    emioptions.setEmiDurations(selectedEMIData.getId());
                }
                selectedEmiData = selectedEMIData;
                // Each plan's sub medium was set by addBankList to the bank chosen when the plans
                // arrived.
                activity.setPaymentSubType(selectedEMIData.getSubMedium(),
                        selectedEMIData.getSubMedium().getType());
                showEMICharges(selectedEMIData);
            } else {
                // The id -1 placeholder row inserted by showBankListDialog clears the plan, so
                // getBank reports that no EMI option is chosen.
                selectedEmiData = null;
            }
        }

        @Override public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * The activity's binding and paymentConfigurationResponse must already be set, because they
     * are read here before any user input.
     */
    public EMIPaymentOptionHandler(BookingPaymentOptionActivity activity) {
        this.activity = activity;
        this.binding = activity.binding.layoutEmiOption;

        this.emioptions = new PaymentDetailsInformation.EMIOptions();
        this.emiSubMediumList = activity.paymentConfigurationResponse.getEmi();
        initializeUIElements();
    }

    /**
     * Restores EMI options from the key-value store, but only when a saved payment sub type
     * exists. It replaces emioptions with the stored object and attaches that sub type to it.
     */
    private void setOldEMIStatus() {

        PaymentSubType type = KeyValueDatabase.getObject(PaymentSubType.class, activity, GKeyValueDatabase.KEY.EMI_PAYMENT_SUB_TYPE);

        if (type != null) {
            emioptions = KeyValueDatabase.getObject(PaymentDetailsInformation.EMIOptions.class, activity, GKeyValueDatabase.KEY.EMI_OPTIONS);
            emioptions.setPaymentBankSubType(type);
            isOldBankFound = true;
        }

    }

    /**
     * Index 0 of the bank list gets a placeholder with id -1, so the spinner's first selection
     * means no bank is chosen. Each call inserts another placeholder into the same list.
     */
    public void initializeUIElements() {
        binding.etEMICVV.setText("");
        binding.etEMIExpiryYear.setOnClickListener(openExpiryYearDialog);
        binding.etEMIExpiryMonth.setOnClickListener(openExpiryMonthDialog);
        emiSubMediumList.add(0,
                new SubMedium(activity.getString(R.string.select_bank), -1, false, "NOT"));
        EmiBankSpinnerAdapter emiBankSpinnerAdapter = new EmiBankSpinnerAdapter(
                activity.getApplicationContext(),
                R.layout.bank_spinner_item,emiSubMediumList);
        binding.emiBankSpinner.setAdapter(emiBankSpinnerAdapter);

        binding.emiBankSpinner.setOnItemSelectedListener(onSpinnerItemSelectedListener);
        binding.etEMICardNo.addTextChangedListener(new DetectCardType(binding.etEMICardNo, binding.emiIcCardLogo));
    }



    /**
     * Uses the amortisation formula EMI = P·r·(1+r)^n / ((1+r)^n − 1), where r is the annual rate
     * divided by 1200 and n is the tenure in months. For example, P = 12000 at 12% over 12 months
     * gives r = 0.01, (1.01)^12 ≈ 1.1268, EMI ≈ 1066.19, a total ≈ 12794.28 and interest ≈ 794.28.
     * With a zero rate, 12000 over 12 months is 1000 a month with no interest. Double.parseDouble
     * throws if remainingAmount is not numeric.
     */
    protected void showEMICharges(EMIData emiData) {
        double rate = 0, emi = 0, totalAmount = 0;
        rate = emiData.getInterest();
        Double disamount = Double.parseDouble(activity.remainingAmount);
        if (rate > 0) {
            // annual percentage rate converted to a monthly fraction
            Double rateofinterest = (rate / (12 * 100));
            Double ratepow = Math.pow((1 + rateofinterest), emiData.getTenure());
            emi = (double) (disamount * ratepow * rateofinterest / (ratepow - 1));
            totalAmount = (double) (emi * emiData.getTenure());
        } else {
            emi = (double) (disamount / emiData.getTenure());
            totalAmount = (double) (disamount);
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.emi)));
        // This local binding shadows the handler's field; it belongs only to the dialog's own
        // layout.
        EmiInstallmentsDetailsBinding binding = DataBindingUtil
                .inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.emi_installments_details, null, false);

        binding.tvEMITenor.setText(emiData.getTenure() + " months");

        binding.tvInterestRate.setText(rate + " %");

        binding.tvEMIperMonth.setText(Util.formatPrice("" + emi, activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        // The total interest is the repaid total minus the principal, so it is zero on the
        // zero-rate path.
        binding.tvTotalInterest.setText(Util.formatPrice("" + (totalAmount - disamount), activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        binding.tvTotalAmountEMI.setText(Util.formatPrice("" + totalAmount, activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

        alert.setView(binding.getRoot());

        alert.setPositiveButton(R.string.dialog_button_Ok, null);
        UIUtilities.showDialogWithGreenDivider(activity, alert);
    }

    /**
     * Shows the plans in the inline spinner rather than a dialog. It inserts a placeholder with id
     * -1 at index 0 of the caller's own list.
     */
    private void showBankListDialog(List<EMIData> emiArray) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        emiArray.add(0,new EMIData(0,0.0,0.0,-1,null));
        binding.emiSubOptionsSpinner.setVisibility(View.VISIBLE);
        EmiSubOptionSpinnerAdapter emiSubOptionSpinnerAdapter = new EmiSubOptionSpinnerAdapter(activity,R.layout.emi_list, emiArray);
        binding.emiSubOptionsSpinner.setAdapter(emiSubOptionSpinnerAdapter);
        binding.emiSubOptionsSpinner.setOnItemSelectedListener(sumOptionItemSelectedListener);
    }

    /**
     * Tags every plan with the bank chosen at this moment, which the plan listener and the request
     * builders later read back. Any exception is swallowed, which leaves the plan spinner
     * unchanged.
     */
    public void addBankList(final List<EMIData> emiList) {
        try {

            for (EMIData emiData : emiList) {
                emiData.setSubMedium(selectedSubMedium);
            }
            showBankListDialog(emiList);

        } catch (Exception e) {
        }
    }

    /**
     * Needs selectedSubMedium set, which checkPaymentDetail ensures. It records the transaction
     * for analytics, shows the booking reference in the progress message, then posts the EMI form
     * to the payment link. The response arrives in onEndParsingResponse.
     */
    private void executeRequest() {
        EnhancedEcommerce.trackTransaction(activity, CommonUtil.parseDouble(activity.remainingAmount, 0.0), CommonUtil.parseDouble(activity.discount, 0.0), activity.appliedCouponCode, selectedSubMedium.getType(), selectedSubMedium.getCode());
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number) + " (" + activity.bookingRequestId + ")");
        HttpRequestTask<BookingPaymentResponse> task = new HttpRequestTask<>(HttpLinks.LINK.PAYMENT, activity, this, "");
        task.setNameValuePairListFromNetworkRequestObject(new EMIPaymentNetworkRequestObject(selectedSubMedium.getType(), selectedSubMedium.getId(),
                "emi", selectedSubMedium.getCode(), emioptions.getCardNumber(), emioptions.getCardExpiryMonth(),
                emioptions.getCardExpiryYear(), emioptions.getCardHolderName(), emioptions.getEmiDurations(),
                emioptions.getCvvNumber(), activity.addCommonParametersToHttpRequestTask()));
        task.startMyTask();
    }

    @Override
    public void onEndParsingResponse(BookingPaymentResponse response) {
        activity.startWebViewPaymentActivity(response);
    }

    /**
     * Keeps the visible year and emioptions in step.
     */
    public void setEMIExpiryYear(int year) {
        binding.etEMIExpiryYear.setText("" + year);
        emioptions.setCardExpiryYear(year);
    }

    /**
     * The field shows the display string, while emioptions keeps the month number.
     */
    public void setEMIExpiryMonth(int month, String strMonth) {
        binding.etEMIExpiryMonth.setText(strMonth);
        emioptions.setCardExpiryMonth(month);
    }

    /**
     * Validates as well as reads: it copies the text into emioptions first, so a failed check
     * still leaves the value stored. Fewer than 10 characters fails.
     */
    private boolean getCardNumber() {
        emioptions.setCardNumber(binding.etEMICardNo.getText().toString());

        if (StringUtil.isNullOrEmpty(emioptions.getCardNumber()) || emioptions.getCardNumber().length() < 10) {
            etError = binding.etEMICardNo;
            UIUtilities.showSnackBar(activity, R.string.valid_card);
            return false;
        }
        return true;
    }

    /**
     * A CVV shorter than 3 characters fails.
     */
    private boolean getCvvNumber() {
        emioptions.setCvvNumber(binding.etEMICVV.getText().toString());

        if (StringUtil.isNullOrEmpty(emioptions.getCvvNumber()) || emioptions.getCvvNumber().length() < 3) {
            etError = binding.etEMICVV;
            UIUtilities.showSnackBar(activity, R.string.valid_cvv);
            return false;
        }
        return true;
    }

    private boolean getCardHolderName() {
        emioptions.setCardHolderName(binding.etEMINameOfCardHoler.getText().toString());
        if (StringUtil.isNullOrEmpty(emioptions.getCardHolderName())) {
            etError = binding.etEMINameOfCardHoler;
            UIUtilities.showSnackBar(activity, R.string.enter_name);
            return false;
        }
        return true;
    }

    /**
     * A duration of 0 means no plan has been chosen.
     */
    private boolean getEMIDuration() {
        if (emioptions.getEmiDurations() == 0) {
            etError = null;
            UIUtilities.showSnackBar(activity, R.string.enter_duration);
            return false;
        }
        return true;
    }

    /**
     * Month text is parsed only when it is longer than 2 characters, and then only its first two
     * characters are used. Shorter text leaves the month already stored by setEMIExpiryMonth.
     */
    private void setExpiryDate() {
        String month = binding.etEMIExpiryMonth.getText().toString();
        if (!StringUtil.isNullOrEmpty(month) && (month.length() > 2)) {
            emioptions.setCardExpiryMonth(CommonUtil.parseInt(month.substring(0, 2)));
        }
        if (!StringUtil.isNullOrEmpty(binding.etEMIExpiryYear.getText().toString())) {
            emioptions.setCardExpiryYear(CommonUtil.parseInt(binding.etEMIExpiryYear.getText().toString()));
        }
    }

    /**
     * The checks run with && in this order, so only the first failing field shows its message. An
     * expiry passes when its year is after the current year, or is the current year with a month
     * at least the current month. Calendar.MONTH counts from 0, hence the +1: in June it returns
     * 5, so month 6 of this year passes and month 5 fails.
     */
    private boolean checkCardDetail() {

        if (getBank() && getEMIDuration() && getCardNumber() && getCardHolderName()
                && getCvvNumber()) {
            setExpiryDate();

            if (emioptions.getCardExpiryYear() >= Calendar
                    .getInstance()
                    .get(Calendar.YEAR) && (emioptions.getCardExpiryYear() != Calendar.getInstance()
                    .get(Calendar.YEAR) || emioptions.getCardExpiryMonth() >= (Calendar
                    .getInstance()
                    .get(Calendar.MONTH) + 1))) {
                return true;
            } else {
                etError = null;
                UIUtilities.showSnackBar(activity, R.string.enter_expiry);
                return false;
            }
        }

        return false;
    }

    /**
     * The bank is checked before the plan, so a missing bank is reported first.
     */
    private boolean getBank() {
        if (selectedSubMedium == null) {
            etError = null;
            UIUtilities.showSnackBar(activity, R.string.select_bank);
            return false;
        } else if (selectedEmiData == null) {
            etError = null;
            UIUtilities.showSnackBar(activity, R.string.select_emi_option);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does no validation of its own; checkPaymentDetail is expected to have passed.
     */
    @Override
    public void executePayment() {
        executeRequest();
    }

    /**
     * Keeps a JSON copy in memory so that reloadPaymentInformation can refill the form later.
     */
    @Override
    public void savePaymentInformation() {
        if (emioptions == null) return;
        savedEmiJson = emioptions.getJSON();
    }

    /**
     * Also hands the request to activity.mediumWisePaymentRequest before returning it. The
     * duration is sent as a string.
     */
    @Override public PaymentRequest getPaymentRequest() {
        PaymentRequest request = new PaymentRequest();
        request.setPaymentSubType(selectedSubMedium.getId() + "");
        request.setPaymentMode(selectedSubMedium.getType());
        request.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0.0));
        request.setReferenceId(
                PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        EmiDetail emiDetail = new EmiDetail(0,
                emioptions.getCardNumber(),
                emioptions.getCardHolderName(),
                emioptions.getCardExpiryMonth(),
                emioptions.getCardExpiryYear(),
                emioptions.getCvvNumber(),
                false,
                null,
                emioptions.getEmiDurations() + "");
        request.setPaymentDetail(emiDetail);
        activity.mediumWisePaymentRequest(request,null);
        return request;
    }

    /**
     * Clears the stored CREDIT_CARD preference, then refills the fields from the saved JSON. Any
     * exception is swallowed, so a failure partway leaves some fields filled and others not.
     */
    @Override public void reloadPaymentInformation() {
        try {
            emioptions = Util.parseGson(savedEmiJson, PaymentDetailsInformation.EMIOptions.class);
            if (emioptions == null) return;
            PreferenceManagerHelper.putString(activity, PreferenceKey.CREDIT_CARD, "");
            binding.etEMICVV.setText(emioptions.getCvvNumber());
            binding.etEMICardNo.setText(emioptions.getCardNumber());
            binding.etEMINameOfCardHoler.setText(emioptions.getCardHolderName());
            binding.etEMIExpiryYear.setText("" + emioptions.getCardExpiryYear());
            binding.etEMIExpiryMonth.setText("" + emioptions.getCardExpiryMonth());
            tvEmiDuration.setText(
                    activity.getString(R.string.emi_duration_text, emioptions.getEmiDurations() + ""));
        } catch (Exception e) {

        }
    }

    @Override
    public boolean checkPaymentDetail() {

        return checkCardDetail();
    }

    @Override
    public void showInitialUI() {

    }
}
