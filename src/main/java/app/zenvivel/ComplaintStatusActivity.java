/*
 * Screen where a user enters an email or mobile number and a ticket number to check a complaint's
 * status. On tap it checks that both fields are non-empty, then sends an asynchronous Retrofit
 * request with a Basic Authorization header and shows the returned status description or a generic
 * error in a popup. A ProgressDialog stays up from the request until either callback dismisses it.
 */
package app.zenvivel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.ComplaintStatusRequest.ComplaintRequest;
import com.bravano.itzswipe.ComplaintStatusResponse.ComplaintResponse;
import com.bravano.itzswipe.ComplaintStatusRetrofit.RetrofitComplaintClient;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintStatusActivity extends BaseDefaultActivity {
    private EditText edtEmailOrMobile;
    private EditText edtTicketNumber;
    private Button btnCheckStatus;
    /**
     * Set in onCreate and used to build every dialog, including those built in the network
     * callbacks.
     */
    Context context;
    private LinearLayout llComplaint;
    /**
     * Created in checkStatus and dismissed by onResponse or onFailure.
     */
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_status);

        // Views must be looked up before the toolbar is set and the click listener is attached,
        // otherwise those fields would still be null.
        intialize();

        UIUtilities.setToolBar(this, llComplaint);
        context = this;
        btnCheckStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty; no trimming is done, so a field with only spaces
                // passes.
                if (!edtEmailOrMobile.getText().toString().equals("") && !edtTicketNumber.getText().toString().equals("")) {
                    checkStatus();
                } else {
                    // The popup uses the library's blue layout, ignores outside touches and gets a
                    // transparent window background so only its content shows.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                    Button btnOk = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                    TextView txtMessage = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                    txtMessage.setText("Please enter details first");

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    private void intialize() {
        edtEmailOrMobile = (EditText) findViewById(R.id.edtEmailOrMobile);
        edtTicketNumber = (EditText) findViewById(R.id.edtTicketNumber);
        btnCheckStatus = (Button) findViewById(R.id.btnSubmit_check_status);
        llComplaint = (LinearLayout) findViewById(R.id.llComplaint);
    }

    private void checkStatus() {
        // Shows a "Loading..." dialog until the Retrofit callback dismisses it.
        progressBar = ProgressDialog.show(context, "", "Loading...");
        ComplaintRequest cmpAuthReq = new ComplaintRequest();
        cmpAuthReq.setTicket_number(edtTicketNumber.getText().toString());
        cmpAuthReq.setUser_info(edtEmailOrMobile.getText().toString());

        // Logs the request body as JSON.
        Log.d("Cmp Authenticate Params", new Gson().toJson(cmpAuthReq));
        HashMap<String, String> params = new HashMap<>();
        // Credentials.basic builds a "Basic " header value from the base64 of user:password; it
        // travels as a header map alongside the request body.
        String authToken = Credentials.basic("YOUR_API_USER", "YOUR_API_PASSWORD");
        params.put("Authorization", authToken);

        RetrofitComplaintClient client = RetrofitComplaintClient.getInstance();
        Call<ComplaintResponse> call = client.getMyApi().sendComplaintRequest(params, cmpAuthReq);

        // enqueue runs the call off the main thread and, on Android, Retrofit delivers the
        // callbacks on the main thread, so the UI can be touched in them.
        call.enqueue(new Callback<ComplaintResponse>() {
            @Override
            public void onResponse(Call<ComplaintResponse> call, Response<ComplaintResponse> response) {
                progressBar.dismiss();
                Log.d("Send Details Response", new Gson().toJson(response.body()));

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button btnOk = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView txtMessage = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                // Retrofit gives a null body for non-2xx replies, which then show the generic
                // error message instead of a status description.
                if (response.body() != null) {
                    txtMessage.setText(response.body().getStatus_desc());
                } else {
                    txtMessage.setText("Something went wrong. Please try after some time.");
                }

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

            @Override
            public void onFailure(Call<ComplaintResponse> call, Throwable t) {
                progressBar.dismiss();
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button btnOk = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView txtMessage = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                txtMessage.setText("Something went wrong. Please try after some time.");

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }
}
