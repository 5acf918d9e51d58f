/*
 * Identifies a chat by its id and group id and carries a header message string.
 */
package com.pelvevan.uapi.common;

public class ChatData {
    /**
     * These fields are package-private, so classes in this package can read or write them directly
     * without going through the setters.
     */
    String chatId;
    String groupId;
    String headerMessage;

    public ChatData(String chatId, String groupId, String headerMessage) {
        this.chatId = chatId;
        this.groupId = groupId;
        this.headerMessage = headerMessage;
    }

    /**
     * Leaves all three fields null.
     */
    public ChatData() {
    }

    public String getChatId() {
        return chatId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }
}
