package app.zenvivel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.common.CurrencyObject;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.user.additional.UserInformation;
import app.util.CommonIntents;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtil;
import app.util.NetworkLoggingUtils;
import app.util.SimplePrompts;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.bravano.itzswipe.Utils.ITZConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.snackbar.Snackbar;


/**
 * The app's shared UI helpers: snackbars, toasts and dialogs, the action bar, images, intents to
 * other apps, and the logged-in user and app settings that screens read.
 * Texts of dialogs may be given as a CharSequence or as a string resource id.
 */
public class UIUtilities {

    /**
     * Colour of the line under dialog titles and of custom dialog titles (the app's green).
     */
    private static final int DIALOG_ACCENT_COLOR = Color.rgb(0x12, 0xB5, 0x8A);

    private static ProgressDialog progressDialog;

    /**
     * Activities of other modules, started by name so that these helpers do not depend on them.
     */
    private static final String COMMON_WEB_VIEW_ACTIVITY = "app.webview.CommonWebViewActivity";
    private static final String WALLET_ACTIONS_VIEW = "com.bravano.itzswipe.View.CommonWalletActionsView";
    private static final String OTP_VERIFY_HANDLER = "app.zenvivel.login.OtpVerifyHandler";
    private static final String STRING_REQUEST = "com.pelvevan.uapi.common.StringRequest";
    private static final String BASE_DEFAULT_ACTIVITY = "app.zenvivel.activity.base.BaseDefaultActivity";

    /**
     * App type bits, as the app-type masks of features use them (0 = every app type).
     */
    private static final int B2C_APP_BIT = 1;
    private static final int B2B_APP_BIT = 2;
    private static final int CORP_APP_BIT = 4;

    // ---------------------------------------------------------------------------------------
    // texts

