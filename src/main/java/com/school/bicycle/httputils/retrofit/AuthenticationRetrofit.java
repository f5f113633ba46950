/*
 * Retrofit endpoints for identity authentication: a multipart file upload, submitting the profile,
 * and reading the user's auth and assist info. For postAuthor, the int fields userProfileType,
 * isHaveCard and grade are always sent, while Retrofit drops any String query that is null.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.AssistInfonBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MmsgBean;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UseAuthBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthenticationRetrofit {
    @Multipart
    @POST
    Observable<UploadFileBean> upLoadFile(@Url String url, @Part MultipartBody.Part body);// 这里必须是@Part

    //认证提交
    @POST
    Observable<HttpResult<MmsgBean>> postAuthor(@Url String url, @Query("token") String token,
                                                @Query("name") String name, @Query("idNumber") String idNumber, @Query("campusCardNumber") String campusCardNumber, @Query("campusCardImage") String campusCardImage,
                                                @Query("credential") String credential, @Query("lng") String lng, @Query("lat") String lat, @Query("userProfileType") int userProfileType, @Query("isHaveCard") int isHaveCard,@Query("grade") int grade);

    /**
     * Needs only the token; the result is a UseAuthBean inside HttpResult.
     */
    @GET
    Observable<HttpResult<UseAuthBean>> getUseAuth(@Url String url, @Query("token") String token);

    /**
     * Same shape as getUseAuth, but it returns an AssistInfonBean.
     */
    @GET
    Observable<HttpResult<AssistInfonBean>> getAssistInfon(@Url String url, @Query("token") String token);
}
