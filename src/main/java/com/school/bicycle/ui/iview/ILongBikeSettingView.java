/*
 * Callbacks for long-lease share settings: the switch and status results, the share dates, and
 * plain strings for setShareDate and longLeaseAdvanceOver.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongShareStatusBean;
import com.school.bicycle.model.net.bean.LongShareSwitchBean;
import com.school.bicycle.model.net.bean.ShareDateBean;

public interface ILongBikeSettingView extends IBaseView {
    void setLongShareSwitch(HttpResult<LongShareSwitchBean> bean);
    void getLongShareStatus(HttpResult<LongShareStatusBean> bean);
    void getShareDate(ShareDateBean bean);
    void setShareDate(String 设置成功);
    void longLeaseAdvanceOver(String 续租订单退车成功);
}
