/*
 * Holds the parts of a remote autocomplete endpoint, read from a config map, and joins them with
 * the typed query into a request URL. It also resolves the class that each returned item is parsed
 * into.
 */
package app.dynamicform;

import app.common.HttpLinks;

import java.util.HashMap;

public class AutoCompleteDetails {

    String urlStart;
    String urlMiddle;
    String urlSecondArg;
    String urlLast;
    String responseClassName;

    /**
     * Each missing key becomes an empty string. A null map leaves all five fields null.
     */
    public AutoCompleteDetails(HashMap<String, Object> autoCompleteDetails) {
        if (autoCompleteDetails != null) {
            urlStart = autoCompleteDetails.get("url_start") != null ? autoCompleteDetails.get("url_start").toString() : "";
            urlMiddle = autoCompleteDetails.get("url_middle") != null ? autoCompleteDetails.get("url_middle").toString() : "";
            urlSecondArg = autoCompleteDetails.get("url_second_arg") != null ? autoCompleteDetails.get("url_second_arg").toString() : "";
            urlLast = autoCompleteDetails.get("url_last") != null ? autoCompleteDetails.get("url_last").toString() : "";
            responseClassName = autoCompleteDetails.get("response_class_name") != null ? autoCompleteDetails.get("response_class_name").toString() : "";
        }
    }

    /**
     * Example: urlStart "search?q=", query "par" and an empty urlSecondArg give SERVER_IP +
     * "search?q=par" + urlLast. urlMiddle is added only when urlSecondArg is non-empty.
     */
    public String getAutoCompleteUrl(String query) {
        return HttpLinks.SERVER_IP +
                urlStart +
                query +
                (!"".equals(urlSecondArg) ? urlMiddle + urlSecondArg + urlLast : urlLast);
    }

    /**
     * An empty or unknown name throws ClassNotFoundException.
     */
    public Class getResponseClass() throws ClassNotFoundException {
        return Class.forName(responseClassName);
    }
}
