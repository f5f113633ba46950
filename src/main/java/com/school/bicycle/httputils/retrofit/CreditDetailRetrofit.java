/*
 * Retrofit call that fetches one page of credit detail records for the token, returned as a
 * CreditDetailListBea inside HttpResult.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.CreditDetailListBea;
import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CreditDetailRetrofit {
    @GET
    Observable<HttpResult<CreditDetailListBea>> getcreditDetail(@Url String baseurl, @Query("token") String token,@Query("page") int page);
}
