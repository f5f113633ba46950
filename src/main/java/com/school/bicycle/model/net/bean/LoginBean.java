/*
 * Login reply whose only content is the session token for later requests.
 */
package com.school.bicycle.model.net.bean;

/**
 * 登录结果
 */
public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
