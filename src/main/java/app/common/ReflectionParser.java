/*
 * Turns a raw response string into the BaseResponse subtype named by the caller's Class, choosing
 * the route by EnumFactory.REQUEST_TYPE. JSON goes through Gson or Util.parseGson, MAP stores a
 * flat string-to-string JSON object with setMap, STRING stores the raw text with
 * setResponseString, and XML runs one of several bill-payment SAX handlers picked by a marker in
 * the text. Each path catches its own exceptions and returns null instead of throwing, so callers
 * must check for null.
 */
package app.common;

import app.billpayment.BillCategoryParserHandler;
import app.billpayment.BillFetchCustomParamsHandler;
import app.billpayment.BillFetchParserHandler;
import app.billpayment.BillerListParserHandler;
import app.billpayment.PaymentReceiptParserHandler;
import app.common.payment.BookingPaymentResponse;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.Util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.base.BaseResponse;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * <p>
 * Single parser that turns a raw response into a response object
 * according to the request type.</p>
 *
 * @param <T> extends {@link BaseResponse}
 */
public class ReflectionParser<T extends BaseResponse> {

    /**
     * @param classObject - class of returning response object
     * @param response    - json response
     * @return parsed response object, or null if parsing fails
     */
    public T getResponseObject(Class<T> classObject, String response) {
        // A null link sends the JSON through plain Gson, as the link overload does for a link
        // whose isNewApi is false.
        return getResponseObjectJson(null, classObject, response);
    }

    public T getResponseObject(EnumFactory.REQUEST_TYPE requestType,
                               Class<T> classObject, String response) {
        // A null requestType makes this switch throw NullPointerException before any parsing
        // starts.
        switch (requestType) {
            case JSON:
                return getResponseObjectJson(null, classObject, response);
            case MAP:
                return getResponseMap(classObject, response);
            // Here XML uses the SAX handlers, as in the overload taking a link.
            case XML:
                return getResponseXML(classObject, response);
            case STRING:
                return getResponseString(classObject, response);
            default:
                return null;
        }

    }

    public T getResponseObject(HttpLinks.LINK link, EnumFactory.REQUEST_TYPE requestType,
                               Class<T> classObject, String response) {
        // Same dispatch as the overload above, except that the link reaches the JSON path and can
        // switch it to Util.parseGson.
        switch (requestType) {
            case JSON:
                return getResponseObjectJson(link, classObject, response);
            case MAP:
                return getResponseMap(classObject, response);
            case XML:
                return getResponseXML(classObject, response);
            case STRING:
                return getResponseString(classObject, response);
            default:
                return null;
        }

    }

    private T getResponseString(Class<T> classObject, String response) {
        try {
            // newInstance needs a no-argument constructor; if it fails, the raw text is dropped
            // and null is returned.
            T responseBase = classObject.newInstance();
            responseBase.setResponseString(response);
            return responseBase;
        } catch (Exception e) {
            return null;
        }
    }

    public T getResponseObjectJson(HttpLinks.LINK link, Class<T> classObject, String response) {
        try {
            if (link != null && link.isNewApi) {
                return Util.parseGson(classObject, response);
            } else {
                return new Gson().fromJson(response, classObject);
            }
        } catch (Exception ex) {
            // Unlike the MAP, STRING and XML paths, a JSON failure is reported through
            // CommonUtil.logExceptionInGA before null is returned.
            CommonUtil.logExceptionInGA(ex);
        }
        return null;
    }
    public T getResponseObjectJson(boolean isNewApi, Class<T> classObject, String response) {
        try {
            // Same choice as the link overload, taken from a flag so callers without a link can
            // still reach Util.parseGson.
            if(!isNewApi) {
                return new Gson().fromJson(response, classObject);
            }else{
                return Util.parseGson(classObject, response);
            }
        } catch (Exception ex) {
            CommonUtil.logExceptionInGA(ex);
        }
        return null;
    }

