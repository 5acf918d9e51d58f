/*
 * Fetches payment configuration for several products in one request and stores each product's
 * configuration locally. execute sends the device id from default shared preferences to the
 * all-products payment attributes link through an HttpRequestTask that reports back to
 * onEndParsingResponse. That callback converts each entry of the returned map with
 * PaymentAttributeToPaymentConfigurationWrapper. It then passes the product type and configuration
 * to PaymentConfigurationHandler.savePaymentConfigurationIntoDB.
 */
package app.zenvivel.activity.paymentoption;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.common.HttpLinks;
import app.common.payment.AllProductsPaymentAttributesResponse;
import app.common.payment.PaymentAttributeResponseObject;
import app.common.payment.PaymentAttributesRequestObject;
import app.common.payment.request.PaymentAttributeNetworkRequestObject;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PaymentAttributeToPaymentConfigurationWrapper;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

import java.util.Map;

public class AllProductsPaymentAttributeHandler implements ResponseParserListener<AllProductsPaymentAttributesResponse> {

    private BaseDefaultActivity activity;

    public AllProductsPaymentAttributeHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public void execute() {

        PaymentAttributesRequestObject requestObject = new PaymentAttributesRequestObject();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // If no device id has been stored, the request carries an empty string.
        requestObject.setDevice_id(preferences.getString("deviceId", ""));
        executeRequest(requestObject, HttpLinks.LINK.GET_PAYMENT_ATTRIBUTES_ALL);
    }

    private void executeRequest(PaymentAttributesRequestObject requestObject, HttpLinks.LINK link) {
        // This handler is passed as the parser listener, so the parsed response arrives in
        // onEndParsingResponse.
        HttpRequestTask httpRequestTask = new HttpRequestTask<>(link, activity, this, "");
        PaymentAttributeNetworkRequestObject networkRequestObject = new PaymentAttributeNetworkRequestObject("B2C", requestObject.getJSON());
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(networkRequestObject);
        httpRequestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(AllProductsPaymentAttributesResponse allProductsPaymentAttributesResponse) {
        // A null response stores nothing.
        if (allProductsPaymentAttributesResponse == null) {
            return;
        }
        for (Map.Entry<String, PaymentAttributeResponseObject> entry : allProductsPaymentAttributesResponse.getPaymentAttributeResponseObjectMap().entrySet()) {
            String key = entry.getKey();
            ProductType productType = null;
            PaymentConfigurationResponse paymentConfiguration = null;
            // Each map key names a product flow, and FPP_FLOW is stored as HOLIDAYS. A key not
            // listed here leaves both productType and paymentConfiguration null, and those nulls
            // still reach the save call below.
            switch (key) {
                case "DTH_FLOW":
                    productType = ProductType.DTH;
                    paymentConfiguration = new PaymentAttributeToPaymentConfigurationWrapper(entry.getValue()).parsePaymentAttributeResponse();//parse it
                    break;
                case "IMPS_FLOW":
                    productType = ProductType.IMPS;
                    paymentConfiguration = new PaymentAttributeToPaymentConfigurationWrapper(entry.getValue()).parsePaymentAttributeResponse();//parse it
                    break;
                case "BUS_FLOW":
                    productType = ProductType.BUS;
                    paymentConfiguration = new PaymentAttributeToPaymentConfigurationWrapper(entry.getValue()).parsePaymentAttributeResponse();//parse it
                    break;
                case "FPP_FLOW":
                    productType = ProductType.HOLIDAYS;
                    paymentConfiguration = new PaymentAttributeToPaymentConfigurationWrapper(entry.getValue()).parsePaymentAttributeResponse();//parse it
                    break;
                case "TOPUP_FLOW":
                    productType = ProductType.TOPUP;
                    paymentConfiguration = new PaymentAttributeToPaymentConfigurationWrapper(entry.getValue()).parsePaymentAttributeResponse();//parse it
                    break;
            }

            // Runs once per map entry, so a response holding all five known keys produces five
            // saves.
            PaymentConfigurationHandler.savePaymentConfigurationIntoDB(activity, productType, paymentConfiguration);
        }


    }
}
