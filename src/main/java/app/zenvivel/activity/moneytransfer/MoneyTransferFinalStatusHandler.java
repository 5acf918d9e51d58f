/*
 * Fetches one money transfer order by its reference id, fills the status screen's views and adds
 * one row per transaction. It acts as the response listener for ViaOkHttpClient, so each fetch
 * ends in onEndParsingResponse, which sets the status text through setTicketStatus. Confirmed,
 * cancelled, approved, declined and aborted orders stop the timer and close the progress dialog.
 * Pending orders start a CountDownTimer whose ticks fetch again, but only while isActive shows no
 * request in flight. When the timer runs out, the status is refreshed once more without starting
 * another timer.
 */
package app.zenvivel.activity.moneytransfer;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackChargedOrder;
import app.common.eventtracker.TrackConfirmOrder;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.order.MoneyTransferTransactionDetail;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;

import java.util.Date;
import java.util.List;

public class MoneyTransferFinalStatusHandler implements ResponseParserListener<OrderDetail> {

    private TextView tvReferenceId, tvAccountNumber, tvIFSCCode, tvBeneficiaryName, tvTotalTransferAmount, tvTransferType, tvSenderMobileNumber, tvStatus;
    private LinearLayout llTransactionList;
    /**
     * isActive is true from a fetch until its response is handled, and it gates polling; isRunning
     * keeps a second timer from starting.
     */
    private boolean isActive = false, isRunning = false;
    private ProgressDialog pDialog;
    private MoneyTransferFinalStatusActivity activity;
    private String referenceId;
    private OrderStatus orderStatus;
    /**
     * Tracking events are rebuilt from each successful response and fired when the status is
     * CONFIRMED.
     */
    private TrackConfirmOrder tco;
    private TrackChargedOrder tcho;
    private MyCountDownTimer countDown;

    public MoneyTransferFinalStatusHandler(MoneyTransferFinalStatusActivity activity, String referenceId) {
        this.activity = activity;
        this.referenceId = referenceId;
        initializeUI();
    }

    private void initializeUI() {
        tvReferenceId = (TextView) activity.findViewById(R.id.tvReferenceIdMoneyTransfer);
        tvAccountNumber = (TextView) activity.findViewById(R.id.tvAccountNumber);
        tvIFSCCode = (TextView) activity.findViewById(R.id.tvIFSCCode);
        tvBeneficiaryName = (TextView) activity.findViewById(R.id.tvBeneficiaryName);
        tvTotalTransferAmount = (TextView) activity.findViewById(R.id.tvTotalTransferAmount);
        tvTransferType = (TextView) activity.findViewById(R.id.tvTransferType);
        tvSenderMobileNumber = (TextView) activity.findViewById(R.id.tvSenderMobileNumber);
        tvStatus = (TextView) activity.findViewById(R.id.tvStatusMoneyTransfer);
        llTransactionList = (LinearLayout) activity.findViewById(R.id.llTransactionList);

    }

    public void fetchOrderDetails() {
        if (!activity.isOrderActivity)
            showDialog();
        // Set before the request is sent, so timer ticks arriving during the request skip
        // fetching.
        isActive = true;
        new ViaOkHttpClient<OrderDetail>(activity, HttpLinks.LINK.MT_ORDER_DETAIL, null, this, "", "", "/" + referenceId).execute();
        return;
    }

