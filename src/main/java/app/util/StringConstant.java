/*
 * Fixed display strings: singular and plural age-group labels, one-letter hour and minute
 * suffixes, and a platform name.
 */
package app.util;

public class StringConstant {
    public static final String INFANT = "Infant";

    public static final String INFANTS = "Infants";

    public static final String CHILDREN = "Children";

    public static final String CHILD = "Child";

    public static final String ADULT = "Adult";

    public static final String ADULTS = "Adults";

    public static final String HOUR = "h";

    public static final String MINUTE = "m";

    public static final String ANDROID = "Android";

}
