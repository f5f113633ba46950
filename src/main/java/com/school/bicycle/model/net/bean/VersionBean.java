/*
 * App version reply: build number, version name, download url, release notes and update level. It
 * is Serializable so it can be put into an Intent or a Bundle.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;

/**
 * 版本信息；updateLevel 3 为强制更新
 */
public class VersionBean implements Serializable {

    private int build;
    private String version;
    private String fileUrl;
    private String content;
    private int updateLevel;

    public int getBuild() {
        return build;
    }

    public String getVersion() {
        return version;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getContent() {
        return content;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }
}
