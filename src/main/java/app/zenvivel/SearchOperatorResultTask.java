/*
 * Loads the list of prepaid top-up operators in the background and hands it to the launching
 * activity. doInBackground POSTs the form body about=prepaidOperator to the operator URL from
 * HttpLinks and reads the whole reply as a string. It then parses that reply with Gson into a list
 * of TopUpOperatorResponseObject. onPostExecute runs on the UI thread and passes a non-null list
 * to the activity through GetOperatorList. Any failure ends as a null result, and in that case no
 * callback happens.
 */
package app.zenvivel;

import android.os.AsyncTask;

import app.common.HttpLinks;
import app.renvirix.TopUpOperatorResponseObject;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchOperatorResultTask extends AsyncTask<String, Object, List<TopUpOperatorResponseObject>> {

    /**
     * Same object as activity, cast in the constructor. An activity that does not implement
     * GetOperatorList fails there with a ClassCastException.
     */
    GetOperatorList callback;

    BaseDefaultActivity activity;


    public SearchOperatorResultTask(BaseDefaultActivity activity) {
        this.activity = activity;
        callback = (GetOperatorList) activity;
    }

    @Override
    protected List<TopUpOperatorResponseObject> doInBackground(String... params) {
        List<TopUpOperatorResponseObject> operatorList = null;
        try {
            operatorList = getOperatorList();
        } catch (Exception e) {
        }

        return operatorList;
    }


    @Override
    protected void onPostExecute(List<TopUpOperatorResponseObject> result) {
        super.onPostExecute(result);

        // A null result is simply dropped, so the caller gets no signal for failure and must not
        // wait on the callback.
        if (result != null) {
            callback.onSearchOpratorTaskCompleted(result);
        }
    }

    private List<TopUpOperatorResponseObject> getOperatorList() {
        // The connectivity check only shows a snackbar. The request below is still attempted when
        // offline.
        if (!Connectivity.isConnected(activity)) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.no_internet));
        }
        // Despite its name, this variable holds the endpoint URL, not a reply.
        String response = HttpLinks.getTopUpOperatorApiUrl();
        return getOperatorResponseObjectList(getMobileOperatorAPICall(response));
    }

    private List<TopUpOperatorResponseObject> getOperatorResponseObjectList(String response) {
        // The anonymous TypeToken subclass keeps the generic element type, which List.class alone
        // would lose, so Gson builds TopUpOperatorResponseObject elements.
        Type type = new TypeToken<List<TopUpOperatorResponseObject>>() {
        }.getType();
        return (List<TopUpOperatorResponseObject>) Util.parseGson(response, type);
    }

    private String getResponseString(String operatorurl) {
        String result = "";
        ViaOkHttpClient viaOkHttpClient = new ViaOkHttpClient(activity);
        String response = viaOkHttpClient.executeDirectly(operatorurl);
        result = response;


        return result;
    }

    private String getMobileOperatorAPICall(String stringUrl) {

        // With this single pair, the loop below produces the body about=prepaidOperator.
        Map<String, String> params = new HashMap<String, String>();
        params.put("about", "prepaidOperator");

        URL url;
        String response = "";
        try {
            url = new URL(stringUrl);

            StringBuilder postData = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The separator goes in only between pairs, never before the first one.
                if (postData.length() != 0) postData.append('&');
                postData.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                postData.append('=');
                postData.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            // Content-Length is counted from UTF-8 bytes. URL-encoded text is pure ASCII, so this
            // count matches whatever the writer below emits.
            byte[] postDataBytes = postData.toString().getBytes("UTF-8");

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));
            conn.setDoOutput(true);
            // Only the connect phase is limited, to 1000 ms. No read timeout is set here.
            conn.setConnectTimeout(1000);

            //sending data over the network
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            OutputStreamWriter out = new OutputStreamWriter(wr);
            out.write(postData.toString());
            out.flush();
            // Closing the writer also closes the connection's output stream, which completes the
            // request body before the reply is read.
            out.close();


            //receiving data from network
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Reads one character at a time until read() returns -1 at the end of the stream.
            for (int c; (c = br.read()) >= 0; )
                sb.append((char) c);

            response = sb.toString();

        } catch (Exception e) {
            // HttpURLConnection.getInputStream throws on error statuses such as 404 or 500. Those,
            // like timeouts, land here, and response stays as an empty string.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Implemented by the activity passed to the constructor. It is called only on the UI thread,
     * and only with a non-null list.
     */
    public interface GetOperatorList {
        void onSearchOpratorTaskCompleted(List<TopUpOperatorResponseObject> result);
    }

}
