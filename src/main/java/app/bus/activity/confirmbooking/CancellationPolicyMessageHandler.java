/*
 * Fetches the cancellation policy for a bus review key and shows it in a dialog.
 * getCancelltionMessage shows a progress dialog and sends the request with this handler as the
 * listener. onEndParsingResponse then dismisses the progress dialog and passes the policy text to
 * CancellationPolicyDialog.
 */
package app.bus.activity.confirmbooking;

import android.app.ProgressDialog;

import app.common.HttpLinks;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;

import com.pelvevan.uapi.v2.bus.cancellation.BusCancellationPolicyRequest;
import com.pelvevan.uapi.v2.bus.cancellation.BusCancellationPolicyResponse;

public class CancellationPolicyMessageHandler implements ResponseParserListener<BusCancellationPolicyResponse> {

    private BaseDefaultActivity activity;
    /**
     * A new progress dialog is created on each request, and the null check covers a callback
     * arriving with none shown.
     */
    private ProgressDialog pDialog;

    public CancellationPolicyMessageHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public void getCancelltionMessage(String busReviewKey) {
        BusCancellationPolicyRequest busCancellationPolicyRequest = new BusCancellationPolicyRequest(busReviewKey);

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.loading_cancellation_policy));
        pDialog.show();

        // The request JSON carries only the review key, and the parsed reply arrives in
        // onEndParsingResponse.
        new ViaOkHttpClient(activity, HttpLinks.LINK.BUS_CANCELLATION_POLICY, null, this, "",
                Util.getJSON(busCancellationPolicyRequest), "").execute();
    }

    @Override
    public void onEndParsingResponse(BusCancellationPolicyResponse busCancellationPolicyResponse) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        // The policy text is passed on unchanged, so a null or empty policy shows the support-call
        // fallback instead.
        CancellationPolicyDialog cancellationPolicyDialog = new CancellationPolicyDialog(activity, busCancellationPolicyResponse.getCancellationPolicy());
        cancellationPolicyDialog.showCancellationPolicyDialog();
    }
}
