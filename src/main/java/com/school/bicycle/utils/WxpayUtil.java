package com.school.bicycle.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.school.bicycle.model.net.bean.WxPayParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: builds a PayReq from the server's pay_info JSON (WxPayParams) and sends it to the
 * WeChat app, whose answer comes back through WXPayEntryActivity to payingListener. When WeChat is
 * missing or the request can't be sent, the listener hears payFailure at once.
 */
public class WxpayUtil {

    /** The listener of the payment sent last, answered once by WXPayEntryActivity. */
    public static WXpayListener payingListener;

    private final Activity activity;
    private WXpayListener wXpayListener;

    public WxpayUtil(Activity activity) {
        this.activity = activity;
    }

    public void setWXpayListener(WXpayListener wXpayListener) {
        this.wXpayListener = wXpayListener;
    }

    public void startPay(String payInfo) {
        WxPayParams params;
        try {
            params = new Gson().fromJson(payInfo, WxPayParams.class);
        } catch (Exception e) {
            params = null;
        }
        if (params == null || params.appid == null) {
            fail("支付信息有误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, params.appid, false);
        api.registerApp(params.appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            fail("未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.appid;
        req.partnerId = params.partnerid;
        req.prepayId = params.prepayid;
        req.nonceStr = params.noncestr;
        req.timeStamp = params.timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = params.sign;
        if (api.sendReq(req)) {
            payingListener = wXpayListener;
        } else {
            fail("微信支付调起失败");
        }
    }

    private void fail(String msg) {
        if (wXpayListener != null) {
            wXpayListener.payFailure(msg);
        }
    }

    public interface WXpayListener {
        void paySucceed();

        void payFailure(String error);

        void payCancel();
    }
}
