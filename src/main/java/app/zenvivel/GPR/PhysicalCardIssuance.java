/*
 * Screen from which a prepaid card holder requests a physical card. onCreate settles the CRN once,
 * and the apply button sends it with product type GPR and the stored bearer token in one
 * asynchronous Retrofit call. The response callback stores the docket number only when the answer
 * carries one, then shows the service's message in a popup. The flag that the popup receives
 * decides whether dismissing it also closes the screen, so a failed request leaves the user here
 * to try again.
 */
package app.zenvivel.GPR;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.GPRRequest.PhysicalCardIssuanceRequest;
import com.bravano.itzswipe.GPRResponse.PhysicalCardResponse;
import com.bravano.itzswipe.network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Physical card request of a virtual prepaid card holder (opened from VirtualCardActivity): the
 * card service issues a plastic card for the holder's CRN and answers with the courier docket
 * number, kept for GPRUtilities, which then shows the card as on its way.
 */
public class PhysicalCardIssuance extends AppCompatActivity {

    private String crn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_card_issuance);
        // the card's CRN as GPRUtilities picks it: the one of the card when known, else the login's
        crn = PreferenceManagerHelper.getString(this, PreferenceKey.CRN_GPR, "");
        // Falls back to the CRN saved at login when no card CRN is stored.
        if (crn.equalsIgnoreCase("")) {
            crn = PreferenceManagerHelper.getString(this, PreferenceKey.CRN_LOGIN, "");
        }
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_physical_card_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPhysicalCardRequest();
            }
        });
    }

    private void sendPhysicalCardRequest() {
        // The spinner is dismissed in both callbacks, so every outcome of the call closes it.
        final ProgressDialog progressBar = ProgressDialog.show(this, "", "Loading...");
        PhysicalCardIssuanceRequest request = new PhysicalCardIssuanceRequest();
        request.setCrn(crn);
        request.setProduct_type("GPR");

        Map<String, String> mapHeader = new HashMap<>();
        mapHeader.put("Authorization", "Bearer " +
                PreferenceManagerHelper.getString(this, PreferenceKey.USER_BEARER_TOKEN, ""));
        // enqueue runs the call off the main thread; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the dialogs can be shown directly.
        RetrofitClient.getInstance().getMyApi().physicalCardDetails(mapHeader, request).enqueue(new Callback<PhysicalCardResponse>() {
            @Override
            public void onResponse(@NonNull Call<PhysicalCardResponse> call, @NonNull Response<PhysicalCardResponse> response) {
                progressBar.dismiss();
                final PhysicalCardResponse body = response.body();
                // Each link of the chain is null-checked. An error status usually has a null body,
                // which gives issued false, so nothing is stored and the default message is shown.
                boolean issued = body != null && body.getPayload() != null && body.getPayload().getData() != null
                        && body.getPayload().getData().getDocketNumber() != null;
                if (issued) {
                    PreferenceManagerHelper.putString(PhysicalCardIssuance.this, PreferenceKey.PHYSICAL_CARD_DOCKET_NO,
                            body.getPayload().getData().getDocketNumber());
                }
                // The service's own message is shown whenever present, even when no docket came
                // back.
                showMessage(body != null && body.getMessage() != null ? body.getMessage()
                        : getString(R.string.physical_card_not_issued), issued);
            }

            @Override
            public void onFailure(@NonNull Call<PhysicalCardResponse> call, @NonNull Throwable t) {
                progressBar.dismiss();
                // Transport failure: never counted as issued, so the screen stays open.
                showMessage(getString(R.string.physical_card_not_issued), false);
            }
        });
    }

    /**
     * The card service's answer; once the card is issued, Okay closes this screen.
     */
    private void showMessage(String message, final boolean issued) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
        // Touching outside does not close the popup, so it closes only through Okay, where the
        // finish step runs.
        dialog.setCanceledOnTouchOutside(false);
        // Makes the window background transparent so only the popup layout's own background shows.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
        TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
        textView.setText(message);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (issued) {
                    finish();
                }
            }
        });
        dialog.show();
    }
}
