/*
 * Static helpers convert between epoch milliseconds, Date, Calendar and English text in fixed
 * patterns. They also compare dates by calendar day, work out passenger ages, and format durations
 * and relative times. Most parse and format helpers build a new SimpleDateFormat on each call and
 * catch any exception. The exception is reported through CommonUtil.logExceptionInGA, and the
 * helper returns "" or null instead of throwing. Day comparisons go through compareDate, which
 * reads only year, month and day-of-month. Calendars made here come from Calendar.getInstance, so
 * they carry the JVM default zone and locale.
 */
package com.pelvevan.uapi.v3.hotels.util;

import com.pelvevan.uapi.common.PaxType;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * Millisecond spans used by getTimeAgo and isDatesIntervalMoreThanGivenDays. DAY_MILLIS and
     * WEEK_MILLIS multiply a long, so WEEK_MILLIS is 7 * 86,400,000 = 604,800,000 with no int
     * overflow.
     */
    private final static long HOUR_MILLIS = (60 * 60 * 1000);
    private final static long DAY_MILLIS = (24 * HOUR_MILLIS);
    private final static long MINUTE_MILLIS = 60 * 1000;
    private final static long WEEK_MILLIS = (7 * DAY_MILLIS);

    /**
     * Indexed directly by Calendar.MONTH, which runs 0 for January to 11, so the order must stay
     * January first. getMonthString, getMonthFromDate, getMonthAndYearFromDate, getFlightDateForUI
     * and getHotelDateForUI read it this way.
     */
    public static String[] month = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 through Saturday
     * as 7, so the array must start with Sunday.
     */
    public static String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * Reduces both calendars to epoch millis, so the day comparison uses the default zone, not the
     * zone each Calendar carried.
     */
    public static boolean isFirstDateBeforeSecondDateExcludingTime(Calendar cal1, Calendar cal2, boolean strictlyBefore) {
        return isFirstDateBeforeSecondDateExcludingTime(cal1.getTimeInMillis(), cal2.getTimeInMillis(), strictlyBefore);
    }

    /**
     * Date overload of the same day comparison; both instants are read as local dates in the
     * default zone.
     */
    public static boolean isFirstDateBeforeSecondDateExcludingTime(Date cal1, Date cal2, boolean strictlyBefore) {
        return isFirstDateBeforeSecondDateExcludingTime(cal1.getTime(), cal2.getTime(), strictlyBefore);
    }

    /**
     * Compares calendar days only, through compareDate. With strictlyBefore true the test is strict;
     * with false a same-day pair also counts as "before", so callers that negate it accept only
     * later days.
     */
    public static boolean isFirstDateBeforeSecondDateExcludingTime(long cal1Millis, long cal2Millis, boolean strictlyBefore) {
        // Both instants are rebuilt as default-zone calendars, so compareDate reads their local
        // year, month and day. For example, 23:00 and 01:00 on the next local day count as
        // different days even though they are two hours apart.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(cal1Millis);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(cal2Millis);
        if (strictlyBefore) {
            return compareDate(calendar1, calendar2) < 0;
        }
        return compareDate(calendar1, calendar2) <= 0;
    }

    /**
     * Only year, 0-based month and day are set, so hour, minute, second and millisecond keep the
     * time of the call. Calendar is lenient by default, so an out-of-range day rolls forward;
     * month 1 with day 30 lands in March.
     */
    public static Calendar getCalendarForDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    /**
     * Zero-pads each field by hand to give a 24-hour HH:mm, so 7:05 pm becomes "19:05".
     */
    public static String formattedTimeString(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        int minute = calendar.get(Calendar.MINUTE);
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        return hourStr + ":" + minuteStr;
    }

    /**
     * Formats in the default zone as weekday abbreviation, month abbreviation, unpadded day and
     * four-digit year. getCalendarFromString and formatDate use the same pattern, so their text
     * round-trips.
     */
    public static String getDateStringFromTimeStamp(long timeSmap) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.ENGLISH);
            return simpleDateFormat.format(timeSmap);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * On any parse failure it logs and returns a Calendar for the current moment instead of null,
     * so a caller cannot tell bad text from "now". On success the time of day is midnight.
     */
    public static Calendar getCalendarFromString(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.ENGLISH);
            Date date1 = dateFormat.parse(date);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            return calendar1;
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
        }
        return Calendar.getInstance();
    }

    /**
     * Compares the whole-month count from getCalendarDiffInMonth against the third argument. For
     * example, a month diff of 2 with an argument of 2 returns true.
     */
    public static boolean isBeforeDate(Calendar calendar1, Calendar calendar2, int days) {
        return getCalendarDiffInMonth(calendar1, calendar2) >= days;
    }

    /**
     * Splits the gap in seconds into days, hours and minutes. Days are folded into the hour figure
     * through Constants.HOURS_IN_DAY, so the text never has a separate day part. For example, a
     * 7,500-second gap gives days 0, hour 2, minutes 5, producing "2h " then the padded minutes, "
     * " and "m". A null on either side returns "".
     */
    public static String getDurationString(Date startDate, Date endDate) {
        if (startDate != null && endDate != null) {
            long duration = (endDate.getTime() - startDate.getTime()) / 1000;
            long days = duration / (60 * 60 * 24);
            long hour = (duration % (60 * 60 * 24)) / (60 * 60);
            long minutes = ((duration % (60 * 60 * 24)) % (60 * 60)) / 60;
            long seconds = (duration % (60 * 60)) % 60;
            // Minutes below Constants.DOUBLE_DIGITS get a leading "0" so they line up.
            String minutesStr = minutes < Constants.DOUBLE_DIGITS ? "0" + minutes : "" + minutes;
            if (days > 0) {
                // The arithmetic runs left to right as long addition before the first string is
                // reached, so the result is the numeric total hours followed by the unit.
                return days * Constants.HOURS_IN_DAY + hour + StringConstant.HOUR + " " + minutesStr + " " + StringConstant.MINUTE;
            } else if (hour > 0) {
                return hour + StringConstant.HOUR + " " + minutesStr + " " + StringConstant.MINUTE;
            }
            return minutesStr + " " + StringConstant.MINUTE;
        }
        return "";
    }

    /**
     * Treats the argument as minutes: 125 gives hour 125 / 60 = 2 and minutes 125 % 60 = 5. Unlike
     * the Date overload, there is no space before the "m" suffix.
     */
    public static String getDurationString(int duration) {
        int hour = duration / 60;
        int minutes = duration % 60;
        String minutesStr = minutes < Constants.DOUBLE_DIGITS ? "0" + minutes : "" + minutes;
        if (hour > 0) {
            return hour + StringConstant.HOUR + " " + minutesStr + StringConstant.MINUTE;
        }
        return minutesStr + StringConstant.MINUTE;
    }

    /**
     * Long version of the minutes overload, with the same split and text.
     */
    public static String getDurationString(long duration) {
        long hour = duration / 60;
        long minutes = duration % 60;
        String minutesStr = minutes < Constants.DOUBLE_DIGITS ? "0" + minutes : "" + minutes;
        if (hour > 0) {
            return hour + StringConstant.HOUR + " " + minutesStr + StringConstant.MINUTE;
        }
        return minutesStr + StringConstant.MINUTE;
    }

    /**
     * Formats in yyyy-MM-dd in the default zone. getPaxDobFromString and getDateFromPaxDOB read
     * this form back.
     */
    public static String getPaxDOB(long timeInMills) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return simpleDateFormat.format(timeInMills);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * Parses yyyy-MM-dd leniently, so a month of 13 rolls into the next year. Any failure logs and
     * returns null, so callers must check the result.
     */
    public static Date getPaxDobFromString(String date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return simpleDateFormat.parse(date);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    /**
     * Future times and non-positive times return "". Otherwise the elapsed diff picks a band. 90
     * minutes falls between 60 minutes and 2 hours and gives "an hour ago". 50 hours gives 50 / 24
     * = "2 days ago". 10 days gives 10 / 7 = "1 week ago", and 20 days gives "2 weeks ago".
     */
    public static String getTimeAgo(long time, long now) {
        if (time > now || time <= 0) {
            return "";
        }

        final long diff = now - time;
        if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < 60 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 2 * HOUR_MILLIS) {
            return "an hour ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 7 * DAY_MILLIS) {
            return diff / DAY_MILLIS + " days ago";
        } else if (diff < 2 * WEEK_MILLIS) {
            return diff / WEEK_MILLIS + " week ago";
        } else if (diff < 31 * DAY_MILLIS) {
            return diff / WEEK_MILLIS + " weeks ago";
        } else if (diff < 60 * DAY_MILLIS) {
            return diff / (30 * DAY_MILLIS) + " month ago";
        } else if (diff < 365 * DAY_MILLIS) {
            return diff / (31 * DAY_MILLIS) + " months ago";
        } else {
            return "1 year ago";
        }
    }

    /**
     * With isSenior true, paxType is not consulted and the result is whether the age on fromCal is
     * at least 60. Otherwise it defers to the three-argument overload.
     */
    public static boolean isInBetweenDate(PaxType paxType, Calendar userCalendar, Calendar fromCal, boolean isSenior) {
        int userYear = userCalendar.get(Calendar.YEAR);
        int userDay = userCalendar.get(Calendar.DAY_OF_YEAR);

        int fromYear = fromCal.get(Calendar.YEAR);
        int fromDay = fromCal.get(Calendar.DAY_OF_YEAR);

        if (isSenior) {
            // Age is the year difference, less one when the birth day-of-year is later than
            // fromCal's day-of-year, meaning the birthday has not yet come that year.
            int age = (fromYear - userYear - (userDay > fromDay ? 1 : 0));
            return age >= 60;
        }
        return isInBetweenDate(paxType, userCalendar, fromCal);
    }


    /**
     * Computes age at fromCal the same way, then maps it to brackets: INFANT below 2, CHILD from 2
     * through 11, ADULT from 12. A PaxType constant not listed leaves the result false.
     */
    public static boolean isInBetweenDate(PaxType paxType, Calendar userCalendar, Calendar fromCal) {
        boolean isBetween = false;
        int userYear = userCalendar.get(Calendar.YEAR);
        int userDay = userCalendar.get(Calendar.DAY_OF_YEAR);

        int fromYear = fromCal.get(Calendar.YEAR);
        int fromDay = fromCal.get(Calendar.DAY_OF_YEAR);

        // For example, a birth day-of-year of 200 and a fromCal 12 years later on day 150 gives 12
        // - 1 = 11. That passes only the CHILD check.
        int age = (fromYear - userYear - (userDay > fromDay ? 1 : 0));
        switch (paxType) {
            case INFANT:
                isBetween = !(age >= 2);
                break;
            case CHILD:
                isBetween = !(age < 2 || age >= 12);
                break;
            case ADULT:
                isBetween = !(age < 12);
                break;
        }
        return isBetween;
    }

    /**
     * True only when cal1 falls on a later calendar day than cal2 by compareDate, ignoring time of
     * day. A null on either side returns false.
     */
    public static boolean isAfterDate(Calendar cal1, Calendar cal2, int days) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        return compareDate(cal1, cal2) > 0;
    }

    /**
     * Same yyyy-MM-dd text as getPaxDOB, in the default zone.
     */
    public static String getDateForViaApi(long timeInMills) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return simpleDateFormat.format(timeInMills);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * Formats to yyyy-MM-dd and parses back, which drops the time of day. The result is midnight,
     * in the default zone, of the same local date.
     */
    public static Date getDateForApi(long timeInMills) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String dateStr = simpleDateFormat.format(timeInMills);
            return simpleDateFormat.parse(dateStr);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }


    /**
     * Lenient dd/MM/yyyy parse, the form getDateFromDateTime writes. Any failure logs and returns
     * null.
     */
    public static Date getPassportExpiryDateFromString(String date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            return simpleDateFormat.parse(date);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    /**
     * An invalid pattern throws from the SimpleDateFormat constructor. It is caught like a parse
     * failure, so both return null.
     */
    public static Date getDateFromStringFormat(String date, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            return simpleDateFormat.parse(date);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    /**
     * Same parse as getDateFromStringFormat, wrapped into a default-zone Calendar through
     * getCalendarFromTimeInMills(Date). Null on any failure.
     */
    public static Calendar getCalendarFromStringFormat(String date, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            return getCalendarFromTimeInMills(simpleDateFormat.parse(date));
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    /**
     * An invalid pattern or any format error logs and returns "".
     */
    public static String getDateStringFromTimeStamp(long timeSmap, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            return simpleDateFormat.format(timeSmap);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * Uses the Calendar's instant only, so the output is in the default zone whatever zone the
     * Calendar had.
     */
    public static String getDateStringFromTimeStamp(Calendar calendar, String format) {
        return getDateStringFromTimeStamp(calendar.getTimeInMillis(), format);
    }

    /**
     * Reads text in the Date.toString layout and rewrites it as month, two-digit day, two spaces
     * and a 12-hour time with AM/PM. KK runs 0 to 11, so noon shows as "00:00 PM".
     */
    public static String getDateStringForPointSummary(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
            Date date1 = dateFormat.parse(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd  KK:mm a", Locale.ENGLISH);
            return simpleDateFormat.format(date1);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * Truncates todayDate to the fields the pattern keeps by formatting and parsing again; a
     * date-only pattern gives local midnight. A parse failure returns null without logging, unlike
     * most helpers here.
     */
    public static Date getDateOfFormat(Date todayDate, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        String todayString = simpleDateFormat.format(todayDate);

        Date date = null;
        try {
            date = simpleDateFormat.parse(todayString);
        } catch (ParseException e) {
            return null;
        }
        return date;
    }

    public static Date getDateFromMills(long milliSec) {
        Date date = new Date();
        date.setTime(milliSec);
        return date;
    }

    /**
     * Same output pattern as getDateStringForPointSummary, including the 0 to 11 hour. Errors
     * return "" without logging.
     */
    public static String getDateAndTimeFromMilli(long milliSeconds) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliSeconds);
            SimpleDateFormat format = new SimpleDateFormat("MMM dd  KK:mm a", Locale.ENGLISH);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same lenient yyyy-MM-dd parse as getPaxDobFromString, with null on failure.
     */
    public static Date getDateFromPaxDOB(String date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return simpleDateFormat.parse(date);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    /**
     * Writes dd/MM/yyyy in the default zone, the form getPassportExpiryDateFromString parses.
     */
    public static String getDateFromDateTime(long dateTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            return simpleDateFormat.format(dateTime);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * Expects a date, a "T", then a four-digit HHmm time with no colon. Every "T" is replaced by a
     * space to match "yyyy-MM-dd HHmm". DateFormat.parse stops once the pattern is satisfied, so
     * trailing characters such as seconds are ignored.
     */
    public static Date extractTimeFromTimeStamp(String time) {
        try {
            String startArrTimeStempStr = time.replace("T", " ");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HHmm", Locale.ENGLISH);
            return dateFormat.parse(startArrTimeStempStr);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    /**
     * A string that does not start with yyyy-MM-dd makes extractTimeFromViaApi return null.
     * date.getTime() then throws NullPointerException to the caller.
     */
    public static Calendar extractCalendarFromViaApi(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date = extractTimeFromViaApi(time);
        calendar.setTimeInMillis(date.getTime());
        return calendar;
    }

    /**
     * Any failure here, including a null Date from extractTimeFromTimeStamp, is swallowed. The
     * caller then gets a Calendar for the current moment.
     */
    public static Calendar extractCalendarFromViaApi(String time, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = extractTimeFromTimeStamp(time, format);
            calendar.setTimeInMillis(date.getTime());

        } catch (Exception e) {
        }
        return calendar;
    }

    /**
     * Negates a strict before-check, so the result is true when fromDate falls today or later by
     * local calendar day.
     */
    public static boolean isFlightSearchDateValid(Date fromDate) {
        Calendar calendar = Calendar.getInstance();
        return !isFirstDateBeforeSecondDateExcludingTime(fromDate.getTime(), calendar.getTimeInMillis(), true);
    }

    /**
     * hh gives a 12-hour clock from 01 to 12, and aa adds the AM/PM marker.
     */
    public static String returnTime(Calendar calendar) {
        DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH);
        return dateFormat.format(calendar.getTime());
    }

    public static String returnTime(long timeInMil) {
        DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH);
        Date convertedDate = new Date(timeInMil);
        return dateFormat.format(convertedDate);
    }

    /**
     * Only the leading yyyy-MM-dd is read, and any time text after it is ignored. The result is
     * local midnight, or null on failure.
     */
    public static Date extractTimeFromViaApi(String time) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return dateFormat.parse(time);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    public static Date extractTimeFromTimeStamp(String time, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            return dateFormat.parse(time);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return null;
        }
    }

    /**
     * Unlike the other helpers, the argument is in seconds and is multiplied by 1000.
     * DateFormat.getDateInstance uses the JVM default locale, so the text varies with it.
     */
    public static String getDateString(long timeStamp) {
        try {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
            Date date = new java.util.Date(timeStamp * 1000);
            return dateFormat.format(date);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Returns the full month name from the default locale's DateFormatSymbols for 0 to 11. Any
     * other number returns "wrong".
     */
    public static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    /**
     * Short English month name from the month array, independent of locale.
     */
    public static String getMonthString(Calendar cal) {
        int monthInt = cal.get(Calendar.MONTH);
        return month[monthInt];
    }

    public static String getDayString(Calendar cal) {
        int dayInt = cal.get(Calendar.DAY_OF_WEEK);
        return days[dayInt - 1];
    }

    public static String formatDateWithoutYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        return formatDateWithoutYear(calendar);
    }

    /**
     * Same layout as formatDate without the year, in English.
     */
    public static String formatDateWithoutYear(Calendar calendar) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d", Locale.ENGLISH);
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * Same pattern as getDateStringFromTimeStamp and getCalendarFromString, so formatted text
     * parses back to the same local day.
     */
    public static String formatDate(Calendar calendar) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.ENGLISH);
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
            return "";
        }
    }

    /**
     * Builds a default-zone Calendar from epoch millis and formats it through
     * formatDate(Calendar).
     */
    public static String formatDate(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return formatDate(calendar);
    }

    /**
     * 24-hour HH:mm:ss in the default zone.
     */
    public static String timeFromTimeStamp(Calendar calender) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        return simpleDateFormat.format(calender.getTime());
    }


    /**
     * Parses through extractTimeFromTimeStamp(String), so the input needs a date, a "T" and HHmm.
     * A failed parse leaves date null and date.getTime() throws NullPointerException.
     */
    public static Calendar getCalendarFromTimeWithTimeStamp(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        Date date = extractTimeFromTimeStamp(dateTime);
        long timeInMills = date.getTime();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getCalendarFromTimeInMills(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Date overload; a null date throws NullPointerException from date.getTime().
     */
    public static Calendar getCalendarFromTimeInMills(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        return calendar;
    }

    public static String getDayFromDate(Calendar calendar) {
        return days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static int getDayOfMonthFromDate(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getMonthFromDate(Calendar calendar) {
        return month[calendar.get(Calendar.MONTH)];
    }

    /**
     * English short month, a slash, then the four-digit year.
     */
    public static String getMonthAndYearFromDate(Calendar calendar) {
        return month[calendar.get(Calendar.MONTH)] + "/" + calendar.get(Calendar.YEAR);
    }

    /**
     * Orders two calendars by year, then month, then day-of-month, ignoring time of day. Each
     * field is read in that Calendar's own zone, so mixed-zone inputs compare their local dates.
     * Returns only -1, 0 or 1.
     */
    public static int compareDate(Calendar cal1, Calendar cal2) {

        if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) {
            return 1;
        } else if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR)) {
            return -1;
        } else if (cal1.get(Calendar.MONTH) > cal2.get(Calendar.MONTH)) {
            return 1;
        } else if (cal1.get(Calendar.MONTH) < cal2.get(Calendar.MONTH)) {
            return -1;
        } else if (cal1.get(Calendar.DAY_OF_MONTH) > cal2.get(Calendar.DAY_OF_MONTH)) {
            return 1;
        } else if (cal1.get(Calendar.DAY_OF_MONTH) < cal2.get(Calendar.DAY_OF_MONTH)) {
            return -1;
        }
        return 0;
    }

    /**
     * Counts months from cal1 to cal2, less one unless cal2's day-of-month is past cal1's. With
     * cal1 on the 10th of month 0 and cal2 in month 3 of the same year, the 15th gives 3 and the
     * 5th gives 3 - 0 - 1 = 2. Equal days also give 2.
     */
    public static int getCalendarDiffInMonth(Calendar cal1, Calendar cal2) {
        if (cal2.get(Calendar.DAY_OF_MONTH) > cal1.get(Calendar.DAY_OF_MONTH)) {
            return ((cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * 12) + cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH);
        }
        return ((cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * 12) + (cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH) - 1);
    }

    /**
     * Null or empty text, a bad pattern or a parse failure all return false. Otherwise the
     * non-strict check counts today as "before", so only a travel date strictly after today
     * returns true.
     */
    public static boolean isDateValidForDeepLink(String travelDateString, String format) {
        try {
            if (StringUtil.isNullOrEmpty(travelDateString)) {
                return false;
            }
            SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.ENGLISH);
            Date travelDate = dateFormatter.parse(travelDateString);
            Calendar calendar = Calendar.getInstance();
            return !isFirstDateBeforeSecondDateExcludingTime(travelDate.getTime(), calendar.getTimeInMillis(), false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Goes through extractCalendarFromViaApi, so text that does not begin yyyy-MM-dd throws
     * NullPointerException there. Output is the short month, unpadded day, a comma and the year.
     */
    public static String getFlightDateForUI(String dateString) {
        if (!StringUtil.isNullOrEmpty(dateString)) {
            Calendar calendar = DateUtil.extractCalendarFromViaApi(dateString);
            return DateUtil.month[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR);
        }
        return "";
    }

    /**
     * Builds the same text as the String overload from a Date read in the default zone.
     */
    public static String getFlightDateForUI(Date calTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calTime.getTime());
        return DateUtil.month[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR);
    }

    /**
     * Orders the parts day, short month, year, with spaces. Null gives "".
     */
    public static String getHotelDateForUI(Calendar calendar) {
        if (calendar != null)
            return calendar.get(Calendar.DAY_OF_MONTH) + " " + month[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR);
        return "";
    }

    /**
     * Compares full instants, not days. "Yesterday" is now minus one day at the current clock
     * time, so a time yesterday later than the present clock time is not past.
     */
    public static boolean isPastDate(Calendar calendar) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        return yesterday.after(calendar);
    }

    /**
     * Adds each date's default-zone offset so the gap is measured in local time. A daylight-saving
     * shift between the dates then does not lose a day, turning a real 23-hour span into 24.
     * TimeUnit.DAYS.convert truncates, so 47 local hours gives 1.
     */
    public static long getNumberOfDaysBetween(Date checkinDate, Date checkOutDate) {
        long diff = checkOutDate.getTime() - checkinDate.getTime()
                + TimeZone.getDefault().getOffset(checkOutDate.getTime()) - TimeZone.getDefault().getOffset(checkinDate.getTime());
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Any failure, including an invalid pattern, returns "" without logging.
     */
    public static String getDate(Calendar calendar, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes the absolute gap, so argument order does not matter, and compares it strictly against
     * whole days. A gap of exactly functionalDays days returns false. The product is long
     * arithmetic because DAY_MILLIS is long.
     */
    public static boolean isDatesIntervalMoreThanGivenDays(long dateMills1, long dateMills2, int functionalDays) {
        long difference = dateMills1 - dateMills2;
        if (difference < 0) {
            difference = difference * -1;
        }
        return difference > functionalDays * DAY_MILLIS;
    }
}
