/*
 * Builds the station auto-complete request and rewrites one field of a pipe-separated bus search
 * query. The two static methods share no state.
 */
package app.bus.validation;

import app.util.StringUtil;

import com.pelvevan.uapi.v2.bus.search.BusAjaxStationAutoCompleteRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BusValidationRules {
    public static BusAjaxStationAutoCompleteRequest getAutoCompleteApiRequest(String searchText, int mode, String sourceCode) {
        // Mode 900 always builds a text-only request, even when sourceCode is set; other modes add
        // sourceCode when it is non-empty.
        return mode == 900 ? new BusAjaxStationAutoCompleteRequest(searchText) : !StringUtil.isNullOrEmpty(sourceCode) ? new BusAjaxStationAutoCompleteRequest(sourceCode, searchText) : new BusAjaxStationAutoCompleteRequest(searchText);
    }

    // Replaces the pipe-separated field at the given 1-based position with the given value
    public static String getBusSearchQuery(String query, int position, int value) {
        String decoded;
        try {
            // UTF-8 is a standard charset, so the one-argument fallback is not expected to run.
            decoded = URLDecoder.decode(query, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            decoded = URLDecoder.decode(query);
        }
        if (StringUtil.isNullOrEmpty(decoded)) {
            return "";
        }
        // The pipe is escaped because split takes a regex. split drops trailing empty fields, so
        // they are missing from the rebuilt string.
        String[] parts = decoded.split("\\|");
        // A position beyond the field count leaves the fields unchanged. Position must be 1 or
        // more, because 0 gives index -1 and throws.
        if (parts.length >= position) {
            int index = position - 1;
            parts[index] = "" + value;
        }
        // Example: "a|b|c" with position 2 and value 7 yields "a|7|c", returned in decoded form.
        String result = parts[0];
        for (int partIndex = 1; partIndex < parts.length; partIndex++) {
            result = result + "|" + parts[partIndex];
        }
        return result;
    }
}
