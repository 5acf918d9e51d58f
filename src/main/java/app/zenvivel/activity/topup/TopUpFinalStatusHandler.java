/*
 * Fills the top-up order views and drives a status poll. Data comes either from payment-response
 * JSON parsed in place (fetchOrderDetails to setTransactionStatus) or from a server lookup
 * (fetchOrderDetails to onEndParsingResponse). Both paths fill the views, derive tcktStatus and
 * call setTicketStatus(false). A pending status starts one MyCountDownTimer; its ticks re-run
 * fetchOrderDetails when no fetch is in flight, and its end calls setTicketStatus(true) to show a
 * final message. The isActive, isRunning and countDown fields are shared between the fetch paths
 * and the timer.
 */
package app.zenvivel.activity.topup;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackChargedOrder;
import app.common.eventtracker.TrackConfirmOrder;
import app.common.payment.BookingPaymentResponse;
import app.renvirix.TopUpOperatorResponseObject;
import app.renvirix.TopupOrderDetailNetworkRequestObject;
import app.renvirix.TopupOrderDetailsRequestObject;
import app.renvirix.TopupOrderDetailsResponseObject;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.ViaTextViewRegular;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Fills the top-up section from the payment-response JSON passed in as referenceId, or from the
 * server's order details when referenceId is a plain order reference. It maps the
 * status to TICKET_STATUS and polls on a countdown timer while the order is still pending.
 */
public class TopUpFinalStatusHandler implements ResponseParserListener<TopupOrderDetailsResponseObject>{

    Bitmap bmp;
    Bitmap scaledbmp;
    int pageHeight = 1120;
    int pagewidth = 792;

    private ViaTextViewRegular btnDownload;

    /**
     * Created only by showDialog; cancelTimer and the timer's end both dismiss it.
     */
    private ProgressDialog pDialog;

    /**
     * Set when a timer is started and cleared only in onFinish, so after cancelTimer runTaskE will
     * not start another timer.
     */
    private boolean isRunning = false;
    private MyCountDownTimer countDown;
    /**
     * True while a fetch is in flight, so timer ticks skip polling until it is cleared.
     */
    private boolean isActive = false;
    private String referenceId;


    /**
     * Stays null until the first result is parsed; setTicketStatus switches on it.
     */
    private EnumFactory.TICKET_STATUS tcktStatus;

    // Event tracking
    private TrackConfirmOrder tco;
    private TrackChargedOrder tcho;
    private TopUpFinalStatusActivity activity;
    private MediaPlayer mediaPlayer;


    //text  view
    private TextView tvReferenceId;
    private TextView tvMobileNumber;
    private TextView tvAmount;
    private TextView tvOprater;
    private TextView tvPaymentDate;
    private TextView tvStatus;
    private ImageView imgBBPSLogo;

    private TextView tvTransactionRefId;
    private TextView tvTransactionTime;

    private LinearLayout refIdLayout;


    private TextView tvBillNo;

    /**
     * The activity must already have set its content view, because initializeUI looks up every
     * view here and also starts the sound player.
     */
    public TopUpFinalStatusHandler(TopUpFinalStatusActivity activity,String referenceId,MediaPlayer mediaPlayer){
        this.activity = activity;
        this.referenceId = referenceId;
        this.mediaPlayer = mediaPlayer;

        initializeUI();
    }

