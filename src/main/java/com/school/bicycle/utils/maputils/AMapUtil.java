/*
 * Turns route search points into map points, and formats route lengths and times as Chinese text.
 */
package com.school.bicycle.utils.maputils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between the route search's points and the map's, and route length and time as text.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        ArrayList<LatLng> lineShapes = new ArrayList<>();
        for (LatLonPoint point : shapes) {
            lineShapes.add(convertToLatLng(point));
        }
        return lineShapes;
    }

    /** Metres as text: "850米", "1.2公里", "12公里". */
    public static String getFriendlyLength(int lenMeter) {
        // Above 10 km the kilometres are cut down to a whole number, e.g. 12345 gives 12公里;
        // exactly 10000 goes to the next branch and gives 10.0公里.
        if (lenMeter > 10000) {
            return lenMeter / 1000 + "公里";
        }
        if (lenMeter > 1000) {
            // Between 1 and 10 km there is one decimal, e.g. 1234 gives 1.2公里; exactly 1000 falls
            // through to metres.
            return new DecimalFormat("##0.0").format((float) lenMeter / 1000) + "公里";
        }
        if (lenMeter > 100) {
            // Between 101 and 1000 m the value rounds down to a multiple of 50, e.g. 987 gives
            // 950米.
            return lenMeter / 50 * 50 + "米";
        }
        int dis = lenMeter / 10 * 10;
        // Up to 100 m the value rounds down to tens, and a result of 0 shows as 10米, e.g. 7 gives
        // 10米.
        return (dis == 0 ? 10 : dis) + "米";
    }

    /** Seconds as text: "1小时5分钟", "12分钟", "40秒". */
    public static String getFriendlyTime(int second) {
        // Exactly 3600 is not over an hour and gives 60分钟; 3900 gives 1小时5分钟.
        if (second > 3600) {
            return second / 3600 + "小时" + (second % 3600) / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }
}
