/*
 * Parses an XML string into a DOM Document and reads element text from it. parseXml uses a default
 * DocumentBuilderFactory; on a configuration, parse or read error it logs the message and returns
 * null.
 */
package com.fenvenex.isdk.utils;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlParser {
	
	/**
	 * Takes the first descendant with tagName in document order; if none is found, item(0) is
	 * null, which getNodeText turns into an empty string.
	 */
	public String getChildText(Element element, String tagName) {
		return getNodeText(element.getElementsByTagName(tagName).item(0));
	}
	
    public final String getNodeText(Node node) {
        Node child;
        if (node != null) {
            if (node.hasChildNodes()) {
                child = node.getFirstChild();
                if (child != null) {
                    // Only the first child's value is returned; for an element child, the DOM
                    // gives null.
                    return child.getNodeValue();
                }
            }
        }
        return "";
    }
	
	public Document parseXml(String xml){
		
		Document doc = null;
		
		DocumentBuilder db;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			doc = db.parse(is); 
			
		} catch (ParserConfigurationException e) {
            Log.e("Error: ", e.getMessage());
			return null;
		} catch (SAXException e) {
            Log.e("Error: ", e.getMessage());
			return null;
		} catch (IOException e) {
            Log.e("Error: ", e.getMessage());
			return null;
		}
		
		return doc;
	}

}
