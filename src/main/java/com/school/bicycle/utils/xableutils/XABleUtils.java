/*
 * Drives a Xiaoan Bluetooth lock identified by IMEI and reports results to an IXABleLisenter. When
 * onConnect has marked the lock online, each public action runs at once. Otherwise the action
 * stores its pending work in xaBluType, resets the counters, posts the bleTicker watchdog and
 * connects by IMEI. onDeviceReady then stops the watchdog and runs the stored action. onError
 * retries until the third error, and the watchdog reports a timeout if the device never becomes
 * ready.
 */
package com.school.bicycle.utils.xableutils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.model.net.bean.XAGetDetailBean;
import com.school.bicycle.ui.iview.IXABleLisenter;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.xiaoantech.sdk.XiaoanBleApiClient;
import com.xiaoantech.sdk.ble.model.Response;
import com.xiaoantech.sdk.ble.model.VoiceConfig;
import com.xiaoantech.sdk.ble.scanner.ScanResult;
import com.xiaoantech.sdk.listeners.BleCallback;
import com.xiaoantech.sdk.listeners.BleStateChangeListener;
import com.xiaoantech.sdk.listeners.ScanResultCallback;

public class XABleUtils implements BleStateChangeListener, ScanResultCallback {
    private XiaoanBleApiClient apiClient;
    private String TAG = "XABleUtils";
    private String imei;
    private IXABleLisenter ixaBleLisenter;
    /**
     * True once onDeviceReady fires; each offline action clears it before connecting, and the
     * ticker stops rescheduling when it sees it.
     */
    private boolean xaIsScan = false;
    private int startType = 4; //4 撤防开锁
    private int xaBluType; //0 开车 1 锁车 2、3 扫描 4 获取状态 5 开车 6 开车头盔
    private int scannum = 0;
    /**
     * Counts onError calls since the last offline action started; the third one ends the attempt.
     */
    private int errornum = 0;
    /**
     * Follows onConnect and onDisConnect and decides whether an action needs a fresh connection.
     */
    private boolean isonline = false;

