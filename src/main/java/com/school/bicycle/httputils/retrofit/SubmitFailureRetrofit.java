/*
 * Retrofit calls for fault reports: load the fault list for a bike in two reply shapes, then
 * submit the chosen fault, with or without two picture addresses. The list calls send no token,
 * while every submit call sends one. All are GETs with an @Url target.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.FailureListNewBean;
import com.school.bicycle.model.net.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getFailureList and newgetFailureList take the same arguments (type, bikeNumber, type_big). They
 * differ only in the reply: a list of FailureListBean or one FailureListNewBean.
 */
public interface SubmitFailureRetrofit {
    //得到故障列表
    @GET
    Observable<HttpResult<List<FailureListBean>>>
    getFailureList(@Url String url, @Query("type") int type
                        , @Query("bikeNumber") String bikeNumber, @Query("type_big") String type_big);
    //得到故障列表
    @GET
    Observable<HttpResult<FailureListNewBean>>
    newgetFailureList(@Url String url, @Query("type") int type
            , @Query("bikeNumber") String bikeNumber, @Query("type_big") String type_big);

    //上报选中的具体故障
    @GET
    Observable<HttpResult<String>> faultSubmit(@Url String url, @Query("token") String token
            , @Query("bike_number") String bike_number, @Query("problem") String problem, @Query("proId") String proId);

    //提交
    @GET
    Observable<HttpResult<String>> faultSubmitNew(@Url String url, @Query("token") String token
            , @Query("bike_number") String bike_number, @Query("problem") String problem, @Query("proId") String proId, @Query("pId") String pId
            ,@Query("onePictureUrl") String onePictureUrl,@Query("twoPictureUrl") String twoPictureUrl);

    /**
     * The shortest submit: only token, bike_number and problem, with no proId and no picture
     * addresses.
     */
    @GET
    Observable<HttpResult<String>> postFailure(@Url String url, @Query("token") String token
            , @Query("bike_number") String bike_number, @Query("problem") String problem);
}
