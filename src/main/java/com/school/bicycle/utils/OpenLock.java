/*
 * Drives unlocking one rented bike, with Bluetooth tried first and a server-side unlock request as
 * the fallback. showOpenLock asks the user to confirm and then asks the presenter for the lock
 * status. getLockStatus, on a 200 result, runs the Bluetooth path in order: build the lock address
 * from the order's IMEI, scan, connect, log in with the decrypted Bluetooth password, send the
 * unlock command and read back the lock state. Bluetooth being off, no adapter, no match in the
 * scan, and decrypt, login or unlock errors all end in byBikePresent.unlockUseBike with 0, while a
 * successful Bluetooth unlock reports 1. A failed connect or an unusable address shows a reminder
 * dialog instead. The order, client, disposable container and bike number are fixed at
 * construction and shared by every step.
 */
package com.school.bicycle.utils;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.school.bicycle.bluetooth.base.SimpleObserver;
import com.school.bicycle.bluetooth.service.BleService;
import com.school.bicycle.bluetooth.utils.CommonKt;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.presenter.activity.ByBikePresent;
import com.school.bicycle.ui.activity.ByBikeActivity;
import com.school.bicycle.ui.widgte.CustomDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class OpenLock {
    private ByBikePresent byBikePresent;
    private BleService.BleClient mClient;
    /**
     * Owned by the caller; openLockByBluetooth adds its unlock subscription here, so disposing the
     * container also disposes a pending unlock.
     */
    private CompositeDisposable compositeSubscription;
    /**
     * Read from the order at construction and decrypted only in loginAndUnlock; an empty value
     * makes chooseOpenLockWaysure reject the bike.
     */
    private String bluetoothPassword;
    private ByBikeActivity byBikeActivity;
    /**
     * Passed unchanged as the third argument of every unlockUseBike call.
     */
    private String no;
    /**
     * Set at the first scan result whose address matches, so onSearchStopped falls back to the
     * server only when no match was seen; onSearchStopped also sets it, and nothing in this class
     * resets it.
     */
    boolean isDeviceFound=false;

    /**
     * orderDetailBean must be non-null, since its Bluetooth password is read right here.
     */
    public OpenLock(ByBikeActivity byBikeActivity, ByBikePresent byBikePresent, OrderDetailBean orderDetailBean, BleService.BleClient  mClient,CompositeDisposable compositeSubscription,String no){
        this.no=no;
        this.orderDetailBean=orderDetailBean;
        this.byBikeActivity=byBikeActivity;
        this.byBikePresent=byBikePresent;
        this.compositeSubscription=compositeSubscription;
        this.mClient=mClient;
        this.bluetoothPassword=orderDetailBean.getBluetoothPassword();

    }
    private OrderDetailBean orderDetailBean;

    /**
     * Only the confirm button goes on: it dismisses the dialog, shows the bike progress indicator
     * and sends the lock-status request; cancel only dismisses.
     */
    public void showOpenLock() {
        CustomDialog dialog=new CustomDialog(byBikeActivity);
        dialog.setTitle("提示")
                .setContent("确定开锁么")
                .setConfirmText("确定")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        byBikeActivity.showBikeProgress("开锁中");
                        chooseOpenLockWay();
                    }
                })
                .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                }).setCancelText("取消").show();
    }

    private void chooseOpenLockWay() {
        // Sends canOpenLockByNet as true together with the order's type id; getLockStatus below
        // takes an HttpResult and that same flag.
        byBikePresent.getLockStatus(orderDetailBean.getBikeNumber(),true,orderDetailBean.getTypeId());
    }

    /**
     * 先连接蓝牙 在开锁
     */
    public void getLockStatus(HttpResult<String> httpResult, boolean canOpenLockByNet) {

        // Only status 200 continues, and then only when canOpenLockByNet is true; any other status
        // hides the progress indicator, while 200 with false leaves it showing and does nothing.
        if (httpResult.getStatus().intValue() == 200) {
            if (canOpenLockByNet) {
                chooseOpenLockWaysure();
            }
        } else {
            byBikeActivity.hideBikeProgress();
        }
    }

    private void chooseOpenLockWaysure() {
        String imeinumber = orderDetailBean.getImei();
        String macdata = orderDetailBean.getImei();
        // Pads a one-character music value with a leading zero, so "5" becomes "05"; an empty
        // value becomes "0", and longer values pass unchanged.
        String musicstr =orderDetailBean.getMusic().length()>1? orderDetailBean.getMusic():"0"+orderDetailBean.getMusic();
        StringBuilder sb = new StringBuilder(macdata);
        // Overwrites characters 8 and 9: IMEI "AABBCCDDEEFF" with music "05" gives "AABBCCDD05FF".
        // The IMEI needs at least 8 characters or replace throws, and a three-character music
        // value makes the string 13 long, so the check below rejects it.
        sb.replace(8, 10, musicstr);
        String macadress = sb.toString();
        LogUtils.i("text","musicstr  mac  : "+macadress);
        // Requires exactly 12 characters and a non-empty Bluetooth password; otherwise the else
        // branch shows a dialog and closes the progress dialog without any unlock request.
        if (macadress.length()==12&&!TextUtils.isEmpty(bluetoothPassword)) {
            // With Bluetooth switched off, scanning is skipped and the server unlock is requested
            // with 0.
            if (!mClient.getClient().isBluetoothOpened()){
                byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
                return;
            }
            // Puts a colon after every pair and then drops the trailing one, so "AABBCCDD05FF"
            // becomes "AA:BB:CC:DD:05:FF".
            String macadressl2 = macadress.replaceAll("(.{2})", "$1:");
            String mackadress = macadressl2.substring(0,macadressl2.length()-1);
            // The address that is matched and connected to is built the same way from the IMEI
            // itself.
            String imeinumberl2 = imeinumber.replaceAll("(.{2})", "$1:");
            String oldadress = imeinumberl2.substring(0,imeinumberl2.length()-1);
            LogUtils.i("text","mackadress  : "+mackadress);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (null == bluetoothAdapter) {
                byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
                return;
            }
            // Three scan phases run back to back, about 3 seconds in all.
            SearchRequest request = new SearchRequest.Builder()
                    .searchBluetoothLeDevice(1500,1) // 先扫BLE设备1次，每次1.5s
                    .searchBluetoothClassicDevice(500) // 再扫经典蓝牙0.5s
                    .searchBluetoothLeDevice(1000) // 再扫BLE设备1s
                    .build();
            mClient.getClient().search(request, new SearchResponse() {
                @Override
                public void onSearchStarted() {
                }
                @Override
                public void onDeviceFounded(SearchResult result) {

                    Beacon beacon = new Beacon(result.scanRecord);
                    BluetoothLog.v(String.format("beacon for %s\n%s", result.getAddress(), beacon.toString()));
                    LogUtils.i("text", "BluetoothDevice  : " + result.getName()+"\n"+result.getAddress());
                    LogUtils.i("text", "BluetoothDevice  : " + result.getName()+"\n"+result.getAddress());
                    // String.equals is case-sensitive, so the IMEI's letters must have the same
                    // case as the address the scanner reports.
                    if (oldadress.equals(result.getAddress())){
                        isDeviceFound=true;
                        mClient.connect(oldadress,new BleConnectResponse() {
                            @Override
                            public void onResponse(int code, BleGattProfile data) {
                                LogUtils.i("text", "onResponse  code:  " + code);
                                // Code 0 leads to login and unlock. Any other code hides both
                                // progress indicators and asks the user to come closer and turn on
                                // Bluetooth, with no server fallback.
                                if (code == 0) {
                                    loginAndUnlock(true);
                                    LogUtils.i("text", "onResponse  : " + data.toString());
                                }else {
                                    LogUtils.i("text", "onResponse  : " + "打开蓝牙后再重试");
                                    byBikeActivity.hideBikeProgress();
                                    byBikeActivity.hideProgress();
                                    byBikeActivity.showRemindDialog("请靠近车辆后！打开蓝牙后再重试");
                                }
                            }
                        });

                        // Stops scanning once the lock is found; the connect started above answers
                        // later through its callback.
                        mClient.getClient().stopSearch();
                    }
                }
                @Override
                public void onSearchStopped() {
                    LogUtils.i("text", "onSearchStopped  : ");
                    // Runs the server fallback only if the whole scan passed without a matching
                    // address.
                    if (!isDeviceFound){
                        isDeviceFound=true;
                        byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
                    }
                }
                @Override
                public void onSearchCanceled() {
                    LogUtils.i("text", "onSearchCanceled  : ");
                }
            });
        } else {
            byBikeActivity.showRemindDialog("该车辆无法使用，请选择其他车辆");
            byBikeActivity.bikeProgressDialog.dismiss();
        }
    }

    /**
     * 蓝牙登录成功后 蓝牙开锁，失败则走网络开锁
     * @param canOpenLockByNet
     */
    private void loginAndUnlock(boolean canOpenLockByNet) {
        LogUtils.i("text","loginAndUnlock  :  ");
        String pwd;
        try {
            // If decryption throws, the server unlock is requested with 0 and the Bluetooth path
            // ends.
            pwd = AESCoder.INSTANCE.decrypt(bluetoothPassword);
        } catch (Exception e) {
            byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
            e.printStackTrace();
            return;
        }

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // OutputStream.write declares IOException; if it is thrown, the server fallback is
        // requested and the method still goes on to the login chain.
        try {
            bos.write(pwd.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
        }

        // Turns the password into the login call. A null client emits false; otherwise the
        // client's login result is adapted to a buffered Flowable, and its value picks the next
        // step in onNext.
        Flowable.just(pwd).map(new Function<String, byte[]>() {
            @Override
            public byte[] apply(String s) throws Exception {
                return bos.toByteArray();
            }
        }).concatMap(new Function<byte[], Publisher<?>>() {
            @Override
            public Publisher<?> apply(byte[] bytes) throws Exception {
                if (mClient == null) {
                    return Flowable.just(false);
                } else {
                    return mClient.login(pwd.getBytes()).toFlowable(BackpressureStrategy.BUFFER);
                }
            }
        }).subscribe(new FlowableSubscriber<Object>() {

            Subscription s = null;

            @Override
            public void onSubscribe(Subscription s) {
                this.s = s;
                // Asks for unbounded demand so every login result is delivered without further
                // request calls.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object o) {
                LogUtils.i("text","onNext  :  ");
                LogUtils.i("text","o  onNext   :  "+o);
                // The value is cast to Boolean, so the login stream must emit Boolean. True sends
                // the unlock command; false disconnects and requests the server unlock with 0.
                if ((Boolean) o){
                    openLockByBluetooth();
                }else {
                    if (mClient != null) {
                        mClient.disconnect();
                    }
                    byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Any error in the chain, including a failed login, disconnects and falls back to
                // the server unlock with 0.
                if (mClient != null) {
                    mClient.disconnect();
                }
                byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the unlock command over the logged-in connection, reports its outcome to the server,
     * then reads the lock state and closes the connection.
     */
    private void openLockByBluetooth() {
        LogUtils.i("text"," openLockByBluetooth   :  ");
        mClient.unlock().subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Registering the disposable lets the owner of compositeSubscription cancel a
                // pending unlock.
                compositeSubscription.add(disposable);
            }
            @Override
            public void onNext(Boolean o) {
                super.onNext(o);
                LogUtils.i("text"," openLockByBluetooth  o :  "+o);
                // True reports 1 and false reports 0 to unlockUseBike; the state is read in both
                // cases.
                if (o) {
                    byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),1,no);
                }else {
                    byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
                }
                mClient.readState().subscribe(new SimpleObserver<byte[]>() {
                    @Override
                    public void onNext(byte[] value) {
                        super.onNext(value);
                        LogUtils.i("text","readState  : "+DataUtils.replacestr(CommonKt.toHexString(value),","));
                        // Byte 4 of the state frame picks the status sent to UpdateLockStatus: 11
                        // sends "0", any other value "1". The frame must hold at least five bytes,
                        // and the connection is closed only after this read.
                        if (value[4]==11){
                            byBikePresent.UpdateLockStatus(orderDetailBean.getBikeNumber(),"0");
                        }else {
                            byBikePresent.UpdateLockStatus(orderDetailBean.getBikeNumber(),"1");
                        }
                        mClient.disconnect();
                    }
                });
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.i("text"," openLockByBluetooth onError :  "+e.getMessage());
                // An unlock error shows a toast and requests the server unlock with 0.
                ToastUtils.showShort("网络开锁");
                byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(),0,no);
                unsubscribe();
            }
        });
    }
}