    private void initializeUI() {

        tvReferenceId = (TextView) activity.findViewById(R.id.tvReferenceId);
        tvMobileNumber = (TextView) activity.findViewById(R.id.tvTopUpMobileNumber);
        tvStatus = (TextView) activity.findViewById(R.id.tvTopUpStatus);
        tvAmount = (TextView) activity.findViewById(R.id.tvRechargeAmount);
        tvOprater = (TextView) activity.findViewById(R.id.tvOprater);
        tvPaymentDate = (TextView) activity.findViewById(R.id.tvPaymentDate);
        imgBBPSLogo = (ImageView) activity.findViewById(R.id.imgBBPSLogo);
        btnDownload = (ViaTextViewRegular) activity.findViewById(R.id.tvDownload);
        tvTransactionRefId = (TextView) activity.findViewById(R.id.tvTransactionRefId);


        tvBillNo  = (TextView) activity.findViewById(R.id.tvBillNo);
        tvTransactionTime = (TextView) activity.findViewById(R.id.tvTransactionTime);

        refIdLayout = (LinearLayout)activity.findViewById(R.id.refIdLayout);


        //StartSong for Done




        mediaPlayer.start();





        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    /**
     * Builds order details from the stored JSON with no network call; a plain order reference (the
     * bank page passes one) is looked up with the server instead. isActive stays true until
     * setTicketStatus runs, so timer ticks skip polling meanwhile.
     */
    public void fetchOrderDetails(){
        isActive = true;
        // The only test of the input's form is a leading brace after trimming: "{...}" is parsed
        // locally, while something like "ORD123" goes to the server.
        if (!referenceId.trim().startsWith("{")) {
            // This handler is the task's listener, so the result arrives in onEndParsingResponse;
            // isActive stays true until then.
            HttpRequestTask<TopupOrderDetailsResponseObject> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.ORDER_DETAIL_TOPUP, activity, this, false, "");
            // The request carries the order reference and the stored user id, which is empty if
            // none is saved.
            httpRequestTask.setNameValuePairListFromNetworkRequestObject(new TopupOrderDetailNetworkRequestObject(new TopupOrderDetailsRequestObject(referenceId, PreferenceManagerHelper.getString(activity, PreferenceKey.VIA_USER_ID, "")).getJSON()));
            httpRequestTask.startMyTask();
            return;
        }
        BookingPaymentResponse bookingPaymentResponse = new Gson().fromJson(referenceId,BookingPaymentResponse.class);

        TopupOrderDetailsResponseObject topupOrderDetails = new TopupOrderDetailsResponseObject();
        // A type of "PRE", in any case, takes the prepaid branch; any other type, or a missing
        // one, takes the biller branch.
        if(!StringUtil.isNullOrEmpty(bookingPaymentResponse.getType()) && bookingPaymentResponse.getType().equalsIgnoreCase("PRE")){
            Type itemsType = new TypeToken<List<TopUpOperatorResponseObject>>() {}.getType();
            List<TopUpOperatorResponseObject> operatorList = (List<TopUpOperatorResponseObject>) Util.parseGson(SettingPreferences.getOperatorList(activity), itemsType);
            // The operator name is looked up by matching operatorId against each stored operator
            // code. If several match, the last one wins; if none match, the operator stays unset.
            for(int i=0; i<operatorList.size();i++){
                if(bookingPaymentResponse.getOperatorId().equals(operatorList.get(i).getOperatorCode())){
                    topupOrderDetails.setOperator(operatorList.get(i).getOperatorName());
                }

            }
            // The prepaid amount is used as given, whereas the biller branch divides by 100.
            topupOrderDetails.setRechargeAmount(Double.parseDouble(bookingPaymentResponse.getAmount()));
            if(bookingPaymentResponse.getResponseCode().equals("Y")){
                topupOrderDetails.setStatus(bookingPaymentResponse.getResponseDesc());
            }else{
                topupOrderDetails.setStatus(bookingPaymentResponse.getResponseDesc());
            }

            topupOrderDetails.setReferenceId(bookingPaymentResponse.getTransactionId());
            topupOrderDetails.setMobileNumber(bookingPaymentResponse.getMobileNo());
            // A recharge has no bill date: it is paid when its transaction is made.
            topupOrderDetails.setGenerationDate(bookingPaymentResponse.getTransactionDateTime());

        }else{

            topupOrderDetails.setReferenceId(bookingPaymentResponse.getTransactionRefId());
            // The biller amount arrives in hundredths; for example "4999" becomes 49.99.
            topupOrderDetails.setRechargeAmount(Double.parseDouble(bookingPaymentResponse.getAmount())/100);
            topupOrderDetails.setStatus(bookingPaymentResponse.getStatus());
            topupOrderDetails.setOperator(bookingPaymentResponse.getBillerName());
            // The mobile number comes from the tag named exactly "Mobile Number". If several tags
            // match, the last one wins.
            for(int i=0 ;i<bookingPaymentResponse.getTag().size();i++){
                if(bookingPaymentResponse.getTag().get(i).getName().equals("Mobile Number")){
                    topupOrderDetails.setMobileNumber(bookingPaymentResponse.getTag().get(i).getValue());
                    continue;
                }



            }
            // The generation date is the bill's date here.
            topupOrderDetails.setGenerationDate(bookingPaymentResponse.getBillDate());
        }

        // These three fields are copied the same way for both branches.
        topupOrderDetails.setBillNumber(bookingPaymentResponse.getBillNumber());
        topupOrderDetails.setRefId(bookingPaymentResponse.getRefId());
        topupOrderDetails.setTransactionDateTime(bookingPaymentResponse.getTransactionDateTime());
        // The local path ends here, with no network call; the status is derived and acted on
        // inside setTransactionStatus.
        setTransactionStatus(topupOrderDetails);
    }

