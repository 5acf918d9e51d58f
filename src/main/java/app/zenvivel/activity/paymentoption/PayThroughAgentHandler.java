/*
 * Handles the pay-at-agent option, where the app sends no payment itself. checkPaymentDetail
 * collects the address and mobile fields into userInfo, and requires a mobile number of valid
 * length and accepted terms. The terms box can only be ticked through the accept button of a terms
 * dialog. executePayment then tells the user the seat is blocked and, on close, opens the final
 * booking status screen marked as blocked.
 */
package app.zenvivel.activity.paymentoption;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.response.GKeyValueDatabase;
import app.util.Constants;
import app.util.StringUtil;
import app.via.library.R;
import app.via.library.databinding.AgentOptionBinding;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.finalbooking.FinalBookingStatusActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.PaymentMediumType;
import com.pelvevan.uapi.payment.PaymentRequest;

public class PayThroughAgentHandler implements ResponseParserListener<BookingPaymentResponse>, IPaymentHandler {

    private BookingPaymentOptionActivity activity;
    private AgentOptionBinding binding;
    /**
     * Rebuilt on each checkPaymentDetail call; getUserInfo needs that call to have run at least
     * once, since the field starts null.
     */
    private StringBuilder userInfo;

    @Override
    public void executePayment() {
        // The alert message embeds the booking request id.
        UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.dialog_title_alert1),
                activity.getString(R.string.your_seat_is_blocked, activity.bookingRequestId), activity.getString(R.string.close), finalStatusOnClickListener, false);
    }

    public PayThroughAgentHandler(final BookingPaymentOptionActivity activity) {
        this.activity = activity;
        this.binding = activity.binding.layoutAgentOption;
        setPayThroughAgentTerms();
    }

    private void setPayThroughAgentTerms() {
        String paymentMsg = KeyValueDatabase.getValueFor(activity,
                GKeyValueDatabase.KEY.CUSTOMER_PAY_MESSAGE);

        binding.payCustomerMessage.setText(paymentMsg);


        // The markup wraps the terms phrase in a colored font tag, which fromHtml turns into
        // styled text for the label.
        String terms = activity.getString(R.string.bus_terms, activity.getString(R.string.i_have_read_and_accepted),
                " <font color=#12B58A>", activity.getString(R.string.terms_and_conditions), "</font> ", activity.getString(R.string.of_this_itinerary));
        binding.tncPayAgentText.setText(UIUtilities.fromHtml(terms));

        binding.llPayAgentTermsCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an accepted row just unticks it, while ticking it requires the terms
                // dialog.
                if (binding.cbPayAgentTermsCond.isChecked()) {
                    binding.cbPayAgentTermsCond.setChecked(false);
                } else {
                    openTermConditionDialog();
                }
            }
        });
    }

    private void openTermConditionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView messageText = new TextView(activity);
        String abc = KeyValueDatabase.getValueFor(activity,
                GKeyValueDatabase.KEY.PAY_THROUGH_AGENT_TERMS);

        builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.terms_and_conditions)));
        messageText.setText(abc);

        final ScrollView sv = new ScrollView(activity);
        LinearLayout verticalLayout = new LinearLayout(activity);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams messageParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParam.setMargins(20, 20, 20, 10);
        verticalLayout.addView(messageText, messageParam);
        sv.addView(verticalLayout);

        builder.setView(sv);
        // Not cancelable, so the dialog closes only through its buttons; Cancel leaves the box
        // unticked.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), null);

        final AlertDialog dialog = builder.create();

        UIUtilities.showDialogWithGreenDivider(activity, dialog);

        // AlertDialog creates its buttons only once shown, so this lookup follows the show call. A
        // listener set on the button itself replaces the builder's empty one and does not
        // auto-dismiss, hence the explicit dismiss after ticking the box.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbPayAgentTermsCond.setChecked(true);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onEndParsingResponse(final BookingPaymentResponse result) {

    }


    /**
     * Used to redirect to final booking status page
     */
    DialogInterface.OnClickListener finalStatusOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Passes the booking request id and BLOCKED_STATUS true to the final status screen.
            Intent intent = new Intent(activity, FinalBookingStatusActivity.class);
            intent.putExtra("bookingRequestId", activity.bookingRequestId);
            intent.putExtra(Constants.BLOCKED_STATUS, true);
            activity.startActivity(intent);
        }
    };

    @Override
    public boolean checkPaymentDetail() {
        // For area "A", city "B", pincode "123456" and mobile "9999999999", the text becomes
        // "Area: A, City: B, Pin code: 123456, Mobile Number :9999999999". Area, city and pincode
        // are taken as typed, without checks.
        userInfo = new StringBuilder("");

        String area = binding.etArea.getText().toString();
        userInfo.append("Area: ");
        userInfo.append(area);
        userInfo.append(", ");

        String city = binding.etCity.getText().toString();
        userInfo.append("City: ");
        userInfo.append(city);
        userInfo.append(", ");

        String pincode = binding.etPincode.getText().toString();
        userInfo.append("Pin code: ");
        userInfo.append(pincode);
        userInfo.append(", ");

        String mobile = binding.etYourMobile.getText().toString();
        // Accepts mobile text of 10 to 13 characters inclusive; on failure, userInfo holds only
        // the address part.
        if (!StringUtil.isNullOrEmpty((mobile)) && mobile.length() >= 10 && mobile.length() <= 13) {
        } else {
            UIUtilities.showSnackBar(activity, R.string.enter_valid_mobile);
            return false;
        }
        userInfo.append("Mobile Number :");
        userInfo.append(mobile);

        // Checked after the mobile number, so a bad number is reported first.
        if (!binding.cbPayAgentTermsCond.isChecked()) {
            UIUtilities.showSnackBar(activity, R.string.not_accepted_terms);
            return false;
        }
        return true;
    }

    @Override
    public void showInitialUI() {
        // Prefills the mobile field with the traveller's stored number, or leaves it empty.
        binding.etYourMobile.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, ""));
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();
        // Only the payment mode is set; no amount, sub-type or reference is added.
        paymentRequest.setPaymentMode(PaymentMediumType.PAY_AT_AGENT.name());
        return paymentRequest;
    }

    @Override
    public void savePaymentInformation() {

    }

    @Override
    public void reloadPaymentInformation() {

    }

    public String getUserInfo() {
        return userInfo.toString();
    }
}
