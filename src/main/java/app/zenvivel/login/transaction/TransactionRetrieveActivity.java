/*
 * Screen that lists the payment transactions for the booking id passed in the "bookingId" extra.
 * onCreate binds the layout, sets up the toolbar, builds the retrieve handler and the filter
 * dialog handler, and then starts the request. The toolbar's filter item opens the dialog only
 * when the handler reports a non-empty list. filterBy is public state that the dialog handler
 * reads and writes.
 */
package app.zenvivel.login.transaction;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.via.library.R;
import app.via.library.databinding.TransactionRetrieveBinding;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

public class TransactionRetrieveActivity extends BaseDefaultActivity {

  public TransactionRetrieveBinding binding;
  public TransactionRetrieveHandler transactionRetrieveHandler;
  /**
   * Remains null when the intent has no extras or no "bookingId" key.
   */
  private String bookingRequestId;

  /**
   * Must equal one of the filter dialog's item labels, because the dialog looks up its preselected
   * index by this value.
   */
  public String filterBy = "Transaction Type";
  private TransactionFilterDialogHandler transactionFilterDialogHandler;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.transaction_retrieve);
    UIUtilities.setToolBar(this);
    UIUtilities.setActionBarTitle(this, getString(R.string.transaction));
    getDataFromIntent();
    // getDataFromIntent must run first so that the handler receives the booking id.
    transactionRetrieveHandler = new TransactionRetrieveHandler(this, bookingRequestId);
    transactionFilterDialogHandler = new TransactionFilterDialogHandler(this);

    transactionRetrieveHandler.executeRequest();
  }

  private void getDataFromIntent() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      bookingRequestId = extras.getString("bookingId");
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.filter) {
      if (!transactionRetrieveHandler.isTransactionsListEmpty()) {
        transactionFilterDialogHandler.showTransactionFilterDialog();
      }
      // The event is consumed even when the list is empty and no dialog is shown.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.options_menu, menu);
    // The filter entry in the shared options menu is made visible explicitly for this screen.
    menu.findItem(R.id.filter).setVisible(true);
    super.onCreateOptionsMenu(menu);
    return true;
  }

}
