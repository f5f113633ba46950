/*
 * Declares methods outside IBaseView that take an AMapLocation, a bike id, a date string, or
 * nothing.
 */
package com.school.bicycle.ui.iview;

import com.amap.api.location.AMapLocation;

public interface MapApi {
    void Location(AMapLocation location);
    void getBikeList();
    void getBikeInfo(String id);
    void getBikeMapList();
    void DissLocation();
    void searchBikeByDate(String date);
}
