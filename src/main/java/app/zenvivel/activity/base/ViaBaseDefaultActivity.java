package app.zenvivel.activity.base;

import android.content.Intent;
import android.view.View;

import app.util.Constants;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;

/**
 * Base of the booking-status and booking-flow screens: they lead back to the home screen and
 * offer refer and earn.
 */
public class ViaBaseDefaultActivity extends BaseDefaultActivity {

    /**
     * Starts refer and earn; the clicked view's tag names the screen it was started from.
     */
    public View.OnClickListener referActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startReferAction(v.getTag() == null ? getClass().getSimpleName() : v.getTag().toString());
        }
    };

    /**
     * Returns to the home screen, closing the screens above it; a non-null action is the drawer
     * entry the home screen opens.
     */
    public void redirectToCategoryActivity(NavDrawerItem.DRAWER_ACTON drawerAction) {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (drawerAction != null) {
            intent.putExtra(Constants.DRAWER_ACTION, drawerAction.toString());
        }
        startActivity(intent);
        finish();
    }
}
