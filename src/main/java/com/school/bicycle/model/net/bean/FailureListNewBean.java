/*
 * Holds two lists, picture options and problem options. Each entry carries a boolean selection
 * flag with a setter, so a list can track which entries are chosen, while the other fields are
 * read-only.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * 故障类型与故障图片类型
 */
public class FailureListNewBean {

    /**
     * Either list is null, not empty, when not filled, so guard it before use.
     */
    private List<PictureBean> picture;
    private List<JsonsBean> jsons;

    public List<PictureBean> getPicture() {
        return picture;
    }

    public List<JsonsBean> getJsons() {
        return jsons;
    }

    public static class PictureBean {
        private String pId;
        private String pName;
        private String pictureUrl;
        /**
         * Starts false unless set. The flag is stored separately in each entry, so callers decide
         * whether one or several entries may be selected.
         */
        private boolean issel;

        public String getpId() {
            return pId;
        }

        public String getpName() {
            return pName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public boolean isIssel() {
            return issel;
        }

        public void setIssel(boolean issel) {
            this.issel = issel;
        }
    }

    public static class JsonsBean {
        private String proId;
        private String problem;
        /**
         * Primitive int, so an absent problem type reads as 0.
         */
        private int problemType;
        /**
         * Starts false and changes only through setIsselect.
         */
        private boolean isselect;

        public String getProId() {
            return proId;
        }

        public String getProblem() {
            return problem;
        }

        public int getProblemType() {
            return problemType;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
