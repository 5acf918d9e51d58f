/*
 * Supplies one page per tab title; each page is a new ListView bound to an empty OrderListAdapter.
 * FetchOrdersHandler.showTagOrders fills it for the tab tag at the same index. setPrimaryItem
 * records the adapter of the page in front, and filter and sort act only on that adapter. Sort
 * modes are the four int constants, which getSorter turns into comparators when a page is built.
 */
package app.zenvivel.activity.orderlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.via.library.R;

import com.pelvevan.uapi.order.OrderDetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class OrdersPagerAdapter extends PagerAdapter {
  static final int BOOKED_DATE = 3;
  static final int BOOKED_DATE_DECREASING = 4;
  static final int DEPARTURE_DATE = 1;
  static final int DEPARTURE_DATE_DECREASING = 2;

  private ArrayAdapter<OrderDetail> currAdapter;
  /**
   * Starts in the mode whose comparator is OrdersSorter, which orders by status rank before
   * departure time.
   */
  private int currSortMode = DEPARTURE_DATE_DECREASING;
  private FetchOrdersHandler ordersHandler;
  private List<Object> tabTagList;
  private List<String> tabTitleList;

  OrdersPagerAdapter(FetchOrdersHandler ordersHandler, List<Object> tabTagList,
      List<String> tabTitleList) {
    this.ordersHandler = ordersHandler;
    this.tabTagList = tabTagList;
    this.tabTitleList = tabTitleList;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int pos) {
    ListView listView = new ListView(ordersHandler.activity);
    ArrayAdapter<OrderDetail> adapter = new OrderListAdapter(ordersHandler.activity,
        R.layout.order_response_list_item, new ArrayList<OrderDetail>());
    // The comparator runs while the list is still empty, so this call by itself does not order
    // orders added later.
    adapter.sort(getSorter(currSortMode));
    listView.setAdapter(adapter);
    listView.setId(FetchOrdersHandler.list_view);
    // tabTagList is read at the same position as tabTitleList, so it needs at least getCount
    // entries.
    ordersHandler.showTagOrders(tabTagList.get(pos), adapter);
    listView.setOnItemClickListener(ordersHandler);
    listView.setTag(pos);
    container.addView(listView);
    return listView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object obj) {
    container.removeView((View) obj);
  }

  @Override
  public CharSequence getPageTitle(int pos) {
    return tabTitleList.get(pos);
  }

  @Override
  public int getCount() {
    return tabTitleList.size();
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int pos, @NonNull Object obj) {
    if (obj instanceof ListView) {
      ListView listView = (ListView) obj;
      if (listView.getAdapter() instanceof ArrayAdapter) {
        // Remembering the front page's adapter lets filter and sort reach the list the user sees.
        currAdapter = (ArrayAdapter<OrderDetail>) listView.getAdapter();
      }
    }
    super.setPrimaryItem(container, pos, obj);
  }

  public void filter(CharSequence text) {
    if (currAdapter != null) {
      // Filtering goes through the ArrayAdapter filter; before any page has become primary, the
      // call does nothing.
      currAdapter.getFilter().filter(text);
    }
  }

  /**
   * Stores the mode and redraws the front list; currAdapter must already have been set by
   * setPrimaryItem. The stored mode becomes a comparator only through getSorter when a page is
   * next instantiated.
   */
  public void sort(@SortMode int sortMode) {
    this.currSortMode = sortMode;
    currAdapter.notifyDataSetChanged();
  }

  private Comparator<OrderDetail> getSorter(@SortMode int sortMode) {
    // DEPARTURE_DATE_DECREASING and any unlisted value both give OrdersSorter; the other modes
    // pass true or false to a date sorter.
    switch (sortMode) {
      case DEPARTURE_DATE:
        return new OrderDepartureSorter(true);
      case BOOKED_DATE:
        return new OrderBookingDateSorter(true);
      case BOOKED_DATE_DECREASING:
        return new OrderBookingDateSorter(false);
      case DEPARTURE_DATE_DECREASING:
      default:
        return new OrdersSorter();
    }
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Reporting every page as changed makes notifyDataSetChanged on the pager destroy and recreate
    // all pages, which rebuilds them with the current sort mode.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
    return view == obj;
  }

  @IntDef({
      DEPARTURE_DATE, DEPARTURE_DATE_DECREASING, BOOKED_DATE, BOOKED_DATE_DECREASING
  })
  @Retention(RetentionPolicy.SOURCE)
  private @interface SortMode {

  }

  /**
   * Unlike sort, this only stores the mode and redraws nothing.
   */
  public void setCurrSortMode(int currSortMode) {
    this.currSortMode = currSortMode;
  }
}
