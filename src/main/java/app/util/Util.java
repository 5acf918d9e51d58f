/*
 * Formats prices with per-country currency prefixes and formats dates. It also validates user
 * input and wraps Gson parsing. Every method is static and stateless. Each call builds its own
 * NumberFormat or SimpleDateFormat, so no formatter is shared between threads. Price methods
 * choose a branch by comparing an int against the Constants country bits; only the CurrencyObject
 * overloads divide the amount by an exchange rate. The parse helpers return null, and the getJSON
 * helpers return "", instead of throwing when Gson fails.
 */
package app.util;

import app.common.CurrencyObject;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.common.EndPointDesc;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.helper.gson.GsonWrapper;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A class for various utilities.
 *
 */
public class Util {

    /**
     * Removes four literal spellings of a line-break tag. The match is case-sensitive, so "<BR>"
     * is left in place, and a null input is returned unchanged.
     */
    public static String stripHtml(String s)
    {
        if (s == null)
            return s;

        return s.replaceAll("<br>", "").replaceAll("<br />", "").replaceAll("</br>", "").replaceAll("</ br>", "");
    }
    /**
     * replaceChar is the replacement string of replaceAll, so a "$" or backslash inside it is read
     * as a group reference or escape, not as plain text.
     */
    public static String stripHtml(String s, String replaceChar)
    {
        if(s == null)
            return s;

        return s.replaceAll("<br>", replaceChar).replaceAll("<br />", replaceChar).replaceAll("</br>",replaceChar).replaceAll("</ br>",replaceChar);

    }

    /**
     * Uses fixed '.' and ',' symbols, so the output does not depend on the default locale. The
     * ".00" part always prints two decimals, while "#" makes the integer part optional. For
     * example, 1234.5 gives "1,234.50" and 0.5 gives ".50".
     */
    public static DecimalFormat getDecimalFormatter()
    {
        DecimalFormatSymbols rs = new DecimalFormatSymbols();
        rs.setDecimalSeparator('.');
        rs.setGroupingSeparator(',');
        return new DecimalFormat("#,###.00", rs);
    }

    /**
     * Uses no fraction digits and the default locale's symbols, with DecimalFormat's default
     * half-even rounding. In a locale that uses ',' for grouping, 1234567.5 rounds to the even
     * neighbour and gives "1,234,568".
     */
    public static DecimalFormat getIndonesiaFormatter() {
        return new DecimalFormat("##,###,###,###");
    }

    /**
     * The id is just a prefix plus the current millisecond, so two calls within the same
     * millisecond return the same string. getBookingId uses the same "RID" prefix.
     */
    public static String getRequestId()
    {
        return "RID"+System.currentTimeMillis();
    }
    public static String getBookingId()
    {
        return "RID"+System.currentTimeMillis();
    }
    public static String getMachineId()
    {
        return "MID"+System.currentTimeMillis();
    }

