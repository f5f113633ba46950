/*
 * Runs the battery-swap screen: it shows a swap station on an AMap map, lets the user choose
 * between an at-station swap (stationtype 1) and a delivered swap (stationtype 2), sends the
 * order, tracks it, and then hands over to payment. Control runs mostly through locatype and the
 * location callback. A button sets locatype and starts a one-shot fix, and onLocationChanged then
 * moves the camera, asks for a price, sends the order, or, when an open order exists in
 * powernofinishBean, draws the ride route or frames the courier. An open order is polled every 10
 * seconds by disposestart; once it reaches status 2, polling stops and fetchNoPay opens
 * PayActivity. Fields such as powernofinishBean, userPoint, powerPoint, coupon and the
 * isfistroute/isresume flags are shared across these callbacks, so the order in which they are set
 * matters.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.FetchNoPayBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PowerOrderNotBean;
import com.school.bicycle.model.net.bean.PowerStationBean;
import com.school.bicycle.model.net.bean.ServiceLocationBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IChargServiceView;
import com.school.bicycle.ui.widgte.ChargePowerInfoPopup;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.KeFuDialog;
import com.school.bicycle.ui.widgte.MyMap;
import com.school.bicycle.utils.AlipayUtil;
import com.school.bicycle.utils.DataContent;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;
import com.school.bicycle.utils.WxpayUtil;
import com.school.bicycle.utils.maputils.AMapUtil;
import com.school.bicycle.utils.maputils.RideRouteOverlay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChargServiceActivity extends BaseActivity implements IChargServiceView, AMapLocationListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    /**
     * Set in onCreate so that other code can reach the current screen through getIntantext.
     */
    private static ChargServiceActivity intantext;
    /**
     * The view fields below are filled by ChargServiceActivity$$ViewInjector during
     * ButterKnife.inject, so they are null until onCreate reaches that call.
     */
    MapView mvChardeservice;
    Button btnDraw;
    Button btnDelivery;
    LinearLayout llChargeview;
    TextView tvChargetype;
    TextView tvChargemilea;
    TextView tvOrderstatus;
    TextView tvChargeprice;
    TextView tvChargedeliveryFee;
    TextView tvChargebatteryFee;
    LinearLayout llChargeinfo;
    TextView tvChargecontext;
    Button btnPaycharge;
    TextView tvTitleright;
    LinearLayout llSelcoupon;
    TextView tvCoupon;
    ImageView ivLocation;
    ImageView ivKefu;
    ImageView ivLocation1;
    RelativeLayout rlLandek;
    LinearLayout llChargemilea;
    LinearLayout llPhone;
    /**
     * Station passed in by the caller. It may be null: initMap and RouteSearch check for that, and
     * init takes powerPoint from the open order instead when one is passed.
     */
    private PowerStationBean.XyxChangePowerStationsBean stationbean;
    private AMap aMap;
    private AMapLocationClient aMapLocationClient;
    /**
     * Allows onLocationChanged to draw the ride route once per resume. onResume sets it to true,
     * and the first successful fix for an at-station order clears it.
     */
    private boolean isresume = true;
    /**
     * Station coordinates used as the route's end. init sets them from either the open order or
     * stationbean.
     */
    private LatLonPoint powerPoint;
    /**
     * Position from the last fix handled outside locatype 2; null until such a fix arrives.
     */
    private LatLonPoint userPoint;
    /**
     * Kept across fixes, unlike the local builders in onLocationChanged, so each framing of user
     * and courier also takes in every point added to it earlier.
     */
    private LatLngBounds.Builder powerboundsBuilder = new LatLngBounds.Builder();
    /**
     * The open order. When non-null, onLocationChanged switches from pricing and ordering to
     * tracking, and its exchange_type and order_status decide what the order panel shows.
     */
    private PowerOrderNotBean powernofinishBean;
    private MyMap myMap;
    private int station_id;
    private String bike_number;
    /**
     * Handle for the polling started by disposestart. It is disposed when the order reaches status
     * 2, when polling fails, and in onDestroy.
     */
    Disposable subscribe;
    /**
     * True until the camera has been fitted once. The route overlay and onLocationChanged zoom to
     * fit only while it is set, so later updates keep the current view; btn_draw sets it again.
     */
    private boolean isfistroute = true;
    private Handler mHandler = new Handler();
    private AlipayUtil alipayUtil;
    private WxpayUtil wxpayUtil;
    String paytype;
    MyLocationStyle myLocationStyle;
    private double balance;
    /**
     * 1 after btn_draw and 2 after btn_delivery; it is sent with the price and order requests in
     * onLocationChanged.
     */
    private int stationtype;
    ChargePowerInfoPopup chargePowerInfoPopup;
    private ServiceLocationBean locationBean;
    /**
     * The courier marker last added by getServiceLocation. It is kept so that removeByBikeMark can
     * remove it even when it lies off screen.
     */
    private Marker serviceMarker;
    /**
     * Coupon chosen in CouponActivity (request 1008). While it is set, setChargeinfo shows the fee
     * lines through sumTotal instead of the order's own figures.
     */
    private CouponListBean coupon;
    private long couponId;

    public static ChargServiceActivity getIntantext() {
        return intantext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charg_service);
        intantext = this;
        // setContentView must come before this call, because the injector looks the views up in
        // that layout. mvChardeservice is only usable after this call.
        ButterKnife.inject(this);
        // Builds the component with this activity as the view and injects into it. init calls
        // chargServicePresent right after, so this step has to come first.
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        // MapView needs the activity lifecycle forwarded to it. It gets the saved state here, and
        // onSaveInstanceState below stores that state.
        mvChardeservice.onCreate(savedInstanceState);
        // Any exception from init, such as a coordinate string that will not parse, is only
        // printed, which can leave the screen partly set up.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() throws Exception {
        setTitleText("换电服务");
        Intent intent = getIntent();
        // station_id is 0 when the caller passes none, and it is sent with the price and order
        // requests as it stands.
        station_id = intent.getIntExtra("station_id", 0);
        bike_number = (String) intent.getSerializableExtra("bike_number");
        stationbean = (PowerStationBean.XyxChangePowerStationsBean) intent.
                getSerializableExtra("stationbean");
        powernofinishBean = (PowerOrderNotBean) intent.getSerializableExtra("powernofinishBean");
        alipayUtil = new AlipayUtil(this);
        wxpayUtil = new WxpayUtil(this);
        // The wallet is requested first. Its callback, getMyWallet, also goes straight to payment
        // when the open order is already at status 2.
        chargServicePresent.getMyWallet();
        // initMap assigns aMap, which initMapLocation and the marker code below both use, so it
        // runs first.
        initMap();
        initMapLocation();
        // An open order was passed in. The order panel replaces the choice panel (rlLandek),
        // locatype becomes 0, and the status line is laid out much as powerOrderNotFinished does
        // for later updates.
        if (powernofinishBean != null) {
            locatype = 0;
            tvTitleright.setText("取消");
            tvTitleright.setVisibility(View.VISIBLE);
            tvTitleright.setTextColor(getResources().getColor(R.color.white));
            tvTitleright.setBackgroundResource(R.drawable.shape_orange_radius4);
            llChargeinfo.setVisibility(View.VISIBLE);
            rlLandek.setVisibility(View.GONE);
            setChargeinfo(powernofinishBean);
            // exchange_type 1 is the at-station case and 2 the delivery case, each with its own
            // status colour. order_status 0, 1 and 2 step through the order, and status 2 replaces
            // the hint with the pay button. Any other value leaves the defaults from the layout.
            switch (powernofinishBean.getExchange_type()) {
                case 1:
                    tvOrderstatus.setTextColor(getResources().getColor(R.color.orange));
                    switch (powernofinishBean.getOrder_status()) {
                        case 0:
                            llPhone.setVisibility(View.GONE);
                            tvOrderstatus.setText("受理中");
                            break;
                        case 1:
                            llPhone.setVisibility(View.VISIBLE);
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已受理");
                            break;
                        case 2:
                            tvChargecontext.setVisibility(View.GONE);
                            btnPaycharge.setVisibility(View.VISIBLE);
                            llPhone.setVisibility(View.VISIBLE);
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已受理");
                            break;
                    }
                    break;
                case 2:
                    tvOrderstatus.setTextColor(getResources().getColor(R.color.c_28CDB9));
                    switch (powernofinishBean.getOrder_status()) {
                        case 0:
                            tvOrderstatus.setText("未接单");
                            llPhone.setVisibility(View.GONE);
                            break;
                        case 1:
                            llPhone.setVisibility(View.VISIBLE);
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已接单");
                            break;
                        case 2:
                            llPhone.setVisibility(View.VISIBLE);
                            tvChargecontext.setVisibility(View.GONE);
                            btnPaycharge.setVisibility(View.VISIBLE);
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已到达");
                            if (subscribe != null) {
                                subscribe.dispose();
                            }
                            break;
                    }
                    break;
            }
            // The coordinates arrive as strings, and Double.parseDouble throws on a non-numeric
            // value; that exception ends init and is only printed by onCreate.
            LatLng end = new LatLng(Double.parseDouble(powernofinishBean.getStation_lat())
                    , Double.parseDouble(powernofinishBean.getStation_lng()));
            LogUtils.i("text", "LatLng  :  " + powernofinishBean.getStation_lat() + "," +
                    powernofinishBean.getStation_lng());
            powerPoint = new LatLonPoint(Double.parseDouble(powernofinishBean.getStation_lat())
                    , Double.parseDouble(powernofinishBean.getStation_lng()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(end);
            markerOptions.draggable(false);
            markerOptions.visible(true);
            markerOptions.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.icon_site)));
            markerOptions.setFlat(true);
            Marker endmarker = aMap.addMarker(markerOptions);
            LogUtils.i("text", "init    :  " + powernofinishBean.getStation_name());
            // The station name becomes the marker object, which render shows in the info window.
            endmarker.setObject(powernofinishBean.getStation_name());
            endmarker.showInfoWindow();
            // Starts the client again after initMapLocation. onLocationChanged stops it after each
            // successful fix, so each start yields at most one handled fix.
            aMapLocationClient.startLocation();
            // Polling runs only before status 2; at status 2, getMyWallet sends the user to
            // payment instead.
            if (powernofinishBean.getOrder_status() != 2) {
                disposestart();
            }
            if (powernofinishBean.getExchange_type() != 1) {
            }
        } else {
            // With no open order, only the station position is needed, and stationbean has to be
            // non-null here.
            LogUtils.i("text", "LatLng  :  " + stationbean.getLat() + "," +
                    stationbean.getLng());
            powerPoint = new LatLonPoint(Double.parseDouble(stationbean.getLat())
                    , Double.parseDouble(stationbean.getLng()));
        }
    }

    /**
     * Polls the open order. interval(0, 10 s) emits at once and then every 10 seconds on the
     * computation scheduler, and each tick calls powerOrderNotFinished on the main thread. The
     * Disposable is kept in onSubscribe so that the status-2 branches and onDestroy can stop the
     * stream.
     */
    private void disposestart() {
        io.reactivex.Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subscribe = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        chargServicePresent.powerOrderNotFinished();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error ends the stream in any case; disposing here only releases the
                        // handle.
                        if (subscribe != null) {
                            subscribe.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets up the map before any marker is added: the own-location layer is on, marker clicks and
     * info windows go to this activity, and zoom controls and rotation are off. When a station was
     * passed in, its marker is drawn at once.
     */
    private void initMap() {
        aMap = mvChardeservice.getMap();
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DataContent.MAP_ZOOMTO));
        aMap.setInfoWindowAdapter(this);
        if(stationbean != null){
            addStationMarket(stationbean);
        }
    }


    /**
     * Styles the own-location marker with a transparent accuracy circle, a custom icon anchored at
     * (0.5, 0.8) and a 1000 ms interval. It then creates the location client with high accuracy,
     * single latest fix and mock locations refused, and starts it. The fix is handled by
     * onLocationChanged according to locatype at that moment.
     */
    private void initMapLocation() throws Exception {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(2);
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.icon_position)));
        myLocationStyle.anchor(0.5f, 0.8f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // Zoom 16 replaces the DataContent.MAP_ZOOMTO zoom set in initMap.
        CameraUpdate mapZoomTo = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(mapZoomTo);
        // mLocationOption is a field initialised where it is declared further down, so it already
        // exists when this runs.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setMockEnable(false);
        aMapLocationClient = new AMapLocationClient(this);
        aMapLocationClient.setLocationListener(this);
        aMapLocationClient.setLocationOption(mLocationOption);
        aMapLocationClient.startLocation();
    }

    /**
     * Adds a station marker at the bean's coordinates. Its label is the bean's name, or the open
     * order's station name once an order exists, and showInfoWindow shows the label without a tap.
     * Anchor (0.2, 0.5) is set here, while the order marker in init sets no anchor.
     */
    public void addStationMarket(PowerStationBean.XyxChangePowerStationsBean stationsBean) {
        //初始化已有的电站做标点
        LatLng end = new LatLng(Double.parseDouble(stationsBean.getLat())
                , Double.parseDouble(stationsBean.getLng()));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(end);
        markerOptions.anchor(0.2f, 0.5f);
        markerOptions.draggable(false);
        markerOptions.visible(true);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.icon_site)));
        markerOptions.setFlat(true);
        Marker marker1 = aMap.addMarker(markerOptions);
        if (powernofinishBean == null) {
            marker1.setObject(stationsBean.getName());
        } else {
            marker1.setObject(powernofinishBean.getStation_name());
        }
        marker1.showInfoWindow();
    }

    /**
     * Created anew on each RouteSearch call.
     */
    private RouteSearch mRouteSearch;

    /**
     * Redraws the ride route from start to end. aMap.clear() removes every marker and overlay, the
     * courier marker included, so the station marker is added again first: from stationbean, or,
     * when that is null, from a bean built from end's coordinates. The query runs asynchronously,
     * and onRideRouteSearched draws the result.
     */
    public void RouteSearch(LatLonPoint start, LatLonPoint end) {
        aMap.clear();
        if (stationbean != null) {
            LogUtils.i("text", "stationbean  !  null  :  ");
            addStationMarket(stationbean);
        } else {
            PowerStationBean.XyxChangePowerStationsBean stationsBean = new PowerStationBean.XyxChangePowerStationsBean();
            // The coordinates are turned back into strings because addStationMarket parses the
            // bean's string fields.
            stationsBean.setLat(end.getLatitude() + "");
            stationsBean.setLng(end.getLongitude() + "");
            addStationMarket(stationsBean);
        }
        LogUtils.i("text", "RouteSearch  :  " + end.toString());
        // If the search object cannot be built, the station marker stays but no route is drawn.
        try {
            mRouteSearch = new RouteSearch(this);
        } catch (Exception e) {

            return;
        }
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(start, end);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(mFromAndTo, 11);
        mRouteSearch.calculateRideRouteAsyn(query);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            RideRouteResult mRideRouteResult;

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                LogUtils.i("text", "onBusRouteSearched  " + i);
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                LogUtils.i("text", "onDriveRouteSearched  " + i);
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                LogUtils.i("text", "onWalkRouteSearched  " + i);
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int rCode) {
                // Only rCode 1000 with at least one path draws a route. Any other outcome is only
                // logged and leaves just the markers added after the clear.
                if (rCode == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            mRideRouteResult = result;
                            // Only the first path returned is drawn.
                            final RidePath ridePath = mRideRouteResult.getPaths().get(0);
                            RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(ChargServiceActivity.this, aMap, ridePath,
                                    mRideRouteResult.getStartPos(),
                                    mRideRouteResult.getTargetPos());
                            rideRouteOverlay.removeFromMap();
                            rideRouteOverlay.addToMap();
                            LogUtils.i("text", "onRideRouteSearched  isfistroute  " + isfistroute);
                            // zoomToSpan fits the camera to the route once. Clearing the flag
                            // keeps the current view on later redraws during polling.
                            if (isfistroute) {
                                rideRouteOverlay.zoomToSpan();
                                isfistroute = false;
                            }

                            int dis_i = (int) ridePath.getDistance();
                            int dur = (int) ridePath.getDuration();
                            String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis_i) + ")";
                        }
                    }
                }
                LogUtils.i("text", "onRideRouteSearched  " + rCode);
            }
        });
        // Applies the own-location style again after the map was cleared.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.icon_position)));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Shows the marker's String object inside the default info window frame. getInfoWindow
        // returns null, so this method supplies the content.
        return render(marker);
    }

    /**
     * Inflates a fresh layout on each call and casts marker.getObject() to String. Any marker
     * whose window is shown must therefore carry a String or null; null gives empty text.
     */
    public View render(Marker marker) {
        View infoContent = LayoutInflater.from(this)
                .inflate(R.layout.infowindow_bikenumber, null);
        TextView tv_bikenumber = (TextView) infoContent.findViewById(R.id.tv_bikenumber);
        tv_bikenumber.setText((String) marker.getObject());
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * The single click handler for every view wired in the injector, told apart by id. The
     * ordering buttons send no request themselves: they set locatype and stationtype and start a
     * fix, and onLocationChanged sends the request with the user's position.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_draw:
                // Status 0 shows the station's own tip in a dialog instead of starting; the same
                // check is made for delivery against its own status.
                if (stationbean.getArrival_business_status() == 0) {
                    new CustomDialog(this).setTitle("提示").setContent(stationbean.getNot_in_business_tip())
                            .setConfirmText("知道了")
                            .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                }
                            }).show();
                } else {
                    // Set again so the camera is fitted once for the new order.
                    isfistroute = true;
                    // locatype 0 makes the next fix ask for the price (getPowerExchangeMoney)
                    // rather than send the order.
                    locatype = 0;
                    showProgress();
                    stationtype = 1;
                    aMapLocationClient.startLocation();
                }
                break;
            case R.id.btn_delivery:
                if (stationbean.getDistribution_business_status() == 0) {
                    new CustomDialog(this).setTitle("提示").setContent(stationbean.getNot_in_business_tip())
                            .setConfirmText("知道了")
                            .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                }
                            }).show();
                } else {
                    locatype = 0;
                    showProgress();
                    stationtype = 2;
                    aMapLocationClient.startLocation();
                }
                break;
            case R.id.ll_selcoupon:
                Intent intent = new Intent();
                intent.setClass(ChargServiceActivity.this, CouponActivity.class);
                intent.putExtra("couUsedin", "2");
                // The battery fee goes to CouponActivity as a BigDecimal. This needs an open
                // order, and the chosen coupon comes back in onActivityResult under request code
                // 1008.
                intent.putExtra("money", new BigDecimal(powernofinishBean.getBattery_fee()));
                startActivityForResult(intent, 1008);
                break;
            case R.id.btn_paycharge:
                // Reads the order again; at status 2, powerOrderNotFinished calls fetchNoPay,
                // which opens PayActivity.
                showProgress();
                chargServicePresent.powerOrderNotFinished();
                break;
            case R.id.tv_titleright:
                // Cancelling happens only after the user confirms; when the server answers with
                // status 200, cancelPower closes the screen.
                new CustomDialog(this).setTitle("提示")
                        .setContent("确定要取消换电订单吗，取消后如需换电请重新下单。")
                        .setConfirmText("确定")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog customDialog) {
                                showProgress();
                                chargServicePresent.cancelPower();
                            }
                        })
                        .setCancelText("关闭")
                        .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog customDialog) {
                                customDialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.iv_location:
            case R.id.iv_location1:
                // locatype 2 makes the next fix only move the camera to the user;
                // onLocationChanged also frames user and station while isfistroute is set.
                locatype = 2;
                aMapLocationClient.startLocation();
                break;
            case R.id.iv_kefu:
            case R.id.iv_kefu1:
                showProgress();
                chargServicePresent.getServicePhone();
                break;
            case R.id.ll_phone:
                // Calls the phone number carried by the open order.
                Utils.callPhone(powernofinishBean.getDistributorPhone());
                break;
            case R.id.ll_titleleft:
                finish();
                break;
            case  R.id.iv_refresh:
                showProgress();
                chargServicePresent.powerOrderNotFinished();
                break;
        }
    }

    /**
     * Handles the price reply: builds a popup from the quote and fills the order panel. Confirming
     * sets locatype to 1 and starts a fresh fix, so the order request sent from onLocationChanged
     * carries the current position.
     */
    @Override
    public void PowerExchangeMoney(PowerOrderNotBean bean) {
        chargePowerInfoPopup = new ChargePowerInfoPopup.Builder(this,
                bean)
                .setOnCouponListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setOnSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgress();
                        locatype = 1;
                        aMapLocationClient.startLocation();
                        chargePowerInfoPopup.dismiss();
                    }
                })
                .create();
        hideProgress();
        chargePowerInfoPopup.showPopup(llChargeview);
        setChargeinfo(bean);
    }

    /**
     * Fills the order panel from a bean. Type 1 gets at-station wording; any other type gets
     * delivery wording and has the distance row hidden. With a coupon chosen, the fee and total
     * lines come from sumTotal, which reads powernofinishBean rather than bean.
     */
    private void setChargeinfo(PowerOrderNotBean bean) {
        if (bean.getExchange_type() == 1) {
            tvChargetype.setText("到站换电");
            tvChargecontext.setText("请您尽快前往换电站");
            tvChargecontext.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvChargecontext.setTextColor(getResources().getColor(R.color.c_28CDB9));
            tvChargetype.setText("配送换电");
            tvChargecontext.setText("请您稍等片刻，配送员正在飞速赶来...");
            llChargemilea.setVisibility(View.GONE);
        }
        tvChargemilea.setText(bean.getMileage() + "米");
        tvChargeprice.setText("配送费用：" + bean.getDelivery_fee() + "（预计）");
        if (coupon != null) {
            sumTotal(coupon);
        } else {
            tvChargedeliveryFee.setText("电瓶费用：" + bean.getBattery_fee());
            tvChargebatteryFee.setText("共计：" + bean.getPrice());
        }
    }

    /**
     * Handles the reply that the order was accepted: shows the message, swaps the choice panel for
     * the order panel with a cancel button, fetches the order at once, and starts the 10-second
     * polling.
     */
    @Override
    public void replaceOrder(String str) {
        ToastUtils.showShort(str);
        llChargeinfo.setVisibility(View.VISIBLE);
        rlLandek.setVisibility(View.GONE);
        tvTitleright.setText("取消");
        tvTitleright.setVisibility(View.VISIBLE);
        tvTitleright.setTextColor(getResources().getColor(R.color.white));
        tvTitleright.setBackgroundResource(R.drawable.shape_orange_radius4);
        chargServicePresent.powerOrderNotFinished();
        if (userPoint != null && powerPoint != null) {
            LogUtils.i("text", "userPoint  :  " + userPoint.toString());
            LogUtils.i("text", "powerPoint  :  " + powerPoint.toString());
        }
        disposestart();
    }

    /**
     * Each poll result arrives here. With data, the order replaces powernofinishBean and the panel
     * is laid out by type and status. Status 2 stops polling and calls fetchNoPay, and delivery
     * status 1 asks for the courier's position. At-station orders redraw the route each time,
     * which clears the map. With no data, only the progress indicators are hidden.
     */
    @Override
    public void powerOrderNotFinished(HttpResult<PowerOrderNotBean> bean) {
        hideProgress();
        if (bean.getData() != null) {
            tvTitleright.setText("取消");
            tvTitleright.setVisibility(View.VISIBLE);
            tvTitleright.setTextColor(getResources().getColor(R.color.white));
            tvTitleright.setBackgroundResource(R.drawable.shape_orange_radius4);
            llChargeinfo.setVisibility(View.VISIBLE);
            rlLandek.setVisibility(View.GONE);
            powernofinishBean = bean.getData();
            setChargeinfo(powernofinishBean);
            switch (powernofinishBean.getExchange_type()) {
                case 1:
                    // Unlike init, at-station orders always hide the phone row here, whatever
                    // their status.
                    llPhone.setVisibility(View.GONE);
                    tvOrderstatus.setTextColor(getResources().getColor(R.color.orange));
                    switch (powernofinishBean.getOrder_status()) {
                        case 0:
                            tvOrderstatus.setText("受理中");
                            break;
                        case 1:
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已受理");
                            break;
                        case 2:
                            tvChargecontext.setVisibility(View.GONE);
                            btnPaycharge.setVisibility(View.VISIBLE);
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已受理");
                            if (subscribe != null) {
                                subscribe.dispose();
                            }
                            chargServicePresent.fetchNoPay();
                            break;
                    }
                    break;
                case 2:
                    tvOrderstatus.setTextColor(getResources().getColor(R.color.c_28CDB9));
                    switch (powernofinishBean.getOrder_status()) {
                        case 0:
                            tvOrderstatus.setText("未接单");
                            llPhone.setVisibility(View.GONE);
                            break;
                        case 1:
                            llPhone.setVisibility(View.VISIBLE);
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已接单");
                            chargServicePresent.getServiceLocation();
                            break;
                        case 2:
                            llPhone.setVisibility(View.VISIBLE);
                            tvChargecontext.setVisibility(View.GONE);
                            btnPaycharge.setVisibility(View.VISIBLE);
                            tvTitleright.setVisibility(View.GONE);
                            tvOrderstatus.setText("已到达");
                            if (subscribe != null) {
                                subscribe.dispose();
                            }
                            chargServicePresent.fetchNoPay();
                            break;
                    }
                    break;
            }

            if (powernofinishBean.getExchange_type() == 1) {
                RouteSearch(userPoint, powerPoint);
            }
        }
        dissLoading();
    }

    /**
     * Opens PayActivity with leaseType 4 and the unpaid bill; this screen stays open underneath.
     */
    @Override
    public void fetchNoPay(FetchNoPayBean bean) {
        hideProgress();
        Intent intent = new Intent();
        intent.setClass(ChargServiceActivity.this, PayActivity.class);
        intent.putExtra("leaseType", 4);
        intent.putExtra("fetchbean",bean);
        startActivity(intent);
    }

    @Override
    public void payFOrPower(HttpResult<PayOrderBean> bean) {
        // A paytype of "wallet" finishes at once after showing the server message; any other value
        // passes pay_info to payResult.
        if (paytype.equals("wallet")) {
            ToastUtils.showShort(bean.getMsg());
            finish();
            hideProgress();
        } else {
            payResult(bean.getData().getPay_info());
        }
    }

    @Override
    public void cancelPower(HttpResult<String> bean) {
        hideProgress();
        // Only status 200 closes the screen; the message is shown in either case.
        if (bean.getStatus() == 200) {
            finish();
        }
        ToastUtils.showShort(bean.getMsg());
    }

    @Override
    public void getMyWallet(MyWalletBean bean) {
        // The balance arrives as a string. Status-2 orders go straight to payment from here, which
        // covers the case where init did not start polling.
        balance = Double.parseDouble(bean.getBalance());
        if (powernofinishBean != null) {
            if (powernofinishBean.getOrder_status() == 2) {
                chargServicePresent.fetchNoPay();
            }
        }
    }

    @Override
    public void getServiceLocation(ServiceLocationBean bean) {
        // An empty lat means there is no position, and the map is left as it is. Otherwise the old
        // courier marker is removed first so that only one is shown, and the new one is tagged
        // "serviceloc" for removeByBikeMark. locationBean is kept so onLocationChanged can frame
        // user and courier.
        if (!TextUtils.isEmpty(bean.getLat())) {
            removeByBikeMark();
            locationBean = bean;
            LatLng end = new LatLng(Double.parseDouble(bean.getLat())
                    , Double.parseDouble(bean.getLng()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(end);
            markerOptions.draggable(false);
            markerOptions.visible(true);
            markerOptions.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.send_icon)));
            markerOptions.setFlat(true);
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject("serviceloc");
            serviceMarker = marker;
        }
    }

    @Override
    public void getServicePhone(ServicePhoneBean bean) {
        hideProgress();
        showCallPhone(bean);
    }


    /**
     * When run, requests the courier's position and then blocks the running thread for 30 seconds;
     * an interrupt is only printed.
     */
    class ClassCut implements Runnable {

        @Override
        public void run() {

            chargServicePresent.getServiceLocation();
            try {
                Thread.sleep(30 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void paySucceed() {
        ToastUtils.showShort("支付成功");
        finish();
    }

    @Override
    public void payFail() {
        ToastUtils.showShort("支付失败");
    }


    /**
     * Sends the pay string to WeChat when paytype is "wx" and to Alipay otherwise;
     * TextUtils.equals also accepts a null paytype, which lands in the Alipay branch. Both
     * outcomes end in paySucceed (message and finish) or payFail (message only), and a cancelled
     * WeChat payment counts as a failure.
     */
    private void payResult(String order) {
        hideProgress();
        if (TextUtils.equals(paytype, "wx")) {
            wxpayUtil.setWXpayListener(new WxpayUtil.WXpayListener() {
                @Override
                public void paySucceed() {
                    ChargServiceActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String errStr) {
                    ChargServiceActivity.this.payFail();
                }

                @Override
                public void payCancel() {
                    ChargServiceActivity.this.payFail();
                }
            });
            wxpayUtil.startPay(order);
        } else {
            alipayUtil.startPay(order);
            alipayUtil.setAlipayListener(new AlipayUtil.AlipayListener() {
                @Override
                public void paySucceed() {
                    ChargServiceActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String errStr) {
                    ChargServiceActivity.this.payFail();
                }
            });
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so info windows appear only through the showInfoWindow
        // calls.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the route to be drawn once more after each resume. The courier position is
        // requested on every resume, whether or not an order exists.
        isresume = true;
        mvChardeservice.onResume();
        chargServicePresent.getServiceLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvChardeservice.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so that no tick calls the presenter after the screen is gone, then
        // releases the map view and the location client.
        if (subscribe != null) {
            subscribe.dispose();
        }
        mvChardeservice.onDestroy();
        aMapLocationClient.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvChardeservice.onSaveInstanceState(outState);
    }

    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    /**
     * Decides what the next successful fix does. 2 (the start value, and after the locate buttons)
     * only moves the camera. Without an open order, 0 asks for a price and 1 sends the order; with
     * an open order, any value other than 2 leads to tracking.
     */
    private int locatype = 2;

    /**
     * Each successful fix stops the client, so each startLocation call is handled at most once. A
     * failed fix is logged and the user is asked to enable location; nothing retries it.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.i("text", "aMapLocation  :  " + aMapLocation.getAdCode());
        LogUtils.i("text", "locatype  :  " + locatype);
        if (aMapLocation.getErrorCode() == 0) {
            aMapLocationClient.stopLocation();
            LogUtils.i("text", "isfistroute  :  " + isfistroute);
            if (locatype == 2) {
                refreshLoca(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (isfistroute) {
                    // On the first fix, frames user and station with 200 px padding; this branch
                    // reads stationbean.
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    boundsBuilder.include(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    boundsBuilder.include(new LatLng(Double.parseDouble(stationbean.getLat()), Double.parseDouble(stationbean.getLng())));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                            200));
                    isfistroute = false;
                }
            } else {
                //可在其中解析amapLocation获取相应内容。
                userPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The position is sent longitude first: lng 120.1 and lat 30.2 give "120.1,30.2".
                String latlngstr = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                LogUtils.i("text", "onLocationChanged  powerPoint  " + powerPoint.toString());
                LogUtils.i("text", "onLocationChanged  locatype  " + locatype);
                if (powernofinishBean != null) {
                        if (userPoint != null && powerPoint != null) {
                            LogUtils.i("text", "userPoint  :  " + userPoint.toString());
                            LogUtils.i("text", "powerPoint  :  " + powerPoint.toString());
                            // At-station orders draw the route only on the first fix after a
                            // resume, and isresume is cleared once this branch is reached.
                            if (powernofinishBean.getExchange_type() == 1) {
                                if (isresume) {
                                    RouteSearch(userPoint, powerPoint);
                                }
                                isresume = false;
                            }
                        }
                    LogUtils.i("text", "onLocationChanged  isfistroute  " + isfistroute);
                    // First fix for an open order: a delivery order frames user and courier once
                    // locationBean is known, and otherwise centres on the user; an at-station
                    // order frames user and station. Later fixes only centre on the user.
                    if (isfistroute) {
                        if (powernofinishBean.getExchange_type() != 1) {
                            if (locationBean == null) {
                                refreshLoca(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            } else {
                                powerboundsBuilder.include(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                                powerboundsBuilder.include(new LatLng(Double.parseDouble(locationBean.getLat()), Double.parseDouble(locationBean.getLng())));
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(powerboundsBuilder.build(),
                                        100));
                            }
                        } else {
                            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                            boundsBuilder.include(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                            boundsBuilder.include(new LatLng(powerPoint.getLatitude(), powerPoint.getLongitude()));
                            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                                    100));
                        }
                        isfistroute = false;
                    } else {
                        refreshLoca(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                } else {
                    // No open order: 0 requests the price and 1 sends the order, both with
                    // stationtype, station_id, the position string and bike_number.
                    if (locatype == 0) {
                        chargServicePresent.getPowerExchangeMoney(stationtype, station_id, latlngstr, bike_number);
                    } else if (locatype == 1) {
                        chargServicePresent.replaceOrder(stationtype, station_id, latlngstr, bike_number);
                    }
                }
            }
        } else {
            //定位失败
            LogUtils.e("AmapError", "getLocationDetail  :  " + aMapLocation.getLocationDetail());
            LogUtils.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() +
                    ", errInfo:" + aMapLocation.getErrorInfo());
            ToastUtils.showShort("请开启定位服务和权限后再次尝试");
            // Closes the progress shown by the ordering buttons, since no request follows a failed
            // fix.
            hideProgress();
        }
    }

    /**
     * 刷新小球
     */
    public void refreshLoca(double lat, double lng) {
        // Applies the own-location icon again and moves the camera straight to (lat, lng) at zoom
        // 18 with no tilt or bearing, without animation.
        LogUtils.i("text", "refreshLoca  " + locatype);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_position)));
        aMap.setMyLocationStyle(myLocationStyle);
        CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 18, 0, 0));
        aMap.moveCamera(mUpdate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1008 with RESULT_OK is handled. data must carry a CouponListBean under this
        // key, because getUsercouId() is called on it directly.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1008) {
                coupon = (CouponListBean) data.getSerializableExtra("CouponListBean");
                sumTotal(coupon);
                couponId = coupon.getUsercouId();
                LogUtils.i("text", "couponId  :  " + couponId);
            }
        }
    }

    /**
     * Recomputes the fee lines from powernofinishBean's battery and delivery fees. Type 0
     * subtracts couCut: a fee of 10 with a cut of 3 gives 7, and a delivery fee of 2 makes the
     * total 9. Type 1 multiplies by couDiscount, so a fee of 10 with 0.8 gives 8. Type 3 keeps the
     * fee. Any other type leaves sumbg at 0 and tvCoupon unchanged.
     */
    private void sumTotal(CouponListBean coupon) {
        if (coupon == null) {
            tvChargedeliveryFee.setText("电瓶费用：" + powernofinishBean.getBattery_fee());
            tvChargebatteryFee.setText("共计：" + powernofinishBean.getPrice());
        } else {
            BigDecimal sumbg = new BigDecimal(0);
            switch (coupon.getCouType()) {
                case 0:
                    sumbg = new BigDecimal(powernofinishBean.getBattery_fee()).subtract(coupon.getCouCut());
                    tvCoupon.setText(coupon.getCouName() + ": 减" + coupon.getCouCut() + "元");
                    break;
                case 1:
                    sumbg = new BigDecimal(powernofinishBean.getBattery_fee()).multiply(coupon.getCouDiscount());
                    tvCoupon.setText(coupon.getCouName() + ": " + coupon.getCouDiscount() + "折");
                    break;
                case 3:
                    sumbg = new BigDecimal(powernofinishBean.getBattery_fee());
                    tvCoupon.setText("使用优惠券");
                    break;
            }
            LogUtils.i("text", "sumbg  : " + sumbg.toString());
            // A coupon larger than the battery fee brings the fee down to 0.
            if (sumbg.signum() < 0) {
                sumbg = BigDecimal.ZERO;
                tvChargedeliveryFee.setText("电瓶费用：" + 0);
            } else {
                tvChargedeliveryFee.setText("电瓶费用：" + sumbg.toString());
            }
            // The total adds the delivery fee to sumbg.
            tvChargebatteryFee.setText("共计：" + sumbg.add(new BigDecimal(powernofinishBean.getDelivery_fee())).toString());
        }
    }

    private void showCallPhone(ServicePhoneBean serviceHotline) {
        // Shows the service hotline dialog; getServicePhone hides the progress indicator first.
        KeFuDialog keFuDialog = new KeFuDialog(this, serviceHotline, "", false);
        keFuDialog.show();
    }

    /**
     * Removes the courier marker, tagged "serviceloc". The last one added is removed directly, and
     * markers on the current screen are searched by tag; other markers are left as they are.
     */
    public void removeByBikeMark() {
        if (serviceMarker != null) {
            serviceMarker.remove();
            serviceMarker = null;
        }
        // getMapScreenMarkers returns only the markers in the visible area, which is why the
        // stored serviceMarker is removed separately above.
        List<Marker> list = aMap.getMapScreenMarkers();
        LogUtils.i("text", "removeByBikeMark  list.size  :  " + list.size());
        for (Marker marker1 : list) {
            // The instanceof check skips markers whose object is null or not a String.
            if (marker1.getObject() instanceof String) {
                String markername = marker1.getObject().toString();
                if (TextUtils.equals(markername, "serviceloc")) {
                    marker1.remove();
                }
            }
        }
        // The second list is only counted for the log.
        List<Marker> list2 = aMap.getMapScreenMarkers();
        LogUtils.i("text", "removeByBikeMark  list2.size  :  " + list2.size());
    }
}
