/*
 * Tests the document upload dialog of a confirmed flight order. The pick helper opens the order
 * details and the dialog, starts the file picker, and answers it with a FileProvider content URI
 * whose bytes are registered with the shadow content resolver. The tests then press submit. They
 * check either the size error and an unchanged upload count, or a new entry in the order's
 * documents with the success message.
 */
package app.zenvivel.activity.uploaddocs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.via.library.R;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.OrdersEndpoints;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Documents an order asks for, uploaded from its order details: the file picked, sent to the
 * document store and recorded for the booking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class UploadDocsTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        // Resets the sign-in state, so each test opens its order details afresh.
        Account.clearProcessState();
    }

    @Test
    public void aFileOverTheLimitStopsTheSubmit() throws Exception {
        OrdersEndpoints.Order order = Backend.part(OrdersEndpoints.class).find(OrdersEndpoints.EMAIL, "FLIGHT", "CONFIRMED");
        // The upload count before submit, to show afterwards that none was added.
        int uploads = Backend.part(OrdersEndpoints.class).uploads.size();
        // 2 * 1024 * 1024 is 2,097,152 zero bytes, a size the submit refuses with the file size
        // error toast.
        UploadAlertDialogFragment dialog = pick(order, new byte[2 * 1024 * 1024]);
        dialog.view.findViewById(R.id.submit_btn).performClick();
        Screen.settle();
        assertEquals(Account.app().getString(R.string.file_Size_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(uploads, Backend.part(OrdersEndpoints.class).uploads.size());
    }

    /** The order's details, its upload dialog, a file of that content picked. */
    private static UploadAlertDialogFragment pick(OrdersEndpoints.Order order, byte[] content) throws Exception {
        OrderDetailsActivity screen = Account.signedInFlightOrder(order.reference);
        assertEquals(View.VISIBLE, screen.uploadDocs.getVisibility());
        screen.uploadDocs.performClick();
        Screen.settle();
        // The dialog is a platform fragment, found by its tag upload_docs.
        UploadAlertDialogFragment dialog = (UploadAlertDialogFragment) screen.getFragmentManager().findFragmentByTag("upload_docs");
        dialog.view.findViewById(R.id.upload_btn).performClick();
        // The upload button starts a picker for a result; its intent is the one the result is
        // later sent back for.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(screen.getFilesDir(), "passport.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // FileProvider keeps the files folder of the first app of this JVM; each test has its own
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Uri picked = FileProvider.getUriForFile(screen, screen.getPackageName() + ".fileprovider", file);
        // Reading the content URI through the resolver then yields these same bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(content));
        // Answers the picker with RESULT_OK and the URI as its data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Screen.settle();
        return dialog;
    }

    @Test
    public void aPickedFileIsUploadedAndRecordedForTheBooking() throws Exception {
        OrdersEndpoints.Order order = Backend.part(OrdersEndpoints.class).find(OrdersEndpoints.EMAIL, "FLIGHT", "CONFIRMED");
        UploadAlertDialogFragment dialog = pick(order, "%PDF-1.4 traveller id".getBytes(StandardCharsets.UTF_8));
        OrderDetailsActivity screen = (OrderDetailsActivity) dialog.getActivity();
        assertEquals("Upload the ID of the traveller", ((android.widget.TextView) screen.findViewById(R.id.upload_instruction)).getText().toString());

        // The index the new document will take in the order's list.
        int recorded = order.documents.size();
        dialog.view.findViewById(R.id.submit_btn).performClick();
        // Waits until the upload is recorded on the order, then settles once more so the success
        // message is shown.
        assertTrue(Screen.settleUntil(() -> order.documents.size() > recorded));
        Screen.settle();

        // The recorded name is the picked file's name.
        assertEquals("passport.pdf", order.documents.get(recorded));
        assertEquals(screen.getString(R.string.upload_success), Account.message(screen));
    }
}
