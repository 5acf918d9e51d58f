/*
 * Shows the user's virtual card and a few card actions. On creation it reads the stored CRN and
 * token, binds views, and asynchronously requests card details from the GPR Retrofit API. The
 * response carries a URL that is saved to preferences and loaded into a WebView scaled to the
 * screen width. The set-PIN text sends a change-PIN request whose returned URL opens in a
 * bottom-sheet WebView. Other controls open the physical card issuance screen, show a fixed notice
 * for the e-commerce switch, or return to the category screen.
 */
package app.zenvivel.GPR;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.RefreshBalanceData;
import com.bravano.itzswipe.GPRRequest.CardDetailsRequest;
import com.bravano.itzswipe.GPRRequest.ChangePinRequest;
import com.bravano.itzswipe.GPRResponse.CardDetailsResponse;
import com.bravano.itzswipe.GPRRetrofit.RetrofitGPRClient;
import com.bravano.itzswipe.Utils.ConnectionDetector;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualCardActivity extends BaseDefaultActivity {

    private WebView cardImageviewBack, cardImageviewFront;
    private TextView textHideDetails, textShowDetails;
    private ImageView btnBack;
    private AnimatorSet mSetLeftIn;
    private AnimatorSet mSetRightOut;
    private boolean mIsBackVisible = false;
    private View mCardFrontLayout;
    private View mCardBackLayout;
    Context context;
    private TextView textSetPin;
    /**
     * The two preference values are read once in onCreate, and the set-PIN request reuses that CRN
     * without reading preferences again.
     */
    private String crnPreference,tokenPreference,crnValue, tokenValue, displayCardNumber, changePinUrl;
    private Button btnSendPhysicalRequest;
    private Switch switchEcom;
    /**
     * Shown by cardDetails and dismissed in both of its callbacks, so it covers the screen until
     * the request ends either way.
     */
    private ProgressDialog progressBar;
    private final static String PREFS_TAG = "SharedPrefs";
    private final static String PRODUCT_TAG = "GPRUSER";
    Boolean isFront =true;
     public RefreshBalanceData ebixCashBalanceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_card);
        // Missing preferences fall back to empty strings, and cardDetails is still called with
        // them.
        crnPreference = PreferenceManagerHelper.getString(this, PreferenceKey.CRN_GPR, "");
        tokenPreference = PreferenceManagerHelper.getString(this, PreferenceKey.GPR_TOKEN, "");
        displayCardNumber = "1";
        context = this;
        // Views must be bound before the listeners below are attached and before the card details
        // callback touches the WebView, so this call comes first.
        getId();
        cardDetails(crnPreference, tokenPreference,displayCardNumber);

        cardImageviewBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_MOVE keeps drag gestures from reaching the WebView, so the card
                // page cannot be scrolled. Other actions return false and are handled normally, so
                // taps still reach the page.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        btnSendPhysicalRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VirtualCardActivity.this, PhysicalCardIssuance.class);
                startActivity(intent);
            }
        });

        switchEcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is forced back off on every click, so it never stays checked; the
                // popup only shows a fixed message.
                switchEcom.setChecked(false);
                final Dialog mydialog= new Dialog(context);
                mydialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                // Touches outside do not close the popup; the OK button below dismisses it.
                mydialog.setCanceledOnTouchOutside(false);
                mydialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button dialogButton = (Button) mydialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView txtMessage = (TextView) mydialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                txtMessage.setText("Development in Progress");
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mydialog.dismiss();
                    }
                });
                mydialog.show();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textSetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when ConnectionDetector reports connectivity; otherwise
                // a toast is shown and nothing else happens.
                if (new ConnectionDetector(context).isConnectingToInternet()) {
                    ChangePinRequest changePinRequest = new ChangePinRequest();
                    changePinRequest.setCrn(crnPreference);
                    Log.d("GPR Authenticate Params", new Gson().toJson(changePinRequest));
                    String token = "Bearer " + tokenPreference;
                    HashMap<String, String> requestData = new HashMap<>();
                    // The call is authorised with an HTTP Basic header built by OkHttp's
                    // Credentials.basic from a fixed user name and password, passed as a header
                    // map to the Retrofit method.
                    requestData.put("Authorization", Credentials.basic("apiuser", "API_PASSWORD_PLACEHOLDER"));

                    Call<CardDetailsResponse> call = RetrofitGPRClient.getInstance().getMyApi().changePin(requestData, changePinRequest);

                    call.enqueue(new Callback<CardDetailsResponse>() {
                        @Override
                        public void onResponse(Call<CardDetailsResponse> call, Response<CardDetailsResponse> response) {

                            Log.d("Request Money Response", new Gson().toJson(response.body()));
                            // Retrofit leaves body() null for unsuccessful HTTP responses, so
                            // those end here with no message to the user.
                            if (response.body() == null) {
                                return;
                            }
                            // The change-PIN page URL comes from payload.data of the response and
                            // opens in a new bottom sheet each time the text is tapped.
                            String url = response.body().getPayload().getData().getUrl();
                            System.out.println("jordan url" +url);
                            showBottomSheetDialog(url);
                        }

                        @Override
                        public void onFailure(retrofit2.Call<CardDetailsResponse> call, Throwable t) {
                            System.out.println("task failed");
                        }

                    });


                } else {
                    Toast.makeText(context, base.network.R.string.check_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Binds the five views that onCreate and the callbacks use; it must run after setContentView
     * so findViewById can find them.
     */
    private void getId() {
        cardImageviewBack = (WebView) findViewById(R.id.imageview_card_back);
        btnSendPhysicalRequest = (Button) findViewById(R.id.btn_physical_card);
        switchEcom = (Switch) findViewById(R.id.switch_e_com);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        textSetPin = (TextView) findViewById(R.id.txt_set_pin);

    }


    /**
     * Sends the card details request for the given CRN and display card number, with a modal
     * progress dialog shown until a callback runs. On success the returned URL is stored under
     * VIRTUAL_CARD_GPR and loaded into the card WebView.
     */
    private void cardDetails(String crn, String token,String displayCardNumber) {
        String token1 = "Bearer " + token;
        System.out.println("jordancrn 3" +crn);
        progressBar = ProgressDialog.show(this, "", "Loading...");
        CardDetailsRequest cardDetailsRequest = new CardDetailsRequest();
        cardDetailsRequest.setCrn(crn);
        cardDetailsRequest.setDisplayCardNumber(displayCardNumber);
        Log.d("Card Details Params", new Gson().toJson(cardDetailsRequest));

        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("Authorization", Credentials.basic("apiuser", "API_PASSWORD_PLACEHOLDER"));


        Call<CardDetailsResponse> call = RetrofitGPRClient.getInstance().getMyApi().cardDetails(requestData, cardDetailsRequest);

        call.enqueue(new Callback<CardDetailsResponse>() {
            @Override
            public void onResponse(Call<CardDetailsResponse> call, Response<CardDetailsResponse> response) {
                // Dismissed before the null check so the dialog also closes when the body is
                // empty.
                progressBar.dismiss();

                Log.d("Request Money Response", new Gson().toJson(response.body()));
                if (response.body() == null) {
                    return;
                }
                String url = response.body().getPayload().getData().getUrl();

                System.out.println("jordan url" +url);
                PreferenceManagerHelper.putString(context, PreferenceKey.VIRTUAL_CARD_GPR, url);
                // Wide viewport with overview mode lays the page out at its own width and zooms it
                // out to fit; getScale then sets the starting zoom from the screen width.
                cardImageviewBack.getSettings().setJavaScriptEnabled(true);
                cardImageviewBack.getSettings().setUseWideViewPort(true);
                cardImageviewBack.getSettings().setLoadWithOverviewMode(true);
                cardImageviewBack.setPadding(0, 0, 0, 0);
                cardImageviewBack.setInitialScale(getScale());
                cardImageviewBack.loadUrl(url);

            }

            @Override
            public void onFailure(retrofit2.Call<CardDetailsResponse> call, Throwable t) {
                progressBar.dismiss();
                System.out.println("task failed");
            }

        });


    }

    // Scales the card page relative to a 480px wide layout
    private int getScale() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        // Example: a 1080 px wide display gives 1080 / 480 = 2.25, so 225 percent; 1000 px gives
        // 208.33, which intValue truncates to 208.
        Double val = new Double(width) / new Double(480);
        val = val * 100d;
        return val.intValue();
    }

    @Override
    public void onBackPressed() {
        // Back always starts CategoryActivity before the base handler runs, so leaving this screen
        // lands on CategoryActivity even when another screen was below it.
        Intent intent = new Intent(this, CategoryActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Builds a new bottom sheet on each call and loads the given URL into its WebView with
     * JavaScript and the same fit-to-width settings as the card view.
     */
    private void showBottomSheetDialog(String gprSetpin) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.bottom_sheet_dialog_layout);

        WebView offersWebView = dialog.findViewById(R.id.view_change_pin);
        offersWebView.getSettings().setJavaScriptEnabled(true);
        offersWebView.getSettings().setUseWideViewPort(true);
        offersWebView.getSettings().setLoadWithOverviewMode(true);
        offersWebView.setPadding(0, 0, 0, 0);
        offersWebView.loadUrl(gprSetpin);

        dialog.show();
    }

}
