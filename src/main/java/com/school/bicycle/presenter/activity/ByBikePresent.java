/*
 * Backs the ride screen: each public method builds one request from a Retrofit service interface
 * created through the inherited retrofitrx, passing the inherited token and an endpoint path from
 * Api. It runs that request through the base subscribeToRequest and then hands the reply to the
 * matching IByBikeView callback. Most handlers extend MyCallBack with this presenter, call the
 * matching super handler first and then forward either the whole HttpResult or only its data.
 * Several methods also pass caller arguments (flags, types, bike numbers) back to the view
 * unchanged, so the view can tell which call a reply answers. The only state held here is the view
 * reference, and each request is independent, so callers must order lock, status and return steps
 * themselves.
 */
package com.school.bicycle.presenter.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ByBikeRetrofit;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.SubmitFailureRetrofit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.CancelAppointBean;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.FenceBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.IsBusinessBean;
import com.school.bicycle.model.net.bean.LeaseDayCancleBean;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;
import com.school.bicycle.model.net.bean.PowerStationBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IByBikeView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;

public class ByBikePresent extends BasePresenter {
    /**
     * Holds the same view given to BasePresenter, but typed as IByBikeView so the screen-specific
     * callbacks below can be called on it.
     */
    private IByBikeView iByBikeView;

    /**
     * The view goes both to the base presenter and into the typed field, and both refer to the
     * same object.
     */
    public ByBikePresent(IByBikeView iByBikeView) {
        super(iByBikeView);
        this.iByBikeView = iByBikeView;

    }


