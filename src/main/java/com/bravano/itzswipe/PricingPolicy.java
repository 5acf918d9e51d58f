/*
 * Shows a pricing policy screen: it loads the policy from the server off the UI thread, then fills
 * in the description texts and builds a flat table of rows. onActivityCreated looks up the views
 * and sets the back-key handling in initView, then starts PricingPolicyAsync. The task's
 * doInBackground builds and parses the request into a list kept in a task field. onPostExecute
 * reads that list on the UI thread: it shows an error alert when the list is null, or otherwise
 * appends one numbered row per entry followed by one row per service of that entry.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjPricingEntry;
import com.bravano.itzswipe.object.ObjPricingPolicy;
import com.bravano.itzswipe.object.ObjPricingServices;
import com.bravano.itzswipe.object.ObjPricingTableHeaders;

import java.util.ArrayList;

public class PricingPolicy extends MasterFragment {

    View viewtoppricingpolicy,horizontallineview;

    ListView listviewPricingPolicy;

    View rootView;
    Context myContext;
    TextView txtDescription,txtSubDesc,txtSrNo,txtDescServiceCat,txtChargesRange,txtTitle,textInfo;
    TextView txtDesc,txtRange,txtsNo;

    LinearLayout linearlayoutDescription,linearLayoutViewList;

    ScrollView scrollView;

    Typeface OpenSans,OpenSansLight;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With resize mode, the window shrinks rather than pans when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The root view is kept in a field because initView and the task's onPostExecute look up
        // child views from it.
        rootView = inflater.inflate(R.layout.pricing_policy, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // myContext is set before initView and the task because the progress dialog, the request
        // builder and the row inflater all use it.
        myContext = getActivity();

        // initView has to run before the task starts, since onPostExecute writes into the views it
        // looks up.
        initView();

        new PricingPolicyAsync().execute(this);

    }

    void initView() {

        setToolBarTitle("Pricing Policy");

        // The root needs focus in touch mode, or the key listener below never receives the back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {

                // onKey fires for both key-down and key-up. When this fragment is the one in
                // contentFrame, it pops back to the "drawer" entry and keeps that entry (flag 0).
                // Returning false leaves the key unconsumed, so the activity still handles it.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {

                    if(getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof PricingPolicy)
                    {
                        getActivity().getSupportFragmentManager().popBackStackImmediate("drawer", 0);
                    }

                    return false;
                }
                return false;
            }
        } );

        txtDescription= (TextView) rootView.findViewById(R.id.txtDescription);
        txtSubDesc= (TextView) rootView.findViewById(R.id.txtsubDesc);
        txtSrNo= (TextView) rootView.findViewById(R.id.txtSrNo);
        txtDescServiceCat= (TextView) rootView.findViewById(R.id.txtDescServiceCat);
        txtChargesRange= (TextView) rootView.findViewById(R.id.txtChargesRange);
        txtTitle= (TextView) rootView.findViewById(R.id.txtTitle);

        listviewPricingPolicy= (ListView) rootView.findViewById(R.id.listview_pricingPolicy);
        textInfo = (TextView) rootView.findViewById(R.id.textInfo_pricing);

        scrollView = (ScrollView) rootView.findViewById(R.id.scrollview_pricing);
        linearlayoutDescription = (LinearLayout) rootView.findViewById(R.id.linearlayoutDescription);
        linearLayoutViewList = (LinearLayout) rootView.findViewById(R.id.linearlayList);

        horizontallineview = (View) rootView.findViewById(R.id.view);
        viewtoppricingpolicy = (View) rootView.findViewById(R.id.viewtoppricingpolicy);

    }
    /**
     * The parsed list is passed from doInBackground to onPostExecute through these fields, not
     * through the result type, which is Void.
     */
    class PricingPolicyAsync extends SimpleAsyncReplacement<Void, Void>
    {

        ObjPricingPolicy objPricingPolicyReq=null;
        ArrayList<ObjPricingPolicy> arrayObjPricingPolicy=null;

        ArrayList<ObjPricingTableHeaders> arrTableHeaders=null;
        ArrayList<ObjPricingEntry> arrayListEntries=null;
        ArrayList<ObjPricingServices> arrayListObjPricingServices=null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog opens on the UI thread before the request and is closed first thing in
            // onPostExecute.
            showProgressDialog(myContext, true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try
            {
                objPricingPolicyReq = new ObjPricingPolicy();
                arrayObjPricingPolicy=new ArrayList<ObjPricingPolicy>();
                objPricingPolicyReq.arrHeaders=null;

                APIRequests apiRequests = new APIRequests(myContext);
                String request = apiRequests.createpricingPolicyRequest();

                // If an exception is thrown after the list above was created, the field keeps that
                // empty list. onPostExecute then shows nothing rather than the error alert. A null
                // list comes only from the parser or from a failure before the list existed.
                arrayObjPricingPolicy= APIParser.parsePricingPolicy(request, getActivity());

            }catch (Exception e)
            {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);

            showProgressDialog(myContext, false);

            try
            {
                // A null list means the load failed. An empty list skips every section, so the
                // layout keeps its default visibility.
                if(arrayObjPricingPolicy==null){

                    alertMessage(getActivity(),getResources().getString(R.string.alert_error),"Server Connection Error");
                }
                else
                {
                    if(arrayObjPricingPolicy.size()>0){
                        linearlayoutDescription.setVisibility(View.VISIBLE);
                        horizontallineview.setVisibility(View.VISIBLE);
                        viewtoppricingpolicy.setVisibility(View.VISIBLE);

                        // This returns the scroll position to the top before the content is filled
                        // in.
                        scrollView.smoothScrollTo(0,0);

                        arrTableHeaders= new ArrayList<>();

                        // Each element whose responseDesc matches "Success", ignoring case,
                        // overwrites the same text views. With two successful elements, the second
                        // one's title and descriptions are what remain on screen.
                        for (int i=0;i<arrayObjPricingPolicy.size();i++)
                        {

                            if(arrayObjPricingPolicy.get(i).responseDesc.equalsIgnoreCase("Success"))
                            {
                                txtDescription.setText(arrayObjPricingPolicy.get(i).desc);
                                txtSubDesc.setText(arrayObjPricingPolicy.get(i).subDesc);
                                txtTitle.setText(arrayObjPricingPolicy.get(i).title);

                                // The loop below reads whatever arrayListEntries was left by the
                                // last successful element.
                                arrayListEntries = arrayObjPricingPolicy.get(i).arrayListEntry;

                                arrayListObjPricingServices= arrayListEntries.get(i).arrayListServices;

                                textInfo.setText(arrayObjPricingPolicy.get(i).objPricingInfo.info.toString());
                            }

                        }

                        // Each entry adds a parent row with its key and a blank charges cell. That
                        // row is followed at once by its service sub-rows, so all rows are
                        // siblings in one LinearLayout rather than nested.
                        for (int i=0; i<arrayListEntries.size();i++) {

                            LayoutInflater layoutInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View listViewItem = layoutInflater.inflate(R.layout.pricing_single_row, null);

                            linearLayoutViewList.addView(listViewItem);

                            TextView txtsNo = (TextView) listViewItem.findViewById(R.id.txtSrNo_singleview);
                            TextView txtDescServiceCat = (TextView) listViewItem.findViewById(R.id.txtKey_DescServiceCat_singleview);
                            TextView txtChargesRange = (TextView) listViewItem.findViewById(R.id.txtChargesRange_singleview);

                            txtsNo.setTypeface(OpenSansLight);
                            txtDescServiceCat.setTypeface(OpenSansLight);
                            txtChargesRange.setTypeface(OpenSansLight);

                            // Evaluation runs left to right: the integer addition happens first,
                            // then the string join. So i = 2 shows "3", not "21".
                            txtsNo.setText(i + 1 + "");
                            txtsNo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                            txtDescServiceCat.setText(arrayListEntries.get(i).key);
                            txtChargesRange.setText("");

                            // An entry with a null service list gets only its parent row.
                            if (arrayListEntries.get(i).arrayListServices != null) {

                                for (int j = 0; j < arrayListEntries.get(i).arrayListServices.size(); j++) {

                                    LayoutInflater mInflater = LayoutInflater.from(myContext);
                                    LinearLayout linearSubList = (LinearLayout) mInflater.inflate(R.layout.pricing_sublist_row, null);

                                    linearLayoutViewList.addView(linearSubList);

                                    TextView txtsNoSub = (TextView) linearSubList.findViewById(R.id.txtSrNo_subitem);
                                    TextView txtDescServiceCatSub = (TextView) linearSubList.findViewById(R.id.txtKey_DescServiceCat_subitem);
                                    TextView txtChargesRangeSub = (TextView) linearSubList.findViewById(R.id.txtChargesRange_subitem);

                                    txtsNoSub.setTypeface(OpenSansLight);
                                    txtDescServiceCatSub.setTypeface(OpenSansLight);
                                    txtChargesRangeSub.setTypeface(OpenSansLight);

                                    // Sub-rows get a blank serial cell so that only parent rows
                                    // are numbered.
                                    txtsNoSub.setText("" + "");

                                    // service is "description|charges"
                                    String x = arrayListEntries.get(i).arrayListServices.get(j).service;
                                    // The pipe is escaped because split takes a regex. "Card
                                    // fee|2%" gives "Card fee" and "2%".
                                    String[] parts = x.split("\\|");

                                    String part1="";
                                    String part2="";

                                    try
                                    {
                                        // With no pipe, parts has one element. parts[1] then
                                        // throws, part1 is already assigned and part2 stays blank,
                                        // so the row shows only the description.
                                        part1 = parts[0];
                                        part2 = parts[1];
                                    }
                                    catch (Exception e)
                                    {
                                        ExceptionUtils.logException(e);
                                    }

                                    txtDescServiceCatSub.setText(part1+"");
                                    txtChargesRangeSub.setText(part2+"");

                                }

                            }
                        }


                    }


                }
            }catch (Exception e)
            {
                // An exception here stops building the table. Rows already added stay visible.
                ExceptionUtils.logException(e);
            }
        }
    }

}
