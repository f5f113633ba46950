/*
 * Callbacks that deliver the consumption record list and the deposit refund result, both wrapped
 * in HttpResult.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.ConsumBean;
import com.school.bicycle.model.net.bean.HttpResult;

import java.util.List;

public interface IConsumView extends IBaseView {

    //获取消费记录
    void getConsumList(HttpResult<List<ConsumBean>> b);
    //押金退款
    void depositRefund(HttpResult<String> s);



}