    /**
     * formats the fare to 2 decimal places
     */
    public static String formatColorPrice(String in, CurrencyObject currencyObj, boolean appendCurrencyCode, int requiredCurrencyType) {
        // With appendCurrencyCode set, the work goes to the three-argument formatPrice; otherwise
        // the red-symbol formatting below is used.
        if (appendCurrencyCode) {
            return formatPrice(in, currencyObj, requiredCurrencyType);
        } else {
            NumberFormat formatter = NumberFormat.getInstance();
            // Each country-bit branch returns the amount as given, not converted, behind a fixed
            // prefix. Only the final branches below use currencyObj.
            if (requiredCurrencyType == Constants.SINGAPORE_COUNTRY_BIT) {
                formatter.setMaximumFractionDigits(2);
                return "S$" + formatter.format(Double.parseDouble(in));
            } else if (requiredCurrencyType == Constants.INDONESIA_COUNTRY_BIT) {
                return "Rp" + Util.getIndonesiaFormatter().format(Double.parseDouble(in));
            } else if (requiredCurrencyType == Constants.UAE_COUNTRY_BIT) {
                formatter.setMaximumFractionDigits(2);
                return "\u062F.\u0625" + formatter.format(Double.parseDouble(in));
            } else if (requiredCurrencyType == Constants.THAILAND_COUNTRY_BIT) {
                formatter.setMaximumFractionDigits(2);
                return "\u0E3F" + formatter.format(Double.parseDouble(in));
            } else if (requiredCurrencyType == Constants.PHILIPPINES_COUNTRY_BIT) {
                formatter.setMaximumFractionDigits(2);
                return "\u20B1" + formatter.format(Double.parseDouble(in));
            } else if (requiredCurrencyType == Constants.OMAN_COUNTRY_BIT) {
                formatter.setMaximumFractionDigits(2);
                return "\uFDFC" + formatter.format(Double.parseDouble(in));

            } else if (Double.parseDouble(currencyObj.getExchangeRate()) == 1) {
                // A rate of exactly 1 shows whole numbers, and any other rate shows exactly two
                // decimals. For example, "1234.5" at rate 1 rounds half-even to "1,234" in a
                // ','-grouping locale.
                formatter.setMaximumFractionDigits(0);
                formatter.setMinimumFractionDigits(0);
            } else {
                formatter.setMaximumFractionDigits(2);
                formatter.setMinimumFractionDigits(2);
            }
            try {
                double value = 0;
                // Converts by dividing by the rate. For example, "150" at rate "75" gives 2.0,
                // shown as "2.00" after the red-wrapped symbol.
                value = (Double.parseDouble(in) / Double.parseDouble(currencyObj.getExchangeRate()));
                return "<font color='red'>" + currencyObj.getCurrencySymbol() + "</font>" + formatter.format(value);
            } catch (Exception e) {
                // Reached when the amount is not numeric. It returns the plain symbol, a space and
                // zero, without the font tag.
                return currencyObj.getCurrencySymbol() + " " + formatter.format(0.0);
            }
        }
    }

    /**
     * formats the fare without decimal places
     */
    public static String formatColorPrice(String in, boolean appendCurrencyCode) {
        if (appendCurrencyCode) {
            return formatPrice(in, 0);
        } else {
            NumberFormat formatter = NumberFormat.getInstance();
            formatter.setMaximumFractionDigits(0);
            // Always uses the rupee sign in red with no decimals, whatever the country. Only the
            // appendCurrencyCode path looks at a country bit (it passes 0).
            return "<font color='red'>\u20B9</font>" + formatter.format(Double.parseDouble(in));
        }
    }

    public static String formatPrice(String in, int currencyValue) {
        // A null or empty amount gives "", but a non-numeric one still throws
        // NumberFormatException from parseDouble.
        if (StringUtil.isNullOrEmpty(in)) {
            return "";
        }
        NumberFormat formatter = NumberFormat.getInstance();
        if (currencyValue == Constants.SINGAPORE_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "S$" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.INDONESIA_COUNTRY_BIT) {
            return "Rp" + Util.getIndonesiaFormatter().format(Double.parseDouble(in));
        } else if (currencyValue == Constants.UAE_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u062F.\u0625" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.THAILAND_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u0E3F" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.PHILIPPINES_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u20B1" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.OMAN_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\uFDFC" + formatter.format(Double.parseDouble(in));
        } else {
            // Any value that matches no listed bit, India's included, falls through to the rupee
            // sign.
            formatter.setMaximumFractionDigits(2);
            // Only the maximum is set, so trailing zeros are dropped. For example, "1234.5" gives
            // "1,234.5", not "1,234.50".
            return "\u20B9" + formatter.format(Double.parseDouble(in));
        }
    }

    /**
     * Same branches as the String overload, but it takes a double, so there is no empty check.
     */
    public static String formatPrice(double in, int currencyValue) {
        NumberFormat formatter = NumberFormat.getInstance();
        if (currencyValue == Constants.SINGAPORE_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "S$" + formatter.format(in);
        } else if (currencyValue == Constants.INDONESIA_COUNTRY_BIT) {
            return "Rp" + Util.getIndonesiaFormatter().format(in);
        } else if (currencyValue == Constants.UAE_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u062F.\u0625" + formatter.format(in);
        } else if (currencyValue == Constants.THAILAND_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u0E3F" +
                    formatter.format(in);
        } else if (currencyValue == Constants.PHILIPPINES_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u20B1" + formatter.format(in);
        } else if (currencyValue == Constants.OMAN_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\uFDFC" + formatter.format(in);
        } else {
            formatter.setMaximumFractionDigits(2);
            return "\u20B9" + formatter.format(in);
        }
    }

