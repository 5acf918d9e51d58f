package app.util;

import java.util.Collection;

public class ListUtil {

    /**
     * True for a null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
