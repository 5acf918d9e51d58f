/*
 * Validates a voucher code typed into the booking payment screen and hands the outcome back to the
 * activity. A click, or a direct call to executeVoucherValidationRequest, reads and trims the
 * coupon field into couponCode and asks the product subclass to build its request. Blank or
 * already-applied codes are then handled locally, and anything else is sent over HTTP with this
 * handler as the response listener. The reply is folded into a CommonVoucherResponseObject,
 * reported to the subclass's trackVoucherStatus, and then passed to
 * activity.updateDiscountedPrice.
 */
package app.zenvivel.activity.paymentoption.VoucherHandlers;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.payment.CommonVoucherResponseObject;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.VoucherComponent;
import com.pelvevan.uapi.common.VoucherValidationRequest;
import com.pelvevan.uapi.common.VoucherValidationResponse;
import com.pelvevan.uapi.payment.ComponentChargeTypes;

import java.util.List;

public abstract class AbstractVoucherHandler implements  ResponseParserListener<VoucherValidationResponse>,View.OnClickListener
{

    /**
     * Trimmed text of the coupon field, refreshed before every validation; subclasses read it both
     * when building the request and when tracking.
     */
    protected String couponCode;
    /**
     * Set from the subclass just before each send and serialized to JSON as the request body.
     */
    private VoucherValidationRequest voucherValidationRequest;

    /**
     * Called only after couponCode has been refreshed, so implementations can embed the current
     * code in the request.
     */
    protected abstract VoucherValidationRequest getVoucherValidationRequest();


    /**
     * Receives the discount and miles as strings plus whether a discount was applied; it runs once
     * per server reply, before the activity price update.
     */
    protected abstract void trackVoucherStatus(String discountAmount, String miles, boolean voucherCheckStatus);

    protected  app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity activity;

    public AbstractVoucherHandler(app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity activity)
    {
        this.activity = activity;

        // The AllCaps filter upper-cases every typed character, so codes reach the server in
        // capitals; setFilters replaces any filters the field already had.
        TextView etCouponCode=(TextView)activity.findViewById(R.id.etCouponCode);

        InputFilter allCapsAllow = new InputFilter.AllCaps();

        etCouponCode.setFilters(new InputFilter[]{allCapsAllow});


    }


    private void executeVoucherValidation() {
        // A blank entry, including whitespace only (trimmed to ""), never reaches the network; the
        // activity gets an error object with discountApplied false.
        if (StringUtil.isNullOrEmpty(couponCode)) {
            CommonVoucherResponseObject voucherObject = new CommonVoucherResponseObject();
            voucherObject.setError(this.activity.getString(R.string.enter_valid_voucher));
            this.activity.updateDiscountedPrice(voucherObject, couponCode, false);
            return;
        }
        // A code the activity reports as already applied only shows a snackbar: no request is sent
        // and no price update happens.
        if(activity.isCouponAlreadyApplied(couponCode))
        {
            UIUtilities.showSnackBar(activity,activity.getString(R.string.coupon_already_applied));
            return;
        }
        activity.setProgressDialogMsgId(R.string.checkSavingDialogMessage);
        // The request body is the JSON of voucherValidationRequest, and this handler is passed in
        // as the listener for the parsed reply.
        new ViaOkHttpClient<VoucherValidationResponse>(this.activity, HttpLinks.LINK.VOUCHER_VALIDATION, null, this, "", Util.getJSON(voucherValidationRequest), "").execute();
    }

    /**
     * Remaining amount held by the activity; the flight handler sends it as the order amount.
     */
    protected String getTotalAmount(){ return activity.remainingAmount;}

    @Override
    public void onEndParsingResponse(VoucherValidationResponse voucherValidationResponse)
    {
        CommonVoucherResponseObject voucherObject = new CommonVoucherResponseObject();
        boolean discountApplied = false;

        // A null reply or one with no components falls through to the else branch, which reports
        // failure.
        if (voucherValidationResponse != null && !ListUtil.isEmpty(voucherValidationResponse.getComponents())) {
            List<VoucherComponent> vouchercomponent = voucherValidationResponse.getComponents();
            StringBuilder message = new StringBuilder("");
            // Only DISCOUNT and DISPLAY components are used, and null types are skipped; with
            // several DISCOUNT components the last amount wins, but every message is concatenated
            // with a trailing space.
            for (int i = 0; i < vouchercomponent.size(); i++) {
                VoucherComponent vc = vouchercomponent.get(i);
                ComponentChargeTypes type = vouchercomponent.get(i).getType();

                if (type != null) {
                    if (type.equals(ComponentChargeTypes.DISCOUNT)) {
                        voucherObject.setVoucherAmount(vc.getAmount() + "");
                        message.append(vc.getMessageNewApi()).append(" ");
                    } else if (type.equals(ComponentChargeTypes.DISPLAY)) {
                        voucherObject.setMiles(vc.getAmount());
                        message.append(vc.getMessageNewApi()).append(" ");
                    }
                }
            }
            voucherObject.setVoucherMessage(message.toString());
            // The discount counts as applied when the amount parses above zero or miles are
            // positive. For example, amount "150.0" with miles 0 gives true; a missing or
            // unparsable amount counts as 0.
            if (CommonUtil.parseDouble(voucherObject.getVoucherAmount(), 0) > 0 || voucherObject.getMiles() > 0) {
                discountApplied = true;
            } else if(StringUtil.isNullOrEmpty(voucherValidationResponse.getErrorDetail())){
                voucherObject.setError(this.activity.getString(R.string.discount_not_applicable));
            }

            trackVoucherStatus(voucherObject.getVoucherAmount(), voucherObject.getMiles() + "", discountApplied);

            this.activity.updateDiscountedPrice(voucherObject, couponCode, discountApplied);
        } else {
            // Failure is tracked as zero discount and zero miles; the error text is the server's
            // detail, or the generic message when the reply is null.
            trackVoucherStatus("0", "0", false);
            voucherObject.setError(voucherValidationResponse == null ? activity.getString(R.string.discount_not_applicable) : voucherValidationResponse.getErrorDetail());
            this.activity.updateDiscountedPrice(voucherObject, couponCode, false);
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Hiding the keyboard can throw, for example when no view has focus; the exception is
            // swallowed so validation still runs.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        catch(Exception e)
        {

        }

        executeVoucherValidationRequest();
    }

    public void executeVoucherValidationRequest()
    {
        // couponCode must be read before getVoucherValidationRequest, because the subclasses embed
        // it in the request.
        couponCode = ((TextView) activity.findViewById(R.id.etCouponCode)).getText().toString().trim();
        voucherValidationRequest = getVoucherValidationRequest();
        executeVoucherValidation();
    }
}
