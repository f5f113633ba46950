/*
 * Generic reply envelope that every presenter call is parsed into; most callbacks here compare
 * status with 200 before they use data, and paged lists derive their page count from count.
 */
package com.school.bicycle.model.net.bean;

/**
 * 接口统一返回：status 状态码，msg 提示，data 数据，count 总条数（分页用，每页20条）
 */
public class HttpResult<T> {

    private Integer status;
    private String msg;
    private T data;
    /**
     * A plain int, so a reply without the key reads as 0; BalanceDetailActivity divides it by its
     * page size to get sumpage.
     */
    private int count;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
