/*
 * Declares the account, device, feedback, version and binding endpoints; Retrofit generates the
 * implementation, turning each call's arguments into one HTTP request. No path is fixed here: each
 * method takes its address through @Url at call time, so the caller passes a full or base-relative
 * URL. Every method except getOpenid expects the HttpResult envelope around its payload.
 * getOpenid's response is decoded straight into WXGetOpenidBean. Returning Observable needs an
 * RxJava 2 call adapter on the creating Retrofit instance, and the request goes out when the
 * Observable is subscribed.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.AboutInfoBean;
import com.school.bicycle.model.net.bean.BoundIdInfoBean;
import com.school.bicycle.model.net.bean.ChangePhone;
import com.school.bicycle.model.net.bean.HomeBickTypeBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LoginBean;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.bean.UserGuideBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionBean;
import com.school.bicycle.model.net.bean.VersionInfoBean;
import com.school.bicycle.model.net.bean.WXGetOpenidBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserInfoRetrofit<T> {


    //获取客服电话
    @GET
    Observable<HttpResult<ServicePhoneBean>> getServicePhone(@Url String url);

    @GET
    Observable<HttpResult<HomeBickTypeBean>> getHomeBickType(@Url String url, @Query("token") String token, @Query("locations") String locations);


    @POST
    Observable<HttpResult<String>> getCode(@Url String url, @Query("usePhoneNumber") String usePhoneNumber, @Query("timeStamp") String timeStamp, @Query("code") String code);

    @POST
    Observable<HttpResult<LoginBean>> login(@Url String url, @Query("phone") String phone, @Query("deviceId") String deviceId, @Query("code") String code, @Query("regFrom") String platform, @Query("diviceToken") String deviceToken, @Query("modelType") String sdkVersion, @Query("loginFrom") String loginFrom);


    @GET
    Observable<HttpResult<UserInfoBean>> getUsetInfo(@Url String url, @Query("token") String token);

    //获取引导界面视频跟图片
    @GET
    Observable<HttpResult<UserGuideBean>> getUserGuide(@Url String url, @Query("token") String token);

    //获取换绑后的生物验证URL

    @GET
    Observable<HttpResult<ChangePhone>> getChangePhoneNumberUrl(@Url String url);

    //更新推送设备ID
    @GET
    Observable<HttpResult<String>> updateDeviceToken(@Url String url, @Query("token") String token, @Query("deviceToken") String deviceToken);

    @GET
    Observable<HttpResult<AboutInfoBean>> getAboutInfo(@Url String url);

    //获取手机验证码

    @POST
    Observable<HttpResult<SmsCodeSafetyCodeBean>> getSmsCodeSafetyCode(@Url String url, @Query("phone") String phone, @Query("code") String code);
    //获取版本信息

    @GET
    Observable<HttpResult<VersionBean>> getCheckVersion(@Url String url, @Query("regFrom") String regFrom, @Query("version") String version);


    //用户反馈

    @GET
    Observable<HttpResult<String>> getFeedBack(@Url String url, @Query("token") String token, @Query("feedback") String feedback);


    //获取微信openID


    @GET
    Observable<WXGetOpenidBean> getOpenid(@Url String url, @Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    //第三方账号绑定手机号

    @GET
    Observable<HttpResult<LoginBean>> newBindPhone(@Url String url, @Query("deviceId") String registrationID, @Query("phone") String phone, @Query("code") String code, @Query("regFrom") String platform, @Query("deviceToken") String deviceToken, @Query("origin") String origin, @Query("openId") String openId, @Query("QQOpenId") String QQOpenId, @Query("wxUnionid") String wxUnionid);


    //第三方登录

    @GET
    Observable<HttpResult<LoginBean>> postLoginByOther(@Url String url, @Query("origin") String origin, @Query("deviceId") String deviceId, @Query("regFrom") String platform, @Query("loginFrom") String loginFrom, @Query("QQOpenId") String QQOpenId, @Query("openId") String openId, @Query("modelType") String sdkVersion, @Query("wxUnionid") String wxUnionid);


    /**
     * Overloads the three-argument updateDeviceToken, and Retrofit picks between them by
     * signature. This one sends only token and decodes a MessageReminderBean instead of a String,
     * so including deviceToken or not selects a different response type.
     */
    @GET
    Observable<HttpResult<MessageReminderBean>> updateDeviceToken(@Url String url, @Query("token") String token);

    //获取绑定信息

    @GET
    Observable<HttpResult<BoundIdInfoBean>> getBoundInfo(@Url String url, @Query("token") String token);

    /**
     * Returns the same HttpResult<VersionInfoBean> shape as VersionRetrofit.getGetVersionData. It
     * takes no query parameters, so any query string must already be part of url.
     */
    @GET
    Observable<HttpResult<VersionInfoBean>> getGetData(@Url String url);
}
