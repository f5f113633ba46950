/*
 * Read-only subset of AssisInfoBean's fields: name, ID number and campus card number, filled only
 * reflectively.
 */
package com.school.bicycle.model.net.bean;

/**
 * 辅助认证信息，用于预填认证表单
 */
public class AssistInfonBean {

    private String name;
    private String idNumber;
    private String campus_card_number;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCampus_card_number() {
        return campus_card_number;
    }
}
