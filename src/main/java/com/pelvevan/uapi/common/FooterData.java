/*
 * Footer content holding one ChatData, which stays null when the no-argument constructor is used.
 */
package com.pelvevan.uapi.common;

public class FooterData {

    ChatData chatData;

    public FooterData(ChatData chatData) {
        this.chatData = chatData;
    }

    public FooterData() {
    }

    public ChatData getChatData() {
        return chatData;
    }

    public void setChatData(ChatData chatData) {
        this.chatData = chatData;
    }
}
