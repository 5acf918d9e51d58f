package com.bravano.itzswipe.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Utils.QrConnectivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Base of the wallet's fragments: the wallet's alert and progress dialogs, the header title and
 * status bar colour of the hosting screen, and the utility picked in the bill-payment flow.
 */
public class MasterFragment extends Fragment implements IBaseView.BaseFragment {

    /**
     * True while one of the wallet's alerts is showing; a second alert is not stacked on it.
     */
    public static boolean isAlert = false;

    /**
     * The utility, provider and provider name picked in the bill-payment flow, read by the
     * fragments that follow.
     */
    public static String utilityId;
    public static String serviceId;
    public static String utilityName;

    /**
     * The picture being uploaded (profile photo), Base64-encoded.
     */
    protected String encodedImage;

    /**
     * An alert with an OK button.
     */
    public static void alertMessage(Context context, String title, String message) {
        alertMessage(context, title, null, message, null, null);
    }

    /**
     * An alert whose button, labelled positiveLabel, runs positiveListener; Cancel only closes it.
     */
    public static void alertMessage(Context context, String title, String positiveLabel, String message,
                                    DialogInterface.OnClickListener positiveListener) {
        alertMessage(context, title, positiveLabel, message, positiveListener, null);
    }

    /**
     * As above; dismissListener runs whenever the alert goes away. A null label shows OK, and
     * without a listener there is no Cancel button.
     */
    public static void alertMessage(Context context, String title, String positiveLabel, String message,
                                    DialogInterface.OnClickListener positiveListener,
                                    final DialogInterface.OnDismissListener dismissListener) {
        if (isAlert) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        if (positiveLabel == null) {
            builder.setPositiveButton(android.R.string.ok, positiveListener);
        } else {
            builder.setPositiveButton(positiveLabel, positiveListener);
        }
        if (positiveListener != null) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isAlert = false;
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
        try {
            isAlert = true;
            builder.show();
        } catch (Exception e) {
            isAlert = false;
            ExceptionUtils.logException(e);
        }
    }

    /**
     * true shows the wallet's progress spinner, false takes it down (the shared one of
     * QrConnectivity).
     */
    public static void showProgressDialog(Context context, boolean show) {
        QrConnectivity.showProgressDialog(context, show);
    }

    public static boolean emailValidation(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The server sends the field rules URL-encoded; an undecodable rule is used as it is.
     */
    public String decodeRegex(String regex) {
        try {
            return URLDecoder.decode(regex, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return regex;
        }
    }

    /**
     * Copies the whole input to the output; a read or write error ends the copy quietly. Neither
     * stream is closed.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        final int bufferSize = 1024;
        try {
            byte[] bytes = new byte[bufferSize];
            int count;
            while ((count = is.read(bytes, 0, bufferSize)) != -1) {
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
            ExceptionUtils.logException(ex);
        }
    }

    public static void openInBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ExceptionUtils.logException(e);
        }
    }

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setToolBarTitle(String toolBarTitle) {
        setToolBarTitle(toolBarTitle, true);
    }

    /**
     * The wallet's screens show the title in their own header (showBackButton shows or hides
     * it); other screens get it in their action bar.
     */
    @Override
    public void setToolBarTitle(String toolBarTitle, boolean showBackButton) {
        FragmentActivity activity = getActivity();
        if (activity instanceof IBaseView.BaseActivity) {
            ((IBaseView.BaseActivity) activity).setToolBarTitle(toolBarTitle, showBackButton);
        } else if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(toolBarTitle);
                actionBar.setDisplayHomeAsUpEnabled(showBackButton);
            }
        }
    }

    /**
     * Colours the hosting screen's status bar; the argument is a colour resource.
     */
    @Override
    public void setStatusBarColor(int color) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /**
     * For a host that passes its window focus changes on to its fragment; nothing by default.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
