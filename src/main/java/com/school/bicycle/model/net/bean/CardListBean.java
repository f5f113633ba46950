/*
 * Serializable group holding a typeBig string and a list of card entries. The entries are also
 * Serializable, so the whole graph can be serialized together; Java serialization throws
 * NotSerializableException if any reachable object is not serializable.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 特权卡列表
 */
public class CardListBean implements Serializable {

    private String typeBig;
    /**
     * Is null rather than empty when absent, so guard it before iterating.
     */
    private List<XyxMonthlyCardsBean> xyxMonthlyCards;

    public String getTypeBig() {
        return typeBig;
    }

    public List<XyxMonthlyCardsBean> getXyxMonthlyCards() {
        return xyxMonthlyCards;
    }

    public static class XyxMonthlyCardsBean implements Serializable {
        private String cardSpecies;
        private String cardName;
        private String cardDescribe;
        /**
         * Prices are Strings, so parse them before comparing or subtracting.
         */
        private String originalPrice;
        private String discountedPrice;
        /**
         * setPurchased is the only setter in this class, so this int is the one field callers can
         * change in place after the data is loaded.
         */
        private int purchased;
        private String remark;
        private String orderNo;

        public String getCardSpecies() {
            return cardSpecies;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardDescribe() {
            return cardDescribe;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public int getPurchased() {
            return purchased;
        }

        public void setPurchased(int purchased) {
            this.purchased = purchased;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
