/*
 * Builds a BookingPaymentResponse from a payment-receipt or prepaid-recharge XML document as a SAX
 * handler. characters() gathers text into one shared buffer. startElement() creates the result and
 * its sub-objects and clears the buffer at each recognised leaf, and endElement() copies the
 * buffer into the matching setter. CustomerParams collects Tag objects from their attributes, and
 * errorMessages collects an error object that is attached at its end tag. The result is read with
 * getBookingPaymentResponse() once parsing finishes.
 */
package app.billpayment;

import app.common.payment.BookingPaymentResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PaymentReceiptParserHandler extends DefaultHandler {
    /**
     * Shared text buffer, emptied at the start of each recognised leaf so that its end sees only
     * that leaf's text; for example <amount>120.50</amount> leaves "120.50". Text of unrecognised
     * elements is not cleared on its own but is dropped at the next recognised leaf start.
     */
    private StringBuilder elementValue = new StringBuilder();
    /**
     * Created only when CustomerParams starts; a Tag start before any CustomerParams start finds
     * it null.
     */
    private List<Tag> tagList;

    /**
     * Null until a PaymentReceipt or prepaidRechargeResponse start, and replaced by a new empty
     * object if either appears again; every field end tag relies on it existing.
     */
    private BookingPaymentResponse bookingPaymentResponse;
    /**
     * Filled by errorCd and errorDtl end tags and attached to the response at the errorMessages
     * end tag, so those two need an errorMessages start before them.
     */
    private ErrorMessages errorMessagesObject;

    /**
     * Compared against qName, so the prefix is part of the match: a receipt root with another
     * prefix or none hits no case and leaves the response null. All other names here are matched
     * unprefixed.
     */
    private static final String PaymentReceipt = "ns2:PaymentReceipt";
    private static final String paymentMode = "paymentMode";
    private static final String errorCd = "errorCd";
    private static final String amount = "amount";
    private static final String amountPrepaid = "amount";
    private static final String errorMessages = "errorMessages";
    private static final String orderId = "orderId";
    private static final String status = "status";
    private static final String mobileNo = "mobileNo";
    private static final String prepaidRechargeResponse = "prepaidRechargeResponse";
    private static final String username = "username";
    private static final String paymentChannel = "paymentChannel";
    private static final String clientRefId = "clientRefId";
    private static final String Tag = "Tag";
    private static final String ccf = "ccf";
    private static final String type = "type";
    private static final String operatorId = "operatorId";
    private static final String billNumber = "billNumber";
    private static final String transactionDateTime = "transactionDateTime";
    private static final String refId = "refId";
    private static final String billPeriod = "billPeriod";
    private static final String transactionId = "transactionId";
    private static final String transactionRefId = "transactionRefId";
    private static final String sessionId = "sessionId";
    private static final String isWebview = "isWebview";
    private static final String billerName = "billerName";
    private static final String CustomerParams = "CustomerParams";
    private static final String billDate = "billDate";
    private static final String billerId = "billerId";
    private static final String customerName = "customerName";
    private static final String deviceId = "deviceId";
    private static final String requestType = "requestType";
    private static final String walletSerialId = "walletSerialId";
    private static final String errorDtl = "errorDtl";
    private static final String responseCode = "responseCode";
    private static final String responseDesc = "responseDesc";
    private static final String customerMobile = "customerMobile";
    private static final String dueDate = "dueDate";

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // A parser may split one text run over several calls, so text is appended rather than
        // assigned.
        elementValue.append(ch, start, length);
    }

    /**
     * Nothing is reset here; on a reused handler tagList and errorMessagesObject keep earlier
     * values until their own start tags replace them.
     */
    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {

        // Names not listed leave all state untouched.
        switch (qName) {
            case PaymentReceipt:
                bookingPaymentResponse = new BookingPaymentResponse();
                break;
            case prepaidRechargeResponse:
                bookingPaymentResponse = new BookingPaymentResponse();
                break;
            case CustomerParams:
                elementValue.setLength(0);
                tagList = new ArrayList<>();
                break;
            case errorMessages:
                errorMessagesObject = new ErrorMessages();
                break;
            // A Tag's data comes from its name and value attributes, not from its text; other
            // attributes are ignored.
            case Tag:
                elementValue.setLength(0);
                Tag tag = new Tag();
                for (int i = 0; i < attributes.getLength(); i++) {
                    if (attributes.getQName(i).equals("name")) {
                        tag.setName(attributes.getValue(i));
                    } else if (attributes.getQName(i).equals("value")) {
                        tag.setValue(attributes.getValue(i));
                    }
                }
                // Kept when it has any attribute, even one that is neither name nor value, which
                // leaves both unset; an attribute-less Tag is dropped.
                if (attributes.getLength() > 0) {
                    tagList.add(tag);
                }
                break;
            // Each leaf case from here on only clears the buffer so that its end tag sees only its
            // own text.
            case paymentMode:
                elementValue.setLength(0);
                break;
            case errorCd:
                elementValue.setLength(0);
                break;
            case amount:
                elementValue.setLength(0);
                break;
            case orderId:
                elementValue.setLength(0);
                break;
            case status:
                elementValue.setLength(0);
                break;
            case mobileNo:
                elementValue.setLength(0);
                break;
            case username:
                elementValue.setLength(0);
                break;
            case paymentChannel:
                elementValue.setLength(0);
                break;
            case clientRefId:
                elementValue.setLength(0);
                break;
            case ccf:
                elementValue.setLength(0);
                break;
            case type:
                elementValue.setLength(0);
                break;
            case operatorId:
                elementValue.setLength(0);
                break;
            case billNumber:
                elementValue.setLength(0);
                break;
            case transactionDateTime:
                elementValue.setLength(0);
                break;
            case refId:
                elementValue.setLength(0);
                break;
            case billPeriod:
                elementValue.setLength(0);
                break;
            case transactionId:
                elementValue.setLength(0);
                break;
            case transactionRefId:
                elementValue.setLength(0);
                break;
            case sessionId:
                elementValue.setLength(0);
                break;
            case isWebview:
                elementValue.setLength(0);
                break;
            case billerName:
                elementValue.setLength(0);
                break;
            case billDate:
                elementValue.setLength(0);
                break;
            case billerId:
                elementValue.setLength(0);
                break;
            case customerName:
                elementValue.setLength(0);
                break;
            case deviceId:
                elementValue.setLength(0);
                break;
            case requestType:
                elementValue.setLength(0);
                break;
            case walletSerialId:
                elementValue.setLength(0);
                break;
            case errorDtl:
                elementValue.setLength(0);
                break;
            case responseCode:
                elementValue.setLength(0);
                break;
            case responseDesc:
                elementValue.setLength(0);
                break;
            case customerMobile:
                elementValue.setLength(0);
                break;
            case dueDate:
                elementValue.setLength(0);
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        // Each leaf end tag hands the buffer to one setter. A name handled only here would receive
        // whatever text built up since the last cleared leaf.
        switch (qName) {
            case paymentMode:
                bookingPaymentResponse.setPaymentMode( elementValue.toString());
                break;
            // Goes to the error object, not the response.
            case errorCd:
                errorMessagesObject.setErrorCd( elementValue.toString());
                break;
            case amount:
                bookingPaymentResponse.setAmount( elementValue.toString());
                break;
            // Attaches the error object filled by the errorCd and errorDtl end tags inside it.
            case errorMessages:
                 bookingPaymentResponse.setErrorMessages(errorMessagesObject);
                 break;
            case orderId:
                bookingPaymentResponse.setOrderId(elementValue.toString());
                break;
            case status:
                bookingPaymentResponse.setStatus(elementValue.toString());
                break;
            case mobileNo:
                bookingPaymentResponse.setMobileNo(elementValue.toString());
                break;
            case username:
                bookingPaymentResponse.setUsername(elementValue.toString());
                break;
            case paymentChannel:
                bookingPaymentResponse.setPaymentChannel(elementValue.toString());
                break;
            case clientRefId:
                bookingPaymentResponse.setClientRefId(elementValue.toString());
                break;
            case ccf:
                bookingPaymentResponse.setCcf(elementValue.toString());
                break;
            case type:
                bookingPaymentResponse.setType(elementValue.toString());
                break;
            case operatorId:
                bookingPaymentResponse.setOperatorId(elementValue.toString());
                break;
            case billNumber:
                bookingPaymentResponse.setBillNumber(elementValue.toString());
                break;
            case transactionDateTime:
                bookingPaymentResponse.setTransactionDateTime(elementValue.toString());
                break;
            case refId:
                bookingPaymentResponse.setRefId(elementValue.toString());
                break;
            case billPeriod:
                bookingPaymentResponse.setBillPeriod(elementValue.toString());
                break;
            case transactionId:
                bookingPaymentResponse.setTransactionId(elementValue.toString());
                break;
            case transactionRefId:
                bookingPaymentResponse.setTransactionRefId(elementValue.toString());
                break;
            case sessionId:
                bookingPaymentResponse.setSessionId(elementValue.toString());
                break;
            case isWebview:
                bookingPaymentResponse.setIsWebview(elementValue.toString());
                break;
            case billerName:
                bookingPaymentResponse.setBillerName(elementValue.toString());
                break;
            // Attaches the list built from Tag starts; it is empty when CustomerParams held no Tag
            // with attributes.
            case CustomerParams:
                bookingPaymentResponse.setTag(tagList);
                break;
            case billDate:
                bookingPaymentResponse.setBillDate(elementValue.toString());
                break;
            case billerId:
                bookingPaymentResponse.setBillerId(elementValue.toString());
                break;
            case customerName:
                bookingPaymentResponse.setCustomerName(elementValue.toString());
                break;
            case deviceId:
                bookingPaymentResponse.setDeviceId(elementValue.toString());
                break;
            case requestType:
                bookingPaymentResponse.setRequestType(elementValue.toString());
                break;
            case walletSerialId:
                bookingPaymentResponse.setWalletSerialId(elementValue.toString());
                break;
            // Like errorCd, stored on the error object.
            case errorDtl:
                errorMessagesObject.setErrorDtl(elementValue.toString());
                break;
            case responseCode:
                bookingPaymentResponse.setResponseCode(elementValue.toString());
                break;
            case responseDesc:
                bookingPaymentResponse.setResponseDesc(elementValue.toString());
                break;
            case customerMobile:
                bookingPaymentResponse.setCustomerMobile(elementValue.toString());
                break;
            case dueDate:
                bookingPaymentResponse.setDueDate(elementValue.toString());
                break;
        }
    }

    /**
     * Null if no receipt or recharge root was seen. Read only after parsing ends, since fields are
     * set as end tags arrive.
     */
    public BookingPaymentResponse getBookingPaymentResponse() {
        return bookingPaymentResponse;
    }
}
