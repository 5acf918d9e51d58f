/*
 * Robolectric tests of how stored push messages reach the user. Records are created either by a
 * broadcast to the app's push receiver or by a direct insert into NotificationResponseObjectDB,
 * and they are read back by the home's drawer, its badge and NotificationCenterActivity. Whenever
 * a centre lists messages, expired records are deleted from the database, so the stored counts
 * drop after the list is shown. One backend serves the whole class. After each test the account
 * state and the receiver's static timer are reset, so a push kept in one test does not block the
 * push of the next.
 */
package app.zenvivel.activity.NotificationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.response.NotificationResponseObject;
import app.db.NotificationResponseObjectDB;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import start.Screen;

/**
 * Pushed messages kept on the phone, shown in the notification centre (drawer), the
 * expired ones purged, push messages switched off from its menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class NotificationCenterTest {

    /**
     * As a JUnit ClassRule the backend starts once for the class, not once per test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() throws ReflectiveOperationException {
        Account.clearProcessState();
        // the push receiver drops pushes for 15 s after one it kept (a static time of the process)
        java.lang.reflect.Field timer = app.zenvivel.GCMBroadcastReceiverCustom.class.getDeclaredField("mReceiverTimer");
        // This lets the reflective write go through whatever the field's access modifier is.
        timer.setAccessible(true);
        // The receiver is null because the field is static. Zero makes the last kept push look
        // long past, so the next test's push is stored.
        timer.setLong(null, 0L);
    }

    /** A message kept earlier that is past its expiry (0 hours). */
    private static void expiredMessage() {
        // The fifth argument, "0", is the expiry in hours, so this record is already expired the
        // first time a centre lists messages.
        NotificationResponseObjectDB.add(Account.app(),
                new NotificationResponseObject("Flash sale", "Ended already", "", "", "0", ""), null);
    }

    @Test
    public void aPushedMessageIsShownInTheDrawersCentreAndTheExpiredOneIsPurged() {
        CategoryActivity home = Account.startHome();
        // This is inserted after the home starts, so it sits in the database beside the push that
        // follows.
        expiredMessage();
        // a CleverTap push, as Play services hands it to the app's receiver
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(home.getPackageName());
        push.putExtra("wzrk_pn", "true");
        push.putExtra("nt", "Goa fares drop");
        push.putExtra("nm", "Flights to Goa from 2,499");
        push.putExtra("wzrk_dl", "");
        // With 48 hours left, this message survives the purge that removes the expired one.
        push.putExtra("expInHours", "48");
        home.sendBroadcast(push);
        Screen.settle();
        // Two records means the receiver stored the push and nothing has been purged yet.
        assertEquals(2, NotificationResponseObjectDB.all(home).size());

        // Setting the action and then calling takeDrawerAction opens the centre the way a drawer
        // choice would.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.NOTIFICATION_CENTER;
        home.takeDrawerAction();
        Screen.settle();

        RecyclerView list = home.notificationsFragment.getView().findViewById(R.id.rvNotifications);
        assertEquals(1, list.getAdapter().getItemCount());
        // The adapter shows one row and the database also holds one, so the expired record was
        // deleted, not just hidden.
        assertEquals(1, NotificationResponseObjectDB.all(home).size());
        assertTrue(Screen.visibleTexts(home).contains("Goa fares drop"));
    }

    // The home's badge counts the messages not seen yet and opens the centre, which marks them seen.
    @Test
    public void theHomeBadgeCountsUnseenMessagesAndOpensTheCentre() {
        Screen.device(Account.app());
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(Account.app().getPackageName());
        push.putExtra("wzrk_pn", "true");
        push.putExtra("nt", "Goa fares drop");
        push.putExtra("nm", "Flights to Goa from 2,499");
        push.putExtra("expInHours", "48");
        // The push is sent before the home exists, so the badge is filled when the home is
        // created.
        Account.app().sendBroadcast(push);
        Screen.settle();

        CategoryActivity home = Account.startHome();
        assertEquals(android.view.View.VISIBLE, home.tvNotification.getVisibility());
        assertEquals("1", home.tvNotification.getText().toString());
        home.notificationLayout.performClick();
        Screen.settle();
        assertEquals(NavDrawerItem.DRAWER_ACTON.NOTIFICATION_CENTER, home.currentDrawerAction);
        // After the centre opens, the stored NOTIFICATION_COUNT is 1, and recomputing the badge
        // next leaves nothing to show.
        assertEquals(1, (int) app.zenvivel.util.PreferenceManagerHelper.getInt(home, app.common.PreferenceKey.NOTIFICATION_COUNT, 0));

        home.homePageHandler.setNotificationCount();
        assertEquals(android.view.View.GONE, home.tvNotification.getVisibility());
    }

    // The activity of the same job (nothing in the tree starts it): purge, list, push switch.
    @Test
    public void theCentreScreenPurgesListsAndSwitchesPushOff() {
        Screen.device(Account.app());
        expiredMessage();
        NotificationResponseObjectDB.add(Account.app(),
                new NotificationResponseObject("Your refund", "Rs 1,200 refunded", "", "", "24", ""), null);
        // setup() takes the activity through create, start and resume, so its list is filled from
        // the database.
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        Screen.settle();

        ListView list = centre.findViewById(R.id.lvNotifications);
        // Of the two records only the refund, with 24 hours left, remains.
        assertEquals(1, list.getAdapter().getCount());
        // Passing a null convertView inflates a fresh row, so its title can be read.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Your refund", ((TextView) row.findViewById(R.id.tvNotificationTitle)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tvNothingHere).getVisibility());

        // A RoboMenuItem carrying the toggleNoti id stands in for the menu choice without
        // inflating the menu.
        centre.onOptionsItemSelected(new RoboMenuItem(R.id.toggleNoti));
        Screen.settle();
        assertEquals(centre.getString(R.string.push_message_disabled), Account.message(centre));
    }

    @Test
    public void withOnlyExpiredMessagesTheCentreSaysThereAreNone() {
        Screen.device(Account.app());
        expiredMessage();
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        Screen.settle();
        // Once the only record is purged, the empty-state text shows and the database ends up
        // empty.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tvNothingHere).getVisibility());
        assertEquals(0, NotificationResponseObjectDB.all(centre).size());
    }
}
