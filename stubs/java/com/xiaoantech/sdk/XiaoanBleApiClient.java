// Stand-in for the XiaoanBle SDK client (com.xiaoantech.sdk.XiaoanBleApiClient): a device, not rebuilt. Its bikes are the
// SimulatedLock locks in range, named by IMEI: connectToIMEI finds and connects one (onConnect, then onDeviceReady) or
// reports onError; setDefend(true) shuts the lock, setDefend(false), unlock and the helmet command open it, and the state
// queries answer {"defend":<shut>}. Every callback comes on the main thread; code 0 is success, -1 means not connected.
package com.xiaoantech.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.SimulatedLock;
import com.xiaoantech.sdk.ble.model.Response;
import com.xiaoantech.sdk.ble.model.VoiceConfig;
import com.xiaoantech.sdk.ble.scanner.ScanResult;
import com.xiaoantech.sdk.listeners.BleCallback;
import com.xiaoantech.sdk.listeners.BleStateChangeListener;
import com.xiaoantech.sdk.listeners.ScanResultCallback;

public class XiaoanBleApiClient {
    /**
     * Every connected lock is reported with this fixed RSSI, whereas a real scan reports each
     * device's measured signal strength.
     */
    private static final int RSSI = -60;
    private static final long SCAN_TIMEOUT_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Handler commandHandler = new Handler(Looper.getMainLooper());
    private BleStateChangeListener stateListener;
    private ScanResultCallback scanResultCallback;
    private SimulatedLock connected;
    private BluetoothDevice device;

    private XiaoanBleApiClient(Builder builder) {
        stateListener = builder.stateListener;
        scanResultCallback = builder.scanResultCallback;
    }

    public void connectToIMEI(final String imei) {
        handler.removeCallbacksAndMessages(null);
        final SimulatedLock lock = SimulatedLock.isBluetoothOn() ? SimulatedLock.get(imei) : null;
        final BluetoothDevice found = lock == null ? null : lock.device();
        if (found == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onError(null, SimulatedLock.isBluetoothOn() ? "device not found: " + imei : "bluetooth off", -1);
                    }
                }
            }, SimulatedLock.isBluetoothOn() ? SCAN_TIMEOUT_MS : 0);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanResultCallback != null) {
                    scanResultCallback.onResult(new ScanResult(found, RSSI));
                }
                connected = lock;
                device = found;
                if (stateListener != null) {
                    stateListener.onConnect(found);
                    stateListener.onDeviceReady(found);
                }
            }
        });
    }

    public void stopScan() {
        handler.removeCallbacksAndMessages(null);
    }

    public void disConnect() {
        final BluetoothDevice was = device;
        connected = null;
        device = null;
        if (was != null && stateListener != null) {
            stateListener.onDisConnect(was);
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        commandHandler.removeCallbacksAndMessages(null);
        scanResultCallback = null;
    }

    public void setDefend(boolean defend, BleCallback callback) {
        command(Boolean.valueOf(!defend), callback);
    }

    public void startHelemt(VoiceConfig voiceConfig, BleCallback callback) {
        command(Boolean.TRUE, callback);
    }

    /**
     * The start type, voice and volume are ignored here; the command only opens the lock, while
     * the SDK sends these settings to the device.
     */
    public void unlock(int startType, int voice, int volume, BleCallback callback) {
        command(Boolean.TRUE, callback);
    }

    public void getDetailInfo(BleCallback callback) {
        command(null, callback);
    }

    public void getStatus(BleCallback callback) {
        command(null, callback);
    }

    /** Sets the lock open or shut (null: only reads it) and answers with the state. */
    private void command(final Boolean open, final BleCallback callback) {
        final SimulatedLock lock = connected;
        commandHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lock == null || lock != connected) {
                    callback.onResponse(new Response(-1, null));
                    return;
                }
                if (open != null) {
                    lock.setOpen(open);
                }
                callback.onResponse(new Response(0, "{\"defend\":" + !lock.isOpen() + "}"));
            }
        });
    }

    public static class Builder {
        private BleStateChangeListener stateListener;
        private ScanResultCallback scanResultCallback;
        private int mtu = 23;
        private int readRssiInterval;

        public Builder(Context context) {
        }

        public Builder setBleStateChangeListener(BleStateChangeListener listener) {
            stateListener = listener;
            return this;
        }

        public Builder setScanResultCallback(ScanResultCallback callback) {
            scanResultCallback = callback;
            return this;
        }

        public Builder setBleMtu(int mtu) {
            this.mtu = mtu;
            return this;
        }

        public Builder setReadRssiInterval(int interval) {
            readRssiInterval = interval;
            return this;
        }

        public XiaoanBleApiClient build() {
            return new XiaoanBleApiClient(this);
        }
    }
}
