// Stand-in for BluetoothKit's BluetoothLog (com.inuker.bluetooth.library.utils): its log lines go to Android's log.
package com.inuker.bluetooth.library.utils;

import android.util.Log;

public final class BluetoothLog {
    private static final String TAG = "miio-bluetooth";

    private BluetoothLog() {
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
