/*
 * Validates traveller, payment and passenger input and inspects payment redirect URLs. The URL
 * path runs from isPaymentFailed(String) to isPaymentFailed(URL) and then to splitQuery, which
 * decodes the query into an ordered map. Every method is static, and the only shared state is the
 * fixed host list and the age and passport constants.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class used to store the validation rules
 *
 */
public class ValidationRules {
    public static final int PASSPORT_EXPIRY_MIN_MONTH_DIFF = 6;
    public static final int INFANT_MIN_AGE = 0;
    public static final int INFANT_MAX_AGE = 2;
    public static final int CHILD_MIN_AGE = 2;
    public static final int CHILD_MAX_AGE = 12;
    /**
     * Used for suffix matching in ishostVia; entries must be lower case because the host is
     * lower-cased before comparing.
     */
    private static String[] HOSTS_VIA = new String[]{"shop.example", "shop-id.example", "www.shopworld.example"};

    public static boolean validatePassportNumber(String passportNum) {
        // A passport number passes once it has more than two characters; no other checks are made.
        if (StringUtil.isNullOrEmpty(passportNum) || passportNum.length() <= 2) {
            return false;
        }
        return true;
    }

    /**
     * validate passport expiry date
     */
    public static boolean validatePassportExpiryDate(String onwardDateStr, String dateFormat, String TmiDate, String tmiDateFormat) {
        Calendar onDateCalendar = Calendar.getInstance();
        // Both strings are parsed with their own formats and passed to the Calendar overload,
        // which applies the six-month constant.
        onDateCalendar.setTime(DateUtil.getDateFromStringFormat(onwardDateStr, dateFormat));
        Calendar tmiDateCalendar = Calendar.getInstance();
        tmiDateCalendar.setTime(DateUtil.getDateFromStringFormat(TmiDate, tmiDateFormat));

        return validatePassportExpiryDate(onDateCalendar, tmiDateCalendar);
    }

    public static boolean validatePassportExpiryDate(Calendar onDateCalendar, Calendar tmiDateCalendar) {
        if (DateUtil.isBeforeDate(onDateCalendar, tmiDateCalendar, PASSPORT_EXPIRY_MIN_MONTH_DIFF)) {
            return true;
        }
        return false;
    }

    public static boolean hasPriceChanged(String priorFare, String currentFare) {
        Double oldValue = Double.parseDouble(priorFare);
        Double newValue = Double.parseDouble(currentFare);
        // Each fare is truncated with intValue before comparing, so a gap of 3 or more whole units
        // counts as a change. For example, 100.9 to 103.5 gives 100 and 103 and returns true,
        // while 100.9 to 102.99 gives 100 and 102 and returns false.
        if (Math.abs(newValue.intValue() - oldValue.intValue()) > 2) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean validateCardExpiry(int selectedMonth, int selectedYear) {

        // selectedMonth is 1-based, matching MONTH + 1. A card that expires in the current month
        // and year is still accepted.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (selectedYear < currentYear) {
            return false;
        } else if (selectedYear == currentYear) {
            //checkTheMonth
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            if (selectedMonth < currentMonth) {
                return false;
            }

        }
        return true;
    }

    public static boolean checkByLuhn(String digitsArg) {
        // Non-digit characters throw NumberFormatException. For example, "79927398713" doubles
        // every second digit from the right, subtracting 9 when a result is over 9. The total is
        // 70, so the number passes.
        char[] digits = digitsArg.toCharArray();
        int length = digitsArg.length();
        int sum = 0;
        for (int i = 0; i < length; i++) {
            // Get the next digit.
            int digit = Integer.parseInt(String.valueOf(digits[length - i - 1]));
            if (i % 2 == 1) {
                digit = digit * 2;
            }
            if (digit > 9) {
                digit = digit - 9;
            }
            sum += digit;
        }
        // If the total modulo 10 is not 0, then it's not a good number
        if (sum % 10 != 0)
            return false;
        return true;
    }


    public static String getPostData(HashMap<String, String> fields) {
        // Removes the two keys from the caller's map itself. It then joins the pairs in HashMap
        // order without URL-encoding them, and a trailing '&' is left at the end.
        fields.remove("action1");
        fields.remove("success");
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            result.append(entry.getKey());
            result.append('=');
            result.append(entry.getValue());
            result.append('&');
        }
        return result.toString();
    }

    /**
     * Returns null when there is no query. Later duplicates of a key overwrite earlier ones. A
     * malformed percent escape makes URLDecoder throw IllegalArgumentException.
     */
    private static Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();

        String query = url.getQuery();

        if (StringUtil.isNullOrEmpty(query)) {
            return null;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx < 0) {
                // parameter without a value
                query_pairs.put(URLDecoder.decode(pair, "UTF-8"), "");
                continue;
            }
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    public static boolean isPaymentFailed(String urlText) {
        URL url = null;
        try {
            url = new URL(urlText);
        } catch (MalformedURLException e) {
            return false;
        }
        return isPaymentFailed(url);
    }

    public static boolean isPaymentFailed(URL url) {
        try {
            Map<String, String> query = splitQuery(url);
            if (query != null && query.containsKey("PAYMENT_STATUS")) {
                // parseBoolean is true only for "true", ignoring case, so any other value such as
                // "1" counts as failed. A URL without the key counts as not failed.
                boolean isSuccess = Boolean.parseBoolean(query.get("PAYMENT_STATUS"));
                return !isSuccess;
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        }
        return false;
    }

    public static String getHost(String value) {
        try {
            // URI.getHost returns null when the URI has no host part, for example for a relative
            // path.
            return new URI(value).getHost();
        } catch (URISyntaxException e) {
            return "";
        }
    }

    public static boolean ishostVia(String host) {
        if (StringUtil.isNullOrEmpty(host))
            return false;

        String normalizedHost = host.toLowerCase(Locale.ROOT);
        for (String VIA_HOST : HOSTS_VIA) {
            // Matches the exact host or a subdomain such as "m.shop.example". The required dot
            // means "xshop.example" does not match.
            if (normalizedHost.equals(VIA_HOST) || normalizedHost.endsWith("." + VIA_HOST))
                return true;

        }
        return false;

    }


    public static String getConvenienceFee(String convenienceFee) {
        try {
            // From "a|b" this returns "b". Input with no '|' fails on index 1 and is returned
            // unchanged, and null is returned as null.
            String[] fareData = convenienceFee.split("\\|");
            convenienceFee = fareData[1];
        } catch (Exception e) {

        }
        return convenienceFee;
    }

    public static int getProductForVoucherValidation(boolean isUdidEnabled) {
        // Returns 9 when the flag is set and 0 otherwise.
        if (isUdidEnabled)
            return 3 * 3;
        else
            return 0;
    }

    public static boolean isValidPassengersFlight(int adults, int child, int infant) {
        // Requires at least one adult, at most nine adults and children together, and no more
        // infants than adults. For example, (2, 7, 2) passes, while (2, 8, 0) fails.
        if ((adults <= 0) || (adults + child + infant <= 0) || (adults + child > 9) || (infant > adults)) {
            return false;
        }
        return true;
    }
}
