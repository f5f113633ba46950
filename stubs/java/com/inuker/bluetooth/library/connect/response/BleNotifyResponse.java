// Stand-in for BluetoothKit's notify callback (com.inuker.bluetooth.library.connect.response): onResponse tells whether
// notifications were switched on, onNotify carries each value the device sends on the characteristic.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
