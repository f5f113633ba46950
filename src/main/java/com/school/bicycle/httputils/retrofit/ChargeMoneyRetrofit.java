/*
 * Retrofit calls for top-up: rechPro lists RechProBean products for the token, and reChargeOrder
 * makes a PayOrderBean for a chosen pro_id and pay_type.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.RechProBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ChargeMoneyRetrofit {
    @GET
    Observable<HttpResult<List<RechProBean>>> rechPro(@Url String url, @Query("token") String token);

    /**
     * pro_id is a primitive long, so it is always sent, even as 0.
     */
    @GET
    Observable<HttpResult<PayOrderBean>> reChargeOrder(@Url String url, @Query("token") String token, @Query("pay_type") String pay_type, @Query("pro_id") long pro_id);

}
