/*
 * Runs a gift-claim form that works either as a mobile top-up or as a voucher, depending on the
 * type of the gift stored in preferences. The view constructor starts two background fetches that
 * fill the operator and state lists behind the picker dialogs, then binds the views. initialize()
 * must be called next: it reads the stored gift, switches which fields are shown, prefills them
 * from the last saved entry and wires the clicks. The recharge button validates the visible fields
 * and saves them back to preferences. It then either claims a voucher or posts a top-up request,
 * whose parsed reply comes back through onEndParsingResponse; that callback opens the payment
 * screen or shows a success or failure alert, and always ends by refreshing the remaining
 * referrals.
 */
package app.zenvivel.categories.renvirix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFreeRechargeNow;
import app.common.eventtracker.TrackRewardClaimResponse;
import app.common.response.GKeyValueDatabase;
import app.renvirix.GiftObject;
import app.renvirix.RechargeUserObject;
import app.renvirix.TopUpOperatorResponseObject;
import app.renvirix.TopUpRequestObject;
import app.renvirix.TopUpResponseObject;
import app.renvirix.TopUpStatesResponseObject;
import app.user.additional.UserInformation;
import app.user.renviRix.request.RenviRixNetworkRequestObject;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.Connectivity;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.categories.billpayment.BillPaymentFragmentHandler;
import app.zenvivel.categories.gift.UtilityHandler;
import app.zenvivel.categories.gift.VoucherClaimHandler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.google.gson.reflect.TypeToken;
import com.helpshift.support.Support;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the ResponseParserListener of every HttpRequestTask it starts, because it passes
 * itself as the listener, so each top-up reply returns to onEndParsingResponse on this same
 * instance.
 */
public class RenviRixFragmentHandler implements ResponseParserListener<TopUpResponseObject> {
    View view;

    TextView tvHeading, tvTermAndCondition;
    EditText etRechargeMobile, etOperator, etState, etRechargeType;
    EditText etEmail,etName;
    View mobileOperator;
    View rechargeType;
    /**
     * Set by the operator picker or restored from preferences; executeDoTopUp reads its code when
     * building the request.
     */
    private TopUpOperatorResponseObject selectedOperator;
    /**
     * Set by the state picker or restored from preferences; executeDoTopUp sends its code as the
     * operator circle.
     */
    private TopUpStatesResponseObject selectedState;
    /**
     * Stays null until SearchOperatorResultTask finishes, and stays null if that fetch throws; the
     * click listeners check for an empty list before opening a dialog.
     */
    List<TopUpOperatorResponseObject> operatorResponseObjectList;
    List<TopUpStatesResponseObject> statesResponseObjectList;

    View mobileState;
    View mobileNumber;
    View userName;
    View userEmail;

    View bViewReferredFriends;
    Button btRecharge;
    GiftObject giftObject;

    RelativeLayout prepaidRecharge;
    TextView tvPrepaidRecharge;

    private BaseDefaultActivity activity;
    /**
     * Keeps the last parsed reply so that openBookingPaymentOptionActivity can serialise it and
     * read its amount.
     */
    private TopUpResponseObject topUpResponseObject;
    /**
     * True while the recharge-type field is shown; checkDetails then insists that the field is
     * filled in.
     */
    private boolean isRechargeType = false;

    /**
     * Binds no views, so only members that avoid views, such as executeGenerateTopUpVoucher,
     * onEndParsingResponse and getDisplayMessage, work on an instance made this way.
     */
    public RenviRixFragmentHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public RenviRixFragmentHandler(View view, BaseDefaultActivity activity) {
        this.activity = activity;
        this.view = view;
        // Both tasks start before bindViews, but their onPostExecute only assigns a list field and
        // never touches a view, so the order is harmless.
        new SearchOperatorResultTask().execute();
        new SearchStateResultTask().execute();
        bindViews();
    }

