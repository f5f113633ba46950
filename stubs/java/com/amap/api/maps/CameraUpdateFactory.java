// Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps): builds the camera moves the code asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdate update = new CameraUpdate();
        update.getCameraUpdateFactoryDelegate().zoom = zoom;
        return update;
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        CameraUpdate update = new CameraUpdate();
        update.getCameraUpdateFactoryDelegate().cameraPosition = cameraPosition;
        return update;
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdate update = new CameraUpdate();
        update.getCameraUpdateFactoryDelegate().bounds = bounds;
        update.getCameraUpdateFactoryDelegate().padding = padding;
        return update;
    }
}
