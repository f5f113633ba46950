/*
 * One paged Retrofit GET that loads message data for a token; its method is named getBikeMapList,
 * but it returns a MessageHomeBean.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MessageHomeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MsgRetrofit {
    @GET
    Observable<HttpResult<MessageHomeBean>> getBikeMapList(@Url String url, @Query("token") String token
            , @Query("page") int page);
}
