/*
 * Drives the net-banking payment option. It builds a bank list from the payment configuration with
 * popular banks moved to the top, and lets the user pick a bank from a bottom sheet. The choice is
 * posted to the payment endpoint, whose response opens the web-view payment. The chosen bank lives
 * in netBankingSumSubMedium: it is restored from the key-value store at construction and re-saved
 * there on each pick. Separately, it is written to and read from preferences as JSON by
 * savePaymentInformation and reloadPaymentInformation. checkPaymentDetail is what ensures a real
 * bank is chosen before executePayment and getPaymentRequest read it.
 */
package app.zenvivel.activity.paymentoption;

import android.view.View;
import android.widget.AdapterView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.request.NetBankingPaymentNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.customviews.BottomSheetListViewDialog;
import app.util.CommonUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.NetbankingOptionBinding;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetBankingOptionHandler implements ResponseParserListener<BookingPaymentResponse>, IPaymentHandler {

    private BookingPaymentOptionActivity activity;
    private NetbankingOptionBinding binding;
    private PaymentListAdapter bankDialogAdapter;
    private SubMedium netBankingSumSubMedium;
    private List<SubMedium> bankList = new ArrayList<>();
    private List<String> popularBank;
    /**
     * Set when a saved bank is restored, so showInitialUI does not open the bank picker on its
     * own.
     */
    private boolean isOldBankFound = false;

    public NetBankingOptionHandler(final BookingPaymentOptionActivity activity) {
        this.activity = activity;
        binding = activity.binding.layoutNetBankingOption;
        initializeUIElement();
        // Popular bank codes must be loaded before addBankList, which consults them for ordering.
        popularBank = Arrays.asList(KeyValueDatabase.getValues(activity, GKeyValueDatabase.KEY.POPULAR_BANK));
        if (popularBank == null) {
            popularBank = new ArrayList<>();
        }
        addBankList();
        setOldNetBankingStatus();
    }

    private void setOldNetBankingStatus() {
        SubMedium savedSubMedium = KeyValueDatabase.getObject(SubMedium.class, activity, GKeyValueDatabase.KEY.NET_BANKING_PAYMENT_SUB_MEDIUM);
        if (savedSubMedium != null) {
            netBankingSumSubMedium = savedSubMedium;
            binding.tvSelectBank.setText(savedSubMedium.getCode());
            activity.setPaymentSubType(savedSubMedium, savedSubMedium.getType());
            isOldBankFound = true;
        }
    }

    View.OnClickListener pay = new View.OnClickListener() {
        public void onClick(View v) {
            activity.resetAllPaymentOptions();
        }
    };
    /**
     * Used to display the bank list on click of the bank selector
     */
    View.OnClickListener displayBankList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showBankListDialog();
        }
    };

    private void initializeUIElement() {
        binding.tvSelectBank.setOnClickListener(displayBankList);
        binding.llSelectBank.setOnClickListener(displayBankList);
    }


    /**
     * Expects netBankingSumSubMedium to be set, as checkPaymentDetail verifies. It records an
     * analytics transaction and shows the booking reference in the progress message. It then sends
     * the type, id, the fixed "NetBanking" label and code, with the activity's common parameters,
     * to the payment link.
     */
    private void executeRequest() {
        EnhancedEcommerce.trackTransaction(activity,
                CommonUtil.parseDouble(activity.remainingAmount, 0), CommonUtil.parseDouble(activity.discount, 0),
                activity.appliedCouponCode, netBankingSumSubMedium.getType(), netBankingSumSubMedium.getCode());
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number) + " (" + activity.bookingRequestId + ")");
        HttpRequestTask<BookingPaymentResponse> pr = new HttpRequestTask<>(HttpLinks.LINK.PAYMENT, activity, this, "");
        NetBankingPaymentNetworkRequestObject netBankingPaymentNetworkRequestObject = new NetBankingPaymentNetworkRequestObject(netBankingSumSubMedium.getType(),
                netBankingSumSubMedium.getId(), "NetBanking", netBankingSumSubMedium.getCode(), activity.addCommonParametersToHttpRequestTask());
        pr.setNameValuePairListFromNetworkRequestObject(netBankingPaymentNetworkRequestObject);
        pr.startMyTask();
    }

    @Override
    public void onEndParsingResponse(BookingPaymentResponse result) {
        activity.startWebViewPaymentActivity(result);
    }

    protected void showBankListDialog() {
        // A fresh adapter is built on every opening over the shared bankList, so the ordering set
        // by addBankList shows here.
        bankDialogAdapter = new PaymentListAdapter(activity, R.layout.payment_list, bankList);

        BottomSheetListViewDialog bottomSheetListViewDialog = new BottomSheetListViewDialog(activity, activity.getString(R.string.select_a_bank));

        bottomSheetListViewDialog.setAdapter(bankDialogAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, final int position, long id) {
                final SubMedium subMedium = bankDialogAdapter.getItem(position);
                // A pick updates the activity's sub-type, the label, the field used for payment,
                // and the stored entry that setOldNetBankingStatus reads next time. Picking the
                // placeholder stores id -1, which checkPaymentDetail later rejects.
                activity.setPaymentSubType(subMedium, subMedium.getType());
                binding.tvSelectBank.setText(subMedium.getCode());
                netBankingSumSubMedium = subMedium;
                KeyValueDatabase.saveObject(activity, GKeyValueDatabase.KEY.NET_BANKING_PAYMENT_SUB_MEDIUM, subMedium);
            }
        });
        bottomSheetListViewDialog.show();
    }

    public void addBankList() {
        // The placeholder row has id -1. Each call appends again, so this must run once per
        // handler.
        bankList.add(new SubMedium(".................", -1, false, ""));
        for (SubMedium bank : activity.paymentConfigurationResponse.getNetBanking()) {
            // Each popular bank is inserted at index 0, so popular banks end up above the
            // placeholder in reverse order. For example, config A, B, C with B and C popular gives
            // C, B, placeholder, A.
            if (popularBank.contains(bank.getCode())) {
                bankList.add(0, bank);
            } else {
                bankList.add(bank);
            }
        }
    }

    @Override
    public void executePayment() {
        executeRequest();
    }

    @Override
    public void savePaymentInformation() {
        // Nothing to save until a bank has been chosen or restored.
        if (netBankingSumSubMedium == null) {
            return;
        }
        PreferenceManagerHelper.putString(activity, PreferenceKey.NET_BANKING_MEDIUM, Util.getJSON(netBankingSumSubMedium));
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();
        // The sub-medium id goes in as a string. The amount is the activity's remaining amount and
        // the reference is the stored itinerary key, empty when absent. The activity then adds its
        // medium-specific fields.
        paymentRequest.setPaymentSubType("" + netBankingSumSubMedium.getId());
        paymentRequest.setPaymentMode(netBankingSumSubMedium.getType());
        paymentRequest.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0));
        paymentRequest.setReferenceId(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        activity.mediumWisePaymentRequest(paymentRequest, null);
        return paymentRequest;
    }

    @Override
    public void reloadPaymentInformation() {
        // Reads back the JSON written by savePaymentInformation; when this yields null, the label
        // is left as it was.
        netBankingSumSubMedium = Util.parseGson(PreferenceManagerHelper.getString(activity, PreferenceKey.NET_BANKING_MEDIUM, ""), SubMedium.class);
        if (netBankingSumSubMedium == null) {
            return;
        }
        binding.tvSelectBank.setText(netBankingSumSubMedium.getCode());
    }

    @Override
    public boolean checkPaymentDetail() {
        // Rejects both the case where no bank is chosen and the placeholder row, whose id is -1.
        if (netBankingSumSubMedium == null || netBankingSumSubMedium.getId() == -1) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.select_bank));
            return false;
        }
        return true;
    }

    @Override
    public void showInitialUI() {
        if (!isOldBankFound) {
            showBankListDialog();
        }
    }
}
