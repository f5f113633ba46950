/*
 * Wraps a list of MessageListBean under msgParamEntitys; it is null until set, and the setter
 * keeps the given reference.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class MessageHomeBean {

    private List<MessageListBean> msgParamEntitys;

    public List<MessageListBean> getMsgParamEntitys() {
        return msgParamEntitys;
    }

    public void setMsgParamEntitys(List<MessageListBean> msgParamEntitys) {
        this.msgParamEntitys = msgParamEntitys;
    }


}
