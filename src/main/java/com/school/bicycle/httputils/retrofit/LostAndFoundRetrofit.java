/*
 * Retrofit calls for lost property: search found items by text, submit a claim on one item with a
 * description and photo addresses, and list the user's own claims filtered by audit status. Each
 * call is a GET whose target comes from @Url and whose arguments travel as query parameters.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LostAndFoundBean;
import com.school.bicycle.model.net.bean.MyReceiveBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The claim's photo addresses go as one String under the query key phototUrls exactly as written,
 * so the server must read that key.
 */
public interface LostAndFoundRetrofit {
    //查询失物招领
    @GET
    Observable<HttpResult<LostAndFoundBean>> queryLostAndFound(@Url String url, @Query("token") String token,
                                                               @Query("content") String content);

    //丢失物品认领投诉的提交
    @GET
    Observable<HttpResult<String>> submitClaim(@Url String url, @Query("token") String token
            , @Query("goodsId") String goodsId, @Query("content") String content, @Query("phototUrls") String phototUrls);

    //获取我的认领记录
    @GET
    Observable<HttpResult<MyReceiveBean>> getMyClaim(@Url String url, @Query("token") String token
            , @Query("auditStatus") String auditStatus);
}
