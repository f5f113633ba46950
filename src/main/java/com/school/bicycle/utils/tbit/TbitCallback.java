/*
 * Callbacks a TbitUtile caller implements to receive scan, connect, lock and unlock outcomes.
 */
package com.school.bicycle.utils.tbit;

public interface TbitCallback {
    void onTbitConnected();

    void onUnlock();

    void onUnlockFail();

    void onLock();

    void onLockFail();

    void onScanDevices(int type);

    void onScanDevicesError(int type);

}
