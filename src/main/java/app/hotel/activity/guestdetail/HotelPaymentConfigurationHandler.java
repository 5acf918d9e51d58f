/*
 * Fetches the payment configuration for an itinerary and, when a reply arrives, hands it to
 * GuestDetailActivity and starts payment. execute builds the request from the product type given
 * at construction, the itinerary key and an empty Voucher, and sends it as JSON through
 * ViaOkHttpClient. This object is the response listener, so onEndParsingResponse completes the
 * flow.
 */
package app.hotel.activity.guestdetail;

import app.common.HttpLinks;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.payment.PaymentConfigurationRequest;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

public class HotelPaymentConfigurationHandler implements ResponseParserListener<PaymentConfigurationResponse>
{

	private ProductType productType;
	private GuestDetailActivity activity;

	public HotelPaymentConfigurationHandler(GuestDetailActivity activity, ProductType productType)
	{
		this.activity = activity;
		this.productType = productType;
	}

	public void execute(String itineraryKey)
	{
		PaymentConfigurationRequest paymentConfigurationRequest = new PaymentConfigurationRequest();
		paymentConfigurationRequest.setProductType(productType);
		paymentConfigurationRequest.setItineraryKey(itineraryKey);
		paymentConfigurationRequest.setVoucher(new Voucher());
		executeRequest(paymentConfigurationRequest, HttpLinks.LINK.GET_PAYMENT_ATTRIBUTES_NEW_API);
	}

	private void executeRequest(PaymentConfigurationRequest paymentConfigurationRequest, HttpLinks.LINK link)
	{
		new ViaOkHttpClient<>(activity, link, null, this, "",
				Util.getJSON(paymentConfigurationRequest), "").execute(true);
	}

	@Override
	public void onEndParsingResponse(PaymentConfigurationResponse paymentConfigurationResponse)
	{
		// A null response or null activity leaves the activity as it was, and payment is not
		// started.
		if (paymentConfigurationResponse != null && activity != null)
		{
			activity.paymentConfigurationResponse = paymentConfigurationResponse;
			activity.getmHandler().startPaymentActivity();
		}
	}
}
