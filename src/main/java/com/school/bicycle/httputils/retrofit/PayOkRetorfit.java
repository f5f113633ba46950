/*
 * A single Retrofit GET that sends a rating for a finished route order: an int star count and a
 * text evaluation, passed as query parameters with the token.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PayOkRetorfit {
    @GET
    Observable<HttpResult<String>>
    putEvaluate(@Url String url, @Query("token") String token,
                @Query("route_order") String route_order,
                @Query("star_amount") int star_amount,
                @Query("evaluate") String evaluate);
}
