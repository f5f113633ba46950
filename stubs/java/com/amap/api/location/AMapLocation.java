// Stand-in for AMap's location result (com.amap.api.location.AMapLocation): a device fix, or an error code when there is
// none (0 = a fix; 12 = no location permission; 13 = neither GPS nor network has a fix; 15 = a mock fix was refused).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String locationDetail = "";

    AMapLocation(Location fix) {
        super(fix);
        locationDetail = "fix from " + fix.getProvider();
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    /** The area code needs AMap's reverse geocoding, which this machine has not: always empty. */
    public String getAdCode() {
        return "";
    }
}
