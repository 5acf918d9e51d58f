/*
 * Checks and applies a points amount that the user types on the payment screen. A click hides the
 * keyboard and runs local guards: the user is signed in, the field is not empty, the balance is
 * not zero, the points are not already applied, and the amount is not more than the balance. It
 * then posts a PointsValidationRequest built from the activity's booking data. The server reply
 * comes back through onEndParsingResponse, which compares the returned points with the typed ones
 * to choose a dialog, logs a voucher tracking event and hands the result to the activity.
 * viaPoints and responsePoints carry state from the request to the reply and the dialog buttons,
 * so a reply is only meaningful after this instance started a validation.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackVoucher;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.referral.ViaViralityHandler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.helpshift.support.Support;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.PointsValidationRequest;
import com.pelvevan.uapi.common.ProductType;

public class ViaPointsHandler implements ResponseParserListener<BaseResponse>, View.OnClickListener {

    private BookingPaymentOptionActivity activity;
    /**
     * Text read from the input at the start of each validation; onEndParsingResponse compares the
     * server's returned points against it.
     */
    private String viaPoints;
    private boolean isInternational = false;
    /**
     * Points string from the latest server reply. It is stored before any dialog is shown so the
     * button listeners below can copy it into the input.
     */
    private String responsePoints;

    /**
     * Cancel button of the partial-acceptance dialog: empties the input so the user can enter a
     * new amount.
     */
    DialogInterface.OnClickListener clearViaPointsText = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.binding.etViaPoints.setText("");
        }
    };

    /**
     * OK button of the partial-acceptance dialog: replaces the typed amount with the amount the
     * server accepted.
     */
    DialogInterface.OnClickListener updateViaPointsInText = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.binding.etViaPoints.setText(responsePoints);
        }
    };

    /**
     * "Why" button: also fills in the accepted amount, then opens a single FAQ entry through the
     * Helpshift support API.
     */
    DialogInterface.OnClickListener redirectToHelpShift = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.binding.etViaPoints.setText(responsePoints);
            Support.showSingleFAQ(activity, "33");
        }
    };

    public ViaPointsHandler(BookingPaymentOptionActivity activity,
                            boolean isInternational) {
        this.activity = activity;
        this.isInternational = isInternational;
        // The AllCaps filter upper-cases letters as they are typed; digits pass through unchanged.
        activity.binding.etViaPoints.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    /**
     * The guards run in a fixed order, and each one shows a dialog or snackbar and returns. Only
     * the first failure is reported: a signed-out user with an empty field sees only the sign-in
     * prompt. The request is sent only when every guard passes and a product type is found. Any
     * exception in this path is caught and ignored.
     */
    private void executeViaPointsValidation() {
        try {
            viaPoints = activity.binding.etViaPoints.getText().toString();
            if (UIUtilities.getUserInformationByLoginStatus(activity) == null) {
                UIUtilities.showConfirmationAlert(activity, "",
                        activity.getString(R.string.sing_in_to_use_point), activity.getString(R.string.login_button),
                        new ViaViralityHandler(activity).paymentSignInOnClickListner, true);
                return;
            } else if (StringUtil.isNullOrEmpty(viaPoints)) {
                UIUtilities.showConfirmationAlert(activity, activity
                                .getString(R.string.empty_via_points),
                        activity.getString(R.string.enter_valid_via_points),
                        activity.getString(R.string.dialog_button_Ok), null);
                return;
            } else if ((int) activity.availableViaPoints == 0) {
                UIUtilities.showConfirmationAlert(activity, "",
                    activity.getString(R.string.donot_have_sufficient_point), "Ok", null);
                    return;
                } else if (activity.isCouponAlreadyApplied(viaPoints)) {
                    UIUtilities.showSnackBar(activity, viaPoints + activity.getString(R.string.point_already_applied));
                    return;
                }

                //CHECK ENTERED POINTS WITH AVAILABLE POINTS
                if (activity.availableViaPoints < CommonUtil.parseDouble(viaPoints.trim(), 0.0)) {
                    UIUtilities.showConfirmationAlert(activity, "", "You have only " + activity.availableViaPoints + " Points available", "Ok", null);
                    return;
                }

                activity.setProgressDialogMsgId(R.string.checkSavingDialogMessage);

                ProductType productType = getProductType();

                // A flow that getProductType does not map gives null, and then no request is sent
                // and no message is shown.
                if (productType != null) {
                    // Carries the itinerary key from preferences (empty if unset), contact
                    // details, the typed points as an int, and the order total parsed as a double
                    // (0.0 if unparsable).
                    PointsValidationRequest validationRequest = new PointsValidationRequest(
                            PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""),
                            productType, activity.mobileNumber,
                            activity.emailId, CommonUtil.parseInt(viaPoints),
                            CommonUtil.parseDouble(activity.totalAmount, 0.0));

                    if (productType == ProductType.HOTEL) {
                        // Pay-later hotel bookings also send the display price of the first room
                        // result as the total fare, so that list must not be empty. Pay-now
                        // bookings send only the mode.
                        if ("Pay Later".equalsIgnoreCase(activity.hotelBookingType)) {
                            //getting total fare
                            double totalFare = activity.hrr.getHotelResult().getRoomResults().get(0).getDisplayPrice();
                            validationRequest.setBookingMode(Constants.HOTEL_PAY_LATER);
                            validationRequest.setTotalFare(totalFare);
                        } else {
                            validationRequest.setBookingMode(Constants.HOTEL_PAY_NOW);
                        }
                    }

                    // Hotel order flows use their own validation endpoint and every other flow
                    // uses the generic one. Both go to the hotel server IP, and the reply is
                    // delivered to this listener.
                    HttpLinks.LINK ViaPointsValUrlLink = HttpLinks.LINK.VALIDATE_VIA_POINTS;
                    if(activity.getProductFlow() == EnumFactory.PRODUCT_FLOW.VIAHOTELORDER) {
                        ViaPointsValUrlLink = HttpLinks.LINK.HOTEL_VALIDATE_VIA_POINTS;
                    }
                    new ViaOkHttpClient<>(activity,
                            ViaPointsValUrlLink,
                            null,
                            this,
                            "",
                            Util.getJSON(validationRequest), "")
                            .executeWithServerIp(HttpLinks.HOTEL_SERVER_IP);

                }


        } catch (Exception e) {

        }

    }

    /**
     * Both the domestic and the international air flow map to FLIGHT. A null flow, or a flow not
     * listed, gives null.
     */
    private ProductType getProductType() {
        ProductType productType = null;
        EnumFactory.PRODUCT_FLOW productFlow = activity.getProductFlow();
        if (productFlow != null) {
            switch (productFlow) {
                case AIRORDER:
                    productType = ProductType.FLIGHT;
                    break;
                case INTLAIRORDER:
                    productType = ProductType.FLIGHT;
                    break;
                case BUSORDER:
                    productType = ProductType.BUS;
                    break;
                case HOLIDAYS_FLOW:
                    productType = ProductType.HOLIDAYS;
                    break;
                case VIAHOTELORDER:
                    productType = ProductType.HOTEL;
                    break;
                case BILL_PAYMENT_ORDER:
                    productType = ProductType.BILLPAYMENT;
                    break;
                case TOPUP_FLOW:
                    productType = ProductType.TOPUP;
                    break;
                case DTH_FLOW:
                    productType = ProductType.DTH;
                default:
                    break;
            }
        }
        return productType;
    }


    /**
     * Holidays flows give the literal "PackageOrder"; any other flow gives its enum constant name.
     */
    private String getProductFlow() {
        if (activity.getproductFlow() == EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW) {
            return "PackageOrder";
        }

        return activity.getProductFlow().name();
    }


    @Override
    public void onEndParsingResponse(BaseResponse response) {
        boolean isApplied = false;
        responsePoints = response.getDataNewApi();
        if (CommonUtil.parseDouble(response.getDataNewApi(), 0) < 0) {
            UIUtilities.showConfirmationAlert(activity, "",
                    activity.getString(R.string.wrong_point_entered),
                    activity.getString(R.string.dialog_button_Ok), null);
        } else if (CommonUtil.parseDouble(viaPoints, 0) > CommonUtil.parseDouble(response.getDataNewApi(), 0)) {

            UIUtilities.showConfirmationAlert(activity, "",
                    response.getMessageNewApi(), activity.getString(R.string.dialog_button_Ok),
                    activity.getString(R.string.dialog_button_Cancel), "Why", updateViaPointsInText,clearViaPointsText, redirectToHelpShift,true);
            isApplied = true;
        } else if (CommonUtil.parseDouble(response.getDataNewApi(), 0) > 0.0) {
            UIUtilities.showConfirmationAlert(activity, "",
                    response.getDataNewApi() + activity.getString(R.string.points_applied_successfully),
                    activity.getString(R.string.dialog_button_Ok), null);
            isApplied = true;
        } else {
            UIUtilities.showConfirmationAlert(activity, "",
                    activity.getString(R.string.wrong_point_entered),
                    activity.getString(R.string.dialog_button_Ok), null);
        }

        // Records the code "VIAPOINT", the returned points and the applied flag, together with the
        // country-code preference (default 1) and the product type name.
        TrackVoucher trackVoucher = new TrackVoucher("VIAPOINT", response.getDataNewApi(), "0",
                isApplied, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1),
                getProductType().name()
        );

        TrackingEventHandler.trackEvent(activity, trackVoucher.getEvent_primary_tracker(), trackVoucher.getEventMap());

        // Pay-later hotels only store the applied points as an int on the activity. Every other
        // case recalculates the discounted price through the activity and updates the icon.
        if(getProductType() == ProductType.HOTEL && "Pay Later".equalsIgnoreCase(activity.hotelBookingType)) {
            activity.appliedViaPoints = CommonUtil.parseInt(response.getDataNewApi(),0);
        } else {
            activity.updateDiscountedViaPointsPrice(response,CommonUtil.parseDouble(response.getDataNewApi(),0.0),isApplied);
            updateCouponCodeIcon(isApplied);
        }
    }

    private void updateCouponCodeIcon(boolean isApplied) {

    }

    /**
     * Hiding the keyboard is wrapped in its own try because the current focus can be null.
     * Validation runs whether or not hiding succeeds.
     */
    @Override
    public void onClick(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        executeViaPointsValidation();
    }
}
