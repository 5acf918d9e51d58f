/*
 * Checks a flight payment medium with the payment fee V2 service through a VALIDATE_DATA request
 * before the booking goes on. The constructor picks the mode. A booking request leads to
 * validation of the activity's selected sub medium and, on success, the booking continues through
 * FlightBookingAndPaymentHandler.execute. A PaymentRequest leads to validation of a partial
 * deposit amount, with the result handed back to the activity's deposit dialogs.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.GeneralStatusType;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.book.FlightBookingRequest;
import com.pelvevan.uapi.payment.PaymentComponent;
import com.pelvevan.uapi.payment.PaymentComponentRequest;
import com.pelvevan.uapi.payment.PaymentComponentResponse;
import com.pelvevan.uapi.payment.PaymentComponentType;
import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.ArrayList;

/**
 * Validates a deposit based flight payment (or a partial deposit) through the
 * payment fee V2 service before the booking goes on.
 */
public class FlightPaymentMediumValidateHandler implements ResponseParserListener<PaymentComponentResponse> {

    private BookingPaymentOptionActivity activity;
    private FlightBookingRequest fbr;
    /**
     * Set only by the second constructor. In that mode fbr stays null, and in the other mode
     * paymentRequest stays null, so each branch below uses only its own field.
     */
    private boolean partialDeposit=false;
    private PaymentRequest paymentRequest;


    public FlightPaymentMediumValidateHandler(BookingPaymentOptionActivity activity, FlightBookingRequest fbr) {
        this.activity = activity;
        this.fbr = fbr;
    }

    public FlightPaymentMediumValidateHandler(BookingPaymentOptionActivity activity, PaymentRequest paymentRequest){
        this.activity=activity;
        this.paymentRequest=paymentRequest;
        this.partialDeposit=true;

    }

    /**
     * Both modes charge getAmountToChargeWithoutPaymentFee. The partial mode uses fixed medium
     * "CC" and id "1" and adds the deposit amount, while the full mode takes type and id from the
     * selected sub medium.
     */
    public void executeValidateDepositRequest() {
        PaymentComponentRequest paymentFeeV2Request  ;

        if(partialDeposit){
             paymentFeeV2Request = new PaymentComponentRequest( PaymentComponentType.VALIDATE_DATA,"CC", null,
                    "1" ,ProductType.FLIGHT,
                    PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""),
                    activity.getAmountToChargeWithoutPaymentFee());
            paymentFeeV2Request.depositAmount=paymentRequest.depositAmount;
        }else{
            SubMedium subMedium=activity.getPaymentSubMedium();
            paymentFeeV2Request = new PaymentComponentRequest( PaymentComponentType.VALIDATE_DATA,subMedium.getType(), null,
                    ""+subMedium.getId() ,ProductType.FLIGHT,
                    PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""),
                    activity.getAmountToChargeWithoutPaymentFee());
        }

        new ViaOkHttpClient<>(activity, HttpLinks.LINK.PAYMENT_FEE_V2, null, this, "",Util.getJSON(paymentFeeV2Request), "").execute();
    }

    @Override
    public void onEndParsingResponse(PaymentComponentResponse paymentComponentResponse) {
        if(paymentComponentResponse==null|| paymentComponentResponse.getComponentMap()==null){
            UIUtilities.showToast(activity.getApplicationContext(),activity.getString(R.string.please_try_again));
            return;
        }

            // Only the first deposit component decides the outcome.
            ArrayList<PaymentComponent> paymentComponents = paymentComponentResponse.getDepositComponent();


            // Full mode with non-FAILURE status continues the booking. Partial mode shows the
            // insufficient-balance message and the amount dialog on FAILURE, and reports success
            // otherwise. Full mode with FAILURE shows the component's message against the
            // booking's payment.
            if (!paymentComponents.get(0).getStatusCode().equals(GeneralStatusType.FAILURE) || partialDeposit) {
                if(!partialDeposit){
                    new FlightBookingAndPaymentHandler(activity).execute(fbr);
                }
                else if(partialDeposit){
                    if(paymentComponents.get(0).getStatusCode().equals(GeneralStatusType.FAILURE)){
                        UIUtilities.showSnackBar(activity,activity.getString(R.string.Insufficient_Partial_deposit_balance));
                        activity.partialDepositPaymentAmountDialog();
                    }else {
                        activity.successPartialDepositPayment();
                    }
                    }
            } else {
                new MediumValidateMessage(paymentComponents.get(0),activity).showMessage(fbr.payment);
            }

    }


}
