// Stand-in for BluetoothKit's write callback (com.inuker.bluetooth.library.connect.response).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
