/*
 * Runs one ride order from reservation to return. init reads the extras, binds BleService, shows
 * the order saved under "bikeorderdetail" and asks for the latest detail; each presenter reply
 * comes back as an IByBikeView callback that updates orderDetailBean and the views. A job that
 * needs the position sets locAction and starts a fix, and Location, DissLocation or getBikeMapList
 * then runs it through runLocAction. Lock and unlock first try the Bluetooth route that kind()
 * selects, and the shared bleBusy flag lets only the first result of an attempt reach the server
 * call unlockUseBike or lockUseBike. Returning the bike checks the lock, shuts it if it is open,
 * then sends overUseBike and opens a return screen.
 */
package com.school.bicycle.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.school.bicycle.R;
import com.school.bicycle.bluetooth.service.BleService;
import com.school.bicycle.bluetooth.utils.BluetoothUUID;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.BusinessCirclesBean;
import com.school.bicycle.model.net.bean.CancelAppointBean;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.FenceBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.IsBusinessBean;
import com.school.bicycle.model.net.bean.LeaseDayCancleBean;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.MessageReminderInfoBean;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;
import com.school.bicycle.model.net.bean.PowerStationBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IBlueReadLockStatus;
import com.school.bicycle.ui.iview.IByBikeView;
import com.school.bicycle.ui.iview.IXABleLisenter;
import com.school.bicycle.ui.iview.MapApi;
import com.school.bicycle.ui.widgte.BatterLowDialog;
import com.school.bicycle.ui.widgte.BikeProgressDialog;
import com.school.bicycle.ui.widgte.BusinessPartAlertDialog;
import com.school.bicycle.ui.widgte.ChargServiceDialog;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.HomeCalendarDialog;
import com.school.bicycle.ui.widgte.KeFuDialog;
import com.school.bicycle.ui.widgte.LongTestDialog;
import com.school.bicycle.ui.widgte.MyMap;
import com.school.bicycle.ui.widgte.SubmitFailureDialog;
import com.school.bicycle.utils.AESCoder;
import com.school.bicycle.utils.BL52.Communication;
import com.school.bicycle.utils.BL52.Device;
import com.school.bicycle.utils.DataUtils;
import com.school.bicycle.utils.DateUtils;
import com.school.bicycle.utils.GlobalDatas;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.OpenLock;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.blueutils.ReadStatusUtils;
import com.school.bicycle.utils.tbit.TbitCallback;
import com.school.bicycle.utils.tbit.TbitUtile;
import com.school.bicycle.utils.xableutils.XABleUtils;
import com.xiaoantech.sdk.ble.model.Response;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 骑行页面：订单详情、开关锁、临时停车、预约开始/取消、换车、换电、故障上报与还车。
 * Extras: "no" (orderNo) and "isScan" (0 existing order, 1 typed, 2 scanned, 4/5 reserved and started at once).
 * The lock kind follows OrderDetailBean.bluetoothProtocolType: "1" own BLE lock (OpenLock/ReadStatusUtils over
 * BleService), "2" TbitBle, "3" XiaoanBle, "4" BL52; any other value, and every Bluetooth failure, uses the
 * network command (blueToothStatus 0). OrderDetailBean.lockedStatus 1 means the lock is open, and the
 * checkLockStatus reply ("data") is "1" when the lock is shut, as in UpdateLockStatus.
 */
public class ByBikeActivity extends BaseToolActivity implements IByBikeView, MapApi, TbitCallback, IXABleLisenter, IBlueReadLockStatus {
    /**
     * The unlock frame's music byte, read by BleService; set from OrderDetailBean.music (hex).
     */
    public static byte[] musicByte = {0x00};

    ImageView ivRing, ivToprivil, ivPower, ivChargebike, ivRefresh, ivChargpower, ivChargebybike, iv_schoolleft;
    LinearLayout llFind, llOpenheadlock, llTitleleft, llStartbike, llCanclebike, llReserbike, llOpen, llShoutdown, llBybike;
    LinearLayout llTemstop, ll_biketemstop, llPoweropen, llEndbike, llBypowerbike, llChargpower, llPowerChargebike;
    LinearLayout llBikeBottem, llPowerbikeBottem, llPower, llPowerorder, llChargebybike, llXuzu, llTembikestop;
    MapView mvBybike;
    TextView tvBikeid, tvTimekey, tvTime, tvPowerAdress, tvPower, tvBikenumber, tvTitleright, tvBike, tvChargpower;
    TextView tvResercancl, tvChargebybike, tvPowertype, tvTemstop;

    /**
     * Shown while an unlock runs; showBikeProgress keeps a single instance on screen at a time.
     */
    public BikeProgressDialog bikeProgressDialog;

    /**
     * The job that waits for a position fix; runLocAction reads it and clears it. LOC_NONE runs
     * the fence and business-circle refresh instead of a job.
     */
    private static final int LOC_NONE = 0, LOC_START = 1, LOC_OVER = 2, LOC_POWER = 3;
    /**
     * Request code for InputBikeCodeActivity; its result only clears changingBike, because the new
     * bike arrives through EventBus.
     */
    private static final int REQUEST_CHANGEBIKE = 1019;

    /**
     * Order number from the "no" extra; it is sent with most presenter calls and used for every
     * detail refresh.
     */
    private String no;
    /**
     * Only the values 4 and 5 are checked, and only to decide autoUnlock.
     */
    private int isScan;
    /**
     * Null until a saved or fetched detail is shown; onViewClicked refuses most buttons while it
     * is null.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * The unfinished battery-swap order, or null; it decides whether the swap buttons reopen that
     * order or search for stations.
     */
    private PowerOrderNotBean powerOrderNotBean;
    private MyMap myMap;
    /**
     * "lng,lat" of the last fix.
     */
    private String location = "";
    private int locAction = LOC_NONE;
    /**
     * firstDetail marks the next detail reply as the first one after init or after a reservation
     * starts, so the map centres on the bike and autoUnlock may fire. lowBatteryShown limits the
     * low-battery dialog to once per screen. changingBike admits only the bike event that
     * changeBike asked for.
     */
    private boolean firstDetail = true, lowBatteryShown = false, autoUnlock = false, changingBike = false;
    /**
     * Set while a Bluetooth lock or unlock is running; the first result clears it, later ones are ignored.
     */
    private boolean bleBusy = false;
    /**
     * Carried from lock() to lockUseBike and back as islock, so the reply knows whether the ride
     * ends after this lock.
     */
    private boolean finishLock = false;
    /**
     * Sent with overUseBike: 1 when this screen shut the lock itself, 0 when the check found it
     * already shut.
     */
    private int overStatus = 0;

