/*
 * Text watcher that drives name suggestions for a NameEditTextAutoComplete. Each text change of
 * three or more characters starts a background task, which calls a name autocomplete endpoint with
 * the trimmed text and the name type. When the task finishes on the main thread, a non-empty
 * result replaces the contents of the field's public adapter. The adapter must therefore be set on
 * the field before a search completes, and each change launches its own request.
 */
package app.zenvivel.common.edittext.autocompletename;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;

import app.common.HttpLinks;
import app.common.passenger.CoTravellers;
import app.common.passenger.request.NameAutoCompleteList;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;

import java.util.ArrayList;
import java.util.List;

public class NameAutoCompleteTextWatcher implements TextWatcher {

    private NameEditTextAutoComplete nameEditTextAutoComplete;
    private Context context;
    private int nameType;

    public NameAutoCompleteTextWatcher(
            NameEditTextAutoComplete nameEditTextAutoComplete,int nameType) {
        this.nameEditTextAutoComplete = nameEditTextAutoComplete;
        this.context = nameEditTextAutoComplete.getContext();
        this.nameType = nameType;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!StringUtil.isNullOrEmpty(s.toString())) {
            if (s.length() >= 3) {
                // Length is checked before trimming, so "ab " starts a search for "ab".
                new SearchResultTask().execute(s.toString().trim());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}



    class SearchResultTask extends AsyncTask<String, Object, List<CoTravellers>> {
        @Override
        protected List<CoTravellers> doInBackground(String... params) {

            List<CoTravellers> list = null;
            try {
                // An exception thrown here leaves the result null.
                list = autocomplete(params[0]);
            } catch (Exception e) {}
            return list;
        }

        @Override
        protected void onPostExecute(List<CoTravellers> result) {
            super.onPostExecute(result);
            // Empty results keep the current suggestions instead of clearing them.
            if (ListUtil.isEmpty(result))
                return;

            // Clearing first makes the new results replace the previous query's suggestions
            // instead of being appended to them.
            nameEditTextAutoComplete.adapter.clear();
            nameEditTextAutoComplete.adapter.addAll(result);

        }
    }

    /**
     * Blocking request run inside doInBackground. Failures are logged and yield an empty list.
     */
    private List<CoTravellers> autocomplete(String input) {

        List<CoTravellers> list = new ArrayList<CoTravellers>();
        try {

            NameAutoCompleteList data = Util.parseGson(NameAutoCompleteList.class,
                    new ViaOkHttpClient().executeDirectly(nameEditTextAutoComplete.getContext(),
                            HttpLinks.getNameAutoCompleteApiUrl(input, nameType)));
            list = data.getCoTravellerses();

        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
        }

        return list;
    }

}
