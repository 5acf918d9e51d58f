/*
 * Fetches suggestions as the user types. Each text change of three or more characters starts a
 * SearchResultTask, which calls the endpoint off the main thread. On success, the task replaces
 * the contents of the owning edit text's adapter. Parsing follows the same two shapes as
 * DynamicAutoCompleteAdapter.autocomplete.
 */
package app.dynamicform;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;

import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicAutoCompleteTextWatcher implements TextWatcher{

    private DynamicAutoCompleteEditText dynamicAutoCompleteEditText;
    private AutoCompleteDetails autoCompleteDetails;
    private Class responseClass;

    public DynamicAutoCompleteTextWatcher(DynamicAutoCompleteEditText dynamicAutoCompleteEditText,AutoCompleteDetails autoCompleteDetails) {
        this.dynamicAutoCompleteEditText = dynamicAutoCompleteEditText;
        this.autoCompleteDetails = autoCompleteDetails;
        try {
            responseClass = autoCompleteDetails.getResponseClass();
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The length check uses the untrimmed text, so "ab " qualifies and sends "ab". Each
        // qualifying change starts its own task, and none are cancelled.
        if(!StringUtil.isNullOrEmpty(s.toString()) && s.length() >= 3) {
            new SearchResultTask().execute(new String[]{s.toString().trim()});
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Accepts a JSON array of items, or an object whose values are all arrays. Every failure is
     * swallowed, which gives an empty list.
     */
    private List<Object> autocomplete(String input ) {
        List<Object> airportList = new ArrayList<>();
        String response = "";
        try {
            ViaOkHttpClient<?> proxyClient = new ViaOkHttpClient<>();
            response = proxyClient.executeDirectly(dynamicAutoCompleteEditText.getContext(), autoCompleteDetails.getAutoCompleteUrl(input));

            List<Object> responseJsonArray = Util.parseGson(ArrayList.class, response);
            for (Object responseObject : responseJsonArray) {
                airportList.add(Util.parseGson(Util.getJSON(responseObject), responseClass));
            }
        }catch (Exception e) {

        }
        if (ListUtil.isEmpty(airportList)) {
            try {
                HashMap<String, Object> map = Util.parseGson(HashMap.class, response);
                for (Object value : map.values()) {
                    for (Object object : (List<Object>)value) {
                        airportList.add(Util.parseGson(Util.getJSON(object), responseClass));
                    }
                }
            } catch (Exception e) {

            }
        }
        return airportList;
    }

    class SearchResultTask extends AsyncTask<String, Object, List<Object>> {

        @Override
        protected List<Object> doInBackground(String... params) {
            List<Object> airports = null;

            try {
                airports = autocomplete(params[0]);
            } catch (Exception e) {
            }

            return airports;
        }

        @Override
        protected void onPostExecute(List<Object> result) {
            super.onPostExecute(result);
            if(ListUtil.isEmpty(result)) {
                return;
            }
            dynamicAutoCompleteEditText.adapter.clear();
            dynamicAutoCompleteEditText.adapter.addAll(result);
        }

    }
}
