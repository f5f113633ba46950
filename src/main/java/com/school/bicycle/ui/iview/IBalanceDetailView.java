/*
 * A single callback that delivers wallet balance details wrapped in an HttpResult.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.BalanceDetailBean;
import com.school.bicycle.model.net.bean.HttpResult;

public interface IBalanceDetailView extends IBaseView {

    //获取钱包余额信息状态
    void getBalanceDetails(HttpResult<BalanceDetailBean> s);

}
