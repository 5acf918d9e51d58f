// Backend stand-in: one small server in place of the app's servers (its own, the bill-payment,
// wallet and bank servers), on ports 80 and 443 of this run's loopback address. The app keeps its
// host names: the hosts file written by Setup maps them all to that address, and the trust store
// makes the JVM trust the server's certificate (the pom passes both to the test JVM). Answers come
// from the parts' Endpoints classes (backend.*Endpoints), found in this package at start.
// Tests: Backend.start() (or the BackendRule), once per JVM; later calls do nothing.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** JVM-wide marker (System properties are shared by every class loader, e.g. Robolectric's). */
    private static final String STARTED = "backend.started";

    private static final Map<Class<?>, Endpoints> parts = new LinkedHashMap<>();

    private Backend() {
    }

    /** The directory Setup wrote into (system property backend.dir, default target/backend). */
    static File dir() {
        return new File(System.getProperty("backend.dir", "target/backend"));
    }

    public static synchronized void start() throws IOException {
        if (System.getProperties().get(STARTED) != null) return;
        String address = new String(Files.readAllBytes(dir().toPath().resolve("address")), StandardCharsets.UTF_8).trim();
        InetAddress bind = InetAddress.getByName(address);

        Routes routes = new Routes();
        for (Class<?> c : partClasses()) {
            try {
                Endpoints e = (Endpoints) c.getDeclaredConstructor().newInstance();
                e.register(routes);
                parts.put(c, e);
            } catch (ReflectiveOperationException ex) {
                throw new IOException("cannot start " + c.getName(), ex);
            }
        }

        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress(bind, 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer s : Arrays.asList(http, https)) {
            s.createContext("/", exchange -> serve(routes, exchange));
            s.setExecutor(pool);
            s.start();
        }
        System.getProperties().put(STARTED, address);
    }

    /** The running instance of a part's endpoints (to look at what it keeps). */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Endpoints> T part(Class<T> type) {
        return (T) parts.get(type);
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(new File(dir(), "server.p12"))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, Setup.PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, Setup.PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            // Robolectric puts Conscrypt first among the security providers; the JDK's TLS then
            // fails to set up its named groups (it asks the first provider for EC parameters).
            // Let it set them up once now, with Conscrypt set aside for that moment.
            Provider[] providers = Security.getProviders();
            int at = Arrays.asList(providers).indexOf(Security.getProvider("Conscrypt"));
            if (at >= 0) Security.removeProvider("Conscrypt");
            try {
                ctx.createSSLEngine();
            } finally {
                if (at >= 0) Security.insertProviderAt(providers[at], at + 1);
            }
            return ctx;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Every backend.*Endpoints class beside this one. */
    private static List<Class<?>> partClasses() throws IOException {
        List<Class<?>> found = new ArrayList<>();
        URL here = Backend.class.getResource("Backend.class");
        if (here == null || !"file".equals(here.getProtocol())) return found;
        String[] names = new File(URLDecoder.decode(here.getPath(), "UTF-8")).getParentFile().list();
        Arrays.sort(names);
        for (String n : names) {
            if (!n.endsWith("Endpoints.class") || n.equals("Endpoints.class") || n.contains("$")) continue;
            try {
                Class<?> c = Class.forName("backend." + n.substring(0, n.length() - 6), true, Backend.class.getClassLoader());
                if (Endpoints.class.isAssignableFrom(c)) found.add(c);
            } catch (ClassNotFoundException e) {
                throw new IOException(e);
            }
        }
        return found;
    }

    private static void serve(Routes routes, HttpExchange exchange) throws IOException {
        Response response;
        Request request = null;
        try {
            request = read(exchange);
            response = null;
            for (Endpoints.Handler handler : routes.findAll(request)) {
                response = handler.handle(request);
                if (response != null) break;
            }
            if (response == null) {
                response = Response.json(404, "{\"error\":\"no stand-in endpoint for " + request.method + " " + request.host + request.path + "\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.json(500, "{\"error\":" + new com.google.gson.Gson().toJson(String.valueOf(e)) + "}");
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " " + (request != null ? request.host : "?")
                + exchange.getRequestURI().getRawPath() + " -> " + response.status);
        byte[] body = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String host = headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if (headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        return new Request(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(), params, headers, body);
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }
}
