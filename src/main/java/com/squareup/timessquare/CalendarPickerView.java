/*
 * Draws each month of the window as a titled week grid and turns taps into selections. init resets
 * the state and fills months, and MonthAdapter draws one month per row, binding every in-month
 * cell with its price, colour and click listener. A tap runs onDayTapped, which resolves the key
 * through dayFor, checks isSelectable, updates rangeStart and rangeEnd in select, reports through
 * sendData and redraws. Before init, minCal is null, so no day is selectable and sendData is never
 * called. dateCalMap is static and shared by every instance.
 */
package com.squareup.timessquare;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scrolling list of months between a min date (first selectable day) and a max date (first day
 * past the window). Each day shows its price from the price map and is marked when it is in the
 * holidays map; both maps are keyed by "yyyy-MM-dd". Taps go back through ICalendarSendData:
 * SINGLE mode reports the tapped day with setIntentData, RANGE mode reports the range start with
 * setFromDate and the range end (never before the start) with setToDate. Days outside the window
 * can't be picked.
 */
public class CalendarPickerView extends ListView {

  public enum SelectionMode {
    SINGLE, RANGE
  }

  /**
   * Day key ("yyyy-MM-dd") to the start of that day, filled as months are built and read when a
   * day is tapped. The picker screen replaces it with an empty map each time it is created.
   */
  public static Map<String, Calendar> dateCalMap = new HashMap<>();

  private static final String HOLIDAY_PRODUCT = "Holiday";

  /**
   * Day keys and the Calendars from dayStart both use the default time zone, so a cell's key and
   * its map entries name the same local day.
   */
  private final SimpleDateFormat keyFormat = new SimpleDateFormat("yyyy-MM-dd");
  private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy");
  private final SimpleDateFormat shareDayFormat = new SimpleDateFormat("dd MMM");
  /**
   * Holds the first day of each month shown, one per list row, at midnight since each is cloned
   * from minCal.
   */
  private final List<Calendar> months = new ArrayList<>();
  private final MonthAdapter adapter = new MonthAdapter();

  private ICalendarSendData sendData;
  /**
   * Both are at midnight, and maxCal is exclusive: a maxDate of 10 March 15:00 gives maxCal 10
   * March 00:00, so 9 March is the last selectable day.
   */
  private Calendar minCal, maxCal;
  private Map<String, String> priceMap = Collections.emptyMap();
  private Map<String, String> holidaysMap = Collections.emptyMap();
  private SelectionMode selectionMode = SelectionMode.SINGLE;
  /**
   * In SINGLE mode rangeStart holds the picked day and rangeEnd stays null; in RANGE mode rangeEnd
   * is set only once a second day, not earlier than the start, is picked.
   */
  private Calendar rangeStart, rangeEnd;
  private boolean shareEnabled;
  private String shareSource, shareDestination;
  private String productTag;

