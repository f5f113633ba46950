// Stand-in for BluetoothKit's SearchResult (com.inuker.bluetooth.library.search): one device seen by a scan.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    public final byte[] scanRecord;
    public final int rssi;
    private final String name;
    private final String address;

    /**
     * BluetoothKit builds this from a BluetoothDevice; this stub takes name and address directly.
     */
    public SearchResult(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
