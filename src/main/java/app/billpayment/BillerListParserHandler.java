/*
 * Turns a biller-list XML document into a BillPaymentBillerDetailsObject through SAX callbacks.
 * startDocument creates the result with an empty list; startElement creates a new record on each
 * biller tag and clears the shared text buffer for each known tag; characters gathers text into
 * that buffer; endElement copies the buffer into the matching setter and, on a closing biller tag,
 * appends the record. Tags are matched by qName, so a tag with a namespace prefix matches no case.
 * The result is read through getBillPaymentBillerDetailsObject after parsing, and a new parse
 * replaces it.
 */
package app.billpayment;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BillerListParserHandler extends DefaultHandler {

    /**
     * These constants serve as the switch case labels and must equal the tag names exactly.
     */
    private static final String billerList = "billerList";
    private static final String biller = "biller";

    private static final String acceptsAdhoc = "acceptsAdhoc";
    private static final String blrSupportBillValidation = "blrSupportBillValidation";
    private static final String categoryName = "categoryName";
    private static final String fetchRequirement = "fetchRequirement";
    private static final String id = "id";
    private static final String isParent = "isParent";
    private static final String mode = "mode";
    private static final String name = "name";
    /**
     * SAX may deliver an element's text in several characters calls, so text is appended here and
     * cleared only at the start of a known tag.
     */
    private StringBuilder elementValue;

    private BillPaymentBillerDetailsObject billPaymentBillerDetailsObject;
    /**
     * The record being built; it is set on each opening biller tag, so a field tag must sit inside
     * a biller or the setter call fails on null.
     */
    private BillPaymentBillerDetails billPaymentBillerDetails;

    public BillerListParserHandler() {
        elementValue = new StringBuilder();

    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        elementValue.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        // Field tags are leaves, so the buffer holds only that tag's text; unknown tags such as
        // billerList match no case and are ignored.
        switch (qName) {

            case acceptsAdhoc:
                billPaymentBillerDetails.setAcceptsAdhoc(elementValue.toString());
                break;
            case biller:
                // Added on the closing tag so that every field setter inside the biller has run
                // first.
                billPaymentBillerDetailsObject.getBillerDetailsList().add(billPaymentBillerDetails);
                break;
            case blrSupportBillValidation:
                billPaymentBillerDetails.setBlrSupportBillValidation(elementValue.toString());
                break;
            case categoryName:
                billPaymentBillerDetails.setCategoryName(elementValue.toString());
                break;
            case fetchRequirement:
                billPaymentBillerDetails.setFetchRequirement(elementValue.toString());
                break;
            case id:
                billPaymentBillerDetails.setId(elementValue.toString());
                break;
            case isParent:
                billPaymentBillerDetails.setIsParent(elementValue.toString());
                break;
            case mode:
                billPaymentBillerDetails.setMode(elementValue.toString());
                break;
            case name:
                billPaymentBillerDetails.setName(elementValue.toString());
                break;
        }
    }

    /**
     * Null until parsing has started.
     */
    public BillPaymentBillerDetailsObject getBillPaymentBillerDetailsObject() {
        return billPaymentBillerDetailsObject;
    }

    @Override
    public void startDocument() throws SAXException {

        // Creating a new object for each document keeps a reused handler from mixing billers of
        // two parses.
        billPaymentBillerDetailsObject = new BillPaymentBillerDetailsObject();
        billPaymentBillerDetailsObject.setBillerDetailsList(new ArrayList<BillPaymentBillerDetails>());


    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {


        switch (qName) {
            case acceptsAdhoc:
                elementValue.setLength(0);
                break;
            case biller:
                billPaymentBillerDetails = new BillPaymentBillerDetails();
                elementValue.setLength(0);
                break;
            case blrSupportBillValidation:
                elementValue.setLength(0);
                break;
            case categoryName:
                elementValue.setLength(0);
                break;
            case fetchRequirement:
                elementValue.setLength(0);
                break;
            case id:
                elementValue.setLength(0);
                break;
            case isParent:
                elementValue.setLength(0);
                break;
            case mode:
                elementValue.setLength(0);
                break;
            case name:
                elementValue.setLength(0);
                break;
        }
    }
}
