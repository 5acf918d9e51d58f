/*
 * Lists DTH operators so the user can pick one: the list comes from a preferences cache when
 * present, otherwise it is fetched from the API on a background task, cached, and read back from
 * the cache for display. Picking a row stores its position in the static positionDTHOperator and
 * pops the back stack, returning to the previous screen. The static flags set at startup are
 * shared with other screens, and the back key pops to the "dth" entry while this fragment is
 * showing.
 */
package com.bravano.itzswipe;

import android.app.Activity;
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

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.DTHOpsAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjDTHJSONVals;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class DTHOperatorFragment extends MasterFragment implements AdapterView.OnItemClickListener
{
	Context myContext;
	
	APIRequests apiRequests;
	
	View rootView;
	ListView operatorListView;
	DTHOpsAdapter dthOpsAdapter;
	
	ArrayList<ObjDTHJSONVals> arrayListDthOperators;
	
	/**
	 * Index of the last row picked, -1 until a row is clicked; being static, it outlives this
	 * fragment once it is popped.
	 */
	public static int positionDTHOperator = -1;
	public static boolean isFromNewOp = false;
	public static boolean isFromSelected = false;
	public static boolean isFromDTHOperator = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Applies to the whole activity window, not only to this fragment.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		rootView = inflater.inflate(R.layout.operators_fragment, null);
		
		return rootView;
	}
	
		@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Assigned before initView, which passes it to the preferences cache and to the API task.
		myContext = getActivity();
		
		initView();
		
		isFromSelected = false;
		isFromNewOp = true;
		
		operatorListView.setOnItemClickListener(this);
		
		setToolBarTitle(this.getResources().getString(R.string.select_opt_title),true);
		
		//set focusable when user click on it 
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();

		// Returns false so the back event is still handled normally after popping to the "dth"
		// entry, which itself stays on the stack.
		rootView.setOnKeyListener( new View.OnKeyListener()
       	{
           @Override
           public boolean onKey( View v, int keyCode, KeyEvent event )
           {
              if( keyCode == KeyEvent.KEYCODE_BACK )
               {
            	   Fragment myFragment = (Fragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);   
         		if (myFragment instanceof DTHOperatorFragment)
         		{
         			getActivity().getSupportFragmentManager().popBackStackImmediate("dth", 0);
         		}
               }
               return false;
           }
       });
	}
		
		void initView()
		{
			isFromDTHOperator = true;
			operatorListView = (ListView)rootView.findViewById(R.id.operator_listView);
			
			try
			{
				// The cache is read twice, once for the null test and once for use.
				if(SettingPreferences.getDTHOpsListValueFromPref(myContext, "dthOperators", null) != null)
				{
					arrayListDthOperators = SettingPreferences.getDTHOpsListValueFromPref(myContext, "dthOperators", null);
					
					dthOpsAdapter = new DTHOpsAdapter(arrayListDthOperators,myContext);
					
					operatorListView.setAdapter(dthOpsAdapter);
				}
				else
				{
					// With no cached list the ListView has no adapter until the task's
					// onPostExecute sets one.
					new DTHOperatorsAsync().execute(this);
				}
				
			}
			catch(Exception e)
			{
				ExceptionUtils.logException(e);
			}
		}
		

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) 
		{		
			// The position indexes the cached operator list the adapter was built from.
			positionDTHOperator = pos;
			
			// Pops only the top entry, returning to whichever screen added this one.
			getActivity().getSupportFragmentManager().popBackStackImmediate();
		}
		
		
		class DTHOperatorsAsync extends SimpleAsyncReplacement<Void, Void> {
			
			ArrayList<ObjDTHJSONVals> arrDTHOperators = null;
			ArrayList<BasicNameValuePair> arrPostParams = null;

			@Override
			protected Void doInBackground(Void... params) {
				
				try {
					
					arrPostParams = new ArrayList<BasicNameValuePair>();
					arrDTHOperators = new ArrayList<ObjDTHJSONVals>();
					
					arrPostParams
							.add(new BasicNameValuePair(
									"about",
									"dthOperator"));
					
					apiRequests = new APIRequests(myContext);
					
					String response = "";
					
					response = apiRequests.createDTHOperatorsReq(arrPostParams);
					
					// drop a trailing comma before the closing bracket
					response = response.replaceAll(",]", "]");
					
					// For example a body ending in "{...},]" becomes "{...}]" before parsing; the
					// cast holds because myContext is the hosting activity.
					arrDTHOperators = APIParser.parseDTHOperators(response,(Activity)myContext);
					
					// The new list replaces the cache, and onPostExecute reads it back from there.
					SettingPreferences.setDTHOpsListValueInPref(myContext, "dthOperators", arrDTHOperators);
				} catch (Exception e) {
					ExceptionUtils.logException(e);
				}

				return null;
			}
			
			@Override
			protected void onPostExecute(Void result)
			{
				super.onPostExecute(result);
				
				try
				{
					// Reads from preferences rather than from arrDTHOperators, so if the fetch
					// threw before saving, any earlier cached list is shown instead.
					arrayListDthOperators = SettingPreferences.getDTHOpsListValueFromPref(myContext, "dthOperators", null);
					
					// Nothing was ever cached: show an empty list rather than none.
					if(arrayListDthOperators == null)
					{
						arrayListDthOperators = new ArrayList<ObjDTHJSONVals>();
					}
					
					dthOpsAdapter = new DTHOpsAdapter(arrayListDthOperators,myContext);
					
					operatorListView.setAdapter(dthOpsAdapter);
				}
				catch(Exception e)
				{
					ExceptionUtils.logException(e);
				}
			}
		}
}
