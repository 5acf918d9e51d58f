/*
 * Fetches currency exchange rates, keeps them in the key-value store under CURRENCY_RATE, and lets
 * the user pick a display currency. executeWebRequest hands this object to HttpRequestTask as its
 * listener, so onEndParsingResponse runs when the reply has been parsed. That method stores the
 * reply JSON and opens a chooser dialog. The dialog lists entries read from the separate
 * CURRENCY_JSON key, while the rate for the chosen entry is looked up in CURRENCY_RATE, so both
 * keys must hold data for a pick to take effect.
 */
package app.zenvivel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import app.common.CurrencyObject;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.currency.response.CurrencyListResponseObject;
import app.common.currency.response.CurrencyResponseObject;
import app.common.response.GKeyValueDatabase;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.CurrencyAdapter;
import app.zenvivel.util.PreferenceManagerHelper;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CurrencyRateHandler implements ResponseParserListener<CurrencyListResponseObject> {
    private BaseDefaultActivity activity;
    private TextView            defaultCurrency;

    public CurrencyRateHandler(BaseDefaultActivity activity) {
        this.activity = activity;
        // Seeds CURRENCY_RATE with the same fallback JSON used for a null reply, so a rate list is
        // stored before any request finishes.
        KeyValueDatabase.saveKeyValue(activity, new GKeyValueDatabase(GKeyValueDatabase.KEY.CURRENCY_RATE.name(), "{\"A\":[{\"A\":\"INR\",\"B\":1.0}]}"));

    }

    public void executeWebRequest() {
        new HttpRequestTask(HttpLinks.LINK.CURRENCY_RATE, activity, this, "").startMyTask();
    }

    @Override
    public void onEndParsingResponse(CurrencyListResponseObject response) {
        // A null reply writes the fallback and opens no dialog, so the current selection is kept.
        if (response != null) {
            KeyValueDatabase.saveKeyValue(activity, new GKeyValueDatabase(GKeyValueDatabase.KEY.CURRENCY_RATE.name(), response.getJSON()));
            showCurrencyDialog();
        } else {
            //if Service is not callable set Default Currecny as INR
            KeyValueDatabase.saveKeyValue(activity, new GKeyValueDatabase(GKeyValueDatabase.KEY.CURRENCY_RATE.name(), "{\"A\":[{\"A\":\"INR\",\"B\":1.0}]}"));

        }
    }

    private void showCurrencyDialog() {
        Type arrayList = new TypeToken<List<CurrencyObject>>() {
        }.getType();

        // The TypeToken makes the parse yield a list of CurrencyObject; that list backs the
        // adapter, so the dialog's which index maps to the same position in it.
        List<CurrencyObject> currencyObjectList = (List<CurrencyObject>) Util.parseGson(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CURRENCY_JSON), arrayList);
        final CurrencyAdapter adapter = new CurrencyAdapter(activity, R.layout.payment_spinner_item, currencyObjectList);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.set_currency));
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CurrencyObject object = (CurrencyObject) adapter.getItem(which);
                setCurrencyObject(object);
            }
        });
        builder.show();
    }

    private void setCurrencyObject(final CurrencyObject currencyObject) {
        try {
            // Cached rates are re-read on every pick; if the stored JSON yields no list, the
            // exception is caught and the selection stays as it was.
            CurrencyListResponseObject currencyListResponseObject = Util.parseGson(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CURRENCY_RATE), CurrencyListResponseObject.class);
            for (CurrencyResponseObject currencyRate : currencyListResponseObject.getCurrencyList()) {
                // Matching ignores case, so "inr" matches "INR". Only the first match is applied;
                // with no match nothing is saved or pushed to the activity.
                if (currencyRate.getCurrency().equalsIgnoreCase(currencyObject.getCurrency())) {
                    // The rate is turned into a string by concatenation, so 1.0 becomes "1.0".
                    currencyObject.setExchangeRate("" + currencyRate.getExchangeRate());
                    // The choice is persisted before the activity is told, so a restart sees the
                    // same currency.
                    PreferenceManagerHelper.putString(activity, PreferenceKey.SELECTED_CURRENCY, Util.getJSON(currencyObject));
                    activity.setCurrencyObject(currencyObject);
                    break;
                }
            }
        } catch (Exception ex) {

        }

    }


}
