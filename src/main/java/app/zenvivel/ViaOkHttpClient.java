/*
 * Builds and sends HTTP requests for one HttpLinks.LINK on behalf of an activity, using the
 * OkHttpClient held by the B2CIndiaApp application object. A typical path is a full constructor,
 * which runs commonConstructor, followed by execute. execute checks the country feature bits and
 * link.startTask, picks a host, merges common parameters into params, builds a GET, form POST, raw
 * JSON POST/PUT or multipart request, and enqueues it with a ViaOkHttpCallback. params,
 * alternativeHost, suffix and rawJson are shared state that geturl, getPostBody and getRawBody
 * read, so they must be set before execute runs. executeFileDownload goes through similar checks
 * but hands the response to ViaOkHttpFileCallBack, and the static setOkHttpClient builds the
 * client itself.
 */
package app.zenvivel;

import android.content.Context;

import app.common.HttpLinks;
import app.common.NetworkCommonParameter;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackOkHttpClientException;
import app.util.EnumFactory;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.FileResponseParserListener;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseFailedListener;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.headers.MobileAppIdentifiers;

import java.io.File;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import util.ReleaseUtils;

/**
 * T is the BaseResponse subtype the listener receives; this class only passes listner on to
 * ViaOkHttpCallback and never parses a response itself.
 */
public class ViaOkHttpClient<T extends BaseResponse>{

    /**
     * JSON text sent as the body for POSTBODY and PUT links; it is public, so callers can set it
     * after construction.
     */
    public String rawJson;

    private HttpLinks.LINK link;
    private BaseDefaultActivity activity;
    private Map<String, Object> params;
    private ResponseParserListener<T> listner;
    private ResponseFailedListener responseFailedListener;
    private String trackData;
    /**
     * Host passed to link.getLink. It is filled by setUpProductWiseHostOfLink or by an explicit
     * argument to execute.
     */
    private String alternativeHost = "";
    /**
     * Appended directly after the link URL in geturl and in the multipart URL.
     */
    private String suffix;

    /**
     * link and params stay null here, so execute, geturl and executeFileDownload need one of the
     * full constructors.
     */
    public ViaOkHttpClient(BaseDefaultActivity activity){
        this.activity = activity;
    }

    /**
     * activity stays null, so only executeDirectly(Context, String) and the static setOkHttpClient
     * can be used.
     */
    public ViaOkHttpClient(){
    }

    /**
     * suffix, params and rawJson are stored before commonConstructor runs, so that its null check
     * on params sees the caller's map. No failure listener is set.
     */
    public ViaOkHttpClient(BaseDefaultActivity activity, HttpLinks.LINK link, Map<String, Object> params, ResponseParserListener<T> listner, String trackData,String rawJson,String suffix){

        this.suffix = suffix;
        this.params = params;
        this.rawJson = rawJson;

        commonConstructor(activity,link,listner,trackData,null);

    }

    /**
     * Same as the constructor above, but the ResponseFailedListener is passed on to the callback
     * that execute and executeFileDownload create.
     */
    public ViaOkHttpClient(BaseDefaultActivity activity, HttpLinks.LINK link, Map<String, Object> params, ResponseParserListener<T> listner, String trackData,String rawJson,String suffix, ResponseFailedListener responseFailedListener){

        this.suffix = suffix;
        this.params = params;
        this.rawJson = rawJson;

        commonConstructor(activity,link,listner,trackData,responseFailedListener);

    }

    /**
     * Shared constructor body. activity must be non-null, or the first call throws
     * NullPointerException. Clearing the activity's cancel flag matters because
     * ViaOkHttpFileCallBack only delivers a file while isCancelRequestTask is false.
     */
    public void commonConstructor(BaseDefaultActivity activity, HttpLinks.LINK link, ResponseParserListener<T> listner, String trackData, ResponseFailedListener responseFailedListener){

        this.activity = activity;
        this.activity.setCancelRequestTask(false);
        this.link = link;

        // A null params becomes an empty HashMap, so addCommonParams can put into it. A non-null
        // caller map is used as is, so the common keys are added to the caller's own map.
        if(this.params == null){
            this.params = new HashMap<>();
        }


        this.listner = listner;
        this.responseFailedListener = responseFailedListener;
        this.trackData = trackData;
        alternativeHost = "";

    }


