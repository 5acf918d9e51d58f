// Backend stand-in, endpoints of the start part (HttpLinks.LINK):
//   SAVE_DEVICE_INFO  POST /mobile/save-device-info  form data=<DeviceInfoRequestObject JSON> + common
//                     params; keeps the device record under its device id -> {"success":bool}
//   CALL_CAMPAIGN     POST /mobile/call-campaign     form referral=<stored install referrer> -> keeps
//                     it -> {"success":bool}
//   CURRENCY_RATE     POST /mobile/currency_list     -> {"A":[{"A":code,"B":rupees per unit}]}
//                     (CurrencyListResponseObject), from the rate table below
//   MOBILE_CONFIG     GET /mobileconfig-<code>.txt   -> {"keyvalues":[{"key","value"}]} (GConfigResponseObject):
//                     the settings of the languages the app offers (en, hi), in that language
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreEndpoints implements Endpoints {

    /** Rupees for one unit of each currency (INR is the app's base currency). */
    private static final Map<String, Double> RATES = new LinkedHashMap<>();

    static {
        RATES.put("INR", 1.0);
        RATES.put("USD", 83.25);
        RATES.put("EUR", 90.10);
        RATES.put("GBP", 105.40);
        RATES.put("AED", 22.67);
        RATES.put("SGD", 61.80);
        RATES.put("THB", 2.31);
        RATES.put("IDR", 0.0053);
        RATES.put("PHP", 1.46);
        RATES.put("OMR", 216.20);
    }

    /** Settings per language code: key -> value in that language. */
    private static final Map<String, Map<String, String>> CONFIGS = new LinkedHashMap<>();

    static {
        Map<String, String> en = new LinkedHashMap<>();
        en.put("HOME_TILE", "{\"title\": \"Refer & Earn\", \"subtitle\": \"Invite friends and recharge with what you earn\", "
                + "\"linkText\": \"Recharge now\", \"icon\": \"\u203a\", \"imgTitle\": \"\u20b9\", \"imgUrl\": \"\"}");
        en.put("FILE_UPLOAD_INSTRUCTIONS", "Upload the ID of the traveller");
        CONFIGS.put("en", en);
        Map<String, String> hi = new LinkedHashMap<>();
        hi.put("HOME_TILE", "{\"title\": \"रेफ़र करें और कमाएँ\", \"subtitle\": \"दोस्तों को बुलाएँ और अपनी कमाई से रिचार्ज करें\", "
                + "\"linkText\": \"अभी रिचार्ज करें\", \"icon\": \"\u203a\", \"imgTitle\": \"\u20b9\", \"imgUrl\": \"\"}");
        hi.put("FILE_UPLOAD_INSTRUCTIONS", "यात्री का पहचान पत्र अपलोड करें");
        CONFIGS.put("hi", hi);
    }

    /** Saved device records by device id (the data's device_id, else the common parameter). */
    public final Map<String, JsonObject> devices = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Install referrers received, in order. */
    public final List<String> referrals = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void register(Routes routes) {
        routes.post("/mobile/save-device-info", this::saveDeviceInfo);
        routes.post("/mobile/call-campaign", this::callCampaign);
        routes.post("/mobile/currency_list", this::currencyList);
        for (String code : CONFIGS.keySet()) {
            routes.get("/mobileconfig-" + code + ".txt", r -> mobileConfig(code));
        }
    }

    private Response saveDeviceInfo(Request r) {
        JsonObject data;
        try {
            data = JsonParser.parseString(r.param("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return success(false, "data is not a JSON object");
        }
        String deviceId = data.has("device_id") && !data.get("device_id").isJsonNull()
                && !data.get("device_id").getAsString().isEmpty() ? data.get("device_id").getAsString() : r.param("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return success(false, "no device id");
        }
        data.addProperty("savedAt", System.currentTimeMillis());
        devices.put(deviceId, data);
        return success(true, "device info saved");
    }

    private Response callCampaign(Request r) {
        String referral = r.param("referral");
        if (referral == null || referral.isEmpty()) {
            return success(false, "no referral");
        }
        referrals.add(referral);
        return success(true, "referral recorded");
    }

    private Response currencyList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Double> e : RATES.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("A", e.getKey());
            item.put("B", e.getValue());
            list.add(item);
        }
        return Response.json(Collections.singletonMap("A", list));
    }

    private static Response mobileConfig(String code) {
        List<Map<String, String>> keyValues = new ArrayList<>();
        for (Map.Entry<String, String> e : CONFIGS.get(code).entrySet()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("key", e.getKey());
            row.put("value", e.getValue());
            keyValues.add(row);
        }
        return Response.json(Collections.singletonMap("keyvalues", keyValues));
    }

    private static Response success(boolean ok, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", ok);
        body.put("message", message);
        return Response.json(body);
    }
}
