/*
 * Static helpers that build a passenger summary, parse numbers and booleans with a fallback, and
 * format doubles to two decimals. Static fields hold the selected bill-payment category and biller
 * id, which any caller can set and read through the paired setters and getters.
 */
package app.util;

import java.text.DecimalFormat;

public class CommonUtil {

    /**
     * These static fields are shared by every caller in the process, so the last value set wins
     * until it is set again.
     */
    public static String selectedBBPSCategory;
    public static String billerId;
    public static String balanceAmount;


    /**
     * Each count above one gets a plural label and a count of exactly one gets a singular one;
     * zero or negative counts add nothing, so (2, 1, 0) gives "2 Adults, 1 Child" and (0, 0, 0)
     * gives an empty string.
     */
    public static String getPassengersString(int adults, int children, int infants) {
        String passengersText = "";
        if (adults > 1) {
            passengersText = passengersText + adults + " Adults";
        } else if (adults == 1) {
            passengersText = passengersText + adults + " Adult";
        }
        if (children > 1) {
            passengersText = passengersText + ", " + children + " Children";
        } else if (children == 1) {
            passengersText = passengersText + ", " + children + " Child";
        }
        if (infants > 1) {
            passengersText = passengersText + ", " + infants + " Infants";
        } else if (infants == 1) {
            passengersText = passengersText + ", " + infants + " Infant";
        }
        return passengersText;
    }

    public static void setSelectedBBPSCategory(String myBillerCategory) {
        selectedBBPSCategory = myBillerCategory;
    }

    public static void setSelectedBBPSBillerId(String myBillerId) {
        billerId = myBillerId;
    }

    public static String getSelectedBBPSCategory() {
        return selectedBBPSCategory;
    }

    public static String getSelectedBBPSBillerId() {
        return billerId;
    }

    public static void logExceptionInGA(OutOfMemoryError error) {
    }

    public static void logExceptionInGA(Exception exception) {
    }

    /**
     * Integer.parseInt throws on null, empty or malformed text, for example "12a", and each of
     * those returns defaultValue instead.
     */
    public static int parseInt(String input, int defaultValue) {

        try {
            return Integer.parseInt(input);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Boolean.parseBoolean does not throw: it returns true only for "true" in any letter case, and
     * false for any other text, including null.
     */
    public static boolean parseBoolean(String input, boolean defaultValue) {

        try {
            return Boolean.parseBoolean(input);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String input, long defaultValue) {

        try {
            return Long.parseLong(input);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A null input makes Double.parseDouble throw NullPointerException, which the catch also turns
     * into defaultValue.
     */
    public static double parseDouble(String input, double defaultValue) {

        try {
            return Double.parseDouble(input);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The "#.00" pattern always prints two decimals and drops a zero integer part, so 3.14159
     * gives "3.14" and 0.5 gives ".50". Rounding follows DecimalFormat's default half-even mode,
     * and the decimal separator follows the default locale.
     */
    public static String formatDoubleTo2Decimal(double input, double defaultValue) {

        try {
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(input);
        } catch (Exception e) {
            return defaultValue + "";
        }
    }

    /**
     * Any text that cannot be parsed returns -1, so callers cannot tell a real -1 from a failure.
     */
    public static int parseInt(String input) {
        try {
            return Integer.parseInt(input);
        } catch (Exception e) {
            return -1;
        }
    }

}
