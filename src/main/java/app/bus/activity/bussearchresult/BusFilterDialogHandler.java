/*
 * Shows a single-choice dialog for choosing how search results are grouped, by bus operators or by
 * departure time. The activity's current filterBy is preselected. When OK is pressed, the chosen
 * label is stored in activity.filterBy, and the activity's handler rebuilds its tag layout and
 * shows all buses. Choosing the label that is already active closes the dialog without rebuilding
 * anything.
 */
package app.bus.activity.bussearchresult;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class BusFilterDialogHandler
{

	/**
	 * These labels are also the values stored in filterBy. getIndexOfItem and the OK switch both
	 * match against these exact strings, so the three places must stay in step.
	 */
	private String[] items =
			{"Bus Operators", "Departure Time"};

	private BusSearchResultActivity activity;

	public BusFilterDialogHandler(BusSearchResultActivity activity)
	{

		this.activity = activity;

	}

	public void showBusFilterDialog()
	{

		if (activity == null)
		{
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setCancelable(true);
		builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.filter_by)));

		builder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), null);

		// An unrecognised filterBy value preselects the first item, Bus Operators.
		int checkedItem = getIndexOfItem(activity.filterBy);

		// Choosing an item has no listener of its own. The choice is read from the list view only
		// when OK is pressed.
		builder.setSingleChoiceItems(items, checkedItem, null);

		builder.setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{

				dialog.dismiss();
				// If no item is checked, ListView returns -1. No case matches, and the code falls
				// through to the rebuild with filterBy unchanged.
				int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

				switch (selectedPosition)
				{

					case 0:
						// The comparison is by reference. Values assigned below come from the same
						// string literals, so they are the same interned object, and choosing the
						// current label again returns early.
						if (activity.filterBy == "Bus Operators")
						{
							dialog.dismiss();
							return;
						}
						activity.filterBy = "Bus Operators";
						break;
					case 1:
						if (activity.filterBy == "Departure Time")
						{
							dialog.dismiss();
							return;
						}
						activity.filterBy = "Departure Time";
						break;
				}

				// The tag layout is rebuilt for the new grouping, and then every bus is shown
				// under the ALL tag.
				activity.mHandler.setBusTagLayout();
				activity.mHandler.showTagBuses("ALL");
			}

		});
		AlertDialog dialog = builder.create();
		UIUtilities.showDialogWithGreenDivider(activity.getBaseContext(), dialog);

	}

	private int getIndexOfItem(String item)
	{

		switch (item)
		{

			case "Bus Operators":
				return 0;
			case "Departure Time":
				return 1;
			default:
				return 0;

		}

	}

}
