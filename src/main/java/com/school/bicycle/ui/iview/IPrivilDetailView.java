/*
 * Declares four callbacks that each receive an HttpResult: a PrivilDetailBean, a PayOrderBean for
 * submitCardOrder, a TipBean for getMonthlyCardRefundAmount and a String for monthlyCardRefund.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PrivilDetailBean;
import com.school.bicycle.model.net.bean.TipBean;

public interface IPrivilDetailView extends IBaseView {
    void getCardDetail(HttpResult<PrivilDetailBean> privilDetailBeanHttpResult);

    void submitCardOrder(HttpResult<PayOrderBean> payOrderBeanHttpResult);

    void getMonthlyCardRefundAmount(HttpResult<TipBean> privilDetailBeanHttpResult);

    void monthlyCardRefund(HttpResult<String> stringHttpResult);

}
