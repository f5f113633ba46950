/*
 * Wraps a list of MessageReminderInfoBean under xyxMessageReminders. The list is null until set,
 * and the setter stores the caller's reference.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class MessageReminderBean {


    private List<MessageReminderInfoBean> xyxMessageReminders;

    public List<MessageReminderInfoBean> getXyxMessageReminders() {
        return xyxMessageReminders;
    }

    public void setXyxMessageReminders(List<MessageReminderInfoBean> xyxMessageReminders) {
        this.xyxMessageReminders = xyxMessageReminders;
    }


}
