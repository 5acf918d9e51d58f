/*
 * Fills the register dialog opened from the sign-in screen and checks what reaches the backend.
 * fill selects the title spinner's second entry, types the six fields in the order they are shown,
 * presses the sign-up button found by its label and returns the dialog so its field errors can be
 * read. The tests look the new user up in AccountEndpoints by mobile or e-mail; null means no
 * account was created.
 */
package app.zenvivel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenvivel.util.UIUtilities;

import backend.AccountEndpoints;
import backend.Backend;
import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import start.Screen;

/**
 * A new user registers on the sign-in screen and is signed in with the new account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RegisterTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    /** The register dialog's fields: title, first, last name, e-mail, mobile, password, again. */
    private static Dialog fill(LoginActivity login, String email, String mobile, String password, String again) {
        login.binding.llOpenViaRegister.performClick();
        Dialog dialog = Account.dialog();
        View root = dialog.getWindow().getDecorView();
        ((Spinner) find(root, Spinner.class)).setSelection(1); // "Mr."
        List<EditText> fields = Account.editTexts(root);
        fields.get(0).setText("Kiran");
        fields.get(1).setText("Mehta");
        fields.get(2).setText(email);
        fields.get(3).setText(mobile);
        fields.get(4).setText(password);
        fields.get(5).setText(again);
        // The sign-up button is found by its label in the dialog's view tree, not as a standard
        // alert-dialog button.
        Account.button(dialog, login.getString(app.via.library.R.string.sign_up_button)).performClick();
        Screen.settle();
        return dialog;
    }

    /**
     * Searches depth-first and returns the first view of the type, shown or not, or null when the
     * tree has none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewUserRegistersAndIsSignedIn() {
        LoginActivity login = LoginTest.openSignIn();
        fill(login, "Kiran.Mehta@mail.test", "9123456780", "kiran-2024", "kiran-2024");
        assertTrue(Screen.settleUntil(login::isFinishing));

        assertEquals("kiran.mehta@mail.test", UIUtilities.getUserInformationByLoginStatus(login).getEmailId());
        // Looked up by mobile; the backend keeps the joined first and last name and the title
        // picked in the spinner.
        AccountEndpoints.User kiran = Backend.part(AccountEndpoints.class).find("9123456780");
        assertEquals("Kiran Mehta", kiran.name);
        assertEquals("Mr.", kiran.title);
    }

    @Test
    public void anInvalidEMailOrShortPasswordIsNotSent() {
        LoginActivity login = LoginTest.openSignIn();
        // "kiran.mehta@mail" has no dot after the "@", and "short" has five characters; each field
        // gets its own error.
        Dialog dialog = fill(login, "kiran.mehta@mail", "9123456781", "short", "short");

        List<EditText> fields = Account.editTexts(dialog.getWindow().getDecorView());
        assertEquals("please, enter the valid email", fields.get(2).getError().toString());
        assertEquals("Please,enter a valid password, which is atleast 8 characters long.", fields.get(4).getError().toString());
        // No account exists for the mobile that was typed, so the form was never sent.
        assertNull(Backend.part(AccountEndpoints.class).find("9123456781"));
    }

    @Test
    public void anEMailAlreadyRegisteredIsRefused() {
        LoginActivity login = LoginTest.openSignIn();
        fill(login, Account.EMAIL, "9123456782", "kiran-2024", "kiran-2024");

        // The backend refuses the e-mail already registered, and its message arrives in an alert
        // dialog, so the test waits for that dialog.
        assertTrue(Screen.settleUntil(() -> Account.dialog() != null
                && "An account with this e-mail already exists".equals(Account.message(Account.dialog()))));
        assertNull(Backend.part(AccountEndpoints.class).find("9123456782"));
        assertNull(UIUtilities.getUserInformationByLoginStatus(login));
    }

    @Test
    public void aMobileWithLettersOrAnUnmatchedPasswordIsNotSent() {
        LoginActivity login = LoginTest.openSignIn();
        Dialog dialog = fill(login, "kiran.mehta@mail.test", "91234x6783", "kiran-2024", "kiran-2024");
        // A letter in the mobile puts the error on the fourth field, index 3.
        assertEquals("Please,enter a valid Mobile Number", Account.editTexts(dialog.getWindow().getDecorView()).get(3).getError().toString());

        // The first dialog is cancelled before the second fill opens a new register dialog.
        dialog.cancel();
        fill(login, "kiran.mehta@mail.test", "9123456783", "kiran-2024", "kiran-2025");
        // A password mismatch is reported on the sign-in screen as a snackbar or toast, not as a
        // field error.
        assertEquals("Sorry, Confirm password not matching with password", Account.message(login));
        // Looked up by e-mail: neither attempt created the account.
        assertNull(Backend.part(AccountEndpoints.class).find("kiran.mehta@mail.test"));
    }
}
