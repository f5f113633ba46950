/*
 * Retrofit call for the activity card list. The full endpoint is passed as the url on each call,
 * with token, receiveType, version and regFrom as query parameters.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ActivityRetrofit {
    //活动
    @GET
    Observable<HttpResult<List<CardExhibitionBean>>> CardExhibition(@Url String url, @Query("token") String token, @Query("receiveType") String receiveType, @Query("version") String version, @Query("regFrom") String regFrom);

}
