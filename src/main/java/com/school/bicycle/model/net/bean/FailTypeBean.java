/*
 * Holds an id and problem text as strings, an int is_dead_lock flag and a boolean isselect, each
 * with a plain getter and setter.
 */
package com.school.bicycle.model.net.bean;

public class FailTypeBean {

    private String proId;
    private String problem;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int is_dead_lock;

    /**
     * Defaults to false; its getter is named isIsselect, so bean-style property naming sees it as
     * isselect.
     */
    private boolean isselect;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public int getIs_dead_lock() {
        return is_dead_lock;
    }

    public void setIs_dead_lock(int is_dead_lock) {
        this.is_dead_lock = is_dead_lock;
    }

}
