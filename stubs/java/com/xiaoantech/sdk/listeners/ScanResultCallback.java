// Stand-in for XiaoanBle's scan callback (com.xiaoantech.sdk.listeners).
package com.xiaoantech.sdk.listeners;

import com.xiaoantech.sdk.ble.scanner.ScanResult;

public interface ScanResultCallback {
    void onResult(ScanResult scanResult);
}
