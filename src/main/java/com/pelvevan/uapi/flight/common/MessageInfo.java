/*
 * A message text with its type name and the integer keys it applies to; getMobileAppMessage picks
 * the mobile-app text out of a list.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageInfo {

	@SerializedName("A")
	private ArrayList<Integer> keys;
	@SerializedName("B")
	private String message;
	@SerializedName("C")
	private String messageType;

	public void addKeysToList(Integer key){
		if(keys == null){
			keys = new ArrayList<Integer>();
		}
		keys.add(key);
	}

	public static String getMobileAppMessage(ArrayList<MessageInfo> infos){
		if(infos != null){
			for(MessageInfo messageInfo : infos){
				// The type name is matched case-insensitively, so "mobile_app" also counts, and
				// the first match wins. A null list or no match returns null. getMessageType never
				// returns null, so an unset type simply fails the match.
				if(messageInfo.getMessageType().equalsIgnoreCase(MessageType.MOBILE_APP.name()))
					return messageInfo.getMessage();
			}
		}
		return null;
	}
	public ArrayList<Integer> getKeys() {
		return keys;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageType() {
		return messageType == null ? "" : messageType;
	}

	public void setKeys(ArrayList<Integer> keys) {
		this.keys = keys;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}



}
