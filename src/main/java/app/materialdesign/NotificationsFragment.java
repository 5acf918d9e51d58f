/*
 * Shows the stored notifications in a vertical list and lets the user switch push messages on or
 * off from the options menu. onCreateView inflates the layout and reads the "MSG-push" profile
 * value from the activity's cleverTapAPI object into notificationEnabled. onActivityCreated then
 * binds the views and runs displayNotifications, which loads the stored notifications, deletes
 * expired ones and hands the rest to a NotificationsRecyclerViewAdapter. The menu callbacks use
 * notificationEnabled for the toggle's title, and toggleNotificationPreference writes a new value
 * both to that field and to the same profile key.
 */
package app.materialdesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import com.bravano.itzswipe.base.MasterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationsFragment extends MasterFragment {

	private View fragmentView;
	RecyclerView rvNotifications;
	RelativeLayout rlNothingHere;

	NotificationsRecyclerViewAdapter adapter;
	/**
	 * This empty list is only a starting value; displayNotifications replaces it with what the
	 * database returns.
	 */
	private List<NotificationResponseObject> notificationList = new ArrayList<NotificationResponseObject>();
	/**
	 * True means push messages are on; it picks the toggle's title and the snackbar text after a
	 * toggle.
	 */
	private boolean notificationEnabled;

	public NotificationsFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		fragmentView = inflater.inflate(R.layout.fragment_notifications, null);
		setHasOptionsMenu(true);
		try {
			getBaseDefaultActivity().cleverTapAPI.enablePersonalization();
			// A stored value that fails the Boolean cast or unboxing throws, so it falls into the
			// catch below.
			notificationEnabled = (Boolean) (StringUtil.isNullOrEmpty(getBaseDefaultActivity().cleverTapAPI.getProperty("MSG-push") + "") ? false : getBaseDefaultActivity().cleverTapAPI.getProperty("MSG-push"));
		} catch (Exception e) {
			// Any failure while reading the profile counts as push enabled.
			notificationEnabled = true;
		}
		return fragmentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The views must be bound first, because displayNotifications uses rvNotifications and
		// rlNothingHere.
		bindViews(fragmentView);
		displayNotifications();
	}

	private void displayNotifications() {
		notificationList = NotificationResponseObjectDB.all(getBaseDefaultActivity());

		// The stored count comes from the list as read before the expiry pass below, so it
		// includes entries that are about to be removed.
		PreferenceManagerHelper.putInt(getBaseDefaultActivity(), PreferenceKey.NOTIFICATION_COUNT, notificationList.size());

		for (NotificationResponseObject nro : notificationList) {
			if (!StringUtil.isNullOrEmpty(nro.getExpInHours())) {
				// The age in milliseconds is compared against hours times 3,600,000; for example,
				// "24" gives 86,400,000, one day after the generation time. A value that cannot be
				// parsed gives 0, which removes the entry once its generation time is not in the
				// future.
				if (System.currentTimeMillis() - nro.getGenTime() >= CommonUtil.parseLong(nro.getExpInHours(), 0L) * 60 * 60 * 1000) {
					NotificationResponseObjectDB.remove(getBaseDefaultActivity(), nro);
				}
			}
		}
		// The list is read again so that the adapter gets only the entries that survived the
		// removals above.
		notificationList = NotificationResponseObjectDB.all(getBaseDefaultActivity());
		// When nothing is left, no adapter is set and rlNothingHere keeps its layout visibility.
		if (!ListUtil.isEmpty(notificationList)) {
			rlNothingHere.setVisibility(View.GONE);
			adapter = new NotificationsRecyclerViewAdapter(getBaseDefaultActivity(), notificationList);
			rvNotifications.setLayoutManager(new LinearLayoutManager(getBaseDefaultActivity(), LinearLayoutManager.VERTICAL, false));
			rvNotifications.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	private void bindViews(View fragmentView) {
		rvNotifications = (RecyclerView) fragmentView.findViewById(R.id.rvNotifications);
		rlNothingHere = (RelativeLayout) fragmentView.findViewById(R.id.rlNothingHere);
	}

	private BaseDefaultActivity getBaseDefaultActivity() {
		return (BaseDefaultActivity) getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem toggleItem = menu.findItem(R.id.toggleNoti);
		// The toggle is shown only when the activity has a cleverTapAPI object, since toggling
		// pushes the change through it.
		if (getBaseDefaultActivity().cleverTapAPI != null) {
			toggleItem.setVisible(true);
			toggleItem.setTitle(notificationEnabled ? R.string.disablePush : R.string.enablePush);
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// This runs each time the menu is prepared, so the title follows the value after every
		// toggle.
		menu.findItem(R.id.toggleNoti).setTitle(notificationEnabled ? R.string.disablePush : R.string.enablePush);
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.toggleNoti) {
			toggleNotificationPreference(!notificationEnabled);
			// The snackbar reads the field after the toggle has updated it, so its message reports
			// the new state.
			UIUtilities.showSnackBar(getActivity(), notificationEnabled ? R.string.push_message_enabled : R.string.push_message_disabled);
		}
		// The superclass result is returned even when the toggle was handled here.
		return super.onOptionsItemSelected(item);
	}

	private void toggleNotificationPreference(boolean notiEnabled){
		notificationEnabled = notiEnabled;
		HashMap<String, Object> profileUpdate = new HashMap<>();
		// The key is the same one read in onCreateView, so the choice is read back the next time
		// the fragment is created.
		profileUpdate.put("MSG-push", notiEnabled);
		getBaseDefaultActivity().cleverTapAPI.pushProfile(profileUpdate);
	}
}
