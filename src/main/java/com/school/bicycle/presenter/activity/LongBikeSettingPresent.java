/*
 * Handles the long-term rental settings screen: ending a lease early, reading and setting the
 * share date range, and reading and toggling the share switch. Every request goes through
 * LongBikeSettingRetrofit with the inherited token, is wrapped by subscribeToRequest, and answers
 * through MyCallBack into one ILongBikeSettingView method. None of the handlers call
 * super.onResponse, and they differ in what they forward. The two calls that return a String pass
 * only the message, getShareDate passes the data object, and the share-switch calls pass the full
 * HttpResult.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.LongBikeSettingRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongShareStatusBean;
import com.school.bicycle.model.net.bean.LongShareSwitchBean;
import com.school.bicycle.model.net.bean.ShareDateBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ILongBikeSettingView;

/**
 * 长租车设置P
 */
public class LongBikeSettingPresent extends BasePresenter {


    /**
     * The same object is given to BasePresenter; it is kept with its specific type so the settings
     * callbacks can be made.
     */
    private ILongBikeSettingView iLongBikeSettingView;

    public LongBikeSettingPresent(ILongBikeSettingView view) {
        super(view);
        this.iLongBikeSettingView = view;
    }

    /**
     * 提前 结束长租订单
     */
    public void longLeaseAdvanceOver(String orderId) {
        // Relies on token having been set before this call. The view receives only the server's
        // message text; the String data payload is not read.
        subscribeToRequest(retrofitrx.create(LongBikeSettingRetrofit.class)
                .longLeaseAdvanceOver(Api.LONGLEASEOVER, token, orderId))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        iLongBikeSettingView.longLeaseAdvanceOver(result.getMsg());
                    }
                });
    }

    /**
     * 获取共享日期
     */
    public void getShareDate() {
        // Takes no order id, so only the token identifies what to fetch.
        subscribeToRequest(retrofitrx.create(LongBikeSettingRetrofit.class)
                .getShareDate(Api.GETSHAREDATE, token))
                .subscribe(new MyCallBack<ShareDateBean>(this) {
                    @Override
                    public void onResponse(HttpResult<ShareDateBean> result) {
                        iLongBikeSettingView.getShareDate(result.getData());
                    }
                });
    }

    /**
     * 设置共享日期
     */
    public void setShareDate(String startTime, String endTime, String orderId) {
        // startTime and endTime are passed as given, with no format or ordering check here.
        subscribeToRequest(retrofitrx.create(LongBikeSettingRetrofit.class)
                .setShareDate(Api.SETSHAREDATE, token, startTime, endTime, orderId))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        iLongBikeSettingView.setShareDate(result.getMsg());
                    }
                });
    }

    /**
     * 获取长租共享开关状态
     */
    public void getLongShareStatus(String orderId) {
        subscribeToRequest(retrofitrx.create(LongBikeSettingRetrofit.class)
                .getLongShareStatus(Api.GETLONGSHARESTATUS, token, orderId))
                .subscribe(new MyCallBack<LongShareStatusBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LongShareStatusBean> result) {
                        iLongBikeSettingView.getLongShareStatus(result);
                    }
                });
    }

    /**
     * 设置长租共享开关
     */
    public void setLongShareSwitch(String orderId, String state) {
        // The Retrofit method receives state before orderId, the reverse of this method's
        // parameter order, so keep that swap when editing either signature.
        subscribeToRequest(retrofitrx.create(LongBikeSettingRetrofit.class)
                .setLongShareSwitch(Api.SETLONGSHARESWITCH, token, state, orderId))
                .subscribe(new MyCallBack<LongShareSwitchBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LongShareSwitchBean> result) {
                        iLongBikeSettingView.setLongShareSwitch(result);
                    }
                });
    }
}
