/*
 * Shows the server's list of utility categories and opens a provider screen for the one tapped.
 * onActivityCreated calls initView, which clears the shared Constants.utilityHashMap and starts
 * getAllUtilityAsync. That task's background step posts an "about=Utilities" request and parses
 * the reply into arrayListObjUtilities, and its post step binds the list to the adapter.
 * onItemClick reads the same list by position. The back key returns to HomeFragmentNew.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.UtilityOperatorAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.fragment.UtilityProviderGridFragment;
import com.bravano.itzswipe.object.ObjUtility;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class UtilityFragment extends MasterFragment implements
        AdapterView.OnItemClickListener {

    View rootView;
    Context myContext;
    ListView utilityListView;
    UtilityOperatorAdapter utilityOperatorAdapter;
    APIRequests apiRequests;
    /**
     * Starts empty, then is replaced whole by the parse result, which may be null.
     */
    ArrayList<ObjUtility> arrayListObjUtilities = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onActivityCreated overwrites this with ADJUST_NOTHING, so the resize mode only holds
        // between view creation and activity creation.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // With a null parent, the layout_ attributes on the inflated root are not applied against
        // the container.
        rootView = inflater.inflate(R.layout.utilitylistfragment, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        myContext = getActivity();
        // Must come after myContext is set, since APIRequests and the progress dialog use it, and
        // before the item-click listener, because it assigns utilityListView.
        initView();

        utilityListView.setOnItemClickListener(this);

        // The root has to be focusable and focused for the key listener below to receive key
        // events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and up events of BACK are consumed, but navigation only happens on
                // ACTION_UP, so one press navigates once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((HomeActivity) getActivity()).redirectTOHomeFrag(new HomeFragmentNew());
                    }
                    return true;
                }
                // Returning false lets other key events keep propagating.
                return false;
            }
        });

    }

    void initView() {
        Constants.utilityHashMap.clear();
        apiRequests = new APIRequests(myContext);
        utilityListView = rootView.findViewById(R.id.utility_listView);

        setStatusBarColor(R.color.pink_ebix);

        new getAllUtilityAsync().execute(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        try {
            Fragment fragment = new UtilityProviderFragment();

            // A utilityId of "6000" opens the grid provider screen; any other id opens the list
            // provider screen.
            if(arrayListObjUtilities.get(pos).utilityId.equalsIgnoreCase("6000")){
                fragment = new UtilityProviderGridFragment();
            }
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Adding to the back stack means popping the provider screen brings this fragment
            // back.
            fragmentTransaction.addToBackStack("utility");
            Bundle bunlde = new Bundle();
            bunlde.putString("utility_id", arrayListObjUtilities.get(pos).utilityId);
            bunlde.putSerializable("arrayUtilityProviders", arrayListObjUtilities.get(pos).arrayUtilityProviders);
            fragment.setArguments(bunlde);
            fragmentTransaction.replace(R.id.contentFrame, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    public class getAllUtilityAsync extends
            SimpleAsyncReplacement<String, Void> {
        ArrayList<BasicNameValuePair> arrPostParams = null;

        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(myContext, true);
        }

        @Override
        protected String doInBackground(Void... params) {
            arrPostParams = new ArrayList<>();
            arrPostParams.add(new BasicNameValuePair("about","Utilities"));
            // Runs off the main thread and returns the raw response text.
            String sb = apiRequests.createUtilityReq(arrPostParams);
            // The field is assigned on the background thread and read in onPostExecute after the
            // task finishes.
            arrayListObjUtilities = APIParser.parseUtility(sb, myContext);
            return sb;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            MasterFragment.showProgressDialog(myContext, false);
            // A reply containing an HTML error page marker counts as a server failure, and no
            // adapter is set.
            if (result.contains("DOCTYPE HTML PUBLIC") || result.contains("Apache Tomcat")) {
                alertMessage(myContext, "Demo Pay", "Error Connecting to Server");
            } else {
                // If parsing yields null, the list view is left without an adapter.
                if (arrayListObjUtilities != null) {
                    utilityOperatorAdapter = new UtilityOperatorAdapter(myContext, arrayListObjUtilities);
                    utilityListView.setAdapter(utilityOperatorAdapter);
                }
            }
        }
    }
}
