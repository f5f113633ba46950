/*
 * Callbacks for listing recharge products, receiving the created recharge order, and reporting
 * payment success or failure.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.RechProBean;

import java.util.List;

public interface IChargeMoneyView extends IBaseView {

    void rechPro(List<RechProBean> t);
    void reChargeOrder(PayOrderBean tbean);

    void paySucceed();
    void payFail();

}
