/*
 * Callbacks for the deposit flow: deposit info, order submission and its failure, payment outcome,
 * refund, payment callback, wallet and service phone. paySucceed also passes the payment mode and
 * order number.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.DepositBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;

public interface IDepositView extends IBaseView {

    //获取押金信息
    void getDeposit(DepositBean mBean);

    //提交订单成功
    void SubmitDeposit(PayOrderBean mBean);

    //提交订单失败
    void SubmitDepositError();

    //支付成功
    void paySucceed(String payMode,String orderno);

    //支付失败
    void  payFail();

    //押金退款
    void depositRefund(HttpResult<String> s);

    //押金支付回调
    void depositPayCallback(HttpResult<String> s);

    void getMyWallet(MyWalletBean myWalletBean);
    void getServicePhone(ServicePhoneBean t);
}
