/*
 * Retrofit calls for the deposit: getDeposit reads a DepositBean from a URL alone, and
 * SubmitDeposit makes a payment order for the token and pay_type.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.DepositBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PayOrderBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DepositRetrofit {
    //获取押金信息
    @GET
    Observable<HttpResult<DepositBean>> getDeposit(@Url String url);


    /**
     * Returns PayOrderBean, the same type returned by the recharge and power payment calls.
     */
    @GET
    Observable<HttpResult<PayOrderBean>> SubmitDeposit(@Url String url, @Query("token") String token, @Query("pay_type") String pay_type);
}
