/*
 * Request object carrying one product flow string under the JSON key productFlow. The value is set
 * from an EnumFactory.PRODUCT_FLOW or directly through the setter.
 */
package app.common.payment;

import app.common.request.ApiBaseRequestObject;
import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;

public class PaymentAttributesRequestObject extends ApiBaseRequestObject {

    @SerializedName("productFlow")
    private String productFlow;


    public PaymentAttributesRequestObject() {

    }

    /**
     * Copies the enum's flow string. The no-argument constructor leaves productFlow null until
     * setProductFlow is called.
     */
    public PaymentAttributesRequestObject(EnumFactory.PRODUCT_FLOW productCode) {
        this.productFlow = productCode.flow;
    }

    public String getProductFlow() {
        return productFlow;
    }

    public void setProductFlow(String productFlow) {
        this.productFlow = productFlow;
    }


}
