/*
 * Holds a reminder as a title plus a list of entries, each naming a changed item with its value
 * before and after and a color string, all kept as Strings without checks; UserInfoBean carries
 * one of these as remindsInfo.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class UserRemindsInfoBean {
    private String remindTitle;
    /**
     * The list is stored and returned as the same reference and is null until set, so callers must
     * handle both null and an empty list.
     */
    private List<remindsContent> remindsContent;

    public String getRemindTitle() {
        return remindTitle;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public List<remindsContent> getRemindsContent() {
        return remindsContent;
    }

    public void setRemindsContent(List<UserRemindsInfoBean.remindsContent> remindsContent) {
        this.remindsContent = remindsContent;
    }

    /**
     * Static, so entries can be created without an outer UserRemindsInfoBean instance.
     */
    public static class remindsContent {
        private String changeName;
        private String color;
        private String afterChange;
        private String beforeChange;

        public String getChangeName() {
            return changeName;
        }

        public void setChangeName(String changeName) {
            this.changeName = changeName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getAfterChange() {
            return afterChange;
        }

        public void setAfterChange(String afterChange) {
            this.afterChange = afterChange;
        }

        public String getBeforeChange() {
            return beforeChange;
        }

        public void setBeforeChange(String beforeChange) {
            this.beforeChange = beforeChange;
        }
    }


}
