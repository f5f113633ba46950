/*
 * Retrofit calls for payments: paying a penalty, cancelling or paying a day-lease order, looking
 * up an unpaid order, and paying a ride order. Each is a GET addressed through @Url that carries
 * the payment type, coupon and order identifiers as query parameters.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.PayPenaltyBean;
import com.school.bicycle.model.net.bean.PayResuleBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PayRetrofit {
    /**
     * Uses the snake_case keys pay_type and order_no, while the other calls here send payType and
     * orderNo in camelCase. The price travels as a String, so the caller formats it.
     */
    @GET
    Observable<HttpResult<PayPenaltyBean>> PayPenalty(@Url String url, @Query("token") String token,
                                                      @Query("price") String price, @Query("pay_type") String pay_type,
                                                      @Query("order_no") String order_no);

    //日租取消时间接口
    @GET
    Observable<HttpResult<String>> canclePayDayOrder(@Url String url, @Query("token")String token
    , @Query("orderNo")String orderNo,@Query("bikeNumber") String bikeNumber);

    //日租支付成功接口
    @GET
    Observable<HttpResult<PayResuleBean>> PayDayOrder(@Url String url, @Query("token") String token,
                                 @Query("payType") String payType, @Query("couponId") long couponId,
                                 @Query("no") String noNumber,@Query("bikeNumber") String bikeNumber);

    //获取未支付订单
    @GET
    Observable<HttpResult<NotPayRouteBean>> finfNotPayRoute(@Url String url, @Query("token")String token);

    /**
     * couponId is a primitive long, so it always appears in the query. Unlike the String
     * arguments, it cannot be left out by passing null.
     */
    @GET
    Observable<HttpResult<PayResuleBean>> PayOrder(@Url String url,@Query("token") String token,
                                                   @Query("bikeNumber") String bikeNumber, @Query("orderNo") String orderNo
                                                   ,@Query("couponId") long couponId, @Query("payType") String payType);
}
