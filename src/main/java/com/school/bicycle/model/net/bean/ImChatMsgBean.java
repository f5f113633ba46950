/*
 * Outgoing customer-service chat message that is built only through setters and carried as
 * ImSendBean's chatMsg; with no getters, its fields are read only when it is serialized.
 */
package com.school.bicycle.model.net.bean;

/**
 * 在线客服聊天消息
 */
public class ImChatMsgBean {

    private String senderId;
    private String receiverId;
    private String msg;
    private String msgId;

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
