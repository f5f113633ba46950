/*
 * Holds lost-item data: an int audit status, a tip string and a list of item records. Each record,
 * the nested class, stores bike, claimant, finder, goods, time and id values as strings and two
 * int status codes. Setters store values as given without checks.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * description: 遗失物品
 */
public class LostAndFoundBean {

    /**
     * An int, so it reads 0 when never set; this class does not define its values.
     */
    private int auditStatus;//审核状态
    private String tip;

    /**
     * Null until set, so callers iterating it must handle null.
     */
    private List<XyxLostAndFoundsBean> xyxLostAndFounds;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<XyxLostAndFoundsBean> getXyxLostAndFounds() {
        return xyxLostAndFounds;
    }

    /**
     * Stores the caller's list reference directly, so both sides share one list.
     */
    public void setXyxLostAndFounds(List<XyxLostAndFoundsBean> xyxLostAndFounds) {
        this.xyxLostAndFounds = xyxLostAndFounds;
    }

    /**
     * Static nested record for one item; it holds no reference to an enclosing LostAndFoundBean.
     */
    public static class XyxLostAndFoundsBean {

        /**
         * Every value here is text, including id and the two time fields. Sorting by createTime or
         * pickUpTime therefore compares strings, not instants.
         */
        private String bikeNumber, claimPeople, claimPhone, createTime, goodsId, goodsLocation, goodsPhoto, goodsRemarks, id, itemName, pickUpPeople, pickUpPhone, pickUpPosition, pickUpTime;
        /**
         * Both ints default to 0. This class maps neither code to a meaning, so the two fields are
         * only related by the code that reads them.
         */
        private int claimStatus, goodsStatus;

        public String getBikeNumber() {
            return bikeNumber;
        }

        public void setBikeNumber(String bikeNumber) {
            this.bikeNumber = bikeNumber;
        }

        public String getClaimPeople() {
            return claimPeople;
        }

        public void setClaimPeople(String claimPeople) {
            this.claimPeople = claimPeople;
        }

        public String getClaimPhone() {
            return claimPhone;
        }

        public void setClaimPhone(String claimPhone) {
            this.claimPhone = claimPhone;
        }

        /**
         * Returns the stored int unchanged.
         */
        public int getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(int claimStatus) {
            this.claimStatus = claimStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsLocation() {
            return goodsLocation;
        }

        public void setGoodsLocation(String goodsLocation) {
            this.goodsLocation = goodsLocation;
        }

        public String getGoodsPhoto() {
            return goodsPhoto;
        }

        public void setGoodsPhoto(String goodsPhoto) {
            this.goodsPhoto = goodsPhoto;
        }

        public String getGoodsRemarks() {
            return goodsRemarks;
        }

        public void setGoodsRemarks(String goodsRemarks) {
            this.goodsRemarks = goodsRemarks;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        /**
         * id is a String here, unlike the long id in FailureListBean, so code handling both must
         * not assume one id type.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getPickUpPeople() {
            return pickUpPeople;
        }

        public void setPickUpPeople(String pickUpPeople) {
            this.pickUpPeople = pickUpPeople;
        }

        public String getPickUpPhone() {
            return pickUpPhone;
        }

        public void setPickUpPhone(String pickUpPhone) {
            this.pickUpPhone = pickUpPhone;
        }

        public String getPickUpPosition() {
            return pickUpPosition;
        }

        public void setPickUpPosition(String pickUpPosition) {
            this.pickUpPosition = pickUpPosition;
        }

        /**
         * Returns the raw text; no date conversion is done.
         */
        public String getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

    }
}
