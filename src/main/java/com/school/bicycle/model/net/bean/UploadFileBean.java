/*
 * File upload reply: the stored file's url and a server message.
 */
package com.school.bicycle.model.net.bean;

/**
 * 文件上传结果
 */
public class UploadFileBean {

    private String url;
    private String message;

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
