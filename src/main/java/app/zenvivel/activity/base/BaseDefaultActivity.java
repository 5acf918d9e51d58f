package app.zenvivel.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.common.CurrencyObject;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.GoogleLoginHandler;
import app.zenvivel.categories.UserInformationHandler;
import app.zenvivel.referral.ViaViralityHandler;
import app.zenvivel.util.NetworkManager;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Base of the app's screens: the request progress dialog and the flags that let a screen drop
 * the answers of its own requests, the network-failure alert, the selected currency, the product
 * flow the screen belongs to, and the hooks that the screens fill in.
 */
public class BaseDefaultActivity extends AppCompatActivity {

    /**
     * True from onCreate until onDestroy; responses reaching a screen that is gone are dropped.
     */
    public boolean isActive = false;

    public CleverTapAPI cleverTapAPI;

    public NetworkManager mNetworkManager;

    public GoogleLoginHandler gPlusHandler;

    private TransparentProgressDialog progressDialog;
    private String progressDialogMsg;

    /**
     * Set when the user cancels the progress dialog or the screen cancels its calls: a response
     * that still arrives is not handed to its listener.
     */
    private boolean cancelRequestTask = false;

    /**
     * Set together with cancelRequestTask: the failure of a cancelled call raises no alert.
     */
    private boolean cancelOkHttpRequest = false;

    private CurrencyObject currencyObject;

    private EnumFactory.PRODUCT_FLOW productFlow;

    private GoogleApiClient appIndexClient;
    private int indexedDeepLinks = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        mNetworkManager = NetworkManager.getInstance(this);
        cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
        gPlusHandler = new GoogleLoginHandler(this);
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Every screen gets the shared options menu with all its items hidden; a screen calls super
     * and then shows the items it uses.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's up arrow acts as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Screens that take data from their intent override this and call it themselves once their
     * views exist.
     */
    public void initializeDataFromIntent() {
    }

    /**
     * Result screens override this to share the items picked in the list.
     */
    public void populateShareData(List shareList) {
    }

    /**
     * The payment screen overrides this to show the fee the server asked for.
     */
    public void setPaymentFee(String paymentFee) {
    }

    // ---------------------------------------------------------------- progress dialog

