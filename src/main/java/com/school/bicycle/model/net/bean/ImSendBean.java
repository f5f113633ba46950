/*
 * Envelope for a customer-service send: an action code, the ImChatMsgBean being sent and an extra
 * string, all set through setters only.
 */
package com.school.bicycle.model.net.bean;

/**
 * 在线客服发送的消息体
 */
public class ImSendBean {

    private int action;
    private ImChatMsgBean chatMsg;
    private String extand;

    public void setAction(int action) {
        this.action = action;
    }

    public void setChatMsg(ImChatMsgBean chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setExtand(String extand) {
        this.extand = extand;
    }
}
