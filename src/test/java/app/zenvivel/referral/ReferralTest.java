/*
 * Covers the referral claim, the welcome shown after an install through a referral link, and the
 * earnings page, all against the backend rule. The claim tests set CLAIM_REFER as the home's
 * drawer action and follow it to the sign-in activity, where they enter a code and a mobile
 * number. After the OTP request, the test reads the text the backend queued for that number and
 * delivers it back as an SMS broadcast built by Pdu.deliver, from which the app completes the
 * claim by itself. Validation tests check that a missing code or a five-digit number produces a
 * message and no queued text. The earnings test lists the rows and drives the share dialog to a
 * registered SEND handler.
 */
package app.zenvivel.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;
import app.zenvivel.login.LoginActivity;
import app.zenvivel.logout.ReferralsAndEarningsFragment;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.AccountEndpoints;
import backend.Backend;
import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Screen;

/**
 * Claiming a friend's referral with an SMS OTP ("Claim refer points"), the referrals and
 * earnings page ("Referrals & Earnings") and sharing the user's referral link. Both are rows of the
 * profile page, which nothing in the app opens (README, "Not joined"): the test runs their drawer
 * actions itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ReferralTest {

    /**
     * One backend for the class, so claims and users recorded in one test remain for the tests
     * that follow.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    private static AccountEndpoints server() {
        // The account part of the backend holds the users, the queued SMS texts and the recorded
        // referral claims.
        return Backend.part(AccountEndpoints.class);
    }

    /** The phone receives an SMS (a GSM SMS-DELIVER PDU, 7-bit text). */
    private static void receiveSms(String from, String text) {
        // SMS_RECEIVED carries the raw PDUs under "pdus" and their encoding under "format". The
        // value 3gpp matches the GSM PDU that Pdu builds.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{Pdu.deliver(from, text)});
        sms.putExtra("format", "3gpp");
        // Sent through the application so the app's SMS receivers get it; settle() lets them run
        // before the caller continues.
        Account.app().sendBroadcast(sms);
        Screen.settle();
    }

    private static LoginActivity openClaim(CategoryActivity home) {
        // takeDrawerAction() acts on the action set here, which is how the claim flow is chosen.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.CLAIM_REFER;
        home.takeDrawerAction();
        // The claim screen is the sign-in activity; the home starts it and the test follows the
        // started intent to it.
        return Account.follow(home, LoginActivity.class);
    }

    @Test
    public void aFriendsReferralIsClaimedWithTheOtpFromAnSms() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        LoginActivity claim = openClaim(home);
        // The invitee-code row is visible in claim mode.
        assertEquals(android.view.View.VISIBLE, claim.binding.llInviteeCode.getVisibility());

        claim.binding.inviteeCode.setText("VIA1002");
        claim.binding.etmobile.setText(Account.MOBILE);
        claim.binding.btGenerateOtp.performClick();
        // The OTP request is asynchronous, so the test waits until the backend has queued a text
        // for the number.
        assertTrue(Screen.settleUntil(() -> server().smsFor(Account.MOBILE) != null));
        // Delivers the backend's own text, so the OTP reaches the app through its SMS path rather
        // than being typed.
        receiveSms("VM-VIAOTP", server().smsFor(Account.MOBILE));
        // The claim finishes with no further tap, which the test detects when the backend records
        // the account's email.
        assertTrue(Screen.settleUntil(() -> server().referralClaims.contains(Account.EMAIL)));
        Screen.settle();

        // REFER_CLAIMED in preferences records the claim on the device.
        assertTrue(PreferenceManagerHelper.getBoolean(claim, PreferenceKey.REFER_CLAIMED, false));
        AccountEndpoints.User vikram = server().find("vikram.nair@mail.test");
        // The referrer's first earnings row holds REFERRAL_POINTS; the map value comes back boxed
        // and is unboxed for the comparison.
        assertEquals(AccountEndpoints.REFERRAL_POINTS, (int) (Integer) vikram.earnings.get(0).get("amount"));
        // Confirming the result dialog finishes the claim screen.
        Account.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(claim.isFinishing());
    }

    @Test
    public void anInviteeCodeIsNeededBeforeTheOtp() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        LoginActivity claim = openClaim(home);
        // An empty code with a valid mobile number tests the code check on its own.
        claim.binding.inviteeCode.setText("");
        claim.binding.etmobile.setText(Account.MOBILE);
        claim.binding.btGenerateOtp.performClick();
        Screen.settle();

        assertEquals(claim.getString(R.string.enter_invitee_code_error), Account.message(claim));
        assertEquals(null, server().smsFor("9000000001"));
        assertFalse(claim.isFinishing());
    }

    @Test
    public void aShortMobileNumberGetsNoOtp() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        LoginActivity claim = openClaim(home);
        claim.binding.inviteeCode.setText("VIA1002");
        // A five-digit number fails the mobile check, so no OTP is requested and no text is
        // queued.
        claim.binding.etmobile.setText("98765");
        claim.binding.btGenerateOtp.performClick();
        Screen.settle();

        assertEquals(claim.getString(R.string.enter_your_mobile), Account.message(claim));
        assertEquals(null, server().smsFor("98765"));
    }

    @Test
    public void anUnknownCodeIsRefusedAfterTheOtp() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        LoginActivity claim = openClaim(home);
        // An unknown code passes the screen's own checks, so an OTP still goes out and the refusal
        // comes from the server afterwards.
        claim.binding.inviteeCode.setText("VIA9999");
        claim.binding.etmobile.setText("9000000002");
        claim.binding.btGenerateOtp.performClick();
        assertTrue(Screen.settleUntil(() -> server().smsFor("9000000002") != null));
        receiveSms("VM-VIAOTP", server().smsFor("9000000002"));

        // The refusal text appears in the latest dialog, so the test polls until it matches.
        assertTrue(Screen.settleUntil(() -> "This invitee code is not valid".equals(Account.message(Account.dialog()))));
        // No claim flag is stored after a refusal.
        assertFalse(PreferenceManagerHelper.getBoolean(claim, PreferenceKey.REFER_CLAIMED, false));
    }

    // An install through a friend's referral link: the home welcomes the new user with the
    // friend's name and its sign-in button opens the sign-in screen.
    @Test
    public void aReferredInstallIsWelcomedWithTheFriendsNameOnTheHome() {
        Screen.device(Account.app());
        // The referrer broadcast goes out before the home starts, and its name field is what the
        // welcome text is checked for.
        Account.app().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(Account.app().getPackageName())
                .putExtra("referrer", "utm_source=app_referral&utm_country=in&name=Asha&referral_code=VIA1001"));
        Screen.settle();

        CategoryActivity home = Account.startHome();
        android.app.Dialog welcome = Account.dialog();
        String text = ((TextView) welcome.findViewById(R.id.tvWelcomeMessage)).getText().toString();
        assertTrue(text, text.contains("Asha"));
        welcome.findViewById(R.id.llSignIn).performClick();
        // Fails unless the welcome's sign-in button started the sign-in activity.
        Account.follow(home, LoginActivity.class);
    }

    @Test
    public void theEarningsPageListsThePointsAndSharesTheReferralLink() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        // The earnings page is opened the same way as the claim: set the drawer action, then run
        // it.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.REFERRALS_AND_EARNINGS;
        home.takeDrawerAction();
        Screen.settle();
        ReferralsAndEarningsFragment page = home.referralsAndEarningsFragment;
        // Earnings rows arrive asynchronously, so the test waits until the adapter has at least
        // one row.
        assertTrue(Screen.settleUntil(() -> ((ListView) page.getView().findViewById(R.id.lvUserEarnings)).getAdapter().getCount() > 0));

        // The cash label shows the amount followed by "/- *".
        assertEquals("150/- *", ((TextView) page.getView().findViewById(R.id.tvViaCASH)).getText().toString());
        ListView rows = page.getView().findViewById(R.id.lvUserEarnings);
        // The first row view is built straight from the adapter, with no view to recycle.
        TextView name = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvReferName);
        assertEquals("Referral: Ravi Rao signed up", name.getText().toString());

        // a share app on the phone; the share sheet hands it the message with the short link
        ResolveInfo whatsApp = new ResolveInfo();
        // A resolve entry for a share app; its package name, activity name and application info
        // are all filled in so the package manager can report it.
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.ContactPicker";
        whatsApp.activityInfo.applicationInfo = new ApplicationInfo();
        whatsApp.activityInfo.applicationInfo.packageName = "com.whatsapp";
        whatsApp.nonLocalizedLabel = "WhatsApp";
        Intent send = new Intent("android.intent.action.SEND").setType("text/plain");
        // Registered for text/plain SEND, so the app's share grid lists this app at position 0.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(send, whatsApp);

        page.getView().findViewById(R.id.bReferAndEarn).performClick();
        // The share dialog's grid uses a view id from the library's R rather than the app's.
        GridView apps = Account.dialog().findViewById(com.squareup.timessquare.R.id.sharegrid);
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        // The app starts a chooser whose EXTRA_INTENT holds the SEND intent that carries the
        // message.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Use my referral code VIA1001"));
        assertTrue(text, text.contains("https://goo.gl/"));
        // The inner intent targets the package that was registered above.
        assertEquals("com.whatsapp", shared.getPackage());
    }
}
