/*
 * Holds one user's account and display data as plain private fields, each reached only through a
 * matching getter and setter with no checks, conversion or derived values. Status-like values are
 * kept as raw ints, and texts, URLs and tips as Strings, so callers decide what each number means.
 * A nested UserRemindsInfoBean carries a titled list of before/after changes. The class is
 * Serializable, so an instance can be written out with Java serialization. Accessors can be called
 * in any order, and an unset int reads 0 while an unset object reads null.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Getters and setters are grouped by field rather than in declared order, and snake_case fields
 * keep their underscores in accessor names, e.g. credit_status is read through getCredit_status.
 */
public class UserInfoBean implements Serializable {
    private String phone;
    /**
     * Both open id fields are ints, so they read 0 when never set and cannot hold text.
     */
    private int qq_open_id;
    private String nick_name;
    private int deposit_status;
    private String head_icon;
    private int verify_status;
    private int wx_open_id;
    private int credit_status;
    /**
     * BigDecimal keeps a decimal score exactly, so 85.5 stays 85.5 rather than becoming a binary
     * approximation; unlike the int fields it is null until set, so callers must check before
     * calling its methods.
     */
    private BigDecimal credit_score;
    private String userId;
    private String schoolLifeIconURL;//校园服务按钮，图标URL
    private String schoolLifeClickURL;//校园服务按钮，点击后进入的URL
    private String shareURL;//分享的URL
    /**
     * Kept as an int rather than a boolean, like the other status fields; the bean does not
     * restrict its range.
     */
    private int isPermanent;//是否长期被封禁
    private int isGive;
    private String banTip;//封禁提醒语
    private int messageReadStatus;
    private int isHaveCardStatus;//信用分组件显示状态
    private String notCardDaysRemainingTip;//未办信用分：剩余天数提醒语
    private String creditScoreLevel;//信用分等级
    private String userDefaultPenaltyTip;//用户扣罚款的提示语文字
    private int userDefaultPenaltyStatus;//用户扣罚款状态
    /**
     * Nested object, null until set; getRemindsInfo returns this same instance, so edits made
     * through it change this bean's content.
     */
    private UserRemindsInfoBean remindsInfo;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String credit_end_time;
    private String credit_remark;
    private String assistToken;
    private String authExpireTips;

    public String getSchoolLifeIconURL() {
        return schoolLifeIconURL;
    }

    public void setSchoolLifeIconURL(String schoolLifeIconURL) {
        this.schoolLifeIconURL = schoolLifeIconURL;
    }

    public String getSchoolLifeClickURL() {
        return schoolLifeClickURL;
    }

    public void setSchoolLifeClickURL(String schoolLifeClickURL) {
        this.schoolLifeClickURL = schoolLifeClickURL;
    }

    public UserRemindsInfoBean getRemindsInfo() {
        return remindsInfo;
    }

    public void setRemindsInfo(UserRemindsInfoBean remindsInfo) {
        this.remindsInfo = remindsInfo;
    }

    public String getCreditScoreLevel() {
        return creditScoreLevel;
    }

    public void setCreditScoreLevel(String creditScoreLevel) {
        this.creditScoreLevel = creditScoreLevel;
    }

    public int getIsPermanent() {
        return isPermanent;
    }

    public void setIsPermanent(int isPermanent) {
        this.isPermanent = isPermanent;
    }

    public String getBanTip() {
        return banTip;
    }

    public void setBanTip(String banTip) {
        this.banTip = banTip;
    }

    public String getNotCardDaysRemainingTip() {
        return notCardDaysRemainingTip;
    }

    public void setNotCardDaysRemainingTip(String notCardDaysRemainingTip) {
        this.notCardDaysRemainingTip = notCardDaysRemainingTip;
    }

    public int getIsHaveCardStatus() {
        return isHaveCardStatus;
    }

    public void setIsHaveCardStatus(int isHaveCardStatus) {
        this.isHaveCardStatus = isHaveCardStatus;
    }

    public String getUserDefaultPenaltyTip() {
        return userDefaultPenaltyTip;
    }

    public void setUserDefaultPenaltyTip(String userDefaultPenaltyTip) {
        this.userDefaultPenaltyTip = userDefaultPenaltyTip;
    }

    public int getUserDefaultPenaltyStatus() {
        return userDefaultPenaltyStatus;
    }

    public void setUserDefaultPenaltyStatus(int userDefaultPenaltyStatus) {
        this.userDefaultPenaltyStatus = userDefaultPenaltyStatus;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public int getMessageReadStatus() {
        return messageReadStatus;
    }

    public void setMessageReadStatus(int messageReadStatus) {
        this.messageReadStatus = messageReadStatus;
    }

    public String getCredit_end_time() {
        return credit_end_time;
    }

    public void setCredit_end_time(String credit_end_time) {
        this.credit_end_time = credit_end_time;
    }

    public String getCredit_remark() {
        return credit_remark;
    }

    public void setCredit_remark(String credit_remark) {
        this.credit_remark = credit_remark;
    }

    public String getAssistToken() {
        return assistToken;
    }

    public void setAssistToken(String assistToken) {
        this.assistToken = assistToken;
    }

    public String getAuthExpireTips() {
        return authExpireTips;
    }

    public void setAuthExpireTips(String authExpireTips) {
        this.authExpireTips = authExpireTips;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public int getCredit_status() {
        return credit_status;
    }

    public void setCredit_status(int credit_status) {
        this.credit_status = credit_status;
    }

    /**
     * Returns the stored BigDecimal itself; since BigDecimal is immutable, a caller cannot change
     * the score through it.
     */
    public BigDecimal getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(BigDecimal credit_score) {
        this.credit_score = credit_score;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Stores the value as given, including null or an empty String; the number's format is not
     * checked.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getQq_open_id() {
        return qq_open_id;
    }

    public void setQq_open_id(int qq_open_id) {
        this.qq_open_id = qq_open_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }

    public int getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(int wx_open_id) {
        this.wx_open_id = wx_open_id;
    }
}
