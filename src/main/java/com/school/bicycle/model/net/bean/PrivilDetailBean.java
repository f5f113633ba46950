/*
 * Privilege-card detail reply: the page texts (a pop-up tip, a notice, a remark and the refund
 * text) plus the list of card products on offer. Each CardProsBean carries its card id, an order
 * number, a discount link, original and discounted prices as strings, and a purchased code. Only
 * the isselect flag can be changed, and it holds local selection state.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * 特权卡详情
 */
public class PrivilDetailBean {

    private String popTip;
    private String notice;
    private String remark;
    private String refundShow;
    private List<CardProsBean> cardPros;

    public String getPopTip() {
        return popTip;
    }

    public String getNotice() {
        return notice;
    }

    public String getRemark() {
        return remark;
    }

    public String getRefundShow() {
        return refundShow;
    }

    public List<CardProsBean> getCardPros() {
        return cardPros;
    }

    /**
     * Prices stay strings as sent, so any arithmetic on them has to parse them first.
     */
    public static class CardProsBean {
        private String cardId;
        private String orderNo;
        private String proName;
        private String discountUrl;
        private String originalPrice;
        private String discountedPrice;
        private int purchased;
        /**
         * False until the UI sets it; it marks the card the user picked.
         */
        private boolean isselect;

        public String getCardId() {
            return cardId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProName() {
            return proName;
        }

        public String getDiscountUrl() {
            return discountUrl;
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

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
