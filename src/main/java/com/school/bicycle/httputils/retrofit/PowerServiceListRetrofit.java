/*
 * One Retrofit GET that returns the package list for the user's token, each entry a
 * PowerServiceBean inside an HttpResult.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PowerServiceBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PowerServiceListRetrofit {
    //权益中心套餐列表
    @GET
    Observable<HttpResult<List<PowerServiceBean>>> getSetMeal(@Url String url, @Query("token")String token);
}
