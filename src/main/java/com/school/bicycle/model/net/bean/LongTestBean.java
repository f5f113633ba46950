/*
 * Long-lease eligibility result: ByBikeActivity goes on to LongPayActivity only when the top-level
 * mark is 1, and each DataBean pairs a reason with its own mark.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * 长租测试题；mark 1 为通过
 */
public class LongTestBean {

    private int mark;
    private List<DataBean> data;

    public int getMark() {
        return mark;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String reason;
        private int mark;

        public String getReason() {
            return reason;
        }

        public int getMark() {
            return mark;
        }
    }
}
