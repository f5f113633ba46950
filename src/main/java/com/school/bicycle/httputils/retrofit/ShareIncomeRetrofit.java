/*
 * One paged Retrofit GET for the share income list. Here page comes before token in the parameter
 * order, the reverse of the other paged calls.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.ShareIncomeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ShareIncomeRetrofit {
    @GET
    Observable<HttpResult<List<ShareIncomeBean>>> getShareList(@Url String url, @Query("page") int page,
                                                               @Query("token") String token);
}
