/*
 * Bridges a WebView page to native screens. Page script calls showToast with a JSON string
 * describing an add-cash transaction. The method copies the known keys into an
 * ObjAddCashTansactionData and swaps a receipt fragment into contentFrame on the back stack. The
 * context must be a FragmentActivity for that cast. The constructor also records the screen size
 * class and display density.
 */
package com.bravano.itzswipe.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.AddCashReceiptFragment;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.object.ObjAddCashTansactionData;

import org.json.JSONException;
import org.json.JSONObject;

public class JsHandler {

    String TAG = "JsHandler";

    Context activity;
    int screenSize;
    float density;
    Dialog baseDialog = null;
    WebView webView;


    public JsHandler(Context context, WebView webView) {
        this.activity = context;
        this.webView = webView;
        getScreenSize();
    }


    /**
     * Page script can call methods marked JavascriptInterface, and WebView runs them on its own
     * bridge thread, not the main thread.
     */
    @JavascriptInterface
    public void showToast(String toastMassage) {
        ObjAddCashTansactionData objTransaction = new ObjAddCashTansactionData();
        // parsing code
        JSONObject jsonObject;
        // Absent keys leave fields at their defaults, and optString turns numbers into text, so an
        // amount of 100 arrives as "100". Malformed JSON is only logged and no receipt opens.
        try {
            jsonObject = new JSONObject(toastMassage);
            if (jsonObject.has("status")) {
                objTransaction.status = jsonObject.optString("status");
            }

            if (jsonObject.has("transactionid")) {
                objTransaction.transactionid = jsonObject.optString("transactionid");
            }

            if (jsonObject.has("bankreferenceno")) {
                objTransaction.bankreferenceno = jsonObject.optString("bankreferenceno");
            }

            if (jsonObject.has("amount")) {
                objTransaction.amount = jsonObject.optString("amount");
            }

            if (jsonObject.has("errordesc")) {
                objTransaction.errordesc = jsonObject.optString("errordesc");
            }

            if (jsonObject.has("balance")) {
                objTransaction.balance = jsonObject.optString("balance");
            }

            if (jsonObject.has("transactiondate")) {
                objTransaction.transactiondate = jsonObject.optString("transactiondate");
            }

            FragmentTransaction tx = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            // The back stack entry lets Back pop the receipt and restore the previous content.
            tx.addToBackStack("receipt");
            tx.replace(R.id.contentFrame, new AddCashReceiptFragment(objTransaction));
            tx.commit();


        } catch (JSONException e) {
            ExceptionUtils.logException(e);
        }
    }

    void getScreenSize() {
        // Masking screenLayout keeps only the size bits, giving one of the SCREENLAYOUT_SIZE
        // values.
        screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        density = activity.getResources().getDisplayMetrics().density;
    }
}
