// Stand-in for BluetoothKit's Bluetooth on/off listener (com.inuker.bluetooth.library.connect.listener).
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
