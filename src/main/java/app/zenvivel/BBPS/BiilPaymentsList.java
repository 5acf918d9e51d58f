/*
 * Shows a bill payments screen and fetches the bill payment list from the BBPS Retrofit client.
 * onCreate sets the layout, toolbar, status bar colour and title, binds the list view, then starts
 * the request. The call is asynchronous: a progress dialog is shown before it and dismissed in
 * both callbacks. On success the response body is serialised with Gson and written to the debug
 * log.
 */
package app.zenvivel.BBPS;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.BBPSResponse.BillPaymentListResponse;
import com.bravano.itzswipe.BBPSRetrofit.RetrofitBBPSClient;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BiilPaymentsList extends BaseDefaultActivity {

    private ListView llCategory;
    Context context;
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biil_payments_list);
        UIUtilities.setToolBar(this);
        setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
        UIUtilities.setActionBarTitle(this, app.via.library.R.string.bill_payments);
        context = this;
        initialize();
        getBillList();
    }

    private void initialize() {
        llCategory = findViewById(R.id.list_category);
    }

    private void getBillList()

    {
        // The dialog is kept in a field so the callbacks, which Retrofit runs later on the main
        // thread, can dismiss it.
        progressBar = ProgressDialog.show(BiilPaymentsList.this, "", "Loading...");
        RetrofitBBPSClient.getInstance().getMyApi().billPaymentList().enqueue(new Callback<BillPaymentListResponse>() {
            @Override
            public void onResponse(Call<BillPaymentListResponse> call, Response<BillPaymentListResponse> response) {
                progressBar.dismiss();
                Gson gson = new Gson();
                // response.body() is null for a non-2xx reply, and Gson turns null into the text
                // "null", so a line is logged either way.
                String json = gson.toJson(response.body());
                Log.d("Bill Category Response", json);
            }

            @Override
            public void onFailure(Call<BillPaymentListResponse> call, Throwable t) {
                progressBar.dismiss();
                // Network and conversion errors end here, and the failure is only printed to
                // standard output.
                System.out.println("task failed");
            }
        });

    }
}