    /**
     * Blocking GET of the given URL with the standard headers and no common parameters. An empty
     * body and any failure, such as a network error or a null body, both return an empty string.
     */
    public String executeDirectly(String url) {

        okhttp3.Request.Builder requestBuilder = new Request.Builder().headers(getHeaders(this.activity));
        requestBuilder.url(url);

        try {

            String response = getOkHttpClientFromApplication().newCall(requestBuilder.build()).execute().body().string();

            return response;

        } catch (Exception ignore) {

        }

        return "";

    }
    /**
     * Same as above for code without an activity. The context's application object must be a
     * B2CIndiaApp; a ClassCastException from that cast is caught and also turns into an empty
     * string.
     */
    public String executeDirectly(Context context,String url) {

        okhttp3.Request.Builder requestBuilder = new Request.Builder().headers(getHeaders(context));
        requestBuilder.url(url);

        try {

            String response = ((B2CIndiaApp) context.getApplicationContext()).getOkHttpClient().newCall(requestBuilder.build()).execute().body().string();

            return response;

        } catch (Exception ignore) {

        }

        return "";

    }

    /**
     * Uses the link's default progress setting. A non-empty alternativeHost here overrides
     * whatever host setUpProductWiseHostOfLink picks.
     */
    public void executeWithServerIp(String alternativeHost){
        execute(link.hideProgress.value,alternativeHost);
    }

    public void execute(){
        execute(link.hideProgress.value,"");
    }

    public void execute(boolean hideProgress){
        execute(hideProgress,"");
    }
    /**
     * Sends the request asynchronously. Each early return below happens before any progress dialog
     * or callback is involved.
     */
    public void execute(boolean hideProgress, String alternativeHost){

        // The request is dropped silently when the link's countryWiseEnable bits do not allow the
        // application's countryBit.
        if(!CountryWiseFeatureController.isFeatureEnabled(link.countryWiseEnable, ((B2CIndiaApp) activity.getApplicationContext()).countryBit)){
            return;
        }

        // When link.startTask returns false, nothing is sent. ViaOkHttpFileCallBack calls
        // link.resetTask on both success and failure.
        if(!link.startTask()) {
            return;
        }

        // Host selection runs first, so a non-empty alternativeHost argument, applied just below,
        // wins over it.
        setUpProductWiseHostOfLink();

        if(!StringUtil.isNullOrEmpty(alternativeHost)){
            this.alternativeHost = alternativeHost;
        }

        okhttp3.Request.Builder requestBuilder = new Request.Builder().headers(getHeaders(this.activity));

        if(this.activity != null) {
            requestBuilder.tag(this.activity.getLocalClassName());
        }

        // URLs containing BbpouApi or MWalletAppServlet are sent without the common parameters.
        // For every other link, addCommonParams must run before geturl or getPostBody reads
        // params.
        if(!(geturl().contains("BbpouApi") || geturl().contains("MWalletAppServlet"))) {
            addCommonParams();
        }

        if(!hideProgress) {
            if (activity != null) {
                activity.startProgressDialog(link.progressBarCancelable.value);
            }
        }
        // Debug builds, or a session logged in with one fixed QA email, get a toast showing the
        // resolved link URL.
        if (Util.isDebugable() || "qa-team@app.example".equalsIgnoreCase(PrefUtils.getLoginEmail(activity))) {
            UIUtilities.showToast(activity, link.getLink(this.alternativeHost));
        }

        if (Util.isDebugable()) {
            System.out.println("API URL  :"+ geturl());
        }

        // GET, POSTBODY and PUT put params in the query string through geturl. POST sends params
        // only as a form body on the link URL, with no suffix. POST_WITH_MULTIPART posts the
        // RequestBody stored under multipart_data, so any common keys added to params are not sent
        // with it. For any other method the URL stays unset, and build() then throws
        // IllegalStateException, which is caught below.
        if(link.requestMethod == EnumFactory.RequestMethod.GET){
            requestBuilder.url(geturl());
        }else if(link.requestMethod == EnumFactory.RequestMethod.POST){
            requestBuilder.url(link.getLink(this.alternativeHost)).post(getPostBody());
        }else if(link.requestMethod == EnumFactory.RequestMethod.POSTBODY){
            // getRawBody runs outside the try, so a null rawJson makes RequestBody.create throw
            // straight out of execute.
            requestBuilder.url(geturl()).post(getRawBody());
        }else if(link.requestMethod == EnumFactory.RequestMethod.PUT){
            requestBuilder.url(geturl()).put(getRawBody());
        }else if(link.requestMethod == EnumFactory.RequestMethod.POST_WITH_MULTIPART){
            requestBuilder.url(link.getLink(this.alternativeHost) + suffix).post((RequestBody) params.get("multipart_data"));
        }

        try {
            // enqueue returns at once and the response arrives on an OkHttp thread. The current
            // time is passed as the request start time.
            getOkHttpClientFromApplication().newCall(requestBuilder.build()).enqueue(new ViaOkHttpCallback<>(activity, link, listner, hideProgress, System.currentTimeMillis(), trackData, responseFailedListener));

        } catch (Exception e) {
            // Errors while building or enqueuing are only reported as a TrackOkHttpClientException
            // event named after the link; no listener is called.
            TrackOkHttpClientException trackMapOkHttpClientException = new TrackOkHttpClientException(link.name());
            TrackingEventHandler.trackEvent(activity, trackMapOkHttpClientException.getEvent_primary_tracker(), trackMapOkHttpClientException.getEventMap());
        }

    }