    /**
     * The country bits return the unconverted amount and ignore currencyObj. The India bit returns
     * here only when currencyObj is null; in every other case the code below needs a non-null
     * currencyObj.
     */
    public static String formatPrice(String in, CurrencyObject currencyObj, int requiredCurrencyType) {
        NumberFormat formatter = NumberFormat.getInstance();
        if (requiredCurrencyType == Constants.SINGAPORE_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "S$" + formatter.format(Double.parseDouble(in));
        } else if (requiredCurrencyType == Constants.INDONESIA_COUNTRY_BIT) {
            return "Rp" + Util.getIndonesiaFormatter().format(Double.parseDouble(in));
        } else if (requiredCurrencyType == Constants.UAE_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u062F.\u0625" + formatter.format(Double.parseDouble(in));
        } else if (requiredCurrencyType == Constants.THAILAND_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u0E3F" + formatter.format(Double.parseDouble(in));
        } else if (requiredCurrencyType == Constants.PHILIPPINES_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
            return "\u20B1" + formatter.format(Double.parseDouble(in));
        } else if (requiredCurrencyType == Constants.OMAN_COUNTRY_BIT) {
           formatter.setMaximumFractionDigits(2);
			return "\uFDFC" + formatter.format(Double.parseDouble(in));
        } else if ((requiredCurrencyType == Constants.INDIA_COUNTRY_BIT) && currencyObj == null) {
            formatter.setMaximumFractionDigits(2);
            return "\u20B9" + formatter.format(Double.parseDouble(in));
        }
        // Whatever the parsed rate is, both branches leave the formatter at exactly two decimals.
        if(CommonUtil.parseDouble(currencyObj.getExchangeRate(),1.0)==1.0)
        {
            formatter.setMaximumFractionDigits(2);
            formatter.setMinimumFractionDigits(2);
        }
        else {
            formatter.setMaximumFractionDigits(2);
            formatter.setMinimumFractionDigits(2);

        }
        try {
            double value = 0;
            // For example, "7500" at rate "75" gives the currency symbol, a space and "100.00".
            value = (Double.parseDouble(in) / Double.parseDouble(currencyObj.getExchangeRate()));
            return currencyObj.getCurrencySymbol() + " " + formatter.format(value);
        } catch (Exception e) {
            // Covers a non-numeric amount or rate. It still prints the currency symbol followed by
            // zero.
            return currencyObj.getCurrencySymbol() + " " + formatter.format(0.0);
        }
    }

    /**
     * Formats the amount without a currency symbol; the decimal part is kept
     * only for the currencies that show it
     */
    public static String formatPriceDecimal(String in, int currencyValue) {
        // No currency prefix is added. The country decides only the decimal places, and unlisted
        // bits drop the fraction entirely.
        if (StringUtil.isNullOrEmpty(in)) {
            return "";
        }
        NumberFormat formatter = NumberFormat.getInstance();
        if (currencyValue == Constants.INDIA_COUNTRY_BIT || currencyValue == Constants.SINGAPORE_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
        } else if (currencyValue == Constants.INDONESIA_COUNTRY_BIT) {
            // Indonesia uses its own whole-number formatter.
            return Util.getIndonesiaFormatter().format(Double.parseDouble(in));
        } else if (currencyValue == Constants.UAE_COUNTRY_BIT || currencyValue == Constants.THAILAND_COUNTRY_BIT || currencyValue == Constants.PHILIPPINES_COUNTRY_BIT
                || currencyValue == Constants.OMAN_COUNTRY_BIT) {
            formatter.setMaximumFractionDigits(2);
        } else {
            formatter.setMaximumFractionDigits(0);
        }
        return formatter.format(Double.parseDouble(in));
    }

