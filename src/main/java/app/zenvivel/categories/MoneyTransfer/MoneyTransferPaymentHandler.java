/*
 * Acts as the pay button's click listener on the booking payment option screen for a money
 * transfer. Once the activity's checks pass, it posts the control panel request as a
 * transfer-money form. When the response arrives, its reference ID becomes the activity's booking
 * request id and the activity's payment starts. The activity is shared state: its selected payment
 * handler gates the click, and its bookingRequestId field receives the result.
 */
package app.zenvivel.categories.MoneyTransfer;

import android.view.View;

import app.b2b.ControlPanelRequest;
import app.b2b.ControlPanelResponse;
import app.common.HttpLinks;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.IFMNHandler;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class MoneyTransferPaymentHandler implements ResponseParserListener<ControlPanelResponse>,
		View.OnClickListener, IFMNHandler
{
	private BookingPaymentOptionActivity activity;
	private ControlPanelRequest request;

	public MoneyTransferPaymentHandler(BookingPaymentOptionActivity activity, ControlPanelRequest request)
	{
		this.activity = activity;
		this.request = request;
	}

	private void executeMoneyTransfer()
	{
		// The handler keeps one request object, so its form id is set again on every click before
		// the request is serialized as the JSON body.
		request.setFormId("TRANSFER_MONEY_FORM");
		request.getValuePairList();
		Map map = new HashMap<String, String>();
		// Sent as the client's parameter map alongside the JSON body, with the mode fixed to
		// Deposit.
		map.put("paymentMode", "Deposit");

		new ViaOkHttpClient<ControlPanelResponse>(activity, HttpLinks.LINK.CONTROL_PANEL_PUSH_REQUEST,
				map, this, "", Util.getJSON(request), "").execute();
	}

	@Override
	public void onClick(View view)
	{
		if (activity.disablePaySecurelyForDepositOrDistributor())
			return;
		if (activity.checkAmexWithNonINRPayment())
			return;
		// A payment option must be chosen first; otherwise an error dialog asks for one and
		// nothing is sent.
		if (activity.mPaymentHandler == null)
		{
			UIUtilities.showErrorWithOkButton(view.getContext(),
					activity.getString(R.string.choose_payment_option));
			return;
		}
		if (!activity.mPaymentHandler.checkPaymentDetail())
		{
			return;
		}
		executeMoneyTransfer();
	}

	@Override
	public void executeAfterPaymentFee()
	{

	}

	@Override
	public void onEndParsingResponse(ControlPanelResponse response)
	{
		if (response != null)
		{
			if (!ListUtil.isEmpty(response.getFields()))
			{
				for (Pair pair : response.getFields())
				{
					// Only the first field named referenceID (in any case) is used. The title is
					// set either way, but payment starts only when the value is non-empty.
					if (pair.getName().equalsIgnoreCase("referenceID"))
					{
						activity.bookingRequestId = pair.getValue().toString();
						UIUtilities.setActionBarTitle(activity, activity.bookingRequestId);
						if (!StringUtil.isNullOrEmpty(activity.bookingRequestId))
							activity.executePayment();
						break;
					}
				}
			}
		}
		else
		{
			UIUtilities.showConfirmationAlert(activity, R.string.somrthing_went_wrong_bill,
					"", R.string.dialog_button_Ok, null);
		}
	}
}
