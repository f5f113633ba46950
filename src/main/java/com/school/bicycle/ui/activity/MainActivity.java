/*
 * Home map screen of a bike rental app: it locates the user, loads the bike types near them, draws
 * bike markers, shows banners and notices, and lists the user's open orders with shortcuts into
 * payment, trip, scan and lease screens. onCreate builds the injected presenter, registers with
 * EventBus and calls init, which registers the device token and builds the MyMap helper with this
 * activity as its listener. The MapApi methods (getBikeMapList, getBikeList, Location,
 * DissLocation, searchBikeByDate) send presenter requests, and the presenter's IMainView callbacks
 * update the map, lists, dialogs and navigation. Most methods share mutable state: homebicktype
 * with newtypeList and smallbicktype for the selected type, verify and islogin as gates,
 * jumpStatusBeanlist for open orders, and isshut and isopen for navigation and the one-time
 * location upload.
 */
package com.school.bicycle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leancloud.AVInstallation;
import cn.leancloud.AVObject;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.school.bicycle.MyApplication;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.model.net.bean.ActiveInfobean;
import com.school.bicycle.model.net.bean.AppointmentBean;
import com.school.bicycle.model.net.bean.BannerHOmeBean;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.BikeMapListBean;
import com.school.bicycle.model.net.bean.CardExhibitionBean;
import com.school.bicycle.model.net.bean.HomeBickTypeBean;
import com.school.bicycle.model.net.bean.HomePageNoticeBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.JumpReserveStartBean;
import com.school.bicycle.model.net.bean.JumpStatusBean;
import com.school.bicycle.model.net.bean.LeaseDayCancleBean;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.model.net.bean.MessageReminderBean;
import com.school.bicycle.model.net.bean.MessageReminderInfoBean;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.NoticeBean;
import com.school.bicycle.model.net.bean.PenaltyMessageBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.ui.adapter.BannerExampleAdapter;
import com.school.bicycle.ui.adapter.BikeTypeListadapter;
import com.school.bicycle.ui.adapter.JumpStatusAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IMainView;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.iview.MapApi;
import com.school.bicycle.ui.widgte.AppointmentAlertDialog;
import com.school.bicycle.ui.widgte.BikeAlertDialog;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.HomeBikeInfoPoopup;
import com.school.bicycle.ui.widgte.HomeCalendarDialog;
import com.school.bicycle.ui.widgte.HuoDongImageDialog;
import com.school.bicycle.ui.widgte.HuoDongImageTextDialog;
import com.school.bicycle.ui.widgte.KeFuDialog;
import com.school.bicycle.ui.widgte.LongTestDialog;
import com.school.bicycle.ui.widgte.MyMap;
import com.school.bicycle.ui.widgte.NoticeDialog;
import com.school.bicycle.ui.widgte.RemindsDialog;
import com.school.bicycle.ui.widgte.SearchDialog;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.DataUtils;
import com.school.bicycle.utils.ErrorCode;
import com.school.bicycle.utils.GlobalDatas;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (IMainView), the map helper's listener (MapApi) and a permission
 * callback (IPermissionResult); mainPresenter and permissionRequest come from BaseActivity or the
 * Dagger component built in onCreate.
 */
public class MainActivity extends BaseActivity implements IMainView, MapApi, IPermissionResult {


    /**
     * Last bike returned with status 200 by getScanCodeBike; the EventBus handler showContent
     * takes its own parameter of the same name and does not read this field.
     */
    private BikeInfoBean bikeInfoBean;

    /**
     * Replaced on every initLocation call; most map-related methods dereference it, so it must be
     * built (init runs from onCreate) before any MapApi or presenter callback arrives.
     */
    private MyMap myMap;
    MapView gdMapview;


    AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;


    ImageView iv_schoolleft, ivMainkefu, ivPersion, ivMainrefresh, ivMainsearch, ivBike, ivPowerbike, ivPile, ivMsgoval, ivHomepage, ivBicktype;

    RecyclerView rvStatus;
    private JumpStatusAdapter jumpStatusAdapter;

    LinearLayout btnStart;
    LinearLayout llMain;
    LinearLayout llAuthen;

    DiscreteScrollView dsvBikelist;

    private BikeTypeListadapter bikeTypeListadapter;
    private HomeCalendarDialog homeCalendarDialog;
    private HomeBikeInfoPoopup homeBikeInfoPoopup;

    List<Calendar> calendarList;

    TextView tvAuthen, tvBike, tvPowerbike;
    View viewPowerbikeline, tvBikeline;

    Banner bnHomepage;

    /**
     * Selected top-level type as a string: "0" goes with biketypeList (typeBig "A") and
     * aBannerlist, "1" with powerbiketypeList and bBannerlist; persisted under "HOMEBIKETYPE" with
     * default "1".
     */
    public String homebicktype;
    /**
     * Points at biketypeList or powerbiketypeList rather than holding a copy, so refilling those
     * lists in getHomeBickType also changes what the carousel shows; empty until the first type
     * load chooses one.
     */
    private List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> newtypeList = new ArrayList<>();
    private List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> biketypeList = new ArrayList<>();
    private List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> powerbiketypeList = new ArrayList<>();

    /**
     * Full type list from the last getHomeBickType call, also published to Utils.homeBickTypeBean;
     * the type toggle reloads types when it is empty.
     */
    private List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> alltypeList = new ArrayList<>();


    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = new AMapLocationClientOption();


    /**
     * Comma-joined search dates built by the date search dialog and read later by searchBikeByDate
     * once location mode "2" reports back.
     */
    String searchdataStr = "";

    private boolean isdeposit = false;
    /**
     * Overwritten in onCreate from the "credit_status" preference, parsed as an int with "0" as
     * the default string.
     */
    private int creditStatus = 2;
    private boolean islogin;
    // 0 initial, 1 in foreground, 2 when leaving for another screen
    private int isshut = 0;
    /**
     * isScan is copied into ByBikeActivity intents and into the "jumpreserveisscan" preference;
     * isToByBike turns 1 after the first open-order result, so the first order is opened
     * automatically at most once; isGetRemin at 1 skips the reminder request for that pass.
     */
    private int isScan = 0, isToByBike = 0, isGetRemin = 0;
    private List<JumpStatusBean> jumpStatusBeanlist = new ArrayList<>();
    /**
     * isOneOpen is 1 only for the first marker request after types load; isOnePer stays 1 until
     * location permission is granted; verify caches the verification status, and only 1 and 4 let
     * the user see markers or ride.
     */
    private int isOneOpen = 1, isOnePer = 1, verify;
    private boolean isPerOk = false;
    /**
     * Chooses what the next Location callback does: 4 or 5 starts a reserved lease (5 marks it as
     * coming from a scan), anything else recenters the map; reset to 0 after each callback.
     */
    private int locationtype = 0;
    private int order_status;
    private int order_type;
    /**
     * Home banners split by typeBig in getHomePageNotice: "2" into bBannerlist, "1" into
     * aBannerlist, everything else into allBannerlist, which is shown for both types.
     */
    private List<HomePageNoticeBean> bannerList = new ArrayList<>(), bBannerlist = new ArrayList<>(), aBannerlist = new ArrayList<>(), allBannerlist = new ArrayList<>();


    /**
     * Gate for the one-time uploadInfo call; cleared after the upload and re-armed by onPause only
     * when this screen did not start the navigation itself.
     */
    private int isopen = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound and the Dagger component supplies mainPresenter before
        // any presenter call, and the map view gets the saved bundle before MyMap touches it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this))
                .build().in(this);
        gdMapview.onCreate(savedInstanceState);
        mainPresenter.getUserGuide();

        LogUtils.i("text", "main message=" + getIntent().getStringExtra("com.avoscloud.Data") + ", channel=" + getIntent().getStringExtra("com.avoscloud.Channel"));
        // Registered here and unregistered in onDestroy; the subscriber is showContent, which
        // receives BikeInfoBean posts on the main thread.
        EventBus.getDefault().register(this);
        islogin = Utils.isLogin();
        verify = Utils.isVerify();
        // The preference is stored as a string, so it is read with "0" as the default and parsed
        // to an int.
        creditStatus = Integer.parseInt(SpUtils.getData(MyApplication.getContext(), "credit_status", "0").toString());
        try {
            // init declares throws Exception because initLocation does; the catch only prints the
            // trace, so onCreate completes even if map setup fails.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String scheme;

    /**
     * Sends the push installation id to the server. With no cached id it saves the current
     * installation in the background and, on success, caches the id under "deviceToken" and
     * uploads it; a failure is only printed and nothing is cached, so the next launch tries again.
     * With a cached id it uploads at once. Then it reads the saved type, wires the carousel,
     * requests notices and builds the map.
     */
    public void init() throws Exception {
        // A one-element array so the anonymous Observer can write the fetched id back into a
        // variable captured from this method.
        final String[] deviceTokem = {SpUtils.getData(this, "deviceToken", "").toString()};
        if (TextUtils.isEmpty(deviceTokem[0])) {
            AVInstallation.getCurrentInstallation().saveInBackground().subscribe(new Observer<AVObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AVObject avObject) {
                    deviceTokem[0] = AVInstallation.getCurrentInstallation().getInstallationId();

                    SpUtils.saveData(MainActivity.this, "deviceToken", deviceTokem[0]);
                    LogUtils.i("text", "installationId  :  " + deviceTokem[0]);
                    mainPresenter.updateDeviceToken(deviceTokem[0]);
                }

                @Override
                public void onError(Throwable e) {
                    System.out.println("保存失败，错误信息：" + e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            mainPresenter.updateDeviceToken(deviceTokem[0]);
        }
        homebicktype = SpUtils.getData(this, "HOMEBIKETYPE", "1").toString();
        // When the carousel settles on another item, that item's subtype becomes smallbicktype
        // and, for a logged-in user with verify 1 or 4, markers for it are requested around
        // myMap.locations.
        dsvBikelist.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<BaseViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable BaseViewHolder viewHolder, int adapterPosition) {

                myMap.isremoveall = true;
                // Indexes newtypeList by adapter position, so the adapter must have been built
                // from the same list that newtypeList points at.
                smallbicktype = newtypeList.get(adapterPosition).getTypeSmall();
                if (islogin) {
                    if (verify == 4 || verify == 1) {
                        mainPresenter.getBikeMapList(myMap.locations,
                                newtypeList.get(adapterPosition).getTypeSmall(), 0, 0);
                    }
                }
            }
        });


        // Results arrive in getNotice(HttpResult), which shows the notices one after another.
        mainPresenter.getNotice();

        // isOnePer starts at 1, so this block runs on first creation: resumeDate requests open
        // orders and checks the clipboard before the map is built. The initLocation below runs in
        // every case; each call creates a new MyMap and replaces myMap.
        if (isOnePer == 1) {
            isOnePer = 0;
            LogUtils.i("text", "MainActivity  onCreate");
            resumeDate();
            initLocation();
        }
        initLocation();
    }

