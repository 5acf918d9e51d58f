/*
 * Launches payment handlers chosen by an integer code, using the given activity. Code 1 first runs
 * AllProductsPaymentAttributeHandler and then falls through to the flight and hotel
 * PaymentConfigurationHandler runs that codes 2, 4, 8, 16, 32 and 64 also start; any other code
 * starts nothing.
 */
package app.zenvivel.util;

import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.paymentoption.AllProductsPaymentAttributeHandler;
import app.zenvivel.activity.paymentoption.PaymentConfigurationHandler;

import com.pelvevan.uapi.common.ProductType;

public class PaymentUtil {

    public static void fetchAndSaveAllPaymentAttr(int i, BaseDefaultActivity activity) {
        switch (i) {
            case 1:
                new AllProductsPaymentAttributeHandler(activity).execute();
                // falls through to also fetch the payment configurations
            case 2:
            case 4:
            case 8:
            case 16:
            case 32:
            case 64:
                new  PaymentConfigurationHandler(activity, ProductType.FLIGHT).execute(null);
                new  PaymentConfigurationHandler(activity, ProductType.HOTEL).execute(null);
                break;
        }
    }
}
