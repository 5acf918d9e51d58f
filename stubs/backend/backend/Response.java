// Backend stand-in: the answer of one handler.
package backend;

import com.google.gson.Gson;

public final class Response {

    final int status;
    final String contentType;
    final String body;
    /** A binary body (an image), sent in place of body; else null. */
    final byte[] bytes;

    private Response(int status, String contentType, String body) {
        this(status, contentType, body, null);
    }

    private Response(int status, String contentType, String body, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.bytes = bytes;
    }

    /** 200 with a JSON body: a String is sent as it is, any other object through Gson. */
    public static Response json(Object value) {
        return json(200, value);
    }

    public static Response json(int status, Object value) {
        return new Response(status, "application/json;charset=utf-8",
                value instanceof String ? (String) value : new Gson().toJson(value));
    }

    public static Response text(int status, String contentType, String body) {
        return new Response(status, contentType, body);
    }

    /** 200 with a binary body. */
    public static Response bytes(String contentType, byte[] body) {
        return new Response(200, contentType, "", body);
    }
}
