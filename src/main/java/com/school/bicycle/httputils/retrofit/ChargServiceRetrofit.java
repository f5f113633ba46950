/*
 * Two Retrofit calls for a battery exchange at a station with identical parameters: exchange_type
 * and station_id as ints, locations and bike_number as strings. getPowerExchangeMoney returns a
 * PowerOrderNotBean.
 */
package com.school.bicycle.httputils.retrofit;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ChargServiceRetrofit {

    /**
     * The ints are always sent, so 0 is transmitted rather than omitted; null strings are dropped.
     */
    @GET
    Observable<HttpResult<String>> replaceOrder(@Url String baseurl, @Query("token") String token, @Query("exchange_type") int exchange_type, @Query("station_id") int station_id,
                                                @Query("locations") String locations, @Query("bike_number") String bike_number);


    /**
     * Takes the same arguments as replaceOrder but returns PowerOrderNotBean instead of a string.
     */
    @GET
    Observable<HttpResult<PowerOrderNotBean>> getPowerExchangeMoney(@Url String baseurl, @Query("token") String token, @Query("exchange_type") int exchange_type, @Query("station_id") int station_id,
                                                                    @Query("locations") String locations, @Query("bike_number") String bike_number);
}
