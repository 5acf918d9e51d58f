/*
 * Handles the UPI option on the booking payment screen. It reads the virtual payment address typed
 * into the UPI field, rejects an empty one, and posts a payment request that carries it. The
 * constructor takes the activity's UPI sub-medium list and selects its first entry as the active
 * sub-medium. getPaymentRequest wraps the address in a UPIDetail and, when the save box is ticked,
 * adds it to a preference-backed set of saved addresses. setSavedUpi fills the field from one of
 * them.
 */
package app.zenvivel.activity.paymentoption;

import android.widget.EditText;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.request.PaymentNetworkRequestObject;
import app.common.payment.request.PaytmPaymentNetworkRequestObject;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;
import com.pelvevan.uapi.payment.configurations.UPIDetail;

import java.util.HashSet;

public class UPIPaymentHandler extends CommonWalletPaymentOptionHandler {
    private EditText editText;

    public UPIPaymentHandler(BookingPaymentOptionActivity activity) {
        this.activity = activity;
        // The UPI list must hold at least one entry, because setDefaultItem reads index 0.
        otherSubmedium = activity.paymentConfigurationResponse.getUpiList();
        setDefaultItem();
        editText = activity.binding.upiOption.upiId;
    }

    @Override
    public void executePayment() {
        // Payment is only sent while an activity is attached.
        if (activity != null) {
            executeRequest();
        }
    }

    @Override
    public boolean checkPaymentDetail() {
        return checkUpi();
    }

    private boolean checkUpi() {
        // An empty field shows a snackbar and returns false.
        if (StringUtil.isNullOrEmpty(getUpiId())) {
            UIUtilities.showSnackBar(activity, activity.getResources().getString(R.string.enter_upi));
            return false;
        } else return true;
    }

    @Override
    public void showInitialUI() {
        editText.requestFocus();
    }

    private void setDefaultItem() {
        SubMedium subMedium = otherSubmedium.get(0);
        // The activity is told the chosen sub-medium and its type, and the same sub-medium is kept
        // for the request and tracking in executeRequest.
        activity.setPaymentSubType(subMedium, subMedium.getType());
        this.subMedium = subMedium;
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = super.getPaymentRequest();
        UPIDetail upiDetail = new UPIDetail();
        String upiId = getUpiId();
        upiDetail.setVirtualPayAddress(upiId);

        // The address is saved while the request is being built, before any payment result is
        // known.
        if (activity.binding.upiOption.cbSaveCard.isChecked()) {
            saveUpi(upiId);
        }
        paymentRequest.setPaymentDetail(upiDetail);

        return paymentRequest;
    }

    private String getUpiId() {
        return editText.getText().toString();
    }

    @Override
    public void executeRequest() {
        // Records the transaction for analytics. The remaining amount and discount are parsed with
        // 0 as the fallback, and the sub-medium code is passed as well.
        EnhancedEcommerce.trackTransaction(activity, CommonUtil.parseDouble(activity.remainingAmount, 0), CommonUtil.parseDouble(activity.discount, 0), activity.appliedCouponCode, subMedium.getCode(), "");

        // The progress message shows the booking request id so the user can note it while waiting.
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number) + " (" + activity.bookingRequestId + ")");

        HttpRequestTask task = new HttpRequestTask<>(HttpLinks.LINK.PAYMENT, activity, this, "");
        PaymentNetworkRequestObject paymentNetworkRequestObject = activity.addCommonParametersToHttpRequestTask();
        // The typed address travels in miscInfo. The request is then wrapped with the selected
        // sub-medium's type and id.
        paymentNetworkRequestObject.getRequestMap().put("miscInfo", getUpiId());
        PaytmPaymentNetworkRequestObject object = new PaytmPaymentNetworkRequestObject(subMedium.getType(), subMedium.getId(), paymentNetworkRequestObject);

        task.setNameValuePairListFromNetworkRequestObject(object);
        task.startMyTask();
    }

    private void saveUpi(String upiId) {
        // Duplicates are found by comparing addresses case-insensitively, so "Name@Bank" is not
        // added when "name@bank" is already saved, even though the set itself would treat them as
        // different.
        HashSet<UPIDetail> list = PreferenceManagerHelper.getSet(activity, PreferenceKey.UPI_ID_LIST, UPIDetail.class);
        if (ListUtil.isEmpty(list)) {
            list = new HashSet<>();
            list.add(new UPIDetail(upiId));
        } else {
            boolean isNewUpiId = true;
            for (UPIDetail upiDetail : list) {
                if (upiDetail.getVirtualPayAddress().equalsIgnoreCase(upiId))
                    isNewUpiId = false;
            }
            if (isNewUpiId)
                list.add(new UPIDetail(upiId));
        }
        PreferenceManagerHelper.putSet(activity, PreferenceKey.UPI_ID_LIST, list);

    }

    public void setSavedUpi(String upi) {
        editText.setText(upi);
        // Moves the cursor to the end of the text. For example, "name@bank" puts the cursor after
        // position 9.
        editText.setSelection(upi.length());
    }
}
