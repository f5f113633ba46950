// Stand-in for AMap's route search (com.amap.api.services.route.RouteSearch): the served one asks AMap's servers, which
// this machine can't reach. A ride route is computed here from the two points alone: a straight line in two equal steps
// (start to midpoint, midpoint to end), its length by the haversine formula and its time at 15 km/h. The result reaches the
// listener on the main thread after calculateRideRouteAsyn returns, with code 1000 (success) or 1901 (a point is missing).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMS = 1901;
    private static final double EARTH_RADIUS_M = 6371000;
    private static final double RIDE_SPEED_M_PER_S = 15000.0 / 3600;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;
        /**
         * The mode is stored, but rideRoute never reads it, while the served search sends it with
         * the request.
         */
        private final int mode;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored and nothing is set up, while the SDK's RouteSearch uses it to reach
     * AMap's service.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
                if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
                    listener.onRideRouteSearched(null, CODE_INVALID_PARAMS);
                    return;
                }
                listener.onRideRouteSearched(rideRoute(fromAndTo.getFrom(), fromAndTo.getTo()), CODE_SUCCESS);
            }
        });
    }

    private static RideRouteResult rideRoute(LatLonPoint from, LatLonPoint to) {
        LatLonPoint middle = new LatLonPoint((from.getLatitude() + to.getLatitude()) / 2,
                (from.getLongitude() + to.getLongitude()) / 2);
        float distance = (float) haversine(from, to);
        long duration = Math.round(distance / RIDE_SPEED_M_PER_S);
        List<RideStep> steps = new ArrayList<>();
        steps.add(step(from, middle));
        steps.add(step(middle, to));
        List<RidePath> paths = new ArrayList<>();
        paths.add(new RidePath(steps, distance, duration));
        return new RideRouteResult(paths, from, to);
    }

    private static RideStep step(LatLonPoint from, LatLonPoint to) {
        float distance = (float) haversine(from, to);
        return new RideStep(Arrays.asList(from, to), distance, (float) (distance / RIDE_SPEED_M_PER_S),
                "直行", "", "骑行" + Math.round(distance) + "米");
    }

    private static double haversine(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
