/*
 * Sends a bank URL and an identifier to the STORE_BANK_URL endpoint, stamped with the current time
 * in milliseconds, and does nothing with the parsed reply. The caller builds it with the activity,
 * URL and id, then calls executeStoreBankURLRequest. The instance itself is the listener handed to
 * the request task.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.payment.request.StoreBankURLNetworkRequestObject;
import app.common.response.GenericResponseObject;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

public class StoreBankURLResponseListner implements
		ResponseParserListener<GenericResponseObject> {

	private BaseDefaultActivity activity;
	private String url;
	private String fmnId;

	public StoreBankURLResponseListner(BaseDefaultActivity activity, String url, String fmnId) {
		this.activity = activity;
		this.url = url;
		this.fmnId = fmnId;
	}

	public void executeStoreBankURLRequest() {

		HttpRequestTask task = new HttpRequestTask<GenericResponseObject>(
				HttpLinks.LINK.STORE_BANK_URL, activity, this, "");
		StoreBankURLNetworkRequestObject paymentNetworkRequestObject = new StoreBankURLNetworkRequestObject(
				url, fmnId, Double.valueOf(System.currentTimeMillis())
				.longValue());
		task.setNameValuePairListFromNetworkRequestObject(paymentNetworkRequestObject);
		task.startMyTask();
	}

	@Override
	public void onEndParsingResponse(GenericResponseObject netbankingResponse) {
	}
}
