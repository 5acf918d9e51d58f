/*
 * Shows the notifications saved in the local notification table and lets the user switch push
 * messages on or off. On creation the activity binds its views, deletes stored notifications whose
 * expiry in hours has passed, then re-reads the table and hands what is left to
 * NotificationCenterListAdapter. The push switch is a boolean read from and written back to the
 * inherited cleverTapAPI profile under the key "MSG-push", and the options menu takes its title
 * from that same field.
 */
package app.zenvivel.activity.NotificationCenter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.common.PreferenceKey;
import app.common.response.NotificationResponseObject;
import app.db.NotificationResponseObjectDB;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationCenterActivity extends BaseDefaultActivity {
    private List<NotificationResponseObject> notificationList = new ArrayList<>();
    /**
     * Rows read after expired entries were deleted; this is the list the adapter shows.
     */
    private List<NotificationResponseObject> notificationListFiltered = new ArrayList<>();
    private NotificationCenterListAdapter ncla;
    private ListView lvNotifications;
    private RelativeLayout tvNothingHere;
    /**
     * Local copy of the profile's "MSG-push" value; menu titles and snackbar text are chosen from
     * it.
     */
    private boolean notificationEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, getString(R.string.notification_center));
        // Views must be bound before DisplayNotificatios, which hides the empty placeholder and
        // sets the adapter on them.
        InitializeUIElement();
        DisplayNotificatios();
        try {
            cleverTapAPI.enablePersonalization();
            // A missing or empty property reads as disabled; otherwise the stored value must be a
            // Boolean to pass the cast.
            notificationEnabled = (Boolean) (StringUtil.isNullOrEmpty(cleverTapAPI.getProperty("MSG-push") + "") ? false : cleverTapAPI.getProperty("MSG-push"));
        } catch (Exception e) {
            // Any failure above, such as a value that is not a Boolean, leaves push treated as
            // enabled.
            notificationEnabled = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem toggleNoti = menu.findItem(R.id.toggleNoti);
        // The toggle is shown only when the client object exists, and its title names the action
        // that flips the current state.
        if (cleverTapAPI != null) {
            toggleNoti.setVisible(true);
            toggleNoti.setTitle(notificationEnabled ? R.string.disablePush : R.string.enablePush);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.toggleNoti) {
            // The field is flipped first so the snackbar below reports the new state; the menu
            // title follows on the next onPrepareOptionsMenu.
            toggleNotificationPreference(!notificationEnabled);
            UIUtilities.showSnackBar(this, notificationEnabled ? R.string.push_message_enabled : R.string.push_message_disabled);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the flag locally and pushes it as the "MSG-push" profile property; no result is
     * checked.
     */
    private void toggleNotificationPreference(boolean flag) {
        this.notificationEnabled = flag;
        final HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("MSG-push", notificationEnabled);
        cleverTapAPI.pushProfile(profileUpdate);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.toggleNoti).setTitle(notificationEnabled ? R.string.disablePush : R.string.enablePush);
        return super.onPrepareOptionsMenu(menu);
    }

    private void DisplayNotificatios() {
        notificationList = NotificationResponseObjectDB.all(this);
        // The saved count is the number of rows read here, before any expired ones are removed
        // below.
        PreferenceManagerHelper.putInt(this, PreferenceKey.NOTIFICATION_COUNT, notificationList.size());
        for (NotificationResponseObject notificationResponseObject : notificationList) {
            // A notification without an expiry is never removed.
            if (StringUtil.isNullOrEmpty(notificationResponseObject.getExpInHours()))
                continue;
            long timeElapsed = System.currentTimeMillis() - notificationResponseObject.getGenTime();
            // Hours to milliseconds: "2" gives 2 * 3,600,000 = 7,200,000; text that does not parse
            // gives 0, so the entry counts as expired once any non-negative time has elapsed.
            long trgTime = CommonUtil.parseLong(notificationResponseObject.getExpInHours(), 0) * (3600 * 1000);
            if (timeElapsed >= trgTime) {//remove the expired notification from the db
                NotificationResponseObjectDB.remove(this, notificationResponseObject);
            }

        }
        // Reads the table again so the list reflects the deletions above instead of filtering in
        // memory.
        notificationListFiltered = NotificationResponseObjectDB.all(this);
        // When nothing is left, the placeholder stays visible and no adapter is set.
        if (ListUtil.isEmpty(notificationListFiltered)) return;
        tvNothingHere.setVisibility(View.GONE);
        ncla = new NotificationCenterListAdapter(this, 0, notificationListFiltered);
        lvNotifications.setAdapter(ncla);
        ncla.notifyDataSetChanged();
    }

    private void InitializeUIElement() {
        lvNotifications = (ListView) findViewById(R.id.lvNotifications);
        tvNothingHere = (RelativeLayout) findViewById(R.id.tvNothingHere);
    }
}
