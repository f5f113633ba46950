/*
 * Reply listing the user's claim records. Each XyxClaimRecordsBean describes one claimed item: its
 * name, bike number, pickup place, audit and goods status codes, a remark, the custodian's phone
 * and a list of deposit photo strings. Every field is read-only and filled from the reply, so a
 * key the server leaves out arrives as null, or 0 for the int codes.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * 我的认领
 */
public class MyReceiveBean {

    /**
     * Null, not empty, when the reply has no such key, so check it before iterating.
     */
    private List<XyxClaimRecordsBean> xyxClaimRecords;

    public List<XyxClaimRecordsBean> getXyxClaimRecords() {
        return xyxClaimRecords;
    }

    public static class XyxClaimRecordsBean {
        private String goodsName;
        private String bikeNumber;
        private String pickUpPosition;
        private int auditStatus;
        private int goodsStatus;
        private String remark;
        private String custodianPhone;
        private List<String> depositPhotos;

        public String getGoodsName() {
            return goodsName;
        }

        public String getBikeNumber() {
            return bikeNumber;
        }

        public String getPickUpPosition() {
            return pickUpPosition;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getCustodianPhone() {
            return custodianPhone;
        }

        public List<String> getDepositPhotos() {
            return depositPhotos;
        }
    }
}
