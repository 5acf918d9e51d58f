/*
 * Handles bank-transfer payment for BookingPaymentOptionActivity. The constructor wires up the
 * bank selector views and builds the selectable list: a placeholder row followed by the
 * configuration's bank-account entries. It also restores a bank chosen earlier from
 * KeyValueDatabase. Picking a bank in the dialog updates the label, the activity's payment sub
 * type and the stored choice. checkPaymentDetail requires a real bank to be selected, and
 * executePayment sends the request whose parsed response opens the web-view payment screen.
 */
package app.zenvivel.activity.paymentoption;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.request.NetBankingPaymentNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.via.library.R;
import app.via.library.databinding.BanktransferOptionBinding;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.ArrayList;
import java.util.List;

public class BankTransferHandler implements ResponseParserListener<BookingPaymentResponse>, IPaymentHandler {

    private BookingPaymentOptionActivity activity;
    private PaymentListAdapter bankDialogAdapter;
    private List<SubMedium> bankList = new ArrayList<>();
    private SubMedium bankTransferSubMedium;
    private BanktransferOptionBinding binding;
    /**
     * True only when a stored bank was restored at construction; showInitialUI then does not open
     * the bank dialog on its own.
     */
    private boolean isOldBankFound = false;

    public BankTransferHandler(BookingPaymentOptionActivity bookingPaymentOptionActivity) {
        activity = bookingPaymentOptionActivity;
        binding = activity.binding.layoutBankTransferOption;
        // displayBankList is a field initializer, so it is already assigned when this body runs
        // and the listeners set here are not null.
        initializeUIElement();
        addBankTransferList();
        setOldBankTransferStatus();
    }


    private void setOldBankTransferStatus() {
        // Reads the sub-medium saved by the dialog's selection listener, so a returning user sees
        // the last chosen bank already selected.
        SubMedium subMedium = KeyValueDatabase.getObject(SubMedium.class, activity, GKeyValueDatabase.KEY.BANK_TRANSFER_PAYMENT_SUB_MEDIUM);

        if (subMedium != null) {
            bankTransferSubMedium = subMedium;
            binding.tvSelectTransferBank.setText(subMedium.getCode());
            activity.setPaymentSubType(subMedium, subMedium.getType());
            isOldBankFound = true;
        }
    }


    private void initializeUIElement() {
        binding.tvSelectTransferBank.setOnClickListener(displayBankList);
        binding.llSelectTransferBank.setOnClickListener(displayBankList);
    }

    View.OnClickListener displayBankList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showBankTransferListDialog();
        }
    };

    @Override
    public void executePayment() {
        executeRequest();
    }

    private void executeRequest() {

        // Dereferences bankTransferSubMedium, so a bank must already be chosen; checkPaymentDetail
        // tests for that. Amount and discount strings that fail to parse are tracked as 0.
        EnhancedEcommerce.trackTransaction(activity, CommonUtil.parseDouble(activity.remainingAmount, 0), CommonUtil.parseDouble(activity.discount, 0), activity.appliedCouponCode,
                bankTransferSubMedium.getType(), bankTransferSubMedium.getCode());

        // The progress message shows the booking request id in parentheses while the payment
        // request runs.
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number)
                + " (" + activity.bookingRequestId + ")");

        HttpRequestTask httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.PAYMENT, activity, this, "");
        NetBankingPaymentNetworkRequestObject networkRequestObject = new NetBankingPaymentNetworkRequestObject(
                bankTransferSubMedium.getType(),
                bankTransferSubMedium.getId(),
                activity.getString(R.string.bank_transfer_title),
                bankTransferSubMedium.getCode(),
                activity.addCommonParametersToHttpRequestTask()
        );
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(networkRequestObject);
        httpRequestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(BookingPaymentResponse bookingPaymentResponse) {
        // The parsed response goes to the activity, which opens the web-view payment page from it.
        activity.startWebViewPaymentActivity(bookingPaymentResponse);
    }


    protected void showBankTransferListDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // A new adapter over the shared bankList is created for each dialog, and the click
        // listener reads from it to turn the row position into a SubMedium.
        bankDialogAdapter = new PaymentListAdapter(activity, R.layout.payment_list, bankList);
        dialog.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.select_bank)));

        dialog.setAdapter(bankDialogAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SubMedium pvt = bankDialogAdapter.getItem(which);
                activity.setPaymentSubType(pvt, pvt.getType());
                binding.tvSelectTransferBank.setText(pvt.getCode());
                bankTransferSubMedium = pvt;
                // Saving here lets setOldBankTransferStatus restore the choice next time. Choosing
                // the placeholder row saves the id -1 entry, which checkPaymentDetail still
                // rejects.
                KeyValueDatabase.saveObject(activity, GKeyValueDatabase.KEY.BANK_TRANSFER_PAYMENT_SUB_MEDIUM, pvt);
            }
        });
        UIUtilities.showDialogWithGreenDivider(activity, dialog);
        dialog.setCancelable(true);
    }

    private void addBankTransferList() {
        // The placeholder first row has id -1, which checkPaymentDetail treats as no selection.
        bankList.add(new SubMedium(".................", -1, false, ""));
        for (SubMedium bt : activity.paymentConfigurationResponse.getBAList())
            bankList.add(bt);
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();
        // The sub type is the bank's numeric id as a string, so id 12 becomes "12"; the reference
        // id falls back to an empty string when no itinerary key is stored.
        paymentRequest.setPaymentSubType("" + bankTransferSubMedium.getId());
        paymentRequest.setPaymentMode(bankTransferSubMedium.getType());
        paymentRequest.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0));
        paymentRequest.setReferenceId(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        activity.mediumWisePaymentRequest(paymentRequest, null);
        return paymentRequest;
    }

    @Override
    public boolean checkPaymentDetail() {
        if (bankTransferSubMedium != null && bankTransferSubMedium.getId() != -1) {
            return true;
        }
        UIUtilities.showSnackBar(activity, activity.getString(R.string.select_bank));
        return false;
    }

    @Override
    public void reloadPaymentInformation() {
    }

    @Override
    public void showInitialUI() {
        if (!isOldBankFound)
            showBankTransferListDialog();
    }

    @Override
    public void savePaymentInformation() {

    }
}
