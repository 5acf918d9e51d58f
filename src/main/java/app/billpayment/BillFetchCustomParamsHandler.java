/*
 * SAX handler that builds a BillPaymentBillerInputDetailsObject holding two lists, one of
 * customerInfo entries and one of customParams entries. Opening either container creates a fresh
 * object and sets isCustomParam, and closing it appends that object to its list. Child elements
 * clear the shared text buffer when they open and pass its text to a setter when they close,
 * routed by isCustomParam to the current container's object. startDocument must run before any
 * container closes, because it creates both lists.
 */
package app.billpayment;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BillFetchCustomParamsHandler extends DefaultHandler {

	private static final String BillFetchCustomParams = "BillFetchCustomParams";
	private static final String customParams = "customParams";
	private static final String customerInfo = "customerInfo";
	private static final String isMandatory = "isMandatory";
	private static final String maxLength = "maxLength";
	private static final String minLength = "minLength";
	private static final String name = "name";
	private static final String regex = "regex";
	private static final String type = "type";
	private BillPaymentBillerInputDetailsObject billPaymentBillerInputDetailsObject;
	private CustomParams customParamsObject;
	private BillPaymentBillerInputDetails customerInfoObject;
	/**
	 * Chooses which object the shared child tags name, isMandatory and type write into; it is set
	 * when a container opens and not reset when it closes, so it keeps the last container's value.
	 */
	private boolean isCustomParam = false;

	private StringBuilder elementValue = new StringBuilder();

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		this.elementValue.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		switch (qName) {
			case customerInfo:
				billPaymentBillerInputDetailsObject.customerInfo.add(customerInfoObject);
				break;
			case customParams:
				billPaymentBillerInputDetailsObject.customParams.add(customParamsObject);
				break;
			// Example: <customParams><name>X</name></customParams> sets X on customParamsObject
			// because isCustomParam is true inside that container.
			case name:
				if (!isCustomParam) {
					customerInfoObject.setName(elementValue.toString());
				} else {
					customParamsObject.setName(elementValue.toString());
				}

				break;
			// regex, maxLength and minLength are stored only for custom params; inside
			// customerInfo their text is dropped.
			case regex:
				if (isCustomParam) {
					customParamsObject.setRegex(elementValue.toString());
				}
				break;
			case isMandatory:
				if (!isCustomParam) {
					customerInfoObject.setIsMandatory(elementValue.toString());
				} else {
					customParamsObject.setIsMandatory(elementValue.toString());
				}
				break;
			case type:
				if (!isCustomParam) {
					customerInfoObject.setType(elementValue.toString());
				} else {
					customParamsObject.setType(elementValue.toString());
				}
				break;
			case maxLength:
				if (isCustomParam) {
					customParamsObject.setMaxLength(elementValue.toString());
				}
				break;
			case minLength:
				if (isCustomParam) {
					customParamsObject.setMinLength(elementValue.toString());
				}
			default:
				break;
		}

	}

	public BillPaymentBillerInputDetailsObject getBillPaymentBillerInputDetailsObject() {
		return this.billPaymentBillerInputDetailsObject;
	}

	@Override
	public void startDocument() throws SAXException {
		// Both lists are recreated per document, so reusing the handler discards the previous
		// parse's result.
		this.billPaymentBillerInputDetailsObject = new BillPaymentBillerInputDetailsObject();
		this.billPaymentBillerInputDetailsObject.customParams = new ArrayList<>();
		this.billPaymentBillerInputDetailsObject.customerInfo = new ArrayList<>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
	                         Attributes attributes) throws SAXException
	{
		// The buffer is cleared only when a tracked tag opens, so each child's close sees only the
		// text gathered since its own start.
		switch (qName) {
			case customerInfo:
				customerInfoObject = new BillPaymentBillerInputDetails();
				elementValue.setLength(0);
				isCustomParam = false;
				break;
			case customParams:
				customParamsObject = new CustomParams();
				elementValue.setLength(0);
				isCustomParam = true;
				break;
			case isMandatory:
				elementValue.setLength(0);
				break;
			case maxLength:
				elementValue.setLength(0);
				break;
			case minLength:
				elementValue.setLength(0);
				break;
			case name:
				elementValue.setLength(0);
				break;
			case regex:
				elementValue.setLength(0);
				break;
			case type:
				elementValue.setLength(0);
				break;
			default:
				break;

		}

	}
}
