/*
 * Voucher validation response shared by the two action ids below, filled either by Gson from JSON
 * keys or by setResponseString from an XML reply. The XML path reads the VoucherAmount,
 * VoucherMessage, Error and miles elements, each only when present, so fields missing from the
 * reply keep their earlier values. The message and amount getters turn null or empty into "",
 * while getVoucherError returns error as stored.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;
import app.util.CommonUtil;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CommonVoucherResponseObject extends ApiBaseResponseObject {
    public static final String FLIGHT_BUS_ACTION_ID = "VOUCHER_VALIDATE";
    public static final String HOTEL_ACTION_ID = "VALIDATE_HOTEL_PROMO_VOUCHER";

    /**
     * offerType and status are filled only from JSON; the XML path never sets them.
     */
    @SerializedName("offerType")
    private String offerType;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String voucherMessage;

    /**
     * Public and defaulting to 0.0; the XML path stores the parsed value, with 0.0 passed to the
     * parser as the fallback.
     */
    @SerializedName("miles")
    public double miles;

    @SerializedName("offerAmount")
    private String voucherAmount;

    /**
     * Public and unannotated, so Gson uses "error" as its key; it is also set from the XML Error
     * element.
     */
    public String error;

    /**
     * Null and empty both become "", so callers can append the message without checking for null.
     */
    public String getVoucherMessage() {
        return StringUtil.isNullOrEmpty(voucherMessage) ? "" : voucherMessage;
    }

    public String getVoucherAmount() {
        return StringUtil.isNullOrEmpty(voucherAmount) ? "" : voucherAmount;
    }

    /**
     * Parses the string as XML and takes the text of the first element for each tag. A malformed
     * reply is swallowed and leaves every field untouched, and a reply that matches only some tags
     * updates only those fields.
     */
    @Override
    public void setResponseString(String responseString) {

        Document doc;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Reject DOCTYPE declarations so external entities are never resolved
        try {
            // Some parsers don't support this feature; the exception is ignored and parsing goes
            // ahead.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignore) {
        }
        dbf.setExpandEntityReferences(false);
        Element tempElement;
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(responseString));
            doc = db.parse(is);
            tempElement = (Element) doc.getElementsByTagName("VoucherAmount").item(0);
            if (tempElement != null) {
                voucherAmount = getCharacterDataFromElement(tempElement);
            }

            tempElement = (Element) doc.getElementsByTagName("VoucherMessage").item(0);
            if (tempElement != null) {
                voucherMessage = getCharacterDataFromElement(tempElement);
            }
            tempElement = (Element) doc.getElementsByTagName("Error").item(0);
            if (tempElement != null) {
                error = getCharacterDataFromElement(tempElement);
            }

            // This tag is lower-case "miles", unlike the capitalized tags above; XML element names
            // are case-sensitive.
            tempElement = (Element) doc.getElementsByTagName("miles").item(0);
            if (tempElement != null) {
                // E.g. <miles>120</miles> passes "120" to the helper, with 0.0 given as the
                // default for text it can't parse.
                miles = CommonUtil.parseDouble(getCharacterDataFromElement(tempElement), 0.0);
            }

        } catch (ParserConfigurationException | SAXException | IOException ignore) {
        }

    }

    /**
     * Same logic as the helper in BusVoucherResponseObject: the first child's text if it is
     * character data, otherwise "".
     */
    public static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();
        }
        return "";
    }


    /**
     * Getter @getOfferType
     */
    public String getOfferType() {
        return offerType;
    }

    /**
     * Getter @getStatus
     */
    public String getStatus() {
        return status;
    }

    /**
     * Getter @getMiles
     */
    public double getMiles() {
        return miles;
    }

    /**
     * Setter @setOfferType
     *
     * @param offerType
     */
    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    /**
     * Setter @setStatus
     *
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Setter @setError
     *
     * @param error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * Setter @setVoucherAmount
     *
     * @param voucherAmount
     */
    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Setter @setVoucherMessage
     *
     * @param voucherMessage
     */
    public void setVoucherMessage(String voucherMessage) {
        this.voucherMessage = voucherMessage;
    }

    /**
     * Setter @setMiles
     *
     * @param miles
     */
    public void setMiles(double miles) {
        this.miles = miles;
    }

    /**
     * Unlike the message and amount getters, returns error unchanged, so the result may be null.
     */
    public String getVoucherError() {
        return error;
    }
}
