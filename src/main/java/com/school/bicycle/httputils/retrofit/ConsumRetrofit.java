/*
 * Retrofit calls for spending records and the deposit: a paged consumption list, reporting a
 * deposit payment with its order and payType, and a refund that sends only the token. The Java
 * parameter order goes out under the key orderNo.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.ConsumBean;
import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ConsumRetrofit {
    //消费记录
    @GET
    Observable<HttpResult<List<ConsumBean>>> getConsum(@Url String url, @Query("token") String token,@Query("page") int page);

    //押金支付回调
    @GET
    Observable<HttpResult<String>> depositPayCallback(@Url String url, @Query("token") String token, @Query("orderNo") String order,   @Query("payType") String payType);


    //退押金
    @GET
    Observable<HttpResult<String>> depositRefund(@Url String url, @Query("token") String token);
}
