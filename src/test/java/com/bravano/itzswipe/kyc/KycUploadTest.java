/*
 * Walks the KYC upload from the signed-in profile, pressing proceed before each missing picture to
 * check the snackbar that asks for it. Pictures come from the four gallery entries setUp installs.
 * pick drives the app's chooser dialog and hands the chosen picture back as an activity result,
 * and snackbar runs the looper until the expected text shows. After the last upload the test
 * checks the toast and what the backend stored for the user.
 */
package com.bravano.itzswipe.kyc;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;


import backend.BackendRule;

import com.bravano.itzswipe.HomeActivity;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.TestGallery;
import com.bravano.itzswipe.WalletHomeTest;

import java.io.IOException;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Completing the KYC from the wallet's profile: PAN card, photo and both sides of an address
 * proof picked from the gallery and uploaded; the server keeps them for review.
 */
@RunWith(RobolectricTestRunner.class)
public class KycUploadTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() throws IOException {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // Four gallery entries named 11 to 14, used in turn for the PAN card, the photo, and the
        // front and back of the address proof.
        TestGallery.install("11", "12", "13", "14");
    }

    /** Picks a picture for one of the upload buttons: "Choose from Gallery", then the gallery's answer. */
    private static void pick(KYCActivity kyc, int button, String picture) {
        click(kyc.findViewById(button));
        android.app.AlertDialog choose = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = choose.getListView();
        // Item 1 of the chooser list is clicked; the activity then starts a pick for a result,
        // which Robolectric records instead of running.
        options.performItemClick(options.getChildAt(1), 1, 1);
        idle();
        Intent pickPhoto = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickPhoto.getAction());
        // The recorded intent must be ACTION_PICK; receiveResult feeds it back with RESULT_OK and
        // the chosen picture's URI, as a gallery answer would.
        shadowOf(kyc).receiveResult(pickPhoto, Activity.RESULT_OK,
                new Intent().setData(TestGallery.picture(picture)));
        idle();
    }

    @Test
    public void theDocumentsAreUploadedForReview() {
        HomeActivity home = WalletHomeTest.signedIn();
        // Waits until the KYC row has a click listener, because clicking it earlier could start
        // nothing.
        waitFor("the KYC row", () -> home.findViewById(R.id.kycActions).hasOnClickListeners());
        click(home.findViewById(R.id.kycActions));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(KYCActivity.class.getName(), started.getComponent().getClassName());
        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class, started).setup().get();
        idle();

        click(kyc.findViewById(R.id.bt_proceed));
        // Proceeding with nothing picked is refused with a snackbar asking for the PAN card photo.
        snackbar(kyc, "please upload pan card photo");
        pick(kyc, R.id.btnUploadPan, "11");
        pick(kyc, R.id.btnUploadPhoto, "12");
        ((Spinner) kyc.findViewById(R.id.spineerAdress)).setSelection(2);
        idle();
        pick(kyc, R.id.btnUploadFront, "13");
        click(kyc.findViewById(R.id.bt_proceed));
        // With the front side picked but no back, proceeding asks for the back side.
        snackbar(kyc, "please upload image from back side");
        pick(kyc, R.id.btnUploadBack, "14");
        click(kyc.findViewById(R.id.bt_proceed));

        // The upload runs off the main thread, so the test waits for the confirming toast; the
        // backend then holds "voter" first among the user's documents and the status "P".
        waitFor("the upload", () -> ShadowToast.showedToast("Documents uploaded, your KYC will be verified within 48 hours"));
        assertEquals("voter", backend().users.get("9876543210").kycDocuments.get(0));
        assertEquals("P", backend().users.get("9876543210").kycStatus);
    }

    /** Waits for the snackbar to read text (a snackbar still showing is first dismissed). */
    private static void snackbar(Activity activity, String text) {
        // The text view is looked up again on each check, so a later snackbar replacing an earlier
        // one is seen; a null view means none is shown yet.
        waitFor("the snackbar " + text, () -> {
            android.widget.TextView shown = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            return shown != null && text.contentEquals(shown.getText());
        });
    }
}
