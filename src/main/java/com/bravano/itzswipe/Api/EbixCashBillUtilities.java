/*
 * Fetches the utility list in the background and parses it into ObjUtility entries. Fixed "Mobile"
 * and "DTH" entries are put in front, and the list is handed to an observer. initialiseData is
 * called inside doInBackground, so fresh request objects are built on the worker thread each time
 * the task runs. Afterwards, the raw response is checked for server error-page text before the
 * list is delivered.
 */
package com.bravano.itzswipe.Api;

import android.content.Context;
import android.os.AsyncTask;

import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjUtility;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class EbixCashBillUtilities extends AsyncTask<Void, Void, String> {
    ArrayList<ObjUtility> arrayListObjUtilities;
    ObjUtility objUtilitymobile, objUtilitydth;
    Context mContext;
    RequestBalanceContract requestBalanceUiObserver;
    APIRequests apiRequests;
    ArrayList<BasicNameValuePair> arrPostParams = null;

    /**
     * With this constructor no observer is set, so the task runs but its list is not delivered.
     */
    public EbixCashBillUtilities(Context context)
    {
        this.mContext = context;
    }
    public EbixCashBillUtilities(Context context, RequestBalanceContract requestBalanceUiObserver)
    {
        this.mContext = context;
        this.requestBalanceUiObserver = requestBalanceUiObserver;
    }


    public void initialiseData()
    {
        objUtilitymobile = new ObjUtility();
        objUtilitydth = new ObjUtility();
        objUtilitymobile.setName("Mobile");
        objUtilitydth.setName("DTH");

        arrPostParams = new ArrayList<>();
        apiRequests = new APIRequests(mContext);
    }



    @Override protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids)
    {
        String response;
        initialiseData();
        // The only post parameter sent is about=Utilities.
        arrPostParams.add(new BasicNameValuePair("about","Utilities"));
        response = apiRequests.createUtilityReq(arrPostParams);
        arrayListObjUtilities = APIParser.parseUtility(response,mContext);
        // Inserting at 0 and then at 1 gives the order Mobile, DTH, then the parsed entries.
        arrayListObjUtilities.add(0,objUtilitymobile);
        arrayListObjUtilities.add(1,objUtilitydth);
        return  response;
    }

    @Override protected void onPostExecute(String response)
    {
        super.onPostExecute(response);
        // These strings are typical of an HTML error page from the servlet container. The alert
        // does not stop the list from being passed on afterwards.
        if(response.contains("DOCTYPE HTML PUBLIC") || response.contains("Apache Tomcat"))
        {
            MasterFragment.alertMessage(mContext, "EbixCash mWallet", "Error Connecting to Server");
        }
        if (requestBalanceUiObserver != null)
            requestBalanceUiObserver.updateUi(arrayListObjUtilities);
    }
}
