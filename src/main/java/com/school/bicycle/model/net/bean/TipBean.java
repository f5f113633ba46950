/*
 * Reply that carries a single tip text to show the user.
 */
package com.school.bicycle.model.net.bean;

/**
 * 提示文字
 */
public class TipBean {

    private String tip;

    public String getTip() {
        return tip;
    }
}
