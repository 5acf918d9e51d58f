/*
 * Static string helpers for null-tolerant cleanup, parsing with fallbacks, case changes,
 * truncation, joining arrays and reading a stream into text. Many of them start with
 * isNullOrEmpty, so null, blank text and the literal word "null" get the same fallback throughout.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Trims before comparing, so "  ", " NULL " and null all count as empty.
     */
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.trim().equals("") || string.trim().equalsIgnoreCase("null");
    }


    /**
     * Trims first so outer spaces are dropped instead of encoded, and only ASCII spaces change;
     * for example, " a b " becomes "a%20b".
     */
    public static String replaceSpaces(String string) {
        if (string == null) {
            return null;
        }
        string = string.trim();
        return string.replaceAll(" ", "%20");
    }


    public static String trim(String string) {
        if (string == null) {
            return null;
        }
        return string.trim();
    }

    /**
     * Any parse failure returns defaultValue, including null, surrounding whitespace, "12.5" or a
     * value beyond int range.
     */
    public static int parseInt(String value, int defaultValue) {
        int x;
        try {
            x = Integer.parseInt(value);
        } catch (Exception e) {
            x = defaultValue;
        }
        return x;
    }

    public static double parseDouble(String value, double defaultValue) {
        double x;
        try {
            x = Double.parseDouble(value);
        } catch (Exception e) {
            x = defaultValue;
        }
        return x;
    }

    /**
     * Only "true" or "false", in any case, are parsed; "yes", "1" or null give defaultValue.
     */
    public static boolean parseBoolean(String value, boolean defaultValue) {
        boolean x;
        try {
            if (value != null && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")))
                x = Boolean.parseBoolean(value);
            else
                x = defaultValue;
        } catch (Exception e) {
            x = defaultValue;
        }
        return x;
    }

    /**
     * " 0 " counts as zero but "00" does not, since the check is a plain text match after
     * trimming.
     */
    public static boolean isNullOrEmptyOrZero(String string) {
        if (isNullOrEmpty(string) || string.trim().equals("0")) {
            return true;
        }
        return false;
    }

    public static String getNullToZero(String string) {
        String value;
        if (isNullOrEmpty(string))
            value = "0";
        else
            value = string.trim();

        return value;
    }

    /**
     * Unlike getNullToZero, a non-empty input is returned untrimmed.
     */
    public static String valueOrDefault(String string, String defaultValue) {
        String value;
        if (isNullOrEmpty(string))
            value = defaultValue;
        else
            value = string;

        return value;
    }

    public static String r(String string) {
        String value;
        if (isNullOrEmpty(string))
            value = "";
        else
            value = string;

        return value;
    }

    /**
     * Same as checkNullEmpty: "" for null, blank or "null", else the text unchanged.
     */
    public static String emptyIfBlank(String string) {
        return checkNullEmpty(string);
    }

    public static String checkNullEmpty(String string) {
        String value;
        if (isNullOrEmpty(string))
            value = "";
        else
            value = string;

        return value;
    }

    /**
     * Longer text keeps only maxLength - 1 characters, so "abcdef" with maxLength 4 gives "abc"; a
     * maxLength of zero or less turns truncation off.
     */
    public static String truncateOrDefault(String string, String defaultValue, int maxLength) {
        String value = "";
        if (isNullOrEmpty(string)) {
            value = defaultValue;
        } else {
            if (maxLength > 0 && string.length() > maxLength) {
                value = string.substring(0, maxLength - 1);
            } else {
                value = string;
            }
        }
        return value;
    }


    public static String lower(String string) {
        String value = "";
        if (isNullOrEmpty(string)) {
            value = "";
        } else {
            value = string.toLowerCase();
        }
        return value;
    }

    public static String display(String string) {
        String value = "";
        if (isNullOrEmpty(string)) {
            value = "";
        } else {
            value = string.replace("_", " ");
        }
        return value;
    }

    /**
     * Keeps charLength - 1 characters and then adds "...", so "abcdefgh" with 5 gives "abcd...";
     * null input throws.
     */
    public static String elipsize(String string, int charLength) {
        String value = "";
        if (string.length() > charLength)
            value = string.substring(0, charLength - 1) + "...";
        else
            value = string;
        return value;
    }

    /**
     * Accepts only whole numbers within long range with no surrounding spaces; "12.5" and " 7" are
     * false.
     */
    public static boolean isNumber(String string) {
        try {
            Long.parseLong(string);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * &amp; is decoded last, so "&amp;quot;" ends as "&quot;" and not as an apostrophe.
     */
    public static String readable(String string) {
        string = string.replace("&quot;", "'");
        string = string.replace("&lsquo;", "'");
        string = string.replace("&rsquo;", "'");
        string = string.replace("&ndash;", "-");
        string = string.replace("&amp;", "&");
        return string;
    }

    /**
     * seperator is a regular expression. The pieces are lower-cased, blank ones are dropped, and
     * the rest are rejoined with single spaces, so "new-YORK" with "-" gives "New York".
     */
    public static String capitalizeEveryWord(String string, String seperator) {
        if (isNullOrEmpty(string))
            return "";
        String words[] = string.toLowerCase().trim().split(seperator);
        String result = "";
        for (String word : words) {
            if (isNullOrEmpty(word))
                continue;
            result += " " + capitalize(word);
        }
        result = result.trim();
        return result;
    }

    /**
     * Trims before the null check, so null throws. Each non-blank piece is capitalized and
     * prefixed with replace, and the final trim strips only whitespace, so "new york" with " " and
     * "_" gives "_New_York".
     */
    public static String replaceAll(String string, String delim, String replace) {
        string = string.trim();
        if (isNullOrEmpty(string))
            return "";
        String words[] = string.split(delim);
        String result = "";
        for (String word : words) {
            if (isNullOrEmpty(word))
                continue;
            result += replace + capitalize(word);
        }
        result = result.trim();
        return result;
    }

    /**
     * Works on the trimmed text: "hELLO" gives "Hello", and a single character is just
     * upper-cased.
     */
    public static String capitalize(String string) {

        if (isNullOrEmpty(string))
            return "";

        return (string.trim()).substring(0, 1).toUpperCase() + (string.trim()).substring(1).toLowerCase();
    }

    /**
     * The result always starts with "-1": ["5","7"] with "," gives "-1,5,7", and an empty array
     * gives "-1".
     */
    public static String stringFromArray(String[] strArray, String seprator) {
        String str = "-1";
        for (String id : strArray) {
            str += seprator + id;
        }
        return str;
    }

    public static String replaceString(String data, String matchString, String replaceWith) {
        if (isNullOrEmpty(data))
            return "";

        return data.replace(matchString, replaceWith);
    }

    /**
     * Fills the two placeholders in data; the point name is always "Points".
     */
    public static String getReferAndEarnString(String data, String perUserData) {
        if (isNullOrEmpty(data)) return "";
        return data.replace("refer_cash_value", perUserData).replace("refer_point_name", "Points");
    }

    /**
     * An unknown encoding name throws UnsupportedEncodingException, which is an IOException.
     */
    public static String readFully(InputStream inputStream, String encoding) throws IOException {
        return new String(readFully(inputStream), encoding);
    }

    /**
     * Reads 1024-byte chunks until read returns -1. The stream is not closed here, so the caller
     * keeps ownership of it.
     */
    private static byte[] readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = 0;
        while ((length = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        return baos.toByteArray();
    }

    /**
     * Returns true unless the whole text is letters and spaces. "" gives false, and null makes the
     * matcher throw, which is caught and leaves true.
     */
    public static boolean isContainSpecialCharacterOrDigit(String s) {
        boolean hasSpecialCharOrDigit = true;
        try {
            Pattern pat = Pattern.compile("[a-zA-Z ]*");
            Matcher mat = pat.matcher(s);
            if (mat.matches()) {
                hasSpecialCharOrDigit = false;

            }
        } catch (Exception e) {
        }
        return hasSpecialCharOrDigit;

    }

    /**
     * Returns str whole when it is shorter than to: "hello" with 0 and 10 gives "hello", and with
     * 0 and 3 gives "hel".
     */
    public static String getSubString(String str, int from, int to) {
        if (str.length() < to) {
            return str;
        } else {
            return str.substring(from, to);
        }

    }

    /**
     * Every element, including the first, is preceded by the delimiter, so ["a","b"] with ","
     * gives ",a,b".
     */
    public static String getStringFromArrayStartingWithDelimeter(String[] value, String delimeter) {
        StringBuilder res = new StringBuilder("");
        if (value != null && value.length > 0) {
            for (String str : value) {
                res.append(delimeter).append(str);
            }
        }
        return res.toString();
    }

    /**
     * The delimiter is switched in only after the first element, so ["a","b","c"] with "," gives
     * "a,b,c".
     */
    public static String getStringFromArrayStartingWithString(String[] value, String delimeter) {
        String tempDelimeter = "";
        StringBuilder res = new StringBuilder("");
        if (value != null && value.length > 0) {
            for (String str : value) {
                res.append(tempDelimeter).append(str);
                if (StringUtil.isNullOrEmpty(tempDelimeter))
                    tempDelimeter = delimeter;
            }
        }
        return res.toString();
    }

    /**
     * Joins with a leading delimiter, as getStringFromArrayStartingWithDelimeter does; a null list
     * throws.
     */
    public static String getStringFromList(List<String> value, String delimeter) {
        String res = "";
        res = getStringFromArrayStartingWithDelimeter(value.toArray(new String[value.size()]), delimeter);
        return res;
    }


}
