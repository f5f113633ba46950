/*
 * Drives the home map screen by sending network requests through BasePresenter's
 * subscribeToRequest and retrofitrx, then passing each parsed reply to IMainView. Each public
 * method builds one request from a Retrofit interface and attaches the token held by the base
 * class. It then subscribes with a MyCallBack, or with a bare Observer for requests whose outcome
 * is dropped, and its overrides decide what reaches the view. Several methods take arguments that
 * are never sent but are returned to the view with the reply, so the view can tell which action a
 * reply belongs to. Besides the view, two pieces of state are touched: the service-phone fallback
 * reads JSON stored under "kefuinfo", and getUserGuide writes the static Api.userguide.
 */
package com.school.bicycle.presenter.activity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ActivityRetrofit;
import com.school.bicycle.httputils.retrofit.ByBikeRetrofit;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.ScanCodeRetrofit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.httputils.retrofit.VersionRetrofit;
import com.school.bicycle.model.net.bean.ActiveInfobean;
import com.school.bicycle.model.net.bean.AppointmentBean;
import com.school.bicycle.model.net.bean.BannerHOmeBean;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.BikeMapListBean;
import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.model.net.bean.HomeBickTypeBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.JumpReserveStartBean;
import com.school.bicycle.model.net.bean.JumpStatusBean;
import com.school.bicycle.model.net.bean.LeaseDayCancleBean;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.NoticeBean;
import com.school.bicycle.model.net.bean.PenaltyMessageBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UserGuideBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionInfoBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMainView;
import com.school.bicycle.ui.iview.UserInfoView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainPresenter extends BasePresenter {
    /**
     * Set only by the IMainView constructor. Every view callback in this class goes through this
     * field, so on a presenter built with the UserInfoView constructor those calls would meet a
     * null reference.
     */
    private IMainView iMainView;
    private UserInfoView userInfoView;

    /**
     * Keeps the view as a UserInfoView and leaves iMainView null. On such an instance only the
     * methods that never touch iMainView can be used, such as getVersion, setNotice,
     * updateDeviceToken, uploadInfo, getUserGuide and ScoreNoticeRead.
     */
    public MainPresenter(UserInfoView  iview) {
        super(iview);
        userInfoView = iview;
    }

    /**
     * Used by the main screen. The view is handed to BasePresenter and also kept here, typed, for
     * the callbacks below.
     */
    public MainPresenter(IMainView iview) {
        super(iview);
        iMainView = iview;
    }

    /**
     * 检查更新
     */
    public void getVersion() {
        // The version reply is only written to the log and is not handed to any view. Unlike the
        // other requests, onSubscribe and onError here do not call their MyCallBack super methods.
        subscribeToRequest(retrofitrx.create(VersionRetrofit.class)
                .getGetVersionData(Api.FIND_VERSIONINFO))
                .subscribe(new MyCallBack<VersionInfoBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<VersionInfoBean> versionInfoHttpResult) {
                        super.onNext(versionInfoHttpResult);
                        // getData() is dereferenced directly, so the reply is expected to carry a
                        // data object.
                        LogUtils.i("", "versionInfoHttpResult  :  " + versionInfoHttpResult.getData().getContent());

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("", "versionInfoHttpResult onError :  " + e.toString());
                        LogUtils.i("", "versionInfoHttpResult onError :  " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 获取 UserInfo
     */
    public void getUserInfo() {
        // Sends the session token kept by BasePresenter, and the parsed UserInfoBean is forwarded
        // to the main view from onNext.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getUsetInfo(Api.GETUSERINFO, token))
                .subscribe(new MyCallBack<UserInfoBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onNext(HttpResult<UserInfoBean> userInfoBeanHttpResult) {
                        super.onNext(userInfoBeanHttpResult);
                        // Only the data part is passed on, so a reply without data reaches the
                        // view as null.
                        iMainView.getUserinfo(userInfoBeanHttpResult.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 获取首页按钮类型
     */
    public void getHomeBickType(String scene) {
        LogUtils.i("text", "locations  :  " + scene);
        // scene is passed straight through to the GETAPPHOMEPAGEDISPLAY request. The reply
        // supplies both the list of display entries and the default large display type, and the
        // two go to the view in one call.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getHomeBickType(Api.GETAPPHOMEPAGEDISPLAY, token, scene))
                .subscribe(new MyCallBack<HomeBickTypeBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onNext(HttpResult<HomeBickTypeBean> userInfoBeanHttpResult) {
                        super.onNext(userInfoBeanHttpResult);
                        LogUtils.i("text", "userInfoBeanHttpResult  :  " + userInfoBeanHttpResult.getData().getXyxAppHomePageDisplays().size());
                        iMainView.getHomeBickType(userInfoBeanHttpResult.getData().getXyxAppHomePageDisplays(), userInfoBeanHttpResult.getData().getDefaultDisplayTypeBig());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 获取地图上的小黄车
     */
    public void getBikeMapList(String longitude, String latitude, int page, int order) {
        // longitude and latitude are sent as strings and page and order as ints, in the order the
        // MainRetrofit method declares them. The whole HttpResult, not just its data, goes to the
        // view.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getBikeMapList(Api.GETBIKEMAOLIST, token, longitude, latitude, page, order))
                .subscribe(new MyCallBack<List<BikeMapListBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onNext(HttpResult<List<BikeMapListBean>> bikeMapListBeans) {
                        super.onNext(bikeMapListBeans);
                        iMainView.getBikeMaopList(bikeMapListBeans);


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.i("onError", "getBikeMapList onError");
                        // On a transport failure the view is told separately through
                        // getBikeMaopListerror, so it can react even though no list arrives.
                        iMainView.getBikeMaopListerror();
                    }
                });
    }

    /**
     * 扫描二维码去解锁
     *
     * @param scancode
     */

    public void getBikeInfo(int orderstatus, String scancode, String no, int issearch, String busNumber) {
        LogUtils.i("text", "getBikeInfo  onResponse");
        // Only scancode and busNumber are sent to the server. orderstatus, no and issearch are
        // captured by the callback and returned to the view with the reply, so the view knows
        // which unlock flow started the request.
        subscribeToRequest(retrofitrx.create(ScanCodeRetrofit.class)
                .getScanCodeBike(Api.GETCHECKBIKEBUNUMBER, token, scancode, busNumber))
                .subscribe(new MyCallBack<BikeInfoBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<BikeInfoBean> bikeInfoBeanHttpResult) {
                        super.onResponse(bikeInfoBeanHttpResult);
                        LogUtils.i("text", "getScancodeBike  onResponse");
                        iMainView.getScanCodeBike(orderstatus, bikeInfoBeanHttpResult, no, issearch);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("", "versionInfoHttpResult onError :  " + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onResponseError(HttpResult<BikeInfoBean> httpResult) {
                        super.onResponseError(httpResult);
                        LogUtils.i("", "getBikeInfo onResponseError  :  ");
                        iMainView.getScanCodeBikeerror(httpResult);
                    }

                    @Override
                    public void onResError(HttpResult<BikeInfoBean> httpResult) {
                        super.onResError(httpResult);
                        LogUtils.i("", "getBikeInfo onResError  :  ");
                        iMainView.getScanCodeBikeerror(httpResult);
                    }

                });
    }

    /**
     * 获取客服电话
     */
    public void getServicePhone(int type, Context context) {
        // type is never sent; it is returned to the view with the phone data. A copy stored under
        // the key "kefuinfo" serves as the fallback when the request fails.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getServicePhone(Api.GETSERVICETELEPHONE, token))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<ServicePhoneBean> servicePhoneBeanHttpResult) {
                        super.onResponse(servicePhoneBeanHttpResult);
                        // Normal path: the server's data goes to the view together with the
                        // caller's type.
                        iMainView.getServicePhone(servicePhoneBeanHttpResult.getData(), type);

                    }

                    @Override
                    public void onResponseError(HttpResult<ServicePhoneBean> httpResult) {
                        super.onResponseError(httpResult);
                        // A reply arrived but reported an error. If nothing is stored, the
                        // server's message is shown as a toast. Otherwise the stored JSON is
                        // parsed with Gson into a ServicePhoneBean and handed to the view exactly
                        // as a server reply would be.
                        String info = SpUtils.getData(context, "kefuinfo", "").toString();
                        if (TextUtils.isEmpty(info)) {
                            ToastUtils.showShort(httpResult.getMsg());
                        } else {
                            ServicePhoneBean servicePhoneBean = new Gson().fromJson(info, ServicePhoneBean.class);
                            iMainView.getServicePhone(servicePhoneBean, type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport failure: the stored copy is used when it is present. When the
                        // key is missing or empty, nothing is shown and the view receives no call.
                        String info = SpUtils.getData(context, "kefuinfo", "").toString();
                        if (!TextUtils.isEmpty(info)) {
                            ServicePhoneBean servicePhoneBean = new Gson().fromJson(info, ServicePhoneBean.class);
                            iMainView.getServicePhone(servicePhoneBean, type);
                        }
                    }
                });
    }


    /**
     * 查询跳转状态
     */
    public void getJumpStatus() {
        // Only onResponse is overridden, so failures are left to MyCallBack. The list is passed to
        // the view and its size is logged first, which requires getData() to be non-null.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getJumpStatus(Api.CHECKJUMPSTATUS, token))
                .subscribe(new MyCallBack<List<JumpStatusBean>>(this) {
                    @Override
                    public void onResponse(HttpResult<List<JumpStatusBean>> jumpStatusBeanHttpResult) {
                        super.onResponse(jumpStatusBeanHttpResult);
                        LogUtils.i("text", "getJumpStatus   onResponse  " + jumpStatusBeanHttpResult.getData().size());
                        iMainView.getJumpStatus(jumpStatusBeanHttpResult.getData());
                    }
                });
    }

    /**
     * 获取罚款信息
     */
    public void getPenaltyMessage() {
        // The penalty data is delivered from onNext rather than onResponse, and only its data part
        // reaches the view.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getPenaltyMessage(Api.GETPENALTYMSG, token))
                .subscribe(new MyCallBack<PenaltyMessageBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<PenaltyMessageBean> penaltyMessageBeanHttpResult) {
                        super.onNext(penaltyMessageBeanHttpResult);
                        iMainView.getPenaltyMessage(penaltyMessageBeanHttpResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 获取未支付的行程
     */
    public void finfNotPayRoute() {
        // The unpaid-trip data, not the HttpResult wrapper, is passed to finfNotPayRoutes.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .finfNotPayRoute(Api.FINDNOTPAYROUTE, token))
                .subscribe(new MyCallBack<NotPayRouteBean>(this) {
                    @Override
                    public void onResponse(HttpResult<NotPayRouteBean> notPayRouteBeanHttpResult) {
                        super.onResponse(notPayRouteBeanHttpResult);
                        iMainView.finfNotPayRoutes(notPayRouteBeanHttpResult.getData());
                    }
                });
    }

    /**
     * 点击预约按钮
     */
    public void appointmentBike(String bike, BikeInfoBean bikeInfoBean) {
        // Only the bike identifier is sent. bikeInfoBean is carried through the callback and
        // handed back with the appointment result, so the view has the bike's details at hand.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .appBike(Api.APPBIKE, token, bike))
                .subscribe(new MyCallBack<AppointmentBean>(this) {
                    @Override
                    public void onResponse(HttpResult<AppointmentBean> appointmentBeanHttpResult) {
                        super.onResponse(appointmentBeanHttpResult);
                        iMainView.appBike(appointmentBeanHttpResult, bikeInfoBean);
                    }
                });
    }

    /**
     * 点击长租按钮
     */
    public void longLeaseCheck(String no) {
        // Sends the fixed string "0" ahead of no, as the longLeaseCheck signature expects. The
        // full result goes to the view.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .longLeaseCheck(Api.LONGLEASE, token, "0", no))
                .subscribe(new MyCallBack<LongTestBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LongTestBean> longTestBean) {
                        super.onResponse(longTestBean);
                        iMainView.longLeaseCheck(longTestBean);
                    }
                });
    }

    /**
     * 点击预约日租
     */
    public void getDayLeaseCan(String bikeNumber) {
        // bikeNumber is both sent with the request and returned to the view with the result.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getDayLeaseCan(Api.GETDAYLEASECANLENDER, token, bikeNumber))
                .subscribe(new MyCallBack<LeaseDayCancleBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LeaseDayCancleBean> leaseDayCancleBean) {
                        super.onResponse(leaseDayCancleBean);
                        iMainView.getDayLeaseCan(leaseDayCancleBean, bikeNumber);
                    }
                });
    }


    /**
     * 预约日租
     */
    public void AppDayLease(String bikeNumber, String no) {
        // Sends bikeNumber and no, parses the reply as NotPayRouteBean, and passes it with
        // bikeNumber to AppDayLease on the view.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .AppDayLease(Api.APPOINTDAYLEASE, token, bikeNumber, no))
                .subscribe(new MyCallBack<NotPayRouteBean>(this) {
                    @Override
                    public void onResponse(HttpResult<NotPayRouteBean> notPayRouteBeanHttpResult) {
                        super.onResponse(notPayRouteBeanHttpResult);
                        iMainView.AppDayLease(notPayRouteBeanHttpResult, bikeNumber);
                    }
                });
    }

    /**
     * 查询续租通知
     */
    public void getRentNotify(String data) {
        // data is sent as a request parameter. Only the reply's message text reaches the view; the
        // String payload is not used.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getRentNotify(Api.GETTIMERENTNOTIFY, token, data))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        super.onNext(stringHttpResult);
                        iMainView.getRentNotify(stringHttpResult.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 按日期查询车辆
     */
    public void getSearchBikeByDate(String starttime, String entime, String oll, int now) {
        // Returns the same list type as getBikeMapList, but filtered by the start and end time
        // strings plus oll and now. The full HttpResult goes to getSearchBikeByDate.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .searchBikeByDate(Api.QUERYBIKEBYDATE, token, starttime, entime, oll, now))
                .subscribe(new MyCallBack<List<BikeMapListBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<List<BikeMapListBean>> bikeMapListBeanHttpResult) {
                        super.onResponse(bikeMapListBeanHttpResult);
                        iMainView.getSearchBikeByDate(bikeMapListBeanHttpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询消息中心
     */
    public void getNotice() {
        // Sends versionName from BasePresenter along with the token.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getNotice(Api.GETNOTICE, token, versionName))
                .subscribe(new MyCallBack<List<NoticeBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<List<NoticeBean>> noticeBeanHttpResult) {
                        super.onResponse(noticeBeanHttpResult);
                        iMainView.getNotice(noticeBeanHttpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 点击查看消息中心通知
     */


    public void setNotice(String noticeMessageId) {
        // Marks one notice as read on the server. The reply is left to MyCallBack, and nothing is
        // passed to the view.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .setNotice(Api.SETNOTICE, token, noticeMessageId))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<String> noticeBeanHttpResult) {
                        super.onResponse(noticeBeanHttpResult);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 点击查看消息中心活动
     */
    public void getActiveInfo(String noticeMessageId) {
        // A reply reporting failure goes to getActiveInfoError instead of getActiveInfo, so the
        // view gets a result on both paths.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getActiveInfo(Api.GETACTIVE, token, noticeMessageId))
                .subscribe(new MyCallBack<ActiveInfobean>(this) {
                    @Override
                    public void onResponse(HttpResult<ActiveInfobean> activeInfobeanHttpResult) {
                        super.onResponse(activeInfobeanHttpResult);
                        iMainView.getActiveInfo(activeInfobeanHttpResult);
                    }

                    @Override
                    public void onResponseError(HttpResult<ActiveInfobean> unReadCountInfoBeanHttpResult) {
                        super.onResponseError(unReadCountInfoBeanHttpResult);
                        iMainView.getActiveInfoError(unReadCountInfoBeanHttpResult);
                    }
                });
    }

    public void updateDeviceToken(String registrationID) {
        // Sends registrationID through a bare Observer whose methods are all empty, instead of
        // MyCallBack. The reply and any error are dropped, and no view callback runs.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .updateDeviceToken(Api.UPDATEDEVICETOKEN, token, registrationID))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getHomePageNotice() {
        // The whole HttpResult with the banner data goes to the view, and failures fall to
        // MyCallBack's default handling.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .getHomePageNotice(Api.HOMEPAGENOTICE, token))
                .subscribe(new MyCallBack<BannerHOmeBean>(this) {
                    @Override
                    public void onResponse(HttpResult<BannerHOmeBean> bannerHOmeBeanHttpResult) {
                        super.onResponse(bannerHOmeBeanHttpResult);
                        iMainView.getHomePageNotice(bannerHOmeBeanHttpResult);
                    }
                });
    }

    /**
     * 查询卡券信息
     *
     * @param activityType
     */
    public void CardExhibition(String activityType, Context context) {
        // The version comes from the stored value "versionname", defaulting to empty, rather than
        // from the base class versionName used in getNotice. "android" is sent as the platform.
        String version = SpUtils.getData(context, "versionname", "").toString();
        subscribeToRequest(retrofitrx.create(ActivityRetrofit.class)
                .CardExhibition(Api.CARDEXHIBTION, token, activityType, version, "android"))
                .subscribe(new MyCallBack<List<CardExhibitionBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<CardExhibitionBean>> listHttpResult) {
                        super.onNext(listHttpResult);
                        iMainView.CardExhibition(listHttpResult);
                    }
                });
    }

    /**
     * 点击跳转取车
     */
    public void jumpReserveStartLeaseBike(String bikeNumber, String lat, String lng, boolean isscan) {
        // isscan is not sent. It returns to the view with the result, so the view knows whether
        // the request started from a scan.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .jumpReserveStartLeaseBike(Api.JUMPRESERVESTART, token, bikeNumber, lat, lng))
                .subscribe(new MyCallBack<JumpReserveStartBean>(this) {
                    @Override
                    public void onResponse(HttpResult<JumpReserveStartBean> jumpReserveStartBeanHttpResult) {
                        super.onResponse(jumpReserveStartBeanHttpResult);
                        iMainView.jumpReserveStartLeaseBike(jumpReserveStartBeanHttpResult, isscan);
                    }
                });
    }

    /**
     * 获取租车提醒
     */
    public void getMessageReminder() {
        // Calls UserInfoRetrofit's two-argument updateDeviceToken with the GETMESSAGEREMINDER
        // endpoint and parses the reply as MessageReminderBean.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .updateDeviceToken(Api.GETMESSAGEREMINDER, token))
                .subscribe(new MyCallBack<MessageReminderBean>(this) {
                    @Override
                    public void onResponse(HttpResult<MessageReminderBean> messageReminderBeanHttpResult) {
                        super.onResponse(messageReminderBeanHttpResult);
                        iMainView.getMessageReminder(messageReminderBeanHttpResult);
                    }
                });
    }

    public void uploadInfo(String lng, String lat) {
        // Reports lng and lat through a bare Observer whose methods are all empty, so the outcome
        // is discarded.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .uploadInfo(Api.UPLOADINFO, token, lng, lat))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 获取用户指南链接
     */
    public void getUserGuide(){
        // Writes the guide URL into the static Api.userguide, where it is shared with any other
        // code that reads that field. No view is notified.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getUserGuide(Api.GETUSERGUIDE, token))
                .subscribe(new MyCallBack<UserGuideBean>(this){
                    @Override
                    public void onResponse(HttpResult<UserGuideBean> userGuideBeanHttpResult) {
                        super.onResponse(userGuideBeanHttpResult);
                        Api.userguide = userGuideBeanHttpResult.getData().getUserGuideUrl();
                    }
                });
    }

    /**
     * 响铃查找车辆
     */

    public void FindBike(String ai,String bikenumber){
        // Sends ai, the fixed string "1" and bikenumber, and the full result goes to FindBike on
        // the view.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class)
                .FindBike(Api.FINDBIKERING, token, ai,"1",bikenumber))
                .subscribe(new MyCallBack<String>(this){
                    @Override
                    public void onResponse(HttpResult<String> stringHttpResult) {
                        super.onResponse(stringHttpResult);
                        iMainView.FindBike(stringHttpResult);
                    }
                });
    }
    /**
     * 规范分通知已读
     */
    public void ScoreNoticeRead(){
        // Marks the score notice as read on the server. The reply goes no further than MyCallBack.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class)
                .normativeScoreNoticeRead(Api.NORMATIVESCORENOTICEREAD, token))
                .subscribe(new MyCallBack<String>(this){
                    @Override
                    public void onResponse(HttpResult<String> stringHttpResult) {
                        super.onResponse(stringHttpResult);
                    }
                });
    }
}
