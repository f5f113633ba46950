/*
 * Retrofit calls for the user's reservations: list them for a token, or cancel one identified by
 * bike number and date. Both are GETs whose address comes from @Url, and both replies are wrapped
 * in HttpResult.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyAppointBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MyAppointRetrofit {
    //取消预约
    @GET
    Observable<HttpResult<String>>
    removeApp(@Url String url, @Query("token") String token, @Query("bikeNumber") String bikeNumber,
              @Query("date") String date);

        @GET
        Observable<HttpResult<List<MyAppointBean>>> getMyAppointList(@Url String url, @Query("token") String token);

}
