/*
 * Groups app-wide helpers. They read a name and mobile number from a tag-length-value QR string
 * and normalize a picked contact's number to ten digits. They decide KYC status from a preference
 * flag or the stored wallet list, showing a bottom sheet when unverified. They also set profile
 * images and theme tints, record the device IP address in preferences, mark windows secure and
 * parse booleans with a fallback. The one instance method requests an authentication token
 * asynchronously and keeps it in the token field.
 */
package com.bravano.itzswipe.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.ContactsContract;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import app.util.StringUtil;
import app.util.UIUtils;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.UpiRequest.AuthenticateRequest;
import com.bravano.itzswipe.UpiResponse.AuthenticateResponse;
import com.bravano.itzswipe.UpiRetrofit.RetrofitUpiClient;
import com.bravano.itzswipe.kyc.KycBottomSheetDialogFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjWallet;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItzUtilities {

    /**
     * Each field is a tag character, one length character, then that many characters of value. The
     * length is read through ALPHABETLIST: 0-9 map to 0-9 and A-Z to 10-35. Example:
     * "75ALICE8A9876543210" gives name "ALICE" (tag 7, length 5) and mobile "9876543210" (tag 8,
     * length A = 10). A missing field leaves null in its slot, and so does a field after a length
     * character outside the table or a value running past the end.
     */
    public static String[] getNameAndMobileNumberFromQr(String qrCode) {

        /*
        * this method assumes respective tag id will be in same order
        *
        * */

        String name = null;
        String mobile = null;

        // A null or empty code skips parsing and yields two nulls.
        if (qrCode != null && !qrCode.equals("") && qrCode != null) {
            class ALPHABETLIST extends HashMap<Character, Integer> {

                /**
                 * The running counter gives digits 0 to 9 and letters A to Z (char codes 65 to 90)
                 * the values 10 to 35. The symbols below take fixed values 37 to 44.
                 */
                public ALPHABETLIST() {

                    int i = 0;
                    for (int x = 0; x <= 9; x++) {
                        put(Character.forDigit(x, 10), i);
                        i++;
                    }
                    for (int x = 65; x <= 90; x++) {
                        put((char) x, i);
                        i++;
                    }
                    put('$', 37);
                    put('%', 38);
                    put('*', 39);
                    put('+', 40);
                    put('–', 41);
                    put('.', 42);
                    put('/', 43);
                    put(':', 44);
                }

            }

            int x = 0;
            int i = 0;

            ALPHABETLIST lmABETLIST = new ALPHABETLIST();

            // A code that is not a wallet code (a length character outside the table, a value
            // running past the end) is read as far as it goes; the fields not read stay null.
            try {
                // A leading tag 0 field is skipped whole: tag, length character and value. So
                // "03ABC" moves i to 5.
                if (qrCode.charAt(0) == '0') {
                    i = i + 2;
                    i = i + (lmABETLIST.get(Character.valueOf(qrCode.charAt(1)))).intValue();
                }

                // Tags 1 to 6 are char codes 49 to 54, each tested once in ascending order, and a
                // match is skipped. For example, "12AB" at i = 5 moves i to 9. A field out of that
                // order stays put, so the tag 7 and 8 tests fail and both slots stay null.
                for (x = 49; x < 55; x++) {
                    if (qrCode.charAt(i) == x) {
                        i = i + (lmABETLIST.get(Character.valueOf(qrCode.charAt(i + 1)))).intValue() + 2;
                    }

                }

                // j is the first value character and k one past the last. Moving i to k puts the
                // mobile field next.
                if (qrCode.charAt(i) == '7') {
                    int j = i + 2;
                    int k = i + (lmABETLIST.get(Character.valueOf(qrCode.charAt(i + 1)))).intValue() + 2;
                    name = qrCode.substring(j, k);
                    i = k;
                }

                // The bounds test lets a code that ends after the name return without reaching the
                // exception path.
                if (i < qrCode.length() && qrCode.charAt(i) == '8') {
                    int j = i + 2;
                    int k = i + (lmABETLIST.get(Character.valueOf(qrCode.charAt(i + 1)))).intValue() + 2;
                    mobile = qrCode.substring(j, k);
                }
            } catch (RuntimeException e) {
            }

        }

        return (new String[]{name, mobile});
    }

    /**
     * Returns null when the query gives no cursor or the cleaned number's length is outside 10 to
     * 13. Only the first row is read.
     */
    public static String getMobileNoFromContactIntentResult(Context context, Uri data) {
        String contactId = null;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursorPhone = context.getContentResolver().query(data, projection, null, null, null);
        String mobileno = null;

        if (cursorPhone == null)
            return null;

        cursorPhone.moveToFirst();

        contactId = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        contactId = contactId.replaceAll("\\s+", "");
        contactId = contactId.replaceAll("\\-", "");
        contactId = contactId.replaceAll("\\(", "");
        contactId = contactId.replaceAll("\\)", "");

        // check for last 10 digit

        if (contactId.length() <= 13 && contactId.length() >= 10) {
            // The length check runs before +91 is removed. A 12-character result then loses two
            // leading characters and an 11-character one loses one. So "+91 98765-43210" cleans to
            // 13 characters and ends as "9876543210", as do "919876543210" and "09876543210".
            if (contactId.contains("+91"))
                contactId = contactId.replace("+91", "");
            if (contactId.length() == 12)
                contactId = contactId.substring(2);
            if (contactId.length() == 11)
                contactId = contactId.substring(1);

            mobileno = contactId;
        } else {
            mobileno = null;
        }

        cursorPhone.close();
        return mobileno;

    }

    /**
     * The is_kyc_verified preference wins outright. Otherwise a null list is unverified, and the
     * result is false once any wallet has isEbixWallet true and isKycVerified false, so an empty
     * list counts as verified.
     */
    public static boolean isKycVerified(List<ObjWallet> walletList, Context context) {
        if (SettingPreferences.getBoolean("is_kyc_verified", false)) {
            return true;
        }
        if (walletList == null) {
            return false;
        }
        for (ObjWallet wallet : walletList) {
            if (wallet.isEbixWallet() && !wallet.isKycVerified()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the same check on the list stored under walletList. A missing stored list counts as
     * unverified unless the preference flag is set.
     */
    public static boolean isKycVerified(Context context) {
        if (SettingPreferences.getBoolean("is_kyc_verified", false)) {
            return true;
        }
        List<ObjWallet> walletList = SettingPreferences.getObjectListFromItzPref("walletList", ObjWallet.class);
        if (walletList != null && (isKycVerified(walletList, context.getApplicationContext()) == true)) {
            return true;
        }
        return false;
    }

    /**
     * A null list never shows the sheet here, while the overload below treats a missing stored
     * list as unverified and shows it.
     */
    public static void showKycDialog(FragmentManager fragmentManager, List<ObjWallet> walletList, Context context) {
        if (!(walletList == null) && isKycVerified(walletList, context) == false) {
            KycBottomSheetDialogFragment oneTabBottomSheet = new KycBottomSheetDialogFragment();
            oneTabBottomSheet.show(fragmentManager, oneTabBottomSheet.getTag());
        }
    }

    public static void showKycDialog(FragmentManager fragmentManager, Context context) {
        if (isKycVerified(context) == false) {
            KycBottomSheetDialogFragment oneTabBottomSheet = new KycBottomSheetDialogFragment();
            oneTabBottomSheet.show(fragmentManager, oneTabBottomSheet.getTag());
        }
    }


    /**
     * With profile details, draws their initials on the red_kyc_pending color. Otherwise sets the
     * personal drawable.
     */
    public static void setItzProfilePic(Context context, ImageView imageView, String imgUrl, ObjProfileDetails profileDetails) {
        if (profileDetails != null) {
            Bitmap itzProfile = UIUtils.createIntialsBitmap(imageView, ContextCompat.getColor(context, R.color.red_kyc_pending), profileDetails.getInitials());
            imageView.setImageDrawable(new BitmapDrawable(itzProfile));
            return;
        }
        imageView.setImageResource(R.drawable.personal);
    }


    /**
     * Boolean.parseBoolean is true only for "true" in any case, so "yes" returns false, not the
     * default. Only null or empty falls back to mDefaultBoolean.
     */
    public static boolean parseBoolean(String mBooleanString, boolean mDefaultBoolean) {
        try {
            if (!StringUtil.isNullOrEmpty(mBooleanString))
                return Boolean.parseBoolean(mBooleanString);
        } catch (Exception e) {
        }
        return mDefaultBoolean;
    }


    /**
     * Stays empty until a successful response arrives, so callers rely on onToken rather than
     * reading it right after the call.
     */
    String token = "";

    /**
     * The server answers after this method returns, so the token is handed to onToken when it
     * arrives. An error status or a network failure only closes the progress dialog.
     */
    public void callAuthenticateApi(Context context, Consumer<String> onToken) {

        // The dialog stays up until either callback dismisses it, so the context must be able to
        // show a dialog, such as an Activity.
        ProgressDialog progressBar = ProgressDialog.show(context, "", "Loading...");
        AuthenticateRequest authenticateRequest = new AuthenticateRequest();

        authenticateRequest.setUsername("YOUR_USERNAME");
        authenticateRequest.setPassword("YOUR_PASSWORD");

        Call<AuthenticateResponse> call = RetrofitUpiClient.getInstance().getMyApi().authenticate(authenticateRequest);
        // On Android, Retrofit delivers these callbacks on the main thread, so they can dismiss
        // the dialog directly.
        call.enqueue(new Callback<AuthenticateResponse>() {
            @Override
            public void onResponse(Call<AuthenticateResponse> call, Response<AuthenticateResponse> response) {
                progressBar.dismiss();

                // body() is null for a non-2xx status, so onToken is then not called.
                if (response.body() != null) {
                    token = response.body().getToken();
                    onToken.accept(token);
                }
            }

            @Override
            public void onFailure(Call<AuthenticateResponse> call, Throwable t) {
                progressBar.dismiss();
            }
        });
    }


    /**
     * FLAG_SECURE also blocks screenshots and blanks the window in the recent-apps view.
     */
    public static void disableScreenRecording(Activity activity) {
        //This method is used to disable screen recording
        //along with FLAG_SECURE attribute in desired activities
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }


    //  get IP Address
    public static void getIPAddress(Context context) {

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        if (ip.contains("0.0.0.0")) {
            getMobileIPAddress(context);
        } else
            SettingPreferences.setValueInPref(context, "IP_ADDRESS", ip);
    }

    /**
     * Saves and returns the first non-loopback address in interface enumeration order, which may
     * be IPv6 or link-local. If there is none or an exception occurs, it returns an empty string
     * and leaves the preference unchanged.
     */
    public static String getMobileIPAddress(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress address : addrs) {
                    if (!address.isLoopbackAddress()) {
                        String ip = address.getHostAddress();
                        SettingPreferences.setValueInPref(context, "IP_ADDRESS", ip);
                        return ip;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }


    /**
     * Masking uiMode keeps only the night bits, so other uiMode flags don't affect the result.
     */
    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }


    /**
     * SRC_IN keeps the icon's alpha shape and replaces its colors: white in dark theme, black
     * otherwise.
     */
    public static void setImageColor(Context context,ImageView backIcon) {
        // Check if dark theme is enabled
        boolean isDarkTheme = isDarkTheme(context);

        // Set color filter based on theme
        if (isDarkTheme) {
            // Set white color for dark theme
            backIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            // Set black color for light theme
            backIcon.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
        }
    }



    /**
     * With resolveRefs true, resourceId holds the color resource's id, and ContextCompat.getColor
     * returns that resource's default color, so state-dependent colors collapse to one value.
     */
    public static int getThemeColor(TextView textView) {
        TypedValue typedValue = new TypedValue();
        Context context = textView.getContext();

        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);

        // Get the color int from the color resource id
        return ContextCompat.getColor(context, typedValue.resourceId);
    }

    /**
     * Same lookup, using the given context's theme instead of a view's.
     */
    public static int getThemeColorFromContext(Context context) {
        TypedValue typedValue = new TypedValue();

        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);

        // Get the color int from the color resource id
        return ContextCompat.getColor(context, typedValue.resourceId);
    }


    /**
     * Takes the start-slot drawable, tints a mutated copy with the primary text color and sets it
     * as the end drawable, clearing the other slots. mutate keeps the tint off other users of the
     * same drawable.
     */
    public static void setDrawableRightImageColor(AutoCompleteTextView autoCompleteTextView) {

        // Set the color of the drawable end
        Drawable[] drawables = autoCompleteTextView.getCompoundDrawables();
        Drawable drawableStart = drawables[0];
        if (drawableStart != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(drawableStart).mutate();
            DrawableCompat.setTint(wrappedDrawable, ItzUtilities.getThemeColor(autoCompleteTextView));
            autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);
        }
    }
}