    private void bindViews() {
        etRechargeMobile = view.findViewById(R.id.etRechargeMobile);
        etEmail = view.findViewById(R.id.emailView);
        etName = view.findViewById(R.id.userNameView);
        etState = view.findViewById(R.id.etState);
        etOperator = view.findViewById(R.id.etOperator);
        etRechargeType = view.findViewById(R.id.etRechargeType);
        rechargeType = view.findViewById(R.id.rechargeType);

        mobileNumber = view.findViewById(R.id.mobileNumberLayout);
        mobileOperator = view.findViewById(R.id.operatorNameLayout);
        mobileState = view.findViewById(R.id.stateLayout);
        userEmail = view.findViewById(R.id.emailTextLayout);
        userName = view.findViewById(R.id.userNameLayout);

        tvHeading = view.findViewById(R.id.tvHeading);
        tvTermAndCondition = view.findViewById(R.id.tvTermAndCondition);
        bViewReferredFriends = view.findViewById(R.id.bReferredFriends);
        btRecharge = view.findViewById(R.id.btRecharge);

        prepaidRecharge = view.findViewById(R.id.prepaidRecharge);
        tvPrepaidRecharge = view.findViewById(R.id.tvPrepaidRecharge);

    }

    /**
     * Passes RECHARGE to getEnumParse as the default value, and the switch's default branch also
     * treats any other type as a recharge. So only VOUCHER restores the email and name; every
     * other type restores the mobile, operator, state and recharge type.
     */
    private void initFromPreferences(String giftType) {
        RechargeUserObject rechargeUserObject = PreferenceManagerHelper
                .getObject(activity, PreferenceKey.RECHARGE_USER_OBJECT, RechargeUserObject.class);
        if (rechargeUserObject != null) {
            EnumFactory.GIFT_TYPE giftType1 = EnumFactory
                    .getEnumParse(giftType, EnumFactory.GIFT_TYPE.class, EnumFactory.GIFT_TYPE.RECHARGE);
            switch (giftType1) {
                case VOUCHER:
                    if (!StringUtil.isNullOrEmpty(rechargeUserObject.getEmail())) {
                        etEmail.setText(rechargeUserObject.getEmail());
                    }
                    if (!StringUtil.isNullOrEmpty(rechargeUserObject.getName())) {
                        etName.setText(rechargeUserObject.getName());
                    }
                    break;
                case RECHARGE:
                    setPreviousRechargeData(rechargeUserObject);
                    break;
                default:
                    setPreviousRechargeData(rechargeUserObject);
                    break;
            }

        }
    }

    /**
     * Restores each field only when its stored value is present. An operator or state counts only
     * if it has a non-empty code, so a saved object without a code never becomes the current
     * selection.
     */
    private void setPreviousRechargeData(RechargeUserObject rechargeUserObject) {
        if (!StringUtil.isNullOrEmpty(rechargeUserObject.getMobileNumber())) {
            etRechargeMobile.setText(rechargeUserObject.getMobileNumber());
        }

        if (rechargeUserObject.getSelectedOperator() != null && !StringUtil.isNullOrEmpty(rechargeUserObject.getSelectedOperator().getOperatorCode())) {
            etOperator.setText(rechargeUserObject.getSelectedOperator().getOperatorName());
            selectedOperator = rechargeUserObject.getSelectedOperator();
        }

        if (rechargeUserObject.getSelectedState() != null && !StringUtil.isNullOrEmpty(rechargeUserObject.getSelectedState().getStateCode())) {
            etState.setText(rechargeUserObject.getSelectedState().getStateName());
            selectedState = rechargeUserObject.getSelectedState();
        }

        // A saved recharge type makes the field visible and sets isRechargeType, so checkDetails
        // requires it again on the next submit.
        if(!StringUtil.isNullOrEmpty(rechargeUserObject.getRechargeType())){
            etRechargeType.setText(rechargeUserObject.getRechargeType());
            rechargeType.setVisibility(View.VISIBLE);
            isRechargeType = true;
        }

    }

