/*
 * Fetches the list of top-up states in the background through ViaOkHttpClient using the state URL
 * from HttpLinks. It parses the reply with Gson and gives a non-null list to the launching
 * activity through GetStateList on the UI thread. Failures produce null, and then no callback is
 * made.
 */
package app.zenvivel;

import android.os.AsyncTask;

import app.common.HttpLinks;
import app.renvirix.TopUpStatesResponseObject;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SearchStateResultTask extends AsyncTask<String, Object, List<TopUpStatesResponseObject>> {

    BaseDefaultActivity activity;
    /**
     * Cast from the activity in the constructor, so that activity must implement GetStateList.
     */
    GetStateList callback;

    public SearchStateResultTask(BaseDefaultActivity activity) {
        this.activity = activity;
        callback = (GetStateList) activity;
    }

    @Override
    protected List<TopUpStatesResponseObject> doInBackground(String... params) {

        List<TopUpStatesResponseObject> statesList = null;
        try {
            // Exceptions from the fetch or the parse are swallowed, leaving statesList null.
            statesList = getStateList();
        } catch (Exception e) {
        }
        return statesList;
    }

    private List<TopUpStatesResponseObject> getStateList() {

        // Offline only triggers a snackbar. The fetch still proceeds.
        if (!Connectivity.isConnected(activity)) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.no_internet));
        }
        String response = HttpLinks.getTopUpStateApiUrl();
        return getStatesResponseObjectList(getResponseString(response));
    }

    private String getResponseString(String response) {
        String result = "";
        ViaOkHttpClient viaOkHttpClient = new ViaOkHttpClient(activity);
        String stateResponse = viaOkHttpClient.executeDirectly(response);
        result = stateResponse;
        return result;
    }

    private List<TopUpStatesResponseObject> getStatesResponseObjectList(String response) {
        Type type = new TypeToken<List<TopUpStatesResponseObject>>() {
        }.getType();
        return (List<TopUpStatesResponseObject>) Util.parseGson(response, type);
    }


    @Override
    protected void onPostExecute(List<TopUpStatesResponseObject> result) {
        super.onPostExecute(result);

        // Null means failure, and the activity is then not notified at all.
        if (result != null) {
            callback.onGetStateListCompleted(result);
        }
    }

    public interface GetStateList {
        void onGetStateListCompleted(List<TopUpStatesResponseObject> result);
    }

}
