/*
 * One Retrofit GET that looks up a bike by its scanned number, with an isCode flag passed as a
 * String, and returns a BikeInfoBean in an HttpResult.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ScanCodeRetrofit {
    /**
     * 扫码上传单车编号获取单车信息
     */
    @GET
    Observable<HttpResult<BikeInfoBean>> getScanCodeBike(@Url String url, @Query("token") String token,
                                @Query("bikeNumber") String bikeNumber, @Query("isCode") String isCode);
}
