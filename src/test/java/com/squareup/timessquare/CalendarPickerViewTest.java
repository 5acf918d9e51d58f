/*
 * Builds CalendarPickerView directly on the Robolectric application and checks what reaches its
 * ICalendarSendData callback. Each callback appends one line to calls, and the tests compare the
 * whole list. Month views come from the adapter, and cells inside them are found by their
 * yyyy-MM-dd tag. Both windows run from 10 June to 10 July 2030, and dates are built at 15:30
 * while day requires every reported time to be midnight.
 */
package com.squareup.timessquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The picker's rules: days outside [min, max) refused, a range never ends before its start, prices on the days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarPickerViewTest {

    /**
     * Filled by the three callback methods; JUnit makes a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final ICalendarSendData sendData = new ICalendarSendData() {
        public void setFromDate(long date, boolean complete) { calls.add("from " + day(date) + " " + complete); }
        public void setToDate(long date, boolean complete) { calls.add("to " + day(date) + " " + complete); }
        public void setIntentData(long date) { calls.add("pick " + day(date)); }
    };

    @Test
    public void rangeSelectionWithinTheWindow() {
        CalendarPickerView view = new CalendarPickerView(RuntimeEnvironment.getApplication(), null);
        // The price map gives one day, 2030-06-12, the price 4523; the second map is empty.
        view.init(sendData, date(2030, Calendar.JUNE, 10), date(2030, Calendar.JULY, 10),
                Collections.singletonMap("2030-06-12", "4523"), Collections.<String, String>emptyMap())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(Collections.<Date>emptyList());
        View june = view.getAdapter().getView(0, null, view);
        // Adapter position 0 is June and position 1 is July, counted from the window's first
        // month.
        View july = view.getAdapter().getView(1, null, view);

        assertEquals("4523", ((TextView) cell(june, "2030-06-12").findViewById(R.id.calendar_cell_price)).getText().toString());
        assertFalse(cell(june, "2030-06-09").performClick());
        // 9 June lies before the minimum and 10 July is the exclusive maximum, so performClick
        // returns false for both, meaning no click listener ran.
        assertFalse(cell(july, "2030-07-10").performClick());
        cell(june, "2030-06-14").performClick();
        cell(june, "2030-06-12").performClick();   // before the start: starts the range again
        cell(june, "2030-06-20").performClick();
        // Traced: 14 starts a range (from, incomplete); 12 comes before it and restarts the range
        // at 12; 20 ends it (to, complete).
        assertEquals("[from 14 false, from 12 false, to 20 true]", calls.toString());
    }

    @Test
    public void singleModeReportsThePickedDay() {
        CalendarPickerView view = new CalendarPickerView(RuntimeEnvironment.getApplication(), null);
        // No price maps here; selecting 11 June up front makes no callback, since the expected
        // list holds only the click.
        view.init(sendData, date(2030, Calendar.JUNE, 10), date(2030, Calendar.JULY, 10), null, null)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(date(2030, Calendar.JUNE, 11));
        cell(view.getAdapter().getView(0, null, view), "2030-06-30").performClick();
        assertEquals("[pick 30]", calls.toString());
    }

    /**
     * Walks a month view's weeks and then their days, returning the first cell whose tag equals
     * key and failing the test when none matches.
     */
    private static View cell(View month, String key) {
        ViewGroup weeks = (ViewGroup) month.findViewById(R.id.calendar_weeks);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                if (key.equals(week.getChildAt(d).getTag())) return week.getChildAt(d);
            }
        }
        throw new AssertionError("no cell " + key);
    }

    private static Date date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // A time of day other than midnight, so day can show that the view moved each reported
        // date to the start of its day.
        c.set(year, month, day, 15, 30, 0);
        return c.getTime();
    }

    private static int day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Every reported date must fall at midnight local time; the day of the month is then the
        // value compared in calls.
        assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
        return c.get(Calendar.DAY_OF_MONTH);
    }
}
