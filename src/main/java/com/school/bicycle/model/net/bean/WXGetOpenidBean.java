/*
 * WeChat authorization reply; BindOtherActivity binds the account with its openid and unionid.
 */
package com.school.bicycle.model.net.bean;

/**
 * 微信授权返回
 */
public class WXGetOpenidBean {

    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