    /**
     * BleService's binder; it is null until the service connects and again after a disconnect.
     * While it is null, unlock and bl52 fall back to the network route.
     */
    private BleService.BleClient mClient;
    /**
     * True only when bindService succeeded, so onDestroy unbinds only a binding that exists.
     */
    private boolean bound = false;
    /**
     * Handed to OpenLock and cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private OpenLock openLock;
    /**
     * Created once, on the first detail whose lock kind is "1"; lock() uses it to read the lock
     * state over Bluetooth.
     */
    private ReadStatusUtils readStatusUtils;
    private TbitUtile tbitUtile;
    /**
     * Keeps one Tbit attempt from connecting twice; it is reset before each scan.
     */
    private boolean tbitConnecting = false;
    private XABleUtils xaBleUtils;
    private SubmitFailureDialog submitFailureDialog;

    /**
     * Keeps mClient in step with the BleService binding started in init.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mClient = (BleService.BleClient) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mClient = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_bike);
        ButterKnife.inject(this);
        // MapView needs its lifecycle calls forwarded, starting here with the saved state.
        mvBybike.onCreate(savedInstanceState);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        // Registered for onChangeBike; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        setTitleText("我的行程");
        no = getIntent().getStringExtra("no");
        isScan = getIntent().getIntExtra("isScan", 0);
        // 预约后直接开始用车（4/5）：在车旁（扫码进入）时拿到订单后直接开锁
        autoUnlock = isScan == 5 || (isScan == 4 && (int) SpUtils.getData(this, "jumpreserveisscan", 0) == 2);
        // The saved location is stored as "lat,lng" and swapped into the "lng,lat" form that
        // location uses, so "30.1,120.2" becomes "120.2,30.1".
        String oldlocation = SpUtils.getData(this, "oldlocation", "").toString();
        if (oldlocation.contains(",")) {
            String[] ll = oldlocation.split(",");
            location = ll[1] + "," + ll[0];
        }
        // Started and then bound, so the service keeps running on its own while mClient gives
        // access to Bluetooth.
        Intent intent = new Intent(this, BleService.class);
        startService(intent);
        bound = bindService(intent, conn, Context.BIND_AUTO_CREATE);
        // Without an icon URL, the school-life icon's whole parent view is hidden.
        if (!TextUtils.isEmpty(GlobalDatas.schoolLifeIconURL)) {
            Glide.with(this).load(GlobalDatas.schoolLifeIconURL).into(iv_schoolleft);
        } else {
            ((View) iv_schoolleft.getParent()).setVisibility(View.GONE);
        }
        // 先显示上次保存的订单，再请求最新详情
        String saved = SpUtils.getData(this, "bikeorderdetail", "").toString();
        // A saved JSON that fails to parse is only logged, and the screen waits for the fetched
        // detail.
        if (!TextUtils.isEmpty(saved)) {
            try {
                showOrder(new Gson().fromJson(saved, OrderDetailBean.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // If map setup fails, myMap stays null; startLocation then runs the pending job at
            // once with the last known location.
            myMap = new MyMap(this, mvBybike);
            myMap.locationtype = "0";
            myMap.initListener(this, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        byBikePresent.getOrderDetail(no);
        byBikePresent.getMessageReminder();
    }

    /**
     * Click handler for the screen's buttons. Without an order, only back, customer service,
     * refresh and the school-life icon work, because every other branch reads orderDetailBean.
     */
    public void onViewClicked(View view) {
        if (orderDetailBean == null && view.getId() != R.id.ll_titleleft && view.getId() != R.id.iv_kefu
                && view.getId() != R.id.iv_refresh && view.getId() != R.id.iv_schoolleft) {
            ToastUtils.showShort("正在获取订单信息");
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.iv_refresh:
                showProgress();
                byBikePresent.getOrderDetail(no);
                break;
            case R.id.iv_refreshdata://激活车辆定位后刷新
                showProgress();
                // The ActivityLocatipon reply fetches the order detail again.
                byBikePresent.ActivityLocatipon(orderDetailBean.getBikeNumber(), 0);
                break;
            case R.id.iv_kefu:
                showProgress();
                byBikePresent.getServicePhone();
                break;
            case R.id.iv_schoolleft:
                String token = SpUtils.getData(this, "token", "").toString();
                // location holds "lng,lat", so ll[0] is the longitude; without any fix, both link
                // parameters are empty.
                String[] ll = location.contains(",") ? location.split(",") : new String[]{"", ""};
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", GlobalDatas.schoolLifeClickURL + "?token=" + token + "&from=Android&lng=" + ll[0] + "&lat=" + ll[1]);
                startActivity(intent);
                break;
            case R.id.iv_toprivil:
                intent.setClass(this, PrivilegeCardActivity.class);
                intent.putExtra("type", orderDetailBean.getTypeBig());
                startActivity(intent);
                break;
            case R.id.tv_titleright:
                // Orders with type id 3 open the long-lease settings; every other type opens the
                // fault list for its vehicle category.
                if (orderDetailBean.getTypeId() == 3) {
                    intent.setClass(this, LongBikeSettingActivity.class);
                    intent.putExtra("bikenumber", orderDetailBean.getBikeNumber());
                    startActivity(intent);
                } else {
                    showProgress();
                    byBikePresent.getFailureList(1, orderDetailBean.getTypeBig());
                }
                break;
            case R.id.ll_find:
                showProgress();
                byBikePresent.FindBike(orderDetailBean.getBikeNumber(), location);
                break;
            case R.id.ll_open:
            case R.id.ll_poweropen:
                unlock();
                break;
            case R.id.ll_temstop:
            case R.id.ll_tembikestop:
            case R.id.tv_tembikestop:
            case R.id.ll_biketemstop:
                // With the lock open, this button parks (shuts the lock while billing goes on);
                // with it shut, the same button resumes by unlocking.
                if (orderDetailBean.getLockedStatus() == 1) {
                    confirm("确定临时停车么？临时停车期间继续计费", () -> lock(false));
                } else {
                    unlock();
                }
                break;
            case R.id.ll_endbike:
                confirm("确定结束用车么", () -> {
                    showProgress();
                    // Checks the lock first; getLockStatusEndBike decides whether a lock step is
                    // needed before the return.
                    byBikePresent.getLockStatusEndBike(orderDetailBean.getBikeNumber());
                });
                break;
            case R.id.ll_startbike:
                // Starting a reservation needs the current position, so it waits for a fix.
                startLocation(LOC_START);
                break;
            case R.id.ll_canclebike:
                confirm("确定取消预约么", () -> {
                    showProgress();
                    // The trailing 0 comes back as the pos argument of cancelAppoint.
                    byBikePresent.cancelAppoint(orderDetailBean.getAppointStatus(), no, "" + orderDetailBean.getTypeId(), orderDetailBean.getBikeNumber(), 0);
                });
                break;
            case R.id.ll_openheadlock:
                showProgress();
                byBikePresent.unlockHelmet(orderDetailBean.getBikeNumber(), no);
                break;
            case R.id.ll_shoutdown:
                confirm("确定关闭共享么", () -> {
                    showProgress();
                    // true comes back as isclose, so the reply clears the shared flag locally.
                    byBikePresent.setShareClose(orderDetailBean.getBikeNumber(), 0, true);
                });
                break;
            case R.id.ll_xuzu:
                showProgress();
                // Type id 2 asks for the extendable day-lease dates; any other type goes through
                // the long-lease check.
                if (orderDetailBean.getTypeId() == 2) {
                    byBikePresent.getDayLeaseCan(orderDetailBean.getBikeNumber());
                } else {
                    byBikePresent.longLeaseCheck(orderDetailBean.getBikeNumber());
                }
                break;
            case R.id.ll_chargpower:
            case R.id.ll_power_chargebike:
            case R.id.ll_chargebybike:
                toChargePower();
                break;
        }
    }

