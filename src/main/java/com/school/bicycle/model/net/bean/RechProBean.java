/*
 * Recharge package entry with a long id, a name, description lines and a default-option code.
 * defaultOpt has a setter, so a screen can move the default choice. isselect has only a setter
 * here and holds local selection state.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * 充值套餐；defaultOpt 1 为选中
 */
public class RechProBean {

    private long proId;
    private String proName;
    private int defaultOpt;
    private List<String> proDesc;
    private boolean isselect;

    public long getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public int getDefaultOpt() {
        return defaultOpt;
    }

    public void setDefaultOpt(int defaultOpt) {
        this.defaultOpt = defaultOpt;
    }

    public List<String> getProDesc() {
        return proDesc;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
