/*
 * Picks the label for the amount row. In the top-up flow it shows the bill amount when there is no
 * top-up request object and the recharge amount otherwise. Every other flow shows the ticket
 * price.
 */
package app.zenvivel.activity.paymentoption;

import app.util.EnumFactory;
import app.via.library.R;

public class PaymentUtils
{
    public static String getAmountString(EnumFactory.PRODUCT_FLOW product_flow, BookingPaymentOptionActivity activity) {
        String s = null;
        switch (product_flow) {
            case TOPUP_FLOW:
                if (activity.getTopUpRquestObject() == null) {
                    s = activity.getString(R.string.bill_amount);
                }
                else {
                    s = activity.getString(R.string.recharge_amount);
                }
                break;
            default:
                return activity.getString(R.string.ticket_price);
        }
        return s;
    }
}
