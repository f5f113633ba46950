// Stand-in for BluetoothKit's Constants (com.inuker.bluetooth.library): the result and connection codes the client reports.
package com.inuker.bluetooth.library;

public final class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    /** getConnectStatus and onConnectStatusChanged values, as Android's BluetoothProfile states. */
    public static final int STATUS_DEVICE_DISCONNECTED = 0;
    public static final int STATUS_DEVICE_CONNECTED = 2;

    private Constants() {
    }
}
