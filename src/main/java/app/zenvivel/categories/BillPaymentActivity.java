/*
 * Shows the bill payment screen with a toolbar, status bar colour, title and a right-side history
 * drawer. onCreate sets up the view and then calls initialize, which creates a
 * BillPaymentFragmentHandler and finds the drawer layout. The back, resume and history-menu
 * callbacks all use that handler and drawer, so initialize must have run in onCreate before any of
 * them fires.
 */
package app.zenvivel.categories;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.billpayment.BillPaymentFragmentHandler;
import app.zenvivel.util.UIUtilities;

public class BillPaymentActivity extends BaseDefaultActivity {

    public DrawerLayout mDrawerLayout;
    public BillPaymentFragmentHandler billPaymentFragmentHandler = null;
    private View mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.category_bill_payment_fragment);

        UIUtilities.setToolBar(this);

        setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
        UIUtilities.setActionBarTitle(this, R.string.bill_payments);

        initialize();
    }

    public void initialize() {

        // The handler is built before the drawer lookup; onResume and onBackPressed use it, so it
        // is non-null only once onCreate has finished.
        billPaymentFragmentHandler = new BillPaymentFragmentHandler(this);
        billPaymentFragmentHandler.initialize();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    }

    @Override
    public void onBackPressed() {


        // Back steps out in layers: first the visible sub-category level, then an open right
        // drawer, and only when neither applies does super finish the screen. Each handled case
        // returns so super is not reached.
        if (billPaymentFragmentHandler.bpSubCategory.getVisibility() == View.VISIBLE) {
            billPaymentFragmentHandler.backPressed();
            return;
        } else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawers();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one right after onCreate, so drawer history is
        // set up again each time the screen returns to the foreground.
        billPaymentFragmentHandler.initializeDrawerHistory();
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem drawableItem = menu.findItem(R.id.bbps_logo);
        drawableItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The history item toggles the right drawer: it closes it when open, otherwise closes any
        // drawer and then opens the right one. The item is still passed to super afterwards.
        if (itemId == R.id.history) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawers();
            } else {
                mDrawerLayout.closeDrawers();
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
