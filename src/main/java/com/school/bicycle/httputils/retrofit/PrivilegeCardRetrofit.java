/*
 * Retrofit calls for privilege cards: list the cards, show one card's detail by species and type,
 * place a purchase order, and for monthly cards fetch the refund amount and request the refund.
 * The two refund calls are POSTs, while the rest are GETs.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.CardListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PrivilDetailBean;
import com.school.bicycle.model.net.bean.TipBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PrivilegeCardRetrofit {
    //获取卡列表
    @GET
    Observable<HttpResult<List<CardListBean>>>
    getCardList(@Url String url, @Query("token") String token);


    //获取卡的详情
    @GET
    Observable<HttpResult<PrivilDetailBean>>
    getCardDetail(@Url String url,@Query("token") String token,
                  @Query("cardSpecies") String cardSpecies,@Query("typeBig") String typeBig);


    //提交购卡订单
    @GET
    Observable<HttpResult<PayOrderBean>>
    submitCardOrder(@Url String url,@Query("token") String token,
                  @Query("cardId") String cardId,@Query("payType") String payType);

    /**
     * A POST with no body, where token and orderNo go in the query string. It returns a TipBean.
     */
    @POST
    Observable<HttpResult<TipBean>>
    getMonthlyCardRefundAmount(@Url String url,@Query("token") String token,
                             @Query("orderNo") String orderNo);

    /**
     * Takes the same token and orderNo as getMonthlyCardRefundAmount, but its reply holds only a
     * String rather than a TipBean.
     */
    @POST
    Observable<HttpResult<String>>
    monthlyCardRefund(@Url String url,@Query("token") String token,
                             @Query("orderNo") String orderNo);
}
