/*
 * SAX handler that turns each catagory element into a BillPaymentBillerDetails whose category is
 * the element's text, collecting them in document order in a BillPaymentBillerDetailsObject.
 * startDocument creates the result with an empty list, startElement clears the text buffer when a
 * catagory opens, characters appends text, and endElement reads the buffer when it closes. After
 * parsing, getWebsite returns the result; other element names are ignored.
 */
package app.billpayment;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BillCategoryParserHandler extends DefaultHandler {

	private static final String BillerCatagory = "BillerCatagory";
	private static final String TITLE = "PubCode";
	private static final String catagory = "catagory";
	private BillPaymentBillerDetailsObject website;

	/**
	 * Accumulates text because characters may deliver one element's content in several chunks.
	 */
	private StringBuilder elementValue = new StringBuilder();

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		this.elementValue.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		switch (qName) {
			case catagory:
				BillPaymentBillerDetails billerDetails = new BillPaymentBillerDetails();
				billerDetails.setCategory(elementValue.toString());
				this.website.billerDetailsList.add(billerDetails);
				break;

			default:
				break;
		}

	}

	public BillPaymentBillerDetailsObject getWebsite() {
		return this.website;
	}

	@Override
	public void startDocument() throws SAXException {
		this.website = new BillPaymentBillerDetailsObject();
		this.website.billerDetailsList = new ArrayList<>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
	                         Attributes attributes) throws SAXException
	{
		switch (qName) {
			case catagory:
				elementValue.setLength(0);
				break;

			default:
				break;
		}

	}
}
