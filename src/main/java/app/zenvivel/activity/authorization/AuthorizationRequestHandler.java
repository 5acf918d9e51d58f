/*
 * Sends authorization requests for one booking reference and reacts to the server's reply on the
 * order details screen. A click on the attached view posts a request built from the given field; a
 * successful reply with a message opens a dialog whose approve and decline buttons post "accept"
 * or "decline" requests through the same method. Each reply with a message then refreshes the
 * booking details and hides the approve and decline buttons.
 */
package app.zenvivel.activity.authorization;

import android.content.DialogInterface;
import android.view.View;

import app.common.HttpLinks;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.authorization.AuthorizationRequest;
import com.pelvevan.uapi.base.BaseResponse;

public class AuthorizationRequestHandler implements ResponseParserListener<BaseResponse>, View.OnClickListener
{
	DialogInterface.OnClickListener approve = new DialogInterface.OnClickListener() {
		 
        @Override
        public void onClick(DialogInterface dialog, int id) {
        	// Approve sends "accept" with true; the decline listener below sends "decline" with
        	// false.
        	executeRequest(new AuthorizationRequest("accept",bookingReferenceId, true));
            
        }
    };
    DialogInterface.OnClickListener decline = new DialogInterface.OnClickListener() {
		 
        @Override
        public void onClick(DialogInterface dialog, int id) {
        	executeRequest(new AuthorizationRequest("decline",bookingReferenceId, false));
            
        }
    };
	private final OrderDetailsActivity activity;
	private final String bookingReferenceId;
	private final String field;

	public AuthorizationRequestHandler(OrderDetailsActivity activity, String field,String bookingReferenceId) 
	{
       this.activity = activity;
       this.bookingReferenceId = bookingReferenceId;
       this.field = field;
	}
   public void executeRequest(AuthorizationRequest request)
   {
		// Every request goes to the same link constant with the request serialized as JSON, and
		// this object as listener so the reply arrives in onEndParsingResponse.
		new ViaOkHttpClient<BaseResponse>(activity, HttpLinks.LINK.AUTHORIZATION_DECLINE_ORDER, null, this, "", Util.getJSON(request),"").execute();

   }
	@Override
	public void onEndParsingResponse(BaseResponse response) 
	{
		// A null reply or one without a message is ignored, leaving the screen as it is.
		if( response!= null && !StringUtil.isNullOrEmpty( response.getMessageNewApi() ))showMessage(response); 
		
	}
	private void showMessage(BaseResponse response) 
	{
		if(response.getSuccessNewApi())
		UIUtilities.showConfirmationAlert(activity, R.string.alert, response.getMessageNewApi(),R.string.approve, R.string.decline,approve,decline,true);
		else
		UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.alert), response.getMessageNewApi(),activity.getString(R.string.dialog_button_Ok),null);
		// Runs after either alert is shown, whether or not the reply reported success.
		activity.mHandler.showBookingDetailDirectly(activity.bookingId);
		activity.hideDeclineAndApproveBookingButtons();
		
		
	}
	@Override
	public void onClick(View v) {
		executeRequest(new AuthorizationRequest(field,bookingReferenceId, false));
		
	}


}
