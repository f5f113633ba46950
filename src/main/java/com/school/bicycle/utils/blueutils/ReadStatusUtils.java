/*
 * Checks a bike lock's state over Bluetooth and reports the result to an IBlueReadLockStatus
 * callback. The constructor starts and binds BleService, and the connection callback stores the
 * BleClient in mClient. readLockStatus then scans for the lock, connects when its address is seen,
 * and hands off to loginAndUnlock. loginAndUnlock logs in with the decrypted password and reads
 * the state byte. Every outcome ends in readStatus or blueReadLockStatusError on the callback, and
 * destory undoes the service binding and listener registration.
 */
package com.school.bicycle.utils.blueutils;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.school.bicycle.bluetooth.base.SimpleObserver;
import com.school.bicycle.bluetooth.service.BleService;
import com.school.bicycle.bluetooth.utils.CommonKt;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IBlueReadLockStatus;
import com.school.bicycle.utils.AESCoder;
import com.school.bicycle.utils.DataUtils;
import com.school.bicycle.utils.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class ReadStatusUtils {
    private BaseActivity baseActivity;
    private String imei;
    private String Bluetooth_password;
    private String bikenumber;
    private IBlueReadLockStatus iBlueReadLockStatus;

    BleService.BleClient mClient;
    /**
     * Never added to in the shown code; the login and state-read subscriptions are not tracked
     * here.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    /**
     * The service binds asynchronously, so mClient stays null until onServiceConnected runs.
     * readLockStatus must not be called before then.
     */
    public ReadStatusUtils(BaseActivity baseActivity, String imei, String Bluetooth_password, String bikenumber, IBlueReadLockStatus iBlueReadLockStatus) {
        this.baseActivity = baseActivity;
        this.Bluetooth_password = Bluetooth_password;
        this.bikenumber = bikenumber;
        this.imei = imei;
        this.iBlueReadLockStatus = iBlueReadLockStatus;
        initBle();

    }

    /**
     * 初始化蓝牙连接
     */
    private void initBle() {
        if (baseActivity == null) return;
        Intent intent = new Intent(baseActivity, BleService.class);
        // The service is both started and bound, so it can outlive this binding; destory only
        // unbinds it.
        baseActivity.startService(intent);

        LogUtils.i("text", "override  initBle  1");
        baseActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE);


    }

    /**
     * Set to false at the start of each scan and to true once the target address is seen. The stop
     * and cancel callbacks check it, so they report an error only when no match was found.
     */
    private boolean isdevice = false;

    /**
     * 读取锁的状态
     * 需要先搜索设备再连接
     */
    public void readLockStatus() {
        isdevice = false;
        LogUtils.i("text", "readLockStatus : ");
        String musicstr = imei;
        LogUtils.i("text", "musicstr  mac  : " + musicstr);
        // imei is treated as a 12-character MAC address without separators; any other length, or
        // an empty password, fails at once.
        if (musicstr.length() != 12 || TextUtils.isEmpty(Bluetooth_password)) {
            iBlueReadLockStatus.blueReadLockStatusError();
            baseActivity.dissProgess();
            return;
        }
        // mClient is dereferenced here with no null check, which relies on the service already
        // being connected.
        if (!mClient.getClient().isBluetoothOpened()) {
            iBlueReadLockStatus.blueReadLockStatusError();
            baseActivity.dissProgess();
            return;
        }
        // Inserts a colon after every two characters and then drops the trailing one, for example
        // "0123456789AB" becomes "01:23:45:67:89:AB:" and then "01:23:45:67:89:AB", the format
        // device.getAddress() is compared against.
        String mackadress = musicstr.replaceAll("(.{2})", "$1:");
        final String mackadress1 = mackadress.substring(0, mackadress.length() - 1);
        String name1 = musicstr.replaceAll("(.{2})", "$1:");
        final String oldadress = name1.substring(0, name1.length() - 1);
        LogUtils.i("text", "mackadress  : " + mackadress1);
        //获取本地蓝牙适配器，即蓝牙设备。
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //设备是否支持蓝牙功能
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙功能
            iBlueReadLockStatus.blueReadLockStatusError();
            return;
        }

        SearchRequest request = new SearchRequest.Builder().
                searchBluetoothLeDevice(3000, 1).   // 先扫BLE设备1次，3s
                searchBluetoothClassicDevice(2000).   // 再扫经典蓝牙2s
                searchBluetoothLeDevice(2000).      // 再扫BLE设备2s
                build();
        mClient.getClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                //发现设备的回调
                Beacon beacon = new Beacon(device.scanRecord);
                BluetoothLog.v(String.format("beacon for %s\n%s", device.getAddress(), beacon.toString()));
                LogUtils.i("text", "BluetoothDevice  : " + device.getName() + "\n" + device.getAddress());
                LogUtils.i("text", "BluetoothDevice  : " + device.getName() + "\n" + device.getAddress());
                LogUtils.i("text", "BluetoothDevice  rssi   : " + device.rssi);
                // The comparison is case-sensitive, so imei must use the same letter case as the
                // addresses the scanner reports.
                if (oldadress.equals(device.getAddress())) {
                    isdevice = true;
                    //扫描到设备时，连接设备并停止本次扫描
                    mClient.connect(oldadress, new BleConnectResponse() {
                        @Override
                        public void onResponse(int code, BleGattProfile data) {
                            LogUtils.i("text", "onResponse  code:  " + code);
                            if (code == 0) {

                                loginAndUnlock(true);
                                LogUtils.i("text", "onResponse  : " + data.toString());

                            } else {
                                LogUtils.i("text", "onResponse  : 打开蓝牙后再重试");
                                baseActivity.dissProgess();
                                baseActivity.showRemindDialog("请靠近车辆后！打开蓝牙后再重试");
                            }
                        }
                    });
                    // Stopping the scan after a match can trigger onSearchCanceled; isdevice is
                    // already true, so no error is reported then.
                    mClient.getClient().stopSearch();
                }

            }

            @Override
            public void onSearchStopped() {
                LogUtils.i("text", "onSearchStopped  : 搜索停止");
                // Reached when the whole scan sequence ends without the target address being seen.
                if (!isdevice) {
                    baseActivity.dissProgess();
                    iBlueReadLockStatus.blueReadLockStatusError();
                }
            }

            @Override
            public void onSearchCanceled() {
                LogUtils.i("text", "onSearchCanceled  : 扫描搜索取消  " + isdevice);
                if (!isdevice) {
                    baseActivity.dissProgess();
                    iBlueReadLockStatus.blueReadLockStatusError();
                }

            }
        });
    }


    //使用concatMap 进行链式调用
    private void loginAndUnlock(final boolean canOpenLockByNet) {
        LogUtils.i("text", "loginAndUnlock  :  ");
        String pwd = "";
        try {
            // The stored Bluetooth_password is ciphertext. If decryption throws, the flow stops
            // here and the already open connection is closed.
            pwd = AESCoder.INSTANCE.decrypt(Bluetooth_password);
        } catch (Exception e) {
            iBlueReadLockStatus.blueReadLockStatusError();
            e.printStackTrace();
            baseActivity.dissProgess();
            mClient.disconnect();
            return;
        }
        final String finalPwd = pwd;
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write(pwd.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            iBlueReadLockStatus.blueReadLockStatusError();
        }

        //用解密后的密码登录，登录成功后读取锁状态
        Flowable.just(pwd.toString())
                .map(new Function<String, byte[]>() {
                    @Override
                    public byte[] apply(String s) throws Exception {
                        return bos.toByteArray();
                    }
                })
                .concatMap(new Function<byte[], Publisher<?>>() {//将多个下游合并为一个
                    @Override
                    public Publisher<?> apply(byte[] i) throws Exception {
                        // If the client is gone, the chain emits false, so onNext takes the
                        // failure branch instead of crashing.
                        if (mClient == null) return Flowable.just(Boolean.valueOf(false));
                        return mClient.login(finalPwd.getBytes()).toFlowable(BackpressureStrategy.BUFFER);
                    }
                })

                .subscribe(new FlowableSubscriber<Object>() {
                    private Subscription s = null;

                    @Override
                    public void onSubscribe(Subscription s) {
                        this.s = s;
                        // Requests unbounded demand, so the buffered login result is delivered
                        // without further request calls.
                        this.s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Object o) {
                        LogUtils.i("text", "onNext  :  ");
                        LogUtils.i("text", "o  onNext   :  " + o);
                        // Casts the emitted item to boolean; the login result and the null-client
                        // fallback both emit a Boolean.
                        if ((boolean) o) {
                            mClient.readState().subscribe(new SimpleObserver<byte[]>() {
                                @Override
                                public void onNext(byte[] bytes) {
                                    super.onNext(bytes);
                                    DataUtils.replacestr(CommonKt.toHexString(bytes), ",");
                                    // The reply must have at least 5 bytes for index 4 to exist.
                                    // For example, a 5-byte reply whose last byte is 0x0b reports
                                    // true; any other value there reports false.
                                    if (bytes.length > 4) {
                                        if (bytes[4] == 0x0b) {
                                            iBlueReadLockStatus.readStatus(true);
                                        } else {
                                            iBlueReadLockStatus.readStatus(false);
                                        }
                                        LogUtils.i("text", "onNext   bytes[5]  : " + bytes[4]);
                                    } else {
                                        iBlueReadLockStatus.blueReadLockStatusError();
                                    }

                                    // The connection is closed after every state reply, whether it
                                    // was valid or too short.
                                    mClient.disconnect();
                                }
                            });
                        } else {
                            baseActivity.dissProgess();
                            iBlueReadLockStatus.blueReadLockStatusError();
                            if (mClient != null) mClient.disconnect();
                        }

                        // Runs in both branches, so the progress indicator is dismissed even while
                        // the state read is still pending.
                        baseActivity.dissProgess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error in the login chain reports failure and closes the connection
                        // if a client exists.
                        iBlueReadLockStatus.blueReadLockStatusError();
                        baseActivity.dissProgess();
                        if (mClient != null) mClient.disconnect();
                        //是否走网络开锁接口
                        if (canOpenLockByNet) {

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder returned by BleService is the BleClient itself, so it is used directly as
            // mClient.
            mClient = (BleService.BleClient) service;
            LogUtils.i("text", "override  ServiceConnection 0 ");
            LogUtils.i("text", "override  ServiceConnection  1");
            // Registered once per binding and removed in destory with the same listener instance.
            mClient.getClient().registerBluetoothStateListener(bluetoothStatusListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.i("text", "override  onServiceDisconnected  1");
        }
    };
    private BluetoothStateListener bluetoothStatusListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {

            LogUtils.i("text", "bluelistener");
        }
    };

    /**
     * The null check covers the case where the service never connected. unbindService is still
     * called with conn, the same connection used in initBle.
     */
    public void destory() {
        if (mClient != null) mClient.getClient().unregisterBluetoothStateListener(bluetoothStatusListener);
        baseActivity.unbindService(conn);
    }
}
