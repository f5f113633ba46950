/*
 * Retrofit interface for the ride lifecycle: lock status, unlocking and locking, fault reports,
 * ringing, changing bikes, fences, battery and power orders, appointments and abnormal lock
 * records. Every method takes the full endpoint URL as its first argument, which replaces any base
 * URL, plus the token as a query parameter. Each returns an Observable of HttpResult, the type
 * MyCallBack observes. The server sees the query keys, not the Java parameter names, and these
 * differ in places: order is sent as orderNo, and boo as isOverUseBike.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.CancelAppointBean;
import com.school.bicycle.model.net.bean.FenceBean;
import com.school.bicycle.model.net.bean.FetchNoPayBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;
import com.school.bicycle.model.net.bean.PowerStationBean;

import io.reactivex.Observable;

import java.math.BigDecimal;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ByBikeRetrofit {
    /**
     * Sends only token and bikeNumber; getLockStatus below adds a typeId, which is always sent
     * because it is an int.
     */
    @GET
    Observable<HttpResult<String>> lockStatus(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber);

    //故障上报（行程异常）
    @GET
    Observable<HttpResult<String>> faultReport(@Url String baseurl, @Query("token") String token, @Query("orderNo") String orderNo, @Query("content") String content, @Query("proId") String proId);

    //提交故障
    @GET
    Observable<HttpResult<String>> postFailure(@Url String baseurl, @Query("token") String token, @Query("orderNo") String orderNo, @Query("content") String content, @Query("isDeadLocks") String isDeadLocks);

    //天桥租车
    @GET
    Observable<HttpResult<String>> ActivityLocatipon(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber);

    //找车（响铃）
    @GET
    Observable<HttpResult<String>> FindBike(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("type") String type, @Query("location") String location);

    //换车
    @GET
    Observable<HttpResult<String>> ChangeBike(@Url String baseurl, @Query("token") String token, @Query("oldBikeNumber") String oldBikeNumber, @Query("orderNo") String orderNo, @Query("bikeNumber") String bikeNumber);

    /**
     * Sends the token alone.
     */
    @GET
    Observable<HttpResult<String>> cancelPower(@Url String baseurl, @Query("token") String token);

    /**
     * Sends the token alone and returns the unfinished power order as PowerOrderNotBean.
     */
    @GET
    Observable<HttpResult<PowerOrderNotBean>> powerOrderNotFinished(@Url String baseurl, @Query("token") String token);

    @GET
    Observable<HttpResult<String>> getLockStatus(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("typeId") int typeId);

    /**
     * Uses snake_case keys (order_no, usercou_id, pay_type, open_id), unlike the camelCase keys
     * elsewhere. usercou_id is a primitive long, so it is sent even when 0.
     */
    @GET
    Observable<HttpResult<PayOrderBean>> payForPowerm(@Url String baseurl, @Query("token") String token, @Query("order_no") String order_no, @Query("usercou_id") long usercou_id, @Query("pay_type") String pay_type, @Query("open_id") String open_id);

    //更新锁的状态 关闭关闭定位锁车锁电机等等
    @GET
    Observable<HttpResult<String>> UpdateLockStatus(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("lockStatus") String lockStatus);

    //电子围栏的判断
    @GET
    Observable<HttpResult<FenceBean>> getUserFence(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("location") String location);

    //获取电池信息
    @GET
    Observable<HttpResult<PowerStationBean>> getPowerStation(@Url String baseurl, @Query("token") String token, @Query("locations") String locations);

    /**
     * leaseStatus is an int and always appears in the query; any null String argument is left out.
     */
    @GET
    Observable<HttpResult<CancelAppointBean>> cancelAppoint(@Url String baseurl, @Query("token") String token, @Query("orderNo") String orderNo, @Query("leaseType") String leaseType, @Query("bikeNumber") String bikeNumber, @Query("leaseStatus") int leaseStatus);


    //开启骑行 此接口用于骑行登录
    @GET
    Observable<HttpResult<String>> StartLeaseBike(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("userMileage") BigDecimal userMileage, @Query("leaseType") int leaseType, @Query("routeOrder") String routeOrder, @Query("location") String location);

    //开锁
    @GET
    Observable<HttpResult<String>> unlockUseBike(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("blueToothStatus") int blueToothStatus, @Query("orderNo") String order);

    //关锁
    @GET
    Observable<HttpResult<String>> lockUseBike(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("blueToothStatus") int blueToothStatus, @Query("orderNo") String order, @Query("isOverUseBike") int boo);


    //头盔开锁
    @GET
    Observable<HttpResult<String>> unlockHelmet(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber, @Query("orderNo") String orderNo);

    /**
     * Sends token and bikeNumber only.
     */
    @GET
    Observable<HttpResult<String>> setShareClose(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNumber);

    /**
     * Parameter role is sent under the key location, and longLeaseStatus under status.
     */
    @GET()
    Observable<HttpResult<OverUseBikeBean>> overUseBike(@Url String baseurl, @Query("token") String token, @Query("location") String role, @Query("bikeNumber") String bikeNumber, @Query("status") int longLeaseStatus, @Query("orderNo") String orderNo);

    /**
     * Ten query parameters, all Strings; Retrofit leaves out the null ones, so the server gets
     * only the fields the caller filled in.
     */
    @GET
    Observable<HttpResult<String>> lockAbnormalRecord(@Url String baseurl, @Query("token") String token,
                                                         @Query("bikeNumber") String bikeNumber, @Query("typeBig") String typeBig,
                                                         @Query("deviceType") String deviceType, @Query("modelType") String modelType,
                                                         @Query("operateMode") String operateMode, @Query("operateType") String operateType,
                                                         @Query("userLocation") String userLocation, @Query("remarks") String remarks,
                                                         @Query("orderNo") String orderNo);

    /**
     * Sends only the token.
     */
    @GET
    Observable<HttpResult<FetchNoPayBean>> fetchNoPay(@Url String baseurl, @Query("token") String token);
}
