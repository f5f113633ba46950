// Stand-in for BluetoothKit's Beacon (com.inuker.bluetooth.library.beacon): the advertisement record split into its
// items (length, type, data).
package com.inuker.bluetooth.library.beacon;

import java.util.Locale;

/**
 * Walks the record's length-prefixed items one line each, stopping at a zero length byte or the
 * array's end.
 */
public class Beacon {
    private final byte[] scanRecord;

    public Beacon(byte[] scanRecord) {
        this.scanRecord = scanRecord == null ? new byte[0] : scanRecord;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < scanRecord.length && scanRecord[i] != 0) {
            int length = scanRecord[i] & 0xFF;
            int end = Math.min(scanRecord.length, i + 1 + length);
            sb.append(String.format(Locale.US, "@Len = %02X, @Type = 0x%02X -> ", length, i + 1 < end ? scanRecord[i + 1] & 0xFF : 0));
            for (int j = i + 2; j < end; j++) {
                sb.append(String.format(Locale.US, "%02X", scanRecord[j] & 0xFF));
            }
            sb.append('\n');
            i = end;
        }
        return sb.toString();
    }
}
