/*
 * Sends a point redemption request and shows its outcome. executeGetVoucher wraps the request
 * object's JSON in a network request object and starts an HTTP task, and the parsed result comes
 * back to onEndParsingResponse. That method shows a "Success!" or "failed!" dialog with the
 * server's text, and pressing Ok finishes the calling activity.
 */
package app.zenvivel.activity.renvirix;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.response.GenericResponseObject;
import app.user.renviRix.request.RenviRixNetworkRequestObject;
import app.user.renviRix.request.RenviRixRequestObject;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

public class RenviRixHandler implements ResponseParserListener<GenericResponseObject> {

	private RenviRixRequestObject prro;
	private BaseDefaultActivity activity;
	public RenviRixHandler(BaseDefaultActivity activity, RenviRixRequestObject prro) {
		this.activity = activity;
		this.prro = prro;
	}

	@Override
	public void onEndParsingResponse(GenericResponseObject response) {
		String title = "";
		// The title comes only from the status flag, and the body text comes from the server.
		if (!response.isStatus()) {
			title = "failed!";
		} else {
			title = "Success!";
		}
		UIUtilities.showConfirmationAlert(activity, title,
				response.getResponseString(), "Ok", okClickListener);
	}

	/**
	 * Finishes the activity after either outcome, so the screen always closes once the result is
	 * acknowledged.
	 */
	DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.finish();
		}
	};


	public void executeGetVoucher() {
		// The task is bound to the redemption link, with this handler as the listener that
		// receives the result.
		HttpRequestTask<GenericResponseObject> httpRequestTask1 = new HttpRequestTask<GenericResponseObject>(HttpLinks.LINK.VIA_POINT_REDEEM,
				activity, RenviRixHandler.this, "");
		RenviRixNetworkRequestObject renviRixNetworkRequestObject = new
				RenviRixNetworkRequestObject(prro.getJSON());
		// The request parameters are taken as name-value pairs from the network request object
		// built from prro's JSON.
		httpRequestTask1.setNameValuePairListFromNetworkRequestObject(renviRixNetworkRequestObject);
		httpRequestTask1.startMyTask();
	}
}
