// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): a device, not rebuilt. It hands on to
// Android's LocationManager (the last known fix of the GPS and network providers, which a Robolectric run sets with
// ShadowLocationManager) and delivers an AMapLocation on the main thread: the fix, or an error code when there is none.
// While started it asks again every 2 s, until stopLocation().
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            // The client keeps asking every 2 s whatever the option says, whereas in AMap
            // onceLocationLatest ends locating after one result.
            if (started) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Unlike AMap, which works out a fresh position, this reads only each provider's last known
     * fix: GPS first unless the mode is battery saving, then network unless it is device sensors.
     */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(13, "no location service on this device");
        }
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        Location fix = null;
        try {
            if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix == null && mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "no location permission");
        }
        if (fix == null) {
            return new AMapLocation(13, "no fix from GPS or network");
        }
        if (!option.isMockEnable() && fix.isFromMockProvider()) {
            return new AMapLocation(15, "mock location refused");
        }
        return new AMapLocation(fix);
    }
}
