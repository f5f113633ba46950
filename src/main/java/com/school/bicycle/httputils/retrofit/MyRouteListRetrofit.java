/*
 * Retrofit calls for ride history: a paged list of the user's routes, then the details of one
 * route fetched by its order number.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyRouteDetailBean;
import com.school.bicycle.model.net.bean.MyRouteListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MyRouteListRetrofit {
    @GET
    Observable<HttpResult<List<MyRouteListBean>>>
    getMyRouteList(@Url String url, @Query("token") String token,
                   @Query("page") int page);

    /**
     * The detail call sends no token, only the order number, and its reply is a list of detail
     * entries rather than a single bean.
     */
    @GET
    Observable<HttpResult<List<MyRouteDetailBean>>>
    getMyRouteDetail(@Url String url, @Query("orderNumber") String orderNumber);
}
