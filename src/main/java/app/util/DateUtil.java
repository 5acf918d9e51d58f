package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's date helpers: those of the hotel API's DateUtil, plus the formats used for tracking
 * and for dates that arrive in a deep link.
 */
public class DateUtil extends com.pelvevan.uapi.v3.hotels.util.DateUtil {

    /**
     * Date formats a deep link may carry, tried in this order.
     */
    private static final String[] DEEP_LINK_DATE_FORMATS = {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyyMMdd"};

    /**
     * CleverTap reads a string "$D_" followed by epoch seconds as a date property. Null gives "".
     */
    public static String getDateForCleverTap(Date date) {
        if (date == null) {
            return "";
        }
        return "$D_" + (date.getTime() / 1000);
    }

    /**
     * Tries each known format in turn, then a plain number as epoch milliseconds. Returns null
     * when nothing matches.
     */
    public static Date getDateForUnknownDateFormat(String date) {
        if (StringUtil.isNullOrEmpty(date)) {
            return null;
        }
        for (String format : DEEP_LINK_DATE_FORMATS) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            simpleDateFormat.setLenient(false);
            try {
                Date parsed = simpleDateFormat.parse(date.trim());
                if (parsed != null) {
                    return parsed;
                }
            } catch (ParseException e) {
                // try the next format
            }
        }
        try {
            return new Date(Long.parseLong(date.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The date as the tag manager's data layer carries it, yyyy-MM-dd. Null gives "".
     */
    public static String getDataLayerDateFormat(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }
}
