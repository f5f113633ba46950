/*
 * Holds a serializable entry with a long id, problem text, an int is_dead_lock, a selection flag,
 * a string proId and an int type. The doc comment shows a sample entry. Setters store values
 * without checks.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;

public class FailureListBean implements Serializable{

    /**
     * id : 1
     * problem : 扫码无响应
     * is_dead_lock : 0
     */

    private long id;
    private String problem;
    private int is_dead_lock;
    /**
     * The explicit false matches the default a boolean field gets anyway; only setIsselect changes
     * it.
     */
    private boolean isselect = false;

    private String proId;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    /**
     * Declared among the accessors rather than with the other fields, but it is an ordinary
     * instance field that defaults to 0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_dead_lock() {
        return is_dead_lock;
    }

    public void setIs_dead_lock(int is_dead_lock) {
        this.is_dead_lock = is_dead_lock;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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



}