    /**
     * A string resource id (Integer) becomes its text; a CharSequence stays as it is.
     */
    private static CharSequence text(Context context, Object text) {
        if (text == null) {
            return null;
        }
        if (text instanceof Integer) {
            return context.getText((Integer) text);
        }
        if (text instanceof CharSequence) {
            return (CharSequence) text;
        }
        return String.valueOf(text);
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static void setText(Activity activity, CharSequence text, int textViewId) {
        ((TextView) activity.findViewById(textViewId)).setText(text);
    }

    public static void setText(View view, CharSequence text, int textViewId) {
        ((TextView) view.findViewById(textViewId)).setText(text);
    }

    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the error on the field and moves the focus to it.
     */
    public static void setDefaultEditTextError(Context context, int messageId, EditText editText) {
        editText.setError(context.getString(messageId));
        editText.requestFocus();
    }

    /**
     * Lets only letters and digits through.
     */
    public static InputFilter getOnlyAlphaNumericInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                return changed ? kept.toString() : null;
            }
        };
    }

    // ---------------------------------------------------------------------------------------
    // snackbars, toasts, logging

    /**
     * Shown at the bottom of the activity's content. With a context that is not an activity, a
     * toast is shown instead and null returned.
     */
    public static Snackbar showSnackBar(Context context, Object message) {
        return showSnackBar(context, message, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showSnackBar(Context context, Object message, int duration) {
        CharSequence msg = text(context, message);
        if (!(context instanceof Activity) || ((Activity) context).findViewById(android.R.id.content) == null) {
            SimplePrompts.showToast(context, msg == null ? "" : msg.toString());
            return null;
        }
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), msg == null ? "" : msg, duration);
        snackbar.show();
        return snackbar;
    }

    /**
     * backgroundColorId is a colour resource, textColor a colour value.
     */
    public static Snackbar showSnackBar(Context context, Object message, int duration, int backgroundColorId, int textColor) {
        CharSequence msg = text(context, message);
        if (!(context instanceof Activity) || ((Activity) context).findViewById(android.R.id.content) == null) {
            SimplePrompts.showToast(context, msg == null ? "" : msg.toString());
            return null;
        }
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), msg == null ? "" : msg, duration);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, backgroundColorId));
        snackbar.setTextColor(textColor);
        snackbar.show();
        return snackbar;
    }

    public static void showToast(Context context, String message) {
        SimplePrompts.showToast(context, message);
    }

    /**
     * isLong picks the long toast duration.
     */
    public static void showToast(Context context, String message, boolean isLong) {
        android.widget.Toast.makeText(context, message, isLong ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void log(String message) {
        Log.d("Via", message);
    }

    // ---------------------------------------------------------------------------------------
    // dialogs

    /**
     * A dialog title in the app's style: bold green text with padding.
     */
    public static View setCustomDialogTitle(Context context, CharSequence title) {
        TextView titleView = new TextView(context);
        int padding = dp(context, 16);
        titleView.setPadding(padding, padding, padding, padding / 2);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(DIALOG_ACCENT_COLOR);
        return titleView;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the dialog and colours the line under its title green.
     */
    public static void showDialogWithGreenDivider(Context context, Dialog dialog) {
        show(dialog);
        tintTitleDivider(dialog);
    }

    public static void showDialogWithGreenDivider(Context context, AlertDialog.Builder builder) {
        showDialogWithGreenDivider(context, builder.create());
    }

    private static void tintTitleDivider(Dialog dialog) {
        try {
            int dividerId = dialog.getContext().getResources().getIdentifier("titleDivider", "id", "android");
            View divider = dividerId == 0 ? null : dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(DIALOG_ACCENT_COLOR);
            }
        } catch (RuntimeException e) {
            // the platform dialog has no title divider
        }
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    public static void showDialog(AlertDialog.Builder builder) {
        show(builder.create());
    }

    /**
     * A dialog whose window cannot be shown (a finished activity, an application context) is
     * skipped, as in SimplePrompts.
     */
    private static void show(Dialog dialog) {
        try {
            dialog.show();
        } catch (RuntimeException e) {
            Log.e("UIUtilities", "dialog not shown: " + e.getMessage());
        }
    }

    private static AlertDialog.Builder builder(Context context, Object title, Object message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        CharSequence titleText = text(context, title);
        if (!TextUtils.isEmpty(titleText)) {
            builder.setCustomTitle(setCustomDialogTitle(context, titleText.toString()));
        }
        CharSequence messageText = text(context, message);
        if (messageText != null) {
            // a message may carry HTML (bold names, line breaks); plain text keeps its own line breaks
            boolean isHtml = !(messageText instanceof Spanned) && messageText.toString().matches("(?s).*<[a-zA-Z/][^>]*>.*");
            builder.setMessage(isHtml ? fromHtml(messageText.toString()) : messageText);
        }
        return builder;
    }

    /**
     * An alert with one OK button that only closes it.
     */
    public static void showConfirmationAlert(Context context, Object title, Object message) {
        showConfirmationAlert(context, title, message, R.string.dialog_button_Ok, null);
    }

    public static void showConfirmationAlert(Context context, Object title, Object message, Object positiveButton,
                                             DialogInterface.OnClickListener positiveListener) {
        showConfirmationAlert(context, title, message, positiveButton, positiveListener, Boolean.TRUE);
    }

    /**
     * cancelable null counts as true.
     */
    public static void showConfirmationAlert(Context context, Object title, Object message, Object positiveButton,
                                             DialogInterface.OnClickListener positiveListener, Boolean cancelable) {
        AlertDialog.Builder builder = builder(context, title, message);
        builder.setPositiveButton(text(context, positiveButton), positiveListener);
        builder.setCancelable(cancelable == null || cancelable);
        showDialogWithGreenDivider(context, builder);
    }

    public static void showConfirmationAlert(Context context, Object title, Object message, Object positiveButton,
                                             String negativeButton, DialogInterface.OnClickListener positiveListener) {
        showConfirmationAlert(context, title, message, positiveButton, negativeButton, positiveListener, null, Boolean.TRUE);
    }

    public static void showConfirmationAlert(Context context, Object title, Object message, Object positiveButton,
                                             Object negativeButton, DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener) {
        showConfirmationAlert(context, title, message, positiveButton, negativeButton, positiveListener, negativeListener, Boolean.TRUE);
    }

    public static void showConfirmationAlert(Context context, Object title, Object message, Object positiveButton,
                                             Object negativeButton, DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener, Boolean cancelable) {
        AlertDialog.Builder builder = builder(context, title, message);
        builder.setPositiveButton(text(context, positiveButton), positiveListener);
        if (negativeButton != null) {
            builder.setNegativeButton(text(context, negativeButton), negativeListener);
        }
        builder.setCancelable(cancelable == null || cancelable);
        showDialogWithGreenDivider(context, builder);
    }

    public static void showConfirmationAlert(Context context, Object title, Object message, Object positiveButton,
                                             Object negativeButton, Boolean cancelable,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener) {
        showConfirmationAlert(context, title, message, positiveButton, negativeButton, positiveListener, negativeListener, cancelable);
    }

    /**
     * Three buttons: positive, negative and neutral.
     */
    public static void showConfirmationAlert(Context context, Object title, Object message, Object positiveButton,
                                             Object negativeButton, Object neutralButton,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener,
                                             DialogInterface.OnClickListener neutralListener, Boolean cancelable) {
        AlertDialog.Builder builder = builder(context, title, message);
        builder.setPositiveButton(text(context, positiveButton), positiveListener);
        builder.setNegativeButton(text(context, negativeButton), negativeListener);
        builder.setNeutralButton(text(context, neutralButton), neutralListener);
        builder.setCancelable(cancelable == null || cancelable);
        showDialogWithGreenDivider(context, builder);
    }

    /**
     * An alert with an OK button and a "contact us" button. Contact us runs contactUsListener when
     * given; otherwise it opens the Helpshift FAQ faqId when there is one, else a support chat with
     * queryText filled in.
     */
    public static void showConfirmationAlertWithContactUs(DialogInterface.OnClickListener contactUsListener, final Activity activity,
                                                          Object title, Object message, Object positiveButton,
                                                          DialogInterface.OnClickListener positiveListener,
                                                          final String faqId, final String queryText, Boolean cancelable) {
        DialogInterface.OnClickListener contactUs = contactUsListener != null ? contactUsListener : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!StringUtil.isNullOrEmpty(faqId)) {
                    HelpShiftController.showSingleFAQ(activity, faqId);
                } else {
                    HelpshiftUtil.chatWithUs(activity, queryText, "", "");
                }
            }
        };
        showConfirmationAlert(activity, title, message, positiveButton, R.string.contact_us, positiveListener, contactUs, cancelable);
    }

    /**
     * An alert with OK and "chat with us"; the chat opens for the product with the booking
     * reference filled in.
     */
    public static void chatConfirmationAlert(final Activity activity, Object title, Object message, final String referenceId,
                                             final EnumFactory.PRODUCT_FLOW productFlow) {
        DialogInterface.OnClickListener chat = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HelpshiftUtil.chatWithUs(activity, StringUtil.checkNullEmpty(referenceId), productFlow.tag.tag, "",
                        new FPair<EnumFactory.HELPSHIFT_KEYS, String>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, productFlow.name()));
            }
        };
        showConfirmationAlert(activity, title, message, R.string.dialog_button_Ok, R.string.chat, null, chat, Boolean.TRUE);
    }

    /**
     * An error alert with an OK button; the title defaults to "Error".
     */
    public static void showErrorWithOkButton(Context context, Object message) {
        showErrorWithOkButton(context, message, R.string.error);
    }

    public static void showErrorWithOkButton(Context context, Object message, Object title) {
        showConfirmationAlert(context, title, message, R.string.dialog_button_Ok, null, Boolean.TRUE);
    }

    public static void showInformationWithOkButton(Context context, Object title, Object message,
                                                   DialogInterface.OnClickListener okListener) {
        showConfirmationAlert(context, title, message, R.string.dialog_button_Ok, okListener, Boolean.TRUE);
    }

    public static void showAlert(Context context, Object title, Object message, Object button,
                                 DialogInterface.OnClickListener listener) {
        showConfirmationAlert(context, title, message, button, listener, Boolean.TRUE);
    }

    /**
     * A dialog of the list, with a title; a tap on a row runs listener.
     */
    public static void showListViewDialog(Context context, String title, ListAdapter adapter,
                                          DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(setCustomDialogTitle(context, title));
        builder.setAdapter(adapter, listener);
        builder.setCancelable(true);
        showDialogWithGreenDivider(context, builder);
    }

    private static AlertDialog.Builder layoutBuilder(Context context, Object title, View layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        CharSequence titleText = text(context, title);
        if (!TextUtils.isEmpty(titleText)) {
            builder.setCustomTitle(setCustomDialogTitle(context, titleText.toString()));
        }
        builder.setView(layout);
        return builder;
    }

    private static void setButtons(Context context, AlertDialog.Builder builder, Object positiveButton,
                                   DialogInterface.OnClickListener positiveListener, Object negativeButton,
                                   DialogInterface.OnClickListener negativeListener, Object neutralButton,
                                   DialogInterface.OnClickListener neutralListener) {
        if (!TextUtils.isEmpty(text(context, positiveButton))) {
            builder.setPositiveButton(text(context, positiveButton), positiveListener);
        }
        if (!TextUtils.isEmpty(text(context, negativeButton))) {
            builder.setNegativeButton(text(context, negativeButton), negativeListener);
        }
        if (!TextUtils.isEmpty(text(context, neutralButton))) {
            builder.setNeutralButton(text(context, neutralButton), neutralListener);
        }
    }

    /**
     * Builds (does not show) a dialog holding layout, with a positive and a negative button; an
     * empty button text leaves that button out.
     */
    public static AlertDialog getDialogWithLayoutVieWithoutShowing(Context context, Object title, View layout,
                                                                  Object positiveButton, DialogInterface.OnClickListener positiveListener,
                                                                  Object negativeButton, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = layoutBuilder(context, title, layout);
        setButtons(context, builder, positiveButton, positiveListener, negativeButton, negativeListener, null, null);
        return builder.create();
    }

    /**
     * Shows a dialog holding layout and returns it; an empty button text leaves that button out.
     */
    public static AlertDialog showDialogWithLayoutView(Context context, Object title, View layout,
                                                       Object positiveButton, DialogInterface.OnClickListener positiveListener) {
        return showDialogWithLayoutView(context, title, layout, positiveButton, positiveListener, null, null, null, null);
    }

    public static AlertDialog showDialogWithLayoutView(Context context, Object title, View layout,
                                                       Object positiveButton, DialogInterface.OnClickListener positiveListener,
                                                       Object negativeButton, DialogInterface.OnClickListener negativeListener) {
        return showDialogWithLayoutView(context, title, layout, positiveButton, positiveListener, negativeButton, negativeListener, null, null);
    }

    public static AlertDialog showDialogWithLayoutView(Context context, Object title, View layout,
                                                       Object positiveButton, DialogInterface.OnClickListener positiveListener,
                                                       Object negativeButton, DialogInterface.OnClickListener negativeListener,
                                                       Object neutralButton, DialogInterface.OnClickListener neutralListener) {
        AlertDialog.Builder builder = layoutBuilder(context, title, layout);
        setButtons(context, builder, positiveButton, positiveListener, negativeButton, negativeListener, neutralButton, neutralListener);
        AlertDialog dialog = builder.create();
        showDialogWithGreenDivider(context, dialog);
        return dialog;
    }

    /**
     * Like showDialogWithLayoutView, on a dark background with light text.
     */
    public static AlertDialog showDialogWithDarkLayoutView(Context context, Object title, View layout,
                                                           Object positiveButton, DialogInterface.OnClickListener positiveListener) {
        return showDialogWithDarkLayoutView(context, title, layout, positiveButton, positiveListener, null, null);
    }

    public static AlertDialog showDialogWithDarkLayoutView(Context context, Object title, View layout,
                                                           Object positiveButton, DialogInterface.OnClickListener positiveListener,
                                                           Object negativeButton, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        CharSequence titleText = text(context, title);
        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }
        builder.setView(layout);
        setButtons(context, builder, positiveButton, positiveListener, negativeButton, negativeListener, null, null);
        AlertDialog dialog = builder.create();
        show(dialog);
        return dialog;
    }

    /**
     * Builds (does not show) a dialog holding view whose title row carries a share button: it
     * shares shareText with the subject shareSubject (no button when shareText is empty).
     */
    public static Dialog showDialogWithViewAndShareTitle(final Activity activity, String title, final String shareText,
                                                         final String shareSubject, View view, Object positiveButton,
                                                         Object negativeButton, DialogInterface.OnClickListener positiveListener,
                                                         DialogInterface.OnClickListener negativeListener, Boolean cancelable) {
        LinearLayout titleRow = new LinearLayout(activity);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        View titleView = setCustomDialogTitle(activity, title);
        titleRow.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (!StringUtil.isNullOrEmpty(shareText)) {
            TextView share = new TextView(activity);
            share.setText(R.string.share);
            share.setTextColor(DIALOG_ACCENT_COLOR);
            int padding = dp(activity, 16);
            share.setPadding(padding, padding, padding, padding / 2);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareUS(activity, shareSubject, shareText);
                }
            });
            titleRow.addView(share);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCustomTitle(titleRow);
        builder.setView(view);
        setButtons(activity, builder, positiveButton, positiveListener, negativeButton, negativeListener, null, null);
        builder.setCancelable(cancelable == null || cancelable);
        return builder.create();
    }

    /**
     * A form the control panel returns as a dialog: its message, with a submit button that pushes
     * the request (its form id already switched to the form to submit to) again through the push
     * handler.
     */
    public static void showDialogFireBaseForm(final Activity activity, String formId, String message,
                                              final Object request, java.util.List<?> fields, final Object pushHandler) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(activity, 16);
        layout.setPadding(padding, padding / 2, padding, 0);
        if (!StringUtil.isNullOrEmpty(message)) {
            TextView messageView = new TextView(activity);
            messageView.setText(fromHtml(message));
            layout.addView(messageView);
        }
        showDialogWithLayoutView(activity, formId, layout, R.string.submit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    for (java.lang.reflect.Method method : pushHandler.getClass().getMethods()) {
                        if (method.getName().equals("executePush") && method.getParameterTypes().length == 1) {
                            method.invoke(pushHandler, request);
                            return;
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    Log.e("UIUtilities", "form not submitted: " + e);
                }
            }
        }, R.string.dialog_button_Cancel, null);
    }

    /**
     * Asks for the one-time password sent for a fraud check and sends it to be verified (by the
     * login module's OtpVerifyHandler, body StringRequest with the password).
     */
    public static void showOTPDialog(final Activity activity) {
        final EditText otp = new EditText(activity);
        otp.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        otp.setHint(R.string.enter_otp);
        LinearLayout layout = new LinearLayout(activity);
        int padding = dp(activity, 16);
        layout.setPadding(padding, padding, padding, 0);
        layout.addView(otp, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        showDialogWithLayoutView(activity, R.string.enter_otp, layout, R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Object request = Class.forName(STRING_REQUEST).getConstructor(String.class)
                            .newInstance(otp.getText().toString().trim());
                    Class<?> handlerClass = Class.forName(OTP_VERIFY_HANDLER);
                    Object handler = handlerClass.getConstructor(Class.forName(BASE_DEFAULT_ACTIVITY), com.pelvevan.uapi.login.OTPType.class)
                            .newInstance(activity, com.pelvevan.uapi.login.OTPType.FRAUD_PREVENTION);
                    handlerClass.getMethod("executeVerifyOtpRequest", request.getClass()).invoke(handler, request);
                } catch (ReflectiveOperationException e) {
                    Log.e("UIUtilities", "OTP not verified: " + e);
                }
            }
        }, R.string.dialog_button_Cancel, null).setCancelable(false);
    }

    /**
     * Tells a desk (staff) login that the item is for the account's admin only.
     */
    public static void onlyForAdminDialog(Context context) {
        showConfirmationAlert(context, R.string.alert, R.string.only_for_admin, R.string.dialog_button_Ok, null, Boolean.TRUE);
    }

    /**
     * The product is not in the app yet: offers to open it on the mobile web site.
     */
    public static void comingSoonDialog(final Activity activity, final String url, final String title) {
        showConfirmationAlert(activity, R.string.coming_soon, R.string.coming_soon_message, R.string.open_browser,
                R.string.dialog_button_Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrlInCommonWebview(url, title, activity);
                    }
                }, null, Boolean.TRUE);
    }

    /**
     * Offers the chat bot (key-value VIA_BOT_CONTENT explains it) and opens VIA_BOT_URL.
     */
    public static void redirectViaChatBotDialog(final Activity activity) {
        final String botUrl = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.VIA_BOT_URL);
        showConfirmationAlert(activity, R.string.fb_chatbot_flight,
                KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.VIA_BOT_CONTENT), R.string.open_browser,
                R.string.dialog_button_Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!StringUtil.isNullOrEmpty(botUrl)) {
                            redirectToBrowser(activity, botUrl);
                        }
                    }
                }, null, Boolean.TRUE);
    }

    /**
     * A global progress dialog: true shows it (once), false hides it.
     */
    public static void showProgressDialog(Context context, boolean show) {
        if (show) {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            show(progressDialog);
        } else if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException e) {
                // its window is already gone
            }
            progressDialog = null;
        }
    }

    // ---------------------------------------------------------------------------------------
    // action bar

    /**
     * Makes R.id.toolbar the activity's action bar, with the back arrow.
     */
    public static void setToolBar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    /**
     * Like setToolBar; the toolbar lifts (gets a shadow) once scrollingView is scrolled. A null
     * view gives a flat toolbar.
     */
    public static void setToolBar(AppCompatActivity activity, View scrollingView) {
        setToolBar(activity);
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null || scrollingView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        final float elevation = dp(activity, 4);
        scrollingView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                toolbar.setElevation(scrollY > 0 ? elevation : 0);
            }
        });
    }

    public static void setActionBarTitle(Activity activity, Object title) {
        CharSequence titleText = text(activity, title);
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setTitle(titleText);
        } else {
            activity.setTitle(titleText);
        }
    }

    public static String getActionBarTitle(Activity activity) {
        CharSequence title = null;
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        if (title == null) {
            title = activity.getTitle();
        }
        return title == null ? "" : title.toString();
    }

    /**
     * A two-line title: title, and subtitle below it in small letters (just title when subtitle is
     * empty).
     */
    public static CharSequence getActionBarTitle(Context context, String title, String subtitle) {
        if (StringUtil.isNullOrEmpty(subtitle)) {
            return title;
        }
        return fromHtml(TextUtils.htmlEncode(StringUtil.checkNullEmpty(title)) + "<br/><small>"
                + TextUtils.htmlEncode(subtitle) + "</small>");
    }

    public static void setHomeButtonEnabled(Activity activity, boolean enabled) {
        ActionBar actionBar = getSupportActionBar(activity);
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    private static ActionBar getSupportActionBar(Activity activity) {
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public static void showActionBar(Activity activity) {
        ActionBar actionBar = getSupportActionBar(activity);
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public static void hideActionBar(Activity activity) {
        ActionBar actionBar = getSupportActionBar(activity);
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * The material look of the category screens' action bar: title shown, a slight shadow.
     */
    public static void setActionBarMaterial(Activity activity) {
        ActionBar actionBar = getSupportActionBar(activity);
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setElevation(dp(activity, 4));
        }
    }

    /**
     * As setActionBarMaterial, with the product's picture as the toolbar background.
     */
    public static void setActionBarMaterial(Activity activity, int backgroundDrawableId) {
        setActionBarMaterial(activity);
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(backgroundDrawableId);
        }
    }

    /**
     * A drawable resource as the view's background; null gives the theme's touch feedback
     * background (list rows).
     */
    public static void setBackGround(Context context, View view, Integer backgroundDrawableId) {
        if (view == null) {
            return;
        }
        if (backgroundDrawableId != null) {
            view.setBackgroundResource(backgroundDrawableId);
            return;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        view.setBackgroundResource(outValue.resourceId);
    }

    /**
     * Colours the dividers of a number picker.
     */
    public static void setNumberPickerDividerColor(Context context, NumberPicker picker, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setSelectionDividerHeight(dp(context, 1));
        }
        try {
            java.lang.reflect.Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(color));
            picker.invalidate();
        } catch (Exception e) {
            // the platform's number picker has no such field
        }
    }

    /**
     * Stepper of the booking screens: the header view's children are the steps. Steps up to
     * currentStep are enabled, currentStep is selected, and a step listed in stepClickListeners
     * gets its listener (null removes it).
     */
    public static void setStepupBar(View headerView, int currentStep, int totalSteps,
                                    java.util.Map<Integer, View.OnClickListener> stepClickListeners) {
        if (!(headerView instanceof android.view.ViewGroup)) {
            return;
        }
        android.view.ViewGroup steps = (android.view.ViewGroup) headerView;
        for (int step = 0; step < totalSteps && step < steps.getChildCount(); step++) {
            View stepView = steps.getChildAt(step);
            stepView.setEnabled(step <= currentStep);
            stepView.setSelected(step == currentStep);
            if (stepClickListeners != null && stepClickListeners.containsKey(step)) {
                stepView.setOnClickListener(stepClickListeners.get(step));
            }
        }
    }

    /**
     * Marks a selected flight row; rows alternate between two shades.
     */
    public static void setColor(View view, int position, boolean selected) {
        if (selected) {
            view.setBackgroundColor(Color.rgb(0xE0, 0xF5, 0xEF));
        } else {
            view.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.rgb(0xF7, 0xF7, 0xF7));
        }
    }

    /**
     * The arrow between the cities: one for a non-stop flight, one for a single stop, one for more
     * stops.
     */
    public static void setArrowImageFlight(int numberOfStops, ImageView arrow) {
        if (numberOfStops <= 0) {
            arrow.setImageResource(R.drawable.flight_arrow_non_stop);
        } else if (numberOfStops == 1) {
            arrow.setImageResource(R.drawable.flight_arrow_one_stop);
        } else {
            arrow.setImageResource(R.drawable.flight_arrow_multi_stop);
        }
    }

    // ---------------------------------------------------------------------------------------
    // images

    public static void setImageUsingGlide(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void setImageUsingGlide(String url, ImageView imageView, int placeholderId) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderId).error(placeholderId).into(imageView);
    }

    public static void setImageUsingGlide(String url, ImageView imageView, int width, int height) {
        Glide.with(imageView.getContext()).load(url).override(width, height).into(imageView);
    }

    /**
     * Protocol-relative addresses ("//host/...") are loaded over https.
     */
    public static void setImageURLWithProtocol(String url, ImageView imageView) {
        if (url != null && url.startsWith("//")) {
            url = "https:" + url;
        }
        setImageUsingGlide(url, imageView);
    }

    public static void setCircularImageUsingGlide(String url, final ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                circular.setCircular(true);
                imageView.setImageDrawable(circular);
            }
        });
    }

    /**
     * White on the dark theme, black otherwise.
     */
    public static void setImageColor(Context context, ImageView imageView) {
        imageView.setColorFilter(isDarkTheme(context) ? Color.WHITE : Color.BLACK, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Icon of a hotel amenity: key-value AMENITIES_BASE_URL followed by the amenity's id and
     * ".png".
     */
    public static String getAmenityImage(Context context, Integer amenityId) {
        return KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.AMENITIES_BASE_URL) + amenityId + ".png";
    }

    /**
     * Logo of a card type, the ones the card number field shows (DetectCardType); other types get
     * the generic card.
     */
    public static int getCardImageFromCardtype(Context context, com.pelvevan.uapi.payment.CardType cardType) {
        if (cardType == null) {
            return R.drawable.credit_debit_card_light;
        }
        switch (cardType) {
            case VISA:
            case VISA_DEBIT:
            case VISA_EMI:
                return R.drawable.visa;
            case MASTER:
            case MASTER_DEBIT:
            case MASTER_EMI:
                return R.drawable.mastercard;
            case AMEX:
                return R.drawable.amex;
            case MAESTRO:
                return R.drawable.maestro;
            case JCB:
                return R.drawable.jcb;
            case RUPAY:
                return R.drawable.rupay;
            default:
                return R.drawable.credit_debit_card_light;
        }
    }

    // ---------------------------------------------------------------------------------------
    // keyboard, vibration, clipboard, intents

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(300);
        }
    }

    /**
     * True when the text was put on the clipboard.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        return true;
    }

    public static void showDialer(Context context, String number) {
        CommonIntents.startDialerWithNumberFilled(context, number);
    }

    public static void redirectToBrowser(Context context, String url) {
        CommonIntents.startUrlInBrowser(context, url);
    }

    /**
     * An e-mail to the address, with subject, body and a copy to cc (both may be empty).
     */
    public static void raiseEmailIntent(Activity activity, String to, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{StringUtil.checkNullEmpty(to)});
        if (!StringUtil.isNullOrEmpty(cc)) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_us)));
        } catch (android.content.ActivityNotFoundException e) {
            SimplePrompts.showToast(activity, activity.getString(base.network.R.string.no_app_for_action));
        }
    }

    /**
     * Shares text through the system chooser, with subject as the subject.
     */
    public static void shareUS(Activity activity, String subject, String text) {
        CommonIntents.shareIntent(activity, text, activity.getString(R.string.share_using), subject);
    }

    /**
     * The share dialog of the app: the apps that can share text, in a grid.
     */
    public static void showShareDialog(Activity activity, String shareData, String subject, String shareHeading, String shareDescription) {
        com.squareup.timessquare.Util.showShareDialog(activity, shareData, subject, shareHeading, shareDescription);
    }

    /**
     * The app's page in the Play Store, with the referrer part appended.
     */
    public static String getAppUrl(Context context, String referrer) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName() + StringUtil.checkNullEmpty(referrer);
    }

    /**
     * Opens the app's Play Store page so the user can rate it.
     */
    public static void rateUs(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            redirectToBrowser(activity, getAppUrl(activity, ""));
        }
    }

    /**
     * The country's Facebook page.
     */
    public static void openFacebook(Activity activity) {
        redirectToBrowser(activity, CountryWiseFeatureHandler.getCountryWiseFBPage(
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
    }

    /**
     * The web site's page as the app shows it: with the mobile-app flag and the app version.
     */
    public static String getMobileWebsiteURL(Context context, String url) {
        if (StringUtil.isNullOrEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? Constants.IS_MOBILE_APP_AMPERSAND : Constants.IS_MOBILE_APP)
                + Constants.APP_VERSION + getVersionCode(context);
    }

    /**
     * Opens the url in the app's web view screen, with its toolbar showing title.
     */
    public static void openUrlInCommonWebview(String url, String title, Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, COMMON_WEB_VIEW_ACTIVITY);
        intent.putExtra("web_url", url);
        intent.putExtra("show_toolbar", true);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * The intent with the query string's parameters ("a=1&b=2") added as string extras.
     */
    public static Intent getIntentFromUrl(Intent intent, String queryParamString) {
        if (StringUtil.isNullOrEmpty(queryParamString)) {
            return intent;
        }
        String query = queryParamString.startsWith("?") ? queryParamString.substring(1) : queryParamString;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            } else if (pair.length() > 0) {
                intent.putExtra(Uri.decode(pair), "");
            }
        }
        return intent;
    }

    /**
     * url with the parameter added to its query, URL-encoded.
     */
    public static String generateGETUrl(String url, org.apache.http.NameValuePair param) {
        try {
            return url + (url.contains("?") ? "&" : "?") + java.net.URLEncoder.encode(param.getName(), "UTF-8") + "="
                    + java.net.URLEncoder.encode(StringUtil.checkNullEmpty(param.getValue()), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text Base64-encoded (UTF-8, without line breaks), as the itinerary key is sent.
     */
    public static String getEncodedString(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    // ---------------------------------------------------------------------------------------
    // web views

    /**
     * JavaScript and DOM storage on, fits the page to the screen, and the client given.
     */
    public static void setCommonWebViewSettings(WebView webView, WebViewClient webViewClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        webView.setWebViewClient(webViewClient);
    }

    // ---------------------------------------------------------------------------------------
    // numbers

    /**
     * Null or empty text gives the default; other text is true only for "true" (any case).
     */
    public static boolean parseBoolean(String value, boolean defaultValue) {
        if (StringUtil.isNullOrEmpty(value)) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value.trim());
    }

    public static int parseInt(String value, int defaultValue) {
        return CommonUtil.parseInt(value, defaultValue);
    }

    public static double parseDouble(String value, double defaultValue) {
        return CommonUtil.parseDouble(value, defaultValue);
    }

    /**
     * The bus fare less the discount percentage of key-value BUS_DISCOUNT.
     */
    public static String getDiscountedBusFare(Context context, String fare) {
        double discount = CommonUtil.parseDouble(KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.BUS_DISCOUNT), 0.0);
        double amount = CommonUtil.parseDouble(fare, 0.0);
        return "" + (amount - amount * discount / 100);
    }

    // ---------------------------------------------------------------------------------------
    // device and app

    public static String getAndroidOsVersion() {
        return NetworkLoggingUtils.getAndroidOsVersion();
    }

    /**
     * The app's version code; 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The language the user chose (preference LANGUAGE_CODE), English by default.
     */
    public static String getCurrentLanguage(Context context) {
        return PreferenceManagerHelper.getString(context, PreferenceKey.LANGUAGE_CODE, "en");
    }

    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The currency the user picked (preference SELECTED_CURRENCY), or null.
     */
    public static CurrencyObject getCurrencyObject(Context context) {
        String selected = PreferenceManagerHelper.getString(context, PreferenceKey.SELECTED_CURRENCY, "");
        if (StringUtil.isNullOrEmpty(selected)) {
            return null;
        }
        return Util.parseGson(CurrencyObject.class, selected);
    }

    /**
     * The country's ISD code in the field: the one the traveller used last, else the country's.
     */
    public static void setCountryCode(EditText countryCodeField, Context context) {
        String isdCode = CountryWiseFeatureHandler.getCountryWiseISDCode(
                PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
        countryCodeField.setText(PreferenceManagerHelper.getString(context, PreferenceKey.TRAVELLER_COUNTRY_CODE, isdCode));
    }

    /**
     * Whether the number has the country's valid length and only digits.
     */
    public static boolean isMobileNumberVaildCountryWise(String mobileNumber, Context context) {
        if (StringUtil.isNullOrEmpty(mobileNumber) || !mobileNumber.trim().matches("\\d+")) {
            return false;
        }
        int length = mobileNumber.trim().length();
        return length >= CountryWiseFeatureHandler.getValidMobileNumberLength(
                PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0)) && length <= 13;
    }

    // ---------------------------------------------------------------------------------------
    // app type and features

    /**
     * "B2C", "B2B" or "CORP", sent with every request as "type".
     */
    public static String getAppType(Context context) {
        if (AppTypeController.isB2BApp(context)) {
            return Constants.B2B;
        } else if (AppTypeController.isCorpApp(context)) {
            return Constants.CORP;
        }
        return Constants.B2C;
    }

    public static int getCurrentAppTypeBit(Context context) {
        if (AppTypeController.isB2BApp(context)) {
            return B2B_APP_BIT;
        } else if (AppTypeController.isCorpApp(context)) {
            return CORP_APP_BIT;
        }
        return B2C_APP_BIT;
    }

    /**
     * A feature's app-type mask: 0 enables it everywhere, otherwise the app type's bit must be in
     * it.
     */
    public static boolean isAppWiseFeatureEnabled(int featureAppTypeBits, Context context) {
        return featureAppTypeBits == 0 || (featureAppTypeBits & getCurrentAppTypeBit(context)) > 0;
    }

    /**
     * A feature whose country mask is a string resource: enabled when the mask is 0 (or no country
     * is stored yet) or holds the stored country's bit.
     */
    public static boolean isFeatureEnabled(Context context, int featureMaskStringId) {
        int mask = CommonUtil.parseInt(context.getString(featureMaskStringId), 0);
        int countryBit = PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0);
        return countryBit == 0 || mask == 0 || (mask & countryBit) > 0;
    }

    /**
     * Net (agent) fares can be shown in the B2B and corporate apps.
     */
    public static boolean isNtaVisible(Context context) {
        return AppTypeController.isB2BApp(context) || AppTypeController.isCorpApp(context);
    }

    // ---------------------------------------------------------------------------------------
    // the user

    /**
     * The logged-in user's information, or null when nobody is logged in.
     */
    public static UserInformation getUserInformationByLoginStatus(Context context) {
        return PreferenceManagerHelper.getObject(context, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);
    }

    public static void setUserInfoObject(Context context, UserInformation userInformation) {
        PreferenceManagerHelper.putObject(context, PreferenceKey.USER_INFO_OBJECT, userInformation);
    }

    /**
     * First and last name of the logged-in user; "" when nobody is logged in.
     */
    public static String getUserFullName(Context context) {
        UserInformation userInformation = getUserInformationByLoginStatus(context);
        if (userInformation == null) {
            return "";
        }
        return StringUtil.checkNullEmpty(userInformation.getFullName());
    }

    /**
     * A user logged in to the corporate app.
     */
    public static boolean isUserCorporate(Context context) {
        return AppTypeController.isCorpApp(context) && getUserInformationByLoginStatus(context) != null;
    }

    /**
     * The user token the sign-in returned (sent as header Via-User-Token).
     */
    public static void setUserAuthToken(Context context, String token) {
        PreferenceManagerHelper.putString(context, PreferenceKey.USER_AUTH_TOKEN, token);
    }

    public static String getUserAuthToken(Context context) {
        return PreferenceManagerHelper.getString(context, PreferenceKey.USER_AUTH_TOKEN, "");
    }

    /**
     * Sends a user who is not logged in to the wallet's sign-in before payment (SIM binding first
     * on a new phone); a good sign-in closes it back to the asking screen.
     */
    public static void startLoginActivityBeforePayment(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ITZConstants.LOGIN_ON_PAYMENT_PAGE, true);
        openItzActivityBasedOnLoginStatus(activity, bundle);
    }

    /**
     * Whether the user is logged in to the wallet. The wallet module answers this
     * (CommonWalletActionsView); without it nobody is logged in.
     */
    public static boolean isEbixUserLoggedIn(Context context) {
        try {
            Object loggedIn = Class.forName(WALLET_ACTIONS_VIEW).getMethod("isEbixUserLoggedIn", Context.class)
                    .invoke(null, context);
            return Boolean.TRUE.equals(loggedIn);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /**
     * Opens the wallet: its home for a logged-in user, else its welcome screen (done by the wallet
     * module's CommonWalletActionsView).
     */
    public static void openItzActivityBasedOnLoginStatus(Context context, Bundle bundle) {
        try {
            Class.forName(WALLET_ACTIONS_VIEW).getMethod("openItzActivityBasedOnLoginStatus", Context.class, Bundle.class)
                    .invoke(null, context, bundle);
        } catch (ReflectiveOperationException e) {
            Log.e("UIUtilities", "wallet not available: " + e);
        }
    }
}
