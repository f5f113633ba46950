/*
 * Retrofit calls for the wallet: the balance summary, a top-up by card code, paged histories of
 * changes and of balance details, the service location, and binding a payout account. All are GETs
 * with a caller-supplied @Url and query parameters.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.BalanceDetailBean;
import com.school.bicycle.model.net.bean.ChangeListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.ServiceLocationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MyWalletRetrofit {
    @GET
    Observable<HttpResult<MyWalletBean>> getMyWwallet(@Url String url, @Query("token") String token);

    //邀请卡充值
    @GET
    Observable<HttpResult<String>> reChargeCard(@Url String url, @Query("token") String token
            ,@Query("cardCode") String cardCode);

    //查看收支详情
    @GET
    Observable<HttpResult<List<ChangeListBean>>>
    getChangeList(@Url String url, @Query("token") String token,@Query("page") int page);

    /**
     * Unlike getChangeList, this call sends both page and rows, so the caller chooses the page
     * size. Both are ints, so they are always present in the query.
     */
    @GET
    Observable<HttpResult<BalanceDetailBean>> getBalanceDetails(@Url String url,@Query("token") String token
    ,@Query("page")int page,@Query("rows")int rows);

    @GET
    Observable<HttpResult<ServiceLocationBean>> getServiceLocation(@Url String url,@Query("token") String token);

    /**
     * Binds an account by sending the holder's name and the account number as query parameters
     * along with the token.
     */
    @GET
    Observable<HttpResult<String>> BindZFBaccount(@Url String url,@Query("token") String token,
                                                  @Query("name")String name,@Query("alipayAccount")String alipayAccount);

}
