/*
 * Holds the assist token string that WebViewRetrofit.assistAuthor returns inside HttpResult.
 */
package com.school.bicycle.model.net.bean;

public class AssisTokenBean {

    private String assistToken;

    public String getAssistToken() {
        return assistToken;
    }

    public void setAssistToken(String assistToken) {
        this.assistToken = assistToken;
    }
}