    /**
     * Shows a yes/no dialog; sure runs after the dialog has closed, and cancel only closes it.
     */
    private void confirm(String content, Runnable sure) {
        new CustomDialog(this).setTitle("提示").setContent(content)
                .setConfirmText("确定").setCancelText("取消")
                .setOnClickConfirmListener(dialog -> {
                    dialog.dismiss();
                    sure.run();
                })
                .setOnClickCancelListener(dialog -> dialog.dismiss()).show();
    }

    /**
     * Records which job waits for a position and asks MyMap for a fix; the job runs later from
     * Location, DissLocation or getBikeMapList. Without a map, it runs at once with the last
     * location.
     */
    private void startLocation(int action) {
        locAction = action;
        showProgress();
        if (myMap != null) {
            myMap.startLocation("0");
        } else {
            runLocAction();
        }
    }

    /**
     * Runs the job that waited for a fix, with the last known "lng,lat".
     */
    private void runLocAction() {
        // Read and cleared before dispatch, so a second callback for the same fix finds LOC_NONE
        // and only refreshes the fences.
        int action = locAction;
        locAction = LOC_NONE;
        switch (action) {
            case LOC_START:
                byBikePresent.startLeaseBike(orderDetailBean.getBikeNumber(), "" + orderDetailBean.getBikeMileage(), orderDetailBean.getTypeId(), no, location);
                break;
            case LOC_OVER:
                byBikePresent.overUseBike(location, orderDetailBean.getBikeNumber(), overStatus, no);
                break;
            case LOC_POWER:
                byBikePresent.getPowerStation(location);
                break;
            // With no pending job, each fix redraws the fence around the bike and, for
            // business-circle orders, checks which circle the user is in, passing the last circle
            // id seen.
            default:
                if (orderDetailBean != null) {
                    byBikePresent.getUserFence(orderDetailBean.getBikeNumber(), location);
                    if (orderDetailBean.getBusinessCircleflag() == 1) {
                        byBikePresent.getisBusiness(location, (int) SpUtils.getData(this, "BUSINESSOLEDID", 0));
                    }
                }
                break;
        }
    }

    @Override
    public void Location(AMapLocation aMapLocation) {
        // Kept as "lng,lat", matching the field's format and the way the school-life link splits
        // it.
        location = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
        // Runs even when no job is pending, which triggers the fence refresh.
        runLocAction();
    }

    @Override
    public void DissLocation() {
        // No fix: the job goes on with the last known location.
        if (locAction != LOC_NONE) {
            runLocAction();
        }
    }

    @Override
    public void getBikeList() {
        // The ride screen shows only its own bike.
    }

    @Override
    public void getBikeInfo(String id) {
        LogUtils.i("text", "ByBike marker  " + id);
    }

    @Override
    public void getBikeMapList() {
        // Uses MyMap's own location string when it has one, then runs the pending job.
        if (myMap != null && !TextUtils.isEmpty(myMap.locations)) {
            location = myMap.locations;
        }
        runLocAction();
    }

    @Override
    public void searchBikeByDate(String date) {
    }

    // ---------------- 订单 ----------------

    @Override
    public void getOrderDetail(HttpResult<OrderDetailBean> t) {
        hideProgress();
        // A failed or empty reply leaves the previous order on screen.
        if (t.getStatus() != 200 || t.getData() == null) {
            return;
        }
        // Saved so that the next start of this screen can show it before the network answers.
        SpUtils.saveData(this, "bikeorderdetail", new Gson().toJson(t.getData()));
        showOrder(t.getData());
        if (myMap != null) {
            // The bike marker is replaced on every detail; centring the map and the first fence
            // load happen only for the first detail.
            myMap.removeByBikeMark();
            myMap.addMarket(orderDetailBean);
            if (firstDetail) {
                myMap.refreshLoca(orderDetailBean.getLat(), orderDetailBean.getLng());
                runLocAction();
            }
        }
        // Only non-"A" vehicles use the power layout, so only they ask for an unfinished
        // battery-swap order.
        if (!"A".equals(orderDetailBean.getTypeBig())) {
            byBikePresent.powerOrderNotFinished();
        }
        if ("1".equals(kind()) && readStatusUtils == null) {
            readStatusUtils = new ReadStatusUtils(this, orderDetailBean.getImei(), orderDetailBean.getBluetoothPassword(), orderDetailBean.getBikeNumber(), this);
        }
        // The low-battery dialog appears at most once per screen, and not at all when the
        // BIKELOWBATTERY preference is "1".
        if (orderDetailBean.getLowBatteryStatus() == 1 && !lowBatteryShown
                && !"1".equals(SpUtils.getData(this, "BIKELOWBATTERY", "0").toString())) {
            lowBatteryShown = true;
            // Type 0 offers a bike change, for reservations and "A" vehicles; type 1 offers a
            // battery swap.
            int type = orderDetailBean.getAppointStatus() == 1 || "A".equals(orderDetailBean.getTypeBig()) ? 0 : 1;
            new BatterLowDialog(this, type).setOnClickConfirmListener(dialog -> {
                if (type == 0) {
                    changeBike();
                } else {
                    toChargePower();
                }
            }).show();
        }
        // Auto-unlock applies only to the first detail; both flags are cleared, so later refreshes
        // do not unlock unless startLeaseBike sets them again.
        if (firstDetail && autoUnlock) {
            unlock();
        }
        firstDetail = false;
        autoUnlock = false;
    }

