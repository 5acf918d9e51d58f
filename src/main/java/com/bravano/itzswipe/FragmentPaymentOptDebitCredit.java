/*
 * Builds the debit/credit card payment screen by inflating its layout and binding the amount,
 * saved-card, card number, expiry month, expiry year and CVV views. onCreateView inflates the
 * layout, then init binds the views and initAndSetFont styles them, and this order matters because
 * styling uses the bound fields. The fragment registers itself as the pay button's click listener.
 */
package com.bravano.itzswipe;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.base.MasterFragment;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentPaymentOptDebitCredit extends MasterFragment implements
        View.OnClickListener {

    private View rootView;
    private LinearLayout cashDetailsLayout, savedCardLayout;
    private TextView txtviewAmountToPaid, txtviewAmountToPaidValueId, cvvTipText;
    private ImageView cardImage;
    private Button btnPayNow;
    private EditText editCardNumber, edtexpireMonth, edtedtExpiryYear, edtedtCvvNumber;
    private TextView textviewSavedCard, debitCreditTxt;
    private TextInputLayout inputLayoutCardNumber, inputLayoutExpireMonth, inputLayoutEdtExpiryYear, inputLayoutEdtCvvNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Resizing the window when the keyboard opens keeps the card fields and the pay button
        // visible above it.
        getActivity()
                .getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflating with a null parent means the container's layout parameters are not applied to
        // the layout's root.
        rootView = inflater.inflate(R.layout.fragment_payment_option_debit_credit, null);
        // init must run first: initAndSetFont calls setTypeface on the fields it binds, and
        // without them it would fail on null references.
        init();
        initAndSetFont();
        return rootView;
    }

    private void init() {
        // Uses the one-argument toolbar title call, unlike the other screens here, which pass an
        // extra boolean.
        setToolBarTitle("Payment options");
        // Resets the shared static web view flag in Constants each time this screen builds its
        // views.
        Constants.isWebViewVisible = false;
        cashDetailsLayout = (LinearLayout) rootView.findViewById(R.id.cash_details_layout);
        txtviewAmountToPaid = (TextView) rootView.findViewById(R.id.txtview_amount_to_paid_id);
        txtviewAmountToPaidValueId = (TextView) rootView.findViewById(R.id.txtview_amount_to_paid_value_id);
        savedCardLayout = (LinearLayout) rootView.findViewById(R.id.saved_card_layout_id);
        cardImage = (ImageView) rootView.findViewById(R.id.card_image_id);
        debitCreditTxt = (TextView) rootView.findViewById(R.id.debit_credit_txt_id);
        inputLayoutCardNumber = (TextInputLayout) rootView.findViewById(R.id.input_layout_card_number_);
        editCardNumber = (EditText) rootView.findViewById(R.id.editCardNumber);
        inputLayoutExpireMonth = (TextInputLayout) rootView.findViewById(R.id.input_layout_expire_month);

        edtexpireMonth = (EditText) rootView.findViewById(R.id.edtexpire_month);
        inputLayoutEdtExpiryYear = (TextInputLayout) rootView.findViewById(R.id.input_layout_edtExpiry_year);
        edtedtExpiryYear = (EditText) rootView.findViewById(R.id.edtedtExpiry_year);
        inputLayoutEdtCvvNumber = (TextInputLayout) rootView.findViewById(R.id.input_layout_edtCvv_number);
        edtedtCvvNumber = (EditText) rootView.findViewById(R.id.edtedtCvv_number);
        cvvTipText = (TextView) rootView.findViewById(R.id.cvv_tip_text);
        textviewSavedCard = (TextView) rootView.findViewById(R.id.textview_saved_card);
        btnPayNow = (Button) rootView.findViewById(R.id.btn_pay_now);
        // The fragment is the pay button's listener, so taps on the button are routed to onClick
        // below.
        btnPayNow.setOnClickListener(this);


    }

    /**
     * Loads the Roboto light face from assets and applies it to the amount label, the four card
     * inputs, the saved-card label and the debit/credit label.
     */
    private void initAndSetFont() {
        Typeface roboRegular = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface roboLight = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Roboto-Light.ttf");
        txtviewAmountToPaid.setTypeface(roboLight);
        editCardNumber.setTypeface(roboLight);
        edtexpireMonth.setTypeface(roboLight);
        edtedtExpiryYear.setTypeface(roboLight);
        edtedtCvvNumber.setTypeface(roboLight);
        textviewSavedCard.setTypeface(roboLight);
        debitCreditTxt.setTypeface(roboLight);

    }


    public void onClick(View view) {


    }

}
