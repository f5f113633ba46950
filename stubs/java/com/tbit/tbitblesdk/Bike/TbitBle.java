// Stand-in for the TbitBle SDK (com.tbit.tbitblesdk.Bike.TbitBle): a device, not rebuilt. Its bikes are the
// SimulatedLock locks in range, named by machine id: a scan reports them with their machine id as advertisement data,
// connect takes the lock's password as key, and unlock/lock set the lock's state. Results reach the callbacks on the main
// thread: 0 success; -1 Bluetooth off, -2 bike not found, -3 key refused, -4 not connected.
package com.tbit.tbitblesdk.Bike;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.SimulatedLock;
import com.tbit.tbitblesdk.Bike.model.BikeState;
import com.tbit.tbitblesdk.Bike.services.command.callback.StateCallback;
import com.tbit.tbitblesdk.Bike.util.BikeUtil;
import com.tbit.tbitblesdk.bluetooth.scanner.ScannerCallback;
import com.tbit.tbitblesdk.protocol.callback.ResultCallback;

public final class TbitBle {
    /**
     * Every bike found is reported with this fixed RSSI, whereas a real scan reports each device's
     * measured signal strength.
     */
    private static final int RSSI = -60;
    private static final long CONNECT_TIMEOUT_MS = 10000;

    private static final Handler SCAN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Handler COMMAND_HANDLER = new Handler(Looper.getMainLooper());
    private static ScannerCallback scanning;
    private static SimulatedLock connected;
    private static StateCallback stateCallback;

    private TbitBle() {
    }

    public static void startScan(final ScannerCallback callback, long timeout) {
        stopScan();
        scanning = callback;
        SCAN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStart();
                if (!SimulatedLock.isBluetoothOn()) {
                    return;
                }
                for (SimulatedLock lock : SimulatedLock.inRangeLocks()) {
                    BluetoothDevice device = lock.device();
                    if (device != null && scanning == callback) {
                        callback.onDeviceFounded(device, RSSI, BikeUtil.buildAdData(lock.getId()));
                    }
                }
            }
        });
        SCAN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scanning == callback) {
                    scanning = null;
                    callback.onScanStop();
                }
            }
        }, SimulatedLock.isBluetoothOn() ? timeout : 0);
    }

    public static void stopScan() {
        final ScannerCallback callback = scanning;
        scanning = null;
        SCAN_HANDLER.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.onScanCanceled();
        }
    }

    public static void connect(String machineId, String key, final ResultCallback resultCallback, StateCallback callback) {
        final SimulatedLock lock = SimulatedLock.isBluetoothOn() ? SimulatedLock.get(machineId) : null;
        final int code = !SimulatedLock.isBluetoothOn() ? -1 : lock == null ? -2 : lock.acceptsKey(key) ? 0 : -3;
        if (code == 0) {
            connected = lock;
            stateCallback = callback;
        }
        COMMAND_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    reportState();
                }
                resultCallback.onResult(code);
            }
        }, code == -2 ? CONNECT_TIMEOUT_MS : 0);
    }

    public static void unlock(ResultCallback resultCallback) {
        command(true, resultCallback);
    }

    public static void lock(ResultCallback resultCallback) {
        command(false, resultCallback);
    }

    public static void disConnect() {
        connected = null;
        stateCallback = null;
    }

    public static void cancelAllCommand() {
        COMMAND_HANDLER.removeCallbacksAndMessages(null);
    }

    private static void command(final boolean open, final ResultCallback resultCallback) {
        final SimulatedLock lock = connected;
        COMMAND_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null || lock != connected) {
                    resultCallback.onResult(-4);
                    return;
                }
                lock.setOpen(open);
                reportState();
                resultCallback.onResult(0);
            }
        });
    }

    private static void reportState() {
        if (connected != null && stateCallback != null) {
            stateCallback.onStateUpdated(new BikeState(!connected.isOpen()));
        }
    }
}