    private void showOrder(OrderDetailBean bean) {
        // Called for the saved, fetched and locally changed detail alike, so the view state
        // depends only on the bean.
        orderDetailBean = bean;
        try {
            // The music code is hex text, so "1A" gives the byte 0x1A; an unparsable or null value
            // is logged and the previous byte is kept.
            musicByte = new byte[]{(byte) Integer.parseInt(bean.getMusic(), 16)};
        } catch (Exception e) {
            LogUtils.i("text", "music  " + bean.getMusic());
        }
        // Type "A" uses the bike bottom bar and every other type the power-bike bar; a reservation
        // (appointStatus 1) swaps the riding controls for the reservation ones.
        boolean isBike = "A".equals(bean.getTypeBig());
        boolean reserve = bean.getAppointStatus() == 1;
        llBikeBottem.setVisibility(isBike ? View.VISIBLE : View.GONE);
        llPowerbikeBottem.setVisibility(isBike ? View.GONE : View.VISIBLE);
        llReserbike.setVisibility(reserve ? View.VISIBLE : View.GONE);
        llBybike.setVisibility(reserve ? View.GONE : View.VISIBLE);
        llBypowerbike.setVisibility(reserve ? View.GONE : View.VISIBLE);
        llEndbike.setVisibility(reserve ? View.GONE : View.VISIBLE);
        tvBikeid.setText("车辆编号：" + bean.getBikeNumber());
        tvBikenumber.setText("车辆编号：" + bean.getBikeNumber());
        tvBike.setText(bean.getBikeTypeName());
        tvPowertype.setText(bean.getBikeTypeName());
        tvPower.setText("可骑行" + bean.getBikeMileage() + "km");
        ivPower.setImageResource(bean.getLowBatteryStatus() == 1 ? R.mipmap.cell_icon_red : R.mipmap.cell_icon_green);
        tvPowerAdress.setText(TextUtils.isEmpty(bean.getFenceName()) ? "" : "所在区域：" + bean.getFenceName());
        if (reserve) {
            tvTimekey.setText("预约时间");
            // A locally stored reservation time takes precedence over the server's appointTime;
            // startLeaseBike and cancelAppoint clear it.
            String appTime = SpUtils.getData(this, "appbiketime", "").toString();
            tvTime.setText(TextUtils.isEmpty(appTime) ? bean.getAppointTime() : appTime);
            tvResercancl.setText("取消预约");
        } else {
            tvTimekey.setText("骑行时长");
            tvTime.setText(rideTime(bean));
        }
        boolean open = bean.getLockedStatus() == 1;
        tvTemstop.setText(open ? "临时停车" : "继续用车");
        llTembikestop.setVisibility(open ? View.VISIBLE : View.GONE);
        ll_biketemstop.setVisibility(open ? View.GONE : View.VISIBLE);
        // The helmet button shows only for a non-empty helmetMode other than "0".
        llOpenheadlock.setVisibility(TextUtils.isEmpty(bean.getHelmetMode()) || "0".equals(bean.getHelmetMode()) ? View.GONE : View.VISIBLE);
        llXuzu.setVisibility(bean.getTypeId() == 2 || bean.getTypeId() == 3 ? View.VISIBLE : View.GONE);
        // Closing sharing applies only to type-3 orders that are currently shared.
        llShoutdown.setVisibility(bean.getTypeId() == 3 && bean.getSharedStatus() == 1 ? View.VISIBLE : View.GONE);
        ((View) ivToprivil.getParent()).setVisibility(bean.getIsShowMonthlyCard() == 1 ? View.VISIBLE : View.GONE);
        tvTitleright.setText(bean.getTypeId() == 3 ? "长租设置" : "故障上报");
        llPowerorder.setVisibility(powerOrderNotBean == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The order's time as sent; without it, the time since the order was created (creat_time).
     */
    private String rideTime(OrderDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getTime())) {
            return bean.getTime();
        }
        // creat_time goes through DateUtils.todateFormat and is compared with the clock in
        // seconds; a null result gives an empty time.
        String start = DateUtils.todateFormat(SpUtils.getData(this, "creat_time", "").toString());
        if (start == null) {
            return "";
        }
        // Clamped at 0, so a clock that is behind the creation time shows zero instead of a
        // negative duration.
        return DateUtils.timeParse(Math.max(0, System.currentTimeMillis() / 1000 - Long.parseLong(start)));
    }

    @Override
    public void getUserFence(FenceBean routes) {
        if (myMap == null || routes == null) {
            return;
        }
        // Old polygons are removed first, so repeated fixes do not stack fences on the map.
        myMap.removePolygon();
        LatLng[] area = toLatLngs(routes.getOperatingArea());
        // A polygon needs at least three points; shorter lists are not drawn.
        if (area.length > 2) {
            myMap.addOperatingArea(area);
        }
        if (routes.getBusinessCircles() != null) {
            for (BusinessCirclesBean circle : routes.getBusinessCircles()) {
                LatLng[] points = toLatLngs(circle.getCoordinates());
                if (points.length > 2) {
                    myMap.addBusiness(points);
                }
                try {
                    // A bad or missing parking point is only logged, so the remaining circles are
                    // still drawn.
                    myMap.addBusikMarket(new LatLng(Double.parseDouble(circle.getParkingLat()), Double.parseDouble(circle.getParkingLng())));
                } catch (Exception e) {
                    LogUtils.i("text", "parking  " + circle.getParkingLat());
                }
            }
        }
    }

    /**
     * "lng,lat;lng,lat;..." into map points.
     */
    private LatLng[] toLatLngs(String coordinates) {
        List<LatLng> list = new ArrayList<>();
        if (!TextUtils.isEmpty(coordinates)) {
            for (String point : coordinates.split(";")) {
                String[] ll = point.split(",");
                try {
                    // Each pair is "lng,lat", so index 1 becomes the latitude: "120.1,30.2" gives
                    // latitude 30.2 and longitude 120.1. Malformed pairs are logged and skipped.
                    list.add(new LatLng(Double.parseDouble(ll[1].trim()), Double.parseDouble(ll[0].trim())));
                } catch (Exception e) {
                    LogUtils.i("text", "coordinates  " + point);
                }
            }
        }
        return list.toArray(new LatLng[0]);
    }