    /**
     * Remove the decimal part before displaying the amount
     */
    public static String formatPriceInDecimal(String in, int currencyValue) {
        if (StringUtil.isNullOrEmpty(in)) {
            return "";
        }

        NumberFormat formatter = NumberFormat.getInstance();
        // The fraction is cut for every branch by rounding half-even. For example, "999.5" becomes
        // "1,000", because 1000 is the even neighbour.
        formatter.setMaximumFractionDigits(0);

        if (currencyValue == Constants.SINGAPORE_COUNTRY_BIT) {
            return "S$" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.INDONESIA_COUNTRY_BIT) {
            return "Rp" + Util.getIndonesiaFormatter().format(Double.parseDouble(in));
        } else if (currencyValue == Constants.UAE_COUNTRY_BIT) {
            return "\u062F.\u0625" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.THAILAND_COUNTRY_BIT) {
            return "\u0E3F" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.PHILIPPINES_COUNTRY_BIT) {
            return "\u20B1" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.INDIA_COUNTRY_BIT) {
            return "\u20B9" + formatter.format(Double.parseDouble(in));
        } else if (currencyValue == Constants.OMAN_COUNTRY_BIT) {
            return "\uFDFC" + formatter.format(Double.parseDouble(in));
        }
        // An unlisted country bit gives the rounded number with no prefix.
        return formatter.format(Double.parseDouble(in));
    }

    /**
     * @param amount - double value to be converted as string
     */
    public static String formatPrice(double amount, CurrencyObject currencyObj, int requiredCurrencyType) {
        // The string concatenation yields Double.toString, for example "1.0E7" for ten million.
        // Double.parseDouble reads that form back correctly.
        return formatPrice(amount + "", currencyObj, requiredCurrencyType);
    }

    public static String getAmountInINR(String amount, CurrencyObject currencyObj) {
        // Reverses the division in formatPrice by multiplying by the rate. For example, "2" at
        // rate "75" gives "150.0". currencyObj must not be null.
        return CommonUtil.parseDouble(amount, 0.0) * CommonUtil.parseDouble(currencyObj.getExchangeRate(), 0.0) + "";
    }
    public static String getAmountInINR(double amount, CurrencyObject currencyObj) {
        return amount * CommonUtil.parseDouble(currencyObj.getExchangeRate(), 0.0) + "";
    }


    public static boolean isPaymentFreeMode()
    {
        // isDebugable always returns false, so this method always returns false.
        if(isDebugable())
        {
            return true;
        }
        return false;
    }

    public static boolean isIntNumber(String in)
    {
        // An empty string returns true because the loop never runs. Signs and decimal points fail.
        // Character.isDigit also accepts non-ASCII digits.
        if(in==null)
            return false;

        for(int ii=0;ii<in.length();ii++)
        {
            if(!Character.isDigit(in.charAt(ii)))
                return false;
        }
        return true;

    }

    public static boolean isTest() {
        // Hard-wired to false.
        return false;
    }

    public static boolean isDebugable() {

        // Hard-wired to false, which also fixes isPaymentFreeMode at false.
        return false;
    }

    /** Replaces recognised HTML entities */
    public static final String displayString(String inputstring) {

        // A null or empty input gives "" instead of null.
        if(StringUtil.isNullOrEmpty(inputstring))
        {
            return "";
        }
        // Order matters. "&amp;" is undone before "&lt;" and "&gt;", so a doubly escaped
        // "&amp;lt;" ends up as "<". "&amp;amp" runs first so that the longer run collapses to a
        // single "&" in one step.
        return inputstring.replace("&amp;amp", "&")
                .replace("&amp;", "&")
                .replace("&trade;", "(TM)")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&reg;", "???")
                .replace("&#039;", "'")
                ;
    }

