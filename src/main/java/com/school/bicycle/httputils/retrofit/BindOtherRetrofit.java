/*
 * Retrofit call that binds third-party login ids for the token's account. It sends openId, origin,
 * QQOpenId and wxUnionid as query parameters on the given URL.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BindOtherRetrofit {
    //登录绑定第三方
    @GET
    Observable<HttpResult<String>> replaceOrder(@Url String baseurl, @Query("token") String token, @Query("openId") String openId, @Query("origin") String origin,  @Query("QQOpenId") String QQOpenId,  @Query("wxUnionid") String wxUnionid);
}
