/*
 * Read-only holder of five contact strings. With no setters or constructor, the fields can only be
 * set reflectively and otherwise remain null.
 */
package com.school.bicycle.model.net.bean;

/**
 * 关于我们：联系方式
 */
public class AboutInfoBean {

    private String weChat;
    private String mailbox;
    private String microblog;
    private String qq;
    private String phone;

    public String getWeChat() {
        return weChat;
    }

    public String getMailbox() {
        return mailbox;
    }

    public String getMicroblog() {
        return microblog;
    }

    public String getQq() {
        return qq;
    }

    public String getPhone() {
        return phone;
    }
}