    public T getResponseMap(Class<T> classObject, String response) {
        T responseBase;
        Map<String, String> map;
        try {
            HashMap<String, String> mMap = new HashMap<String, String>();
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type at run
            // time; for example {"status":"ok","code":"200"} yields a two-entry map.
            map = Util.parseGson(response, new TypeToken<Map<String, String>>() {
            }.getType());

            // Entries are copied so setMap always receives a HashMap, whatever Map implementation
            // parsing returned.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                mMap.put(entry.getKey(), entry.getValue());
            }
            responseBase = classObject.newInstance();
            responseBase.setMap(mMap);
            return responseBase;
        } catch (Exception ex) {
            // Any failure in parsing, copying or instantiating turns into null without logging.
            return null;
        }
    }

    // to parse map response of online booking payment
    public BookingPaymentResponse getResponseBookingPaymentMap(Class<BookingPaymentResponse> classObject, String response) {
       // Same steps as getResponseMap, fixed to BookingPaymentResponse so it works without a
       // ReflectionParser typed on that class.
       BookingPaymentResponse responseBase;
        Map<String, String> map;
        try {
            HashMap<String, String> mMap = new HashMap<String, String>();
            map = Util.parseGson(response, new TypeToken<Map<String, String>>() {
            }.getType());

            for (Map.Entry<String, String> entry : map.entrySet()) {
                mMap.put(entry.getKey(), entry.getValue());
            }
            responseBase = classObject.newInstance();
            responseBase.setMap(mMap);
            return responseBase;
        } catch (Exception ex) {
            return null;
        }
    }

    // picks the SAX handler by a marker contained in the xml response
    public T getResponseXML(Class<T> classObject, String response) {
        T responseBase;
        try {
            // This fresh instance is returned when no marker below matches, so unrecognised XML
            // gives an empty object, not null.
            responseBase = classObject.newInstance();
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Runs before newSAXParser because factory features only affect parsers created
            // afterwards.
            disableExternalEntities(factory);
            SAXParser saxParser = factory.newSAXParser();
            InputSource source = new InputSource(new StringReader(response));

            // Markers are plain substring tests checked in this order, so the first match wins;
            // text containing both billerList and FetchResponse goes to BillerListParserHandler.
            if (response.contains("billerList")) {
                BillerListParserHandler handler = new BillerListParserHandler();
                saxParser.parse(source, handler);
                responseBase = (T) handler.getBillPaymentBillerDetailsObject();
            } else if (response.contains("BillerCatagory")) {
                BillCategoryParserHandler handler = new BillCategoryParserHandler();
                saxParser.parse(source, handler);
                responseBase = (T) handler.getWebsite();
            }
            else if (response.contains("BillFetchCustomParams")) {
                BillFetchCustomParamsHandler handler = new BillFetchCustomParamsHandler();
                saxParser.parse(source, handler);
                responseBase = (T) handler.getBillPaymentBillerInputDetailsObject();
            } else if (response.contains("FetchResponse")) {
                BillFetchParserHandler handler = new BillFetchParserHandler();
                saxParser.parse(source, handler);
                responseBase = (T) handler.getWebsite();
            } else if (response.contains("PaymentReceipt")) {
                PaymentReceiptParserHandler handler = new PaymentReceiptParserHandler();
                saxParser.parse(source, handler);
                responseBase = (T) handler.getBookingPaymentResponse();
            } else if (response.contains("prepaidRechargeResponse")) {
                PaymentReceiptParserHandler handler = new PaymentReceiptParserHandler();
                saxParser.parse(source, handler);
                responseBase = (T) handler.getBookingPaymentResponse();
            }

            return responseBase;
        } catch (Exception ex) {
            return null;
        }
    }

    // turns off external entity and DTD loading where the parser supports it
    private static void disableExternalEntities(SAXParserFactory factory) {
        // These three features switch off external general entities, external parameter entities
        // and external DTD loading.
        String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : features) {
            // Each feature is set on its own, so a parser that rejects one still gets the others;
            // the exception for an unsupported feature is ignored.
            try {
                factory.setFeature(feature, false);
            } catch (Exception ignored) {
                // feature not supported by this parser
            }
        }
    }
}
