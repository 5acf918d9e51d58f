/*
 * Voucher-validation response that can be filled three ways: Gson reads the keyed fields,
 * setResponseString takes the amount from an XML reply, and setMap stores a key-value map.
 * getResponseObject parses the nested JSON string into another instance of this class.
 * getVoucherAmount returns an empty string when no amount is set.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;
import app.util.Util;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BusVoucherResponseObject extends ApiBaseResponseObject {
    public static final String ACTION_ID = "VOUCHER_VALIDATE";

    @SerializedName("A")
    private String voucherAmount;

    @SerializedName("B")
    private String responseObject;

    /**
     * Gson may fill this with its own Map implementation, which getMap converts before casting.
     */
    @SerializedName("C")
    private Map<String, String> voucherMap = new HashMap<>();

    /**
     * Copies a map that is not a HashMap into a new HashMap and keeps the copy, so the cast below
     * cannot fail; a null map is returned as null.
     */
    @Override
    public HashMap<String, String> getMap() {
        if (voucherMap != null && !(voucherMap instanceof HashMap)) {
            voucherMap = new HashMap<>(voucherMap);
        }
        return (HashMap<String, String>) voucherMap;
    }

    /**
     * Each call hands the stored JSON string to Util.parseGson; no result is cached.
     */
    public BusVoucherResponseObject getResponseObject() {
        return Util.parseGson(BusVoucherResponseObject.class, responseObject);
    }

    /**
     * Keeps only the first Success element's text; parse errors are swallowed, leaving
     * voucherAmount as it was.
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

            tempElement = (Element) doc.getElementsByTagName("Success").item(0);
            if (tempElement != null) {
                voucherAmount = getCharacterDataFromElement(tempElement);
            }

        } catch (ParserConfigurationException | SAXException | IOException ignore) {
        }

    }

    /**
     * Returns the first child's text only when that child is character data; e.g.
     * <Success>150</Success> gives "150", while an empty element or one that starts with a child
     * element gives "".
     */
    public static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();
        }
        return "";
    }

    public String getVoucherAmount() {
        return voucherAmount == null ? "" : voucherAmount;
    }

    /**
     * Unchecked cast: entries are not checked as strings until they are read.
     */
    @Override
    public <T, V> void setMap(HashMap<T, V> map) {
        voucherMap = (Map<String, String>) map;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }
}
