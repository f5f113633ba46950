// Stand-in for TbitBle's scan callback (com.tbit.tbitblesdk.bluetooth.scanner).
package com.tbit.tbitblesdk.bluetooth.scanner;

import android.bluetooth.BluetoothDevice;

public interface ScannerCallback {
    void onScanStart();

    void onScanStop();

    void onScanCanceled();

    void onDeviceFounded(BluetoothDevice device, int rssi, byte[] adData);
}
