/*
 * Reply that carries one text, the version description to show.
 */
package com.school.bicycle.model.net.bean;

/**
 * 版本说明
 */
public class VersionInfoBean {

    private String content;

    public String getContent() {
        return content;
    }
}
