/*
 * Shows the e-recharge screen, where the user enters an amount, sees it plus the stored payment
 * fee as a total, and confirms. On confirmation it asks the server for payment attributes for the
 * recharge flow. It then builds a payment request from the first returned payment sub type and
 * hands it to AccountRechargeHandler, which makes the recharge call. The fields totalAmount and
 * paymentFee carry state between the text watcher, the click handler and the response callback.
 */
package app.zenvivel.categories.billpayment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.common.HttpLinks;
import app.common.payment.PaymentAttributeResponseObject;
import app.common.payment.PaymentAttributesRequestObject;
import app.common.payment.request.PaymentAttributeNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.PaymentRequest;

public class AccountRechargeFragment extends DefaultFragment implements
		ResponseParserListener<PaymentAttributeResponseObject>
{
	public View mView;

	private EditText etAmount;
	private EditText etTotalAmount;
	private EditText etPaymentFee;
	private Button btRecharge;
	double totalAmount;
	/**
	 * The initial 10 is replaced in onCreateView by the stored payment fee, which falls back to 0
	 * when it is missing or cannot be parsed.
	 */
	double paymentFee = 10;

	private AccountRechargeHandler mHandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_account_recharge, container, false);
		paymentFee = CommonUtil.parseDouble(KeyValueDatabase.getValueFor(getActivity(),
				GKeyValueDatabase.KEY.PAYMENT_FEE), 0D);
		UIUtilities.showActionBar(getBaseDefaultActivity());
		// set action bar title
		UIUtilities.setActionBarTitle(getBaseDefaultActivity(), R.string.erecharge);
		UIUtilities.setActionBarMaterial((CategoryActivity) getActivity());
		UIUtilities.setBackGround(getActivity(),
				getActivity().findViewById(R.id.toolbar),
				R.drawable.action_bar_custom);


		etAmount = (EditText) mView.findViewById(R.id.etAmount);
		etPaymentFee = (EditText) mView.findViewById(R.id.etPaymentFee);
		etTotalAmount = (EditText) mView.findViewById(R.id.etTotalAmount);
		btRecharge = (Button) mView.findViewById(R.id.btRecharge);

		etPaymentFee.setText(paymentFee + "");
		etAmount.addTextChangedListener(onAmountChange);
		btRecharge.setOnClickListener(onClick);
		// Bound to the hosting CategoryActivity, which also receives the web payment result later.
		// The casts here fail if the fragment is hosted by another activity type.
		mHandler = new AccountRechargeHandler((CategoryActivity) getActivity());

		return mView;
	}

	TextWatcher onAmountChange = new TextWatcher()
	{
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Clearing the field leaves the total field unchanged rather than resetting it. For an
			// amount of 500 and a fee of 10, the total field shows 510.0.
			if (!StringUtil.isNullOrEmpty(s.toString()))
			{
				totalAmount = StringUtil.parseDouble(s.toString(), 0.0);
				etTotalAmount.setText(Double.toString(totalAmount + paymentFee));
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		public void afterTextChanged(Editable s)
		{

		}
	};

	View.OnClickListener onClick = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{

			if (StringUtil.isNullOrEmpty(etAmount.getText().toString()))
			{
				UIUtilities.showAlert(getActivity(),
						getString(R.string.invalid_amount),
						getString(R.string.empty_amount), "OK", null);
				return;
			}
			// The minimum is checked against the total including the fee, read back from the total
			// field; text that cannot be parsed counts as 0, and a missing minimum counts as 0.
			totalAmount = StringUtil.parseDouble(etTotalAmount.getText().toString(), 0.0);
			double minRechargeAmount = CommonUtil.parseDouble(KeyValueDatabase.getValueFor(
					getActivity(), GKeyValueDatabase.KEY.MIN_RECHARGE_AMOUNT), 0D);

			if (totalAmount < minRechargeAmount)
			{
				UIUtilities.showAlert(getActivity(),
						getString(R.string.invalid_amount),
						getString(R.string.invalid_amount_msg) + " " + minRechargeAmount, "OK", null);
				return;
			}
			
			// The message shows the total minus the fee, which is the entered amount: a total of
			// 510 with a fee of 10 shows 500.0.
			UIUtilities.showConfirmationAlert(getActivity(),
	                getString(R.string.alert),
	                getString(R.string.erecharge_confirmation_msg) + " "+ (totalAmount -  paymentFee) ,
	                		R.string.dialog_button_Ok, R.string.dialog_button_Cancel, false,
	                new DialogInterface.OnClickListener()
	                {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which)
	                    {
	                            execute();
	                    }
	                }, null);
		}
	};

	@Override
	public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer()
	{
		return NavDrawerItem.DRAWER_ACTON.ERECHARGE;
	}

	/**
	 * Requests the payment attributes for the recharge flow; the reply comes back through
	 * onEndParsingResponse on this fragment.
	 */
	public void execute()
	{
		PaymentAttributesRequestObject reqObj = new PaymentAttributesRequestObject();
		reqObj.setProductFlow("RECHARGE_FLOW");

		HttpRequestTask<PaymentAttributeResponseObject> getPaymentAttributesTask = new HttpRequestTask<>(
				HttpLinks.LINK.GET_PAYMENT_ATTRIBUTES_ERECHARGE,
				getBaseDefaultActivity(), this, "");

		getPaymentAttributesTask
				.setNameValuePairListFromNetworkRequestObject(new PaymentAttributeNetworkRequestObject(
						"B2B", reqObj.getJSON()));
		getPaymentAttributesTask.startMyTask();
	}

	@Override
	public void onEndParsingResponse(PaymentAttributeResponseObject response)
	{
		if (response == null)
			return;

		// An empty or missing sub type list, like a null response, ends the flow without any
		// message.
		if (!ListUtil.isEmpty(response.paymentSubTypes))
		{
			PaymentRequest request = new PaymentRequest();
			// The charged amount excludes the fee, so a total of 510 with a fee of 10 charges 500.
			// Only the first sub type supplies the id and the mode.
			request.setAmountToCharge(totalAmount - paymentFee);
			request.setDepositAmount(0.0);
			request.setProductType(ProductType.RECHARGE);
			request.setPaymentSubType(response.paymentSubTypes.get(0).getId() + "");
			request.setPaymentMode(response.paymentSubTypes.get(0).getType());
			mHandler.executeRequest(request);
		}
	}

}
