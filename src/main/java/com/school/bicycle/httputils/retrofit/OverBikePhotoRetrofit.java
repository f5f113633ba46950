/*
 * One Retrofit POST that reports a bike after use, returning an OverUseBikeBean. It sends the bike
 * number, location, order number, the picture addresses as one String under pictureUrls, and a
 * noShot flag. Every value goes in the query string, and the request has no body.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OverUseBikeBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OverBikePhotoRetrofit {
    @POST
    Observable<HttpResult<OverUseBikeBean>> shotOverUseBike(@Url String url, @Query("token") String token, @Query("bikeNumber") String bikeNumber,
                                                            @Query("location") String location, @Query("orderNo") String orderNo,
                                                            @Query("pictureUrls") String mPictureList,@Query("noShot") String noShot);
}
