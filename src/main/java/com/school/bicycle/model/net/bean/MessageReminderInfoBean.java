/*
 * One reminder message; ByBikeActivity passes each one in the reply to getMsgReminder.
 */
package com.school.bicycle.model.net.bean;

/**
 * 消息提醒
 */
public class MessageReminderInfoBean {

    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }
}
