/*
 * Wraps the TbitBle SDK for one bike. scanDevices looks for an advertised machine id. Connect
 * opens a keyed connection and then chains into unlock or lock. Results go to the TbitCallback
 * given at construction. The int type argument travels unchanged through the asynchronous SDK
 * callbacks and picks which callback method fires; in Connect, 0 means unlock and any other value
 * means lock.
 */
package com.school.bicycle.utils.tbit;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.school.bicycle.utils.LogUtils;
import com.tbit.tbitblesdk.Bike.TbitBle;
import com.tbit.tbitblesdk.Bike.model.BikeState;
import com.tbit.tbitblesdk.Bike.services.command.callback.StateCallback;
import com.tbit.tbitblesdk.Bike.util.BikeUtil;
import com.tbit.tbitblesdk.bluetooth.scanner.ScanBuilder;
import com.tbit.tbitblesdk.bluetooth.scanner.ScannerCallback;
import com.tbit.tbitblesdk.protocol.callback.ResultCallback;

public class TbitUtile {
    private static String TAG = "TbitUtile";
    private TbitCallback callback;

    public TbitUtile(TbitCallback callback) {
        this.callback = callback;
    }

    /**
     * Set when the current scan sees the wanted machine id and read when the scan stops; it is a
     * field because the anonymous scanner callback has to write it, and a captured local could not
     * be changed.
     */
    private boolean ishave = false;

    /**
     * filter narrows the scan, id is compared with the machine id decoded from each advertisement,
     * and type is handed back unchanged to whichever callback reports the result.
     */
    public void scanDevices(int type, String filter, String id) {
        ScannerCallback scannerCallback = new ScannerCallback() {
            @Override
            public void onScanStart() {
                // Cleared at each scan start so a match from an earlier scan cannot make this one
                // report success.
                ishave = false;
            }

            @Override
            public void onScanStop() {
                // A match already triggered onScanDevices when it was seen, so it fires again
                // here; with no match, onScanDevicesError reports the miss.
                if (ishave) {
                    callback.onScanDevices(type);
                } else {
                    callback.onScanDevicesError(type);
                }
                Log.d(TAG, "onScanStop: ");
            }

            @Override
            public void onScanCanceled() {
                // A cancelled scan reports nothing to the callback.
                Log.d(TAG, "onScanCanceled: ");
            }

            @Override
            public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] adData) {
                String machineId = BikeUtil.resolveMachineIdByAdData(adData);
                // Advertisements whose data yields no machine id are skipped, and only an exact
                // match with id counts.
                if (!TextUtils.isEmpty(machineId)) {
                    LogUtils.i(TAG, "onDeviceFounded  : " + machineId);
                    if (TextUtils.equals(id, machineId)) {
                        ishave = true;
                        callback.onScanDevices(type);
                    }
                }
            }
        };
        TbitBle.startScan(new ScanBuilder(scannerCallback).setFilter(filter).setRepeatable(false)
                .setLogMode(true).build(), 10000L);

    }

    /**
     * Only a zero connect result moves on to a command, and then unlock or lock reports the final
     * outcome; a non-zero result goes straight to the fail callback for that type.
     */
    public void Connect(String address, String key, final int type) {
        LogUtils.i(TAG, "Connect  type : " + type);
        TbitBle.connect(address, key, new ResultCallback() {
            @Override
            public void onResult(int i) {
                LogUtils.i(TAG, "Connect  result  i : " + i);
                if (i == 0) {
                    if (type == 0) {
                        unlock();
                    } else {
                        lock();
                    }
                } else {
                    if (type == 0) {
                        callback.onUnlockFail();
                    } else {
                        callback.onLockFail();
                    }
                }
            }
        }, new StateCallback() {
            // Bike state updates are only logged.
            @Override
            public void onStateUpdated(BikeState bikeState) {
                LogUtils.i(TAG, "bikeState  : " + bikeState.toString());
            }
        });
    }

    /**
     * Sends unlock over the existing connection; result 0 maps to onUnlock and any other value to
     * onUnlockFail.
     */
    public void unlock() {
        TbitBle.unlock(new ResultCallback() {
            @Override
            public void onResult(int i) {
                LogUtils.i(TAG, "unlock  result  i : " + i);
                if (i == 0) {
                    callback.onUnlock();
                } else {
                    callback.onUnlockFail();
                }
            }
        });
    }

    /**
     * Same pattern as unlock: result 0 gives onLock, anything else onLockFail.
     */
    public void lock() {
        TbitBle.lock(new ResultCallback() {
            @Override
            public void onResult(int i) {
                LogUtils.i(TAG, "lock  result  i : " + i);
                if (i == 0) {
                    callback.onLock();
                } else {
                    callback.onLockFail();
                }
            }
        });
    }

    public void disConnect() {
        TbitBle.disConnect();
    }

    public void stop() {
        TbitBle.stopScan();
    }

    public void cancel() {
        TbitBle.cancelAllCommand();
    }

}
