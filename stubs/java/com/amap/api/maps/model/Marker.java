// Stand-in for AMap's Marker (com.amap.api.maps.model): a point drawn on the map, with an object tag and an info window.
package com.amap.api.maps.model;

public class Marker {
    /** What the map does for a marker: take it off, and show its info window. */
    public interface Host {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private Object object;
    private boolean removed;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void showInfoWindow() {
        if (!removed) {
            host.showInfoWindow(this);
        }
    }

    public void remove() {
        if (!removed) {
            removed = true;
            host.removeMarker(this);
        }
    }

    @Override
    public String toString() {
        return "Marker[" + options.title + " " + options.snippet + " at " + options.position + "]";
    }
}
