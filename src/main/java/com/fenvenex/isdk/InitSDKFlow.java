package com.fenvenex.isdk;

import android.util.Log;

import com.fenvenex.isdk.utils.WebServiceCallback;
import com.fenvenex.isdk.utils.XmlParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Handles the initialization SDK web service response.
 */

class InitSDKFlow implements WebServiceCallback {

    /**
     * Listener for the initialization result.
     */
    private final InitResultListener listener;

    /**
     * Constructs a new {@code InitSDKFlow} with the provided result listener.
     *
     * @param listener the listener to notify of initialization results.
     */

    InitSDKFlow(InitResultListener listener) {

        this.listener = listener;

    }

    /**
     * Forwards the start event to the listener.
     */
    @Override
    public void onStart() {
        listener.onStart();

    }

    /**
     * Called with the web service response.
     * Parses the XML response and extracts relevant preference data if the operation was successful.
     *
     * @param responseContent the raw response content from the server.
     */

    @Override
    public void onSuccess(String responseContent) {
        try {
            if (responseContent == null) {
                listener.onNoResponse();
            } else {
                // The raw content reaches listener.onSuccess before any parsing, so a listener
                // always sees onSuccess first and then one of onSetupSuccess, onSetupFailure or
                // onNoResponse.
                listener.onSuccess(responseContent);
                // Content without "<RS>" is never parsed and is reported as no response.
                if (responseContent.contains("<RS>")) {
                    XmlParser xmlParser = new XmlParser();
                    Document xmlDoc = xmlParser.parseXml(responseContent);
                    if (xmlDoc != null) {
                        NodeList nlRoot = xmlDoc.getElementsByTagName(ISDKConstants.KEY_ITEM);
                        if (nlRoot != null) {
                            // Only the first item element is read; any later ones are ignored.
                            Element e = (Element) nlRoot.item(0);
                            String opcode = xmlParser.getChildText(e, ISDKConstants.KEY_OPCODE);
                            String msg = xmlParser.getChildText(e, ISDKConstants.KEY_MSG);
                            String imobilePref = xmlParser.getChildText(e, ISDKConstants.KEY_IMOBILE_PREF);
                            String pocketsPref = xmlParser.getChildText(e, ISDKConstants.KEY_POCKETS_PREF);
                            // Only opcode "0000" counts as setup success. If getChildText returns
                            // null here, equals throws and the catch reports no response.
                            if (opcode.equals("0000")) {
                                listener.onSetupSuccess(imobilePref, pocketsPref);
                            } else {
                                listener.onSetupFailure(opcode, msg);
                            }
                        }
                    } else {
                        listener.onNoResponse();
                    }
                } else {
                    listener.onNoResponse();
                }
            }
        } catch (Exception e) {
            // Any exception ends in onNoResponse, including one thrown by a listener callback, so
            // onNoResponse can follow onSuccess or onSetupSuccess.
            Log.e("Error Occured in ISDK::InitSDKFlow::makeDeviceAuthenticationRequest : ", e.toString());
            listener.onNoResponse();
        }
    }

    /**
     * Notifies the listener that no response was received.
     */
    @Override
    public void onNoResponse() {
        listener.onNoResponse();

    }

    /**
     * Intentionally does nothing.
     */

    @Override
    public void onCompromised() {

    }

}
