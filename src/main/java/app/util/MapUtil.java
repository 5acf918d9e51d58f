/*
 * Parses delimited text into an Integer map that keeps the order in which keys first appear.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class MapUtil {
    /**
     * With pair delimiter "," and key-value delimiter ":", "1:5,2:7" gives {1=5, 2=7}. Null or
     * empty input gives an empty map.
     */
    public static Map<Integer, Integer> deserializeIntegerMap(String mapJsonString, String keyValuePairDelimiter, String pairDelimiter) {
        Map<Integer, Integer> hashMap = new LinkedHashMap<>();
        if (StringUtil.isNullOrEmpty(mapJsonString)) {
            return hashMap;
        }
        // Pattern.quote treats both delimiters as literal text, so "." or "|" work. Trailing empty
        // pairs are dropped by split, but an empty pair in the middle reaches Integer.parseInt("")
        // and throws.
        String[] arr = mapJsonString.split(Pattern.quote(pairDelimiter));
        int j;
        for (String entry : arr) {
            // The limit of -1 keeps trailing empty parts, so "3:" yields ["3", ""] and its value
            // comes from StringUtil.parseInt("", 0).
            String[] keyValue = entry.split(Pattern.quote(keyValuePairDelimiter), -1);

            if (keyValue.length != 0) {
                Integer value = null;
                // A non-numeric key throws NumberFormatException out of the method.
                int key = Integer.parseInt(keyValue[0]);
                int keyValueLength = keyValue.length;
                if (keyValueLength > 1) {
                    // Extra delimiters belong to the value. "3:4:5" rejoins "4:5" and passes it to
                    // StringUtil.parseInt with fallback 0.
                    if (keyValueLength > 2) {
                        StringBuffer valueByDelim = new StringBuffer();
                        for (j = 1; j < keyValueLength; j++) {
                            valueByDelim.append(keyValue[j]);
                            if (j < keyValueLength - 1) {
                                valueByDelim.append(keyValuePairDelimiter);
                            }
                        }
                        value = StringUtil.parseInt(valueByDelim.toString(), 0);
                    } else {
                        value = StringUtil.parseInt(keyValue[1], 0);
                    }

                }
                // A key with no delimiter is stored with a null value. A repeated key overwrites
                // the earlier value but keeps its original position.
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }
}
