// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): how the map draws the user's own position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private int radiusFillColor;
    private int strokeColor;
    private float strokeWidth;
    private long interval = 1000;
    /**
     * This stub keeps every setting in private fields that nothing reads back. myLocationType
     * starts at 0 here, whereas AMap's style defaults to its mode that follows and rotates with
     * the device.
     */
    private int myLocationType;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
