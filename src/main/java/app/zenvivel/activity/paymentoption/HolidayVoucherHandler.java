/*
 * Validates a holiday voucher code against the server and hands the result to the booking payment
 * activity. A click, or executeVoucherValidationRequest, reads the code from the coupon field. The
 * code is rejected locally when it is empty or already applied; otherwise it is posted with the
 * contact details and the booking's passenger counts and total price. onEndParsingResponse decides
 * whether a discount was granted, records a tracking event and passes the response to
 * updateDiscountedPrice.
 */
package app.zenvivel.activity.paymentoption;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackVoucher;
import app.common.payment.CommonVoucherResponseObject;
import app.holiday.holidayfmn.request.HolidayVoucherNetworkRequestObject;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;

import java.util.Calendar;
import java.util.Date;

public class HolidayVoucherHandler implements ResponseParserListener<CommonVoucherResponseObject>, View.OnClickListener {
    private BookingPaymentOptionActivity activity;
    private String couponCode;
    private HolidayRoomBookingDetailResponse hrbdr;

    public HolidayVoucherHandler(BookingPaymentOptionActivity activity, HolidayRoomBookingDetailResponse hrbdr) {
        this.activity = activity;
        this.hrbdr = hrbdr;
        TextView etCouponCode = (TextView) this.activity.findViewById(R.id.etCouponCode);
        // Typed input is uppercased, so the code read later is already upper case.
        etCouponCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    @Override
    public void onClick(View v) {
        UIUtilities.hideKeyboard(activity);
        executeVoucherValidation();
    }

    private void executeVoucherValidation() {
        TextView couponCodeEt = (TextView) this.activity.findViewById(R.id.etCouponCode);
        couponCode = couponCodeEt.getText().toString().trim();
        // An empty code never reaches the server; instead the activity receives an error response
        // with applied set to false.
        if (StringUtil.isNullOrEmpty(couponCode)) {
            CommonVoucherResponseObject error = new CommonVoucherResponseObject();
            error.setError(activity.getString(R.string.enter_valid_voucher));
            activity.updateDiscountedPrice(error, couponCode, false);
            return;
        } else if (activity.isCouponAlreadyApplied(couponCode)) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.coupon_already_applied));
            return;
        }

        // Set before the task starts so the progress dialog shows the voucher message.
        activity.setProgressDialogMsgId(R.string.checkSavingDialogMessage);
        HttpRequestTask httpRequestTask = new HttpRequestTask(HttpLinks.LINK.HOLIDAY_VOUCHER_VALIDATION, activity, this, "");
        HolidayVoucherNetworkRequestObject networkObject = new HolidayVoucherNetworkRequestObject(activity.mobileNumber, activity.emailId,
                hrbdr.getTotalAdults(), hrbdr.getTotalChild(), hrbdr.getTotalPrice(), 0.0, couponCode);
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(networkObject);
        httpRequestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(CommonVoucherResponseObject voucherResponseObject) {
        // A null response is only tracked, with zero discount and zero miles; the activity's price
        // is not updated.
        if (voucherResponseObject == null) {
            trackVoucherStatus("0", "0", false);
            return;
        }

        boolean isCouponApplied = false;
        // The voucher counts as applied when its amount parses above 0 or its miles are above 0;
        // an amount that cannot be parsed counts as 0, so 50 miles with an amount of abc still
        // applies.
        if (CommonUtil.parseDouble(voucherResponseObject.getVoucherAmount(), 0) > 0
                || voucherResponseObject.getMiles() > 0) {
            isCouponApplied = true;
        } else {
            // A server error message is kept; the generic not-applicable message is set only when
            // there is none.
            if (StringUtil.isNullOrEmpty(voucherResponseObject.getVoucherError())) {
                voucherResponseObject.setError(activity.getString(R.string.discount_not_applicable));
            }
        }
        trackVoucherStatus(voucherResponseObject.getVoucherAmount(), voucherResponseObject.getMiles() + "", isCouponApplied);
        activity.updateDiscountedPrice(voucherResponseObject, couponCode, isCouponApplied);
    }

    private void trackVoucherStatus(String discountValue, String miles, boolean isCouponApplied) {
        try {
            // Summary text of package name, rooms, adults and children for the tracking event.
            String msg = (hrbdr.getPackageData().getPackageName() + " (" + hrbdr.getTotalRooms() + activity.getString(R.string.rooms_with_space, "", ", ") +
                    hrbdr.getTotalAdults() + activity.getString(R.string.adults_with_space, "", ", ") + hrbdr.getTotalChild() + activity.getString(R.string.childs_with_space, "", " )"));
            // The travel date is parsed with this fixed pattern; any exception here, such as from
            // parsing, ends in the catch below, so tracking never interrupts voucher handling.
            Calendar calendar = DateUtil.extractCalendarFromViaApi(hrbdr.getTravelDate(), "MMM dd, yyyy hh:mm:ss a");
            Date date = calendar.getTime();
            // The country code bit defaults to 1 when none is saved.
            TrackVoucher trackingObj = new TrackVoucher(couponCode, discountValue, miles, isCouponApplied, PreferenceManagerHelper.getInt(activity,
                    PreferenceKey.COUNTRY_CODE_BIT, 1), ProductType.HOLIDAYS.name(), hrbdr.getPackageData().getSourceCityName(), date, msg);
            TrackingEventHandler.trackEvent(activity, trackingObj.getEvent_primary_tracker(), trackingObj.getEventMap());
        } catch (Exception e) {

        }
    }

    /**
     * Public entry point that runs the same validation as a click, without hiding the keyboard.
     */
    public void executeVoucherValidationRequest() {
        executeVoucherValidation();
    }

}
