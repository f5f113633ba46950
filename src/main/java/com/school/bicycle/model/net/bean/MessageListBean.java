/*
 * Holds one message: text fields for time, content, title, picture and trigger URLs, order number
 * and tips, int codes for read state, jump type and style, a long id, a second string id, and an
 * embedded MyRouteListBean. It implements Serializable.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;

public class MessageListBean implements Serializable {

    private String createTime;
    /**
     * The field name itself starts with get, which yields the getGetMyRouteParam and
     * setGetMyRouteParam accessor names. MyRouteListBean also implements Serializable, so a
     * message with this route set can still be serialized.
     */
    private MyRouteListBean getMyRouteParam;
    /**
     * An int that defaults to 0 when unset; no read or unread mapping is made in this class.
     */
    private int isRead;

    private String msgContent;
    /**
     * A long id kept separate from the string xcxMsgId, and nothing here links the two.
     */
    private long msgId;

    /**
     * Defaults to 0; any branching on jump type happens outside this bean.
     */
    private int msgJumpType;
    private String msgPictureUrl;
    /**
     * Defaults to 0, like the other int codes here.
     */
    private int msgStyle;
    private String msgTitle;
    private String msgTriggerUrl;
    private String orderNo;

    /**
     * Both strings are null until set; operationTips has its accessors placed first in the class.
     */
    private String xcxMsgId,operationTips;

    public String getOperationTips() {
        return operationTips;
    }

    public void setOperationTips(String operationTips) {
        this.operationTips = operationTips;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the embedded route object, which is null unless setGetMyRouteParam was called.
     */
    public MyRouteListBean getGetMyRouteParam() {
        return getMyRouteParam;
    }

    public void setGetMyRouteParam(MyRouteListBean getMyRouteParam) {
        this.getMyRouteParam = getMyRouteParam;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getMsgJumpType() {
        return msgJumpType;
    }

    public void setMsgJumpType(int msgJumpType) {
        this.msgJumpType = msgJumpType;
    }

    public String getMsgPictureUrl() {
        return msgPictureUrl;
    }

    public void setMsgPictureUrl(String msgPictureUrl) {
        this.msgPictureUrl = msgPictureUrl;
    }

    public int getMsgStyle() {
        return msgStyle;
    }

    public void setMsgStyle(int msgStyle) {
        this.msgStyle = msgStyle;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgTriggerUrl() {
        return msgTriggerUrl;
    }

    public void setMsgTriggerUrl(String msgTriggerUrl) {
        this.msgTriggerUrl = msgTriggerUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getXcxMsgId() {
        return xcxMsgId;
    }

    public void setXcxMsgId(String xcxMsgId) {
        this.xcxMsgId = xcxMsgId;
    }


}
