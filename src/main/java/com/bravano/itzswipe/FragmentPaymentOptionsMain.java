/*
 * Shows the payment options screen, which has an amount summary, a saved-card section, and rows
 * for debit/credit card and net banking. onCreateView only inflates the layout. View lookup, the
 * toolbar title and fonts are done later in onActivityCreated, once the host activity exists. The
 * fragment registers itself as the pay button's click listener.
 */
package com.bravano.itzswipe;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.base.MasterFragment;

public class FragmentPaymentOptionsMain extends MasterFragment implements
        View.OnClickListener {

    private View rootView;
    private FragmentActivity mContext;

    private LinearLayout cashDetailsLayout, savedCardLayout;
    private ImageView creditArrowImvew, netBankingArowImvew, netBankingImage;
    private TextView txtviewAmountToPaid, txtviewAmountToPaidValue, txtviewPayUsingSavedTxt,
            otherPaysOptionTxt, netBankingTxt, debitCreditTxt;
    private RelativeLayout debitCreditRelLayot, netBankingRelLayot;
    private Button btnPayNow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Resizing the window when the keyboard opens keeps the lower part of the layout
        // reachable.
        getActivity()
                .getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_payment_option_main, null);
        return rootView;

    }

    /**
     * Runs after onCreateView has returned, so rootView is already set when initView looks up
     * child views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // initView must come before initAndSetFont, because the font step calls setTypeface on the
        // text views that initView binds.
        initView();
        initAndSetFont();
    }

    /**
     * Loads the Roboto light face from assets and applies it to the six text labels; the images,
     * row layouts and button keep their default styling.
     */
    private void initAndSetFont() {
        Typeface roboRegular = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface roboLight = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Roboto-Light.ttf");
        txtviewAmountToPaid.setTypeface(roboLight);
        txtviewAmountToPaidValue.setTypeface(roboLight);
        txtviewPayUsingSavedTxt.setTypeface(roboLight);
        otherPaysOptionTxt.setTypeface(roboLight);
        netBankingTxt.setTypeface(roboLight);
        debitCreditTxt.setTypeface(roboLight);

    }

    /**
     * Sets the toolbar title, resets the shared web view flag, binds each section of the layout,
     * and wires the pay button to this fragment.
     */
    private void initView() {
        setToolBarTitle("Payment options",true);
        // A static flag in Constants that is shared across screens; it is cleared here, as the
        // other screens do when they build their views.
        Constants.isWebViewVisible = false;
        cashDetailsLayout = (LinearLayout) rootView.findViewById(R.id.cash_details_layout);
        txtviewAmountToPaid = (TextView) rootView.findViewById(R.id.txtview_amount_to_paid_id);
        txtviewAmountToPaidValue = (TextView) rootView.findViewById(R.id.txtview_amount_to_paid_value_id);
        txtviewPayUsingSavedTxt = (TextView) rootView.findViewById(R.id.txtview_pay_using_saveed_txt_id);
        savedCardLayout = (LinearLayout) rootView.findViewById(R.id.saved_card_layout_id);
        otherPaysOptionTxt = (TextView) rootView.findViewById(R.id.other_pays_option_txt_id);
        debitCreditRelLayot = (RelativeLayout) rootView.findViewById(R.id.debit_credit_rel_layot_id);
        debitCreditTxt = (TextView) rootView.findViewById(R.id.debit_credit_txtv_id);
        creditArrowImvew = (ImageView) rootView.findViewById(R.id.credit_arrow_imvew_id);
        netBankingRelLayot = (RelativeLayout) rootView.findViewById(R.id.net_banking_rel_layot_id);
        netBankingImage = (ImageView) rootView.findViewById(R.id.net_banking_image_id);
        netBankingTxt = (TextView) rootView.findViewById(R.id.net_banking_txt_id);
        netBankingArowImvew = (ImageView) rootView.findViewById(R.id.net_banking_arow_imvew_id);
        btnPayNow = (Button) rootView.findViewById(R.id.btn_pay_now);
        // Taps on the pay button are routed to this fragment's onClick.
        btnPayNow.setOnClickListener(this);

    }


    public void onClick(View view) {


    }

}
