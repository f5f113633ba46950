/*
 * Retrofit calls for account details: change the phone number either through a request body or
 * through identity checks, request and verify SMS codes for the old and new numbers, and set the
 * nickname. The SMS flow is two matching pairs: a POST that creates a code from phone, timeStamp
 * and code, and a GET that checks phone and code. The identity-check calls send name, ID number,
 * campus card number and phone numbers without any token.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.postbean.updatPhoneBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UpdateNickNameRetrofit {
    /**
     * The only call here with a request body. The updatPhoneBean is turned into that body by the
     * converter set on the Retrofit instance, and no token is passed as a separate argument.
     */
    @POST
    Observable<HttpResult<String>> updatPhone(@Url String url, @Body updatPhoneBean mUpdatPhoneBean);

    /**
     * A POST with no body: phone, timeStamp and code all go in the query string. timeStamp is a
     * String, so the caller formats it.
     */
    @POST
    Observable<HttpResult<String>> createOldSmsCode(@Url String url,
                                                    @Query("phone") String phone
            , @Query("timeStamp") String timeStamp
            , @Query("code") String code);

    /**
     * Checks a code for the old number. Unlike the create call, it is a GET and sends no
     * timeStamp.
     */
    @GET
    Observable<HttpResult<String>> checkOldSmsCode(@Url String url,
                                                   @Query("phone") String phone
            , @Query("code") String code);

    @POST
    Observable<HttpResult<String>> createNewSmsCode(@Url String url,
                                                    @Query("phone") String phone
            , @Query("timeStamp") String timeStamp
            , @Query("code") String code);

    @GET
    Observable<HttpResult<String>> checkNewSmsCode(@Url String url,
                                                   @Query("phone") String phone
            , @Query("code") String code);


    //跟换手机号码验证接口
    @GET
    Observable<HttpResult<String>> changePhoneAuthen(@Url String url, @Query("name") String name,
                                                     @Query("idNumber") String idNumber,
                                                     @Query("campusCardNumber") String campusCardNumber,
                                                     @Query("oldPhone") String oldPhone);


    //修改手机号码
    @GET
    Observable<HttpResult<String>> changePhone(@Url String url, @Query("name") String name,
                                               @Query("idNumber") String idNumber, @Query("campusCardNumber") String campusCardNumber,
                                               @Query("oldPhone") String oldPhone, @Query("newPhone") String newPhone,
                                               @Query("code") String code);


    /**
     * Only the message is read from the reply. The key is the snake_case "nick_name".
     */
    @GET
    Observable<HttpResult<String>> updateNickname(@Url String url, @Query("token") String token
            , @Query("nick_name") String nickName);
}
