/*
 * Retrofit calls for coupons: usable coupons filtered by couUsedin and a money amount, the full
 * usable list, redeeming a code, and a paged list by type. money is a BigDecimal turned into query
 * text, and the parameter number is sent as code.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.CouponNewBean;
import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CouponRetrofit {
    //获取我可用的优惠券
    @GET
    Observable<HttpResult<CouponNewBean>> getMyCoupon(@Url String url, @Query("token") String token, @Query("couUsedin") String couUsedin, @Query("money") BigDecimal money);

    //获取所有可用优惠券
    @GET
    Observable<HttpResult<List<CouponListBean>>> getUSeryCoupon(@Url String url, @Query("token") String token, @Query("couUsedin") String couUsedin, @Query("money") BigDecimal money);

    //兑换优惠券
    @GET
    Observable<HttpResult<String>> exchangeCoupon(@Url String url, @Query("token") String token, @Query("code") String number);

    /**
     * Parameter th is sent as type; both ints are always in the query, so page 0 is sent rather
     * than omitted.
     */
    @GET
    Observable<HttpResult<CouponNewBean>> getMyCouponNew(@Url String url, @Query("token") String token, @Query("type") int th, @Query("page") int page);

}
