/*
 * Retrofit calls for withdrawal: withDraw sends the amount as text under withdrawMoney along with
 * a withdrawalType. leastWithDraw reads LeaseDrawBean from the URL alone, with no token query.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LeaseDrawBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DrawRetrofit {

    //提现接口
    @GET
    Observable<HttpResult<String>> withDraw(@Url String baseurl, @Query("token") String token, @Query("withdrawMoney") String withdray, @Query("withdrawalType") String withdrawalType);

    //提现信息
    @GET
    Observable<HttpResult<LeaseDrawBean>> leastWithDraw(@Url String baseurl);
}
