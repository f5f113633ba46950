// Stand-in for AMap's CameraUpdate (com.amap.api.maps): one camera move (zoom, position or bounds) for moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    /** The move itself; the code reads it through getCameraUpdateFactoryDelegate() and may set minZoomLevel. */
    public static class Delegate {
        public float zoom = Float.NaN;
        public CameraPosition cameraPosition;
        public LatLngBounds bounds;
        public int padding;
        public float minZoomLevel = Float.NaN;
    }

    private final Delegate delegate = new Delegate();

    CameraUpdate() {
    }

    public Delegate getCameraUpdateFactoryDelegate() {
        return delegate;
    }
}