    /**
     * Reads the gift once and keeps it in giftObject, which the button listener, the heading
     * amount, the terms link and executeDoTopUp all use later. It must run after the view
     * constructor, because it touches the bound views.
     */
    public void initialize() {
        giftObject = PreferenceManagerHelper.getObject(activity, PreferenceKey.SELECTED_GIFT_ID, GiftObject.class);
        setViewAccordingToGiftType(giftObject);
        initFromPreferences(giftObject.getGiftType());

        btRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToRecharge(giftObject);
            }
        });

        bViewReferredFriends.setOnClickListener(viewReferredFriendsClickListener);

        prepaidRecharge.setOnClickListener(prepaidRechargeClickListener);
        // Wraps the label in u tags so that the prepaid-recharge link shows underlined.
        tvPrepaidRecharge.setText(UIUtilities.fromHtml("<u>" + activity.getString(R.string.prepaid_mobile_recharge) + "</u>"));
    }

    private void setViewAccordingToGiftType(GiftObject giftObject) {
        if (giftObject == null) {
            return;
        }
        String giftType = giftObject.getGiftType();
        EnumFactory.GIFT_TYPE giftType1 = EnumFactory
                .getEnumParse(giftType, EnumFactory.GIFT_TYPE.class, EnumFactory.GIFT_TYPE.RECHARGE);
        switch (giftType1) {
            case RECHARGE:
                setRechargeView(giftObject);
                break;
            case VOUCHER:
                setVoucherView(giftObject);
                break;
            default:
                setRechargeView(giftObject);
                break;

        }
    }

    /**
     * Shows the mobile, operator and state inputs and hides the email and name. The amount comes
     * from the field giftObject, which initialize has already set to the same object passed in.
     * For example, an amount of 50 gives "₹ 50 " followed by the recharge heading string in
     * coloured font.
     */
    private void setRechargeView(GiftObject giftObject) {
        mobileNumber.setVisibility(View.VISIBLE);
        mobileOperator.setVisibility(View.VISIBLE);
        mobileState.setVisibility(View.VISIBLE);
        userEmail.setVisibility(View.GONE);
        userName.setVisibility(View.GONE);

        // Only the recharge layout wires the picker listeners; in voucher mode these inputs are
        // hidden and have no listeners.
        etState.setOnClickListener(openStateDialog);
        etOperator.setOnClickListener(openOperatorDialog);
        etRechargeType.setOnClickListener(openRechargeTypeDialog);

        String formattedText = "₹ " + this.giftObject.getGiftAmount() + " <font color=\"#12B58A\">" +
                activity.getResources().getString(R.string.recharge_heading) + "</font>";
        setHeading(giftObject, formattedText);

    }

    /**
     * Reverses the visibility used for a recharge: it shows only the email and name and builds the
     * heading from the voucher heading string.
     */
    private void setVoucherView(GiftObject giftObject) {
        mobileNumber.setVisibility(View.GONE);
        mobileOperator.setVisibility(View.GONE);
        mobileState.setVisibility(View.GONE);
        userEmail.setVisibility(View.VISIBLE);
        userName.setVisibility(View.VISIBLE);
        String formattedText = "₹ " + this.giftObject.getGiftAmount() + " <font color=\"#12B58A\">" +
                activity.getResources().getString(R.string.voucher_heading) + "</font>";
        setHeading(giftObject, formattedText);
    }

    /**
     * Renders the heading HTML. The terms link reads the Helpshift FAQ id from the field
     * giftObject at click time, so it follows whichever gift initialize last loaded.
     */
    private void setHeading(GiftObject giftObject, String formattedText) {
        tvHeading.setText(Html.fromHtml(formattedText));

        tvTermAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Support.showSingleFAQ(activity, RenviRixFragmentHandler.this.giftObject.getHelpShiftId());
            }
        });
    }

    /**
     * Each validator saves the form to preferences before returning true. The voucher branch then
     * reads that object back, so claimVoucher receives exactly what checkVoucherDetails just
     * stored. A failed check leaves the screen as it is, and any other gift type does nothing.
     */
    private void proceedToRecharge(GiftObject giftObject) {
        switch (EnumFactory.getEnumParse(giftObject.getGiftType(), EnumFactory.GIFT_TYPE.class, EnumFactory.GIFT_TYPE.RECHARGE)) {
            case VOUCHER:
                if (checkVoucherDetails()) {
                    VoucherClaimHandler claimHandler = new VoucherClaimHandler(activity);
                    RechargeUserObject rechargeUserObject = PreferenceManagerHelper.
                            getObject(activity, PreferenceKey.RECHARGE_USER_OBJECT, RechargeUserObject.class);
                    claimHandler.claimVoucher(giftObject, rechargeUserObject);
                } else {
                    return;
                }
                break;
            case RECHARGE:
                if (checkDetails()) {
                    executeDoTopUp();
                } else {
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the top-up request from the stored top-up amount, the typed mobile number, the gift
     * id and the selected operator and state codes. Integer.parseInt throws NumberFormatException
     * if the stored amount is not an integer string. The contact phone is the same number as the
     * one being recharged.
     */
    private void executeDoTopUp() {
        TopUpRequestObject topUpRequestObject = new TopUpRequestObject();
        topUpRequestObject.setAmountToRecharge(Integer.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.TOP_UP_AMOUNT)));
        topUpRequestObject.setMobileNumber(etRechargeMobile.getText().toString());
        topUpRequestObject.setCouponId(CommonUtil.parseInt(giftObject.getGiftId(), 11));
        topUpRequestObject.setMobileOperator(selectedOperator.getOperatorCode());
        topUpRequestObject.setOperatorCircle(selectedState.getStateCode());
        topUpRequestObject.setContactPhone(etRechargeMobile.getText().toString());
        // Sends the recharge type only while its field is visible, so text left over from an
        // earlier operator is dropped once the field has been hidden.
        topUpRequestObject.setRechargeType(rechargeType.getVisibility() == View.VISIBLE ? etRechargeType.getText().toString() : null);

        // Takes the contact email from the saved profile first and falls back to a fixed
        // placeholder if that email is empty. With no profile it uses the logged-in user's email,
        // and if there is no user either, no email is set.
        ObjProfileDetails objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(
                activity.getApplicationContext(), "profile", null);

        if (objProfileDetails != null) {
            topUpRequestObject.setContactEmail(StringUtil.isNullOrEmpty(objProfileDetails
                    .getEmailId()) ? "android@travel.example" : objProfileDetails.getEmailId());
        }else {
            UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
            if (userInformation != null) {
                topUpRequestObject.setContactEmail(userInformation.getEmailId());
            }
        }
        // Defining event
        TrackFreeRechargeNow trackingEvent = new TrackFreeRechargeNow(topUpRequestObject.getMobileNumber(), topUpRequestObject.
                getMobileOperator(), topUpRequestObject.getOperatorCircle());
        // Calling track Event method by passing event name and map object
        TrackingEventHandler.trackEvent(activity, trackingEvent.getEvent_primary_tracker(), trackingEvent.getEventMap());

        // Posts the request JSON to the top-up link with this handler as the listener, so the
        // reply is handled in onEndParsingResponse.
        HttpRequestTask httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.TOP_UP_ACTION, activity, this, "");
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(new RenviRixNetworkRequestObject(topUpRequestObject.getJSON()));
        httpRequestTask.startMyTask();
    }

    /**
     * Posts to the same top-up link and listener as executeDoTopUp, but with a fixed coupon id and
     * contact phone and no mobile, operator or state. It reads no views, so it also works on an
     * instance made with the activity-only constructor.
     */
    public void executeGenerateTopUpVoucher() {
        TopUpRequestObject topUpRequestObject = new TopUpRequestObject();
        topUpRequestObject.setAmountToRecharge(Integer.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.TOP_UP_AMOUNT)));
        topUpRequestObject.setCouponId(555);
        topUpRequestObject.setContactPhone("9000000001");


        ObjProfileDetails objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(
                activity.getApplicationContext(), "profile", null);
        if (objProfileDetails != null) {
            topUpRequestObject.setContactEmail(StringUtil.isNullOrEmpty(objProfileDetails
                    .getEmailId()) ? "mobile@travel.example" : objProfileDetails.getEmailId());
        }else {
            UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
            if (userInformation != null) {
                topUpRequestObject.setContactEmail(userInformation.getEmailId());
            }
        }

        HttpRequestTask httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.TOP_UP_ACTION, activity, this, "");
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(new RenviRixNetworkRequestObject(topUpRequestObject.getJSON()));
        httpRequestTask.startMyTask();
    }

    /**
     * Checks the mobile number, then the state, then the operator, then the recharge type; the
     * first failure shows a snackbar and returns false without saving anything. The mobile number
     * must be exactly 10 characters, so "98765" fails and "9876543210" passes; the characters
     * themselves are not checked here.
     */
    private boolean checkDetails() {
        RechargeUserObject rechargeUserObject = new RechargeUserObject();
        String rechargeMobile = etRechargeMobile.getText().toString();

        if (StringUtil.isNullOrEmpty(rechargeMobile) || rechargeMobile.length() != 10) {
            UIUtilities.showSnackBar(activity, R.string.enter_valid_mobile);
            return false;
        }
        rechargeUserObject.setMobileNumber(rechargeMobile);

        // Checks the visible state text rather than selectedState, so a state restored from
        // preferences counts as chosen.
        if (StringUtil.isNullOrEmpty(etState.getText().toString())) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.choose_state));
            return false;
        } else {
            rechargeUserObject.setSelectedState(selectedState);
        }

        if (StringUtil.isNullOrEmpty(etOperator.getText().toString())) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.choose_operator));
            return false;
        }else {
            rechargeUserObject.setSelectedOperator(selectedOperator);
        }

        String rechargeTypeStr = etRechargeType.getText().toString();

        // Requires the recharge type only while isRechargeType is true, which is set by a
        // conditional operator or by restored data.
        if (isRechargeType && StringUtil.isNullOrEmpty(etRechargeType.getText().toString())) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.choose_recharge_type));
            return false;
        }

        if(isRechargeType && !StringUtil.isNullOrEmpty(etRechargeType.getText().toString())){
            rechargeUserObject.setRechargeType(rechargeTypeStr);
        }

        // Writes a fresh object that replaces the stored one, so any email or name saved from an
        // earlier voucher claim is lost. This happens only after every check has passed.
        PreferenceManagerHelper.putObject(activity, PreferenceKey.RECHARGE_USER_OBJECT, rechargeUserObject);

        return true;
    }

    /**
     * Requires a non-empty email that Util.isEmailValid accepts, then a non-empty name. The new
     * object replaces the stored one, so a saved mobile, operator and state are dropped.
     */
    private boolean checkVoucherDetails() {
        RechargeUserObject rechargeUserObject = new RechargeUserObject();
        String email = etEmail.getText().toString();
        String userName = etName.getText().toString();

        if(StringUtil.isNullOrEmpty(email) || !Util.isEmailValid(email)){
            UIUtilities.showSnackBar(activity, R.string.enter_valid_email);
            return false;
        }
        rechargeUserObject.setEmail(email);

        if (StringUtil.isNullOrEmpty(userName)) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.choose_state));
            return false;
        } else {
            rechargeUserObject.setName(userName);
        }

        PreferenceManagerHelper.putObject(activity, PreferenceKey.RECHARGE_USER_OBJECT, rechargeUserObject);

        return true;
    }

    /**
     * Hides the keyboard first. The state dialog opens only once the background fetch has filled
     * the list; before that, a click does nothing.
     */
    View.OnClickListener openStateDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UIUtilities.hideKeyboard(activity, etState);
            if (!ListUtil.isEmpty(statesResponseObjectList)) {
                getStatesList();
            }
        }

    };

    /**
     * Hides the keyboard before showing the recharge-type picker.
     */
    View.OnClickListener openRechargeTypeDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UIUtilities.hideKeyboard(activity, etRechargeType);
            if (!ListUtil.isEmpty(statesResponseObjectList)) {
                getRechargeTypeList();
            }
        }

    };

    /**
     * Opens the operator dialog only after SearchOperatorResultTask has delivered a non-empty
     * list.
     */
    View.OnClickListener openOperatorDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UIUtilities.hideKeyboard(activity, etOperator);
            if (!ListUtil.isEmpty(operatorResponseObjectList)) {
                getOperators();
            }
        }

    };

    /**
     * Fetches and shows the referral details through a new RechargeReferralDetailsHandler on each
     * click.
     */
    View.OnClickListener viewReferredFriendsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RechargeReferralDetailsHandler rechargeReferralDetailsHandler = new RechargeReferralDetailsHandler(activity);
            rechargeReferralDetailsHandler.fetchRechargeReferralDetails();
        }
    };

    View.OnClickListener prepaidRechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BillPaymentFragmentHandler.startPrepaidMobileRechargeActivity(activity);
        }
    };

    /**
     * Choosing an operator first hides the recharge-type field and makes it optional. The field is
     * then shown and required again only if the operator's code is in the stored conditional list.
     * For example, with the list ["A","B"], choosing "B" shows the field, and switching to "C"
     * hides it again.
     */
    private void getOperators() {
        final TopUpOperatorAdapter adapter = new TopUpOperatorAdapter(this.activity, R.layout.top_up_operator_item, operatorResponseObjectList);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCustomTitle(UIUtilities.setCustomDialogTitle(activity
                        , activity.getString(R.string.select_operator)));
        builder.setCancelable(true);
        builder.setAdapter(adapter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        selectedOperator = adapter.getItem(which);
                        rechargeType.setVisibility(View.GONE);
                        isRechargeType = false;
                        String selectedOperatorCode = selectedOperator.getOperatorCode();
                        // Builds a new list from the stored values on every pick, so changes in
                        // the key-value store apply at once.
                        if(getConditionalOperatos().contains(selectedOperatorCode)) {
                            rechargeType.setVisibility(View.VISIBLE);
                            isRechargeType = true;
                        }
                        etOperator.setText(selectedOperator.getOperatorName());

                    }
                });

        builder.setNegativeButton(activity.getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        UIUtilities.showDialogWithGreenDivider(activity, builder);// Custom/Green Divider
    }

    /**
     * Choosing a state only updates selectedState and its text; no other field depends on it.
     */
    private void getStatesList() {
        final TopUpStateAdapter adapter = new TopUpStateAdapter(this.activity, R.layout.top_up_operator_item, statesResponseObjectList);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCustomTitle(UIUtilities.setCustomDialogTitle(activity
                        , activity.getString(R.string.select_state)));
        builder.setCancelable(true);
        builder.setAdapter(adapter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        selectedState = adapter.getItem(which);
                        etState.setText(selectedState.getStateName());
                    }
                });

        builder.setNegativeButton(activity.getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        UIUtilities.showDialogWithGreenDivider(activity, builder);
        // Custom/Green Divider
    }

    /**
     * Takes the options from the stored RECHARGE_TYPE values. The chosen string goes straight into
     * the text field, which checkDetails and executeDoTopUp read back.
     */
    private void getRechargeTypeList() {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                activity,
                android.R.layout.select_dialog_item);

        arrayAdapter.addAll(getRechargeType());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCustomTitle(UIUtilities.setCustomDialogTitle(activity
                        , activity.getString(R.string.recharge_type)));
        builder.setCancelable(true);
        builder.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        etRechargeType.setText(arrayAdapter.getItem(which));
                    }
                });

        builder.setNegativeButton(activity.getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        UIUtilities.showDialogWithGreenDivider(activity, builder);
        // Custom/Green Divider
    }

    private List<String> getConditionalOperatos() {
        String operatorCodeArr[] = KeyValueDatabase.getValues(activity, GKeyValueDatabase.KEY.OPERATORS_CONDITIONAL);
        // Arrays.asList returns a fixed-size view of the array, so the result is copied into an
        // ArrayList that can be changed.
        return new ArrayList<>(Arrays.asList(operatorCodeArr));
    }

    private List<String> getRechargeType() {
        String rechargeTypeArr[] = KeyValueDatabase.getValues(activity, GKeyValueDatabase.KEY.RECHARGE_TYPE);
        return new ArrayList<>(Arrays.asList(rechargeTypeArr));
    }

    /**
     * The connectivity check only shows a message and the fetch still goes ahead. It is called
     * only from SearchOperatorResultTask, off the main thread.
     */
    private List<TopUpOperatorResponseObject> getOperatorList() {
        if (!Connectivity.isConnected(this.activity)) {
            UIUtilities.showSnackBar(this.activity, this.activity.getString(R.string.no_internet));
        }
        return getOperatorResponseObjectList(getResponseString(HttpLinks.getTopUpOperatorApiUrl()));
    }

    /**
     * Performs a direct blocking request and returns the body. Here it is reached only from the
     * two background tasks.
     */
    private String getResponseString(String topUpApiUrl) {
        ViaOkHttpClient<?> viaOkHttpClient = new ViaOkHttpClient<>(activity);
        return viaOkHttpClient.executeDirectly(topUpApiUrl);
    }

    private List<TopUpOperatorResponseObject> getOperatorResponseObjectList(String responseString) {
        // The anonymous TypeToken subclass keeps the generic element type for Gson, which a plain
        // List.class would lose.
        Type type = new TypeToken<List<TopUpOperatorResponseObject>>() {
        }.getType();
        return (List<TopUpOperatorResponseObject>) Util.parseGson(responseString, type);
    }

    /**
     * Works the same way as getOperatorList, but for the state endpoint; it is called only from
     * SearchStateResultTask.
     */
    private List<TopUpStatesResponseObject> getStateList() {
        if (!Connectivity.isConnected(this.activity)) {
            UIUtilities.showSnackBar(this.activity, this.activity.getString(R.string.no_internet));
        }
        return getStatesResponseObjectList(getResponseString(HttpLinks.getTopUpStateApiUrl()));
    }

    private List<TopUpStatesResponseObject> getStatesResponseObjectList(String responseString) {
        Type type = new TypeToken<List<TopUpStatesResponseObject>>() {
        }.getType();
        return (List<TopUpStatesResponseObject>) Util.parseGson(responseString, type);
    }

    /**
     * Treats a code greater than zero as success. Boolean.valueOf is true only for "true" in any
     * case, so a missing or other TOP_UP_PAYMENT value shows the alert instead of opening payment.
     * For example, code 1 with "TRUE" opens payment, while code 1 with "yes" shows the success
     * alert.
     */
    @Override
    public void onEndParsingResponse(TopUpResponseObject responseObject) {
        if (responseObject != null) {
            topUpResponseObject = responseObject;
            if (topUpResponseObject.getCode() > 0 && Boolean.valueOf(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.TOP_UP_PAYMENT))) {
                openBookingPaymentOptionActivity();
            } else {
                if (topUpResponseObject.getCode() > 0) {
                    // Adds the reference id only when it is present. For example, the message
                    // "Done" with reference "R1" becomes "Done,\n Reference ID: R1".
                    String message = topUpResponseObject.getMessage() +
                            (StringUtil.isNullOrEmpty(topUpResponseObject.getReferenceId()) ? "" : ",\n Reference ID: " + topUpResponseObject.getReferenceId());
                    UIUtilities.showConfirmationAlert(activity, "SUCCESS", message, "Ok", null);

                } else {
                    // The failure alert shows the full display message, including the supplier
                    // response, and offers contact using the stored recharge FAQ value.
                    UIUtilities.showConfirmationAlertWithContactUs(null, activity, "FAILED", getDisplayMessage(topUpResponseObject), "Ok", null, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.RECHARGE_FAQ), "Issue during Recharge <type your query>", true);
                }
            }

            // Defining event
            TrackRewardClaimResponse trackingEvent = new TrackRewardClaimResponse(getDisplayMessage(topUpResponseObject));
            // Calling track Event method by passing event name and map object
            TrackingEventHandler.trackEvent(activity, trackingEvent.getEvent_primary_tracker(), trackingEvent.getEventMap());
        }
        // Runs even when the reply is null, so the referral count is refreshed after every top-up
        // attempt.
        UtilityHandler utilityHandler = new UtilityHandler(activity);
        utilityHandler.getRemainingReferralsForRechrage();
    }

    /**
     * Stores a payment fee of "0" before launching. CLEAR_TOP with SINGLE_TOP reuses a payment
     * screen that is already in the back stack instead of stacking a new one. The amount to charge
     * comes from the server reply, not from the locally stored top-up amount.
     */
    private void openBookingPaymentOptionActivity() {
        PreferenceManagerHelper.putString(activity, PreferenceKey.PAYMENT_FEE, "0");

        Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.toString());
        intent.putExtra("paymentFlow", Util.getJSON(KeyValueDatabase.getPaymentConfigurationResponse(activity, GKeyValueDatabase.KEY.PAYMENT_TOPUP_ATTR)));
        String topUpResponseObjJson = Util.getJSON(topUpResponseObject);
        intent.putExtra("top_up_object", topUpResponseObjJson);

        intent.putExtra("email_id", "");
        intent.putExtra("mobile_number", "");
        intent.putExtra("amountToCharge", topUpResponseObject.getAmount());
        intent.putExtra("remainingTimerValue", 1000l);
        intent.putExtra("IS_INTERNATIONAL", false);
        intent.putExtra("IS_INSURANCE", false);
        intent.putExtra("INSURANCE_AMOUNT", "");
        activity.startActivity(intent);

    }

    /**
     * Any exception in the fetch or the parsing is caught and turned into a null list.
     * onPostExecute then stores that result on the main thread, replacing any earlier list.
     */
    class SearchOperatorResultTask extends AsyncTask<String, Object, List<TopUpOperatorResponseObject>> {

        @Override
        protected List<TopUpOperatorResponseObject> doInBackground(String... params) {
            List<TopUpOperatorResponseObject> responseObjectList = null;
            try {
                responseObjectList = getOperatorList();
            } catch (Exception e) {
            }
            return responseObjectList;
        }

        @Override
        protected void onPostExecute(List<TopUpOperatorResponseObject> responseObject) {
            super.onPostExecute(responseObject);
            operatorResponseObjectList = responseObject;
        }
    }

    /**
     * Follows the same pattern as SearchOperatorResultTask, but fills statesResponseObjectList.
     */
    class SearchStateResultTask extends AsyncTask<String, Object, List<TopUpStatesResponseObject>> {

        @Override
        protected List<TopUpStatesResponseObject> doInBackground(String... params) {
            List<TopUpStatesResponseObject> responseObjectList = null;
            try {
                responseObjectList = getStateList();
            } catch (Exception e) {
            }
            return responseObjectList;
        }

        @Override
        protected void onPostExecute(List<TopUpStatesResponseObject> responseObject) {
            super.onPostExecute(responseObject);
            statesResponseObjectList = responseObject;
        }
    }

    /**
     * Joins the message, the supplier response on a new line and the reference id, leaving out any
     * empty part. For example, "Failed" with supplier "Timeout" and no reference gives
     * "Failed\nTimeout", and all parts empty gives "".
     */
    public String getDisplayMessage(TopUpResponseObject responseObject) {
        String displayMessage = StringUtil.isNullOrEmpty(responseObject.getMessage()) ? "" : responseObject.getMessage();
        displayMessage += StringUtil.isNullOrEmpty(responseObject.getSupplierResponse()) ? "" :
                ("\n" + responseObject.getSupplierResponse());
        displayMessage += StringUtil.isNullOrEmpty(responseObject.getReferenceId()) ? "" :
                (",\n Reference ID: " + responseObject.getReferenceId());
        return displayMessage;
    }
}
