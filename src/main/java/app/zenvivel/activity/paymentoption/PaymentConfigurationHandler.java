/*
 * Fetches the payment configuration for one product type and caches it in the local key-value
 * database. execute builds a request holding the product type, the itinerary key and an empty
 * Voucher, serializes it to JSON, and posts it to the payment-attributes link with this handler as
 * listener. onEndParsingResponse stores the reply only when it lists at least one medium. The
 * static save method maps the product type to a database key and writes the whole response as
 * JSON; it can also be called directly with a response obtained elsewhere.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.db.KeyValueDatabaseDB;
import app.util.ListUtil;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.Log;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.payment.PaymentConfigurationRequest;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

public class PaymentConfigurationHandler implements ResponseParserListener<PaymentConfigurationResponse> {


    /**
     * The activity serves as the context for the HTTP client, and the static save method uses it
     * for the database write.
     */
    private final BaseDefaultActivity activity;
    /**
     * The product type is sent in the request and also chooses the storage key when the reply
     * arrives.
     */
    private final ProductType productType;

    public PaymentConfigurationHandler(BaseDefaultActivity activity, ProductType productType) {
        this.activity = activity;
        this.productType = productType;
    }

    public void execute(String key) {
        PaymentConfigurationRequest paymentConfigurationRequest = new PaymentConfigurationRequest();
        paymentConfigurationRequest.setProductType(productType);
        paymentConfigurationRequest.setItineraryKey(key);
        // An empty Voucher is attached rather than leaving the request's voucher unset.
        Voucher voucher = new Voucher();
        paymentConfigurationRequest.setVoucher(voucher);
        executeRequest(paymentConfigurationRequest, HttpLinks.LINK.GET_PAYMENT_ATTRIBUTES_NEW_API);
    }

    private void executeRequest(PaymentConfigurationRequest paymentConfigurationRequest, HttpLinks.LINK link) {
        String jsonRequest = Util.getJSON(paymentConfigurationRequest);
        // The request body is the JSON string, and this handler is the listener that receives the
        // parsed PaymentConfigurationResponse.
        ViaOkHttpClient<PaymentConfigurationResponse> viaOkHttpClient = new ViaOkHttpClient<>(activity, link, null, this, "", jsonRequest, "");
        viaOkHttpClient.execute(true);
    }


    @Override
    public void onEndParsingResponse(PaymentConfigurationResponse responseObject) {

        // A null reply, or a reply with an empty medium list, writes nothing, so whatever is
        // already stored under the key stays untouched.
        if (responseObject != null && !ListUtil.isEmpty(responseObject.getMediumList())) {
            Log.i("Product Flow: PaymentAttribute", productType.toString());
            savePaymentConfigurationIntoDB(activity, productType, responseObject);
        }

    }

    public static void savePaymentConfigurationIntoDB(BaseDefaultActivity activity,
                                                      ProductType productType, PaymentConfigurationResponse paymentConfigurationResponse) {
        // If any of the three arguments is null, the method returns without writing.
        if (activity != null && productType != null && paymentConfigurationResponse != null) {
            // The flight key is the default, so any product type without its own case below is
            // stored under the flight attributes key.
            GKeyValueDatabase.KEY key = GKeyValueDatabase.KEY.PAYMENT_FLIGHT_ATTR;
            switch (productType) {
                case FLIGHT:
                    key = GKeyValueDatabase.KEY.PAYMENT_FLIGHT_ATTR;
                    break;
                case BUS:
                    key = GKeyValueDatabase.KEY.PAYMENT_BUS_ATTR;
                    break;
                case HOTEL:
                    key = GKeyValueDatabase.KEY.PAYMENT_HOTEL_ATTR;
                    break;
                case HOLIDAYS:
                    key = GKeyValueDatabase.KEY.PAYMENT_HOLIDAY_ATTR;
                    break;
                case TOPUP:
                    key = GKeyValueDatabase.KEY.PAYMENT_TOPUP_ATTR;
                    break;
                case DTH:
                    key = GKeyValueDatabase.KEY.PAYMENT_DTH_ATTR;
                    break;
                case PAY_AT_HOTEL:
                    key = GKeyValueDatabase.KEY.PAYMENT_PAY_AT_HOTEL_ATTR;
                    break;
                case VIA_HOTEL_BLOCKED:
                    key = GKeyValueDatabase.KEY.PAYMENT_PAY_LATER_ATTR;
                    break;
                case IMPS:
                    key = GKeyValueDatabase.KEY.PAYMENT_MONEY_TRANSFER_ATTR;
                    break;
            }
            // The record's key is the enum constant's name, and its value is the full response
            // serialized to JSON; the third argument to add is null.
            KeyValueDatabaseDB.add(activity, new GKeyValueDatabase(key.name(), Util.getJSON(paymentConfigurationResponse)), null);
        }
    }
}
