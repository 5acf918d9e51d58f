/*
 * Returns false for null and otherwise unboxes the flag.
 */
package app.util;

public class BooleanUtil {

    public static boolean isTrue(Boolean flag)
    {
        return (flag == null) ? false : flag;
    }

}
