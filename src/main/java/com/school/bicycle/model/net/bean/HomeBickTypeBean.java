/*
 * Describes the home page display choices. Its outer part holds a default big-type string and a
 * list of display items. Each item, the nested class, carries names, a start price, a picture
 * path, big and small type strings, its own default big-type string, a red label message and an
 * int switch. The nested class is serializable on its own, while the outer class does not
 * implement Serializable.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description: 首页自行车类型
 */
public class HomeBickTypeBean {
    /**
     * defaultDisplayTypeBig :
     * xyxAppHomePageDisplays : [{"picturePath":""}]
     */

    private String defaultDisplayTypeBig;
    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy.
     */
    private List<XyxAppHomePageDisplaysBean> xyxAppHomePageDisplays;

    public String getDefaultDisplayTypeBig() {
        return defaultDisplayTypeBig;
    }

    public void setDefaultDisplayTypeBig(String defaultDisplayTypeBig) {
        this.defaultDisplayTypeBig = defaultDisplayTypeBig;
    }

    public List<XyxAppHomePageDisplaysBean> getXyxAppHomePageDisplays() {
        return xyxAppHomePageDisplays;
    }

    public void setXyxAppHomePageDisplays(List<XyxAppHomePageDisplaysBean> xyxAppHomePageDisplays) {
        this.xyxAppHomePageDisplays = xyxAppHomePageDisplays;
    }

    /**
     * Implements Serializable independently of the outer class. As a static nested class it holds
     * no link to an outer instance.
     */
    public static class XyxAppHomePageDisplaysBean implements Serializable {
        /**
         * defaultDisplayTypeBig here is separate from the outer field of the same name, and
         * setting one never changes the other. startPrice is text, not a number.
         */
        private String typeBig, startPrice, mainName, viceName, redLabelMessage, picturePath, typeSmall,defaultDisplayTypeBig;
        /**
         * An int that defaults to 0. Nothing in this class ties it to redLabelMessage, so callers
         * decide how the two relate.
         */
        private int redLabelSwitch;

        public String getDefaultDisplayTypeBig() {
            return defaultDisplayTypeBig;
        }

        public void setDefaultDisplayTypeBig(String defaultDisplayTypeBig) {
            this.defaultDisplayTypeBig = defaultDisplayTypeBig;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getRedLabelMessage() {
            return redLabelMessage;
        }

        public void setRedLabelMessage(String redLabelMessage) {
            this.redLabelMessage = redLabelMessage;
        }

        /**
         * Returns the stored int as is; no mapping of its values is done here.
         */
        public int getRedLabelSwitch() {
            return redLabelSwitch;
        }

        public void setRedLabelSwitch(int redLabelSwitch) {
            this.redLabelSwitch = redLabelSwitch;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public String getTypeBig() {
            return typeBig;
        }

        public void setTypeBig(String typeBig) {
            this.typeBig = typeBig;
        }

        public String getTypeSmall() {
            return typeSmall;
        }

        public void setTypeSmall(String typeSmall) {
            this.typeSmall = typeSmall;
        }

        public String getViceName() {
            return viceName;
        }

        public void setViceName(String viceName) {
            this.viceName = viceName;
        }


    }
}
