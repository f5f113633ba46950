// Stand-in for BluetoothKit's StringUtils (com.inuker.bluetooth.library.utils).
package com.inuker.bluetooth.library.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