    @Override
    public void getisBusiness(IsBusinessBean routes) {
        if (routes == null || routes.getXyxBusinessCircle() == null) {
            return;
        }
        BusinessCirclesBean circle = routes.getXyxBusinessCircle();
        // Only entering a circle other than the saved one shows the alert, and not when
        // BUSINESSALERT is 1; the new id is saved in both cases.
        if (circle.getBcId() != (int) SpUtils.getData(this, "BUSINESSOLEDID", 0)) {
            SpUtils.saveData(this, "BUSINESSOLEDID", circle.getBcId());
            if ((int) SpUtils.getData(this, "BUSINESSALERT", 0) != 1) {
                new BusinessPartAlertDialog(this, circle.getBcName()).show();
            }
        }
    }

    @Override
    public void getMessageReminder(HttpResult<MessageReminderBean> tbean) {
        if (tbean.getData() != null && tbean.getData().getXyxMessageReminders() != null) {
            for (MessageReminderInfoBean bean : tbean.getData().getXyxMessageReminders()) {
                getMsgReminder(bean);
            }
        }
    }

    @Override
    public void getServicePhone(ServicePhoneBean s) {
        hideProgress();
        if (s != null) {
            new KeFuDialog(this, s, orderDetailBean == null ? "" : orderDetailBean.getBikeNumber(), true).show();
        }
    }

    // ---------------- 开锁 ----------------

    public void showBikeProgress(String content) {
        LogUtils.i("text", "showBikeProgress  " + content);
        // A dialog that is already showing is kept, so repeated calls show only one.
        if (bikeProgressDialog != null && bikeProgressDialog.isShowing()) {
            return;
        }
        String type = orderDetailBean == null || orderDetailBean.getTypeBig() == null ? "A" : orderDetailBean.getTypeBig();
        // nextInt(4) passes a value from 0 to 3, with the vehicle type, or "A" when the type is
        // unknown.
        bikeProgressDialog = new BikeProgressDialog(this, new Random().nextInt(4), type);
        bikeProgressDialog.show();
    }

    public void hideBikeProgress() {
        if (bikeProgressDialog != null && bikeProgressDialog.isShowing()) {
            bikeProgressDialog.dismissPro();
        }
    }

    private String kind() {
        // A null protocol type maps to "", which falls into the network default of every switch.
        return orderDetailBean.getBluetoothProtocolType() == null ? "" : orderDetailBean.getBluetoothProtocolType();
    }

    private void unlock() {
        // Kind "1" with a bound service unlocks through OpenLock; otherwise, after confirmation,
        // the lock check leads to getLockStatus and then the route for the kind.
        if ("1".equals(kind()) && mClient != null) {
            openLock = new OpenLock(this, byBikePresent, orderDetailBean, mClient, compositeDisposable, no);
            openLock.showOpenLock();
        } else {
            confirm("确定开锁么", () -> {
                showBikeProgress("开锁中");
                byBikePresent.getLockStatus(orderDetailBean.getBikeNumber(), false, orderDetailBean.getTypeId());
            });
        }
    }

    @Override
    public void getLockStatus(HttpResult<String> myroutetime, boolean isold) {
        // isold replies belong to OpenLock's kind-1 flow and are handed back to it.
        if (isold) {
            openLock.getLockStatus(myroutetime, true);
            return;
        }
        if (myroutetime.getStatus() != 200) {
            hideBikeProgress();
            return;
        }
        // From here, the first Bluetooth result, or the network fallback, decides the unlock.
        bleBusy = true;
        switch (kind()) {
            case "2":
                tbitConnecting = false;
                // Scan type 0 means unlock; the IMEI fills both scan arguments.
                tbit().scanDevices(0, orderDetailBean.getImei(), orderDetailBean.getImei());
                break;
            case "3":
                xaBle().XiaoAnUnLock("0");
                break;
            case "4":
                bl52(true);
                break;
            default:
                // Kinds without a route here, including "1" when OpenLock was not used, go to the
                // network command.
                unlockResult(false);
                break;
        }
    }

    private void unlockResult(boolean byBle) {
        // Late or repeated results find bleBusy false and are dropped.
        if (!bleBusy) {
            return;
        }
        bleBusy = false;
        // A network unlock for a Bluetooth kind is reported as abnormal with operation type "0";
        // orders without a kind, or with kind "0", are not reported.
        if (!byBle && !TextUtils.isEmpty(kind()) && !"0".equals(kind())) {
            abnormal("0");
        }
        // 1 says Bluetooth already opened the lock; 0 asks the server to send the command. The
        // value returns as postion.
        byBikePresent.unlockUseBike(orderDetailBean.getBikeNumber(), byBle ? 1 : 0, no);
    }

    @Override
    public void unlockUseBike(HttpResult<String> tbean, int postion) {
        hideProgress();
        if (tbean.getStatus() == 200) {
            hideBikeProgress();
            ToastUtils.showShort(tbean.getMsg());
            // The network command reaches the lock through the server; check that it opened.
            if (postion == 0) {
                byBikePresent.lockStatus(orderDetailBean.getBikeNumber());
            } else {
                // After a Bluetooth unlock, the lock is marked open locally before the fresh
                // detail arrives.
                orderDetailBean.setLockedStatus(1);
                byBikePresent.getOrderDetail(no);
            }
        } else {
            // A failure closes the dialog at once and shows the server's message.
            if (bikeProgressDialog != null) {
                bikeProgressDialog.dismiss();
            }
            showRemindDialog(tbean.getMsg());
        }
    }

    @Override
    public void lockStatus(HttpResult<String> routes) {
        if (routes.getStatus() == 200) {
            // "1" here means the lock is still shut after the network unlock.
            if ("1".equals(routes.getData())) {
                showRemindDialog("开锁失败，请靠近车辆后重试");
            }
            byBikePresent.getOrderDetail(no);
        }
    }

    @Override
    public void UpdateLockStatus(HttpResult<String> tbean) {
        LogUtils.i("text", "UpdateLockStatus  " + tbean.getMsg());
    }

    @Override
    public void unorlockBikeError(Throwable throwable, int pos) {
        hideProgress();
        if (bikeProgressDialog != null) {
            bikeProgressDialog.dismiss();
        }
        // pos 0 was an unlock; any other value was a lock.
        abnormal(pos == 0 ? "0" : "1");
    }

