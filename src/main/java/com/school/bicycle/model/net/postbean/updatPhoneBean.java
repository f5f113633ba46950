/*
 * Request body for changing the bound phone number: the old number, the new number and the session
 * token, each set through its setter before sending.
 */
package com.school.bicycle.model.net.postbean;

/**
 * 更换手机号请求体
 */
public class updatPhoneBean {

    private String oldPhoneNumber;
    private String newPhoneNumber;
    private String token;

    public void setOldPhoneNumber(String oldPhoneNumber) {
        this.oldPhoneNumber = oldPhoneNumber;
    }

    public void setNewPhoneNumber(String newPhoneNumber) {
        this.newPhoneNumber = newPhoneNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
