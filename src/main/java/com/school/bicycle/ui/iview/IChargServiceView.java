/*
 * Callbacks for the power-bank service screen: service phone, unfinished orders, wallet, service
 * points, payment, cancellation and unpaid-order lookup. paySucceed and payFail carry no data.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.FetchNoPayBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;
import com.school.bicycle.model.net.bean.ServiceLocationBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;

public interface IChargServiceView extends IBaseView {
    //客服电话
    void getServicePhone(ServicePhoneBean t);
    //未完成的充电宝订单
    void powerOrderNotFinished(HttpResult<PowerOrderNotBean> t);
    //钱包
    void getMyWallet(MyWalletBean myWalletBean);
    //服务点
    void getServiceLocation(ServiceLocationBean routes);
    //去执行充电宝支付
    void payFOrPower(HttpResult<PayOrderBean> t);
    //去取消充电操作
    void cancelPower(HttpResult<String> t);
    //查询未支付
    void fetchNoPay(FetchNoPayBean t);
    //支付成功
    void paySucceed();
    //支付失败
    void payFail();

    /**
     * Receives only a message string for the replace-order outcome.
     */
    void replaceOrder(String msg);
    //前往支付
    void PowerExchangeMoney(PowerOrderNotBean tbean);

}
