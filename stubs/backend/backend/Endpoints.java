// Backend stand-in: the endpoints of one part of the app. Each part has one class
// backend.<Part>Endpoints implementing this (with a public no-argument constructor); the server
// finds them all in this package when it starts, and each registers its routes.
package backend;

public interface Endpoints {

    void register(Routes routes);

    /** An answer to a request; null leaves the request to the next matching route. */
    interface Handler {
        Response handle(Request request) throws Exception;
    }
}