    /**
     * Shows the progress dialog with the current message (the default one unless a message was
     * set). A cancelable dialog closed by the user cancels this screen's requests.
     */
    public void startProgressDialog(final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = new TransparentProgressDialog(BaseDefaultActivity.this, R.drawable.spinner);
                }
                progressDialog.setCancelable(cancelable);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelHttpCallsOfThisActivity();
                    }
                });
                progressDialog.setMessage(StringUtil.isNullOrEmpty(progressDialogMsg)
                        ? getString(R.string.default_progress_dialog_message) : progressDialogMsg);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * Closes the progress dialog; the next one shows the default message again.
     */
    public void stopProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialogMsg = null;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Message of the progress dialog; also replaces the text of a dialog already showing.
     */
    public void setProgressDialogMsg(String message) {
        progressDialogMsg = message;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }

    public void setProgressDialogMsgId(int messageId) {
        setProgressDialogMsg(getString(messageId));
    }

    public boolean isProgressBardDisplayed() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Closes the progress dialog if it is showing; returns whether it was.
     */
    public boolean hideProgressBar() {
        if (isProgressBardDisplayed()) {
            progressDialog.dismiss();
            progressDialogMsg = null;
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- request control

    /**
     * A new request clears both cancel flags (false); true marks this screen's answers as
     * unwanted.
     */
    public void setCancelRequestTask(boolean cancelRequestTask) {
        this.cancelRequestTask = cancelRequestTask;
        this.cancelOkHttpRequest = cancelRequestTask;
    }

    public boolean isCancelRequestTask() {
        return cancelRequestTask;
    }

    public boolean isCancelOkHttpRequest() {
        return cancelOkHttpRequest;
    }

    /**
     * Cancels the queued and running calls that this screen started (they carry its class name
     * as tag) and drops whatever they still deliver, without a failure alert.
     */
    public void cancelHttpCallsOfThisActivity() {
        setCancelRequestTask(true);
        OkHttpClient client = BaseApp.okHttpClient;
        if (client == null) {
            return;
        }
        String tag = getLocalClassName();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * The alert for a request that could not reach the server. Links marked to finish the
     * activity close this screen when the alert is confirmed; a null link only informs. May be
     * called from the network thread.
     */
    public void showAlert(final HttpLinks.LINK link) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(BaseDefaultActivity.this)
                        .setTitle(android.R.string.dialog_alert_title)
                        .setMessage(R.string.check_internet)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (link != null && link.getFinishActiivty()) {
                                    finish();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The server refused the signed-in user's session: the user is signed out on this device and
     * told why.
     */
    public void showLogoutDialog(String message) {
        if (UIUtilities.getUserInformationByLoginStatus(this) != null) {
            new UserInformationHandler(this).logoutUser();
            UIUtilities.setUserAuthToken(this, "");
        }
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // ---------------------------------------------------------------- currency and flow

    /**
     * The currency prices are shown in: the one picked by the user, else Indian rupees.
     */
    public CurrencyObject getCurrencyObject() {
        if (currencyObject == null) {
            String selected = PreferenceManagerHelper.getString(this, PreferenceKey.SELECTED_CURRENCY, "");
            CurrencyObject stored = StringUtil.isNullOrEmpty(selected) ? null
                    : Util.parseGson(selected, CurrencyObject.class);
            currencyObject = stored != null ? stored : CurrencyObject.getINRCurrencyObject();
        }
        return currencyObject;
    }

    public void setCurrencyObject(CurrencyObject currencyObject) {
        this.currencyObject = currencyObject;
    }

    public void setProductFlow(EnumFactory.PRODUCT_FLOW productFlow) {
        this.productFlow = productFlow;
    }

    public EnumFactory.PRODUCT_FLOW getproductFlow() {
        return productFlow;
    }

    // ---------------------------------------------------------------- helpers

    public void setStatusBarColor(int statusColor) {
        Window window = getWindow();
        // lets the window draw the status bar background so its colour can be set
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), statusColor));
    }

    /**
     * Records a user action on this screen.
     */
    public void addToUITracker(String action) {
        Tracker.send(this, Tracker.PRIMARY.UI, getClass().getSimpleName() + " " + action);
    }

    /**
     * Refer and earn: a signed-in user shares the referral link; anyone else is asked to sign in
     * first. source names the screen or item it was started from.
     */
    public void startReferAction(String source) {
        Tracker.send(this, Tracker.PRIMARY.REFER_AND_EARN, source);
        ViaViralityHandler viaViralityHandler = new ViaViralityHandler(this);
        if (UIUtilities.getUserInformationByLoginStatus(this) != null) {
            viaViralityHandler.startShareAndEarn();
        } else {
            viaViralityHandler.signIn();
        }
    }

    /**
     * Reports the deep link of the content on screen to app indexing while it is visible (call
     * from onStart, and stopDeepLink with the same link from onStop).
     */
    public void saveDeepLink(Uri appUri, String title) {
        if (appIndexClient == null) {
            appIndexClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        }
        if (indexedDeepLinks == 0) {
            appIndexClient.connect();
        }
        indexedDeepLinks++;
        AppIndex.AppIndexApi.start(appIndexClient, Action.newAction(Action.TYPE_VIEW, title, appUri));
    }

    public void stopDeepLink(Uri appUri, String title) {
        if (appIndexClient == null || indexedDeepLinks == 0) {
            return;
        }
        AppIndex.AppIndexApi.end(appIndexClient, Action.newAction(Action.TYPE_VIEW, title, appUri));
        indexedDeepLinks--;
        if (indexedDeepLinks == 0) {
            appIndexClient.disconnect();
        }
    }
}
