/*
 * Callbacks for paying a long lease: the created order, the lease price, payment success or
 * failure, and the result of canclePayDayOrder.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongPayLeaseBean;
import com.school.bicycle.model.net.bean.LongPayOrderBean;

public interface ILongPayView extends IBaseView {

    void getLongPay(LongPayOrderBean longPayOrderBean);
    void paySucceed();
    void payFail();

    void getLongLeasePrice(LongPayLeaseBean t);
    void  canclePayDayOrder(HttpResult<String> t);



}
