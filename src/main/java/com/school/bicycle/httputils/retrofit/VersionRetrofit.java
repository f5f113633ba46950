/*
 * Declares one Retrofit GET that fetches HttpResult-wrapped version data from a URL the caller
 * supplies, with no other parameters.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.VersionInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface VersionRetrofit {

    @GET
    Observable<HttpResult<VersionInfoBean>> getGetVersionData(@Url String url);
}