  /**
   * The adapter is attached once here; the list stays empty until init fills months.
   */
  public CalendarPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setDivider(null);
    setAdapter(adapter);
  }

  /**
   * Shows the months from minDate to maxDate with no selection, in SINGLE mode. Calling it again
   * rebuilds the calendar with the new window and maps.
   */
  public FluentInitializer init(ICalendarSendData sendData, Date minDate, Date maxDate,
                                Map<String, String> priceMap, Map<String, String> holidaysMap) {
    this.sendData = sendData;
    // Null maps become empty ones, so the lookups in bindCell and shareMonth need no null checks.
    this.priceMap = priceMap == null ? Collections.<String, String>emptyMap() : priceMap;
    this.holidaysMap = holidaysMap == null ? Collections.<String, String>emptyMap() : holidaysMap;
    // Truncating to midnight lets the later comparisons and sameDay work on exact millis.
    minCal = dayStart(minDate.getTime());
    maxCal = dayStart(maxDate.getTime());
    selectionMode = SelectionMode.SINGLE;
    rangeStart = null;
    rangeEnd = null;
    months.clear();
    // Example: minDate 20 Jan and maxDate 1 Apr give rows for 1 Jan, 1 Feb and 1 Mar; 1 Apr is not
    // before maxCal, so the loop stops. With maxDate 2 Apr, April is added too, with only its 1st
    // selectable.
    Calendar month = (Calendar) minCal.clone();
    month.set(Calendar.DAY_OF_MONTH, 1);
    while (month.before(maxCal)) {
      months.add((Calendar) month.clone());
      month.add(Calendar.MONTH, 1);
    }
    adapter.notifyDataSetChanged();
    // The returned initializer works on this view's fields, so its calls change this picker's mode
    // and selection.
    return new FluentInitializer();
  }

  /** With shareEnabled each month offers to share its fares for the route source to destination. */
  public void setShareData(boolean shareEnabled, String source, String destination) {
    this.shareEnabled = shareEnabled;
    this.shareSource = source;
    this.shareDestination = destination;
    adapter.notifyDataSetChanged();
  }

  /**
   * "Holiday": only days with a package price are offered, days without one are dimmed (still
   * tappable, so the screen can say the package isn't available that day).
   */
  public void setProductTag(String productTag) {
    this.productTag = productTag;
    adapter.notifyDataSetChanged();
  }

  public class FluentInitializer {

    public FluentInitializer inMode(SelectionMode mode) {
      // Clears any selection, so it must be called before withSelectedDates or the preselection is
      // lost.
      selectionMode = mode;
      rangeStart = null;
      rangeEnd = null;
      adapter.notifyDataSetChanged();
      return this;
    }

    public FluentInitializer withSelectedDate(Date date) {
      return withSelectedDates(Collections.singletonList(date));
    }

    /** Preselects without reporting; a day outside the window is left out. */
    public FluentInitializer withSelectedDates(Collection<Date> dates) {
      // Dates go through select in order. In RANGE mode, [5 Mar, 8 Mar] gives a 5 to 8 range,
      // while [8 Mar, 5 Mar] leaves only 5 Mar as a new start. Null entries are skipped.
      for (Date date : dates) {
        if (date == null) {
          continue;
        }
        Calendar day = dayStart(date.getTime());
        if (isSelectable(day)) {
          select(day, false);
        }
      }
      adapter.notifyDataSetChanged();
      // Scrolls the list to the month holding the first selected day.
      if (rangeStart != null) {
        setSelection(monthIndex(rangeStart));
      }
      return this;
    }
  }

  private boolean isSelectable(Calendar day) {
    // The lower bound is inclusive and the upper exclusive; minCal is null until init, which makes
    // every day unselectable.
    return minCal != null && !day.before(minCal) && day.before(maxCal);
  }

  /** RANGE: a day before the start, or any day once the range is complete, starts a new range. */
  private void select(Calendar day, boolean report) {
    if (selectionMode == SelectionMode.SINGLE) {
      // The single pick is kept in rangeStart, so bindCell marks it like a range end.
      rangeStart = day;
      rangeEnd = null;
      if (report) {
        sendData.setIntentData(day.getTimeInMillis());
      }
    } else if (rangeStart == null || rangeEnd != null || day.before(rangeStart)) {
      rangeStart = day;
      rangeEnd = null;
      if (report) {
        sendData.setFromDate(day.getTimeInMillis(), false);
      }
    } else {
      rangeEnd = day;
      if (report) {
        sendData.setToDate(day.getTimeInMillis(), true);
      }
    }
  }

  private void onDayTapped(String key) {
    // A key that does not parse, or a day outside the window, is ignored, so select only ever sees
    // selectable days.
    Calendar day = dayFor(key);
    if (day == null || !isSelectable(day)) {
      return;
    }
    select(day, true);
    adapter.notifyDataSetChanged();
  }

  private Calendar dayFor(String key) {
    // A key missing from the map, as after the picker screen empties it, is parsed and cached; an
    // unparseable one yields null. The cached Calendar is cloned on return, so a selection stored
    // in rangeStart never shares an object with the map entry.
    Calendar day = dateCalMap.get(key);
    if (day == null) {
      try {
        day = dayStart(keyFormat.parse(key).getTime());
      } catch (ParseException e) {
        return null;
      }
      dateCalMap.put(key, day);
    }
    return (Calendar) day.clone();
  }

  private int monthIndex(Calendar day) {
    // A linear scan on year and month. For any selectable day the month is in the list, since its
    // first day is before maxCal; 0 is returned otherwise.
    for (int i = 0; i < months.size(); i++) {
      Calendar month = months.get(i);
      if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR)
          && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
        return i;
      }
    }
    return 0;
  }

  private static boolean sameDay(Calendar day, Calendar other) {
    // The exact millis comparison works only because both sides come from dayStart; a null other,
    // such as an unset rangeEnd, never matches.
    return other != null && day.getTimeInMillis() == other.getTimeInMillis();
  }

  private static Calendar dayStart(long millis) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(millis);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c;
  }

  private void shareMonth(Calendar month) {
    // The view's context may be a wrapper, so the chain is walked down to the Activity; when none
    // is found, nothing is shared.
    Context context = getContext();
    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    if (!(context instanceof Activity)) {
      return;
    }
    // Only selectable days with a price are listed, one line each, as "05 Mar: " followed by the
    // price text. With no such day, the message is just the subject and a newline.
    StringBuilder fares = new StringBuilder();
    Calendar day = (Calendar) month.clone();
    while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
      String price = priceMap.get(keyFormat.format(day.getTime()));
      if (isSelectable(day) && !Util.isNullOrEmpty(price)) {
        fares.append(shareDayFormat.format(day.getTime())).append(": ").append(price).append('\n');
      }
      day.add(Calendar.DAY_OF_MONTH, 1);
    }
    String subject = context.getString(R.string.calendar_month_share_subject, shareSource, shareDestination);
    String heading = context.getString(R.string.calendar_month_share_heading,
        monthFormat.format(month.getTime()), shareSource, shareDestination);
    Util.showShareDialog((Activity) context, subject + "\n" + fares, subject, heading, null);
  }

  /**
   * Gives one row per month. getView reuses only the outer month view and rebuilds its header and
   * weeks on every call.
   */
  private class MonthAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return months.size();
    }

    @Override
    public Object getItem(int position) {
      return months.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      View monthView = convertView != null ? convertView
          : inflater.inflate(R.layout.calendar_month_view, parent, false);
      final Calendar month = months.get(position);
      ((TextView) monthView.findViewById(R.id.calendar_month_title)).setText(monthFormat.format(month.getTime()));

      View share = monthView.findViewById(R.id.calendar_month_share);
      share.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
      // The listener is set again on every bind, so a recycled row shares the month now at its
      // position.
      share.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          shareMonth(month);
        }
      });

      int firstDayOfWeek = month.getFirstDayOfWeek();
      // getShortWeekdays is indexed by the Calendar day constants 1 to 7. Example with Monday (2)
      // as first day: i = 0 gives index 2, Monday, and i = 6 gives 7 % 7 + 1 = 1, Sunday.
      String[] weekdays = new DateFormatSymbols().getShortWeekdays();
      LinearLayout header = (LinearLayout) monthView.findViewById(R.id.calendar_week_header);
      header.removeAllViews();
      for (int i = 0; i < 7; i++) {
        TextView weekday = new TextView(getContext());
        weekday.setGravity(Gravity.CENTER);
        weekday.setText(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]);
        header.addView(weekday, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      }

      LinearLayout weeks = (LinearLayout) monthView.findViewById(R.id.calendar_weeks);
      weeks.removeAllViews();
      Calendar day = (Calendar) month.clone();
      // Backs up to the first day of the week holding the 1st. Example: the 1st falls on a
      // Wednesday (4) and weeks start on Monday (2), so (4 - 2 + 7) % 7 = 2 days back.
      day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
      // Whole weeks are added until one ends outside the month, giving four to six rows; cells of
      // neighbouring months are bound hidden.
      do {
        LinearLayout week = new LinearLayout(getContext());
        week.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 7; i++) {
          View cell = inflater.inflate(R.layout.calendar_cell_view, week, false);
          bindCell(cell, day, day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
          week.addView(cell);
          day.add(Calendar.DAY_OF_MONTH, 1);
        }
        weeks.addView(week);
      } while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
      return monthView;
    }

    private void bindCell(View cell, Calendar day, boolean inMonth) {
      // Each cell is freshly inflated, so returning early leaves no old listener or colour behind;
      // an invisible cell still keeps its place in the row.
      if (!inMonth) {
        cell.setVisibility(View.INVISIBLE);
        return;
      }
      final String key = keyFormat.format(day.getTime());
      // Seeds the cache that dayFor reads on a tap; an existing entry is left as it is.
      if (!dateCalMap.containsKey(key)) {
        dateCalMap.put(key, (Calendar) day.clone());
      }
      cell.setTag(key);
      TextView dayText = (TextView) cell.findViewById(R.id.calendar_cell_day);
      TextView priceText = (TextView) cell.findViewById(R.id.calendar_cell_price);
      dayText.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
      String price = priceMap.get(key);
      priceText.setText(Util.isNullOrEmpty(price) ? "" : price);

      boolean selectable = isSelectable(day);
      boolean isEnd = sameDay(day, rangeStart) || sameDay(day, rangeEnd);
      boolean inRange = rangeStart != null && rangeEnd != null && day.after(rangeStart) && day.before(rangeEnd);
      // Colour priority runs: outside the window, then a selected end, then a holiday, else the
      // normal colour.
      int textColor = R.color.calendar_cell_text;
      if (!selectable) {
        textColor = R.color.calendar_cell_disabled;
      } else if (isEnd) {
        textColor = R.color.calendar_cell_selected_text;
      } else if (holidaysMap.containsKey(key)) {
        textColor = R.color.calendar_cell_holiday;
      }
      dayText.setTextColor(getResources().getColor(textColor));
      // An end wins over in-range, and inRange excludes both ends.
      if (isEnd) {
        cell.setBackgroundResource(R.color.calendar_cell_selected);
      } else if (inRange) {
        cell.setBackgroundResource(R.color.calendar_cell_range);
      } else {
        cell.setBackgroundResource(0);
      }
      cell.setSelected(isEnd);
      // Dims only selectable days with no price, and only for the "Holiday" tag; days outside the
      // window keep full alpha and show the disabled colour instead.
      cell.setAlpha(selectable && HOLIDAY_PRODUCT.equals(productTag) && Util.isNullOrEmpty(price) ? 0.5f : 1f);
      cell.setEnabled(selectable);
      cell.setVisibility(View.VISIBLE);
      // Outside the window a cell has no listener and is not clickable, so taps there never reach
      // onDayTapped.
      cell.setOnClickListener(selectable ? new OnClickListener() {
        @Override
        public void onClick(View v) {
          onDayTapped(key);
        }
      } : null);
      cell.setClickable(selectable);
    }
  }
}
