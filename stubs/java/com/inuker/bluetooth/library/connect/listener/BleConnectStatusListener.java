// Stand-in for BluetoothKit's connection-status listener (com.inuker.bluetooth.library.connect.listener).
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