    /**
     * Checks run in the order flight, bus, hotel, holiday, common, and each match overwrites the
     * previous one. A link listed under both bus and common therefore ends up with commonHost. A
     * non-empty value from getValueFormGTM for the link name overrides all of them. If nothing
     * matches, alternativeHost keeps its previous value.
     */
    private void setUpProductWiseHostOfLink(){

        if(((B2CIndiaApp)activity.getApplicationContext()).flightLinks.contains(link.name())){
            alternativeHost = ((B2CIndiaApp)activity.getApplicationContext()).flightHost;
        }

        if(((B2CIndiaApp)activity.getApplicationContext()).busLinks.contains(link.name())){
            alternativeHost = ((B2CIndiaApp)activity.getApplicationContext()).busHost;
        }

        if(((B2CIndiaApp)activity.getApplicationContext()).hotelLinks.contains(link.name())){
            alternativeHost = ((B2CIndiaApp)activity.getApplicationContext()).hotelHost;
        }

        if(((B2CIndiaApp)activity.getApplicationContext()).holidayLinks.contains(link.name())){
            alternativeHost = ((B2CIndiaApp)activity.getApplicationContext()).holidayHost;
        }

        if(((B2CIndiaApp)activity.getApplicationContext()).commonLinks.contains(link.name())){
            alternativeHost = ((B2CIndiaApp)activity.getApplicationContext()).commonHost;
        }

        String valueFormGTM = KeyValueDatabase.getValueFormGTM(activity, link.name());

        if(!StringUtil.isNullOrEmpty(valueFormGTM)){

            alternativeHost = valueFormGTM;
        }

    }


    