    /**
     * 开关锁异常上报; operateType "0" unlock, "1" lock.
     */
    private void abnormal(String operateType) {
        if (orderDetailBean == null) {
            return;
        }
        byBikePresent.lockAbnormalRecord(orderDetailBean.getBikeNumber(), orderDetailBean.getTypeBig(), Build.MODEL,
                kind(), operateType, location, "蓝牙操作失败，使用网络指令", no);
    }

    // ---------------- 关锁 ----------------

    /**
     * Shuts the lock the way its kind allows; finish tells lockUseBike that the ride ends afterwards.
     */
    private void lock(boolean finish) {
        finishLock = finish;
        showProgress();
        // Same single-result rule as unlock: the first outcome of the route calls lockResult.
        bleBusy = true;
        switch (kind()) {
            case "1":
                try {
                    // Kind "1" reads the lock state first; readStatus or blueReadLockStatusError
                    // answers.
                    readStatusUtils.readLockStatus();
                } catch (Exception e) {
                    // Not bound to BleService yet.
                    lockResult(false);
                }
                break;
            case "2":
                tbitConnecting = false;
                // Scan type 1 means lock.
                tbit().scanDevices(1, orderDetailBean.getImei(), orderDetailBean.getImei());
                break;
            case "3":
                xaBle().XiaoAnLock();
                break;
            case "4":
                bl52(false);
                break;
            default:
                lockResult(false);
                break;
        }
    }

    private void lockResult(boolean byBle) {
        if (!bleBusy) {
            return;
        }
        bleBusy = false;
        // Sends the route's outcome with finishLock, which comes back as islock in lockUseBike.
        byBikePresent.lockUseBike(orderDetailBean.getBikeNumber(), byBle ? 1 : 0, no, finishLock);
    }

    @Override
    public void readStatus(boolean status) {
        // true: the lock reports open; a Bluetooth lock of this kind is shut by hand.
        if (status) {
            bleBusy = false;
            hideProgress();
            // bleBusy is cleared without a server call, so the user has to shut the lock and press
            // again.
            showRemindDialog("请先关好车锁");
        } else {
            lockResult(true);
        }
    }

    @Override
    public void blueReadLockStatusError() {
        lockResult(false);
    }

    @Override
    public void lockUseBike(HttpResult<String> tbean, boolean islock) {
        if (islock) {
            // A lock that finishes the ride goes straight on to the return, with overStatus 1
            // because this screen shut the lock.
            overStatus = 1;
            startLocation(LOC_OVER);
        } else {
            hideProgress();
            ToastUtils.showShort(tbean.getMsg());
            // A parking lock marks the bike shut locally and redraws, which turns the button into
            // resume.
            orderDetailBean.setLockedStatus(0);
            showOrder(orderDetailBean);
        }
    }

    @Override
    public void lockUseBikeError(HttpResult<String> tbean) {
        hideProgress();
    }

    // ---------------- 还车 ----------------

    @Override
    public void getLockStatusEndBike(HttpResult<String> routes) {
        if (routes.getStatus() != 200) {
            hideProgress();
            return;
        }
        // Data "1" means already shut, so the return starts at once with overStatus 0; otherwise
        // lock(true) shuts it first and lockUseBike carries on with the return.
        if ("1".equals(routes.getData())) {
            overStatus = 0;
            startLocation(LOC_OVER);
        } else {
            lock(true);
        }
    }

    @Override
    public void overUseBike(HttpResult<OverUseBikeBean> routes) {
        hideProgress();
        if (routes.getStatus() != 200 || routes.getData() == null) {
            return;
        }
        OverUseBikeBean bean = routes.getData();
        Intent intent = new Intent();
        intent.putExtra("bikeNumber", orderDetailBean.getBikeNumber());
        intent.putExtra("location", location);
        intent.putExtra("orderNo", no);
        intent.putExtra("orderDetailBean", orderDetailBean);
        // A fault flag or a dispatch-fee text sends the user to the photo return screen; otherwise
        // the quick return screen shows the reply's message.
        if (bean.getIsFault() == 1 || !TextUtils.isEmpty(bean.getDispatchFeeDescribe())) {
            intent.putExtra("dispatchFeeDescribe", bean.getDispatchFeeDescribe());
            intent.setClass(this, OverBikePhotoActivity.class);
        } else {
            intent.putExtra("describe", routes.getMsg());
            intent.setClass(this, QuickOverBikeActivity.class);
        }
        startActivity(intent);
    }

    // ---------------- 预约 ----------------

    @Override
    public void startLeaseBike(HttpResult<String> routes) {
        hideProgress();
        ToastUtils.showShort(routes.getMsg());
        // The stored reservation time is cleared, and autoUnlock with firstDetail make the next
        // detail unlock the bike and centre the map again.
        SpUtils.saveData(this, "appbiketime", "");
        autoUnlock = true;
        firstDetail = true;
        showProgress();
        byBikePresent.getOrderDetail(no);
    }

    @Override
    public void cancelAppoint(int pos, HttpResult<CancelAppointBean> routes) {
        hideProgress();
        ToastUtils.showShort(routes.getMsg());
        SpUtils.saveData(this, "appbiketime", "");
        // Clearing the saved detail keeps the next ride screen from showing the cancelled order.
        SpUtils.saveData(this, "bikeorderdetail", "");
        finish();
    }

    private void changeBike() {
        // Set before the picker opens, so only the bike event it triggers is accepted.
        changingBike = true;
        Intent intent = new Intent(this, InputBikeCodeActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_CHANGEBIKE);
    }

