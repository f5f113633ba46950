// Stand-in for XiaoanBle's command callback (com.xiaoantech.sdk.listeners).
package com.xiaoantech.sdk.listeners;

import com.xiaoantech.sdk.ble.model.Response;

public interface BleCallback {
    void onResponse(Response response);
}
