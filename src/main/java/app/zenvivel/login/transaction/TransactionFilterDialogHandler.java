/*
 * Shows a single-choice dialog for choosing which field the transaction list is filtered by, with
 * the activity's current filterBy value preselected. When OK is pressed with a different choice,
 * that label is written back to the activity's filterBy. The handler's adapter is then cleared,
 * the tag layout is rebuilt and the "All" tag's transactions are shown. The public filterBy field
 * is the only state shared with the activity.
 */
package app.zenvivel.login.transaction;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class TransactionFilterDialogHandler {

  private TransactionRetrieveActivity activity;
  /**
   * The chosen label itself is stored in filterBy, so the activity's default value must match one
   * of these entries exactly.
   */
  private String[] items = {"Transaction Type", "Transaction Status", "Transaction Month", "Payment Mode"};

  public TransactionFilterDialogHandler(TransactionRetrieveActivity activity) {
    this.activity = activity;
  }

  public void showTransactionFilterDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setCancelable(true);

    builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity,
      activity.getString(R.string.filter_by)));

    builder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), null);
    final int index = getIndexOfItem(activity.filterBy);
    builder.setSingleChoiceItems(items, index, null)
      .setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          // The choice list has no click listener of its own, so the selection lives only in the
          // list view and is read back here.
          int indexOfItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
          String value = items[indexOfItem];

          if (activity.filterBy == value) {
            dialog.dismiss();
          } else {
            activity.filterBy = value;
            activity.transactionRetrieveHandler.retrieveAdapter.clear();
            activity.transactionRetrieveHandler.setTransactionTagLayout();
            activity.transactionRetrieveHandler.showTagTransactions("All");
          }
        }
      });

    AlertDialog alert = builder.create();
    UIUtilities.showDialogWithGreenDivider(activity.getBaseContext(),alert);
  }

  /**
   * Linear scan that expects the string to equal one of the items; for example, "Transaction
   * Status" returns 1. A value matching no entry runs past the end of the array and throws
   * ArrayIndexOutOfBoundsException.
   */
  private int getIndexOfItem(String string){
    int i = 0;
    while (!string.equals(items[i])){
      i++;
    }
    return i;
  }
}
