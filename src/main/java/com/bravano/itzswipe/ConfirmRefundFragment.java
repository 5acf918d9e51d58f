/*
 * Shows the details of one transaction passed in through fragment arguments and, when the refund
 * button is pressed, sends a refund request for its request ID on a background task.
 * onActivityCreated wires the views in initView, applies fonts, fills the text views from the
 * arguments and registers the click listener. RefundAsync reads the request ID from its view,
 * calls the refund API and then shows either a success dialog or an error alert. The success
 * dialog clears the back stack and puts a new TransactionHistory into the content frame, and the
 * back key, exitActions and that dialog all set the same two static flags.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjPrepaidOperator;
import com.bravano.itzswipe.object.ObjRefund;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class ConfirmRefundFragment extends MasterFragment implements View.OnClickListener{
	
	Context mContext;
	APIRequests apiRequests;
	private Button btnRefund;
	private TextView txtViewRequestId,txtViewCustomerName,txtViewMobileNo,txtViewAmount,txtViewTransactionDate,txtrequestId_label,txtViewAmountLabel,txtViewCustomerNameLabel,txtViewMobileNoLabel,txtViewTransactionDateLabel;
	Typeface OpenSans,OpenSansLight,OpenSansBold;
	View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept in a field because initView, the key listener and the fonts
		// code all look up children through it.
		view = inflater.inflate(R.layout.activity_refund, null);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run before initAndSetFont, which reads mContext and the view fields
		// initView assigns.
		initView();
		initAndSetFont();
		// getArguments() is dereferenced for every field, so the fragment has to be created with
		// an arguments bundle.
		txtViewRequestId.setText(getArguments().getString("request_id"));
		txtViewCustomerName.setText(getArguments().getString("customer_name"));
		txtViewMobileNo.setText(getArguments().getString("mobno"));
		// The amount argument is in hundredths: "12345" parses to 12345.0 and is shown as 123.45.
		txtViewAmount.setText(String.valueOf(Float.parseFloat(getArguments().getString("amount"))/100));
		txtViewTransactionDate.setText(getArguments().getString("date"));
		btnRefund.setOnClickListener(this);
	}
	
	 void initView()
	 {
		 // Set on every entry to this screen, not only after a refund succeeds.
		 Constants.isFromRefundSuccessfull = true;
		 mContext = getActivity();
		 setToolBarTitle("Confirm Refund");
		 btnRefund = (Button) view.findViewById(R.id.refund_btn_id);
		 txtViewRequestId = (TextView) view.findViewById(R.id.request_id);
		 txtViewCustomerName = (TextView) view.findViewById(R.id.refund_customer_name_id);
		 txtViewMobileNo = (TextView) view.findViewById(R.id.refund_mobile_no_id);
		 txtViewAmount = (TextView) view.findViewById(R.id.refund_amount_id);
		 txtViewTransactionDate = (TextView) view.findViewById(R.id.refund_transc_date_id);
		 
		 txtrequestId_label = (TextView) view.findViewById(R.id.requestId_label);
		 txtViewAmountLabel = (TextView) view.findViewById(R.id.refund_amount_lable);
		 txtViewCustomerNameLabel = (TextView) view.findViewById(R.id.refund_customer_name__lable);
		 txtViewMobileNoLabel = (TextView) view.findViewById(R.id.refund_mobile_no_lable);
		 txtViewTransactionDateLabel = (TextView) view.findViewById(R.id.refund_transc_date_lable);
		 
		 
		//set focusable when user click on it 
			view.setFocusableInTouchMode(true);
			view.requestFocus();
			
			// Returning false leaves the back event unconsumed, so normal back handling still runs
			// after this listener.
			view.setOnKeyListener( new View.OnKeyListener()
	        {
	            @Override
	            public boolean onKey( View v, int keyCode, KeyEvent event )
	            {
	               if( keyCode == KeyEvent.KEYCODE_BACK )
	                {
	            	   Fragment myFragment = (Fragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame); 
	      			 // Acts only while this fragment is the one in contentFrame; popping to
	      			 // "refund" with flag 0 removes the entries above that entry but keeps the
	      			 // entry itself.
	      			 if (myFragment instanceof ConfirmRefundFragment)
	      			{
	      				 TransactionHistory.isMSCWallet = false;
	      				Constants.isFromRefundSuccessfull = true;
	      				 getActivity().getSupportFragmentManager().popBackStackImmediate("refund", 0);
	      			}
	                }
	                return false;
	            }
	        });
	 }

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.refund_btn_id:
			// Each press starts a new task, which reads the request ID when it is constructed.
			new RefundAsync().execute(this);
			break;

		default:
			break;
		}
	}
	@Override
	public boolean exitActions() {
		// Applies the same flag updates as the back-key handler.
		TransactionHistory.isMSCWallet = false;
		Constants.isFromRefundSuccessfull = true;
		return true;
	}
	
	/**
	 * Runs the refund call off the main thread, with a progress dialog shown from onPreExecute
	 * until onPostExecute.
	 */
	class RefundAsync extends SimpleAsyncReplacement<Void, Void> {
		ArrayList<BasicNameValuePair> arrPostParams = null;
		ArrayList<ObjPrepaidOperator> arrOperators = null;
		/**
		 * As a field initializer this reads the text view on the main thread at construction,
		 * before doInBackground runs.
		 */
		String strRequeststId = txtViewRequestId.getText().toString();
		/**
		 * Pre-filled so onPostExecute has an object to read even when the request or parsing
		 * throws and the exception is only logged.
		 */
		ObjRefund objRefund = new ObjRefund();
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog(mContext,true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				arrPostParams = new ArrayList<BasicNameValuePair>();
				arrOperators = new ArrayList<ObjPrepaidOperator>();
				arrPostParams.add(new BasicNameValuePair("about", "MPAYREFUND"));
				arrPostParams.add(new BasicNameValuePair("requestid",strRequeststId));
				apiRequests = new APIRequests(mContext);
				objRefund = APIParser.parseRefund(apiRequests.createRefundReq(arrPostParams),mContext	);
			} catch (Exception e) {
				ExceptionUtils.logException(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			showProgressDialog(mContext,false);
			// A response code of "0", compared without case, counts as success; any other code
			// shows the server's description under the error title.
			if (objRefund.resposnecode.equalsIgnoreCase("0")) {
				alert(mContext,"","Refund initiated sucessfully !");
			} else
				alertMessage(
						mContext,
						getResources()
								.getString(R.string.alert_error),objRefund.resposnedesc);

		}

	}
	/**
	 * Shows a message whose only button, Ok, resets navigation to the transaction history.
	 */
	public void alert(Context context, String title, String message) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
		alertDialog.setTitle("");
		alertDialog.setMessage(message);
		// With setCanceledOnTouchOutside(false) below, the dialog closes only through the Ok
		// handler and its navigation reset.
		alertDialog.setCancelable(false);
		
		alertDialog.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>Ok</font>"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				
				// Requests one pop for each entry on the back stack before the history screen
				// replaces the content frame.
				for(int i=0;i<fragmentManager.getBackStackEntryCount();i++)
				{
					fragmentManager.popBackStack();
				}
				
				try {
					Constants.isFromRefundSuccessfull = true;
					FragmentTransaction fragmentTransaction = getActivity()
							.getSupportFragmentManager().beginTransaction();
					TransactionHistory.isMSCWallet = false;
					
					// The replace is not added to the back stack, so the history screen sits at
					// the base of the cleared stack.
					fragmentTransaction.replace(R.id.contentFrame,new TransactionHistory());
					
					fragmentTransaction.commit();
					
				} catch (Exception e) {
					ExceptionUtils.logException(e);
				}
			}
		});
		
		AlertDialog alDialog = alertDialog.create();
		alDialog.setCanceledOnTouchOutside(false);
		if(alDialog != null)
		{
			alDialog.show();

			// The message view is looked up after show(), once the dialog's layout exists.
			TextView textView = (TextView) alDialog.findViewById(android.R.id.message);
			
			textView.setTypeface(OpenSansLight);
		}

	}
	
	/**
	 * Loads three typefaces from assets; the bold one goes on the refund button and the light one
	 * on every value and label view.
	 */
	private void initAndSetFont() {
		OpenSans = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Light.ttf");
		OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Bold.ttf");
		btnRefund.setTypeface(OpenSansBold);
		txtViewCustomerName.setTypeface(OpenSansLight);
		txtViewMobileNo.setTypeface(OpenSansLight);
		txtViewAmount.setTypeface(OpenSansLight);
		txtViewTransactionDate.setTypeface(OpenSansLight);
		txtViewRequestId.setTypeface(OpenSansLight);
		
		
		 txtrequestId_label.setTypeface(OpenSansLight);
		 txtViewAmountLabel.setTypeface(OpenSansLight);
		 txtViewCustomerNameLabel.setTypeface(OpenSansLight);
		 txtViewMobileNoLabel.setTypeface(OpenSansLight);
		 txtViewTransactionDateLabel.setTypeface(OpenSansLight);
	}

}
