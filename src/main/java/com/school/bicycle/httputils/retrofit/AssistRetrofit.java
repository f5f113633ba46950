/*
 * Retrofit calls for assist verification: sending a code, checking it together with a campus card
 * number, and creating a code number. Each endpoint URL is supplied per call, and the @POST
 * methods put their fields in the query string rather than in a body.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AssistRetrofit {

    //发送验证码
    @POST
    Observable<HttpResult<String>> sendcode(@Url String url, @Query("phone") String phone, @Query("num") String num, @Query("timeStamp") String timeStamp, @Query("code") String code);

    //认证验证码
    @POST
    Observable<HttpResult<String>> AssistAuth(@Url String url, @Query("token") String token,
                                              @Query("phone") String phone, @Query("codeNumber") String codeNumber, @Query("code") String code, @Query("campusCardNumber") String campusCardNumber);


    /**
     * Takes no token or query; the whole request is the supplied URL.
     */
    @GET
    Observable<HttpResult<String>> createCodeNumber(@Url String url);

}
