/*
 * Groups the Retrofit calls behind the home screen and map: activity and notice lookups,
 * unpaid-order checks, location upload, operating status, the map bike list, reservations and day
 * leases, penalties, order details and rental notices. Every method is a GET whose address is
 * passed through @Url, so one interface can reach any path the caller builds. Arguments become
 * query parameters, and each reply comes back as an HttpResult on an RxJava Observable. The map
 * list and the date search are paged through an int page argument.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.ActiveInfobean;
import com.school.bicycle.model.net.bean.AppointmentBean;
import com.school.bicycle.model.net.bean.BannerHOmeBean;
import com.school.bicycle.model.net.bean.BikeMapListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.IsBusinessBean;
import com.school.bicycle.model.net.bean.JumpReserveStartBean;
import com.school.bicycle.model.net.bean.JumpStatusBean;
import com.school.bicycle.model.net.bean.LeaseDayCancleBean;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.NoticeBean;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.model.net.bean.PenaltyMessageBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainRetrofit {
    //获取活动信息
    @GET
    Observable<HttpResult<ActiveInfobean>> getActiveInfo(@Url String url, @Query("oldToken") String oldToken,
                                                         @Query("assistToken") String assistToken);

    //首页获取未支付订单接口
    @GET
    Observable<HttpResult<NotPayRouteBean>> finfNotPayRoute(@Url String url, @Query("token")String token);

    //首页上传获取用户上传的经纬度接口
    @GET
    Observable<HttpResult<String>> uploadInfo(@Url String url, @Query("token")String token
            ,@Query("lat")String lat,@Query("lng")String lng);

    //直接获取是否营运和优惠券
    @GET
    Observable<HttpResult<IsBusinessBean>> getisBusiness(@Url String url, @Query("token")String token,
                                                        @Query("location")String getLocation,@Query("historyBCId") int historyBCId);

    //预约开锁前的获取信息
    @GET
    Observable<HttpResult<JumpReserveStartBean>> jumpReserveStartLeaseBike(@Url String url,@Query("token") String token,
                                              @Query("userMileage") String userMileage, @Query("location") String getLocation,
                                              @Query("bikeNumber") String bikeNumber);

    //获取后台配置信息
    @GET
    Observable<HttpResult<List<NoticeBean>>> getNotice(@Url String url,@Query("token") String token,@Query("version") String version);

    //日租预约
    @GET
    Observable<HttpResult<NotPayRouteBean>> AppDayLease(@Url String url, @Query("token") String token,
                                                        @Query("bikeNumber") String bikeNumber,@Query("dates")String dates);

    //再次查看最新的通知
    @GET
    Observable<HttpResult<String>> setNotice(@Url String url,@Query("token") String token,@Query("newsId") String newsId);

    /**
     * Loads map bikes near the given locations String, filtered by the snake_case key bike_type
     * although the Java parameter is bikeType. isOneOpen and page are ints, so they always appear
     * in the query. The String arguments are left out of the query when they are null.
     */
    @GET
    Observable<HttpResult<List<BikeMapListBean>>>
    getBikeMapList(@Url String url, @Query("token") String token, @Query("locations") String locations, @Query("bike_type") String bikeType,
                   @Query("isOneOpen") int isOneOpen, @Query("page") int page);

    /**
     * Sends only the token; nothing else narrows the request, and the reply is a list of
     * JumpStatusBean.
     */
    @GET
    Observable<HttpResult<List<JumpStatusBean>>> getJumpStatus(@Url String url, @Query("token") String token);

    /**
     * Sends only the token, and the reply holds a plain String inside HttpResult rather than a
     * structured bean.
     */
    @GET
    Observable<HttpResult<String>> normativeScoreNoticeRead(@Url String url, @Query("token") String token);

    /**
     * Looks up day-lease cancel data for one bike number and returns it as a LeaseDayCancleBean.
     */
    @GET
    Observable<HttpResult<LeaseDayCancleBean>> getDayLeaseCan(@Url String url, @Query("token") String token,
                                                              @Query("bikeNumber") String bikeNumber);

    /**
     * Needs only the token and returns a ServicePhoneBean.
     */
    @GET
    Observable<HttpResult<ServicePhoneBean>> getServicePhone(@Url String url, @Query("token") String token);

    //活动详情
    @GET
    Observable<HttpResult<BannerHOmeBean>> getHomePageNotice(@Url String url, @Query("token") String token);

    //获取罚款信息
    @GET
    Observable<HttpResult<PenaltyMessageBean>> getPenaltyMessage(@Url String url, @Query("token") String token);

    /**
     * Sends the token and bike number, and returns an AppointmentBean.
     */
    @GET
    Observable<HttpResult<AppointmentBean>> appBike(@Url String url, @Query("token") String token,
                                                    @Query("bikeNumber") String bikeNumber);

    //订单详情
    @GET
    Observable<HttpResult<OrderDetailBean>> getOrderDetail(@Url String url, @Query("token") String token, @Query("orderNo") String orderNo);

    //预约里面的长租offser测试
    @GET
    Observable<HttpResult<LongTestBean>> longLeaseCheck(@Url String url, @Query("token") String token,
                                                        @Query("leaseType") String leaseType,@Query("bikeNumber") String bikeNumber);

    /**
     * Returns the same list type as getBikeMapList, but narrowed by dates and without isOneOpen.
     * Here dates comes before locations, so callers passing two Strings by position must not swap
     * them.
     */
    @GET
    Observable<HttpResult<List<BikeMapListBean>>>
    searchBikeByDate(@Url String url, @Query("token") String token, @Query("dates") String dates, @Query("locations") String locations, @Query("bike_type") String bikeType
                                                                , @Query("page") int page);

    /**
     * This call sends the bike under the snake_case key bike_number, not the camelCase bikeNumber
     * used by the other bike calls in this interface.
     */
    @GET
    Observable<HttpResult<String>> getRentNotify(@Url String url, @Query("token") String token,
                                                           @Query("bike_number") String bikeNumber);

}
