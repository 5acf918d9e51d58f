package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Intents to other apps: contacts, dialer, camera, gallery, maps, browser and share. Results come
 * back to onActivityResult with the request codes below.
 */
public class CommonIntents {

    public static final int REQUEST_CODE_PICK_CONTACT = 12;
    public static final int REQUEST_CODE_IMAGE_PROVIDER = 21;
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 32;

    /**
     * Authority of the app's FileProvider (declared in the manifest with xml/core_file_paths), through
     * which the camera gets the file to write the photo to.
     */
    private static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Lets the user pick a contact's phone number.
     */
    public static void pickContact(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        fragment.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
    }

    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    public static void startDialerWithNumberFilled(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startIfPossible(context, intent);
    }

    public static void capturePhoto(Fragment fragment, File photoFile) {
        Intent intent = getCaptureIntent(fragment.requireContext(), photoFile);
        fragment.startActivityForResult(intent, REQUEST_CODE_CAPTURE_PHOTO);
    }

    public static void capturePhoto(Activity activity, File photoFile) {
        Intent intent = getCaptureIntent(activity, photoFile);
        activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_PHOTO);
    }

    private static Intent getCaptureIntent(Context context, File photoFile) {
        if (photoFile.getParentFile() != null) {
            photoFile.getParentFile().mkdirs();
        }
        Uri photoUri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Lets the user choose an image from any app that provides one (gallery, files ...).
     */
    public static void getImageFromImageProviders(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_IMAGE_PROVIDER);
    }

    /**
     * Shares text through the system chooser titled chooserTitle.
     */
    public static void shareIntent(Activity activity, String text, String chooserTitle, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startIfPossible(activity, Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Shows the place in a maps app, labelled with name.
     */
    public static void startMapWithLatLong(Context context, double latitude, double longitude, String name) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(name == null ? "" : name) + ")");
        startIfPossible(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void startUrlInBrowser(Context context, String url) {
        startIfPossible(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * With no app for the intent, a toast says so instead. From a context that is not an activity
     * the app opens in a new task.
     */
    private static void startIfPossible(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SimplePrompts.showToast(context, context.getString(base.network.R.string.no_app_for_action));
        }
    }
}
