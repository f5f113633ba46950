/*
 * Declares the Retrofit calls for long-term leases. One call fetches the price for a bike and a
 * lease kind. The other places the order with a coupon, payment type, charging number and lease
 * type. The lease kind is an int named type in the price query but a String named leaseType in the
 * order. Every address is supplied at call time through @Url.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongPayLeaseBean;
import com.school.bicycle.model.net.bean.LongPayOrderBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LongPayRetrofit {
    //获取长租，月租，季租，年租价格
    @GET
    Observable<HttpResult<LongPayLeaseBean>> getLongLeasePrice(@Url String url,@Query("token") String token,
                                                               @Query("bikeNumber") String bikeNumber,@Query("type")int type);

    //长租，月租，季租，年租下单
    @GET
    Observable<HttpResult<LongPayOrderBean>> getLongPay(@Url String url, @Query("token") String token
            , @Query("bikeNumber") String bikeNumber, @Query("couponId") long couponId, @Query("payType") String payType
            , @Query("chargingNumber") String chargingNumber, @Query("leaseType") String leaseType);
}
