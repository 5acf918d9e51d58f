/*
 * Sends requests for an HttpLinks.LINK from any Context, without an activity, progress dialog or
 * result listener, through the OkHttpClient held by the B2CIndiaApp application object. execute
 * checks link.startTask, merges common parameters into params, builds either a GET with a query
 * string or a form POST, and enqueues it with a callback that only closes the response.
 * executeDirectly instead runs a blocking GET and returns the body text. params is shared state:
 * addCommonParams writes into it and geturl and getPostBody read it, so execute needs a non-null,
 * mutable map.
 */
package app.zenvivel;

import android.content.Context;

import app.common.HttpLinks;
import app.common.NetworkCommonParameter;
import app.common.PreferenceKey;
import app.util.EnumFactory;
import app.util.NetworkLoggingUtils;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.pelvevan.uapi.headers.MobileAppIdentifiers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ViaOkHttpClientContext{

    private HttpLinks.LINK link;
    private Context context;
    private Map<String, Object> params;

    public ViaOkHttpClientContext(Context context, HttpLinks.LINK link, Map<String, Object> params){
        this.context = context;
        this.link = link;
        this.params = params;
    }


    /**
     * Blocking GET with this class's headers; any exception returns an empty string. Android
     * forbids network calls on the main thread, so callers must run this elsewhere.
     */
    public String executeDirectly(String url) {

        okhttp3.Request.Builder requestBuilder = new Request.Builder().headers(getHeaders());
        requestBuilder.url(url);

        try {

            String response = getOkHttpClientFromApplication().newCall(requestBuilder.build()).execute().body().string();

            return response;

        } catch (Exception ignore) {

        }

        return "";

    }

    /**
     * There is no country-feature check here, unlike ViaOkHttpClient.execute. Only GET and POST
     * set a URL; for any other method build() throws IllegalStateException out of this method.
     */
    public void execute() {

        if(!link.startTask()) {
            return;
        }

        okhttp3.Request.Builder requestBuilder = new Request.Builder().headers(getHeaders());

        // Common params must be merged before geturl or getPostBody reads params below.
        addCommonParams();

        if (Util.isDebugable()) {
            UIUtilities.showToast(context, link.getLink());
        }

        if(link.requestMethod == EnumFactory.RequestMethod.GET){
            requestBuilder.url(geturl());
        }else if(link.requestMethod == EnumFactory.RequestMethod.POST){
            // POST sends params only as a form body, and the URL carries no query string.
            requestBuilder.url(link.getLink()).post(getPostBody());
        }

        // Fire-and-forget: the result is not used.
        getOkHttpClientFromApplication().newCall(requestBuilder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response releases its connection even though the body is never read.
                response.close();
            }
        });
    }

    /**
     * Uses the same query format as ViaOkHttpClient.geturl, but with the default host and no
     * suffix: {a=1} gives link + "?&a=1". A null value becomes an empty value.
     */
    public String geturl() {

        StringBuilder sb = new StringBuilder();

        try {

            sb.append(link.getLink());

            if(params != null && !params.isEmpty()) {
                sb.append("?");

                for(String key : params.keySet()){
                    sb.append("&").append(key).append("=").append(URLEncoder.encode((params.get(key) != null) ? params.get(key).toString() : "", "UTF-8"));
                }
            }

        } catch (Exception ignore){

        }

        return sb.toString();
    }

    /**
     * Null values are sent as empty strings; null is returned only if building throws.
     */
    public RequestBody getPostBody(){

        FormBody.Builder bodyBuilder = null;

        try {

            bodyBuilder = new FormBody.Builder();

            if(params != null && !params.isEmpty()) {

                for(String key : params.keySet()){
                    bodyBuilder.add(key, (params.get(key) != null) ? params.get(key).toString() : "");
                }
            }

            return bodyBuilder.build();

        } catch (Exception ignore){

        }

        return null;
    }

    /**
     * Adds each common key that params lacks, so the caller's values win. The mobile token is the
     * USER_ID long as text, for example "-1" when unset, except for FARE_ALERT, which uses
     * VIA_USER_ID.
     */
    public void addCommonParams(){

        String mobileToken = "";

        if (link != HttpLinks.LINK.FARE_ALERT) {
            mobileToken += PreferenceManagerHelper.getLong(context, PreferenceKey.USER_ID, -1L);
        } else {
            mobileToken = PreferenceManagerHelper.getString(context, PreferenceKey.VIA_USER_ID, "");        }

        Map<String, Object> paramsMap = new NetworkCommonParameter(mobileToken, NetworkLoggingUtils.getDeviceId(this.context), PrefUtils.getLoginEmail(this.context),
                this.context.getPackageName(), Util.isDebugable(), this.context.getResources().getString(R.string.platform), UIUtilities.getVersionCode(this.context), PreferenceManagerHelper.getString(context, PreferenceKey.VIA_USER_ID, ""),
                UIUtilities.getAppType(this.context), CountryWiseFeatureController.getAccessToken(this.context)).getCommonParamMap();

        for (String key : paramsMap.keySet()) {
            if (!params.containsKey(key)) {
                params.put(key, paramsMap.get(key));
            }
        }
    }

    /**
     * The application context must be a B2CIndiaApp, or the cast throws.
     */
    public OkHttpClient getOkHttpClientFromApplication() {

        return ((B2CIndiaApp)this.context.getApplicationContext()).getOkHttpClient();
    }

    /**
     * Unlike ViaOkHttpClient's headers, device_id is always sent here, and no Via-User-Token
     * header is added.
     */
    private Headers getHeaders() {

        Headers.Builder builder = new Headers.Builder();

        MobileAppIdentifiers identifiers = new MobileAppIdentifiers(NetworkLoggingUtils.getDeviceId(this.context), this.context.getResources().getString(R.string.platform), UIUtilities.getVersionCode(this.context));

        builder.add("device_id", NetworkLoggingUtils.getDeviceId(this.context));

        builder.add("device-id", NetworkLoggingUtils.getDeviceId(this.context));

        builder.add("country-name", CountryWiseFeatureController.getCountryName(this.context));

        builder.add("is_mobile_application", "true");

        builder.add("x-forwarded-proto", "https");

        builder.add("Via-Access-Token", CountryWiseFeatureController.getAccessToken(this.context));

        builder.add("Mobile-App-Identifiers", Util.getJSON(identifiers));

        return builder.build();
    }

}
