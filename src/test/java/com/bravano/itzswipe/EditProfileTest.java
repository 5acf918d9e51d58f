/*
 * Robolectric tests of the profile edit fragment that HomeActivity shows in its contentFrame.
 * Saving writes to the backend's user record, and the tests poll that record until the save lands.
 * The picture test answers the gallery pick with the file installed in setUp, runs the crop
 * activity with the intent the app started, and hands the crop's result back to the home. It then
 * checks the upload on the server and in the app's preferences.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import backend.BackendRule;
import backend.WalletAccountEndpoints;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.simplecroplib.CropImage;

import java.io.IOException;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the profile (address, city, state, PIN code, date of birth) and changing the
 * profile picture (picked from the gallery, cropped, uploaded), from the wallet's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() throws IOException {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // Installs a gallery entry under "21", which the picture test later returns as the picked
        // file through TestGallery.fileUri("21").
        TestGallery.install("21");
    }

    private static EditNew openEdit(HomeActivity home) {
        click(home.findViewById(R.id.imgedticonprofile));
        // The edit icon replaces the fragment in contentFrame, so the test waits until the
        // fragment there is EditNew.
        waitFor("the edit screen", () -> current(home) instanceof EditNew);
        return (EditNew) current(home);
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static void type(Fragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    /**
     * Returns the message only while the latest dialog is a showing appcompat AlertDialog, and
     * null otherwise, so any other dialog makes the comparison fail.
     */
    private static String alertText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void theAddressIsSavedOnTheServer() {
        HomeActivity home = WalletHomeTest.signedIn();
        EditNew edit = openEdit(home);
        type(edit, R.id.edtDOB, "14-02-1990");
        type(edit, R.id.edtAddrLine1, "12 MG Road, Camp");
        type(edit, R.id.edtCity, "Pune");
        // A four-digit PIN code is refused locally by the save; the six-digit 411001 is accepted
        // further down.
        type(edit, R.id.edtPincode, "4110");
        Spinner states = edit.getView().findViewById(R.id.spinnerStates);
        click(edit.getView().findViewById(R.id.txtsave_edittop));
        assertEquals(app().getString(R.string.profile_valid_pincode_validation), alertText());
        // The alert is dismissed and the looper idled before the retry, so the second save does
        // not meet the first alert.
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        type(edit, R.id.edtPincode, "411001");
        // The state is chosen by its label rather than by a fixed position; selecting it sets the
        // value the save sends.
        for (int i = 0; i < states.getCount(); i++) {
            if ("Maharashtra".equals(states.getItemAtPosition(i).toString())) {
                states.setSelection(i);
            }
        }
        click(edit.getView().findViewById(R.id.txtsave_edittop));
        // The user record is fetched once, and its fields are polled until the asynchronous save
        // has written them.
        WalletAccountEndpoints.User user = backend().users.get("9876543210");
        waitFor("the saved profile", () -> "12 MG Road, Camp".equals(user.address1));
        assertEquals("Pune", user.city);
        assertEquals("411001", user.pincode);
        // The server keeps the state as the code "15" that the app sent for Maharashtra, not as
        // its name.
        assertEquals("15", user.state);
        assertEquals("14-02-1990", user.dateOfBirth);
    }

    @Test
    public void aProfileWithoutABirthDateOpensTheDatePicker() {
        // The string "null", not a Java null, stands as the missing birth date, and the edit icon
        // must then open a DatePickerDialog.
        backend().users.get("9876543210").dateOfBirth = "null";
        HomeActivity home = WalletHomeTest.signedIn();
        EditNew edit = openEdit(home);
        click(edit.getView().findViewById(R.id.iv_Edit_DOB));
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedAndUploaded() {
        HomeActivity home = WalletHomeTest.signedIn();
        EditNew edit = openEdit(home);
        click(edit.getView().findViewById(R.id.txtchoosePic));
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the installed file's URI, as the gallery would.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestGallery.fileUri("21")));
        // Lets the app handle the pick, during which it starts the crop activity for result.
        idle();

        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        // setup() runs the crop activity, which must finish with RESULT_OK; that result is then
        // delivered to the home.
        ActivityController<CropImage> cropping = Robolectric.buildActivity(CropImage.class, crop).setup();
        assertEquals(Activity.RESULT_OK, shadowOf(cropping.get()).getResultCode());
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropping.get()).getResultIntent());

        WalletAccountEndpoints.User user = backend().users.get("9876543210");
        waitFor("the uploaded picture", () -> !user.imageUrl.isEmpty());
        // The uploaded file's name begins with the number in its 91-prefixed form followed by an
        // underscore.
        assertTrue(user.imageName.startsWith("919876543210_"));
        // The app also keeps the server's picture address in its preferences under "imageUrl".
        waitFor("the picture's address", () -> user.imageUrl.equals(SettingPreferences.getValueFromPref(app(), "imageUrl", "")));
    }
}
