/*
 * Loads the user's orders into a tabbed list that can be grouped, sorted and searched. showOrders
 * first draws any orders cached as JSON under the key "OrdersList", then sends one network request
 * per retrieve type. Each parsed response comes back through onEndParsingResponse, which merges it
 * into ordersList while numRequestsExecuting counts the requests still open. The tag maps and tabs
 * are rebuilt when that counter reaches zero, and after every response for unauthorized orders.
 * initializePager must run before showOrders or any response, because it creates ordersAdapter,
 * viewPager, tabLayout and the tab lists, and initializeSorters must run before
 * applySelectedSorting.
 */
package app.zenvivel.activity.orderlist;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.moneytransfer.MoneyTransferFinalStatusActivity;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.activity.topup.TopUpFinalStatusActivity;
import app.zenvivel.categories.orders.OrdersFragment;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;
import com.pelvevan.uapi.profile.GetBookingsResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FetchOrdersHandler implements ResponseParserListener<GetBookingsResponse>, AdapterView.OnItemClickListener {

    /**
     * View id that onTabSelected looks up inside a pager page to reach that page's ListView.
     */
    public static final int list_view = 322434;
    private final View mFragment;
    private final OrdersFragment ordersFragment;
    private final boolean isUnAuthorizeOrder;
    public BaseDefaultActivity activity;
    /**
     * Id of the sort button last applied; the click listener compares against it to decide whether
     * to flip direction, and it starts at 0, which matches no button.
     */
    public int selectedSortId;
    /**
     * Adapter of the list currently on screen; onTabSelected replaces it with the selected page's
     * adapter, so sorting and search act on the visible tab.
     */
    private ArrayAdapter<OrderDetail> ordersAdapter;
    private PagerAdapter adapter;
    private List<OrderDetail> ordersList = new ArrayList<>();
    /**
     * Each entry becomes one BOOKED_ORDERS request with path "/<type>/0/100", e.g. "/all/0/100".
     */
    private String[] orderRetrieveType = new String[]{"all", "unconfirmed"};
    /**
     * Each entry becomes one PENDING_ORDERS request with path "/<type>", used only for
     * unauthorized orders in the corporate app.
     */
    private String[] authorizeRetrieveType = new String[]{"pending", "approved", "declined"};
    /**
     * Requests still outstanding in the current round; each parsed response decrements it, and
     * zero marks the round as finished for tab building and the final UI state.
     */
    private int numRequestsExecuting = 2; // update this according to different types requested above
    /**
     * Base list the reference-id search filters against; refilled from ordersList on updates and
     * from the visible page's adapter when a tab is selected.
     */
    private List<OrderDetail> fmnResultList = new ArrayList<>();
    private RadioButton rbBookDepartureSort;
    private RadioButton rbBookedDateSort;
    /**
     * The three maps group the same orders by booking month string, product type name and status;
     * setTagMaps replaces them on each rebuild and showTagOrders reads them.
     */
    private Map<String, List<OrderDetail>> bookingMonthTagMap = new TreeMap<>();
    private Map<String, List<OrderDetail>> productTypeTagMap = new TreeMap<>();
    private Map<OrderStatus, List<OrderDetail>> orderStatusTagMap = new TreeMap<>();
    /**
     * Parallel lists shared with OrdersPagerAdapter: index i holds the key of tab i here and its
     * title in tabTitleList, so both must always grow together.
     */
    private ArrayList<Object> tabTagList;
    private ArrayList<String> tabTitleList;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public FetchOrdersHandler(BaseDefaultActivity activity, View myFragment, boolean isUnAuthorizeOrder, OrdersFragment ordersFragment) {
        this.activity = activity;
        this.mFragment = myFragment;
        this.ordersFragment = ordersFragment;
        this.isUnAuthorizeOrder = isUnAuthorizeOrder;
    }

    /**
     * Shows cached orders at once, then always refreshes from the network. Unauthorized orders are
     * never read from the cache, and any exception while reading or parsing it is dropped so the
     * fetch at the end still runs.
     */
    public void showOrders() {
        try {
            GKeyValueDatabase kvb = KeyValueDatabase.getKVB(activity, "OrdersList");
            if (kvb != null && !this.isUnAuthorizeOrder) {
                List<OrderDetail> orderList;
                String orderListJson = kvb.getValue();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<OrderDetail> type that
                // Gson needs to build OrderDetail elements.
                orderList = gson.fromJson(orderListJson, new TypeToken<List<OrderDetail>>() {
                }.getType());
                ordersList = orderList;
                // Tabs and list are built only for a non-empty cached list; otherwise the screen
                // waits for the network responses.
                if (!ListUtil.isEmpty(ordersList)) {
                    setTagMaps(ordersList);
                    setOrderTagLayout();
                    updateMyTripUi();
                }
            }
        } catch (Exception e) { }
        executeFetchOrdersTask();
    }

    /**
     * Both buttons start with tag false, the value the click listener reads to pick the next sort
     * direction.
     */
    public void initializeSorters() {
        rbBookDepartureSort = mFragment.findViewById(R.id.rbBookDepartureSort);
        rbBookedDateSort = mFragment.findViewById(R.id.rbBookedDateSort);
        rbBookDepartureSort.setTag(false);
        rbBookedDateSort.setTag(false);
        rbBookedDateSort.setOnClickListener(selectedSorting);
        rbBookDepartureSort.setOnClickListener(selectedSorting);
    }

    /**
     * Reads the tapped order from the adapter at the clicked position and opens it by its
     * reference id and product type.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OrderDetail orderSelected = (OrderDetail) adapterView.getItemAtPosition(position);
        loadOrderDetailsActivity(orderSelected.getReferenceId(), orderSelected.getProductType());
    }

    /**
     * Routes an order to an in-app screen or to a browser ticket page. In the India flow, flight,
     * hotel, holidays and bus open OrderDetailsActivity, money transfer and DTH open their final
     * status screens, and other types go to the browser; elsewhere only flight and hotel stay in
     * the app. A null type makes the switch throw, so it falls into the catch and also reaches the
     * browser.
     */
    private void loadOrderDetailsActivity(String refId, ProductType type) {
        try {
            if (CountryWiseFeatureController.isIndiaAppFlow(activity)) {
                switch (type) {
                    case FLIGHT:
                    case HOTEL:
                    case HOLIDAYS:
                    case BUS:
                        Intent intent = new Intent(activity, OrderDetailsActivity.class);
                        intent.putExtra("fmnNumber", refId);
                        intent.putExtra("order_type", type.name());
                        activity.startActivity(intent);
                        activity.overridePendingTransition
                                (R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case MONEY_TRANSFER:
                        Intent intentMoneyTransfer = new Intent(activity, MoneyTransferFinalStatusActivity.class);
                        intentMoneyTransfer.putExtra("bookingRequestId", refId);
                        intentMoneyTransfer.putExtra("order_activity", true);
                        activity.startActivity(intentMoneyTransfer);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case DTH:
                        Intent intentDTH = new Intent(activity, TopUpFinalStatusActivity.class);
                        intentDTH.putExtra("bookingRequestId", refId);
                        intentDTH.putExtra("order_activity", true);
                        activity.startActivity(intentDTH);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    default:
                        // The ticket URL is built from the application's countryBit and the
                        // order's reference id.
                        String ticketUrl = CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, refId);
                        UIUtilities.redirectToBrowser(activity, ticketUrl);
                }
            } else {
                switch (type) {
                    case FLIGHT:
                    case HOTEL:
                        Intent intent = new Intent(activity, OrderDetailsActivity.class);
                        intent.putExtra("fmnNumber", refId);
                        intent.putExtra("order_type", type.name());
                        activity.startActivity(intent);
                        activity.overridePendingTransition
                                (R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    default:
                        String ticketUrl = CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, refId);
                        UIUtilities.redirectToBrowser(activity, ticketUrl);
                }
            }
        } catch (Exception e) {
            // Any failure while routing still shows the order, through the same ticket URL in the
            // browser.
            UIUtilities.redirectToBrowser(activity, CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, refId));
        }
    }

    /**
     * Starts one round of requests; each response is delivered to this object through
     * onEndParsingResponse. With no connection it shows a notice and hides the progress bar, but
     * the requests below are still issued.
     */
    private void executeFetchOrdersTask() {
        if (!activity.mNetworkManager.isInternetWorking()) {
            UIUtilities.showSnackBar(activity, R.string.check_internet_my_trips);
            activity.findViewById(R.id.pbLinearProgressBar).setVisibility(View.GONE);
        } else UIUtilities.showSnackBar(activity, R.string.updating_trip);

        int length;
        // ordersList can be null here when the cached JSON deserialized to null.
        if (ordersList == null) ordersList = new ArrayList<>();

        // Seeds the search base with the cached orders so search works before any response
        // arrives.
        fmnResultList.clear();
        fmnResultList.addAll(ordersList);
        // Corporate unauthorized orders: the counter is set to 3, one for each of the three
        // requests with paths "/pending", "/approved" and "/declined".
        if (isUnAuthorizeOrder && AppTypeController.isCorpApp(activity.getApplicationContext())) {
            numRequestsExecuting = authorizeRetrieveType.length;
            for (String aAuthorizeRetrieveType : authorizeRetrieveType) {
                new ViaOkHttpClient<>(activity, HttpLinks.LINK.PENDING_ORDERS, null, this, "", "",
                        "/" + aAuthorizeRetrieveType).execute();
            }
        } else {
            // Other cases send two requests; the counter keeps its field value here, which is 2 at
            // construction, matching this array's length.
            length = orderRetrieveType.length;
            for (int i = 0; i < length; i++) {
                activity.findViewById(R.id.pbLinearProgressBar).setVisibility(View.VISIBLE);
                new ViaOkHttpClient<>(activity, HttpLinks.LINK.BOOKED_ORDERS, null, this, "", "",
                        "/" + orderRetrieveType[i] + "/" + 0 + "/" + 100).execute();
            }
        }

    }

    private void doAction(GetBookingsResponse response) {
        // A response with error detail adds no orders. If it ends the round, the final update
        // still runs.
        if (!StringUtil.isNullOrEmpty(response.getErrorDetail())) {
            if (numRequestsExecuting == 0) updateOrdersListView(null);
            return;
        } else {
            // For unauthorized orders the status shown is replaced by the authorization status
            // before the orders are filtered and merged.
            if (isUnAuthorizeOrder) changeOrderStatusByAuthorizeStatus(response.getOrderDetailList());
            List<OrderDetail> orderDetailList = response.getOrderDetailList();
            // Removes orders without a product type in place; i-- makes the loop re-check the
            // index the next element shifted into. Example: [A, null, B] removes index 1, i goes
            // back to 0, then 1, so B is checked.
            if (orderDetailList != null) {
                for (int i = 0; i < orderDetailList.size(); i++) {
                    if (orderDetailList.get(i).getProductType() == null) {
                        orderDetailList.remove(i);
                        i--;
                    }
                }
            }
            // Passes the response's own list, now with orders lacking a product type removed.
            this.updateOrdersListView(response.getOrderDetailList());
        }
    }

    /**
     * Appends one response's orders to ordersList, which gathers all responses of a round, and
     * saves the whole list after each response. A null or empty list still saves and refreshes the
     * UI.
     */
    private void updateOrdersListView(List<OrderDetail> orderList) {
        ordersAdapter.clear();
        if (!ListUtil.isEmpty(orderList) && ordersList != null) ordersList.addAll(orderList);

        saveOrdersToDB(ordersList);
        // Tabs are rebuilt only once the last response of the round is in, except for unauthorized
        // orders, where they are rebuilt after every response.
        if (numRequestsExecuting == 0 || isUnAuthorizeOrder) {
            setTagMaps(ordersList);
            setOrderTagLayout();
        }
        updateMyTripUi();
    }


    /**
     * Refreshes the main list from ordersList. When the round is done and no orders exist, it
     * shows the warning text and hides the pager, tabs and progress bar instead. viewPager and
     * tabLayout are only set by initializePager.
     */
    public void updateMyTripUi() {
        TextView tvErrorWarning = mFragment.findViewById(R.id.tvErrorWarning);
        if (ListUtil.isEmpty(ordersList) && numRequestsExecuting == 0) {
            tvErrorWarning.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            mFragment.findViewById(R.id.pbLinearProgressBar).setVisibility(View.GONE);
            return;
        }

        // Sorting is skipped only when the app is both B2B and in the Indonesia flow.
        if (!AppTypeController.isB2BApp(activity) || !CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
            Collections.sort(ordersList, new OrdersSorter());
        }
        // Keeps the search base in step with the refreshed list.
        fmnResultList.clear();
        fmnResultList.addAll(ordersList);
        ordersAdapter.clear();
        ordersAdapter.addAll(ordersList);
        ordersAdapter.notifyDataSetChanged();
        // Only the last response of a round hides the progress bar and reports that trips are
        // updated.
        if (numRequestsExecuting == 0) {
            if (activity.findViewById(R.id.pbLinearProgressBar) != null)
                activity.findViewById(R.id.pbLinearProgressBar).setVisibility(View.GONE);
            UIUtilities.showSnackBar(activity, R.string.trips_updated);
        }

    }

    /**
     * Shows the reference-id search box in the B2B app and attaches the filter; setOrderTagLayout
     * calls this each time tabs are rebuilt.
     */
    public void setSearchView() {
        if (AppTypeController.isB2BApp(activity)) {
            EditText searchFMN = activity.findViewById(R.id.fmnSearch);
            searchFMN.setVisibility(View.VISIBLE);
            searchFMN.addTextChangedListener(filterFMNSearch);
        }
    }

    /**
     * Stores the list as JSON under "OrdersList", the key showOrders reads; unauthorized orders
     * are never stored.
     */
    public void saveOrdersToDB(List<OrderDetail> orderList) {
        if (!this.isUnAuthorizeOrder)
            KeyValueDatabase.saveValueFor(activity, "OrdersList", new Gson().toJson(orderList));
    }

    /**
     * Called once per parsed response. A response arriving while the counter still equals the
     * number of request types is the first of its round, so it clears ordersList before merging.
     * Example with two requests: the first response clears and leaves 1, the second leaves 0 and
     * triggers the final update. When the fragment is not visible the response is counted but its
     * orders are dropped.
     */
    @Override
    public void onEndParsingResponse(GetBookingsResponse response) {
        if (response == null) return;
        if (this.isUnAuthorizeOrder && AppTypeController.isCorpApp(activity.getApplicationContext())) {
            if (numRequestsExecuting == authorizeRetrieveType.length) ordersList.clear();
        } else if (numRequestsExecuting == orderRetrieveType.length) ordersList.clear();
        numRequestsExecuting--;
        if (ordersFragment.isVisible()) {
            doAction(response);
        }
    }

    /**
     * Sets the arrow icon on the chosen button and re-sorts only the adapter, not ordersList. For
     * departure, descending uses OrdersSorter and ascending OrderDepartureSorter(true); for booked
     * date the flag passed to OrderBookingDateSorter equals isDecending. With arrangeList, the
     * button's tag is set to the opposite direction, so the next click on the same button flips
     * it.
     */
    public void applySelectedSorting(int selectedSortId, boolean isDecending, boolean arrangeList) {
        rbBookDepartureSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rbBookedDateSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (selectedSortId == R.id.rbBookDepartureSort) {
            if (isDecending) {
                rbBookDepartureSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                this.sort(new OrdersSorter());
            } else {
                rbBookDepartureSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                this.sort(new OrderDepartureSorter(true));
            }
        } else if (selectedSortId == R.id.rbBookedDateSort) {
            if (isDecending) {
                rbBookedDateSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                this.sort(new OrderBookingDateSorter(true));
            } else {
                rbBookedDateSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                this.sort(new OrderBookingDateSorter(false));
            }
        }
        this.selectedSortId = selectedSortId;
        if (arrangeList) {
            mFragment.findViewById(selectedSortId).setTag(!isDecending);
        }
        ordersAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts the current adapter; any exception from the comparator or adapter is swallowed and
     * leaves the order as it was.
     */
    public void sort(Comparator<OrderDetail> comparator) {
        try {
            ordersAdapter.sort(comparator);
        } catch (Exception localException) {
            // ignored
        }

    }

    /**
     * Same as above but for a given adapter, so showTagOrders can sort a page's own adapter.
     */
    public void sort(Comparator<OrderDetail> comparator, ArrayAdapter ordersAdapter) {
        try {
            ordersAdapter.sort(comparator);
        } catch (Exception localException) {
            // ignored
        }

    }

    /**
     * Builds the three grouping maps in one pass over the orders and swaps them in at the end. An
     * order with a null status, booking date or product type is left out of that map only, so one
     * order can sit in up to three maps. The TreeMaps keep their keys sorted; month keys come from
     * DateUtil.getMonthAndYearFromDate.
     */
    private void setTagMaps(final List<OrderDetail> orders) {
        final Map<String, List<OrderDetail>> orderBookingDateMap = new TreeMap<>();
        final Map<String, List<OrderDetail>> orderProductTypeMap = new TreeMap<>();
        final Map<OrderStatus, List<OrderDetail>> orderStatusMap = new TreeMap<>();
        final List<OrderDetail> copyOfOrders = new ArrayList<>();
        copyOfOrders.addAll(orders);

        for (OrderDetail currentOrder : orders) {

            // set tags for every orderlist items depends on orderStatus
            final OrderStatus orderStatus = currentOrder.getStatus();
            if (orderStatus != null) {
                // Appends to an existing group or starts a new one-element list for a new key.
                if (orderStatusMap.containsKey(orderStatus)) {
                    orderStatusMap.get(orderStatus).add(currentOrder);
                } else {
                    List<OrderDetail> orderList = new ArrayList<>();
                    orderList.add(currentOrder);
                    orderStatusMap.put(orderStatus, orderList);
                }
            }

            // set tags for every orderlist items depends on bookingDate
            final Calendar bookingDate = currentOrder.getBookingDate();
            if (bookingDate != null) {
                final String monthYear = DateUtil.getMonthAndYearFromDate(bookingDate);
                if (orderBookingDateMap.containsKey(monthYear)) {
                    orderBookingDateMap.get(monthYear).add(currentOrder);
                } else {
                    List<OrderDetail> orderList = new ArrayList<>();
                    orderList.add(currentOrder);
                    orderBookingDateMap.put(monthYear, orderList);
                }
            }
            if (currentOrder.getProductType() != null) {
                // set tags for every orderlist items depends on productType
                final String productType = currentOrder.getProductType().toString();
                if (orderProductTypeMap.containsKey(productType)) {
                    orderProductTypeMap.get(productType).add(currentOrder);
                } else {
                    List<OrderDetail> orderList = new ArrayList<>();
                    orderList.add(currentOrder);
                    orderProductTypeMap.put(productType, orderList);
                }
            }
        }
        this.orderStatusTagMap = orderStatusMap;
        this.bookingMonthTagMap = orderBookingDateMap;
        this.productTypeTagMap = orderProductTypeMap;
    }

    /**
     * Rebuilds the tab lists in place, because OrdersPagerAdapter holds the same list objects and
     * notifyDataSetChanged picks up the change. An "All" tab with key "ALL" comes first when there
     * are orders, e.g. "All ( 5 ) " for five orders. The fragment's filter chooses the grouping,
     * and "Default" or any unknown filter groups by status. Tab order within each grouping comes
     * from the OrdersSorters helpers.
     */
    public void setOrderTagLayout() {
        tabTagList.clear();
        tabTitleList.clear();
        if (ordersList.size() > 0) {
            addTabTag("All", ordersList.size(), "ALL");
        }
        switch (ordersFragment.getFilterBy()) {
            case "Order Status":
                for (Map.Entry<OrderStatus, List<OrderDetail>> entry : OrdersSorters.sortByStatus(orderStatusTagMap).entrySet()) {
                    // Status tabs are titled with the trimmed ticketStatus of the status, and the
                    // OrderStatus itself is the tab key.
                    addTabTag(StringUtil.trim(entry.getKey().ticketStatus), entry.getValue().size(), entry.getKey());
                }
                break;
            case "Booking Month":
                for (Map.Entry<String, List<OrderDetail>> entry : OrdersSorters.sortByBookingMonth(bookingMonthTagMap).entrySet()) {
                    addTabTag(StringUtil.trim(entry.getKey()), entry.getValue().size(), entry.getKey());
                }
                break;
            case "Product Type":
                for (Map.Entry<String, List<OrderDetail>> entry : OrdersSorters.sortByValues(productTypeTagMap).entrySet()) {
                    addTabTag(StringUtil.trim(entry.getKey()), entry.getValue().size(), entry.getKey());
                }
                break;
            case "Default":
            default:
                for (Map.Entry<OrderStatus, List<OrderDetail>> entry : OrdersSorters.sortByStatus(orderStatusTagMap).entrySet()) {
                    addTabTag(StringUtil.trim(entry.getKey().ticketStatus), entry.getValue().size(), entry.getKey());
                }
                break;
        }
        ordersAdapter.clear();
        ordersAdapter.addAll(ordersList);
        ordersAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        setSearchView();
        // Waits for the next layout pass to move to the first tab and scroll the strip to the
        // start, then removes itself so later layouts leave the user's tab alone.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewPager.setCurrentItem(0, true);
                tabLayout.scrollTo(0, 0);
                tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Adds one tab at the same index in both lists; the title carries the order count in
     * parentheses.
     */
    private void addTabTag(String tabTag, int count, Object tabValue) {
        tabTitleList.add(tabTag + " ( " + count + " ) ");
        tabTagList.add(tabValue);
    }

    /**
     * Fills a page's adapter with the orders for its tab key. "ALL" gives every order; other keys
     * are looked up in the map for the current filter, with "Default" sharing the status map. A
     * key missing from that map leaves the page empty. tagValue must not be null.
     */
    public void showTagOrders(Object tagValue, ArrayAdapter<OrderDetail> adapter) {
        List<OrderDetail> finalOrderList = new ArrayList<>();
        if (tagValue.equals("ALL")) {
            finalOrderList.addAll(ordersList);
        } else
            switch (ordersFragment.getFilterBy()) {
                case "Order Status":
                case "Default":
                    if (orderStatusTagMap.containsKey(tagValue)) {
                        finalOrderList.addAll(orderStatusTagMap.get(tagValue));
                    }
                    break;
                case "Booking Month":
                    if (bookingMonthTagMap.containsKey(tagValue)) {
                        finalOrderList.addAll(bookingMonthTagMap.get(tagValue));
                    }
                    break;
                case "Product Type":
                    if (productTypeTagMap.containsKey(tagValue)) {
                        finalOrderList.addAll(productTypeTagMap.get(tagValue));
                    }
                    break;
            }
        adapter.clear();
        adapter.addAll(finalOrderList);
        // Uses the same B2B-plus-Indonesia exception to sorting as updateMyTripUi.
        if (!AppTypeController.isB2BApp(activity) || !CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
            sort(new OrdersSorter(), adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses the direction from the button's tag. A button other than the last one applied flips
     * its tag, so its first click sorts descending. Trace on booked date: tag false, new button,
     * so descending and the tag is set to false; the next click on it keeps false, so ascending,
     * and the tag becomes true.
     */
    View.OnClickListener selectedSorting = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean val;
            int id = v.getId();
            val = (boolean) mFragment.findViewById(id).getTag();
            if (id != selectedSortId) {
                val = !val;
            }
            applySelectedSorting(id, val, true);
        }
    };

    /**
     * Replaces each order's status with its authorization status parsed as an OrderStatus, passing
     * PAYMENTINPROGRESS as the fallback. Orders with a null or empty authorization status keep
     * their status. The response's objects are changed in place.
     */
    private void changeOrderStatusByAuthorizeStatus(List<OrderDetail> orders) {
        if (!ListUtil.isEmpty(orders)) {
            for (OrderDetail oderDetail : orders) {
                if (!StringUtil.isNullOrEmpty(oderDetail.getAuthorizationStatus())) {
                    oderDetail.setStatus(EnumFactory.getEnumParse(oderDetail.getAuthorizationStatus(), OrderStatus.class
                            , OrderStatus.PAYMENTINPROGRESS));
                }

            }
        }
    }

    /**
     * Filters the visible list by reference id, matched against fmnResultList.
     */
    private TextWatcher filterFMNSearch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            try {
                // Empty text restores the full base list; one or two characters leave the list as
                // it is.
                if (StringUtil.isNullOrEmpty(charSequence.toString())) {
                    ordersAdapter.clear();
                    ordersAdapter.addAll(fmnResultList);
                    ordersAdapter.notifyDataSetChanged();
                }
                // From three characters on, keeps orders whose reference id contains the text,
                // ignoring case. Example: "12" changes nothing, while "123" keeps only ids
                // containing "123". Any exception, such as from a null reference id, is swallowed.
                if (charSequence.length() >= 3) {
                    List<OrderDetail> matchingOrders = new ArrayList<>();
                    for (OrderDetail listDetails : fmnResultList) {
                        if (listDetails.getReferenceId().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            matchingOrders.add(listDetails);
                        }
                    }
                    ordersAdapter.clear();
                    ordersAdapter.addAll(matchingOrders);
                    sort(new OrdersSorter());
                    ordersAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // ignored
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Colors the status text: pending red, approved dark green, declined orange, all others black.
     * A null status makes the switch throw.
     */
    private void setStatusTextColor(TextView productBookingType, OrderStatus orderStatus) {
        switch (orderStatus) {
            case PENDING:
                productBookingType.setTextColor(activity.getResources().getColor(R.color.via_red));
                break;
            case APPROVED:
                productBookingType.setTextColor(activity.getResources().getColor(R.color.dark_green));
                break;
            case DECLINED:
                productBookingType.setTextColor(activity.getResources().getColor(R.color.orange));
                break;
            default:
                productBookingType.setTextColor(activity.getResources().getColor(R.color.black));
                break;
        }
    }

    public void initializePager() {
        // ArrayAdapter keeps the passed list as its backing store, so it is given a copy and
        // clear and addAll on ordersAdapter leave the search base fmnResultList intact.
        ordersAdapter = new OrderListAdapter(activity, R.layout.order_response_list_item, new ArrayList<>(fmnResultList));
        tabTagList = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        // Keeps up to two pages on each side of the current one alive, so their lists survive tab
        // switches.
        viewPager = mFragment.findViewById(R.id.viewpager);
        adapter = new OrdersPagerAdapter(this, tabTagList, tabTitleList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout = mFragment.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // On tab selection, finds the page whose tag equals the tab position and adopts its
        // ListView's adapter as ordersAdapter, copying its items into fmnResultList so search and
        // sorting act on that tab. If the page or list does not exist yet, the previous adapter
        // stays.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
                View view = viewPager.findViewWithTag(tab.getPosition());
                if (view == null) return;
                ListView listView = view.findViewById(list_view);
                if (listView == null) return;
                ordersAdapter = (ArrayAdapter<OrderDetail>) listView.getAdapter();
                fmnResultList.clear();
                for (int i = 0; i < ordersAdapter.getCount(); i++) {
                    fmnResultList.add(ordersAdapter.getItem(i));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Returns the field itself, which changes when a tab is selected.
     */
    public ArrayAdapter<OrderDetail> getOrdersAdapter() {
        return ordersAdapter;
    }

    /**
     * Returns the live list field that responses merge into, not a copy.
     */
    public List<OrderDetail> getOrdersList() {
        return ordersList;
    }
}