    public XABleUtils(Context context, IXABleLisenter ixaBleLisenter) {
        this.ixaBleLisenter = ixaBleLisenter;
        XiaoanBleApiClient.Builder builder = new XiaoanBleApiClient.Builder(context)
                .setBleStateChangeListener(this);
        builder.setBleStateChangeListener(this);
        builder.setScanResultCallback(this);
        builder.setBleMtu(64);
        builder.setReadRssiInterval(0);
        apiClient = builder.build();

    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Ticks counted by bleTicker; the offline entry points reset it to 0 before posting the
     * ticker.
     */
    int bletime = 0;
    /**
     * Main-looper handler, so the ticker and the timeout callbacks it triggers run on the UI
     * thread.
     */
    private Handler bleCalHandler = new Handler(Looper.getMainLooper());
    private final Runnable bleTicker = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Rounds up to the next whole second of uptime: now 12345 gives 12345 % 1000 = 345, so
            // next is 13000; an exact 13000 gives 14000, never the same instant.
            long next = now + (1000 - now % 1000);
            LogUtils.i(TAG, "bleTicker  :  " + bletime);
            LogUtils.i(TAG, "xaIsScan  :  " + xaIsScan);
            // The first run comes right after post with bletime 0, and later runs land on whole
            // seconds. bletime climbs to 1, 2 and 3, and the fourth run sees 3 > 2, so a device
            // that never becomes ready fails after two to three seconds. This branch does not
            // repost, which ends the ticker.
            if (bletime > 2 && !xaIsScan) {
                disConnect();
                stop();
                switch (xaBluType) {
                    case 0:
                    case 5:
                    case 6:
                        ixaBleLisenter.onXiaoAnUnLockError();
                        break;
                    case 1:
                        ixaBleLisenter.onXiaoAnLockError();
                        break;
                    case 2:
                        ixaBleLisenter.scanError(xaBluType);
                        break;
                    case 3:
                        ixaBleLisenter.scanError(xaBluType);
                        break;
                    case 4:
                        ixaBleLisenter.getXiaoAnStatusError();
                        break;
                }
            } else if (xaIsScan) {
                // The device is ready, so every pending post on this handler is dropped instead of
                // rescheduling.
                bleCalHandler.removeCallbacksAndMessages(null);
            } else {
                bletime++;
                bleCalHandler.postAtTime(bleTicker, next);
            }
        }
    };

    /**
     * XiaoAnUnLock overwrites startType, so a value set here lasts only until the next unlock
     * call.
     */
    public void setstartType(int s) {
        this.startType = s;
    }

    /**
     * type "0" is a plain unlock that disarms directly (startType 4); any other value runs the
     * helmet step first and then unlocks with startType 5.
     */
    public void XiaoAnUnLock(String type) {
        LogUtils.i(TAG, "XiaoAnUnLock   ok  " + type);
        // Already online: act at once, without the watchdog.
        if (isonline) {
            if (TextUtils.equals(type, "0")) {
                xaBluType = 5;
                startType = 4;
                startBike();
            } else {
                xaBluType = 6;
                startType = 5;
                helemt();
            }
        } else {
            if (TextUtils.equals(type, "0")) {
                xaBluType = 5;
                startType = 4;
            } else {
                xaBluType = 6;
                startType = 5;
            }
            xaIsScan = false;
            errornum = 0;
            bletime = 0;
            // The ticker is posted before connecting so that a connection that never becomes ready
            // still times out.
            bleCalHandler.post(bleTicker);
            start();
        }
        LogUtils.i(TAG, "XiaoAnUnLock   ok  " + xaBluType);

    }

    /**
     * Offline, the lock is deferred as type 1 until onDeviceReady calls Lock.
     */
    public void XiaoAnLock() {
        LogUtils.i(TAG, "XiaoAnLock   ok  " + xaBluType);
        LogUtils.i(TAG, "XiaoAnLock   isonline  " + isonline);
        if (isonline) {
            Lock();
        } else {
            xaIsScan = false;
            bletime = 0;
            bleCalHandler.post(bleTicker);
            errornum = 0;
            xaBluType = 1;
            start();
        }
    }

    public void XiaoAnGetStatus() {
        if (isonline) {
            Status();
        } else {
            xaIsScan = false;
            bletime = 0;
            bleCalHandler.post(bleTicker);
            xaBluType = 4;
            errornum = 0;
            LogUtils.i(TAG, "XiaoAnGetStatus   ok  " + xaBluType);
            start();
        }
    }

    /**
     * Online, a connected device counts as found at once: 2 is reported as 2 and any other value
     * as 3. Offline, the argument is stored in the field for onDeviceReady and onError.
     */
    public void XiaoAnScan(int xaBluType) {
        if (isonline) {
            if (xaBluType == 2) {
                ixaBleLisenter.scanSuccess(2);
            } else {
                ixaBleLisenter.scanSuccess(3);
            }
        } else {
            xaIsScan = false;
            bletime = 0;
            bleCalHandler.post(bleTicker);
            this.xaBluType = xaBluType;
            errornum = 0;
            LogUtils.i(TAG, "XiaoAnScan   ok  " + xaBluType);
            start();
        }
    }

    /**
     * Disarms over the current connection and reports the result as unlock success or error, with
     * no watchdog and no detail check.
     */
    public void sta() {
        apiClient.setDefend(false, new BleCallback() {
            @Override
            public void onResponse(Response response) {
                if (response.code == 0) {
                    ixaBleLisenter.onXiaoAnUnLockSuccess();
                } else {
                    ixaBleLisenter.onXiaoAnUnLockError();
                }
            }
        });
    }

    /**
     * setImei must come first: an IMEI that is not 15 characters shows a toast and returns without
     * connecting, and the ticker already posted then times out.
     */
    private void start() {
        if (apiClient != null) {
            if (imei.length() != 15) {
                ToastUtils.showShort("imei号错误");
                return;
            }
            apiClient.connectToIMEI(imei);
        }
    }

    public void stop() {
        LogUtils.i(TAG, "XiaoAnScan   stop  ");
        if (apiClient != null)
            apiClient.stopScan();
    }

    @Override
    public void onConnect(BluetoothDevice device) {
        LogUtils.i(TAG, "onConnect ok");
        isonline = true;
    }

    @Override
    public void onDisConnect(BluetoothDevice device) {
        LogUtils.i(TAG, "onDisConnect no");
        isonline = false;
    }

    /**
     * Setting xaIsScan and clearing the handler stop the watchdog before the stored action runs;
     * types 0 and 5 both go through startBike.
     */
    @Override
    public void onDeviceReady(BluetoothDevice device) {
        LogUtils.i(TAG, "onDeviceReady   ok  " + xaBluType);
        xaIsScan = true;
        bleCalHandler.removeCallbacksAndMessages(null);
        switch (xaBluType) {
            case 0:
                startBike();
                break;
            case 1:
                Lock();
                break;
            case 2:
                LogUtils.i(TAG, "OverBikeCann  : 找到车辆");
                ixaBleLisenter.scanSuccess(2);
                break;
            case 3:
                LogUtils.i(TAG, "OverBikeCann  : 找到车辆");
                ixaBleLisenter.scanSuccess(3);
                break;
            case 4:
                Status();
                break;
            case 5:
                startBike();
                break;
            case 6:
                helemt();
                break;
        }
    }

    public void disConnect() {
    }

    /**
     * Calls onDestroy on the client before disConnect.
     */
    public void destory() {
        if (apiClient != null) {
            apiClient.onDestroy();
            apiClient.disConnect();
        }
    }

    public void onActivityResult() {
    }

    /**
     * Unlocking continues through startBike only when the helmet command returns code 0; any other
     * code reports an unlock error.
     */
    private void helemt() {
        VoiceConfig voiceConfig = new VoiceConfig(1, 20);
        apiClient.startHelemt(voiceConfig, new BleCallback() {
            @Override
            public void onResponse(Response response) {
                if (response.code == 0) {
                    startBike();
                } else {
                    ixaBleLisenter.onXiaoAnUnLockError();
                }
            }
        });
    }

    private void startBike() {
        //4 直接撤防开锁，其他值按 startType 开锁后检查布防状态
        if (startType == 4) {
            UnLock();
        } else {
            // The unlock response code is only logged. Success is judged afterwards by parsing the
            // status JSON from getDetailInfo into XAGetDetailBean and reporting an error while
            // isDefend is still true.
            apiClient.unlock(startType, 1, 20, new BleCallback() {
                @Override
                public void onResponse(Response response) {
                    LogUtils.i(TAG, "startBike  : " + response.toString());
                    apiClient.getDetailInfo(new BleCallback() {
                        @Override
                        public void onResponse(Response response) {
                            LogUtils.i(TAG, "startBike getDetailInfo : " + response.toString());
                            Gson gson = new Gson();
                            XAGetDetailBean bean = gson.fromJson(response.status, XAGetDetailBean.class);
                            if (bean.isDefend()) {
                                ixaBleLisenter.onXiaoAnUnLockError();
                            } else {
                                ixaBleLisenter.onXiaoAnUnLockSuccess();
                            }
                        }
                    });

                }
            });
        }
    }

    private void Status() {
        apiClient.getStatus(new BleCallback() {
            @Override
            public void onResponse(Response response) {
                LogUtils.i(TAG, "getStatus  : " + response.toString());
                ixaBleLisenter.getXiaoAnStatus(response);
            }
        });
    }

    /**
     * The detail request is only logged and not awaited; the reported result comes from the disarm
     * response code alone.
     */
    private void UnLock() {
        apiClient.setDefend(false, new BleCallback() { // false撤防
            @Override
            public void onResponse(Response response) {
                apiClient.getDetailInfo(new BleCallback() {
                    @Override
                    public void onResponse(Response response) {
                        LogUtils.i(TAG, "UnLock getDetailInfo : " + response.toString());
                    }
                });

                if (response.code == 0) {
                    ixaBleLisenter.onXiaoAnUnLockSuccess();
                } else {
                    ixaBleLisenter.onXiaoAnUnLockError();
                }
            }
        });
    }

    /**
     * Arms the lock with setDefend(true); code 0 reports lock success and any other code lock
     * error.
     */
    private void Lock() {
        apiClient.setDefend(true, new BleCallback() {
            @Override
            public void onResponse(Response response) {
                LogUtils.i(TAG, "onDeviceReady   setDefend  true   response  " + response);
                if (response.code == 0) {
                    ixaBleLisenter.onXiaoAnLockSuccess();
                } else {
                    ixaBleLisenter.onXiaoAnLockError();
                }
            }
        });
    }

    @Override
    public void onReadRemoteRssi(int rssi) {
        LogUtils.i(TAG, "onReadRemoteRssi " + rssi);
    }

    /**
     * Errors 1 and 2 retry start(). The third reports the failure for xaBluType, then calls
     * onXiaoDisconnect, and stops scanning.
     */
    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        errornum = errornum + 1;
        LogUtils.i(TAG, "onError " + message);
        LogUtils.i(TAG, "onError  XiaoAnScan   " + xaBluType);
        if (errornum > 2) {
            switch (xaBluType) {
                case 0:
                case 5:
                case 6:
                    ixaBleLisenter.onXiaoAnUnLockError();
                    break;
                case 1:
                    ixaBleLisenter.onXiaoAnLockError();
                    break;
                case 2:
                    ixaBleLisenter.scanError(xaBluType);
                    break;
                case 3:
                    ixaBleLisenter.scanError(xaBluType);
                    break;
                case 4:
                    ixaBleLisenter.getXiaoAnStatusError();
                    break;
            }
            ixaBleLisenter.onXiaoDisconnect(xaBluType);
            disConnect();
            stop();
            return;
        }
        // Scan actions also restart the watchdog from zero, removing the pending tick first so
        // that only one ticker chain runs; other actions keep their original time window.
        if (xaBluType == 2 || xaBluType == 3) {
            bletime = 0;
            bleCalHandler.removeCallbacks(bleTicker);
            bleCalHandler.post(bleTicker);
            start();
        } else {
            start();
        }

    }

    @Override
    public void onBleAdapterStateChanged(int state) {
        LogUtils.i(TAG, "onBleAdapterStateChanged " + state);
    }

    /**
     * Scan results are only logged; the connection is made by IMEI in start().
     */
    @Override
    public void onResult(ScanResult scanResult) {
        LogUtils.i(TAG, "scanResult " + scanResult.toString());
    }

}
