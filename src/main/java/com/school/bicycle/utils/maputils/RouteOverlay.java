/*
 * Base for route overlays on an AMap: its add helpers record each marker and line so that
 * removeFromMap can take them all off and zoomToSpan can frame them. This class never sets mAMap,
 * startPoint or endPoint, so a subclass must set them before calling the add helpers or
 * zoomToSpan.
 */
package com.school.bicycle.utils.maputils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.school.bicycle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps the markers and lines it puts on the map so that they can be
 * removed together, and fits the camera to the route.
 */
public class RouteOverlay {
    protected List<Marker> stationMarkers = new ArrayList<>();
    protected List<Polyline> allPolyLines = new ArrayList<>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected AMap mAMap;
    protected boolean nodeIconVisible = true;

    /**
     * The context is not kept; every field keeps its default.
     */
    public RouteOverlay(Context context) {
    }

    /** Removes the route's markers and lines from the map. */
    public void removeFromMap() {
        // The start and end markers are removed but their fields keep the references. Emptying the
        // two lists means a second call leaves the stations and lines alone.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        stationMarkers.clear();
        allPolyLines.clear();
    }

    protected void addStartAndEndMarker() {
        // The start and end markers go into their own fields, not stationMarkers. A second call
        // replaces the references, so removeFromMap only reaches the latest pair.
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start_icon)).title("起点"));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.finish_icon)).title("终点"));
    }

    /** Moves the camera so that the start, the end and every line point are in view. */
    public void zoomToSpan() {
        // Without a start point or a map, the camera stays where it is.
        if (startPoint == null || mAMap == null) {
            return;
        }
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        b.include(startPoint);
        b.include(endPoint);
        for (Polyline line : allPolyLines) {
            for (LatLng point : line.getPoints()) {
                b.include(point);
            }
        }
        // 100 is the padding, in pixels, kept around the bounds.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = mAMap.addMarker(options);
        // Only markers the map returned are recorded, so removeFromMap never meets a null entry.
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    /**
     * The default polyline width in pixels, and the line colour below, can be overridden by a
     * subclass.
     */
    protected float getRouteWidth() {
        return 18f;
    }

    protected int getDriveColor() {
        return Color.parseColor("#28CDB9");
    }
}
