// Backend stand-in: one request as the handlers see it. Form fields (urlencoded body) and query
// parameters are both in params (form wins); the raw body is kept for JSON bodies.
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final String body;

    Request(String method, String host, String path, Map<String, String> params, Map<String, String> headers, String body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.headers = Collections.unmodifiableMap(headers);
        this.body = body;
    }

    /** A form field or query parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A header (name in any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }
}
