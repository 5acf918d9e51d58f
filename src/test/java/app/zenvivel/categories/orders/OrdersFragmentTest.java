/*
 * Checks the drawer's My trips entry against the orders the backend rule serves for the signed-in
 * account. The test starts the home, signs in, and reads three order references from the backend's
 * records: a confirmed flight, a blocked flight and a confirmed hotel. It opens My trips from the
 * drawer and waits until the fragment's FetchOrdersHandler holds the orders. Then it clicks the
 * flight's row and checks the details intent.
 */
package app.zenvivel.categories.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.via.library.R;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.activity.orderlist.FetchOrdersHandler;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.OrdersEndpoints;
import start.Screen;

import com.pelvevan.uapi.order.OrderDetail;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * "My trips" from the drawer of the home: the signed-in user's booked and open orders, a row
 * opens the order's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class OrdersFragmentTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after the test, pass or fail.
     */
    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    @Test
    public void myTripsListsTheOrdersAndARowOpensItsDetails() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        OrdersEndpoints orders = Backend.part(OrdersEndpoints.class);
        // References come from the backend's own records for OrdersEndpoints.EMAIL, so no order
        // number is written into the test.
        String flight = orders.find(OrdersEndpoints.EMAIL, "FLIGHT", "CONFIRMED").reference;
        String blocked = orders.find(OrdersEndpoints.EMAIL, "FLIGHT", "BLOCKED").reference;
        String hotel = orders.find(OrdersEndpoints.EMAIL, "HOTEL", "CONFIRMED").reference;

        home.findViewById(R.id.ic_drawer).performClick();
        Screen.settle();
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        // The loop keeps scanning after a match, so if more than one row were MY_TRIPS the last
        // would win.
        int row = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((NavDrawerItem) drawer.getAdapter().getItem(i)).getDrawerAction() == NavDrawerItem.DRAWER_ACTON.MY_TRIPS) row = i;
        }
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        // Orders load asynchronously, so this waits until the handler exists and holds at least
        // the three orders looked up above.
        assertTrue(Screen.settleUntil(() -> home.orderFragment.getOrderHandler() != null
                && home.orderFragment.getOrderHandler().getOrdersList().size() >= 3));

        FetchOrdersHandler handler = home.orderFragment.getOrderHandler();
        List<String> references = new ArrayList<>();
        for (OrderDetail order : handler.getOrdersList()) references.add(order.getReferenceId());
        // The list itself is the failure message, showing which references did arrive.
        assertTrue(references.toString(), references.containsAll(java.util.Arrays.asList(flight, blocked, hotel)));
        assertTrue(Screen.visibleTexts(home).contains(flight));

        ListView list = home.findViewById(FetchOrdersHandler.list_view);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (flight.equals(((OrderDetail) list.getAdapter().getItem(i)).getReferenceId())) position = i;
        }
        // Passes a null view, so only the position reaches the item listener.
        list.performItemClick(null, position, position);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the order reference under fmnNumber and the order type under
        // order_type.
        assertEquals(flight, details.getStringExtra("fmnNumber"));
        assertEquals("FLIGHT", details.getStringExtra("order_type"));
    }
}