    @OnClick({R.id.rl_msg, R.id.iv_persion, R.id.ll_authen, R.id.iv_mainrefresh, R.id.iv_mainkefu,
            R.id.iv_mainsearch, R.id.iv_loccatioon, R.id.btn_start,
            R.id.iv_bicktype, R.id.iv_homepage, R.id.iv_schoolleft})
    public void onViewClicked(View view) {
        // One Intent is shared by all branches; each branch sets its own target class and extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_schoolleft:
                // The school-life entry does nothing until getUserinfo has stored a click URL. The
                // page gets the token, from=Android and the coordinates; at longitude 120.1 and
                // latitude 30.2 the URL ends "?token=<token>&from=Android&lng=120.1&lat=30.2", and
                // without a position both lng and lat are empty.
                if (!TextUtils.isEmpty(GlobalDatas.schoolLifeClickURL)) {
                    String token = SpUtils.getData(this, "token", "").toString();
                    intent.setClass(MainActivity.this, WebViewActivity.class);
                    if (myMap != null && myMap.nowlocation != null && 0 != myMap.nowlocation.getLongitude()) {
                        try {
                            intent.putExtra("weburl", GlobalDatas.schoolLifeClickURL + "?token=" + token + "&from=Android&lng=" + myMap.nowlocation.getLongitude() + "&lat="
                                    + myMap.nowlocation.getLatitude());
                        } catch (Exception e) {
                            e.printStackTrace();
                            intent.putExtra("weburl", GlobalDatas.schoolLifeClickURL + "?token=" + token + "&from=Android&lng=" + "&lat="
                            );
                        }

                    } else {
                        intent.putExtra("weburl", GlobalDatas.schoolLifeClickURL + "?token=" + token + "&from=Android&lng=" + "&lat="
                        );
                    }

                    startActivity(intent);
                }
                break;
            case R.id.rl_msg:
                // Setting isshut to 2 before leaving makes onPause clear isopen, so returning from
                // these screens does not re-arm the location upload.
                isshut = 2;
                intent.setClass(this, MessageHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_homepage:
                isshut = 2;
                intent.setClass(this, PrivilegeCardActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_bicktype:
                LogUtils.i("text", "iv_bicktype  ");
                // Only warns; the toggle still runs when location is off.
                if (!Utils.isLocationEnabled(this)) {
                    ToastUtils.showShort("请开启定位服务和权限");
                }

                // When the type list has not loaded, shows progress and restarts location in mode
                // "3", the same request onResume makes to refresh the map.
                if (alltypeList == null || alltypeList.size() == 0) {
                    showProgress();
                    myMap.isremoveall = true;
                    myMap.startLocation("3");
                }
                // Toggles from "0" to "1". The banners switch to the target type's set (general
                // plus bBannerlist) before the empty check, so if there are no powered types the
                // banners change while homebicktype and the carousel stay as they were.
                if (homebicktype.equals("0")) {
                    List<HomePageNoticeBean> bannerlist = new ArrayList<>();
                    bannerlist.addAll(allBannerlist);
                    bannerlist.addAll(bBannerlist);
                    LogUtils.i("text", "bannerlist  b " + bannerlist.size());
                    bnHomepage.setDatas(bannerlist);
                    if (bannerlist.size() > 0) {
                        if (bnHomepage.isShown()) {
                            bnHomepage.setVisibility(View.VISIBLE);
                        }
                    }
                    if (powerbiketypeList.size() == 0) {
                        return;
                    }
                    myMap.isremoveall = true;
                    ivBicktype.setBackgroundResource(R.mipmap.home_power_select);
                    homebicktype = "1";
                    newtypeList = powerbiketypeList;
                    if (bikeTypeListadapter != null) {
                        bikeTypeListadapter.upDateList(newtypeList);
                    }

                    if (powerbiketypeList.size() > 0) {
                        myMap.updateBikeType(homebicktype);
                        SpUtils.saveData(this, "HOMEBIKETYPE", "1");
                        // Returns the carousel to the first subtype after 300 ms; the size is
                        // checked again inside because getHomeBickType can clear and refill the
                        // list in the meantime.
                        dsvBikelist.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (powerbiketypeList.size() > 0) {
                                    dsvBikelist.smoothScrollToPosition(0);
                                }
                            }
                        }, 300);
                    }

                } else {
                    // Toggles from "1" to "0", using the general and aBannerlist banners; it stops
                    // early without changing type when no bicycle types exist.
                    List<HomePageNoticeBean> bannerlist = new ArrayList<>();
                    bannerlist.addAll(allBannerlist);
                    bannerlist.addAll(aBannerlist);
                    bnHomepage.setDatas(bannerlist);
                    if (bannerlist.size() > 0) {
                        if (bnHomepage.isShown()) {
                            bnHomepage.setVisibility(View.VISIBLE);
                        }
                    }
                    LogUtils.i("text", "bannerlist  a " + bannerlist.size());
                    if (biketypeList.size() == 0) {
                        return;
                    }
                    myMap.isremoveall = true;
                    ivBicktype.setBackgroundResource(R.mipmap.home_bike_select);
                    homebicktype = "0";
                    myMap.updateBikeType(homebicktype);
                    SpUtils.saveData(this, "HOMEBIKETYPE", "0");
                    newtypeList = biketypeList;
                    bikeTypeListadapter.upDateList(newtypeList);

                    if (biketypeList.size() > 0) {
                        dsvBikelist.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (biketypeList.size() > 0) {
                                    dsvBikelist.smoothScrollToPosition(0);
                                }
                            }
                        }, 300);
                    }
                }
                break;
            case R.id.iv_loccatioon:
                // Rebuilds the map and requests a fresh position only after permission is granted;
                // on refusal isOnePer returns to 1 and a toast asks the user to grant it manually.
                permissionRequest(0, new IPermissionResult() {
                    @Override
                    public void PermissionResultOk() {
                        try {
                            initLocation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isPerOk = true;
                        isOnePer = 0;
                        LogUtils.i("text", "PermissionResultOk  ");
                        myMap.isremoveall = true;
                        myMap.startLocation("3");
                    }

                    @Override
                    public void PermissionResultFail() {
                        isOnePer = 1;
                        ToastUtils.showShort("请手动开启定位权限");
                    }
                });
                break;
            case R.id.btn_start:
                // The scan button checks gates in order: logged in, verified (VerAndDep), no
                // blocking open order (hourHint), then permission; each failed gate shows its own
                // message and stops.
                if (!islogin) {
                    unLogin();
                    return;
                }
                if (!VerAndDep()) {
                    return;
                }


                if (hourHint()) {
                    return;
                }
                // Copied into a final local so the anonymous permission callback can use it.
                final Intent finalIntent = intent;
                permissionRequest(2, new IPermissionResult() {
                    @Override
                    public void PermissionResultOk() {
                        finalIntent.setClass(MainActivity.this, ScanCodeNewActivity.class);
                        // The order list goes to the scanner as a Serializable extra, which works
                        // because the list assigned here is a Serializable list implementation;
                        // request code 1000 is not handled in onActivityResult, which acts only on
                        // 1018.
                        finalIntent.putExtra("jumpStatusBeanlist", (Serializable) jumpStatusBeanlist);
                        startActivityForResult(finalIntent, 1000);
                    }

                    @Override
                    public void PermissionResultFail() {
                        ToastUtils.showShort("请开启相机权限后再次点击");
                    }
                });
                break;
            case R.id.iv_mainkefu:

                showProgress();
                // Type 0 makes getServicePhone open the support menu instead of dialing.
                mainPresenter.getServicePhone(0, this);
                break;
            case R.id.iv_mainsearch:

                if (!VerAndDep()) {
                    return;
                }
                new SearchDialog(this).setOnClickConfirmListener(new SearchDialog.CalenderSureClickListener() {
                    @Override
                    public void onClick(SearchDialog calenderPickerDialog, int type, List<Calendar> calendarList, String result) {
                        showProgress();
                        calenderPickerDialog.dismiss();
                        if (type == 0) {
                            // A bike number matching one of the user's open orders opens that
                            // order directly; otherwise the bike is looked up with isScan set to
                            // 1, and getScanCodeBike shows the info popup only when its type is 3.
                            for (int j = 0; j < jumpStatusBeanlist.size(); j++) {
                                if (TextUtils.equals(result, jumpStatusBeanlist.get(j).getBike_number())) {
                                    hideProgress();
                                    ToByBike(jumpStatusBeanlist, j);
                                    return;
                                }
                            }
                            isScan = 1;
                            mainPresenter.getBikeInfo(3, result, "", 1, "0");
                        } else {
                            Utils.hideSoftKeyboard(MainActivity.this);
                            // Dates are joined with commas, e.g. three picked days give
                            // "d1,d2,d3"; the string is reset at index 0, so with an empty
                            // selection the previous search string stays. Location mode "2" then
                            // leads to searchBikeByDate, which sends it.
                            for (int i = 0; i < calendarList.size(); i++) {
                                if (i == 0) {
                                    searchdataStr = DataUtils.tocalsty(calendarList.get(i));
                                } else {
                                    searchdataStr = searchdataStr + "," + DataUtils.tocalsty(calendarList.get(i));
                                }
                            }
                            myMap.startLocation("2");
                        }
                    }
                }).show();

                break;
            case R.id.ll_authen:
                isshut = 2;
                intent.setClass(this, AuthenticationActivity.class);
                intent.putExtra("authtype", "main");
                startActivity(intent);
                break;
            case R.id.iv_persion:
                // The profile opens only for a logged-in user; otherwise unLogin sends them to the
                // login screen.
                if (islogin) {
                    isshut = 2;
                    intent.setClass(this, MineActivity.class);

                    startActivity(intent);
                } else {
                    unLogin();
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for verify 1 or 4. For any other status it shows a dialog and returns
     * false at once without waiting for it: status 2 only closes the dialog, 0 and 3 open
     * AuthenticationActivity from the confirm button, and other values just close it. Status 3 and
     * 0 get their own button labels.
     */
    private boolean VerAndDep() {
        final Intent intent = new Intent();
        LogUtils.i("text", "VerAndDep verify  " + verify);
        if (verify == 1 || verify == 4) {
        } else {
            String btstr = "我知道了";
            if (verify == 3) {
                btstr = "重新提交";
            } else if (verify == 0) {
                btstr = "去认证";
            }
            if (verify == 2) {
                new CustomDialog(MainActivity.this).setTitle("提示")
                        .setContent(Utils.getVerifymsg(verify))
                        .setConfirmText(btstr)
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                new CustomDialog(MainActivity.this).setTitle("提示")
                        .setContent(Utils.getVerifymsg(verify))
                        .setConfirmText(btstr)
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                if (verify == 3 || verify == 0) {
                                    isshut = 2;
                                    intent.setClass(MainActivity.this, AuthenticationActivity.class);
                                    intent.putExtra("authtype", "main");
                                    startActivity(intent);
                                }
                            }
                        }).show();
            }
            return false;
        }
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showContent(BikeInfoBean bikeInfoBean) {
        LogUtils.i("text", "showContent");

        if (verify == 1 || verify == 4) {
        } else {
            if (verify != 2) {
                isshut = 2;
                Intent intent = new Intent();
                intent.setClass(this, AuthenticationActivity.class);
                intent.putExtra("authtype", "main");
                startActivity(intent);
            }

            ToastUtils.showShort(Utils.getVerifymsg(verify));
            return;
        }
        isScan = bikeInfoBean.getIsscan();
        LogUtils.i("text", "isScan  :  " + isScan);
        if (isScan == 1) {
            showPopup(bikeInfoBean, 1);
        } else {
            showPopup(bikeInfoBean, 0);
        }
    }


    /**
     * Builds a new map helper for the current homebicktype and registers this activity as its
     * listener; callers must run it before code that reads myMap.
     */
    private void initLocation() throws Exception {
        myMap = new MyMap(this, gdMapview, homebicktype);
        myMap.initListener(this, true, false);
    }

    @Override
    public void getBikeMapList() {
        if (myMap != null && isopen == 1) {
            if (verify == 1 && jumpStatusBeanlist.size() == 0 && isToByBike == 1) {
                // Needs at least two comma-separated parts; anything shorter is only logged and
                // leaves isopen set for the next attempt.
                if (!TextUtils.isEmpty(myMap.locations) && myMap.locations.split(",").length >= 2) {
                    mainPresenter.uploadInfo(myMap.locations.split(",")[1], myMap.locations.split(",")[0]);
                    isopen = 0;
                } else {
                    LogUtils.i("locations", "myMap.locations  isEmpty");
                }
            }
        }

        showProgress();
        mainPresenter.getHomeBickType(myMap.locations);
    }

    @Override
    public void getBikeList() {
        // Logged-in users with verify 1 or 4 get a short bounce of the pile icon and a marker
        // reload for the current subtype.
        LogUtils.i("text", "getBikeList");
        if (islogin) {
            if (verify == 4 || verify == 1) {
                startanim();
                mainPresenter.getBikeMapList(myMap.locations, smallbicktype, 0, 0);
            }
        }
    }

    @Override
    public void getBikeInfo(String eno) {
        showProgress();
        isScan = 1;
        mainPresenter.getBikeInfo(3, eno, "", 0, "0");
    }

    @Override
    public void searchBikeByDate(String location) {
        // Uses the dates left in searchdataStr by the search dialog, the subtype selected in the
        // carousel and the location the map just supplied.
        mainPresenter.getSearchBikeByDate(searchdataStr, location, smallbicktype, 1);
    }

    @Override
    public void getBikeMaopList(HttpResult<List<BikeMapListBean>> bikemaplist) {
        hideProgress();
        // A one-element array lets the Glide callback store the bitmap in a variable captured from
        // this method.
        final Bitmap[] myBitmap = {null};
        if (bikemaplist.getData().size() > 0) {


            if (!TextUtils.isEmpty(bikemaplist.getData().get(bikemaplist.getData().size() - 1).getIconPath())) {
                Glide.with(this).asBitmap().load(bikemaplist.getData().get(bikemaplist.getData().size() - 1).getIconPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                myBitmap[0] = resource;
                                myMap.isremoveall = true;
                                myMap.refreshMarket(bikemaplist.getData(), myBitmap[0]);
                            }
                        });
            } else {
                Bitmap bmp2 = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_bicycle_selected);
                Bitmap bmp3 = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_tram_selected);

                if (homebicktype.equals("1")) {
                    myMap.isremoveall = true;
                    myMap.refreshMarket(bikemaplist.getData(), bmp3);
                } else {
                    myMap.isremoveall = true;
                    myMap.refreshMarket(bikemaplist.getData(), bmp2);
                }
            }

        } else {
            myMap.isremoveall = true;
            myMap.refreshMarket(bikemaplist.getData(), myBitmap[0]);
        }

        if (bikemaplist.getData().size() == 0) {

            // The message toast appears only while this activity is the current one;
            // getLocalClassName gives the class name relative to the app package.
            if (TextUtils.equals(ActivityManager.currentActivity().getLocalClassName(), "ui.activity.MainActivity")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMyToast(bikemaplist.getMsg(), 800);
                    }
                });
            }

        }

    }


    @Override
    public void Location(AMapLocation aMapLocation) {
        LogUtils.i("text", "Location  " + locationtype);
        if (locationtype == 4) {
            mainPresenter.jumpReserveStartLeaseBike(selmil, aMapLocation.getLongitude() + "," + aMapLocation.getLatitude(), selbikenum, false);
        } else if (locationtype == 5) {
            mainPresenter.jumpReserveStartLeaseBike(selmil, aMapLocation.getLongitude() + "," + aMapLocation.getLatitude(), selbikenum, true);
        } else {
            myMap.refreshLoca(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        locationtype = 0;
    }

    @Override
    public void DissLocation() {
        dissProgess();
        LogUtils.i("text", "DissLocation");
        if (homebicktype.equals("0")) {
            homebicktype = "0";
            myMap.homebicktype = "0";
            ivBicktype.setBackgroundResource(R.mipmap.home_bike_select);
            ivBicktype.setVisibility(View.VISIBLE);
        } else {
            homebicktype = "1";
            myMap.homebicktype = "1";
            ivBicktype.setBackgroundResource(R.mipmap.home_power_select);
            ivBicktype.setVisibility(View.VISIBLE);
        }
    }


    /**
     * true gives the selected bicycle icon and black label, false the normal icon and grey label.
     */
    private void setBikeType(boolean type) {
        if (type) {
            ivBike.setBackgroundResource(R.mipmap.nav_bicycle_selected);
            tvBike.setTextColor(getResources().getColor(R.color.black));
        } else {

            ivBike.setBackgroundResource(R.mipmap.nav_bicycle_normat);
            tvBike.setTextColor(getResources().getColor(R.color.c_D0D0D1));
        }
    }

    /**
     * Same as setBikeType for the powered-bike tab.
     */
    private void setPowerBikeType(boolean type) {
        if (type) {
            ivPowerbike.setBackgroundResource(R.mipmap.nav_tram_selected);
            tvPowerbike.setTextColor(getResources().getColor(R.color.black));
        } else {

            ivPowerbike.setBackgroundResource(R.mipmap.nav_tram_normat);
            tvPowerbike.setTextColor(getResources().getColor(R.color.c_D0D0D1));
        }
    }

    @Override
    public void getHomeBickType(List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> xyxAppHomePageDisplaysBeanList, String locations) {
        this.alltypeList = xyxAppHomePageDisplaysBeanList;
        Utils.homeBickTypeBean = this.alltypeList;

        // Cleared in place rather than replaced, so newtypeList, which may point at one of these
        // lists, sees the new contents.
        biketypeList.removeAll(biketypeList);
        powerbiketypeList.removeAll(powerbiketypeList);
        for (int r = 0; r < xyxAppHomePageDisplaysBeanList.size(); r++) {
            if (xyxAppHomePageDisplaysBeanList.get(r).getTypeBig().equals("A")) {
                biketypeList.add(xyxAppHomePageDisplaysBeanList.get(r));
            } else {
                powerbiketypeList.add(xyxAppHomePageDisplaysBeanList.get(r));
            }
        }
        if (newtypeList.size() == 0) {
            // The first entry of the chosen list becomes the current subtype, so the chosen list
            // must not be empty here.
            if (locations.equals("A")) {

                homebicktype = "0";
                myMap.homebicktype = "0";
                newtypeList = biketypeList;
                smallbicktype = newtypeList.get(0).getTypeSmall();
                ivBicktype.setBackgroundResource(R.mipmap.home_bike_select);
                ivBicktype.setVisibility(View.VISIBLE);
            } else {

                homebicktype = "1";
                myMap.homebicktype = "1";
                newtypeList = powerbiketypeList;
                smallbicktype = newtypeList.get(0).getTypeSmall();
                ivBicktype.setBackgroundResource(R.mipmap.home_power_select);
                ivBicktype.setVisibility(View.VISIBLE);
            }
        }
        List<HomePageNoticeBean> bannerlist = new ArrayList<>();
        if (TextUtils.equals(homebicktype, "0")) {
            bannerlist.addAll(allBannerlist);
            bannerlist.addAll(aBannerlist);
            bnHomepage.setDatas(bannerlist);
            if (bannerlist.size() > 0) {
                bnHomepage.setVisibility(View.VISIBLE);
            }
        } else {
            bannerlist.addAll(allBannerlist);
            bannerlist.addAll(bBannerlist);
            bnHomepage.setDatas(bannerlist);
            if (bannerlist.size() > 0) {
                bnHomepage.setVisibility(View.VISIBLE);
            }
        }
        // Open orders take the banner's place, so it is hidden whatever the type.
        if (jumpStatusBeanlist.size() > 0) {
            bnHomepage.setVisibility(View.GONE);
        }
        // A new adapter each call, with a 90 ms transition, three off-screen items and side items
        // scaled down to 0.8.
        bikeTypeListadapter = new BikeTypeListadapter(newtypeList, this);
        dsvBikelist.setItemTransitionTimeMillis(90);
        dsvBikelist.setOffscreenItems(3);
        dsvBikelist.setSlideOnFling(true);
        dsvBikelist.setOverScrollEnabled(true);
        dsvBikelist.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        dsvBikelist.setAdapter(bikeTypeListadapter);
        bikeTypeListadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolls the tapped item to the centre 500 ms later, and at once requests markers
                // for its subtype, for verified logged-in users only.
                dsvBikelist.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (newtypeList.size() > 0) {
                            dsvBikelist.smoothScrollToPosition(position);
                        }
                    }
                }, 500);
                smallbicktype = newtypeList.get(position).getTypeSmall();
                if (islogin) {
                    if (verify == 4 || verify == 1) {
                        mainPresenter.getBikeMapList(myMap.locations,
                                newtypeList.get(position).getTypeSmall(), 0, 0);
                    }
                }
            }
        });
        if (islogin) {
            if (verify == 4 || verify == 1) {
                // Passes isOneOpen, which is 1 only on the first request after the activity starts
                // and 0 afterwards.
                mainPresenter.getBikeMapList(myMap.locations, smallbicktype, isOneOpen, 0);
                if (isOneOpen == 1) {
                    isOneOpen = 0;
                }
            }
        }
        hideProgress();
    }


    @Override
    public void getBikeMaopListerror() {
    }

    @Override
    public void getScanCodeBike(int type, HttpResult<BikeInfoBean> bikeInfoBean, String eno, final int isscan) {
        if (bikeInfoBean.getStatus() == 200) {
            this.bikeInfoBean = bikeInfoBean.getData();

            if (bikeInfoBean.getData().getTypeBig().equals("A")) {
                if (!TextUtils.equals(homebicktype, "0")) {
                    myMap.isremoveall = true;
                    ivBicktype.setBackgroundResource(R.mipmap.home_bike_select);
                    homebicktype = "0";
                    myMap.updateBikeType(homebicktype);
                    SpUtils.saveData(this, "HOMEBIKETYPE", "0");
                    newtypeList = biketypeList;
                    if (bikeTypeListadapter != null) {
                        bikeTypeListadapter.upDateList(newtypeList);
                    }
                    if (biketypeList.size() > 0) {
                        dsvBikelist.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (biketypeList.size() > 0) {
                                    dsvBikelist.smoothScrollToPosition(0);
                                }
                            }
                        }, 300);
                    }
                }
            } else {
                if (!TextUtils.equals(homebicktype, "1")) {
                    myMap.isremoveall = true;
                    ivBicktype.setBackgroundResource(R.mipmap.home_power_select);
                    homebicktype = "1";
                    newtypeList = powerbiketypeList;
                    if (bikeTypeListadapter != null) {
                        bikeTypeListadapter.upDateList(newtypeList);
                    }
                    if (powerbiketypeList.size() > 0) {
                        myMap.updateBikeType(homebicktype);
                        SpUtils.saveData(this, "HOMEBIKETYPE", "1");
                        dsvBikelist.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (biketypeList.size() > 0) {
                                    dsvBikelist.smoothScrollToPosition(0);
                                }
                            }
                        }, 300);
                    }
                }
            }
            if (type != 3) {
                isshut = 2;
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, ByBikeActivity.class);
                intent.putExtra("isScan", isScan);
                intent.putExtra("no", eno);
                startActivity(intent);
            } else {
                // The unverified path returns early and the progress indicator is not hidden here.
                if (verify == 1 || verify == 4) {
                } else {
                    if (verify != 2) {
                        isshut = 2;
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, AuthenticationActivity.class);
                        intent.putExtra("authtype", "main");
                        startActivity(intent);
                    }
                    ToastUtils.showShort(Utils.getVerifymsg(verify));
                    return;
                }

                showPopup(bikeInfoBean.getData(), isscan);

            }
        } else {
            ToastUtils.cancle();
            LogUtils.i("text", "ToastUtils.cancle");
            new CustomDialog(MainActivity.this).setTitle("提示")
                    .setContent(bikeInfoBean.getMsg())
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }

        hideProgress();
    }

    @Override
    public void getScanCodeBikeerror(HttpResult<BikeInfoBean> bikeInfoBean) {
        LogUtils.i("text", "getScanCodeBikeerror");
        dissProgess();
        if (bikeInfoBean.getStatus() == ErrorCode.e_700013) {
            ToastUtils.showShortTime(bikeInfoBean.getMsg(), 3000);
        } else if (bikeInfoBean.getStatus() != ErrorCode.e_100001) {
            ToastUtils.showShort(bikeInfoBean.getMsg());
        }
    }

    @Override
    public void getServicePhone(ServicePhoneBean servicePhoneBean, int type) {
        dissProgess();
        this.servicePhoneBean = servicePhoneBean;

        if (type == 1) {
            Utils.callPhone(servicePhoneBean.getPhone_number());
        } else {
            showfeedmenu();
        }

    }

    @Override
    public void getJumpStatus(final List<JumpStatusBean> jumpStatusBeanlist) {
        LogUtils.i("text", "jumpStatusBeanlist  :  " + jumpStatusBeanlist.size());
        this.jumpStatusBeanlist = jumpStatusBeanlist;
        if (jumpStatusBeanlist.size() > 0) {
            // Each order overwrites the same keys, so afterwards "creat_time" holds the last
            // order's time and "longbikenumber" the last non-empty bike number; with two orders
            // both come from the second.
            for (int i = 0; i < jumpStatusBeanlist.size(); i++) {
                SpUtils.saveData(this, "creat_time", jumpStatusBeanlist.get(i).getOrder_create_time());
                if (!TextUtils.isEmpty(jumpStatusBeanlist.get(i).getBike_number())) {
                    SpUtils.saveData(this, "longbikenumber", jumpStatusBeanlist.get(i).getBike_number());
                }

            }
            rvStatus.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvStatus.setLayoutManager(linearLayoutManager);
            jumpStatusAdapter = new JumpStatusAdapter(jumpStatusBeanlist, this);
            rvStatus.setAdapter(jumpStatusAdapter);
            jumpStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ToByBike(jumpStatusBeanlist, position);
                }
            });
            if (isToByBike == 0) {
                isGetRemin = 1;
                isToByBike = 1;
                ToByBike(jumpStatusBeanlist, 0);
            } else {
                isGetRemin = 0;
            }

            ivHomepage.setVisibility(View.GONE);
            bnHomepage.setVisibility(View.GONE);
            // Banners are requested here only when none have been loaded yet.
            if (bnHomepage.getAdapter() == null) {
                mainPresenter.getHomePageNotice();
            }
        } else {
            SpUtils.saveData(this, "bikeorderdetail", "");
            rvStatus.setVisibility(View.GONE);
            // Verify 0 or 3 hides the homepage icon and banner; other statuses show them and
            // reload the banners.
            if (verify == 0 || verify == 3) {
                ivHomepage.setVisibility(View.GONE);
                bnHomepage.setVisibility(View.GONE);
                bnHomepage.setVisibility(View.GONE);
            } else {
                bnHomepage.setVisibility(View.GONE);
                ivHomepage.setVisibility(View.VISIBLE);
                bnHomepage.setVisibility(View.VISIBLE);
                mainPresenter.getHomePageNotice();
            }
            // Same one-time upload as getBikeMapList; it sends the second comma-separated part
            // first and clears isopen.
            if (myMap != null && isopen == 1) {
                if (verify == 1 && jumpStatusBeanlist.size() == 0 && !TextUtils.isEmpty(myMap.locations)) {
                    if (myMap.locations.split(",").length >= 2) {
                        LogUtils.i("locations", "uploadInfo");
                        mainPresenter.uploadInfo(myMap.locations.split(",")[1], myMap.locations.split(",")[0]);
                        isopen = 0;
                    } else {
                        LogUtils.i("locations", "myMap.locations  isEmpty");
                    }
                }
            }
        }
        LogUtils.i("text", "isGetRemin  :  " + isGetRemin);
        // onResume resets isGetRemin to 0, so reminders load on every return unless this pass
        // opened an order automatically.
        if (isGetRemin == 0) {
            mainPresenter.getMessageReminder();
        }
        isToByBike = 1;
    }

    /**
     * Sets isshut first, so even an order type with no matching case counts as leaving the screen.
     * Unpaid orders (status 0) open PayActivity: type 1 with leaseType 3, type 2 with leaseType 1,
     * type 4 with leaseType 2 and no order number. Other statuses send type 1 to PayActivity with
     * leaseType 3 and types 2 to 4 to the trip screen.
     */
    private void ToByBike(List<JumpStatusBean> jumpStatusBeanlist, int i) {
        isshut = 2;
        if (jumpStatusBeanlist.get(i).getOrder_status() == 0) {
            Intent intent = new Intent();
            switch (jumpStatusBeanlist.get(i).getOrder_type()) {
                case 1:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 3);
                    intent.putExtra("no", jumpStatusBeanlist.get(i).getOrder_no());
                    startActivity(intent);
                    break;
                case 2:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 1);
                    intent.putExtra("no", jumpStatusBeanlist.get(i).getOrder_no());
                    startActivity(intent);
                    break;
                case 4:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 2);
                    startActivity(intent);
                    break;
            }
        } else {
            Intent intent = new Intent();
            switch (jumpStatusBeanlist.get(i).getOrder_type()) {
                case 1:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 3);
                    intent.putExtra("no", jumpStatusBeanlist.get(i).getOrder_no());
                    startActivity(intent);
                    break;
                case 2:
                    if (jumpStatusBeanlist.get(i).getOrder_status() != 0) {
                        toByBike(jumpStatusBeanlist.get(i).getOrder_status(), jumpStatusBeanlist.get(i).getBike_number(), jumpStatusBeanlist.get(i).getOrder_no());
                    }
                    break;
                case 3:
                    if (jumpStatusBeanlist.get(i).getOrder_status() != 0) {
                        toByBike(jumpStatusBeanlist.get(i).getOrder_status(), jumpStatusBeanlist.get(i).getBike_number(), jumpStatusBeanlist.get(i).getOrder_no());
                    }
                    break;
                case 4:
                    if (jumpStatusBeanlist.get(i).getOrder_status() != 0) {
                        toByBike(jumpStatusBeanlist.get(i).getOrder_status(), jumpStatusBeanlist.get(i).getBike_number(), jumpStatusBeanlist.get(i).getOrder_no());
                    }
                    break;
            }
        }
    }

    /**
     * Opens the trip screen with isScan reset to 0 and the order number; the status and bike
     * number parameters are not used.
     */
    private void toByBike(int order_status, String bike_number, String order_no) {
        isScan = 0;
        Intent intent = new Intent();
        intent.setClass(this, ByBikeActivity.class);
        intent.putExtra("isScan", isScan);
        intent.putExtra("no", order_no);
        startActivity(intent);
    }

    @Override
    public void getUserinfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }
        // Stored globally so the school-life click handler can build its URL later.
        GlobalDatas.schoolLifeIconURL = userInfoBean.getSchoolLifeIconURL();
        GlobalDatas.schoolLifeClickURL = userInfoBean.getSchoolLifeClickURL();

        if (!TextUtils.isEmpty(userInfoBean.getSchoolLifeIconURL())) {
            iv_schoolleft.setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfoBean.getSchoolLifeIconURL()).into(iv_schoolleft);
        } else {
            iv_schoolleft.setVisibility(View.GONE);
        }
        userDefaultPenaltyTip = userInfoBean.getUserDefaultPenaltyTip();
        userDefaultPenaltyStatus = userInfoBean.getUserDefaultPenaltyStatus();

        if (userInfoBean.getMessageReadStatus() == 0) {
            ivMsgoval.setVisibility(View.GONE);
        } else {
            ivMsgoval.setVisibility(View.VISIBLE);
        }
        SpUtils.saveSpData(MainActivity.this, userInfoBean);
        verify = userInfoBean.getVerify_status();
        if (verify == 0 || verify == 3) {
            llAuthen.setVisibility(View.VISIBLE);
            tvAuthen.setText(Utils.getVerifymsg(verify));
        } else if (verify == 1) {
            if (!TextUtils.isEmpty(userInfoBean.getNotCardDaysRemainingTip())) {
                llAuthen.setVisibility(View.VISIBLE);
                tvAuthen.setText(userInfoBean.getNotCardDaysRemainingTip());
            }
        } else {
            llAuthen.setVisibility(View.GONE);
        }
        if (userInfoBean.getCredit_status() == 0) {
            // Checks getIsShow so a repeated profile load does not stack a second ban dialog.
            if (fhDialog == null || !fhDialog.getIsShow()) {
                showFHAlert(userInfoBean.getBanTip(), userInfoBean.getCredit_end_time());
            }
        }
        LogUtils.i("text", "verify  " + verify);
        LogUtils.i("text", "userInfoBean.getAuthExpireTips()  " + userInfoBean.getAuthExpireTips());

        if (verify == 4 && (!TextUtils.isEmpty(userInfoBean.getAuthExpireTips()))) {
            if (veriyDialog != null) {
                LogUtils.i("text", "veriyDialog.getIsShow()  " + veriyDialog.getIsShow());
                LogUtils.i("text", "veriyDialog.getIsShow()  " + veriyDialog.getIsShow());
            }
            // Same duplicate check for the verification-expiry dialog; its button passes the
            // current verify value to AuthenticationActivity.
            if (veriyDialog == null || !veriyDialog.getIsShow()) {
                veriyDialog = new CustomDialog(this).setTitle("提示")
                        .setContent(userInfoBean.getAuthExpireTips())
                        .setConfirmText("去认证")
                        .setTitleVISIT("提示")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                isshut = 2;
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(MainActivity.this, AuthenticationActivity.class);
                                intent.putExtra("authtype", "main");
                                intent.putExtra("verify", "" + verify);
                                startActivity(intent);
                            }
                        });
                veriyDialog.show();
            }
        }


        // Without a known location there is no marker request to end the progress indicator, so it
        // is hidden here.
        if (!TextUtils.isEmpty(myMap.locations)) {
            myMap.isremoveall = true;
            mainPresenter.getBikeMapList(myMap.locations, smallbicktype, 0, 0);
        } else {
            hideProgress();
        }
        if (verify != 1) {
            hideProgress();
            return;
        }


        if (userInfoBean.getIsGive() == 1) {
            mainPresenter.CardExhibition("2", this);
        }

        // The reminder dialog only appears for a non-empty title; confirming it marks the notice
        // as read on the server.
        if (userInfoBean.getRemindsInfo() != null && !TextUtils.isEmpty(userInfoBean.getRemindsInfo().getRemindTitle())) {
            // The 500 ms pause runs off the main thread. The dialog is then built and shown on the
            // main thread, so this thread ends after the pause.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new RemindsDialog(MainActivity.this, userInfoBean.getRemindsInfo()).setOnClickConfirmListener(new RemindsDialog.DialogClickListener() {
                                @Override
                                public void onClick(RemindsDialog dialog) {
                                    mainPresenter.ScoreNoticeRead();
                                }
                            }).show();
                        }
                    });
                }
            }).start();


        }
    }


    @Override
    public void appBike(HttpResult<AppointmentBean> listBikeStationBeanHttpResult, BikeInfoBean bikeInfoBean) {
        hideProgress();


        if (listBikeStationBeanHttpResult.getStatus() == 200) {
            ToastUtils.showShort(listBikeStationBeanHttpResult.getMsg());
            SpUtils.saveData(this, "appbiketime", listBikeStationBeanHttpResult.getData().getAppoint_time());
            isshut = 2;
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, ByBikeActivity.class);
            intent.putExtra("isScan", isScan);
            intent.putExtra("no", listBikeStationBeanHttpResult.getData().getNo());
            startActivity(intent);
        } else {
            new CustomDialog(MainActivity.this).setTitle("提示")
                    .setContent(listBikeStationBeanHttpResult.getMsg())
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }

    }

    @Override
    public void getMessageReminder(HttpResult<MessageReminderBean> messageReminderBeanHttpResult) {
        // Each reminder from the response is passed to getMsgReminder in turn.
        for (MessageReminderInfoBean bean : messageReminderBeanHttpResult.getData().getXyxMessageReminders()) {
            LogUtils.i("text", "getMessageReminder  " + bean.getMsgContent());
            getMsgReminder(bean);

        }
    }

    @Override
    public void longLeaseCheck(HttpResult<LongTestBean> listBikeStationBeanHttpResult) {
        hideProgress();

        if (listBikeStationBeanHttpResult.getStatus() == 200) {
            new LongTestDialog(MainActivity.this, listBikeStationBeanHttpResult.getData()).onClickConfirm(new LongTestDialog.sureDialogClickListener() {
                @Override
                public void onClick(LongTestDialog longTestDialog) {
                    if (listBikeStationBeanHttpResult.getData().getMark() == 1) {
                        isshut = 2;
                        Intent intent = new Intent();
                        intent.putExtra("bikeNumber", selbikenum);
                        intent.putExtra("biketype", selbiketype);
                        intent.putExtra("type", 0);
                        intent.setClass(MainActivity.this, LongPayActivity.class);
                        startActivity(intent);
                        longTestDialog.dismiss();
                    } else {
                        longTestDialog.dismiss();
                    }

                    homeBikeInfoPoopup.dismiss();

                }
            }).show();

        } else {
            new CustomDialog(MainActivity.this).setTitle("提示")
                    .setContent(listBikeStationBeanHttpResult.getMsg())
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void getDayLeaseCan(HttpResult<LeaseDayCancleBean> listBikeStationBeanHttpResult, String bikeNumber) {
        hideProgress();
        if (listBikeStationBeanHttpResult.getStatus() == 200) {
            homeCalendarDialog = new HomeCalendarDialog(MainActivity.this, listBikeStationBeanHttpResult.getData().getStartDate(), listBikeStationBeanHttpResult.getData().getEndDate(), listBikeStationBeanHttpResult.getData().getDates()).
                    setOnClickConfirmListener(new HomeCalendarDialog.CalenderSureClickListener() {
                        @Override
                        public void onClick(HomeCalendarDialog calenderPickerDialog) {
                            LogUtils.i("text", " homeCalendarDialog.selcallist :  " + calenderPickerDialog.selcallist.size());
                            String datestr = "";
                            for (int i = 0; i < calenderPickerDialog.selcallist.size(); i++) {
                                if (i == 0) {
                                    datestr = DataUtils.tocalsty(calenderPickerDialog.selcallist.get(i));
                                } else {
                                    datestr = datestr + "," + DataUtils.tocalsty(calenderPickerDialog.selcallist.get(i));
                                }

                            }
                            LogUtils.i("text", " dataStr :  " + datestr);

                            if (calenderPickerDialog.selcallist.size() > 0) {
                                showProgress();
                                mainPresenter.AppDayLease(bikeNumber, datestr);
                                calenderPickerDialog.dismiss();
                            } else {
                                ToastUtils.showShort("没有选择日租日期");
                            }
                        }
                    });
            homeCalendarDialog.show();
        } else {
            new CustomDialog(MainActivity.this).setTitle("提示")
                    .setContent(listBikeStationBeanHttpResult.getMsg())
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void AppDayLease(HttpResult<NotPayRouteBean> listBikeStationBeanHttpResult, String dataStr) {
        dissProgess();
        if (listBikeStationBeanHttpResult.getStatus() == 200) {
            isshut = 2;
            homeBikeInfoPoopup.dismiss();

            ToastUtils.showShort(listBikeStationBeanHttpResult.getMsg());
            Intent intent = new Intent();
            intent.setClass(this, PayActivity.class);
            intent.putExtra("leaseType", 2);
            intent.putExtra("NotPayRouteBean", listBikeStationBeanHttpResult.getData());
            startActivity(intent);
        }


    }


    @Override
    public void finfNotPayRoutes(NotPayRouteBean listBikeStationBeanHttpResult) {

    }

    @Override
    public void FindBike(HttpResult<String> listBikeStationBeanHttpResult) {
        hideProgress();
    }

    @Override
    public void getPenaltyMessage(PenaltyMessageBean penaltyMessageBean) {

    }

    @Override
    public void getRentNotify(String notify) {

    }

    @Override
    public void getSearchBikeByDate(final HttpResult<List<BikeMapListBean>> bikemaplist) {
        if (bikemaplist.getStatus() == 200) {
            final Bitmap[] myBitmap = {null};
            if (bikemaplist.getData().size() > 0 && bikemaplist.getData().get(bikemaplist.getData().size() - 1).getIconSwitch() == 1) {
                Glide.with(this).asBitmap().load(bikemaplist.getData().get(bikemaplist.getData().size() - 1).getIconPath()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        myBitmap[0] = resource;
                        myMap.refreshMarket(bikemaplist.getData(), myBitmap[0]);
                    }
                });
            } else {
                myMap.isremoveall = true;
                myMap.refreshMarket(bikemaplist.getData(), myBitmap[0]);
            }
        }
        hideProgress();
    }

    @Override
    public void getNotice(HttpResult<List<NoticeBean>> listBeanHttpResult) {

        // Builds one dialog per notice and shows only the first; each dismissal shows the next, so
        // three notices are shown as 0, then 1, then 2, and nothing follows the third.
        if (listBeanHttpResult.getData().size() > 0) {
            List<NoticeDialog> dialoglist = new ArrayList<>();
            for (int i = 0; i < listBeanHttpResult.getData().size(); i++) {
                NoticeDialog bikeDialog = new NoticeDialog(MainActivity.this, listBeanHttpResult.getData(), listBeanHttpResult.getData().get(i).getPictureUrl(), listBeanHttpResult.getData().get(i).getClickUrl(),
                        listBeanHttpResult.getData().get(i));
                dialoglist.add(bikeDialog);
                bikeDialog.clickDialogListener(new NoticeDialog.clickDialogListener() {
                    @Override
                    public void Listener(NoticeDialog noticeDialog, NoticeBean noticeBean) {
                        noticeDialog.dismiss();
                        // A notice without a click type only closes; otherwise jumpActivity routes
                        // it.
                        if (noticeBean.getClickType() == null) {
                            return;
                        }
                        jumpActivity(noticeBean.getClickType(), noticeBean.getClickUrl());
                    }
                });
                bikeDialog.onShowListener(new NoticeDialog.ShowDialogListener() {
                    @Override
                    public void Listener(NoticeDialog noticeDialog, NoticeBean noticeBean) {
                        // Only notices of type "1" are reported as read, and only when they are
                        // actually shown.
                        if (TextUtils.equals(noticeBean.getType(), "1")) {
                            mainPresenter.setNotice(noticeBean.getNewsId());
                        }
                    }
                });
                // Captured as final so the dismiss listener knows which dialog comes next.
                final int position = i;
                // show the next notice once this one is dismissed
                bikeDialog.onDissListener(new NoticeDialog.DissDialogListener() {
                    @Override
                    public void DissListener(NoticeDialog noticeDialog) {
                        noticeDialog.dismiss();
                        if (dialoglist.size() > (position + 1)) {
                            dialoglist.get(position + 1).show();
                        }

                    }
                });
                if (i == 0) {
                    bikeDialog.show();
                }
            }
        }
    }

    /**
     * Kept so resumeDate can skip a new request while an activity dialog is showing.
     */
    private CustomDialog activedialog;

    @Override
    public void getActiveInfo(final HttpResult<ActiveInfobean> listBeanHttpResult) {
        activedialog = new CustomDialog(MainActivity.this).setTitleVISIT(listBeanHttpResult.getData().getActiveName())
                .setContent(listBeanHttpResult.getData().getActiveDes())
                .setConfirmText("确定")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if (listBeanHttpResult.getData().getActivType() == 1) {
                            isshut = 2;
                            Intent intent = new Intent();
                            intent.putExtra("weburl", Api.SHAREASSISOK);
                            intent.putExtra("scheme", scheme);
                            intent.setClass(MainActivity.this, WebViewActivity.class);
                            startActivity(intent);
                            scheme = "";
                        }
                    }
                });
        activedialog.show();
    }

    @Override
    public void getActiveInfoError(final HttpResult<ActiveInfobean> listBeanHttpResult) {
        scheme = "";
    }


    @Override
    public void getHomePageNotice(HttpResult<BannerHOmeBean> bannerHOmeBeanHttpResult) {

        bBannerlist = new ArrayList<>();
        aBannerlist = new ArrayList<>();
        allBannerlist = new ArrayList<>();
        bannerList = bannerHOmeBeanHttpResult.getData().getXyxBulletinBoards();
        for (HomePageNoticeBean bean : bannerList) {
            if (TextUtils.equals(bean.getTypeBig(), "2")) {
                bBannerlist.add(bean);
            } else if (TextUtils.equals(bean.getTypeBig(), "1")) {
                aBannerlist.add(bean);
            } else {
                allBannerlist.add(bean);

            }
        }


        List<HomePageNoticeBean> bannerlist = new ArrayList<>();
        if (TextUtils.equals(homebicktype, "0")) {
            bannerlist.addAll(allBannerlist);
            bannerlist.addAll(aBannerlist);
        } else {
            bannerlist.addAll(allBannerlist);
            bannerlist.addAll(bBannerlist);
        }
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();

        margins.bottomMargin = -15;
        // An empty list hides the banner; a non-empty one does not make it visible here.
        if (bannerlist.size() == 0) {
            bnHomepage.setVisibility(View.GONE);
        }
        bnHomepage.addBannerLifecycleObserver(this)
                .setAdapter(new BannerExampleAdapter(bannerlist, this)).setLoopTime(5000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int position) {
                        HomePageNoticeBean homePageNoticeBean = (HomePageNoticeBean) o;
                        if (homePageNoticeBean.getClickType() == null) {
                            return;
                        }
                        jumpActivity(homePageNoticeBean.getClickType(), homePageNoticeBean.getClickUrl());
                    }
                });

        bnHomepage.start();
    }

    private void jumpActivity(int clickType, String clickUrl) {
        // Routes a notice or banner tap by click type: 0 opens clickUrl in the web view, 1 opens
        // the card screen with type "1" when clickUrl is "0" and "2" otherwise, 2 to 6 open fixed
        // screens. Other values do nothing, yet isshut is already 2.
        isshut = 2;
        LogUtils.i("text", "jumpActivity clickType  ： " + clickType);
        Intent intent = new Intent();
        switch (clickType) {
            case 0:
                if (TextUtils.isEmpty(clickUrl)) {
                    return;
                }
                intent.setClass(MainActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", clickUrl);
                intent.putExtra("rightType", 1);
                startActivity(intent);
                break;
            case 1:
                String message = "1";
                if (TextUtils.equals(clickUrl, "0")) {
                    message = "1";
                } else {
                    message = "2";
                }
                intent.setClass(this, PrivilegeCardActivity.class);
                intent.putExtra("type", message);
                startActivity(intent);
                break;
            case 2:
                intent.setClass(this, MyWalletActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(this, ChargeMoneyActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(this, CouponActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.SHAREFRIDEND);
                startActivity(intent);
                break;
            case 6:
                intent.setClass(MainActivity.this, MessageHomeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void CardExhibition(HttpResult<List<CardExhibitionBean>> listBeanHttpResult) {
        for (int i = 0; i < listBeanHttpResult.getData().size(); i++) {
            if (!TextUtils.isEmpty(listBeanHttpResult.getData().get(i).getPictureUrl())) {
                if (listBeanHttpResult.getData().get(i).getType() == 1) {
                    new HuoDongImageTextDialog(MainActivity.this, listBeanHttpResult.getData().get(i)).show();
                } else {
                    new HuoDongImageDialog(MainActivity.this, listBeanHttpResult.getData().get(i)).show();
                }
            }
        }
    }

    @Override
    public void jumpReserveStartLeaseBike(HttpResult<JumpReserveStartBean> listBeanHttpResult, boolean issacan) {
        dissLoading();
        isshut = 2;
        LogUtils.i("text", "jumpReserve isScan  :  " + isScan);
        LogUtils.i("text", "jumpReserve issacan  :  " + issacan);
        if (!issacan) {
            SpUtils.saveData(this, "jumpreserveisscan", isScan);
        } else {
            SpUtils.saveData(this, "jumpreserveisscan", 2);
        }
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, ByBikeActivity.class);
        if (issacan) {
            intent.putExtra("isScan", 5);
        } else {
            if (isScan == 2) {
                intent.putExtra("isScan", 5);
            } else {
                intent.putExtra("isScan", 4);
            }
        }

        intent.putExtra("no", listBeanHttpResult.getData().getOrderNo());
        startActivity(intent);
        if (homeBikeInfoPoopup != null) {
            homeBikeInfoPoopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        gdMapview.onResume();
        isGetRemin = 0;
        isshut = 1;
        islogin = Utils.isLogin();
        verify = Utils.isVerify();
        if (islogin) {
            resumeDate();
            if (myMap != null) {
                myMap.isremoveall = true;
                myMap.startLocation("3");
            }
            mainPresenter.setToken(SpUtils.getData(MyApplication.getContext(), "token", "").toString());
            showProgress();

            mainPresenter.getUserInfo();
        }
        if (verify != 1) {
        }
    }


    @Override
    public void PermissionResultOk() {
        try {
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isPerOk = true;
        isOnePer = 0;
        LogUtils.i("text", "PermissionResultOk  ");
        resumeDate();
        myMap.isremoveall = true;
        myMap.startLocation("3");
    }

    @Override
    public void PermissionResultFail() {
        try {
            initLocation();
        } catch (Exception e) {

        }
        isOnePer = 1;
    }

    private void resumeDate() {
        // Requests open orders and sets the authentication strip. For statuses other than 0 and 3
        // it reads the clipboard after a post to the decor view, and a text containing "xyx"
        // becomes the scheme for getActiveInfo; the clipboard is then cleared so it is not read
        // twice.
        mainPresenter.getJumpStatus();
        LogUtils.i("text", "onResume  verify  :  " + verify);
        if (verify == 0 || verify == 3) {
            llAuthen.setVisibility(View.VISIBLE);
            tvAuthen.setText(Utils.getVerifymsg(verify));
        } else {
            llAuthen.setVisibility(View.GONE);

            // pick up an activity link copied to the clipboard
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(Utils.cutClipboard(MainActivity.this))) {
                        scheme = Utils.cutClipboard(MainActivity.this);
                    }

                    if (!TextUtils.isEmpty(scheme) && scheme.indexOf("xyx") != -1) {
                        if (activedialog == null) {
                            mainPresenter.getActiveInfo(scheme);
                            Utils.clearClipboard(MainActivity.this);
                        } else {
                            if (!activedialog.getIsShow()) {
                                mainPresenter.getActiveInfo(scheme);
                                Utils.clearClipboard(MainActivity.this);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1018 comes from the scan launched in beforeAppBike; a successful scan starts a
        // location fix in mode "4" with locationtype 5, so Location starts the lease marked as
        // scanned.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1018) {
                showLoading();
                locationtype = 5;
                myMap.startLocation("4");
            }

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i("text", "activitylive  onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        gdMapview.onPause();
        // A pause caused by this screen's own navigation (isshut 2) keeps the upload disabled; any
        // other pause re-arms it.
        if (isshut != 2) {
            isopen = 1;
        } else {
            isopen = 0;
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        pm.isScreenOn();
        LogUtils.i("text", "activitylive onPause  " + isshut);

    }

    Disposable timeSubscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from getTimeDown if one was started.
        if (timeSubscription != null) {
            timeSubscription.dispose();
        }
        gdMapview.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        gdMapview.onSaveInstanceState(outState);
        LogUtils.i("text", "activitylive  onSaveInstanceState  ");
    }


    /**
     * Set by getUserinfo; status 1 makes hour rent ask for confirmation with the tip text first.
     */
    private int userDefaultPenaltyStatus;
    private String userDefaultPenaltyTip;
    PopupWindow feedpopup;
    /**
     * Time of the last find-bike request, used to ignore taps less than 3000 ms apart.
     */
    private long findBiketime;


    public void showPopup(final BikeInfoBean bikeInfoBean, final int isscan) {
        // A bike already leased (status 1) only gets a dialog. Otherwise the bike's mileage,
        // number and type go into the sel fields read later by Location and longLeaseCheck, and
        // the popup is built with hour, day, long and find actions and anchored to the main
        // layout.
        if (bikeInfoBean.getLeaseStatus() == 1) {
            new CustomDialog(MainActivity.this).setTitle("提示")
                    .setContent("该车辆已出租，请选择其他车辆骑行。")
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
            return;
        }

        LogUtils.i("text", "bikeInfoBean ThreadMode ：  " + bikeInfoBean.toString());
        selmil = bikeInfoBean.getBikeMileage() + "";
        selbikenum = bikeInfoBean.getBikeNumber();
        selbiketype = bikeInfoBean.getTypeBig();
        final Intent intent = new Intent();
        homeBikeInfoPoopup = new HomeBikeInfoPoopup.Builder(this)
                .setBikeInfo(bikeInfoBean)
                .setOnHourRentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hour rent is blocked first by open orders, then a penalty status of 1
                        // asks for confirmation before starting a direct lease through location
                        // mode "4".
                        if (hourHint()) {

                            return;
                        }

                        if (userDefaultPenaltyStatus == 1) {

                            new CustomDialog(MainActivity.this).setTitle("提示")
                                    .setContent(userDefaultPenaltyTip)
                                    .setConfirmText("开始行程")
                                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                        @Override
                                        public void onClick(CustomDialog dialog) {

                                            showLoading();
                                            locationtype = 4;
                                            myMap.startLocation("4");

                                            dialog.dismiss();
                                        }
                                    }).setCancelText("取消使用")
                                    .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                                        @Override
                                        public void onClick(CustomDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                            return;
                        }

                        // Both flags are read before the dialog opens. While "first_bybike_alert"
                        // is empty or "0" the first-ride dialog is shown and marks itself seen;
                        // then a saved "bikealert" of "1" books at once, otherwise beforeAppBike
                        // decides.
                        String alert = SpUtils.getData(MainActivity.this, "first_bybike_alert", "0").toString();
                        String isalert = SpUtils.getData(MainActivity.this, "bikealert", "0").toString();
                        if (TextUtils.isEmpty(alert) || TextUtils.equals(alert, "0")) {
                            bikeAlertDialog = new BikeAlertDialog(MainActivity.this).onClickConfirm(new BikeAlertDialog.BikeAlertDialogClickListener() {
                                @Override
                                public void onClick(BikeAlertDialog bikeAlertDialog1) {
                                    bikeAlertDialog.dismiss();
                                    SpUtils.saveData(MainActivity.this, "first_bybike_alert", "1");
                                    if (isalert.equals("1")) {
                                        showProgress();

                                        mainPresenter.appointmentBike(bikeInfoBean.getBikeNumber(), bikeInfoBean);
                                        homeBikeInfoPoopup.dismiss();
                                        bikeAlertDialog1.dismiss();
                                    } else {
                                        beforeAppBike(bikeInfoBean);
                                    }
                                }
                            });
                            bikeAlertDialog.show();

                        } else {
                            if (!TextUtils.isEmpty(alert) && !TextUtils.equals(alert, "0")) {
                                beforeAppBike(bikeInfoBean);
                            }
                        }
                    }
                })
                .setOnDayRentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // gohome only decides whether the "trip already open" toast appears; the
                        // day-lease check is requested in every case.
                        int gohome = 0;

                        for (int i = 0; i < jumpStatusBeanlist.size(); i++) {
                            if (jumpStatusBeanlist.get(i).getOrder_status() == 0) {
                                if (jumpStatusBeanlist.get(i).getOrder_type() == 1) {
                                    gohome = 1;
                                    break;
                                } else {
                                    gohome = 3;
                                }
                            } else {
                                if (jumpStatusBeanlist.get(i).getOrder_type() == 3
                                        || jumpStatusBeanlist.get(i).getOrder_status() == 0) {
                                } else {
                                    if (jumpStatusBeanlist.get(i).getOrder_type() == 1) {
                                        gohome = 1;
                                        break;
                                    } else {
                                        gohome = 2;
                                    }
                                }
                            }

                        }
                        if (gohome == 2) {
                            ToastUtils.showShort("您当前已有未结束的短租行程");
                        }
                        showProgress();
                        mainPresenter.getDayLeaseCan(bikeInfoBean.getBikeNumber());
                    }
                })
                .setOnLongRentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showProgress();
                        mainPresenter.longLeaseCheck(bikeInfoBean.getBikeNumber());
                    }
                })
                .setOnClickFIndListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps less than 3000 ms apart are rejected: a tap 2000 ms after the last
                        // shows a toast, one after 3500 ms sends a request.
                        if (TimeUtils.getNowMills() - findBiketime < 3000) {
                            ToastUtils.showShort("请不要操作过快");
                            return;
                        }
                        findBiketime = TimeUtils.getNowMills();
                        showProgress();
                        mainPresenter.FindBike(bikeInfoBean.getBikeNumber(), myMap.locations);
                    }
                }).create();

        homeBikeInfoPoopup.showPopup(llMain);
        LogUtils.i("text", " homeBikeInfoPoopup.showPopup");
        // isscan 0 opens the existing marker's info window; otherwise the map moves to the bike's
        // lat and lng, which must parse as doubles.
        if (isscan == 0) {
            myMap.showInfoWin(bikeInfoBean);
        } else {
            myMap.setLoca(Double.parseDouble(bikeInfoBean.getLat()), Double.parseDouble(bikeInfoBean.getLng()), bikeInfoBean);
        }

    }

    private boolean hourHint() {
        // index is the position of the last unpaid or unfinished order found
        int i = 0, ishave = 0, index = 0;
        // Returns true and shows a dialog when an open order blocks a new ride. The first type-1
        // order that is unpaid or active (not type 3) ends the scan with result 1. Otherwise an
        // unpaid order gives 3 and an active one 2, and a later match replaces an earlier one: for
        // an unpaid type-2 order followed by an active type-2 order the result is 2 with index 1.
        pd:
        for (i = 0; i < jumpStatusBeanlist.size(); i++) {
            if (jumpStatusBeanlist.get(i).getOrder_status() == 0) {
                if (jumpStatusBeanlist.get(i).getOrder_type() == 1) {
                    ishave = 1;
                    break pd;
                } else {
                    index = i;
                    ishave = 3;
                }
            } else {
                if (jumpStatusBeanlist.get(i).getOrder_type() == 3
                        || jumpStatusBeanlist.get(i).getOrder_status() == 0) {
                } else {
                    if (jumpStatusBeanlist.get(i).getOrder_type() == 1) {
                        ishave = 1;
                        break pd;
                    } else {
                        ishave = 2;
                        index = i;
                    }
                }
            }

        }
        LogUtils.i("text", "ishave ：  " + ishave);
        if (ishave != 0) {
            if (ishave == 1) {
                new CustomDialog(MainActivity.this).setTitle("提示")
                        .setContent("您有违约订单未处理，无法租用车辆，请及时处理！")
                        .setConfirmText("我知道了")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            } else if (ishave == 3) {
                new CustomDialog(MainActivity.this).setTitle("提示")
                        .setContent("您当前有未支付的订单。")
                        .setConfirmText("我知道了")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                // Only result 2 offers to enter the existing trip, using the order at index.
                final int finalIshave = index;
                new CustomDialog(MainActivity.this).setTitle("提示")
                        .setContent("您当前已有未结束的短租行程，请直接进入已有行程或结束已有行程后重试。")
                        .setConfirmText("进入行程")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                toByBike(jumpStatusBeanlist.get(finalIshave).getOrder_status(),
                                        jumpStatusBeanlist.get(finalIshave).getBike_number(),
                                        jumpStatusBeanlist.get(finalIshave).getOrder_no()
                                );
                            }
                        }).setCancelText("我知道了")
                        .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
            LogUtils.i("text", "return ：  ");
            return true;
        }
        return false;
    }

    private void beforeAppBike(final BikeInfoBean bikeInfoBean) {

        if (TextUtils.equals(bikeInfoBean.getAppointType(), "0")) {
            CustomDialog customDialog = new CustomDialog(this).setTitle("提示")
                    .setContent(bikeInfoBean.getAppointTip())
                    .setConfirmText("扫码使用")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            final Intent intent = new Intent();
                            permissionRequest(2, new IPermissionResult() {
                                @Override
                                public void PermissionResultOk() {
                                    intent.setClass(MainActivity.this, ScanCodeNewActivity.class);
                                    intent.putExtra("type", 3);
                                    intent.putExtra("appNumber", bikeInfoBean.getBikeNumber());
                                    startActivityForResult(intent, 1018);
                                }

                                @Override
                                public void PermissionResultFail() {
                                    ToastUtils.showShort("请开启相机权限后再次点击");
                                }
                            });
                        }
                    }).setCancelText("取消使用")
                    .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });
            customDialog.show();
            // The link is added after show, and only when a score info URL exists.
            if (!TextUtils.isEmpty(bikeInfoBean.getNormativeScoreInfoUrl())) {
                customDialog.setShuoMing("《规范分说明》", bikeInfoBean.getNormativeScoreInfoUrl());
            }
        } else if (TextUtils.equals(bikeInfoBean.getAppointType(), "1")) {

            new CustomDialog(this).setTitle("提示")
                    .setContent(bikeInfoBean.getAppointTip())
                    .setConfirmText("开始行程")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {

                            dialog.dismiss();
                            showLoading();
                            locationtype = 4;
                            myMap.startLocation("4");

                        }
                    }).setCancelText("取消使用")
                    .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {

                            dialog.dismiss();
                        }
                    }).show();

        } else {
            appbike(bikeInfoBean);
        }
    }

    private void appbike(final BikeInfoBean bikeInfoBean) {
        // A saved "bikealert" of "1" books straight away; otherwise the appointment dialog offers
        // book-and-stop-asking (which saves "1"), plain booking, or a direct start through
        // location mode "4", shown only when getStartDirectly is "1".
        String issave = SpUtils.getData(this, "bikealert", "0").toString();
        if (issave.equals("1")) {
            homeBikeInfoPoopup.dismiss();
            showProgress();
            mainPresenter.appointmentBike(bikeInfoBean.getBikeNumber(), bikeInfoBean);
        } else {
            boolean isStart = false;
            if (TextUtils.equals(bikeInfoBean.getStartDirectly(), "1")) {
                isStart = true;
            } else {
                isStart = false;
            }
            AppointmentAlertDialog bikeDialog = new AppointmentAlertDialog(this, bikeInfoBean.getAppointTime(), bikeInfoBean.getAppointTip(), isStart).onClickCancle(new AppointmentAlertDialog.AppointNoAlertClickListener() {
                @Override
                public void onClick(AppointmentAlertDialog dialog) {
                    SpUtils.saveData(MainActivity.this, "bikealert", "1");
                    showProgress();

                    mainPresenter.appointmentBike(bikeInfoBean.getBikeNumber(), bikeInfoBean);
                    homeBikeInfoPoopup.dismiss();
                    dialog.dismiss();
                }
            }).onClickConfirm(new AppointmentAlertDialog.AppointClickListener() {
                @Override
                public void onClick(AppointmentAlertDialog dialog) {
                    showProgress();
                    mainPresenter.appointmentBike(bikeInfoBean.getBikeNumber(), bikeInfoBean);
                    homeBikeInfoPoopup.dismiss();
                    dialog.dismiss();
                }
            }).onClickStart(new AppointmentAlertDialog.AppointNoAlertClickListener() {
                @Override
                public void onClick(AppointmentAlertDialog dialog) {
                    showLoading();
                    locationtype = 4;
                    myMap.startLocation("4");
                    dialog.dismiss();
                }
            });
            bikeDialog.show();
        }
    }

    /**
     * Filled by getServicePhone before the support menu can call showCallPhone.
     */
    private ServicePhoneBean servicePhoneBean;
    private BikeAlertDialog bikeAlertDialog;
    /**
     * Current subtype for every marker and date-search request; set when types load, on carousel
     * change and on item tap.
     */
    private String smallbicktype;

    private void showfeedmenu() {
        // A focusable full-width menu shown at the bottom of the main layout, which closes on an
        // outside touch; its options share one Intent and close the menu after acting.
        View mMenuView = getLayoutInflater().inflate(R.layout.popup_feedmenu, null);
        feedpopup = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        feedpopup.setOutsideTouchable(true);
        LinearLayout llfeedfault = mMenuView.findViewById(R.id.ll_feedfault);
        LinearLayout llfeedphone = mMenuView.findViewById(R.id.ll_feedphone);
        LinearLayout llfeedrule = mMenuView.findViewById(R.id.ll_feedzhinan);
        LinearLayout llfankui = mMenuView.findViewById(R.id.ll_fankui);
        ImageView ivClosefeed = mMenuView.findViewById(R.id.iv_closekefu);
        final Intent intent = new Intent();
        llfeedfault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshut = 2;
                intent.setClass(MainActivity.this, SubmitFailureNewActivity.class);
                startActivity(intent);

                feedpopup.dismiss();
            }
        });
        llfeedphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallPhone();
                feedpopup.dismiss();
            }
        });
        llfankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshut = 2;
                intent.setClass(MainActivity.this, FeedBackActivity.class);
                startActivity(intent);
                feedpopup.dismiss();
            }
        });
        llfeedrule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshut = 2;
                intent.setClass(MainActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", Api.userguide);
                startActivity(intent);
                feedpopup.dismiss();
            }
        });
        ivClosefeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedpopup.dismiss();
            }
        });
        feedpopup.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
    }

    private void showCallPhone() {
        // Uses the number cached by getServicePhone.
        new KeFuDialog(this, servicePhoneBean, "", false).show();
    }

    private void unLogin() {
        // Sets isshut so the trip to the login screen does not re-arm the location upload.
        isshut = 2;
        ToastUtils.showShort("请先登录");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("logintype", "main");
        startActivity(intent);
    }

    private String selmil, selbikenum, selbiketype;

    /**
     * Time of the last back press, starting at 0 so the first press always shows the exit hint.
     */
    private Long backCode = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (homeBikeInfoPoopup != null && homeBikeInfoPoopup.isShowing()) {
                homeBikeInfoPoopup.dismiss();
                return true;
            }
            if (System.currentTimeMillis() - backCode < 2000) {
                ToastUtils.cancle();
                finish();
            } else {
                backCode = System.currentTimeMillis();
                ToastUtils.showShort("再点一次退出程序");
            }

            return true;

        }

        return super.onKeyDown(keyCode, event);
    }


    public void getTimeDown(final int sumtime) {
        // Ticks once a second on the main thread starting at 0 and disposes itself when the tick
        // reaches sumtime; with sumtime 3 it logs ticks 0 to 3 and stops.
        timeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LogUtils.i("text", "aLong  : " + aLong);
                if (sumtime - aLong <= 0) {
                    if (timeSubscription != null && !timeSubscription.isDisposed()) {
                        timeSubscription.dispose();
                    }
                }
            }
        });

    }

    private void startanim() {
        // Moves the pile icon 15 px up over 500 ms once; with no fill-after set, it jumps back
        // when done.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -15);
        translateAnimation.setDuration(500);
        ivPile.startAnimation(translateAnimation);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the double-back exit, plays the slide-out-to-the-right
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Kept so getUserinfo can check getIsShow and not open duplicate ban or expiry dialogs.
     */
    private CustomDialog fhDialog, veriyDialog;

    private void showFHAlert(String content, String times) {
        // Shows the ban text with a single dismiss button; the times argument is not shown.
        fhDialog = new CustomDialog(MainActivity.this).setTitle("提示")
                .setContent(content)
                .setConfirmText("我知道了")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                });
        fhDialog.show();
    }
}