    /**
     * InputBikeCodeActivity (type 1) posts the bike it found before it closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBike(BikeInfoBean bikeInfoBean) {
        // Ignored unless a change was asked for; clearing the flag first means only one event is
        // taken.
        if (!changingBike || orderDetailBean == null) {
            return;
        }
        changingBike = false;
        showProgress();
        // The new bike number goes first, then the current one, then the order number.
        byBikePresent.ChangeBike(bikeInfoBean.getBikeNumber(), orderDetailBean.getBikeNumber(), no);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANGEBIKE) {
            // Any return from the picker ends the change window, so a later bike event is ignored.
            changingBike = false;
        }
    }

    @Override
    public void ChangeBike(HttpResult<String> routes, String oldOrderNo) {
        hideProgress();
        if (routes.getStatus() == 200) {
            ToastUtils.showShort(routes.getMsg());
            // On success, the order detail is fetched again with the same order number.
            byBikePresent.getOrderDetail(no);
        } else {
            showRemindDialog(routes.getMsg());
        }
    }

    // ---------------- 其他操作 ----------------

    @Override
    public void unlockHelmet(HttpResult<String> tbean) {
        hideProgress();
        ToastUtils.showShort(tbean.getMsg());
    }

    @Override
    public void ActivityLocatipon(HttpResult<String> tbean, int type) {
        hideProgress();
        ToastUtils.showShort(tbean.getMsg());
        byBikePresent.getOrderDetail(no);
    }

    @Override
    public void setShareClose(HttpResult<String> routes, int postion, boolean isclose) {
        hideProgress();
        ToastUtils.showShort(routes.getMsg());
        if (isclose) {
            // Only a close request clears the shared flag, which hides the close button on redraw.
            orderDetailBean.setSharedStatus(0);
            showOrder(orderDetailBean);
        }
    }

    @Override
    public void FindBike(HttpResult<String> routes) {
        hideProgress();
        ToastUtils.showShort(routes.getMsg());
    }

    @Override
    public void getDayLeaseCan(HttpResult<LeaseDayCancleBean> routes, String orderNo) {
        hideProgress();
        LeaseDayCancleBean bean = routes.getData();
        new HomeCalendarDialog(this, bean.getStartDate(), bean.getEndDate(), bean.getDates())
                .setOnClickConfirmListener(dialog -> {
                    // Confirming with no date picked keeps the dialog open.
                    if (dialog.selcallist.size() == 0) {
                        ToastUtils.showShort("没有选择日租日期");
                        return;
                    }
                    String dates = "";
                    for (int i = 0; i < dialog.selcallist.size(); i++) {
                        // Dates are converted by DataUtils.tocalsty and joined with commas, so
                        // three picks give "d1,d2,d3".
                        dates += (i == 0 ? "" : ",") + DataUtils.tocalsty(dialog.selcallist.get(i));
                    }
                    showProgress();
                    // The chosen dates go with the order number; AppDayLease opens payment with
                    // the returned bean.
                    byBikePresent.AppDayLease(orderNo, dates);
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void AppDayLease(HttpResult<NotPayRouteBean> routes, String orderNo) {
        hideProgress();
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("leaseType", 2);
        intent.putExtra("NotPayRouteBean", routes.getData());
        startActivity(intent);
    }

    @Override
    public void longLeaseCheck(HttpResult<LongTestBean> tbean) {
        hideProgress();
        new LongTestDialog(this, tbean.getData()).setLeaseType(1).onClickConfirm(dialog -> {
            dialog.dismiss();
            // The dialog shows the check result whatever it is; only mark 1 goes on to
            // LongPayActivity, with type 1.
            if (tbean.getData().getMark() == 1) {
                Intent intent = new Intent(this, LongPayActivity.class);
                intent.putExtra("bikeNumber", orderDetailBean.getBikeNumber());
                intent.putExtra("biketype", orderDetailBean.getTypeBig());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }).show();
    }

    // ---------------- 换电 ----------------

    private void toChargePower() {
        // An unfinished swap order is reopened; otherwise nearby stations are searched, which
        // needs a position fix.
        if (powerOrderNotBean != null) {
            Intent intent = new Intent(this, ChargServiceActivity.class);
            intent.putExtra("bike_number", orderDetailBean.getBikeNumber());
            intent.putExtra("powernofinishBean", powerOrderNotBean);
            startActivity(intent);
        } else {
            startLocation(LOC_POWER);
        }
    }

    @Override
    public void powerOrderNotFinished(PowerOrderNotBean t) {
        // Null clears the order, so the swap buttons go back to a station search.
        powerOrderNotBean = t;
        llPowerorder.setVisibility(t == null ? View.GONE : View.VISIBLE);
        tvChargebybike.setText(t == null ? "换电" : "换电订单");
        tvChargpower.setText(t == null ? "换电" : "换电订单");
    }

    @Override
    public void getPowerStation(PowerStationBean routes) {
        hideProgress();
        if (routes == null || routes.getXyxChangePowerStations() == null || routes.getXyxChangePowerStations().isEmpty()) {
            ToastUtils.showShort("附近没有换电站");
            return;
        }
        new ChargServiceDialog(this, routes).onClickConfirm((dialog, data) -> {
            dialog.dismiss();
            Intent intent = new Intent(this, ChargServiceActivity.class);
            try {
                // A cid that is not an integer is only logged and station_id is left out; the
                // station bean is still passed along.
                intent.putExtra("station_id", Integer.parseInt(data.getCid()));
            } catch (NumberFormatException e) {
                LogUtils.i("text", "cid  " + data.getCid());
            }
            intent.putExtra("bike_number", orderDetailBean.getBikeNumber());
            intent.putExtra("stationbean", data);
            startActivity(intent);
        }).show();
    }

    // ---------------- 故障上报 ----------------

    @Override
    public void getFailureList(List<FailureListBean> myroutetime) {
        hideProgress();
        if (myroutetime == null) {
            return;
        }
        submitFailureDialog = new SubmitFailureDialog(this, myroutetime).setOnClickConfirmListener((dialog, problem, types) -> {
            // Empty text keeps the dialog open; fallReport closes it after the reply.
            if (TextUtils.isEmpty(problem)) {
                ToastUtils.showShort("请选择或填写故障");
                return;
            }
            showProgress();
            byBikePresent.fallReport(no, problem, types);
        });
        submitFailureDialog.show();
    }

    @Override
    public void fallReport(HttpResult<String> routes) {
        hideProgress();
        ToastUtils.showShort(routes.getMsg());
        if (submitFailureDialog != null) {
            submitFailureDialog.dismiss();
        }
    }

    @Override
    public void postFailurepro(String number) {
        hideProgress();
        ToastUtils.showShort(number);
    }

    // ---------------- Tbit ----------------

    private TbitUtile tbit() {
        // Created lazily on the first Tbit action and disconnected in onDestroy.
        if (tbitUtile == null) {
            tbitUtile = new TbitUtile(this);
        }
        return tbitUtile;
    }

    @Override
    public void onScanDevices(int type) {
        // Called when the lock is seen and again when the scan stops; connect once.
        if (tbitConnecting) {
            return;
        }
        tbitConnecting = true;
        // Scanning stops before connecting; type passes the unlock or lock choice on to Connect.
        tbit().stop();
        tbit().Connect(orderDetailBean.getImei(), orderDetailBean.getBluetoothKey(), type);
    }

    @Override
    public void onScanDevicesError(int type) {
        // Scan type 0 was an unlock, so its failure falls back through unlockResult; any other
        // type goes through lockResult.
        if (type == 0) {
            unlockResult(false);
        } else {
            lockResult(false);
        }
    }

    @Override
    public void onTbitConnected() {
        LogUtils.i("text", "onTbitConnected");
    }

    @Override
    public void onUnlock() {
        // Results are moved to the UI thread before they touch views and bleBusy.
        runOnUiThread(() -> unlockResult(true));
    }

    @Override
    public void onUnlockFail() {
        runOnUiThread(() -> unlockResult(false));
    }

    @Override
    public void onLock() {
        runOnUiThread(() -> lockResult(true));
    }

    @Override
    public void onLockFail() {
        runOnUiThread(() -> lockResult(false));
    }

    // ---------------- Xiaoan ----------------

    private XABleUtils xaBle() {
        // Created once; the IMEI is set on every call, so after a bike change the new bike's IMEI
        // is used.
        if (xaBleUtils == null) {
            xaBleUtils = new XABleUtils(this, this);
        }
        xaBleUtils.setImei(orderDetailBean.getImei());
        return xaBleUtils;
    }

    @Override
    public void onXiaoAnUnLockSuccess() {
        runOnUiThread(() -> unlockResult(true));
    }

    @Override
    public void onXiaoAnUnLockError() {
        runOnUiThread(() -> unlockResult(false));
    }

    @Override
    public void onXiaoAnLockSuccess() {
        runOnUiThread(() -> lockResult(true));
    }

    @Override
    public void onXiaoAnLockError() {
        runOnUiThread(() -> lockResult(false));
    }

    @Override
    public void onStartHelemtError() {
        ToastUtils.showShort("头盔锁打开失败");
    }

    @Override
    public void onXiaoDisconnect(int scanType) {
        LogUtils.i("text", "onXiaoDisconnect  " + scanType);
    }

    @Override
    public void getXiaoAnStatus(Response response) {
        LogUtils.i("text", "getXiaoAnStatus  " + response);
    }

    @Override
    public void getXiaoAnStatusError() {
        LogUtils.i("text", "getXiaoAnStatusError");
    }

    @Override
    public void scanSuccess(int sacnType) {
        LogUtils.i("text", "xiaoan scanSuccess  " + sacnType);
    }

    @Override
    public void scanError(int sacnType) {
        LogUtils.i("text", "xiaoan scanError  " + sacnType);
    }

    // ---------------- BL52 ----------------

    /**
     * BL52 frames go over BleService's client: written to WRITE, answers read from NOTIFICATION_0. The
     * protocol calls block, so they run on a worker thread.
     */
    private void bl52(final boolean unlock) {
        String imei = orderDetailBean.getImei();
        // Without a bound service or a 12-character IMEI, the attempt fails at once into the
        // network fallback.
        if (mClient == null || imei == null || imei.length() != 12) {
            bl52Result(unlock, false);
            return;
        }
        // A colon is added after every two characters and the trailing one is cut, so
        // "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6".
        final String mac = imei.replaceAll("(.{2})", "$1:").substring(0, 17);
        // Two connect retries, with 5-second limits for connecting and for service discovery, so a
        // failed connect reaches bl52Result in bounded time.
        BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(2).setConnectTimeout(5000)
                .setServiceDiscoverRetry(0).setServiceDiscoverTimeout(5000).build();
        mClient.getClient().connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // A non-zero code is a failed connect and goes to the fallback.
                if (code != 0) {
                    bl52Result(unlock, false);
                    return;
                }
                final Communication communication = new Communication(ByBikeActivity.this, new Communication.CommunicationInterface() {
                    @Override
                    public void clear() {
                    }

                    @Override
                    public void write(List<byte[]> commands) {
                        for (byte[] command : commands) {
                            // Write responses are ignored; success is judged only from
                            // Communication's return values.
                            mClient.getClient().write(mac, BluetoothUUID.SERVICE, BluetoothUUID.WRITE, command, new BleWriteResponse() {
                                @Override
                                public void onResponse(int code) {
                                }
                            });
                        }
                    }
                }, Device.Type.B52Lock);
                // The hex key is turned into bytes by hexBytes; null or odd-length text gives
                // null.
                communication.setKeyData(hexBytes(orderDetailBean.getBluetoothKey()));
                // Every notification is fed into Communication, where the blocking calls read
                // their answers.
                mClient.getClient().notify(mac, BluetoothUUID.SERVICE, BluetoothUUID.NOTIFICATION_0, new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        communication.addBytes(value);
                    }

                    @Override
                    public void onResponse(int code) {
                    }
                });
                // The blocking protocol calls run here, off the main thread.
                new Thread(() -> {
                    boolean ok = false;
                    try {
                        // The decrypted Bluetooth password's bytes are the PIN. A token must come
                        // first; unlock succeeds when cUnlock returns true, and lock when cLock
                        // returns 0. Any exception counts as failure.
                        byte[] pin = AESCoder.INSTANCE.decrypt(orderDetailBean.getBluetoothPassword()).getBytes();
                        ok = communication.cGetToken() != null && (unlock ? communication.cUnlock(pin) : communication.cLock(pin) == 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Disconnects whatever the outcome, then reports on the UI thread.
                    mClient.getClient().disconnect(mac);
                    final boolean result = ok;
                    runOnUiThread(() -> bl52Result(unlock, result));
                }).start();
            }
        });
    }

    /**
     * Routes the BL52 outcome to the unlock or lock result, where bleBusy drops late repeats.
     */
    private void bl52Result(boolean unlock, boolean ok) {
        if (unlock) {
            unlockResult(ok);
        } else {
            lockResult(ok);
        }
    }

    /**
     * Two hex characters per byte, so "0AFF" gives 0x0A and 0xFF; null or odd length gives null,
     * and a non-hex character throws NumberFormatException.
     */
    private static byte[] hexBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    // ---------------- 生命周期 ----------------

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view pauses and resumes with the screen.
        mvBybike.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvBybike.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvBybike.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no bike event arrives during teardown; each lock helper is released
        // only if it was created.
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
        if (readStatusUtils != null) {
            readStatusUtils.destory();
        }
        if (xaBleUtils != null) {
            xaBleUtils.destory();
        }
        if (tbitUtile != null) {
            tbitUtile.disConnect();
        }
        if (bound) {
            unbindService(conn);
        }
        mvBybike.onDestroy();
        super.onDestroy();
    }
}
