/*
 * Builds each SDK screen in code and keeps the checkout session state in static fields that the
 * listener and callback classes read and write. showPaymentModeScreen and showQuickCheckoutScreen
 * build entry screens, and request callbacks later call showOtpScreen or showGridScreen to replace
 * mainLayout and the activity's content. showPinScreen and showPasswordScreen instead swap an
 * input block inside an existing content layout, using the static layoutBuilder. resetState
 * returns every static field to its declared default. Each method that builds a whole screen casts
 * its context to Activity.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvenex.isdk.CustomerData;
import com.fenvenex.isdk.DeviceInfo;
import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.ISDKInstrumentsData;
import com.fenvenex.isdk.MerchantInfo;
import com.fenvenex.isdk.OrderDetails;
import com.fenvenex.isdk.RequestHelper;

public class PaymentScreens {



    public static String errorText;
    public static String referenceText;
    public static String amountText;
    public static ISDKInstrumentsData instrumentsData = new ISDKInstrumentsData();
    /**
     * Defaults to "IMB". showPaymentModeScreen sets it to "POC" when only the secret-based login
     * is present, and CheckoutClickListener and the payment callbacks read it.
     */
    public static String paymentMode = "IMB";
    public static String defaultBank = "SBA";
    public static String payeeName= "";
    public static String payeeId= "";
    public static String lastMessage= "";
    /**
     * isTransferFlow makes the callbacks use the IMPS listener and hides the secondary, tertiary
     * and quaternary account rows. isValidationFlow and isGridFlow are checked after it to choose
     * a validate listener when the mode screen fails.
     */
    public static boolean isTransferFlow = false;
    public static boolean isValidationFlow = false;
    public static boolean isGridFlow = false;
    /**
     * These views form the current PIN or password input block. removeInputViews removes them from
     * the content layout before a new block is added, so they must refer to the block added last.
     */
    public static Button submitButton;
    public static EditText primaryInput;
    public static View separatorTop;
    public static View separatorBottom;
    public static View spacerTop;
    public static View spacerBottom;
    public static EditText passwordInput;
    static RelativeLayout fromRow;
    static RelativeLayout cardRow;
    static RelativeLayout walletRow;
    static Spinner fromSpinner;
    static Spinner cardSpinner;
    static Spinner walletSpinner;
    static Spinner extraSpinner;
    static ScrollView scrollView;
    /**
     * Set only by showPaymentModeScreen and showOtpScreen. showPinScreen and showPasswordScreen
     * dereference it, so one of those two must have run since the last resetState.
     */
    public static UiUtils layoutBuilder;
    static boolean fromSpinnerSelected = false;
    static boolean cardSpinnerSelected = false;
    static boolean dcSpinnerSelected = false;
    static boolean walletSpinnerSelected = false;
    /**
     * Root of the current screen, replaced by each full-screen method. Callbacks call
     * removeAllViews on it before building the next screen, so it must be non-null at that point.
     */
    static LinearLayout mainLayout;
    static String selectedFromAccount ="";
    static String selectedCardAccount ="";
    static String selectedWalletAccount ="";
    static RelativeLayout dcRow;
    static Spinner dcSpinner;
    static String selectedDcAccount = "";

    /**
     * Any exception, for example from the ISDKInstrumentsData constructor, is logged, and the
     * assignments after it are skipped.
     */
    public static void resetState() {
        try {
             mainLayout = null;
             scrollView = null;
             referenceText = null;
             amountText = null;
             errorText = null;
             instrumentsData = new ISDKInstrumentsData();
             paymentMode = "IMB";
             defaultBank = "SBA";
             submitButton = null;
             primaryInput = null;
             passwordInput = null;
             separatorTop = null;
             separatorBottom = null;
             spacerTop = null;
             spacerBottom = null;
             layoutBuilder = null;
             payeeName= "";
             payeeId= "";
             lastMessage= "";
             isTransferFlow = false;
             isValidationFlow = false;
             isGridFlow = false;
             fromRow = null;
             cardRow = null;
             dcRow = null;
             walletRow = null;
             fromSpinnerSelected = false;
             cardSpinnerSelected = false;
             dcSpinnerSelected = false;
             walletSpinnerSelected = false;
             fromSpinner = null;
             cardSpinner = null;
             dcSpinner = null;
             walletSpinner = null;
             extraSpinner = null;
             selectedFromAccount = "";
             selectedCardAccount = "";
             selectedWalletAccount = "";
             selectedDcAccount = "";
        } catch (Exception e){
            Log.e("Error Occured in ISDkScreens::resetScreensUI : ", e.toString());
        }
    }


    /**
     * Builds the mode screen with a selected and an unselected row for iMobile and for Pockets. It
     * then uses DeviceInfo.getLoginId and getLoginSecret to choose the mode and input block.
     * Example: login id "0" and secret "2" give mode "POC", show the selected Pockets row and add
     * the user id and password inputs.
     */
    public static void showPaymentModeScreen(final Context context){
        final Activity activity=(Activity)context;
        // Stored in the static field so that showPinScreen and showPasswordScreen, here and when
        // called from the mode click listeners, add views with this builder.
        layoutBuilder = new UiUtils(activity);
        mainLayout =new LinearLayout(context);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(params);

        mainLayout.setOrientation(LinearLayout.VERTICAL);

        //1. Add Header
        layoutBuilder.addHeaderBar(mainLayout, ISDKConstants.loginTitle);
        //2.Create content Layout
        LinearLayout contentLayout = layoutBuilder.addOrientedLayout(mainLayout,LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        //3. Add checkout header
        layoutBuilder.addQuickCheckoutHeader(contentLayout);
        //4.Add Pay with iMobile
        final RelativeLayout ImobileRed    = layoutBuilder.addRowWithLeftIcon(contentLayout,"Pay with iMobile");
        // The starting visibility matches the default "IMB": the selected iMobile row and the
        // unselected Pockets row are shown.
        ImobileRed.setVisibility(View.VISIBLE);
        final RelativeLayout ImobileWhite  = layoutBuilder.addRowWithRightIcon(contentLayout,"Pay with iMobile");
        ImobileWhite.setVisibility(View.GONE);
        layoutBuilder.addSeparator(contentLayout);
        //5.Add Pay with Pockets
        final RelativeLayout PocketsRed   =layoutBuilder.addRowWithLeftIcon(contentLayout,"Pay with Pockets");
        PocketsRed.setVisibility(View.GONE);
        final RelativeLayout PocketsWhite  =layoutBuilder.addRowWithRightIcon(contentLayout,"Pay with Pockets");
        PocketsWhite.setVisibility(View.VISIBLE);
        //6.Add Bottom Divider
        layoutBuilder.addPaddedDivider(contentLayout,0xFF999999);


        //SetOnClickListeners
        ImobileWhite.setOnClickListener(new PaymentModeClickListener(ImobileRed,ImobileWhite,PocketsRed,PocketsWhite,context,contentLayout));
        // As with the iMobile row above, only unselected rows get listeners, so tapping the mode
        // that is already selected does nothing.
        PocketsWhite.setOnClickListener( new PocketsOptionClickListener(ImobileRed,ImobileWhite,PocketsRed,PocketsWhite,context,contentLayout));

        //Check if iMobile or Pockets are activated
        if(DeviceInfo.getLoginId().equals("0")) {
            //if neither iMobile nor pockets is activated
            if(DeviceInfo.getLoginSecret().equals("0")) {
                //show error message to the user
                Toast.makeText(context,"Please activate iMobile or pockets",Toast.LENGTH_LONG).show();
                // With both ids "0", the activity is finished first and then exactly one listener
                // is told of the failure, chosen in the order transfer, validation, grid, then
                // payment status. setContentView at the end still runs.
                activity.finish();

                if(isTransferFlow){
                    RequestHelper.getImpsStatusListener().paymentFailed(ISDKConstants.ISDKPAYMENT_UNKNOWNERROR);
                }
                else if(isValidationFlow){
                    RequestHelper.getCcValidateListener().validationFailed(ISDKConstants.ISDKCCV_UNKNOWNERROR);
                }
                else if(isGridFlow){
                    RequestHelper.getDcValidateListener().validationFailed(ISDKConstants.ISDKCCV_UNKNOWNERROR);
                }
                else{
                    RequestHelper.getPaymentStatusListener().paymentFailed(ISDKConstants.ISDKPAYMENT_UNKNOWNERROR);
                }

            }
            //if only pockets is activated
            else{
                // Only the secret-based login is present, so the Pockets rows are swapped to
                // selected. A secret other than "1" or "2" keeps "POC" but adds no input block.
                paymentMode ="POC";
                ImobileRed.setVisibility(View.GONE);
                ImobileWhite.setVisibility(View.VISIBLE);
                PocketsRed.setVisibility(View.VISIBLE);
                PocketsWhite.setVisibility(View.GONE);

                //Ask for pin only
                if(DeviceInfo.getLoginSecret().equals("1")) {
                    showPinScreen(context, contentLayout);
                }
                else if(DeviceInfo.getLoginSecret().equals("2")){
                    showPasswordScreen(context,contentLayout);
                }
            }

        }

        //iMobile is set
        else{

            // Set explicitly because the static may still hold "POC" from an earlier build of this
            // screen.
            paymentMode="IMB";
            if(DeviceInfo.getLoginId().equals("1")) {
                showPinScreen(context,contentLayout);
            }

            else if(DeviceInfo.getLoginId().equals("2")){
                showPasswordScreen(context,contentLayout);
            }

        }
        // The content view is set last, after the input block has been added to contentLayout.
        activity.setContentView(mainLayout);


    }

    /**
     * Replaces the input block in contentlayout with a masked numeric PIN field, a divider, two
     * spacers and a grey submit button handled by ValidateClickListener.
     */
    public static void showPinScreen(Context context,LinearLayout contentlayout) {
        // Runs first so that switching between PIN and password through the mode listeners does
        // not stack two input blocks.
        removeInputViews(contentlayout);
        primaryInput = layoutBuilder.addEditText(contentlayout);
        primaryInput.setHint(ISDKConstants.pinHint);
        separatorTop = layoutBuilder.addSpacedDivider(contentlayout,
                0xFF999999);

        // Input is limited to four characters; TYPE_NUMBER_VARIATION_PASSWORD shows a numeric
        // keyboard and masks the digits.
        InputFilter.LengthFilter maxLengthFilter = new InputFilter.LengthFilter(4);
        primaryInput.setFilters(new InputFilter[]{maxLengthFilter});
        primaryInput.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        primaryInput.setTypeface(UiUtils.inputTypeface);
        spacerTop = layoutBuilder.addThinSpacer(contentlayout);
        spacerBottom = layoutBuilder.addThinSpacer(contentlayout);


        // Each view added above is stored in a static field so that the next removeInputViews call
        // can remove it.
        submitButton = layoutBuilder.addButton(contentlayout,ISDKConstants.btnSubmit,0xFF929292);

        primaryInput.addTextChangedListener(new LetterSpacingWatcher());

        submitButton.setOnClickListener( new ValidateClickListener(context));
    }

    /**
     * Builds a new OTP screen with its own builder and mainLayout, a six-character masked numeric
     * field and a grey submit button. The button is handled by PayButtonClickListener with the
     * given validity, and OtpWatcher is given the button.
     */
    public static void showOtpScreen(final Context context,String otp,final String validity){

        final Activity activity= (Activity)context;
        // This overwrites the static layoutBuilder, which showPinScreen and showPasswordScreen
        // use.
        layoutBuilder = new UiUtils(activity);
        mainLayout =new LinearLayout(context);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mainLayout.setLayoutParams(params);

        mainLayout.setOrientation(LinearLayout.VERTICAL);

        //1. Add Header
        layoutBuilder.addHeaderBar(mainLayout, ISDKConstants.otpTitle);
        //2. Create Layout
        LinearLayout contentlayout = layoutBuilder.addOrientedLayout(mainLayout, LinearLayout.VERTICAL);
        contentlayout.setGravity(Gravity.CENTER);
        //3. Add Header
        layoutBuilder.addQuickCheckoutHeader(contentlayout);
        //4. Add Empty Line
        layoutBuilder.addSeparator(contentlayout);
        //5. Create Edit Text
        final EditText otpEditText = layoutBuilder.addEditText(contentlayout);
        otpEditText.setHint(ISDKConstants.otpHint);
        separatorTop = layoutBuilder.addSpacedDivider(contentlayout,
                        0xFF999999);

        // Entry is capped at six characters; the PIN field is capped at four.
        otpEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        otpEditText.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        otpEditText.setTypeface(UiUtils.inputTypeface);
        layoutBuilder.addThinSpacer(contentlayout);
        layoutBuilder.addThinSpacer(contentlayout);

        final Button otpButton = layoutBuilder.addButton(contentlayout,ISDKConstants.btnSubmit,0xFF929292);

        // The field and validity are captured at build time; the listener reads the OTP when the
        // button is tapped.
        otpButton.setOnClickListener(new PayButtonClickListener(otpEditText,context,validity));
        otpEditText.addTextChangedListener(new OtpWatcher(otpButton));

        activity.setContentView(mainLayout);

    }

    /**
     * Shows the grid confirmation screen asking for the values at the three given grid positions.
     */
    public static void showGridScreen(Context context,String value1,String value2,String value3,String value4){
        // Replaces mainLayout with the grid screen: an image, three labelled two-character masked
        // fields and a blue confirm button.
        final Activity activity = (Activity)context;
        // A local builder shadows the static one, so layoutBuilder is left unchanged.
        final UiUtils layoutBuilder = new UiUtils(activity);
        mainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mainLayout.setLayoutParams(params);

        mainLayout.setOrientation(LinearLayout.VERTICAL);


        layoutBuilder.addHeaderBar(mainLayout, ISDKConstants.gridConfirm);


        LinearLayout contentLayout = layoutBuilder.addOrientedLayout(mainLayout, LinearLayout.VERTICAL);

        //2. Add Header
        layoutBuilder.addQuickCheckoutHeader(contentLayout);
        //3. Add Text
        layoutBuilder.addLeftLargeText(contentLayout, ISDKConstants.gridConfirmtxt, 0xFF5A5A5A);
        //4.Add Grid Image
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap gridBitmap;
        // The bitmap depends on screen density. For example, 2.0 selects getEmptyBitmap, and 3.0
        // or more selects getPlaceholderBitmap.
        if(density<3) {
            gridBitmap = Base64ImageUtils.getEmptyBitmap();
        } else {
            gridBitmap = Base64ImageUtils.getPlaceholderBitmap();
        }
        layoutBuilder.addImage(contentLayout,gridBitmap);
        //Add Empty Line
        layoutBuilder.addSeparator(contentLayout);
        //Create numbers layout
        LinearLayout numbersLayout = layoutBuilder.addOrientedLayout(contentLayout,LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams numbersParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT );
        // Margins are in pixels: left 0, top 16, right 10, bottom 0.
        numbersParams1.setMargins(0, 16, 10, 0);
        TextView numberstxt = layoutBuilder.addRightText(numbersLayout, ISDKConstants.numbersTxt, 0xFF999999);
        numbersParams1.gravity = Gravity.CENTER;
        numberstxt.setLayoutParams(numbersParams1);

        //Create first grid column
        LinearLayout firstLayout =layoutBuilder.addOrientedLayout(numbersLayout,LinearLayout.VERTICAL);
        firstLayout.setGravity(Gravity.CENTER_HORIZONTAL);


        // All three fields share this filter array and so are capped at two characters each,
        // matching GridValueClickListener's length check.
        InputFilter[] filters = new InputFilter[] {
                new InputFilter.LengthFilter(2)
        };

        // The same LayoutParams object is set on all three columns.
        LinearLayout.LayoutParams numbersParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT );
        numbersParams.gravity = Gravity.CENTER;

        firstLayout.setLayoutParams(numbersParams);
                TextView text1 = layoutBuilder.addRightText(firstLayout, value1, 0xFF999999);
                text1.setGravity(Gravity.CENTER);
                EditText editText1 = layoutBuilder.addStyledEditText(firstLayout);
                editText1.setFilters(filters);
                editText1.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);


        LinearLayout secondLayout =layoutBuilder.addOrientedLayout(numbersLayout,LinearLayout.VERTICAL);
        secondLayout.setGravity(Gravity.CENTER);
                TextView text2 = layoutBuilder.addRightText(secondLayout, value2, 0xFF999999);
                text2.setGravity(Gravity.CENTER);
                EditText editText2 = layoutBuilder.addStyledEditText(secondLayout);
                editText2.setFilters(filters);
                editText2.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                secondLayout.setLayoutParams(numbersParams);

        LinearLayout thirdLayout =layoutBuilder.addOrientedLayout(numbersLayout,LinearLayout.VERTICAL);
        thirdLayout.setGravity(Gravity.CENTER);
                TextView text3 = layoutBuilder.addRightText(thirdLayout, value3, 0xFF999999);
                text3.setGravity(Gravity.CENTER);
                EditText editText3 = layoutBuilder.addStyledEditText(thirdLayout);
                editText3.setFilters(filters);
                editText3.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                thirdLayout.setLayoutParams(numbersParams);

                text1.setText(value1);
                text2.setText(value2);
                text3.setText(value3);

        //Add Text watcher for editText fields
        editText1.addTextChangedListener(new GridFirstWatcher(editText1,editText2));
        // Each of the first two watchers gets its own field and the next field; the third watcher
        // gets neither.
        editText2.addTextChangedListener(new GridSecondWatcher(editText2,editText3));
        editText3.addTextChangedListener(new GridThirdWatcher());

        layoutBuilder.addThinSpacer(contentLayout);
        layoutBuilder.addThinSpacer(contentLayout);

        Button confirmButton = layoutBuilder.addButton(contentLayout,ISDKConstants.btnSubmit,0xFF003366);
        // value4 is not shown on screen; only this listener receives it, as the card number.
        confirmButton.setOnClickListener(new GridValueClickListener(editText1,editText2,editText3,
                context,value1,value2,value3,value4));

        activity.setContentView(mainLayout);
    }

    /**
     * Removes each tracked input-block view that is non-null. The statics are not cleared, so a
     * later call tries to remove the same views again. If one removal throws, the remaining views
     * are left in place and the trace is printed.
     */
    private static void removeInputViews(LinearLayout contentlayout) {
        try {
            if (primaryInput != null) contentlayout.removeView(primaryInput);
            if (passwordInput != null) contentlayout.removeView(passwordInput);
            if (submitButton != null) contentlayout.removeView(submitButton);
            if (separatorTop != null) contentlayout.removeView(separatorTop);
            if (separatorBottom != null) contentlayout.removeView(separatorBottom);
            if (spacerTop != null) contentlayout.removeView(spacerTop);
            if (spacerBottom != null) contentlayout.removeView(spacerBottom);
        } catch(Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Sets the selected item of the given spinner, if there is one.
     * @param view (Spinner object)
     * @param currPos current position of the element to be selected
     */
    public static void selectSpinnerItem(Spinner view,int currPos){
        // A null spinner is ignored, so callers may pass a spinner whose row was never built.
        if(view!=null){
            try{

                view.setSelection(currPos);
            } catch (Exception e){
                Log.e("Error Occured in ISDKScreens::setSelection : ", e.toString());
            }
        }
    }


    /**
     * Builds a scrollable screen with up to four labelled account spinners. Each is added only
     * when its CustomerData list is non-empty, and the secondary, tertiary and quaternary lists
     * are also skipped in the transfer flow. All four spinners share one SpinnerSelectionListener
     * and pass index 1 to 4 to addCustomSpinner, and submit goes to PaymentClickListener.
     */
    public static void showAccountSelectionScreen(Context context){

        final Activity activity = (Activity)context;
        // A local builder is used here, so the static layoutBuilder is not touched.
        final UiUtils layoutBuilder = new UiUtils(activity);

        scrollView = new ScrollView(context);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(params);

        mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(params);
        scrollView.addView(mainLayout);


        //1. Add Header
        layoutBuilder.addHeaderBar(mainLayout, "Select Account");
        //2. Create Layout
        LinearLayout contentLayout = layoutBuilder.addOrientedLayout(mainLayout, LinearLayout.VERTICAL);
        //3. Add Header
        layoutBuilder.addQuickCheckoutHeader(contentLayout);

        // Reset selected accounts Data
        selectedWalletAccount = "";
        selectedCardAccount = "";
        selectedFromAccount = "";
        selectedDcAccount = "";
        // Together with the assignments above, this clears choices left from an earlier visit
        // before the spinners are built; CustomerData's account details are set to four empty
        // strings.
        CustomerData.setAccountDetails("","","","");

        SpinnerSelectionListener spinnerSelectionListener = new SpinnerSelectionListener();


        if(CustomerData.getAccounts(false).size()!=0) {
            layoutBuilder.addThinSpacer(contentLayout);
            fromRow = layoutBuilder.addSmallLabelRow(contentLayout, ISDKConstants.fromTxt);
            fromSpinner = layoutBuilder.addCustomSpinner(contentLayout,1,spinnerSelectionListener).spinner;
            layoutBuilder.addDivider(contentLayout, 0xFF555555);

        }
        else{
            // This row is non-null here only if an earlier build of this screen created it since
            // the last resetState; no new row is added for an empty list.
            if(fromRow!=null){
                fromRow.setVisibility(View.GONE);
            }
        }
        // Example: with isTransferFlow true, only the from-account spinner can appear, whatever
        // the other lists hold.
        if(CustomerData.getSecondaryAccounts(false).size()!=0 && !isTransferFlow) {
            layoutBuilder.addThinSpacer(contentLayout);
            cardRow = layoutBuilder.addSmallLabelRow(contentLayout, ISDKConstants.ccTxt);
            cardSpinner = layoutBuilder.addCustomSpinner(contentLayout,2,spinnerSelectionListener).spinner;
            layoutBuilder.addDivider(contentLayout, 0xFF555555);
        }
        else{
            if(cardRow!=null){
                cardRow.setVisibility(View.GONE);
            }
        }
        if(CustomerData.getTertiaryAccounts(false).size()!=0 && !isTransferFlow) {
            layoutBuilder.addThinSpacer(contentLayout);
            walletRow = layoutBuilder.addSmallLabelRow(contentLayout, ISDKConstants.walletTxt);
            walletSpinner = layoutBuilder.addCustomSpinner(contentLayout,3,spinnerSelectionListener).spinner;
            layoutBuilder.addDivider(contentLayout, 0xFF555555);
        }
        else{
            if(walletRow!=null){
                walletRow.setVisibility(View.GONE);
            }
        }

        if(CustomerData.getQuaternaryAccounts(false).size()!=0 && !isTransferFlow) {
            layoutBuilder.addThinSpacer(contentLayout);
            dcRow = layoutBuilder.addSmallLabelRow(contentLayout, ISDKConstants.dcTxt);
            dcSpinner = layoutBuilder.addCustomSpinner(contentLayout,4,spinnerSelectionListener).spinner;
            layoutBuilder.addDivider(contentLayout, 0xFF555555);
        }
        else{
            if(dcRow!=null){
                dcRow.setVisibility(View.GONE);
            }
        }
        layoutBuilder.addThinSpacer(contentLayout);
        layoutBuilder.addThinSpacer(contentLayout);


        // This local button shadows the static submitButton, so removeInputViews does not track
        // it.
        Button submitButton = layoutBuilder.addButton(contentLayout,ISDKConstants.btnSubmit,0xFF003366);

        submitButton.setOnClickListener(new PaymentClickListener(context));

        // The content view is the scroll view, which wraps mainLayout.
        activity.setContentView(scrollView);

    }


    /**
     * Replaces the input block with a user id field, a masked text password field, two dividers,
     * two spacers and a submit button handled by SubmitClickListener.
     */
    public static void showPasswordScreen(Context context,LinearLayout contentlayout){
        removeInputViews(contentlayout);
        primaryInput = layoutBuilder.addEditText(contentlayout);
        primaryInput.setHint(ISDKConstants.userIdHint);
        separatorTop = layoutBuilder.addSpacedDivider(contentlayout,
                0xFF999999);

        primaryInput.setTypeface(UiUtils.inputTypeface);
        // UserIdLengthWatcher goes on the user id field, and PasswordLengthWatcher goes on the
        // password field below.
        primaryInput.addTextChangedListener(new UserIdLengthWatcher());
        passwordInput = layoutBuilder.addEditText(contentlayout);

        passwordInput.setHint(ISDKConstants.pwdHint);
        separatorBottom = layoutBuilder.addSpacedDivider(contentlayout,
                0xFF999999);
        // A text-class password type masks each character; the PIN field uses the numeric variant
        // instead.
        passwordInput.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        passwordInput.setTypeface(UiUtils.inputTypeface);

        spacerTop = layoutBuilder.addThinSpacer(contentlayout);

        spacerBottom = layoutBuilder.addThinSpacer(contentlayout);

        submitButton = layoutBuilder.addButton(contentlayout,ISDKConstants.btnSubmit,0xFF929292);

        // Only the grey background and white text are applied; the button still accepts clicks.
        setButtonStyle(submitButton,false);


        passwordInput.addTextChangedListener(new PasswordLengthWatcher());
        submitButton.setOnClickListener(new SubmitClickListener(context));
    }

    /**
     * Gives the button a new rounded-rectangle background with an 8 px corner radius: 0xFF003366
     * when enabled is true, otherwise 0xFF929292, always with white text. It never calls
     * setEnabled. Any exception, such as from a null button, is printed and ignored.
     */
    static void setButtonStyle(Button submitButton,boolean enabled) {

        try {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(8);
            shape.setShape(GradientDrawable.RECTANGLE);

            if (enabled) {
                shape.setColor(0xFF003366);//BLUE
            }
            else {
                shape.setColor(0xFF929292);//GREY

            }

            submitButton.setBackground(shape);
            submitButton.setTextColor(0xFFFFFFFF);
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Builds the order summary: account type, app key, the order amount after a rupee sign, and an
     * optional remarks field watched by RemarksWatcher. A blue submit button uses
     * CheckoutClickListener to start the payment. It uses a local builder and sets mainLayout and
     * scrollView.
     */
    public static void showQuickCheckoutScreen(Context context) {

        final Activity activity = (Activity) context;
        final UiUtils layoutBuilder = new UiUtils(activity);

        mainLayout = new LinearLayout(context);
        scrollView = new ScrollView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        scrollView.setLayoutParams(params);
        mainLayout.setLayoutParams(params);

        mainLayout.setOrientation(LinearLayout.VERTICAL);

        scrollView.addView(mainLayout);
        //1. Add Header
        layoutBuilder.addHeaderBar(mainLayout, "Quick Checkout");
        //2. Create Content Layout
        LinearLayout contentLayout = layoutBuilder.addOrientedLayout(mainLayout, LinearLayout.VERTICAL);
        //3. Add Header
        layoutBuilder.addQuickCheckoutHeader(contentLayout);
        //4. Add Thin Spacer
        layoutBuilder.addThinSpacer(contentLayout);
        //5. Add From account details
        layoutBuilder.addLeftText(contentLayout, "From which account", 0xFF999999);
        //6. Show  account type
        layoutBuilder.addLeftText(contentLayout, CustomerData.getAccountType(), 0xFF5A5A5A);
        //7. Add Horizontal Line
        layoutBuilder.addDivider(contentLayout, 0xFF555555);
        //8. Add  spacer
        layoutBuilder.addThinSpacer(contentLayout);
        //9. Add To text
        layoutBuilder.addLeftText(contentLayout, ISDKConstants.toTxt, 0xFF999999);
        //10. Add App Key
        layoutBuilder.addLeftText(contentLayout, MerchantInfo.getAppKey(), 0xFF5A5A5A);
        //11. Add Divider line
        layoutBuilder.addDivider(contentLayout, 0xFF999999);
        //12. Add Thin Spacer
        layoutBuilder.addThinSpacer(contentLayout);
        //13. Add Amount Text
        layoutBuilder.addLeftText(contentLayout, ISDKConstants.amtTxt, 0xFF999999);
        //14. Show order amount
        layoutBuilder.addLeftText(contentLayout, "\u20B9" + " " + OrderDetails.getAmount(), 0xFFE77817).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        //15. Add Divider line
        layoutBuilder.addDivider(contentLayout, 0xFF999999);
        //16. Add Thin Spacer
        layoutBuilder.addThinSpacer(contentLayout);
        //17. Add Remarks Text
        layoutBuilder.addLeftText(contentLayout, "Remarks ( Optional )", 0xFF999999);
        //18. Add Edit Text and Show Keyboard
        EditText editText = layoutBuilder.addEditText(contentLayout);
        editText.addTextChangedListener(new RemarksWatcher());
        // Asks for the soft keyboard on the remarks field; SHOW_IMPLICIT marks the request as one
        // the user did not make explicitly.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        // A hand-built 1 px divider under the remarks field, full width, with 8 px left and 16 px
        // right margins.
        View divider = new View(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1); // 1 px high
        dividerParams.setMargins(8, 0, 16, 0);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(0xFF999999);
        contentLayout.addView(divider);
        //19.Add two empty Lines
        layoutBuilder.addThinSpacer(contentLayout);
        layoutBuilder.addThinSpacer(contentLayout);
        //20.Add BLUE Submit Button
        Button submitButton = layoutBuilder.addButton(contentLayout, ISDKConstants.btnSubmit, 0xFF003366);

        //Setting onclick listeners
        submitButton.setOnClickListener(new CheckoutClickListener(context));

        // The content view is set last, after the scroll view holds the whole layout.
        activity.setContentView(scrollView);
    }
}
