/*
 * Gson response model that maps the "flowPaymentOptionsMap" JSON object to a map from string keys
 * to payment attribute objects.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AllProductsPaymentAttributesResponse extends ApiBaseResponseObject {

    /**
     * Keys come from the JSON object's property names, and the map stays null when the field is
     * absent from the response.
     */
    @SerializedName("flowPaymentOptionsMap")
    private Map<String, PaymentAttributeResponseObject> paymentAttributeResponseObjectMap;

    /**
     * Getter @getPaymentAttributeResponseObjectMap
     */
    public Map<String, PaymentAttributeResponseObject> getPaymentAttributeResponseObjectMap() {
        return paymentAttributeResponseObjectMap;
    }

    /**
     * Setter @setPaymentAttributeResponseObjectMap
     *
     * @param paymentAttributeResponseObjectMap
     */
    public void setPaymentAttributeResponseObjectMap(Map<String, PaymentAttributeResponseObject> paymentAttributeResponseObjectMap) {
        this.paymentAttributeResponseObjectMap = paymentAttributeResponseObjectMap;
    }
}
