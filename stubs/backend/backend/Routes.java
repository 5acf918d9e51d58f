// Backend stand-in: the route table. A route matches a method (null: any), a host (null: any) and
// a path: exact, or a prefix when it ends with "/*". The first match in order of registration
// that answers (not null) wins.
package backend;

import java.util.ArrayList;
import java.util.List;

public final class Routes {

    private static final class Route {
        final String method;
        final String host;
        final String path;
        final Endpoints.Handler handler;

        Route(String method, String host, String path, Endpoints.Handler handler) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.handler = handler;
        }

        boolean matches(Request r) {
            if (method != null && !method.equalsIgnoreCase(r.method)) return false;
            if (host != null && !host.equalsIgnoreCase(r.host)) return false;
            return path.endsWith("/*") ? r.path.startsWith(path.substring(0, path.length() - 1)) : path.equals(r.path);
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Endpoints.Handler handler) {
        on("GET", null, path, handler);
    }

    public void post(String path, Endpoints.Handler handler) {
        on("POST", null, path, handler);
    }

    /** method or host null: any. */
    public synchronized void on(String method, String host, String path, Endpoints.Handler handler) {
        routes.add(new Route(method, host, path, handler));
    }

    synchronized Endpoints.Handler find(Request r) {
        for (Route route : routes) {
            if (route.matches(r)) return route.handler;
        }
        return null;
    }

    /**
     * Every handler of a matching route, in order of registration: a handler that answers null
     * leaves the request to the next one (several parts share a path such as /bdo, each with its
     * own action1 values).
     */
    synchronized List<Endpoints.Handler> findAll(Request r) {
        List<Endpoints.Handler> found = new ArrayList<>();
        for (Route route : routes) {
            if (route.matches(r)) found.add(route.handler);
        }
        return found;
    }
}
