// Stand-in for TbitBle's ScanBuilder (com.tbit.tbitblesdk.bluetooth.scanner): wraps the app's scan callback so that only
// bikes whose machine id contains the filter are reported, once each unless repeatable.
package com.tbit.tbitblesdk.bluetooth.scanner;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.tbit.tbitblesdk.Bike.util.BikeUtil;

import java.util.HashSet;
import java.util.Set;

public class ScanBuilder {
    private final ScannerCallback callback;
    private String filter;
    private boolean repeatable = true;
    private boolean logMode;

    public ScanBuilder(ScannerCallback callback) {
        this.callback = callback;
    }

    public ScanBuilder setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public ScanBuilder setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
        return this;
    }

    public ScanBuilder setLogMode(boolean logMode) {
        this.logMode = logMode;
        return this;
    }

    public ScannerCallback build() {
        final String wanted = filter;
        final boolean repeat = repeatable;
        final boolean log = logMode;
        return new ScannerCallback() {
            private final Set<String> seen = new HashSet<>();

            @Override
            public void onScanStart() {
                seen.clear();
                callback.onScanStart();
            }

            @Override
            public void onScanStop() {
                callback.onScanStop();
            }

            @Override
            public void onScanCanceled() {
                callback.onScanCanceled();
            }

            @Override
            public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] adData) {
                String machineId = BikeUtil.resolveMachineIdByAdData(adData);
                if (wanted != null && !wanted.isEmpty() && !machineId.contains(wanted)) {
                    return;
                }
                if (!seen.add(device.getAddress()) && !repeat) {
                    return;
                }
                if (log) {
                    Log.d("TbitBle", "found " + machineId + " " + device.getAddress() + " rssi " + rssi);
                }
                callback.onDeviceFounded(device, rssi, adData);
            }
        };
    }
}
