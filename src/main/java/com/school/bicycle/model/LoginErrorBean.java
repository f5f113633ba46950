/*
 * Serializable holder of one int code. getCode and getMessage both return that field, and setCode
 * is its only writer.
 */
package com.school.bicycle.model;

import java.io.Serializable;

public class LoginErrorBean implements Serializable{

    private int code;

    public int getCode() {
        return code;
    }

    public int getMessage() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
