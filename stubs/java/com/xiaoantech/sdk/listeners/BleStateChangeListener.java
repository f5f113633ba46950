// Stand-in for XiaoanBle's connection listener (com.xiaoantech.sdk.listeners).
package com.xiaoantech.sdk.listeners;

import android.bluetooth.BluetoothDevice;

public interface BleStateChangeListener {
    void onConnect(BluetoothDevice device);

    void onDisConnect(BluetoothDevice device);

    void onDeviceReady(BluetoothDevice device);

    void onReadRemoteRssi(int rssi);

    void onError(BluetoothDevice device, String message, int errorCode);

    void onBleAdapterStateChanged(int state);
}
