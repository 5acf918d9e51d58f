/*
 * Sends the app's HTTP requests through the shared OkHttp client from BaseApp and reads XML
 * replies with DOM. Each public getXml/getJson/getJSON method wraps a private helper that builds a
 * form, XML or form-with-basic-auth body, runs the call synchronously and returns the body text.
 * Failures come back as text rather than exceptions: "error" for interrupts and timeouts,
 * otherwise the exception's toString(). executeRequest takes its own path: it merges common
 * parameters into the query map, adds device and token headers, chooses GET or JSON POST from the
 * link, and parses the reply into a given class. getDomElement, getValue and listAllAttributes
 * then read returned XML.
 */
package com.bravano.itzswipe.Api;

import android.content.Context;

import app.common.HttpLinks;
import app.common.NetworkCommonParameter;
import app.common.PreferenceKey;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.EnumFactory;
import app.util.ExceptionUtils;
import app.util.Util;
import app.zenvivel.activity.base.BaseApp;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.PrefUtils;
import com.bravano.itzswipe.object.ObjAtrribute;
import com.bravano.itzswipe.object.ObjRegistration;
import com.google.gson.Gson;
import com.pelvevan.uapi.headers.MobileAppIdentifiers;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WebServices {
    /**
     * Posts the XML under the form field named by Param to the easy servlet. On any failure it
     * logs and returns the exception text, so callers always get a String and never see an
     * exception.
     */
    public String getXmlRespFromRequest(String xmlString, String Param) {
        try {
            return postUsingOkHttp("https://wallet.example/easy/servlet/MWalletAppServlet",
                    xmlString,
                    Param);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return e.toString();
        }
    }

    /**
     * Same as getXmlRespFromRequest but aimed at the easypp servlet path.
     */
    public String getXmlRespFromEasyppRequest(String xmlString, String Param) {
        try {
            return postUsingOkHttp("https://wallet.example/easypp/servlet/MWalletAppServlet",
                    xmlString,
                    Param);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return e.toString();
        }
    }

    /**
     * Uses the same endpoint and body as getXmlRespFromEasyppRequest.
     */
    public String getXmlRespFromRequest3(String xmlString, String Param) {
        try {
            return postUsingOkHttp("https://wallet.example/easypp/servlet/MWalletAppServlet",
                    xmlString,
                    Param);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return e.toString();
        }
    }

    /**
     * Unlike the form-based calls, callPath is the full URL, and xmlString is sent as the raw XML
     * body with basic auth rather than inside a form field.
     */
    public String getXmlRespFromRequestNew(Context ctx, String xmlString, String callPath) {
        try {
            return postUsingOkHttpWithBasicAuth(ctx,
                    callPath,
                    xmlString);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return e.toString();
        }
    }

    /**
     * jsonString must deserialize to ObjRegistration, and reqMethod selects which of its fields
     * become form fields (see postJsonRequestUsingOkHttp).
     */
    public String getJsonRespFromRequest(Context ctx, String jsonString, String callPath, String reqMethod) {
        try {
            return postJsonRequestUsingOkHttp(ctx,
                    jsonString,
                    callPath,
                    reqMethod);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return e.toString();
        }
    }

    /**
     * Sends every name/value pair as a form field to the easy servlet.
     */
    public String getJSONFromUrlhttp(ArrayList<BasicNameValuePair> arrayList) {
        try {
            return postUsingOkHttp("https://wallet.example/easy/servlet/MWalletAppServlet",
                    arrayList);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return e.toString();
        }
    }

    /**
     * Returns null when parsing fails, so callers must check before walking the document.
     */
    public Document getDomElement(String xml) {
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // External general and parameter entities are switched off before the builder is
            // created, because features only apply to builders made afterwards.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // parser does not support these features
        }
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is2 = new InputSource();
            // A StringReader feeds characters directly, so the parser does not have to guess the
            // encoding of the string.
            is2.setCharacterStream(new StringReader(xml));
            doc = db.parse(is2);
        } catch (ParserConfigurationException e) {
            ExceptionUtils.logException(e);
            return null;
        } catch (SAXException e2) {
            ExceptionUtils.logException(e2);
            return null;
        } catch (IOException e3) {
            ExceptionUtils.logException(e3);
            ExceptionUtils.logException(e3);
            return null;
        }
        return doc;
    }

    /**
     * Returns the first direct text child of elem. For <a>hi<b/></a> it gives "hi"; for
     * <a><b>x</b></a> it gives "" because text inside nested elements is not searched.
     */
    public final String getElementValue(Node elem) {
        if (elem != null && elem.hasChildNodes()) {
            for (Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
                // 3 is the DOM value of Node.TEXT_NODE, so CDATA and comment children are passed
                // over.
                if (child.getNodeType() == (short) 3) {
                    return child.getNodeValue();
                }
            }
        }
        return "";
    }

    /**
     * Searches every descendant of item, not just its children, and uses the first match in
     * document order. When no tag matches, item(0) yields null and the result is "".
     */
    public String getValue(Element item, String tagName) {
        return getElementValue(item.getElementsByTagName(tagName).item(0));
    }

    /**
     * Copies each attribute of item into an ObjAtrribute, in the order the NamedNodeMap reports
     * them. An element with no attributes gives an empty list.
     */
    public static ArrayList<ObjAtrribute> listAllAttributes(Element item) {
        ArrayList<ObjAtrribute> mArrayList = new ArrayList();
        NamedNodeMap attrs = item.getAttributes();
        int nIndex = 0;
        while (nIndex < attrs.getLength()) {
            ObjAtrribute mObjAtrribute = new ObjAtrribute();
            Attr attribute = (Attr) attrs.item(nIndex);
            mObjAtrribute.attrName = attribute.getNodeName();
            mObjAtrribute.attrValue = attribute.getNodeValue();
            mArrayList.add(mObjAtrribute);
            nIndex++;
        }
        return mArrayList;
    }
    //----------------------------OKHTTP Code----------------------------------------

    private String postUsingOkHttp(String sUrl, String xmlString, String paramKey) {
        // execute() below is synchronous, so every helper here must run off the Android main
        // thread.
        Request.Builder httpClientBuilder = new Request.Builder();
        httpClientBuilder.url(sUrl)
                .post(getPostBody(xmlString, paramKey));
        // try-with-resources closes the response even if reading the body throws.
        String resultData; try (Response response = BaseApp.getOkHttpClientInstance().newCall(httpClientBuilder.build()).execute()) {
            resultData = response.body().string();
            response.body().close();
        } catch (InterruptedIOException e) {
            return "error";
        } catch (IOException e2) {
            ExceptionUtils.logException(e2);
            return e2.toString();
        } catch (NullPointerException e3) {
            ExceptionUtils.logException(e3);
            return e3.toString();
        }
        return resultData;
    }
    private String postUsingOkHttpWithBasicAuth(Context ctx, String sUrl, String xmlString) {
        MediaType MEDIA_TYPE_XML = MediaType.parse("application/xml; charset=utf-8");
        // The XML string is sent as-is, in UTF-8 under an application/xml type, with no form field
        // wrapping it.
        RequestBody body = RequestBody.create(MEDIA_TYPE_XML, xmlString);

        Request.Builder httpClientBuilder = new Request.Builder();
        // Credentials.basic builds the Base64 "Basic" header value from the user and password.
        httpClientBuilder.header("Authorization", Credentials.basic("apiuser","YOUR_API_PASSWORD"));
        httpClientBuilder.url(sUrl)
                .post(body);
        String resultData;
        try (Response response = BaseApp.getOkHttpClientInstance().newCall(httpClientBuilder.build()).execute()) {
            resultData = response.body().string();
            response.body().close();
        } catch (InterruptedIOException e) {
            return "error";
        } catch (IOException e2) {
            ExceptionUtils.logException(e2);
            return e2.toString();
        } catch (NullPointerException e3) {
            ExceptionUtils.logException(e3);
            return e3.toString();
        }
        return resultData;
    }

    private String postJsonRequestUsingOkHttp(Context ctx, String jsonString, String callPath, String reqMethod) {
        Gson gson = new Gson();
        // If jsonString lacks mobile or otp, the getters return null and FormBody.Builder.add will
        // fail. Any exception reaches getJsonRespFromRequest's catch.
        ObjRegistration objJSOn = gson.fromJson(jsonString,ObjRegistration.class);
        FormBody body = null;
        // The match ignores case, so "send_otp" also sends only the mobile field. Every other
        // reqMethod value sends both mobile and otp.
        if(reqMethod.equalsIgnoreCase("SEND_OTP"))
        {
            body = new FormBody.Builder()
                    .add("mobile", objJSOn.getMobile())
                    .build();
        }
        else
        {
            body = new FormBody.Builder()
                    .add("mobile", objJSOn.getMobile())
                    .add("otp", objJSOn.getOtp())
                    .build();
        }


        Request.Builder httpClientBuilder = new Request.Builder();
        httpClientBuilder.header("Authorization", Credentials.basic("apiuser","YOUR_API_PASSWORD"));
        httpClientBuilder.url(callPath)
                .post(body);
        String resultData;
        try (Response response = BaseApp.getOkHttpClientInstance().newCall(httpClientBuilder.build())
                .execute()) {
            resultData = response.body().string();
            response.body().close();
        } catch (InterruptedIOException e) {
            return "error";
        } catch (IOException e2) {
            ExceptionUtils.logException(e2);
            return e2.toString();
        } catch (NullPointerException e3) {
            ExceptionUtils.logException(e3);
            return e3.toString();
        }
        return resultData;
    }

    /**
     * Form variant of postUsingOkHttp: each pair becomes a field, and the error handling is the
     * same.
     */
    private String postUsingOkHttp(String sUrl, ArrayList<BasicNameValuePair> arrayList) {
        Request.Builder httpClientBuilder = new Request.Builder();
        String resultData;
        httpClientBuilder.url(sUrl)
                .post(getPostBody(arrayList));
        try (Response response = BaseApp.getOkHttpClientInstance().newCall(httpClientBuilder.build()).execute()) {
            resultData = response.body().string();
            response.body().close();
        } catch (InterruptedIOException e) {
            return "error";
        } catch (IOException e2) {
            ExceptionUtils.logException(e2);
            return e2.toString();
        } catch (NullPointerException e3) {
            ExceptionUtils.logException(e3);
            return e3.toString();
        }
        return resultData;
    }

    /**
     * Unlike the private helpers, this propagates IOException and NullPointerException to the
     * caller and does not close the response if reading fails. The pairs are put both into the URL
     * query and into the form body.
     */
    public String getUsingOkHttp(String sUrl, ArrayList<BasicNameValuePair> arrayList) throws IOException, NullPointerException {
        Request.Builder httpClientBuilder = new Request.Builder();
        httpClientBuilder.url(getUrlWithParams(sUrl, arrayList))
                .post(getPostBody(arrayList));
        Response response = BaseApp.getOkHttpClientInstance().newCall(httpClientBuilder.build()).execute();
        String RESPOSE_RECEIVED = response.body().string();
        response.body().close();
        return RESPOSE_RECEIVED;
    }

    /**
     * Wraps the whole XML string as a single form field. For example, key "REQ" with a null
     * xmlString gives the body "REQ=", because null becomes "". FormBody URL-encodes the value.
     */
    private RequestBody getPostBody(String xmlString, String paramKey) {
        FormBody.Builder postBody = new FormBody.Builder();
        String str;
        if (xmlString != null) {
            str = xmlString;
        } else {
            str = "";
        }
        postBody.add(paramKey, str);
        return postBody.build();
    }


    /**
     * A null value becomes an empty field rather than being dropped, so the field count always
     * matches the list size. Duplicate names are kept as repeated fields.
     */
    private RequestBody getPostBody(ArrayList<BasicNameValuePair> postParameter) {
        FormBody.Builder postBody = new FormBody.Builder();
        for (BasicNameValuePair nameValuePair : postParameter) {
            String str;
            if (nameValuePair.getValue() != null) {
                str = nameValuePair.getValue();
            } else {
                str = "";
            }
            postBody.add(nameValuePair.getName(), str);
        }
        return postBody.build();
    }

    /**
     * Returns the reply parsed into clazz, or null when the call is interrupted, times out, fails
     * with I/O, or has no body. A bean is serialized to JSON but is used only when the link's
     * method is POSTBODY.
     */
    public <T> T executeRequest(Context context, app.common.HttpLinks.LINK link, Map<String, Object> params, Object bean, String append, Class<T> clazz) {
        if (params == null) {
            // A fresh map is needed because addCommonParams mutates params and the URL is built
            // from it afterwards.
            params = new HashMap<>();
        }
        String body = "";
        if (bean != null) {
            body = Util.getJSON(bean);
        }
        // Must run before getViaRequestBody, which turns params into the query string.
        addCommonParams(context, params);
        try(Response response = BaseApp.getOkHttpClientInstance()
                .newCall(getViaRequestBody(link, context, append, params, body))
                .execute()) {
            String RESPOSE_RECEIVED = response.body().string();
            response.body().close();
            return Util.parseGson(clazz, RESPOSE_RECEIVED);
        } catch (InterruptedIOException e) {
        } catch (NullPointerException e2) {
            ExceptionUtils.logException(e2);
        } catch (IOException e3) {
            ExceptionUtils.logException(e3);
        }
        return null;
    }

    private void addCommonParams(Context context, Map<String, Object> params) {
        // The common map is built from the device id, the stored user email, the package name, the
        // platform string and a country access token.
        Map<String, ?> commonParams = new NetworkCommonParameter("-1", ActivityUtils.getDeviceId(context), PrefUtils.getUserEmailFromDefPref(context), context.getPackageName(), true, context.getResources().getString(R.string.platform), 94, "", "B2C", CountryWiseFeatureHandler.getAccessToken(1)).getCommonParamMap();
        if (params == null) {
            params = new HashMap();
        }
        for (String commonHeaderName : commonParams.keySet()) {
            // Keys the caller already set are kept, so a caller can override any common parameter.
            if (!params.containsKey(commonHeaderName)) {
                params.put(commonHeaderName, commonParams.get(commonHeaderName));
            }
        }
    }

    /**
     * All requests carry the headers from getHeaders. Only GET and POSTBODY set a method here; for
     * any other link method the builder keeps OkHttp's default, GET, and the body is not sent.
     */
    private Request getViaRequestBody(app.common.HttpLinks.LINK link, Context context, String append, Map<String, Object> params, String body) {
        Request.Builder httpClientBuilder = new Request.Builder()
                .headers(getHeaders(context));
        if (link.requestMethod == EnumFactory.RequestMethod.GET) {
            httpClientBuilder.url(getUrlWithParams(link, append, params)).get();
        } else if (link.requestMethod == EnumFactory.RequestMethod.POSTBODY) {
            // The JSON body is posted while params still travel in the query string.
            httpClientBuilder.url(getUrlWithParams(link, append, params)).post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body));
        }
        return httpClientBuilder.build();
    }

    private Headers getHeaders(Context mcontext) {
        Headers.Builder headersBuilder = new Headers.Builder();
        // The same device id goes into this JSON identifier and into both spellings of the device
        // id header below.
        MobileAppIdentifiers mai = new MobileAppIdentifiers(ActivityUtils.getDeviceId(mcontext), mcontext.getResources().getString(R.string.platform), 94);
        headersBuilder.add("device-id", ActivityUtils.getDeviceId(mcontext));
        headersBuilder.add("device_id", ActivityUtils.getDeviceId(mcontext));
        headersBuilder.add("country-name", "India");
        headersBuilder.add("is_mobile_application", "true");
        headersBuilder.add("x-forwarded-proto", "https");
        headersBuilder.add("Via-Access-Token", CountryWiseFeatureHandler.getAccessToken(1));
        headersBuilder.add("Mobile-App-Identifiers", Util.getJSON(mai));
        // Falls back to "" when no user auth token is stored, so the header is always present.
        headersBuilder.add("Via-User-Token", PreferenceManagerHelper.getString(mcontext, PreferenceKey.USER_AUTH_TOKEN, ""));
        return headersBuilder.build();
    }

    /**
     * Builds the link's base URL plus append, then the query. Values are URL-encoded in UTF-8
     * while keys are not. A null value is sent as an empty value.
     */
    public String getUrlWithParams(app.common.HttpLinks.LINK link, String append, Map<String, Object> params) {
        StringBuilder apiUrl = new StringBuilder();
        try {
            // link.getLink receives "" here; what it does with that argument is decided inside
            // HttpLinks.
            apiUrl.append(link.getLink(""));
            apiUrl.append(append);
            if (!(params == null || params.isEmpty())) {
                apiUrl.append("?");
                for (String key : params.keySet()) {
                    apiUrl.append("&");
                    apiUrl.append(key);
                    apiUrl.append("=");
                    String str;
                    if (params.get(key) != null) {
                        str = params.get(key).toString();
                    } else {
                        str = "";
                    }
                    apiUrl.append(URLEncoder.encode(str, "UTF-8"));
                }
            }
        } catch (Exception e) {
        }
        return apiUrl.toString();
    }

    /**
     * Counterpart for name/value pairs with the same query layout. Here an encoding failure throws
     * to the caller instead of being caught.
     */
    private String getUrlWithParams(String sUrl, ArrayList<BasicNameValuePair> postParameter) throws UnsupportedEncodingException {
        StringBuilder urlWithParams = new StringBuilder(sUrl);
        if (!(postParameter == null || postParameter.isEmpty())) {
            urlWithParams.append("?");
            for (BasicNameValuePair basicNameValuePair : postParameter) {
                urlWithParams.append("&");
                urlWithParams.append(basicNameValuePair.getName());

                String str;
                if (basicNameValuePair.getValue() != null) {
                    str = basicNameValuePair.getValue();
                } else {
                    str = "";
                }
                urlWithParams.append("=").append(URLEncoder.encode(str, "UTF-8"));
            }
        }
        return urlWithParams.toString();
    }
}
