/*
 * Payment handler for wallet payments that runs in one of two modes, chosen by whether a
 * sub-medium is passed in. With a sub-medium, the constructor shows that wallet's message from the
 * stored wallet JSON. Without one, the constructor binds the other-wallet layout, and a dialog
 * lists the available wallets. A pick from that dialog sets the subMedium field, which
 * checkPaymentDetail, getPaymentRequest and executeRequest all read. executePayment records the
 * transaction, posts a PAYMENT request built from the sub-medium's type and id, and hands the
 * parsed response to the activity's web view payment.
 */
package app.zenvivel.activity.paymentoption;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.request.PaytmPaymentNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.common.response.WalletObject;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.OtherWalletOptionBinding;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.List;

public class CommonWalletPaymentOptionHandler implements IPaymentHandler, ResponseParserListener<BookingPaymentResponse> {

    protected BookingPaymentOptionActivity activity;
    /**
     * Null until a wallet is chosen in picker mode; checkPaymentDetail blocks payment while it is
     * null.
     */
    protected SubMedium subMedium;
    protected List<SubMedium> otherSubmedium;
    protected TextView subMediumText;
    /**
     * Assigned only by the constructor when no sub-medium is given, so picker-mode code alone
     * reads it.
     */
    private OtherWalletOptionBinding binding;

    /**
     * The no-argument constructor leaves every field null for subclasses to set.
     */
    protected CommonWalletPaymentOptionHandler() {

    }

    public CommonWalletPaymentOptionHandler(BookingPaymentOptionActivity activity, SubMedium subMedium, List<SubMedium> otherSubmedium) {

        this.activity = activity;
        this.subMedium = subMedium;
        if (subMedium == null) {
            // A null or empty list falls back to the activity's other wallets.
            if (ListUtil.isEmpty(otherSubmedium)) {
                this.otherSubmedium = activity.getOtherWallets();
            } else {

                this.otherSubmedium = otherSubmedium;
            }

            this.binding = activity.binding.layoutOtherWalletOption;
            subMediumText = binding.tvSelectOtherWallet;
            initializeOtherUIElement();
        } else {
            initializeUIElement();
        }

    }

    private void initializeOtherUIElement() {
        subMediumText.setOnClickListener(otherSubMediumList);
        binding.llSelectOtherWallet.setOnClickListener(otherSubMediumList);
    }

    private void initializeUIElement() {

        // Any exception while parsing or matching is caught and leaves the message view as it was.
        try {
            List<WalletObject> walletList = Util.parseGson(
                    KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.WALLET_JSON),
                    new TypeToken<List<WalletObject>>() {
                    }.getType());
            // The first wallet whose id equals the sub-medium id shows its message and returns; if
            // none matches, the message is hidden.
            for (int i = 0; i < walletList.size(); i++) {
                if (walletList.get(i).getWalletId() == subMedium.getId()) {
                    activity.binding.layoutWalletOption.walletMessage.setVisibility(View.VISIBLE);
                    activity.binding.layoutWalletOption.walletMessage.setText(walletList.get(i).getWalletMessage());
                    return;
                }
            }
            activity.binding.layoutWalletOption.walletMessage.setVisibility(View.GONE);

        } catch (Exception e) {

        }
    }

    public void executeRequest() {

        // Amounts that fail to parse are tracked as 0.0.
        EnhancedEcommerce.trackTransaction(activity, CommonUtil.parseDouble(activity.remainingAmount, 0.0),
                CommonUtil.parseDouble(activity.discount, 0.0),
                activity.appliedCouponCode,
                subMedium.getCode(), "");

        // The progress text ends with the booking request id in parentheses, for example "...
        // (R123)", so it must be set before this call.
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number) + " (" + activity.bookingRequestId + ")");

        HttpRequestTask<BookingPaymentResponse> paymentRequest = new HttpRequestTask<BookingPaymentResponse>(HttpLinks.LINK.PAYMENT, activity, this, "");
        // The request body carries the sub-medium type and id plus the activity's common
        // parameters.
        PaytmPaymentNetworkRequestObject networkRequestObject = new PaytmPaymentNetworkRequestObject(subMedium.getType(), subMedium.getId(), activity.addCommonParametersToHttpRequestTask());
        paymentRequest.setNameValuePairListFromNetworkRequestObject(networkRequestObject);
        paymentRequest.startMyTask();
    }

    @Override
    public void onEndParsingResponse(BookingPaymentResponse bookingPaymentResponse) {
        // The parsed payment response goes straight to the activity, which opens the web view
        // payment.
        activity.startWebViewPaymentActivity(bookingPaymentResponse);
    }

    @Override
    public void executePayment() {
        executeRequest();
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();
        // The sub type is the id turned into text, so id 12 becomes "12".
        paymentRequest.setPaymentSubType("" + subMedium.getId());
        paymentRequest.setPaymentMode(subMedium.getType());
        paymentRequest.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0.0));
        // The reference id comes from the ITIN_KEY preference, or is empty if it is not set. The
        // activity then adds its medium-specific fields before the request is returned.
        paymentRequest.setReferenceId(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        activity.mediumWisePaymentRequest(paymentRequest, null);
        return paymentRequest;
    }

    @Override
    public boolean checkPaymentDetail() {
        if (subMedium == null) {
            UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.choose_medium));
            return false;
        }
        return true;
    }

    @Override
    public void savePaymentInformation() {

    }

    @Override
    public void reloadPaymentInformation() {

    }

    @Override
    public void showInitialUI() {
        // In picker mode, the logo and prompt are reset and the wallet list opens at once.
        if (subMedium == null) {
            binding.imLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.credit_debit_card_light));
            binding.tvSelectOtherWallet.setText(activity.getResources().getString(R.string.select_one_payment_option));

            showOtherWalletList();
        }
    }


    /**
     * The same listener serves both the label and its row, so tapping either one opens the list.
     */
    protected View.OnClickListener otherSubMediumList = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            showOtherWalletList();
        }
    };

    protected void showOtherWalletList() {
        AlertDialog.Builder builderPaymentList = new AlertDialog.Builder(activity);
        final PaymentListAdapter adapter = new PaymentListAdapter(activity, R.layout.payment_list, otherSubmedium);

        builderPaymentList.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.select_one_payment_option)));
        builderPaymentList.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int pos) {

                // The activity is updated first, then this handler's subMedium, the label and the
                // logo, with the card image as the placeholder while loading.
                SubMedium subMedium = adapter.getItem(pos);
                activity.setPaymentSubType(subMedium, subMedium.getType());
                CommonWalletPaymentOptionHandler.this.subMedium = subMedium;
                subMediumText.setText(subMedium.getCode());
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(CommonWalletPaymentOptionHandler.this.subMedium.getId()), binding.imLogo, R.drawable.credit_debit_card_light);
            }
        });

        UIUtilities.showDialogWithGreenDivider(activity, builderPaymentList);

        builderPaymentList.setCancelable(true);
    }
}
