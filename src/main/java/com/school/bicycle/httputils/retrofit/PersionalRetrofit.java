/*
 * Retrofit calls for the user profile: load user info, log out, and upload a head image. The
 * upload is a multipart POST that puts the token in the query and the file in one
 * MultipartBody.Part. Unlike the other two calls, its reply is an UploadFileBean with no
 * HttpResult wrapper.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PersionalRetrofit {
    //获取用户基本信息
    @GET
    Observable<HttpResult<UserInfoBean>> getpersionalData(@Url String url, @Query("token") String token);

    //退出登录
    @GET
    Observable<HttpResult<String>> exit(@Url String url, @Query("token") String token);


    //上传图片
    @Multipart
    @POST
    Observable<UploadFileBean> updateHeadImage(@Url String url, @Query("token") String token,
                                               @Part MultipartBody.Part bean);

}