    @Override
    public void onEndParsingResponse(TopupOrderDetailsResponseObject fetchedTopupOrder) {
        // A null result clears isActive so that later ticks can retry. Undefined is used only if
        // no status was known yet, because a switch on a null enum would throw. Undefined then
        // falls to the default case and keeps polling.
        if(fetchedTopupOrder == null){
            UIUtilities.showToast(activity,"Order details not available.");
            isActive = false;
            if (tcktStatus == null) {
                tcktStatus = EnumFactory.TICKET_STATUS.Undefined;
            }
            setTicketStatus(false);
        }else {

            tvReferenceId.setText(fetchedTopupOrder.getReferenceId());
            tvMobileNumber.setText(fetchedTopupOrder.getMobileNumber());
            tvAmount.setText(Util.formatPrice(fetchedTopupOrder.getRechargeAmount() + "", PreferenceManagerHelper.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT,0)));
            tvOprater.setText(fetchedTopupOrder.getOperator());
            tvPaymentDate.setText(fetchedTopupOrder.getGenerationDate());
            tvTransactionRefId.setVisibility(View.GONE);
            tvTransactionTime.setVisibility(View.GONE);
            refIdLayout.setVisibility(View.GONE);


            // The ref-id row was hidden just above and is shown again only when there is a ref id.
            if(!StringUtil.isNullOrEmpty(fetchedTopupOrder.getRefId())) {
                tvTransactionRefId.setVisibility(View.VISIBLE);
                refIdLayout.setVisibility(View.VISIBLE);

                tvTransactionRefId.setText(""+fetchedTopupOrder.getRefId());
            }
            if(!(StringUtil.isNullOrEmpty(fetchedTopupOrder.getTransactionDateTime()))) {
                tvTransactionTime.setVisibility(View.VISIBLE);
                tvTransactionTime.setText(""+fetchedTopupOrder.getTransactionDateTime());
            }
            tvBillNo.setText(""+fetchedTopupOrder.getBillNumber());
            tvPaymentDate.setText(""+fetchedTopupOrder.getGenerationDate());
            // Spaces are stripped before parsing, so "To Deliver" becomes ToDeliver; any unknown
            // text becomes Undefined.
            tcktStatus = EnumFactory.getEnumParse(fetchedTopupOrder.getStatus().replace(" ", ""), EnumFactory.TICKET_STATUS.class, EnumFactory.TICKET_STATUS.Undefined);

            Date statusCheckDateTime = new Date(System.currentTimeMillis());

            // The trackers are built on every result but fired only in the success case. If
            // building fails, the exception is swallowed and the earlier tco and tcho are kept.
            try {
                tco = new TrackConfirmOrder("", "", statusCheckDateTime, null, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.name(), fetchedTopupOrder.getReferenceId(), fetchedTopupOrder.getRechargeAmount() + "", PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET, ""), false, PreferenceManagerHelper.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT, 1), activity.mNetworkManager.getConnectionType(), activity.mNetworkManager.getNetworkOperator(), UIUtilities.getCurrentLanguage(activity.getApplicationContext()), UIUtilities.getAndroidOsVersion());
                tcho = new TrackChargedOrder("","",statusCheckDateTime,null, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.name(),fetchedTopupOrder.getReferenceId(),fetchedTopupOrder.getRechargeAmount()+"",PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET,""),fetchedTopupOrder.getOperator(),false);

            } catch (Exception e) {}
            // Cleared before setTicketStatus so that a timer it starts can poll on its next tick.
            isActive = false;
            setTicketStatus(false);


        }
    }

    /**
     * stopPolling is true only from the timer's end, where a pending status turns into its final
     * message instead of another poll.
     */
    private void setTicketStatus(boolean stopPolling) {
        if (stopPolling && tcktStatus == null) {
            tvStatus.setText(UIUtilities.fromHtml(activity.getResources().getString(R.string.ticket_not_confirmed)));
        }

        switch (tcktStatus) {
            case New:
            case ToCancel:
            case Cancelled:
                // The new and cancel states show "not confirmed" once polling is over or the
                // screen came from the order list; otherwise they start the timer.
                if (stopPolling || activity.isOrderActivity) {
                    tvStatus.setText(UIUtilities.fromHtml(activity.getResources().getString(R.string.ticket_not_confirmed)));

                } else {
                    runTaskE();
                }

                break;
            case Success:
            case ToDeliver:
                // Tracking failures are swallowed, so they cannot block the confirmed message, the
                // rate-us option, the vibration or the timer cancel.
                try {
                    TrackingEventHandler.trackEvent(activity, tco.getEvent_primary_tracker(), tco.getEventMap());
                    TrackingEventHandler.trackEvent(activity, tcho.getEvent_primary_tracker(), tcho.getEventMap());
                } catch (Exception e){}
                tvStatus.setText(activity.getResources().getString(R.string.ticket_confirmed));
                activity.visibleShareAndRateUsOption();
                UIUtilities.vibrate(activity);
                cancelTimer();
                break;
            // Aborted is final: the message is shown and polling stops whatever stopPolling says.
            case Aborted:

                tvStatus.setText(UIUtilities.fromHtml(activity.getResources().getString(R.string.ticket_not_confirmed)));
                cancelTimer();
                break;
            // Undefined and every other unlisted status show "under process"; the two texts differ
            // only in their leading spaces.
            default:

                if (stopPolling || activity.isOrderActivity) {
                    tvStatus.setText(UIUtilities.fromHtml("  " + activity.getString(R.string.flight_ticket_under_process)));

                } else {
                    tvStatus.setText(UIUtilities.fromHtml(" " +  activity.getString(R.string.flight_ticket_under_process)));
                    runTaskE();
                }

                break;
        }
    }

    /**
     * Cancels the timer but keeps the countDown reference and isRunning, so runTaskE then does
     * nothing.
     */
    private void cancelTimer() {
        dismissDialog();
        if (countDown != null) {
            countDown.cancel();
        }

    }

    /**
     * On each interval it polls when no fetch is in flight; on finish it resets the timer state
     * and shows the final status.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private BaseDefaultActivity activity;

        public MyCountDownTimer(long startTime, long interval, BaseDefaultActivity activity) {
            super(startTime, interval);
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            isRunning = false;
            countDown = null;
            dismissDialog();
            setTicketStatus(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isActive) {
                pollTicketStatus();
            }
        }
    }
    /**
     * The isRunning guard means that repeated pending results during one countdown do not stack
     * timers.
     */
    private void runTaskE() {
        if (isRunning) {
            return;
        }

        isRunning = true;
        if (countDown == null) {
            // In payment-free mode the timer runs 100 s with a 5 s interval, about 20 polls;
            // otherwise it runs 50 s with a 10 s interval, about 5 polls.
            countDown = new MyCountDownTimer(Util.isPaymentFreeMode() ? (100 * 1000) : (50 * 1000), (Util.isPaymentFreeMode() ? (5 * 1000) : (10 * 1000)), activity);
            countDown.start();
        }

    }
    /**
     * Any exception from dismissing, for example once the window is gone, is ignored.
     */
    public void dismissDialog() {
        try {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    private void pollTicketStatus() {
        if (!isActive) {
            fetchOrderDetails();
        }
    }
    /**
     * An already visible dialog is reused. The message embeds referenceId as it stands, which on
     * the local path is the whole JSON.
     */
    public void showDialog() {
        if (pDialog != null && pDialog.isShowing()) return;
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.your_order) + " (" + referenceId + ") " + activity.getString(R.string.is_under_processing_message));
        pDialog.setCancelable(true);
        UIUtilities.showDialog(pDialog);
    }

    /**
     * Does for a locally parsed order what onEndParsingResponse does for a fetched one, plus a
     * mapping of success text.
     */
    private void setTransactionStatus(TopupOrderDetailsResponseObject orderDetails) {
        this.tvReferenceId.setText(orderDetails.getReferenceId());
        this.tvMobileNumber.setText(orderDetails.getMobileNumber());
        this.tvAmount.setText(Util.formatPrice(orderDetails.getRechargeAmount() + "", PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        this.tvOprater.setText(orderDetails.getOperator());
        refIdLayout.setVisibility(View.GONE);
        tvTransactionRefId.setVisibility(View.GONE);
        tvTransactionTime.setVisibility(View.GONE);

        if(!StringUtil.isNullOrEmpty(orderDetails.getRefId())) {
            tvTransactionRefId.setVisibility(View.VISIBLE);
            refIdLayout.setVisibility(View.VISIBLE);

            tvTransactionRefId.setText(""+orderDetails.getRefId());
        }
        if(!(StringUtil.isNullOrEmpty(orderDetails.getTransactionDateTime()))) {
            tvTransactionTime.setVisibility(View.VISIBLE);
            tvTransactionTime.setText(""+orderDetails.getTransactionDateTime());
        }
        tvBillNo.setText(""+orderDetails.getBillNumber());
        tvPaymentDate.setText(""+orderDetails.getGenerationDate());
        // The match is case-sensitive, and any text containing "SUCCESS", such as "TXN_SUCCESS",
        // is turned into "Success" so that it parses to the Success status.
        if(orderDetails.getStatus().contains("SUCCESS")){
            orderDetails.setStatus("Success");
        }
        tcktStatus = EnumFactory.getEnumParse(orderDetails.getStatus().replace(" ", ""), EnumFactory.TICKET_STATUS.class, EnumFactory.TICKET_STATUS.Undefined);

        Date statusCheckDateTime = new Date(System.currentTimeMillis());

        try {
            tco = new TrackConfirmOrder("", "", statusCheckDateTime, null, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.name(), orderDetails.getReferenceId(), orderDetails.getRechargeAmount() + "", PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET, ""), false, PreferenceManagerHelper.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT, 1), activity.mNetworkManager.getConnectionType(), activity.mNetworkManager.getNetworkOperator(), UIUtilities.getCurrentLanguage(activity.getApplicationContext()), UIUtilities.getAndroidOsVersion());
            tcho = new TrackChargedOrder("","",statusCheckDateTime,null, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.name(),orderDetails.getReferenceId(),orderDetails.getRechargeAmount()+"",PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET,""),orderDetails.getOperator(),false);

        } catch (Exception e) {}
        // Cleared before setTicketStatus so that a timer it starts can poll on its next tick.
        isActive = false;
        setTicketStatus(false);
    }
}
