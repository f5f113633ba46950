/*
 * Declares result callbacks on top of IBaseView. Most receive an HttpResult wrapping a bean or a
 * String. finfNotPayRoutes takes an unwrapped NotPayRouteBean, while paySucceed and payFail take
 * no argument, so the outcome is signalled only by which of them is called.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PayPenaltyBean;
import com.school.bicycle.model.net.bean.PayResuleBean;
import com.school.bicycle.model.net.bean.PenaltyMessageBean;

public interface IPayView extends IBaseView {
    void payFOrPower(HttpResult<PayOrderBean> payOrderBeanHttpResult);

    void payOrder(HttpResult<PayResuleBean> payResuleBeanHttpResult);

    void payDayOrder(HttpResult<PayResuleBean> payResuleBeanHttpResult);

    void paySucceed();

    void payFail();

    void getPenaltyMessage(HttpResult<PenaltyMessageBean> penaltyMessageBean);

    void finfNotPayRoutes(NotPayRouteBean notPayRouteBean);

    void canclePayDayOrder(HttpResult<String> stringHttpResult);

    void PayPenalty(HttpResult<PayPenaltyBean> stringHttpResult);


}
