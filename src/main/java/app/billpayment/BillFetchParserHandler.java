/*
 * SAX handler that assembles one BillPaymentAppResponse from a fetch response document. The
 * response object is created when a FetchResponse element opens, since startDocument does nothing,
 * so that element must precede every other handled one. Text elements (errorCd, errorDtl, refId,
 * additionalInfo, OtherPaymentFlag) clear the buffer on open and store it on close; reason, tag
 * and billerResponse are read from their attributes when they open; errorMessages gathers its
 * children into an ErrorMessages attached on close. getWebsite returns the result after parsing.
 */
package app.billpayment;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BillFetchParserHandler extends DefaultHandler {

	private static final String FetchResponse = "FetchResponse";
	private static final String OtherPaymentFlag = "OtherPaymentFlag";
	private static final String additionalInfo = "additionalInfo";
	private static final String billerResponse = "billerResponse";
	private static final String errorCd = "errorCd";
	private static final String errorDtl = "errorDtl";
	private static final String errorMessages = "errorMessages";
	private static final String reason = "reason";
	private static final String refId = "refId";
	private static final String tag = "tag";
	private BillPaymentAppResponse billPaymentAppResponse;
	/**
	 * Current errorMessages block; created at its start so the errorCd and errorDtl closes can
	 * fill it before the block's end attaches it.
	 */
	private ErrorMessages errorMessagesObject;

	private StringBuilder elementValue = new StringBuilder();

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		this.elementValue.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		switch (qName) {
			case errorCd:
				errorMessagesObject.setErrorCd(elementValue.toString());
				break;
			case errorDtl:
				errorMessagesObject.setErrorDtl(elementValue.toString());
				break;
			// Attaches the ErrorMessages only at the block's end; a second block replaces the
			// first on the response.
			case errorMessages:
				billPaymentAppResponse.setErrorMessages(errorMessagesObject);
				break;
			case refId:
				billPaymentAppResponse.setRefId(elementValue.toString());
				break;
			case additionalInfo:
				billPaymentAppResponse.setAdditionalInfo(elementValue.toString());
				break;
			case OtherPaymentFlag:
				billPaymentAppResponse.setOtherPaymentFlag(elementValue.toString());
				break;
			default:
				break;
		}

	}

	public BillPaymentAppResponse getWebsite() {
		return this.billPaymentAppResponse;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
	                         Attributes attributes) throws SAXException
	{
		switch (qName) {
			// The result is created here rather than in startDocument, so a later document without
			// this element leaves getWebsite returning the earlier result.
			case FetchResponse:
				elementValue.setLength(0);
				this.billPaymentAppResponse = new BillPaymentAppResponse();
				break;
			case errorCd:
				elementValue.setLength(0);
				break;
			case errorDtl:
				elementValue.setLength(0);
				break;
			case errorMessages:
				errorMessagesObject = new ErrorMessages();
				break;
			case refId:
				elementValue.setLength(0);
				break;
			// Only five attribute names are copied into Reason; others are ignored, and each
			// reason element replaces the previous one on the response.
			case reason:
				elementValue.setLength(0);
				Reason reasonObject = new Reason();
				for (int i = 0; i < attributes.getLength(); i++) {
					if (attributes.getQName(i).equals("approvalRefNum")) {
						reasonObject.setApprovalRefNum(attributes.getValue(i));
					} else if (attributes.getQName(i).equals("responseCode")) {
						reasonObject.setResponseCode(attributes.getValue(i));
					} else if (attributes.getQName(i).equals("responseReason")) {
						reasonObject.setResponseReason(attributes.getValue(i));
					} else if (attributes.getQName(i).equals("complianceRespCd")) {
						reasonObject.setComplianceRespCd(attributes.getValue(i));
					} else if (attributes.getQName(i).equals("complianceReason")) {
						reasonObject.setComplianceReason(attributes.getValue(i));
					}
				}
				this.billPaymentAppResponse.setReason(reasonObject);
				break;
			case additionalInfo:
				elementValue.setLength(0);
				break;
			case OtherPaymentFlag:
				elementValue.setLength(0);
				break;
			// Every attribute becomes a name/value entry in document order; for example attributes
			// p="1" q="2" give [(p, 1), (q, 2)], and an element with no attributes still sets an
			// empty list.
			case billerResponse:
				elementValue.setLength(0);

				BillerResponse billerResponse = new BillerResponse();
				ArrayList<BillerResponseKeyValueData> billerResponseList = new ArrayList<>();

				for (int i = 0; i < attributes.getLength(); i++) {
					BillerResponseKeyValueData billerResponseKeyValueData = new BillerResponseKeyValueData();
					billerResponseKeyValueData.setParamName(attributes.getQName(i));
					billerResponseKeyValueData.setParamValue(attributes.getValue(i));
					billerResponseList.add(billerResponseKeyValueData);
				}
				billerResponse.setBillerResponseList(billerResponseList);
				this.billPaymentAppResponse.setBillerResponse(billerResponse);
				break;
			// Reads only the name and value attributes; the element's text is never stored, and a
			// later tag replaces the earlier one.
			case tag:
				elementValue.setLength(0);

				Tag tagObject = new Tag();
				for (int i = 0; i < attributes.getLength(); i++) {
					if (attributes.getQName(i).equals("name")) {
						tagObject.setName(attributes.getValue(i));
					} else if (attributes.getQName(i).equals("value")) {
						tagObject.setValue(attributes.getValue(i));
					}
				}
				this.billPaymentAppResponse.setTag(tagObject);
				break;
			default:
				break;
		}

	}
}
