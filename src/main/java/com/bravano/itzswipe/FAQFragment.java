/*
 * Shows the FAQ and help screen as an expandable list in which expanding a group collapses the one
 * expanded before it. onCreateView only inflates the layout. onActivityCreated then sets context,
 * looks up the list in initView, starts FAQAsync and attaches the expand listener, in an order
 * that matters because the task and the listener use fields set by the earlier steps. FAQAsync
 * fetches and parses the FAQ response off the main thread. Back on the main thread it either shows
 * an error alert or attaches FAQExpandableAdapter and moves the group indicator to the right edge.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.FAQExpandableAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjFAQ;
import com.bravano.itzswipe.object.ObjFaqQueAns;

import java.util.ArrayList;

public class FAQFragment extends MasterFragment {

    View rootView;
    FAQExpandableAdapter faqExpandableAdapter;
    ExpandableListView expandFaqListview;
    /**
     * Set in onActivityCreated and used by the task for the progress dialog, the request and the
     * adapter.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.faq_fragment, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initView();
        new FAQAsync().execute(this);
        setClickListener();
    }

    void initView() {
        setToolBarTitle("FAQs & Help",true);
        expandFaqListview = (ExpandableListView) rootView.findViewById(R.id.expandlist_FAQ);

        ((HomeActivity)getActivity()).bottomNavigationView.setVisibility(View.GONE);
        // The root view must be focusable in touch mode and hold focus; otherwise the key listener
        // below never receives the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The event action is not checked, so both the down and the up event of one press
                // reach this branch. The instanceof test lets the pop run only while FAQFragment
                // is the fragment in contentFrame.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (fragment instanceof FAQFragment) {
                        final FragmentManager fm = getActivity().getSupportFragmentManager();
                        // With flag 0, every entry above the one named "drawer" is popped and that
                        // entry itself is kept.
                        fm.popBackStackImmediate("drawer", 0);
                    }

                }
                // Returning false leaves the key event unconsumed, so normal back handling still
                // runs after the pop.
                return false;
            }
        });

    }

    void setClickListener() {

        expandFaqListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Kept per listener instance, and -1 means no group has been expanded yet. For
            // example, expanding group 2 and then group 4 collapses 2 and records 4, while
            // re-expanding the current group skips the collapse.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup)
                    expandFaqListview.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // For example, at density 2.0 on a 1080 px wide screen the offsets are 70 and 10 px, so
        // the indicator spans 1010 to 1070.
        expandFaqListview.setIndicatorBoundsRelative(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest whole value; for example, 35 at density 1.5 gives (int)53.0 = 53.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    class FAQAsync extends SimpleAsyncReplacement<Void, Void> {

        ObjFAQ objFAQReq = null;
        public ArrayList<ObjFAQ> arrayListObjFAQs = null;
        ArrayList<ObjFaqQueAns> arrayListQueAns = null;


        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The dialog shown here is hidden in onPostExecute before its try block, so a failure
            // while building the list still clears it.
            showProgressDialog(context, true);

        }

        @Override
        protected Void doInBackground(Void... params) {
            arrayListObjFAQs = new ArrayList<>();
            arrayListQueAns = new ArrayList<>();
            APIRequests objAPIRequests = new APIRequests(context);
            String strFAQJSONResponse = objAPIRequests.createFaqRequest();
            // The parse result replaces the empty list built above; a null result reaches
            // onPostExecute as the error case.
            arrayListObjFAQs = APIParser.parseFAQResponse(strFAQJSONResponse, getActivity());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            showProgressDialog(context, false);

            try {
                // A null list is reported as a server error, while an empty list leaves the list
                // view unchanged and shows nothing.
                if (arrayListObjFAQs == null) {
                    alertMessage(getActivity(), getResources().getString(R.string.alert_error), "Server Connection Error");
                } else {

                    if (arrayListObjFAQs != null && arrayListObjFAQs.size() > 0) {
                        expandFaqListview.setVisibility(View.VISIBLE);
                        for (int i = 0; i < arrayListObjFAQs.size(); i++) {
                            // Any exception in this block, such as a null responseDesc, is caught
                            // below and only logged.
                            if (arrayListObjFAQs.get(i).responseDesc.equalsIgnoreCase("Success")) {
                                ArrayList<ObjFaqQueAns> arrylist = arrayListObjFAQs.get(i).arrayListQueAns;
                                for (ObjFaqQueAns ans : arrylist) {

                                }
                            }
                        }
                        //init Adapter
                        faqExpandableAdapter = new FAQExpandableAdapter(context, arrayListObjFAQs);
                        expandFaqListview.setAdapter(faqExpandableAdapter);
                        faqExpandableAdapter.notifyDataSetChanged();
                        // Runs after the adapter is set and reads the current screen width each
                        // time a load finishes.
                        setGroupIndicatorToRight();
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

};