    /**
     * Sends rawJson as application/json with UTF-8 and also prints it to standard output.
     */
    private RequestBody getRawBody(){

        System.out.println("REQUEST POST RAW: "+rawJson);

        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), rawJson);
    }

    /**
     * The result is the link URL for alternativeHost, then suffix, then every param as a
     * URL-encoded pair, each prefixed with '&'. For example, suffix "/s" with {a=1, b="x y"} gives
     * base + "/s?&a=1&b=x+y". A null value becomes an empty value, keys are not encoded, and pairs
     * follow params' iteration order. If an exception occurs, whatever was built so far is
     * returned.
     */
    public String geturl() {
        StringBuilder sb = new StringBuilder();

        try {

            sb.append(link.getLink(alternativeHost)).append(suffix);

            if(params != null && !params.isEmpty()) {
                sb.append("?");

                for(String key : params.keySet()){
                    sb.append("&").append(key).append("=").append(URLEncoder.encode(params.get(key)!=null?params.get(key).toString():"", "UTF-8"));
                }
            }

        } catch (Exception ignore){

        }

        return sb.toString();
    }

    
    /**
     * Form-encodes every param, sending null values as empty strings. It returns null only if
     * building throws.
     */
    public RequestBody getPostBody(){

        FormBody.Builder bodyBuilder = null;

        try {

            bodyBuilder = new FormBody.Builder();

            if(params != null && !params.isEmpty()) {

                for(String key : params.keySet()){
                    bodyBuilder.add(key, params.get(key)!=null?params.get(key).toString():"");
                }
            }

            return bodyBuilder.build();

        } catch (Exception ignore){

        }

        return null;
    }

    /**
     * Merges NetworkCommonParameter's map into params without overwriting keys the caller already
     * set. For every link except FARE_ALERT, the mobile token is the stored USER_ID long turned
     * into text, for example "-1" when none is stored. FARE_ALERT uses the VIA_USER_ID string
     * instead.
     */
    public void addCommonParams(){

        String mobileToken = "";

        if (link != HttpLinks.LINK.FARE_ALERT) {
            mobileToken += PreferenceManagerHelper.getLong(activity, PreferenceKey.USER_ID, -1L);
        } else {
            mobileToken = PreferenceManagerHelper.getString(activity, PreferenceKey.VIA_USER_ID, "");        }

        Map<String, Object> paramsMap = new NetworkCommonParameter(mobileToken, NetworkLoggingUtils.getDeviceId(activity), PrefUtils.getLoginEmail(activity),
                activity.getPackageName(), Util.isDebugable(), activity.getResources().getString(R.string.platform), UIUtilities.getVersionCode(activity), PreferenceManagerHelper.getString(activity, PreferenceKey.VIA_USER_ID, ""),
                UIUtilities.getAppType(activity), CountryWiseFeatureController.getAccessToken(activity)).getCommonParamMap();

        for (String key : paramsMap.keySet()) {
            if (!params.containsKey(key)) {
                params.put(key, paramsMap.get(key));
            }
        }
    }

    /**
     * The activity's application context must be a B2CIndiaApp, or the cast throws
     * ClassCastException.
     */
    public OkHttpClient getOkHttpClientFromApplication() {

        return ((B2CIndiaApp)activity.getApplicationContext()).getOkHttpClient();
    }

    /**
     * OkHttp's Headers.Builder.add throws on a null value, so every value below must be non-null.
     * The user token goes through StringUtil.checkNullEmpty before it is added. The India app flow
     * also sends the device id under device_id, in addition to device-id.
     */
    private Headers getHeaders(Context context) {

        Headers.Builder builder = new Headers.Builder();

        MobileAppIdentifiers identifiers = new MobileAppIdentifiers(NetworkLoggingUtils.getDeviceId(context), context.getResources().getString(R.string.platform), UIUtilities.getVersionCode(context));

        builder.add("device-id", NetworkLoggingUtils.getDeviceId(context));

        builder.add("country-name", CountryWiseFeatureController.getCountryName(context));

        builder.add("is_mobile_application", "true");

        builder.add("x-forwarded-proto", "https");

        builder.add("Via-Access-Token", CountryWiseFeatureController.getAccessToken(context));

        builder.add("Mobile-App-Identifiers", Util.getJSON(identifiers));

        builder.add("Via-User-Token", StringUtil.checkNullEmpty(UIUtilities.getUserAuthToken(context)));

        if (CountryWiseFeatureController.isIndiaAppFlow(context)) {

            builder.add("device_id", NetworkLoggingUtils.getDeviceId(context));
        }

        return builder.build();
    }

    /**
     * Static factory for the shared client. Its dispatcher allows up to 15 concurrent requests per
     * host, redirects are followed, connect and write time out after 50 s and reads after 100 s.
     * In debug builds the builder also goes through ReleaseUtils.attach. If any of the caught TLS
     * setup exceptions is thrown, null is returned instead of a client.
     */
    public static OkHttpClient setOkHttpClient(Context context) {

        OkHttpClient.Builder okHttpClient = null;

        okHttpClient = new OkHttpClient.Builder();

        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(15);
        okHttpClient.followRedirects(true);
        okHttpClient.connectTimeout(50, TimeUnit.SECONDS);
        okHttpClient.readTimeout(100, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(50, TimeUnit.SECONDS);
        okHttpClient.dispatcher(dispatcher);

        if(Util.isDebugable()) {
            ReleaseUtils.attach(okHttpClient);
        }

        // 2 * 1024 * 1024 is 2,097,152 bytes, stored in a via folder under the app cache
        // directory.
        okHttpClient.cache(new Cache(new File(context.getCacheDir(), "via"), 2 * 1024 * 1024)); // 2 Mb

        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing nulls makes JSSE use its default key managers, trust managers and random
            // source.
            sslContext.init(null, null, null);
            ViaCustomSocketFactory socketFactory = new ViaCustomSocketFactory(sslContext.getSocketFactory());
            // The platform's default trust manager is passed along: OkHttp cannot read it out of a
            // wrapping factory on every platform.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system default trust store. Only the first
            // trust manager is taken and cast to X509TrustManager.
            trustManagerFactory.init((KeyStore) null);
            okHttpClient.sslSocketFactory(socketFactory, (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
            return okHttpClient.build();

        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {

        }

        return null;

    }

    /**
     * Downloads the link URL as a GET and lets ViaOkHttpFileCallBack write the body to
     * fileName.fileExtension in fileDirectory. Unlike execute, the country bits come from the
     * COUNTRY_CODE_BIT preference (default 0), and no product host is chosen, so geturl uses the
     * current alternativeHost. Common params are always added, and every step sits inside the try.
     * The callback is built with hideProgress false, so it calls stopProgressDialog whatever the
     * caller passed here.
     */
    public void executeFileDownload(final FileResponseParserListener listener, boolean hideProgress, final String fileName, final String fileDirectory, final String fileExtension){

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().headers(getHeaders(this.activity));
        try
        {
            if(!CountryWiseFeatureController.isFeatureEnabled(link.countryWiseEnable, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))){
                return;
            }

            if(!link.startTask()) {
                return;
            }

            if(activity != null) {
                requestBuilder.tag(activity.getLocalClassName());
            }

            addCommonParams();

            if(!hideProgress) {
                if(activity != null) {
                    activity.startProgressDialog(link.progressBarCancelable.value);
                }
            }
            if (Util.isDebugable() || "qa-team@app.example".equalsIgnoreCase(PrefUtils.getLoginEmail(activity))) {
                UIUtilities.showToast(activity, link.getLink());
            }

            getOkHttpClientFromApplication().newCall(requestBuilder.url(geturl()).build()).enqueue(new ViaOkHttpFileCallBack(activity, link, listener, false, System.currentTimeMillis(),trackData,  responseFailedListener, fileName, fileDirectory, fileExtension));
        }catch (Exception e){
            TrackOkHttpClientException trackMapOkHttpClientException = new TrackOkHttpClientException(link.name());
            TrackingEventHandler.trackEvent(activity, trackMapOkHttpClientException.getEvent_primary_tracker(), trackMapOkHttpClientException.getEventMap());

        }
    }

}
