/*
 * Holds the result of a voucher check: an amount, a message, an error text and a miles figure. The
 * text fields come either from Gson through the SerializedName keys or from an XML body passed to
 * setResponseString. That method parses the body with the DOM parser and copies the text of the
 * first VoucherAmount, VoucherMessage and Error elements into the fields. The amount and message
 * getters turn null or empty into "". getError returns the stored value unchanged.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;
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

public class VoucherResponseObject extends ApiBaseResponseObject {

	@SerializedName("Error")
	private String error;

	@SerializedName("VoucherAmount")
	private String voucherAmount;

	@SerializedName("VoucherMessage")
	private String voucherMessage;

	/**
	 * Public and never touched by the XML parsing, so it stays at 0.0 unless Gson or setMiles sets
	 * it.
	 */
	@SerializedName("miles")
	public double miles;

	/**
	 * Constant identifier for the voucher-validation action, exposed for callers building the
	 * request.
	 */
	public final static String ACTION_ID = "VOUCHER_VALIDATE";

	public VoucherResponseObject() {
	}

	public VoucherResponseObject(final String voucherAmount,
			final String voucherMessage) {
		super();
		this.voucherAmount = voucherAmount;
		this.voucherMessage = voucherMessage;
	}

	/**
	 * Never returns null. A missing amount and an explicitly empty one both come back as "", so
	 * callers cannot tell them apart.
	 */
	public String getVoucherAmount() {
		if (StringUtil.isNullOrEmpty(voucherAmount)) {
			return "";
		} else {
			return voucherAmount;
		}
	}

	public String getVoucherMessage() {
		if (StringUtil.isNullOrEmpty(voucherMessage)) {
			return "";
		} else {
			return voucherMessage;
		}
	}

	/**
	 * Assignments happen only after db.parse returns, so a malformed body throws before any field
	 * changes and every field keeps its earlier value. A tag missing from a well-formed body
	 * leaves only that field unchanged. Parser and I/O exceptions are caught and dropped without a
	 * signal to the caller.
	 */
	@Override
	public void setResponseString(final String responseString) {
		try {
			final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities out of the parsed response; parsers without these features go on as before
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (final ParserConfigurationException e) {

			}
			final DocumentBuilder db = dbf.newDocumentBuilder();
			final InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(responseString));
			final Document doc = db.parse(is);

			// Only the first match counts. For example, with two VoucherAmount elements only the
			// first one's text is kept.
			Element element = (Element) doc.getElementsByTagName("VoucherAmount")
					.item(0);
			if (element != null)
				voucherAmount = getCharacterDataFromElement(element);

			element = (Element) doc.getElementsByTagName("VoucherMessage")
					.item(0);
			if (element != null)
				voucherMessage = getCharacterDataFromElement(element);

			element = (Element) doc.getElementsByTagName("Error").item(0);
			if (element != null)
				error = getCharacterDataFromElement(element);

		} catch (final ParserConfigurationException e) {

		} catch (final SAXException e) {

		} catch (final IOException e) {

		}
	}

	/**
	 * Reads only the first child node. For example, <VoucherAmount>150</VoucherAmount> gives
	 * "150", <VoucherAmount/> gives "" and a first child that is an element gives "". CDATA
	 * sections count as character data.
	 */
	public static String getCharacterDataFromElement(final Element e) {
		final Node child = e.getFirstChild();
		if (child instanceof CharacterData) {
			final CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}

	/**
	 * Unlike the amount and message getters, this can return null when no error was set.
	 */
	public String getError() {
		return error;
	}

	public double getMiles() {
		return miles;
	}

	public void setError(String error) {
	
		this.error = error;
	}

	public void setMiles(double miles) {
	
		this.miles = miles;
	}

	public void setVoucherAmount(String voucherAmount) {
	
		this.voucherAmount = voucherAmount;
	}

	public void setVoucherMessage(String voucherMessage) {
	
		this.voucherMessage = voucherMessage;
	}
}
