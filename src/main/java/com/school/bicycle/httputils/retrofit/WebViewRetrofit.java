/*
 * Retrofit endpoints around an assist token. One POST obtains the token, another POST sends it
 * together with oldToken as query parameters, and a GET fetches user info with it.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.AssisInfoBean;
import com.school.bicycle.model.net.bean.AssisTokenBean;
import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebViewRetrofit {

    /**
     * Takes no parameters, so any identification must already be in url.
     */
    @POST
    Observable<HttpResult<AssisTokenBean>> assistAuthor(@Url String url);


    @POST
    Observable<HttpResult<String>> UpdateassistAuthor(@Url String url, @Query("oldToken") String oldToken, @Query("assistToken") String assistToken);


    @GET
    Observable<HttpResult<AssisInfoBean>> getAssistUserInfo(@Url String url, @Query("assistToken") String assistToken);


}
