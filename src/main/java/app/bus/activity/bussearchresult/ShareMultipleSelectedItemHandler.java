/*
 * Runs a list's multi-select action mode and keeps the externally owned shareList in step with the
 * checked rows. The mode title shows the selection count. The share action passes the collected
 * items to the activity's populateShareData. The action bar is hidden while the mode is active and
 * shown again when it ends, and the list is emptied whenever the mode finishes.
 */
package app.bus.activity.bussearchresult;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class ShareMultipleSelectedItemHandler implements AbsListView.MultiChoiceModeListener {
	private final List shareList;
	private final BaseDefaultActivity activity;
	private final ArrayAdapter arrayAdapter;

	public ShareMultipleSelectedItemHandler(List shareList, ArrayAdapter arrayAdapter, BaseDefaultActivity activity) {
		this.shareList = shareList;
		this.arrayAdapter = arrayAdapter;
		this.activity = activity;
	}

	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
		if(checked) {
			// Items are taken from the adapter by position. Unchecking removes the first equal
			// element, so the list mirrors the checked rows as long as adapter items are distinct.
			shareList.add(arrayAdapter.getItem(position));
		} else {
			shareList.remove(arrayAdapter.getItem(position));
		}
		mode.setTitle(activity.getString(R.string.num_selected,""+shareList.size()));
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.getMenuInflater().inflate(R.menu.share_option, menu);

		UIUtilities.hideActionBar(activity);

		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu needs no update on prepare.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == R.id.selected_share) {
				// The items are handed to the activity before mode.finish(), because ending the
				// mode runs onDestroyActionMode, which clears the list.
				populateShareData(shareList);
				mode.finish();
				shareList.clear();
				return true;

		} else {
				// Any other menu item just drops the current selection and reports the click as
				// unhandled.
				shareList.clear();
			return false;
		}
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		shareList.clear();
		mode.finish();
		UIUtilities.showActionBar(activity);
	}

	private void populateShareData(List shareList) {
		activity.populateShareData(shareList);
	}
}
