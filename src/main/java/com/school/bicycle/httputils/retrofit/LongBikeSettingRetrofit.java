/*
 * Retrofit calls for long-rental sharing: reading and setting share dates, changing the share
 * switch, reading share status, and an advance return. Every call takes the full endpoint URL and
 * the token, and all but getShareDate also send a bikeNumber.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongShareStatusBean;
import com.school.bicycle.model.net.bean.LongShareSwitchBean;
import com.school.bicycle.model.net.bean.ShareDateBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LongBikeSettingRetrofit {

    /**
     * Takes no bike number; the result is a ShareDateBean inside HttpResult.
     */
    @GET
    Observable<HttpResult<ShareDateBean>> getShareDate(@Url String baseurl, @Query("token") String token);

    /**
     * Sends both the new and the old share dates; parameter newShareDate goes out under the plural
     * key newShareDates.
     */
    @GET
    Observable<HttpResult<String>> setShareDate(@Url String baseurl, @Query("token") String token, @Query("newShareDates") String newShareDate,
                                                @Query("oldShareDates") String oldShareDates, @Query("bikeNumber") String bikeNum);

    /**
     * switchStatus is passed as a string, and the server answers with a LongShareSwitchBean.
     */
    @GET
    Observable<HttpResult<LongShareSwitchBean>> setLongShareSwitch(@Url String baseurl, @Query("token") String token, @Query("switchStatus") String switchStatus,
                                                                   @Query("bikeNumber") String bikeNum);

    /**
     * Reads the status for the single bike named by bikeNumber.
     */
    @GET
    Observable<HttpResult<LongShareStatusBean>> getLongShareStatus(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNum);

    //长租预约还车
    @GET
    Observable<HttpResult<String>> longLeaseAdvanceOver(@Url String baseurl, @Query("token") String token, @Query("bikeNumber") String bikeNum);

}
