/*
 * Converts a payment-attribute response into a PaymentConfigurationResponse.
 * parsePaymentAttributeResponse groups the response's payment subtypes by their type into lists of
 * SubMedium. getClassObjectFromMap then turns each group into one Medium and sets the resulting
 * list on a new response object.
 */
package app.zenvivel.util;

import app.common.payment.PaymentAttributeResponseObject;
import app.common.payment.PaymentSubType;

import com.pelvevan.uapi.payment.Medium;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentAttributeToPaymentConfigurationWrapper {

    private PaymentAttributeResponseObject paymentAttributeResponseObject;

    public PaymentAttributeToPaymentConfigurationWrapper(PaymentAttributeResponseObject paymentAttributeResponseObject) {

        this.paymentAttributeResponseObject = paymentAttributeResponseObject;
    }

    public PaymentConfigurationResponse parsePaymentAttributeResponse() {

        List<SubMedium> tempList = null;
        SubMedium tempSubMedium;
        HashMap<String, List<SubMedium>> mediumMap = new HashMap<>();
        // Subtypes that share a type go into one list in input order. For example, A and B of type
        // CARD and C of type NB give CARD → [A, B] and NB → [C]. Each SubMedium is created with
        // true and "ACTIVE". Its id goes through Integer.valueOf, so a non-numeric id throws
        // NumberFormatException.
        for (PaymentSubType paymentSubType : paymentAttributeResponseObject.paymentSubTypes) {
            tempSubMedium = new SubMedium(paymentSubType.getName(),
                    Integer.valueOf(paymentSubType.getId()),
                    true,
                    "ACTIVE");
            tempSubMedium.setType(paymentSubType.getType());

            if (mediumMap.containsKey(paymentSubType.getType())) {
                mediumMap.get(paymentSubType.getType()).add(tempSubMedium);
            } else {
                tempList = new ArrayList<>();
                tempList.add(tempSubMedium);
                mediumMap.put(paymentSubType.getType(), tempList);
            }
        }

        return getClassObjectFromMap(mediumMap);
    }

    private PaymentConfigurationResponse getClassObjectFromMap(Map<String, List<SubMedium>> mediumMap) {

        Medium tempMedium;
        List<Medium> tempMediumList = new ArrayList<Medium>();
        // The map is a HashMap, so the order of the Mediums in the result does not follow the
        // input and should not be relied on.
        for (Map.Entry<String, List<SubMedium>> entry : mediumMap.entrySet()) {
            // Each Medium gets its group's list, true, and the type string as its key.
            tempMedium = new Medium(entry.getValue(), true, entry.getKey());
            tempMediumList.add(tempMedium);
        }
        PaymentConfigurationResponse paymentConfigurationResponse = new PaymentConfigurationResponse();
        paymentConfigurationResponse.setMediumList(tempMediumList);
        return paymentConfigurationResponse;
    }
}