    /**
     * SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds in the default
     * time zone.
     */
    public static String getDateOnlyString(long milistime) {
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat("EEE, MMM d, yyyy");
            return sdf.format(milistime);

        } catch (Exception e) {
            CommonUtil.logExceptionInGA( e);
        }
        return "";
    }

    public static Calendar getCalendarFromString(String date)
    {
        SimpleDateFormat sdf;
        Date mdate;
        Calendar calendar;
        try {

            // The doubled quote is a literal apostrophe, so the input must have an apostrophe just
            // before the year. When the input does not match, the current time is returned, not
            // null.
            sdf= new SimpleDateFormat("EEE, MMM d, ''yyyy");

            mdate = sdf.parse(date);
            calendar = Calendar.getInstance();
            calendar.setTime(mdate);

        } catch (Exception e) {
            CommonUtil.logExceptionInGA( e);
            return Calendar.getInstance();
        }
        return calendar;
    }

    public static String getDateForViaApi(long milistime) {
        SimpleDateFormat sdf;

        try {
            // Prints year-month-day in the default time zone.
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(milistime);

        } catch (Exception e) {
            CommonUtil.logExceptionInGA(e);
        }
        return "";
    }

    public static String getDateAndTime() {
        SimpleDateFormat sdf;

        // "hh" is a 12-hour clock and the pattern has no am/pm marker.
        sdf = new SimpleDateFormat("MMM dd hh:mm");
        return sdf.format(Calendar.getInstance().getTime());

    }


    public static String getTimeSMS(long milistime) {
        // Zero or negative times give an empty string.
        if (milistime <= 0)
            return "";

        SimpleDateFormat sdf;
        Calendar lastUpdateCal;
        Calendar currentCal;
        currentCal = Calendar.getInstance(); // Now
        lastUpdateCal = Calendar.getInstance();
        lastUpdateCal.setTimeInMillis(milistime);

        // Times from the same calendar day show only the clock time; older ones show the month and
        // day.
        boolean isToday = isSameDay(currentCal, lastUpdateCal);

        // Today
        if (isToday) {
            sdf = new SimpleDateFormat("hh:mm aa");
        }
        // Date
        else {
            sdf = new SimpleDateFormat("MMM dd");
        }

        return sdf.format(lastUpdateCal.getTime());
    }

    /**
     * Checks whether both calendars fall on the same day
     *
     * @return boolean
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Compares era, year and day-of-year as each calendar reports them, so two calendars in
        // different time zones are judged by their own local dates.
        if (cal1 == null || cal2 == null)
            throw new IllegalArgumentException("The dates must not be null");

        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static Date getTimeOnlyString(String timetxt) {

        SimpleDateFormat sdf;

        try {

            // replace changes every 'T', not just the separator. The pattern then expects the time
            // with no colon, as in HHmm. A null or mismatched input is logged and returns null.
            timetxt = timetxt.replace("T", " ");
            sdf = new SimpleDateFormat("yyyy-MM-dd HHmm");
            return sdf.parse(timetxt);
        } catch (Exception e) {
            CommonUtil.logExceptionInGA( e);
        }

        return null;
    }


    public static String getDateString(long milis) {
        String result = "";
        try {
            // The argument is taken as seconds and multiplied by 1000. Any formatting error is
            // swallowed and returns "".
            result = java.text.DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(milis * 1000));
        } catch (Exception t) {

        }
        return result;
    }

    public static boolean isEmailValid(String email) {
        if (StringUtil.isNullOrEmpty(email)) return false;

        Pattern pattern;
        Matcher matcher;

        // Matches word characters, dots or hyphens, then '@', then one or more dotted labels
        // ending in a 2 to 4 letter suffix. Case is ignored.
        String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        return matcher.matches();

    }


    public static boolean isGSTNumberValid(String gstNumber) {
        if (StringUtil.isNullOrEmpty(gstNumber)) {
            return false;
        }
        // Requires two digits, five letters, four digits, one letter and then three more
        // characters, so only 15-character inputs can match.
        String regx = "^([0-9]){2}([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}([0-9a-zA-z]){3}?$";
        Pattern pattern = Pattern.compile(regx, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(gstNumber);
        return matcher.matches();
    }

    public static boolean isValidISDCode(String istdCode) {
        // Allows an optional leading '0' or '+', followed by one to five digits, so "+123" passes.
        // A null input throws from matcher.
        String pattern = "^(0|\\+){0,1}[0-9]{1,5}$";
        Pattern mPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = mPattern.matcher(istdCode);
        return matcher.matches();
    }

    @Deprecated
    public static <T> T parseGson(Class<T> clazz, String stringValue) {
        if (stringValue == null) {
            return null;
        }
        try {
            return GsonWrapper.buildGson().fromJson(stringValue, clazz);
        } catch (Exception e) {
        }
        T obj = null;
        try {
            obj = GsonWrapper.buildGson().fromJson(stringValue, clazz);
        } catch (Exception e) {
        }

        return obj;
    }

    public static <T> T parseGson(String stringValue, Class<T> clazz) {
        if (stringValue == null) {
            return null;
        }
        try {
            return GsonWrapper.buildGson().fromJson(stringValue, clazz);
        } catch (Exception e) {
        }
        return null;
    }

    public static <T> ArrayList<T> parseJsonList(String stringValue, Class<T> clazz) {
        if (stringValue == null) {
            return null;
        }
        try {
            // getParameterized builds the runtime type ArrayList<clazz>, so Gson creates clazz
            // instances instead of generic maps.
            Type arrayListType = TypeToken.getParameterized(ArrayList.class, clazz).getType();
            return GsonWrapper.buildGson().fromJson(stringValue, arrayListType);

        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Used where the target type is itself generic, as in getPopularCitiesList.
     */
    public static <T> T parseGson(String stringValue, Type type) {
        if (stringValue == null) {
            return null;
        }
        try {
            return GsonWrapper.buildGson().fromJson(stringValue, type);
        } catch (Exception e) {
        }
        return null;
    }

    public static String getJSON(Object obj) {
        try {
            // Any serialisation failure is turned into an empty string.
            return GsonWrapper.buildGson().toJson(obj);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getJSON(Object obj, Class type) {
        try {
            return GsonWrapper.buildGson().toJson(obj, type);
        } catch (Exception e) {
        }
        return "";
    }

    public static boolean isMobileNumberValid(String mobileNumber) {

        // Checks only the length, 10 to 12 characters inclusive. The characters themselves are not
        // checked to be digits.
        if (mobileNumber == null || mobileNumber.length() < 10 || mobileNumber.length() > 12) {
            return false;
        }
        return true;
    }

    public static String getType(String value) {
        String strData = "";
        // A null value throws here, and an unmatched code returns "".
        if (value.equalsIgnoreCase("A")) {
            strData = "(ADULT)";
        } else if (value.equalsIgnoreCase("I")) {
            strData = "(INFANT)";
        } else if (value.equalsIgnoreCase("C")) {
            strData = "(CHILD)";
        }
        return strData;
    }

    public static String getImportantMessage(List<MessageInfo> messageInfos) {
        StringBuilder strData = new StringBuilder("");
        if (!ListUtil.isEmpty(messageInfos)) {

            for (int i = 0; i < messageInfos.size(); i++) {
                MessageInfo messageInfo = messageInfos.get(i);
                // Keeps only messages whose type equals the MOBILE_APP enum name, ignoring case. A
                // newline is added after every kept message, including the last.
                if (messageInfo.getMessageType().equalsIgnoreCase(MessageType.MOBILE_APP.name())) {
                    strData.append(messageInfo.getMessage()).append("\n");
                }
            }
        }
        return strData.toString();
    }

    public static List<EndPointDesc> getPopularCitiesList(String responseString) {
        try {

            // The anonymous TypeToken subclass captures the full List<EndPointDesc> type for Gson.
            // A null or unparsable response yields null.
            Type popularCityListType = new TypeToken<List<EndPointDesc>>() {
            }.getType();
            return Util.parseGson(responseString, popularCityListType);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTitle(int travellerTitle) {
        String title = null;
        // Only codes 1 to 5 map to a title; any other value returns null.
        switch (travellerTitle) {
            case 1:
                title = "Mr.";
                break;
            case 2:
                title = "Mrs.";
                break;
            case 5:
                title = "Ms.";
                break;
            case 3:
                title = "Miss.";
                break;
            case 4:
                title = "Mstr.";
                break;
        }
        return title;
    }
}
