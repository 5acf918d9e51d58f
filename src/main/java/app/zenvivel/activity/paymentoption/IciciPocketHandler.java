/*
 * Pays through a wallet SDK in two round trips. executePayment asks the server for an order using
 * the chosen sub type. When that response arrives, the SDK is initialized and then asked to pay
 * for the returned order id, amount and currency. A successful or failed payment is reported back
 * through a new IciciSettlementHandler, while an SDK initialization failure only shows a toast.
 * There are no form fields, so validation always passes and no PaymentRequest is built.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.payment.IciciWalletResponseObject;
import app.common.payment.PaymentSubType;
import app.common.payment.request.PaytmPaymentNetworkRequestObject;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.fenvenex.isdk.ISDK;
import com.fenvenex.isdk.listner.ISDKInitializationListner;
import com.fenvenex.isdk.listner.ISDKPaymentStatusListner;
import com.pelvevan.uapi.payment.PaymentRequest;

public class IciciPocketHandler implements IPaymentHandler, ResponseParserListener<IciciWalletResponseObject>
{
    public BookingPaymentOptionActivity activity;
    public PaymentSubType paymentSubType;

    public IciciPocketHandler(BookingPaymentOptionActivity activity, PaymentSubType payTmPaymentSubType)
    {
        this.activity = activity;
        this.paymentSubType = payTmPaymentSubType;
    }

    @Override
    public void executePayment()
    {
        // Sends the sub type's type and id with the activity's common parameters; the server's
        // order comes back in onEndParsingResponse.
        HttpRequestTask requestTask = new HttpRequestTask(HttpLinks.LINK.ICICI_PAYMENT, activity, this, "");
        requestTask.setNameValuePairListFromNetworkRequestObject(
                new PaytmPaymentNetworkRequestObject(paymentSubType.getType(),
                        paymentSubType.getId(),
                        activity.addCommonParametersToHttpRequestTask()));
        requestTask.startMyTask();
    }

    @Override
    public boolean checkPaymentDetail()
    {
        return true;
    }

    @Override
    public PaymentRequest getPaymentRequest()
    {
        return null;
    }

    @Override
    public void onEndParsingResponse(final IciciWalletResponseObject item)
    {
        // Payment starts only inside initSuccess, so it never runs before the SDK is ready; item
        // is final so the nested listeners can read its order fields.
        ISDK.initSDK(activity, "ICICI_SDK_KEY_PLACEHOLDER", "MID001", "1001", new ISDKInitializationListner()
        {
            @Override
            public void initSuccess()
            {
                ISDK.makePayment(activity, item.orderID, item.orderAmt, item.currency, "", "", "", new ISDKPaymentStatusListner()
                {
                    @Override
                    public void paymentSuccessful(String pOrderID, String pTimeStamp, String pTransID, String pAmount)
                    {
                        // Reports success with error code 0, forwarding the SDK's order id,
                        // timestamp, transaction id and amount.
                        new IciciSettlementHandler(activity, true, pOrderID, paymentSubType.getGateWayString(), 0, pTimeStamp, pTransID,
                                pAmount);
                    }

                    @Override
                    public void paymentSuccessful()
                    {

                    }

                    @Override
                    public void paymentFailed(int paramInt)
                    {
                        // On failure the user is told first; then the SDK error code is reported
                        // with the original order id and an empty timestamp, transaction id and
                        // amount.
                        UIUtilities.showToast(activity, activity.getString(R.string.payment_failed_try_again), true);
                        new IciciSettlementHandler(activity, false, item.orderID, paymentSubType.getGateWayString(), paramInt, "", "",
                                "");
                    }

                    @Override
                    public void paymentCanceledByCustomer()
                    {

                    }

                    @Override
                    public void paymentRequestedFromCreditDebitCard(int paramInt)
                    {

                    }
                });

            }

            @Override
            public void initFailed(int paramInt)
            {
                // Nothing is sent to the server here, since no payment was attempted.
                UIUtilities.showToast(activity, activity.getString(R.string.choose_other_medium), true);
            }
        });
    }

    @Override
    public void reloadPaymentInformation()
    {

    }

    @Override
    public void savePaymentInformation()
    {

    }

    @Override
    public void showInitialUI()
    {

    }
}
