/*
 * Checks that two HTTP stacks reach the backend from inside a Robolectric test. The first builds
 * an OkHttp client on ViaCustomSocketFactory, passes the JVM's default trust manager explicitly,
 * posts the campaign request's map as a form, and expects both a success reply and the referrer
 * recorded on the server. The second posts to the currency list with HttpsURLConnection and reads
 * the first rate from the JSON reply.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.user.request.CampaingnNetworkRequestObject;
import app.zenvivel.ViaCustomSocketFactory;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend stand-in is reached under the hosts the app names, over TLS the JVM trusts: through
 * OkHttp with the app's TLSv1.2 socket factory (as ViaOkHttpClient.setOkHttpClient builds its
 * client, that class does not compile yet; with the trust manager passed, which OkHttp cannot find
 * behind the app's factory on this host) and through HttpURLConnection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendWiringTest {

    /**
     * The rule serves both hosts named in the URLs for the whole class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void campaignReferrerReachesTheStandInOverOkHttp() throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // Null key managers, trust managers and random source make the context use the JVM
        // defaults.
        sslContext.init(null, null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore loads the JVM's default trust anchors.
        tmf.init((KeyStore) null);
        // The two-argument form gives OkHttp the trust manager from tmf directly, next to the
        // wrapped socket factory.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(new ViaCustomSocketFactory(sslContext.getSocketFactory()),
                        (X509TrustManager) tmf.getTrustManagers()[0]).build();

        FormBody.Builder form = new FormBody.Builder();
        // Each value in the request map is sent as its toString() form.
        for (Map.Entry<String, Object> e : new CampaingnNetworkRequestObject("utm_source=wiring").getRequestMap().entrySet()) {
            form.add(e.getKey(), e.getValue().toString());
        }
        Request request = new Request.Builder().url("https://in.travel.example/mobile/call-campaign").post(form.build()).build();
        // try-with-resources closes the response and its body even if an assertion fails.
        try (Response response = client.newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(body.get("success").getAsBoolean());
        }
        // The server recorded the exact referrer string that was sent, utm_source=wiring.
        assertTrue(Backend.part(CoreEndpoints.class).referrals.contains("utm_source=wiring"));
    }

    @Test
    public void currencyRatesReachTheAppOverHttpUrlConnection() throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://mobi.travel.example/mobile/currency_list").openConnection();
        // Ten-second limits stop an unreachable server from hanging the test.
        c.setConnectTimeout(10_000);
        c.setReadTimeout(10_000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // With setDoOutput(true), writing this body makes the request a POST with a form body.
        try (OutputStream out = c.getOutputStream()) {
            out.write("device_id=wiring".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            // transferTo copies the whole reply and needs Java 9 or later.
            in.transferTo(bytes);
        }
        // The reply's array "A" holds rate objects, and each has a code in "A" and a rate in "B".
        JsonObject first = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject().getAsJsonArray("A").get(0).getAsJsonObject();
        assertEquals("INR", first.get("A").getAsString());
        // The first entry is INR at exactly 1.0, so the delta is zero.
        assertEquals(1.0, first.get("B").getAsDouble(), 0.0);
    }
}