    //开始租车请求
    public void startLeaseBike(String bikeNumber, String amount, int type, String lat, String lng) {
        // The amount string becomes a BigDecimal before the request is built, so "12.50" is sent
        // as the exact decimal 12.50 and not as a binary double. A null or non-numeric amount
        // throws here, on the calling thread, and no request is made.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .StartLeaseBike(Api.STARTLEASEBIKE, token, bikeNumber, new BigDecimal(amount), type, lat, lng))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        super.onResponse(returnData);
                        // The whole HttpResult is forwarded, so the view can read the status code
                        // and message as well as the data.
                        iByBikeView.startLeaseBike(returnData);
                    }
                });
    }

    //还车提交
    public void overUseBike(String bikeNumber, String orderId, int type, String bikeCode) {
        // Only type 1 waits: the calling thread blocks for one second before the return request is
        // built, and other types send at once.
        if (type == 1) {
            try {
                Thread.sleep(1000);

            } catch (InterruptedException e) {
                // An interrupted wait is only printed, and the return request is still sent
                // afterwards.
                e.printStackTrace();
            }
        }

        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .overUseBike(Api.OVERUSEBIKE, token, bikeNumber, orderId, type, bikeCode))
                .subscribe(new MyCallBack<OverUseBikeBean>(this) {
                    @Override
                    public void onNext(HttpResult<OverUseBikeBean> value) {
                        super.onNext(value);
                        iByBikeView.overUseBike(value);
                    }
                });
    }

    //发现神车充电站
    public void getPowerStation(String powerId) {
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .getPowerStation(Api.GETPOWERSTATION, token, powerId))
                .subscribe(new MyCallBack<PowerStationBean>(this) {
                    @Override
                    public void onResponse(HttpResult<PowerStationBean> returnData) {
                        super.onResponse(returnData);
                        // Only the data part is forwarded, so this view callback never sees the
                        // status code or message.
                        iByBikeView.getPowerStation(returnData.getData());
                    }
                });
    }

    //联网（判断是否有未完成快充订单）
    public void powerOrderNotFinished() {
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .powerOrderNotFinished(Api.POWERNOFINISH, token))
                .subscribe(new MyCallBack<PowerOrderNotBean>(this) {
                    @Override
                    public void onResponse(HttpResult<PowerOrderNotBean> returnData) {
                        super.onResponse(returnData);
                        // As with getPowerStation, only the data object reaches the view, and the
                        // request carries nothing but the token.
                        iByBikeView.powerOrderNotFinished(returnData.getData());
                    }
                });
    }

    //获取订单详情
    public void getOrderDetail(String orderId) {
        // The order endpoint lives on MainRetrofit, not ByBikeRetrofit, because each method picks
        // the service interface that declares its endpoint.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getOrderDetail(Api.GETORDERDETAILS, token, orderId))
                .subscribe(new MyCallBack<OrderDetailBean>(this) {
                    @Override
                    public void onNext(HttpResult<OrderDetailBean> value) {
                        super.onNext(value);
                        iByBikeView.getOrderDetail(value);
                    }
                });
    }

    //上报开/关锁指令
    public void unlockUseBike(String bicycleId, int blueToothStatus, String safeCode) {
        // This request subscribes with a plain Observer and not MyCallBack, so none of
        // MyCallBack's handling runs here. onSubscribe and onComplete are left empty.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .unlockUseBike(Api.UNLOCKUSEVIKE, token, bicycleId, blueToothStatus, safeCode))
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        // blueToothStatus is passed back with the reply, so the view knows which
                        // command produced this result.
                        iByBikeView.unlockUseBike(stringHttpResult, blueToothStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without MyCallBack, the failure path calls requestCompleted itself,
                        // shows a toast, and reports the error with code 0. lockUseBike reports
                        // its errors with code 1, and this code is how the shared
                        // unorlockBikeError callback tells the two paths apart.
                        requestCompleted();
                        ToastUtils.showShort("网络连接异常");
                        iByBikeView.unorlockBikeError(e, 0);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //    关锁操作
    public void lockUseBike(String bicycleId, int type, String safeCode, boolean isfinisLock) {
        // isfinisLock is sent as 1 or 0 and is also passed back to the view on success, so the
        // view knows whether this lock ended the ride.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .lockUseBike(Api.LOCKUSEVIKE, token, bicycleId, type, safeCode, isfinisLock ? 1 : 0))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> value) {
                        super.onResponse(value);
                        iByBikeView.lockUseBike(value, isfinisLock);
                    }

                    @Override
                    public void onResponseError(HttpResult<String> err) {
                        super.onResponseError(err);
                        iByBikeView.lockUseBikeError(err);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, this path also calls requestCompleted,
                        // shows a toast, and reports with code 1 to mark the lock path
                        // (unlockUseBike uses 0).
                        super.onError(e);
                        requestCompleted();
                        ToastUtils.showShort("网络连接异常");
                        iByBikeView.unorlockBikeError(e, 1);
                    }
                });

    }

    //查询开锁关锁状态
    public void lockStatus(String orderId) {
        try {
            // This wait always happens: the calling thread blocks for one second before each
            // status query. An interruption is only printed, and the query still goes out.
            Thread.sleep(1000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .lockStatus(Api.LOCKUSTATUS, token, orderId))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> value) {
                        super.onNext(value);
                        iByBikeView.lockStatus(value);
                    }
                });
    }


    //查询尾行锁状态，是否提交订单
    public void getLockStatusEndBike(String orderId) {
        // This queries the same endpoint as lockStatus, but without the one-second wait and
        // through a different view callback, so the view can handle the end-of-ride check on its
        // own.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .lockStatus(Api.LOCKUSTATUS, token, orderId))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> value) {
                        super.onNext(value);
                        iByBikeView.getLockStatusEndBike(value);
                    }
                });
    }

    //获取运营活动位置
    public void ActivityLocatipon(String cityCode, int type) {
        // type is not sent to the server. It is only passed back with the reply so the view knows
        // why it asked.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .ActivityLocatipon(Api.ACTIVITYLOCATION, token, cityCode))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.ActivityLocatipon(returnData, type);
                    }
                });
    }

    //故障上报列表
    public void getFailureList(int types, String key) {
        // This list request goes through SubmitFailureRetrofit and, unlike the rest, does not pass
        // the token. types and key are sent as given.
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class)
                .getFailureList(Api.GETFAILURELIST, types, key, "")
        ).subscribe(new MyCallBack<List<FailureListBean>>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<List<FailureListBean>> value) {
                        super.onNext(value);
                        // Only the list from the result's data reaches the view.
                        iByBikeView.getFailureList(value.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged first, then the base error handling runs.
                        LogUtils.i("", "versionInfoHttpResult onError :  " + e.toString());
                        super.onError(e);
                    }
                }
        );
    }


    //故障上报请求
    public void fallReport(String bikeNumId, String desId, String content) {
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .postFailure(Api.FAILREPORT, token, bikeNumId, desId, content))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.fallReport(returnData);
                    }
                });
    }


    //查询锁的状态
    public void getLockStatus(String bikeNumber, boolean isopen, int typw) {
        // typw is sent to the server, while isopen is only passed back to the view with the reply.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .getLockStatus(Api.LOCKSTATUS, token, bikeNumber, typw))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> value) {
                        super.onNext(value);
                        iByBikeView.getLockStatus(value, isopen);
                    }
                });
    }

    //上报锁的状态
    public void UpdateLockStatus(String bikeNumber, String status) {
        // The status string is sent exactly as the caller gives it, and the whole result goes back
        // to the view.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .UpdateLockStatus(Api.UPDATELOCKSTATUS, token, bikeNumber, status))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.UpdateLockStatus(returnData);
                    }
                });
    }

    //扫单车是否支持找车
    public void FindBike(String bikeNumber, String location) {
        // The request carries a fixed "0" between the bike number and the location. The caller
        // supplies only those two values.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .FindBike(Api.FINDBIKERING, token, bikeNumber, "0", location))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.FindBike(returnData);
                    }
                });
    }

    //顺车 单车变更
    public void ChangeBike(String bikeNumber, String userId, String bikeNoLock) {
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .ChangeBike(Api.CHANGEBIKE, token, userId, bikeNoLock, bikeNumber))
                .subscribe(new MyCallBack<String>(this, false) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.ChangeBike(returnData, bikeNumber);
                    }

                    @Override
                    public void onResponseError(HttpResult<String> err) {
                        super.onResponseError(err);
                        // Server errors go to the same ChangeBike view callback as success, with
                        // the bike number attached, so the view must check the result code to tell
                        // them apart.
                        iByBikeView.ChangeBike(err, bikeNumber);
                    }
                });
    }

    //获取电子围栏
    public void getUserFence(String cityCode, String userId) {
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .getUserFence(Api.GETUSERFENCE, token, cityCode, userId))
                .subscribe(new MyCallBack<FenceBean>(this) {
                    @Override
                    public void onResponse(HttpResult<FenceBean> returnData) {
                        super.onResponse(returnData);
                        // Only the fence data reaches the view.
                        iByBikeView.getUserFence(returnData.getData());
                    }
                });
    }

    //获取客服手机
    public void getServicePhone() {

        // When the request does not succeed, the view can still get a phone bean from the cached
        // JSON stored under "kefuinfo".
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getServicePhone(Api.GETSERVICETELEPHONE, token))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<ServicePhoneBean> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.getServicePhone(returnData.getData());
                    }

                    @Override
                    public void onResponseError(HttpResult<ServicePhoneBean> err) {
                        super.onResponseError(err);
                        // SpUtils.getData falls back to an empty string, which TextUtils.isEmpty
                        // treats as "no cache". A non-empty value is parsed by Gson and delivered
                        // as if it came from the server. Malformed JSON makes Gson throw here.
                        Object kefuinfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "");
                        ServicePhoneBean servicePhoneBean;
                        if (!TextUtils.isEmpty(kefuinfo.toString())) {
                            servicePhoneBean = new Gson().fromJson(kefuinfo.toString(), ServicePhoneBean.class);
                            iByBikeView.getServicePhone(servicePhoneBean);
                        } else {
                            // The server's message is shown only when there is no cached copy to
                            // fall back on.
                            ToastUtils.showShort(err.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure uses the same cache fallback as a server error, but
                        // when the cache is empty it shows no message of its own.
                        Object kefuinfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "");
                        ServicePhoneBean servicePhoneBean;
                        if (!TextUtils.isEmpty(kefuinfo.toString())) {
                            servicePhoneBean = new Gson().fromJson(kefuinfo.toString(), ServicePhoneBean.class);
                            iByBikeView.getServicePhone(servicePhoneBean);
                        }
                    }
                });
    }


    //获取商圈
    public void getisBusiness(String userId, int isBuiness) {
        // isBuiness is sent as given, and only the data part of the result reaches the view.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getisBusiness(Api.GETBUSINESSCIRCLE, token, userId, isBuiness))
                .subscribe(new MyCallBack<IsBusinessBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<IsBusinessBean> value) {
                        super.onNext(value);
                        iByBikeView.getisBusiness(value.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //取消日租车
    public void cancelAppoint(int daytype, String orderId, String userId, String businessid, int IsOrNo) {
        // daytype is sent as the last request argument and also passed back first to the view, so
        // the view knows which kind of rental the cancel reply is for.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .cancelAppoint(Api.CANCELAPPOINT, token, orderId, userId, businessid, daytype))
                .subscribe(new MyCallBack<CancelAppointBean>(this) {
                    @Override
                    public void onResponse(HttpResult<CancelAppointBean> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.cancelAppoint(daytype, returnData);
                    }
                });
    }

    //关闭共享
    public void setShareClose(String userId, int type, boolean isopen) {
        // Only userId is sent. type and isopen are passed back with the reply so the view can
        // carry on the action that started the call.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .setShareClose(Api.SETSHARECLOSE, token, userId))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        // The result goes straight to the view.
                        iByBikeView.setShareClose(returnData, type, isopen);
                    }
                });

    }

    //开关锁异常上报
    public void lockAbnormalRecord(String bikeId, String orderId, String longitude, String latitude, String city, String describe, String bleSsi, String exceptionCode) {
        // The platform field is fixed to "android", and the remaining fields are sent as given.
        // The success handler does nothing with the reply.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .lockAbnormalRecord(Api.LOCKABNORMAL, token, bikeId, orderId, "android", longitude, latitude, city, describe, bleSsi, exceptionCode))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {

                    }
                });

    }

    //获取日租车存钱罐详情
    public void getDayLeaseCan(String bikeNumber) {
        // The bike number is sent and is also passed back with the result, so the view can go on
        // with that bike.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getDayLeaseCan(Api.GETDAYLEASECANLENDER, token, bikeNumber))
                .subscribe(new MyCallBack<LeaseDayCancleBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LeaseDayCancleBean> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.getDayLeaseCan(returnData, bikeNumber);
                    }
                });

    }

    //扫码日租车
    public void AppDayLease(String bikeNumber, String businessId) {
        // The scanned bike number comes back to the view along with the NotPayRouteBean result.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .AppDayLease(Api.APPOINTDAYLEASE, token, bikeNumber, businessId))
                .subscribe(new MyCallBack<NotPayRouteBean>(this) {
                    @Override
                    public void onResponse(HttpResult<NotPayRouteBean> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.AppDayLease(returnData, bikeNumber);
                    }
                });
    }

    //长租车是否支持扫码开锁
    public void longLeaseCheck(String bicycleId) {
        // The request carries a fixed "1" before the bike id, and the whole result is forwarded.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .longLeaseCheck(Api.LONGLEASE, token, "1", bicycleId))
                .subscribe(new MyCallBack<LongTestBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LongTestBean> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.longLeaseCheck(returnData);
                    }
                });

    }

    //APP获取后台配置的相关提示
    public void getMessageReminder() {

        // The request goes through UserInfoRetrofit's updateDeviceToken method, with the
        // GETMESSAGEREMINDER path and the token. The view receives the result typed as
        // MessageReminderBean.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .updateDeviceToken(Api.GETMESSAGEREMINDER, token))
                .subscribe(new MyCallBack<MessageReminderBean>(this) {
                    @Override
                    public void onResponse(HttpResult<MessageReminderBean> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.getMessageReminder(returnData);
                    }
                });
    }

    //开启安全帽盒
    public void unlockHelmet(String bikeIdOrSafeCode, String lng) {
        // Both arguments are sent as given, and the whole result is forwarded to the view.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .unlockHelmet(Api.UNLOCKHELMET, token, bikeIdOrSafeCode, lng))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> returnData) {
                        super.onResponse(returnData);
                        iByBikeView.unlockHelmet(returnData);
                    }
                });
    }
}
