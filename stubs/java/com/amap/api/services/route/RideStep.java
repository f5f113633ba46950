// Stand-in for AMap search's RideStep (com.amap.api.services.route): one leg of a ride route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RideStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final String action;
    private final String road;
    private final String instruction;

    RideStep(List<LatLonPoint> polyline, float distance, float duration, String action, String road, String instruction) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.action = action;
        this.road = road;
        this.instruction = instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }
}
