/*
 * Fetches EMI details for one payment sub-medium and passes the returned bank list to the EMI
 * option handler. executeRequest fills a request object from the sub-medium, the activity's
 * remaining amount and the stored itinerary key, then posts it to GET_PAYMENT_SUB_MEDIUM. A null
 * response, or one without sub-medium data, leaves the bank list untouched.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.CommonUtil;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.PaymentSubMediumRequestObject;
import com.pelvevan.uapi.payment.SubMedium;
import com.pelvevan.uapi.payment.SubmediumDetailResponse;
import com.pelvevan.uapi.payment.configurations.AbstractPaymentDetail;

public class PaymentSubMediumRequest implements ResponseParserListener<SubmediumDetailResponse>
{

    private BookingPaymentOptionActivity activity;
    private EMIPaymentOptionHandler emiOptionHandler;
    private SubMedium subMedium;

    public PaymentSubMediumRequest(BookingPaymentOptionActivity bookingPaymentOptionActivity, EMIPaymentOptionHandler eMIPaymentOptionHandler, SubMedium subMedium) {
        this.activity = bookingPaymentOptionActivity;
        this.emiOptionHandler = eMIPaymentOptionHandler;
        this.subMedium = subMedium;
    }

    public void executeRequest() {
        String string = PreferenceManagerHelper.getString(this.activity, PreferenceKey.ITIN_KEY, "");
        PaymentSubMediumRequestObject paymentSubMediumRequestObject = new PaymentSubMediumRequestObject();
        paymentSubMediumRequestObject.setPaymentSubType("" + this.subMedium.getId());
        paymentSubMediumRequestObject.setPaymentMode(this.subMedium.getType());
        // remainingAmount is parsed with 0.0 as the fallback value.
        paymentSubMediumRequestObject.setAmountToCharge(CommonUtil.parseDouble(this.activity.remainingAmount, 0.0));
        paymentSubMediumRequestObject.setItinKey(string);
        paymentSubMediumRequestObject.setPaymentDetail(new AbstractPaymentDetail());
        // The product type is fixed to FLIGHT whatever the activity's product is, and an empty
        // payment detail is sent.
        paymentSubMediumRequestObject.setProductType(ProductType.FLIGHT);
        paymentSubMediumRequestObject.setPassThrough(null);
        this.execute(paymentSubMediumRequestObject);
    }

    private void execute(PaymentSubMediumRequestObject paymentSubMediumRequestObject) {
        // Passes true to execute.
        new ViaOkHttpClient<>(this.activity, HttpLinks.LINK.GET_PAYMENT_SUB_MEDIUM, null, this, "", Util.getJSON(paymentSubMediumRequestObject), "").execute(true);
    }

    @Override
	public void onEndParsingResponse(SubmediumDetailResponse subMediumDetailResponse) {
        if (subMediumDetailResponse != null && subMediumDetailResponse.getSubmediumData() != null) {
            this.emiOptionHandler.addBankList(subMediumDetailResponse.getSubmediumData().getEmiDetails());
        }
    }
}
