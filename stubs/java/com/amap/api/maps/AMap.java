// Stand-in for AMap's map controller (com.amap.api.maps.AMap): a renderer, not rebuilt. It keeps what the code puts on
// the map (markers, lines, areas, camera, listeners) and answers from that: the camera listener hears every camera change,
// getMapScreenMarkers lists the markers added and not removed, an info window is shown as a child view of the MapView,
// and the my-location listener gets the device's last known fix. Nothing is drawn; clickMarker(marker) is the user's tap.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final float MAX_ZOOM = 20f;
    private static final int TILE_SIZE = 256;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    // Until the code moves it, the camera looks at the map's default centre (Beijing) at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoom = 3f;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private AMapLocationClient myLocationClient;
    private Marker infoWindowMarker;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        // No animation is drawn: the camera ends where the animation would end.
        applyCamera(update);
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
        changeCamera(camera);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        clear(false);
    }

    /** The user's own position is not an overlay here, so keeping it changes nothing. */
    public void clear(boolean isKeepMyLocationOverlay) {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        polylines.clear();
        polygons.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        locateMe();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locateMe();
    }

    /** The user's tap on a marker: the click listener decides, else the marker's info window opens. */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        marker.showInfoWindow();
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            infoWindowMarker = null;
            mapView.showInfoWindowView(null);
        }
    }

    @Override
    public void showInfoWindow(Marker marker) {
        View window = null;
        // The map draws the window on its own; an adapter that fails leaves the marker without one, as on a phone.
        try {
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    window = infoWindowAdapter.getInfoContents(marker);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        infoWindowMarker = window == null ? null : marker;
        mapView.showInfoWindowView(window);
    }

    void destroy() {
        clear();
        myLocationEnabled = false;
        if (myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /** With my-location on, one fix is asked of the device and handed to the my-location listener. */
    private void locateMe() {
        if (!myLocationEnabled || myLocationStyle == null || myLocationClient != null) {
            return;
        }
        final AMapLocationClient client = new AMapLocationClient(mapView.getContext());
        myLocationClient = client;
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                myLocationClient = null;
                if (myLocationEnabled && myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
        client.startLocation();
    }

    private void applyCamera(CameraUpdate update) {
        CameraUpdate.Delegate move = update.getCameraUpdateFactoryDelegate();
        if (!Float.isNaN(move.minZoomLevel)) {
            minZoom = move.minZoomLevel;
        }
        if (move.cameraPosition != null) {
            changeCamera(move.cameraPosition);
        } else if (move.bounds != null) {
            changeCamera(new CameraPosition(move.bounds.getCenter(), fitZoom(move.bounds, move.padding), camera.tilt, camera.bearing));
        } else if (!Float.isNaN(move.zoom)) {
            changeCamera(new CameraPosition(camera.target, move.zoom, camera.tilt, camera.bearing));
        }
    }

    private void changeCamera(CameraPosition wanted) {
        float zoom = Math.max(minZoom, Math.min(MAX_ZOOM, wanted.zoom));
        final CameraPosition next = new CameraPosition(wanted.target, zoom, wanted.tilt, wanted.bearing);
        if (next.equals(camera)) {
            return;
        }
        camera = next;
        final OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(next);
            // The move finishes after the call returns, as on a device.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChangeFinish(next);
                }
            });
        }
    }

    /** The largest zoom at which the bounds fit the map view less the padding (web-mercator tiles of 256 px). */
    private float fitZoom(LatLngBounds bounds, int padding) {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        double usableWidth = Math.max(1, width - 2 * padding);
        double usableHeight = Math.max(1, height - 2 * padding);
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double ySpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double zoom = MAX_ZOOM;
        if (lngSpan > 0) {
            zoom = Math.min(zoom, log2(usableWidth * 360 / (TILE_SIZE * lngSpan)));
        }
        if (ySpan > 0) {
            zoom = Math.min(zoom, log2(usableHeight * 2 * Math.PI / (TILE_SIZE * ySpan)));
        }
        return (float) zoom;
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
