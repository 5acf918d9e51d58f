package com.bravano.itzswipe.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.NetworkLoggingUtils;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.View.CommonWalletActionsView;
import com.google.android.material.snackbar.Snackbar;

/**
 * Fragment transactions of the wallet screens and a few device helpers.
 */
public class ActivityUtils {

    /**
     * Adds fragment to the container frameId; with addToBackStack, back removes it again.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId,
                                             boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces what the container frameId shows by fragment; with addToBackStack, back brings the
     * previous one back.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int frameId,
                                       boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    public static String getDeviceId(Context context) {
        return NetworkLoggingUtils.getDeviceId(context);
    }

    /**
     * A drawable resource, vector ones included.
     */
    public static Drawable getDrawableFromSvg(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    public static boolean isDarkTheme(Context context) {
        return ItzUtilities.isDarkTheme(context);
    }

    /**
     * Lets the user pick a phone number from the contacts; the fragment gets it in
     * onActivityResult with Constants.PICK_CONTACT_REQUEST.
     */
    public static void startIntentForContacts(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        fragment.startActivityForResult(intent, Constants.PICK_CONTACT_REQUEST);
    }

    /**
     * A snackbar on the screen of context; longDuration keeps it up longer.
     */
    public static void showSnackBar(Context context, String message, boolean longDuration) {
        UIUtilities.showSnackBar(context, message, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
    }

    /**
     * Logged in to the wallet.
     */
    public static boolean isUserLoggedIn(Context context) {
        return CommonWalletActionsView.isEbixUserLoggedIn(context);
    }
}
