/*
 * Posts a recharge payment request to the recharge endpoint and opens WebViewPaymentActivity with
 * the gateway data from the reply. executeRequest records the charge amount and the reference, and
 * onEndParsingResponse replaces that reference with the server's. convertToCommonPaymentResponse
 * then copies each gateway entry and the payment link into a map, and startWebViewPaymentActivity
 * launches the web view with it.
 */
package app.zenvivel.categories.billpayment;

import android.content.Intent;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.book.BookingResponse;
import com.pelvevan.uapi.payment.GatewayBookingData;
import com.pelvevan.uapi.payment.PaymentRequest;

public class AccountRechargeHandler implements ResponseParserListener<BookingResponse>
{
	private Double totalAmount = 0D;
	private String bookingRequestId = "";

	private CategoryActivity activity;

	public AccountRechargeHandler(CategoryActivity activity)
	{
		this.activity = activity;
	}

	public void executeRequest(PaymentRequest request)
	{
		String postStr = Util.getJSON(request);
		// Kept for the final_payable_amount extra that is later passed to the web view.
		totalAmount = request.amountToCharge;
		bookingRequestId = request.referenceId;
		new ViaOkHttpClient<BookingResponse>(activity,
				HttpLinks.LINK.ERECHARGE,
				null, this, "",
				postStr, "").execute();
	}

	public void startWebViewPaymentActivity(BookingPaymentResponse response)
	{
		try
		{
			// Stops with a failure snackbar when the success value is not the text true
			// (case-insensitive; a missing value counts as false) and the country code preference
			// is 1, its default. A non-string value, or a null response, throws here and the
			// exception is ignored.
			if (!Boolean.valueOf((String) response.getMap().get("success"))
					&& PreferenceManagerHelper.getInt(activity,
					PreferenceKey.COUNTRY_CODE_BIT, 1) == 1)
			{
				UIUtilities.showSnackBar(activity,
						activity.getString(R.string.payment_failed));
				return;
			}
		}
		catch (Exception e)
		{

		}
		if (response == null)
		{
			return;
		}
		if (response.getMap() == null)
		{
			return;
		}
		Intent in = new Intent(activity, WebViewPaymentActivity.class);

		in.putExtra("bookingRequestId", bookingRequestId);
		in.putExtra("final_payable_amount", totalAmount);
		in.putExtra("paymentLink", response.getJSON());
		in.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.RECHARGE.toString());
		// The result returns to the activity under the ERECHARGE_WEB_REQUEST request code.
		activity.startActivityForResult(in, Constants.ERECHARGE_WEB_REQUEST);
	}

	private void convertToCommonPaymentResponse(BookingResponse response)
	{
		BookingPaymentResponse bookingResponse = new BookingPaymentResponse();
		if (response.getGatewayDataList() != null)
			for (int i = 0; i < response.getGatewayDataList().size(); i++)
				bookingResponse
						.getMap()
						.put(((GatewayBookingData) response.getGatewayDataList().get(i)).getName(),
								((GatewayBookingData) response.getGatewayDataList().get(i)).getGatewayData());
		if (!StringUtil.isNullOrEmpty(response.getPaymentlink()))
		{
			// The payment link is stored under action1, replacing any gateway entry with that
			// name.
			bookingResponse.getMap().put("action1", response.getPaymentlink());
		}
		startWebViewPaymentActivity(bookingResponse);
	}

	@Override
	public void onEndParsingResponse(BookingResponse response)
	{
		if (response == null)
			return;

		// The server's reference replaces the one taken from the request before the web view
		// opens.
		bookingRequestId = (response.getReference());

		convertToCommonPaymentResponse(response);
	}
}