    @Override
    public void onEndParsingResponse(OrderDetail orderDetail) {
        // A response without items data counts as a failure: isActive is cleared so a running
        // timer can retry, and a toast is shown.
        if (orderDetail != null && orderDetail.getItemsData() != null) {

            tvReferenceId.setText(orderDetail.getReferenceId());
            tvAccountNumber.setText(orderDetail.getItemsData().getAccountNo());
            // The amount is formatted for the country code stored in preferences, which defaults
            // to 0 here.
            tvTotalTransferAmount.setText(Util.formatPrice(orderDetail.getTotalFare().getAmount().doubleValue(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0).intValue()));
            tvBeneficiaryName.setText(orderDetail.getItemsData().getBeneName());
            tvTransferType.setText(orderDetail.getItemsData().getTransferType());
            tvIFSCCode.setText(orderDetail.getItemsData().getIFSCCode());
            tvSenderMobileNumber.setText("" + orderDetail.getItemsData().getMobileNumber());
            orderStatus = orderDetail.getStatus();

            // Rows are rebuilt on every response, including each polling response.
            addTransactionViews(llTransactionList, orderDetail.getItemsData().getDetails());
            isActive = false;
            // Passing false lets a pending status start polling, unlike the final call from the
            // timer's onFinish.
            setTicketStatus(false);
            Date orderDate = new Date(System.currentTimeMillis());

            try {
                tco = new TrackConfirmOrder("", "", orderDate, null,
                        EnumFactory.PRODUCT_FLOW.MONEYTRANSFERORDER.name(), orderDetail.getReferenceId(), orderDetail.getTotalFare().getAmount().toString(), PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET, ""),
                        false, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1), activity.mNetworkManager.getConnectionType(),
                        activity.mNetworkManager.getNetworkOperator(), UIUtilities.getCurrentLanguage(activity.getApplicationContext()), UIUtilities.getAndroidOsVersion());

                tcho = new TrackChargedOrder("", "", orderDate, null, EnumFactory.PRODUCT_FLOW.MONEYTRANSFERORDER.name(),
                        orderDetail.getReferenceId(), orderDetail.getTotalFare().getAmount().toString(),
                        PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET, ""), "Via", false);
            } catch (Exception e) {

            }
            return;

        }
        isActive = false;
        UIUtilities.showToast(activity, "Order details not available. Please try after some time or contact our support");
    }

    /**
     * Old rows are removed first, so repeated polls do not pile up duplicates. For three details
     * the rows read "Transaction 1:" to "Transaction 3:". A null list throws inside the try and is
     * ignored, leaving the list empty.
     */
    private void addTransactionViews(LinearLayout llTransactionList, List<MoneyTransferTransactionDetail> moneyTransferTransactionDetails) {
        try {
            int transactionNo = 1;
            llTransactionList.removeAllViews();
            for (MoneyTransferTransactionDetail moneyTransferTransactionDetail : moneyTransferTransactionDetails) {

                LinearLayout timeTakenActivitiesLayout = null;

                timeTakenActivitiesLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.money_transfer_transaction_list_item, null, false);


                ((TextView) timeTakenActivitiesLayout.findViewById(R.id.tvTransactionNo)).setText("Transaction " + transactionNo + ":");
                ((TextView) timeTakenActivitiesLayout.findViewById(R.id.tvBankRRN)).setText(StringUtil.isNullOrEmpty(moneyTransferTransactionDetail.getBankRRN()) ? "N/A" : moneyTransferTransactionDetail.getBankRRN());
                ((TextView) timeTakenActivitiesLayout.findViewById(R.id.tvReceiptID)).setText(StringUtil.isNullOrEmpty(moneyTransferTransactionDetail.getRecieptId()) ? "N/A" : moneyTransferTransactionDetail.getRecieptId());
                ((TextView) timeTakenActivitiesLayout.findViewById(R.id.tvServiceCharge)).setText(Util.formatPrice("" + moneyTransferTransactionDetail.getServiceCharge(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0).intValue()));
                ((TextView) timeTakenActivitiesLayout.findViewById(R.id.tvTransferAmount)).setText(Util.formatPrice("" + moneyTransferTransactionDetail.getTransferAmount(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0).intValue()));

                transactionNo++;
                llTransactionList.addView(timeTakenActivitiesLayout);
            }
        } catch (Exception e) {
        }
    }

    /**
     * onlyChangeText is true only for the final call from the timer's onFinish; it then shows the
     * not-confirmed message when no status is known, and stops a pending status from polling
     * again.
     */
    private void setTicketStatus(boolean onlyChangeText) {
        if (orderStatus == null) {
            if (onlyChangeText)
                tvStatus.setText(UIUtilities.fromHtml(activity.getResources().getString(R.string.ticket_not_confirmed)));
            return;
        }
        // The status shows as the raw enum name, for example "CONFIRMED".
        tvStatus.setText(orderStatus.name());
        switch (orderStatus) {
            // There is no break after this case, so a confirmed order also falls into the branch
            // below and cancels the timer.
            case CONFIRMED: {
                llTransactionList.setVisibility(View.VISIBLE);
                try {
                    TrackingEventHandler.trackEvent(activity, tco.getEvent_primary_tracker(), tco.getEventMap());
                    TrackingEventHandler.trackEvent(activity, tcho.getEvent_primary_tracker(), tcho.getEventMap());
                } catch (Exception e) {

                }
            }
            case CANCELLED:
            case APPROVED:
            case DECLINED:
            case ABORTED: {
                // Terminal statuses close the progress dialog and stop any timer, ending polling.
                cancelTimer();
                break;
            }
            case PAYMENTINPROGRESS:
            case AUTHORIZATION_PENDING:
            case CANCELLATIONINPROGRESS: {
                // Still pending: keep polling unless this is only a final text update
                if (!onlyChangeText && !activity.isOrderActivity) {
                    runTaskE();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * isRunning is not cleared here, so after a cancel runTaskE will not start a new timer.
     */
    private void cancelTimer() {
        dismissDialog();
        if (countDown != null) countDown.cancel();
    }

    /**
     * The isRunning guard means only the first pending response starts a timer, and later pending
     * responses return early.
     */
    private void runTaskE() {
        if (isRunning) {
            return;
        } else isRunning = true;
        if (countDown == null) {
            // In payment-free mode the timer runs for 100000 ms with a tick every 5000 ms;
            // otherwise it runs for 50000 ms with a tick every 10000 ms, giving a fetch about
            // every 10 s for 50 s.
            countDown = new MyCountDownTimer(
                    Util.isPaymentFreeMode() ? 100000 : 50000,
                    Util.isPaymentFreeMode() ? 5000 : 10000,
                    activity);
            countDown.start();
        }
    }


    public void dismissDialog() {
        try {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        } catch (final Exception e) {
        }
    }

    public class MyCountDownTimer extends CountDownTimer {


        private BaseDefaultActivity activity;

        public MyCountDownTimer(long startTime, long interval, BaseDefaultActivity baseDefaultActivity) {
            super(startTime, interval);
            this.activity = baseDefaultActivity;
        }

        /**
         * Clearing isRunning and countDown lets a later pending status start a fresh timer.
         */
        @Override
        public void onFinish() {
            isRunning = false;
            countDown = null;
            dismissDialog();
            setTicketStatus(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks that arrive while a request is still in flight are skipped instead of queued.
            if (!isActive) {
                pollTicketStatus();
            }
        }
    }

    private void pollTicketStatus() {
        if (!isActive) {
            fetchOrderDetails();
        }
    }

    public void showDialog() {
        // Each poll calls this, so the guard keeps dialogs from stacking while one is still
        // showing.
        if (pDialog != null && pDialog.isShowing()) return;
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.your_order) + " (" + referenceId + ") " + activity.getString(R.string.is_under_processing_message));
        // The user can dismiss the dialog, and polling carries on after that.
        pDialog.setCancelable(true);
        UIUtilities.showDialog(pDialog);
    }

}
