/*
 * Holds the single URL string that UserInfoRetrofit.getChangePhoneNumberUrl returns inside
 * HttpResult.
 */
package com.school.bicycle.model.net.bean;

public class ChangePhone {

    private String facialVerificationUrl;

    public String getFacialVerificationUrl() {
        return facialVerificationUrl;
    }

    public void setFacialVerificationUrl(String facialVerificationUrl) {
        this.facialVerificationUrl = facialVerificationUrl;
    }
}
