/*
 * Wraps an AMap map view, or no map with the one-argument constructor, to follow the device
 * location, draw bike markers, fences and parking points, and render bike info windows. Location
 * fixes arrive in onLocationChanged, which saves the fix in preferences, recentres the map and,
 * depending on locationtype, writes "lng,lat" into locations and calls MapApi to load bikes or
 * report the fix. The client stops after each fix. Finished camera moves also write locations and
 * ask MapApi for bikes, unless the move followed a marker click. refreshMarket redraws bike
 * markers and uses refreshGeneration to drop icon loads that finish after a newer refresh.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.school.bicycle.MyApplication;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.BikeMapListBean;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.ui.iview.MapApi;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.DataContent;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图基类
 */

public class MyMap implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMapLocationListener {
    /**
     * Set only by the my-location change listener, and only for a fix whose longitude is not zero.
     */
    public Location nowlocation;
    /**
     * Longitude first, then latitude, e.g. "116.4,39.9". Written by the camera listener and by
     * onLocationChanged.
     */
    public String locations;
    //0 仅定位 1显示脚蹬车 2 显示企业车 3 定位 查找最近的车子 4 仅定位
    public String locationtype = "1";
    //地图对象
    private AMap aMap;
    /**
     * Used to decode icon resources, inflate info windows, read and write preferences and build
     * the location client.
     */
    private Context context;
    //自定义系统定位小蓝点
    MyLocationStyle myLocationStyle;
    private List<LatLng> latLngs;

    //地图上的多边形集合
    private List<Polygon> listPolygon;
    /**
     * Polygons from addBusiness. Fences and operating areas go to listPolygon instead, and
     * removePolygon clears both.
     */
    private List<Polygon> listBusiPolygon;

    /**
     * Parking and business markers from addParkMarket and addBusikMarket. removePolygon takes them
     * off the map.
     */
    private List<Marker> polmarketList;
    /**
     * Removed from the map and emptied by clearBike.
     */
    private List<Polyline> listPolyline;
    /**
     * False from every constructor. While true, refreshMarket returns at once and leaves the
     * current markers in place.
     */
    private boolean showInfoWindow;
    public boolean isremoveall = false;
    /**
     * Set by onMarkerClick so that the next finished camera move does not reload bikes. The camera
     * listener sets it back to false after that move.
     */
    public boolean ismarClick = false;

    private MapApi mapApi;
    public boolean isHaveNowLoca = false;
    /**
     * True only for the map-less constructor. In that case onLocationChanged leaves the style and
     * camera alone, because aMap is null.
     */
    private boolean isnoMV = false;

    /**
     * Remote icons are scaled to this 110 x 120 pixel size before they are used as markers.
     */
    private int width = 55 * 2;
    private int height = 60 * 2;
    /**
     * Options shared by every client this class builds. initListener configures them, and
     * startLocation reapplies them before each start.
     */
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient aMapLocationClient;
    /**
     * Markers added through addMark, so that clearBike can remove them even when they are off
     * screen.
     */
    private final List<Marker> bikeMarkers = new ArrayList<>();
    /**
     * Raised by one on each refreshMarket. Each icon download captures the value that was current
     * when it began and adds its marker only if no later refresh has happened.
     */
    private int refreshGeneration = 0;
    /**
     * "1" selects the tram icon and any other value selects the bicycle icon, when a bike has no
     * remote icon. Set by the three-argument constructor or by updateBikeType.
     */
    public String homebicktype;

    /**
     * Location-only instance: no map is attached, and initMap is never called, so the map and
     * overlay methods have nothing to work on.
     */
    public MyMap(Context context) {
        this.context = context;
        mLocationOption = new AMapLocationClientOption();
        latLngs = new ArrayList<>();
        showInfoWindow = false;
        isnoMV = true;
    }


    public MyMap(Context context, MapView mapView) {
        // The zoom is set before initMap so that the first camera update already uses 19.
        DataContent.MAP_ZOOMTO = 19;
        this.context = context;
        mLocationOption = new AMapLocationClientOption();
        initMap(mapView);
        latLngs = new ArrayList<>();
        showInfoWindow = false;
        isnoMV = false;
    }

    public MyMap(Context context, MapView mapView, String bikenumber) {
        // Zoom 18 for this variant, which also fixes the bike type used for fallback icons.
        DataContent.MAP_ZOOMTO = 18;
        this.context = context;
        mLocationOption = new AMapLocationClientOption();
        this.homebicktype = bikenumber;
        initMap(mapView);
        latLngs = new ArrayList<>();
        showInfoWindow = false;
        isnoMV = false;
    }

    /**
     * 初始化定位设置
     */
    public void initOnlyLocation(MapApi mapApi, boolean startlocation) throws Exception {
        // Unlike initListener, this leaves mLocationOption and the map untouched, which fits the
        // map-less constructor. Any earlier client is destroyed first, so only one client delivers
        // fixes to this listener.
        this.mapApi = mapApi;
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClient.setLocationListener(this);
        aMapLocationClient.setLocationOption(mLocationOption);
        if (startlocation) {
            aMapLocationClient.startLocation();
        }
    }

    /**
     * The overlay lists are recreated on every call, dropping references to older overlays. The
     * gesture and zoom setup runs only the first time, while aMap is still null.
     */
    public void initMap(MapView mapView) {
        polmarketList = new ArrayList<>();
        listPolygon = new ArrayList<>();
        listBusiPolygon = new ArrayList<>();
        listPolyline = new ArrayList<>();
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            //不显示缩放按钮
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //不允许使用旋转手势
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(DataContent.MAP_ZOOMTO);
            cameraUpdate.getCameraUpdateFactoryDelegate().minZoomLevel = 10f;
            aMap.moveCamera(cameraUpdate);
            //不以地图中心进行缩放
            aMap.getUiSettings().setGestureScaleByMapCenter(false);
        }
        aMap.setMinZoomLevel(14f);
        // After every finished pan or zoom, the new screen centre becomes the search point for the
        // bike list. This reads mapApi, which only initListener or initOnlyLocation set.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtils.i("text", "onCameraChangeFinish" );
                //地图最终的屏幕中心点纬度
                String clat = aMap.getCameraPosition().target.latitude + "";

                //地图最终的屏幕中心点经度
                String clng = aMap.getCameraPosition().target.longitude + "";
                // A marker click can move the camera, so the reload is skipped once. The flag is
                // cleared either way, so only one move is skipped.
                if (!ismarClick) {
                    locations = clng + "," + clat;
                    mapApi.getBikeList();
                }

                ismarClick=false;

            }
        });
        // Info window views come from getInfoWindow and getInfoContents below.
        aMap.setInfoWindowAdapter(this);

    }

    public void initListener(MapApi mapApi, boolean startlocation, boolean first) throws Exception {

        // Must run after initMap, since it configures aMap directly. It also builds the location
        // client that every start, stop and isStart call relies on.
        this.mapApi = mapApi;
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        // With this set, a single request returns the most recent accurate fix, which suits the
        // stop-after-each-fix pattern in onLocationChanged.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setMockEnable(false);
        myLocationStyle = new MyLocationStyle();
        // Fill and stroke are fully transparent, so no accuracy circle is drawn around the
        // location icon.
        myLocationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(android.graphics.Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(2f);
        // The my-location layer refreshes every 10,000 ms, that is, every 10 seconds.
        myLocationStyle.interval(1000 * 10);
        if (first) {
            myLocationStyle.myLocationType(5);
        } else {
            myLocationStyle.myLocationType(5);
        }
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_position)));
        // Anchored at 80% of the icon height, so a point near the bottom of the pin sits on the
        // location.
        myLocationStyle.anchor(0.5f, 0.8f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        UiSettings Settings = aMap.getUiSettings();
        Settings.setZoomControlsEnabled(false);//设置缩放按钮是否显示，true为显示，false为隐藏。默认为显示。
        Settings.setTiltGesturesEnabled(false);
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(DataContent.MAP_ZOOMTO);
        aMap.moveCamera(cameraUpdate);
        aMap.setMinZoomLevel(14f);
        // A new client replaces any client created before, which is destroyed. Its listener is this object.
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClient.setLocationListener(this);
        aMapLocationClient.setLocationOption(mLocationOption);
        if (startlocation) {
            aMapLocationClient.startLocation();
        }
        aMap.setOnMarkerClickListener(this);
        // The map's own location layer feeds nowlocation. A zero longitude is treated as no fix
        // and only logged.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LogUtils.i("text", "onMyLocationChange  " + location.getLatitude());
                LogUtils.i("text", "onMyLocationChange  " + location.getLongitude());
                if (location.getLongitude() != 0) {
                    isHaveNowLoca = true;
                    nowlocation = location;
                } else {
                    LogUtils.i("text", "setOnMyLocationChangeListener :  " + location.getLongitude());
                }
            }
        });
    }

    /**
     * Throws if no client exists yet, so call initListener or initOnlyLocation first. The same
     * holds for the start and stop methods below.
     */
    public boolean isStart() {
        return aMapLocationClient.isStarted();
    }

    public void startMapLocation() {
        aMapLocationClient.startLocation();
    }

    /**
     * Resets the mode to "1", bike display, and reapplies mLocationOption so that earlier changes
     * to it take effect.
     */
    public void startLocation() {
        LogUtils.i("text", "startLocation  locationtype= 1 ");
        locationtype = "1";
        aMapLocationClient.setLocationOption(mLocationOption);
        aMapLocationClient.startLocation();
    }

    /**
     * type takes the codes listed at locationtype. A value outside them still saves the fix and
     * recentres, but calls nothing on MapApi.
     */
    public void startLocation(String type) {
        locationtype = type;
        aMapLocationClient.setLocationOption(mLocationOption);
        aMapLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.i("text", "aMapLocation.getLongitude()  :  " + aMapLocation.getLongitude());
        LogUtils.i("text", "aMapLocation.getErrorCode()  :  " + aMapLocation.getErrorCode());
        LogUtils.i("text", "aMapLocation.getErrorInfo()  :  " + aMapLocation.getErrorInfo());
        LogUtils.i("text", "onLocationChanged  locationtype =  " + locationtype);
        // The style is reapplied on every fix, keeping location type 5 after anything else changed
        // it.
        if (!isnoMV) {
            myLocationStyle.myLocationType(5);
            aMap.setMyLocationStyle(myLocationStyle);
        }
        // A zero longitude counts as a failed fix.
        if (aMapLocation.getLongitude() != 0) {
            // Stored as "lat,lng", e.g. "39.9,116.4". This is the reverse of the "lng,lat" order
            // used by locations.
            SpUtils.saveData(context, "oldlocation", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
            if (!isnoMV) {
                refreshLoca(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
            LogUtils.i("text", "mapApi.Location(aMapLocation)  refreshLoca");
            // Modes 1 and 3 ask for the bike map list, and mode 2 searches bikes at the fix. Modes
            // 3, 4 and 0 pass the raw fix to mapApi.Location.
            switch (locationtype) {
                case "1"://显示脚蹬车
                    locations = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    mapApi.getBikeMapList();
                    break;
                case "2"://显示企业车
                    locations = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    mapApi.searchBikeByDate(locations);
                    break;
                case "3"://查找最近的车子
                    locations = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    mapApi.getBikeMapList();
                    mapApi.Location(aMapLocation);
                    break;
                case "4":
                    mapApi.Location(aMapLocation);
                    break;
                case "0":
                    mapApi.Location(aMapLocation);
                    LogUtils.i("text", "mapApi.Location(aMapLocation)");
                    break;
            }
        } else {
            LogUtils.i("text", "onLocationChanged :  " + aMapLocation.getLongitude());
            ToastUtils.showShort("请开启定位服务和权限后再次尝试");
            // On failure the map recentres on the last saved fix, if one exists and a map is
            // attached.
            String oldlocation = SpUtils.getData(context, "oldlocation", "").toString();
            if (!TextUtils.isEmpty(oldlocation) && !isnoMV) {
                String[] locations = oldlocation.split(",");
                refreshLoca(Double.parseDouble(locations[0]), Double.parseDouble(locations[1]));
            }
            switch (locationtype) {
                case "3":
                    // Only while MainActivity is in front: the saved "lat,lng" is swapped into
                    // "lng,lat". For example, "39.9,116.4" becomes "116.4,39.9". The local array
                    // shadows the field, hence this.locations.
                    String currentActivity = ActivityManager.currentActivity().getLocalClassName();
                    if (TextUtils.equals(currentActivity, "ui.activity.MainActivity")) {
                        if (!TextUtils.isEmpty(oldlocation)) {
                            String[] locations = oldlocation.split(",");
                            this.locations = locations[1] + "," + locations[0];
                            mapApi.getBikeMapList();
                        }

                    }
                    break;

            }
            // Called for every failed fix, whatever the mode.
            mapApi.DissLocation();
        }
        // Stopping after each result makes every start yield one callback. Updates keep coming
        // only if a start method is called again.
        aMapLocationClient.stopLocation();
    }

    public void stopLocation() {
        aMapLocationClient.stopLocation();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Set before anything else, so the camera move the click may cause does not reload the
        // bike list.
        ismarClick = true;
        // Markers carry one of two bean types. Each cast is tried in turn, and the failing one
        // throws and is ignored. Markers holding other objects, such as the "busimarket" string or
        // no object, trigger no request.
        try {
            BikeMapListBean object = (BikeMapListBean) marker.getObject();
            mapApi.getBikeInfo(object.getBike_number());
        } catch (Exception e) {
        }
        try {
            BikeInfoBean object = (BikeInfoBean) marker.getObject();
            mapApi.getBikeInfo(object.getBikeNumber());
        } catch (Exception e) {
        }
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }

    /**
     * 显示车辆标记及信息窗
     */
    public void showInfoWin(BikeInfoBean object) {
        // Any on-screen marker of either bean type with the same number is removed first, so the
        // bike shows once. parseDouble below throws on a non-numeric latitude or longitude.
        removeBikeForNumber(object.getBikeNumber());//清除老车子
        LatLng mylocal = new LatLng(Double.parseDouble(object.getLat()), Double.parseDouble(object.getLng()));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("home_bike_select:").snippet(object.getBikeNumber());
        markerOptions.draggable(false);
        markerOptions.visible(true);
        markerOptions.position(mylocal);
        // An IsRedPackage of 0 selects the red-packet icon and skips any remote icon. Otherwise
        // the remote icon is used when a path exists, and the type-based local icon when it does
        // not.
        if (object.getIsRedPackage() == 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_red_package_bike)));
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(object);
            marker.showInfoWindow();
        } else {
            if (!TextUtils.isEmpty(object.getIconPath())) {
                // Loaded asynchronously. The marker appears only when the bitmap is ready, scaled
                // to width x height, and no generation check applies here.
                Glide.with(MyApplication.getContext())
                        .asBitmap()
                        .load(object.getIconPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resource = Bitmap.createScaledBitmap(resource, width, height, true);
                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource));
                                Marker marker = aMap.addMarker(markerOptions);
                                marker.setObject(object);
                                marker.showInfoWindow();
                            }
                        });
            } else {
                // Throws if homebicktype was never set, which is the case with the first two
                // constructors until updateBikeType is called.
                if (homebicktype.equals("1")) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_tram_selected)));
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_bicycle_selected)));
                }
                Marker marker = aMap.addMarker(markerOptions);
                marker.setObject(object);
                marker.showInfoWindow();
            }
        }
    }

    /**
     * 在地图上添加标记
     *
     * @param bicycleInfos markerlist
     */
    public void refreshMarket(final List<BikeMapListBean> bicycleInfos, Bitmap foolicon) {
        // The bitmap argument is not read: icons come from each bean's path or from homebicktype.
        LogUtils.i("text", "refreshMarket  : " + showInfoWindow);
        if (showInfoWindow) {
            return;
        }
        // Clears fences, parking markers and every bike marker first. A null list therefore just
        // empties the map of these overlays.
        clearBike();
        // Example: refresh A takes generation 1 and starts a download, then refresh B takes 2.
        // When A's download finishes, 1 != 2, so its stale marker is not added.
        final int generation = ++refreshGeneration;
        if (bicycleInfos != null) {
            // Both local icons are decoded once per refresh and shared by every marker without a
            // remote icon.
            Bitmap bicyclebitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_bicycle_selected);
            Bitmap trambitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_tram_selected);
            for (int i = 0; i < bicycleInfos.size(); i++) {
                if (!TextUtils.isEmpty(bicycleInfos.get(i).getIconPath())) {
                    final int finalI = i;
                    Glide.with(MyApplication.getContext())
                            .asBitmap()
                            .load(bicycleInfos.get(i).getIconPath())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Compares against the current counter at callback time, not
                                    // at request time.
                                    if (generation == refreshGeneration) {
                                        addMark(bicycleInfos.get(finalI), resource);
                                    }
                                }
                            });
                } else {
                    if (homebicktype.equals("1")) {
                        addMark(bicycleInfos.get(i), trambitmap);
                    } else {
                        addMark(bicycleInfos.get(i), bicyclebitmap);
                    }
                }
            }
        }
    }

    /**
     * 添加围栏
     *
     * @param latLngs
     */
    public void addFence(LatLng... latLngs) {
        // Fences go into listPolygon. Stroke alpha is 100 and fill alpha is 40 out of 255, so the
        // area stays see-through.
        LogUtils.i("text", "addFence  :  " + latLngs.length);
        PolygonOptions ployGonOptions = new PolygonOptions();
        ployGonOptions.add(latLngs);
        ployGonOptions.strokeWidth(3)
                .strokeColor(Color.argb(100, 251, 115, 65))
                .fillColor(Color.argb(40, 254, 112, 65));
        Polygon polyline = aMap.addPolygon(ployGonOptions);
        listPolygon.add(polyline);
        // The location style is reapplied after each polygon, as in addOperatingArea and
        // addBusiness.
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 添加运营区域
     *
     * @param latLngs
     */
    public void addOperatingArea(LatLng... latLngs) {
        // Stored with the fences in listPolygon, so removePolygon clears both kinds together. Fill
        // alpha is 60.
        LogUtils.i("text", "addFence  :  " + latLngs.length);
        PolygonOptions ployGonOptions = new PolygonOptions();
        ployGonOptions.add(latLngs);
        ployGonOptions.strokeWidth(3)
                .strokeColor(Color.argb(100, 255, 153, 0))
                .fillColor(Color.argb(60, 255, 153, 0));
        Polygon polyline = aMap.addPolygon(ployGonOptions);
        listPolygon.add(polyline);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 清除围栏
     */
    public void removePolygon() {

        // Business areas, fences and operating areas, then parking and business markers, are all
        // taken off the map.
        for (Polygon pg : listBusiPolygon) {
            if (pg != null) {
                pg.remove();
            }
        }
        listBusiPolygon.clear();
        for (Polygon pg : listPolygon) {
            if (pg != null) {
                pg.remove();
            }
        }
        listPolygon.clear();
        for (Marker mk : polmarketList) {
            if (mk != null) {
                mk.remove();
            }
        }
        LogUtils.i("text", "removePolygon size :  " + listBusiPolygon.size());
    }

    /**
     * 添加地图停车点
     *
     * @param latLng
     */
    public void addParkMarket(LatLng latLng) {
        LogUtils.i("text", "addParkMarket  list.size  :  " + aMap.getMapScreenMarkers().size());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        // zIndex -1 keeps parking points below markers with the default zIndex, such as the bike
        // markers, which set none.
        markerOptions.zIndex(-1f);
        markerOptions.visible(true);
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.park_icon)));
        Marker mk = aMap.addMarker(markerOptions);
        polmarketList.add(mk);
    }

    /**
     * Business areas go into listBusiPolygon with a faint fill, alpha 20, and are removed by
     * removePolygon.
     */
    public void addBusiness(LatLng... latLngs) {
        LogUtils.i("text", "addFence  :  " + latLngs.length);
        PolygonOptions ployGonOptions = new PolygonOptions();
        ployGonOptions.add(latLngs);
        ployGonOptions.strokeWidth(3)
                .strokeColor(Color.argb(100, 40, 205, 185))
                .fillColor(Color.argb(20, 40, 205, 185));
        Polygon polyline = aMap.addPolygon(ployGonOptions);
        listBusiPolygon.add(polyline);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    public void addBusikMarket(LatLng latLng) {
        LogUtils.i("text", "addParkMarket  list.size  :  " + aMap.getMapScreenMarkers().size());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.zIndex(-1f);
        markerOptions.visible(true);
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.park_icon_plaza)));
        Marker mk = aMap.addMarker(markerOptions);
        // The string tag marks this as a business marker. Neither bean cast in onMarkerClick
        // succeeds on it, so clicking it requests nothing.
        mk.setObject("busimarket");
        polmarketList.add(mk);
    }

    /**
     * 添加单一车辆标记
     *
     * @param object
     */
    public void addMarket(final OrderDetailBean object) {
        // Draws the bike of an order. Unlike showInfoWin, it removes nothing first, and
        // removeByBikeMark later removes these markers.
        LatLng mylocal = new LatLng(object.getLat(), object.getLng());
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("home_bike_select:").snippet(object.getBikeNumber());
        markerOptions.draggable(false);
        markerOptions.visible(true);
        markerOptions.position(mylocal);
        if (object.getIsRedPackage() == 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_red_package_bike)));
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(object);
            marker.showInfoWindow();
        } else {
            if (!TextUtils.isEmpty(object.getBikeIconUrl())) {
                Glide.with(MyApplication.getContext())
                        .asBitmap()
                        .load(object.getBikeIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                resource = Bitmap.createScaledBitmap(resource, width, height, true);
                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource));
                                Marker marker = aMap.addMarker(markerOptions);
                                marker.setObject(object);
                                marker.showInfoWindow();
                            }
                        });
            } else {
                // The fallback icon comes from the order's own type: "A" selects the bicycle and
                // anything else the tram. homebicktype is not used here.
                if (object.getTypeBig().equals("A")) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_bicycle_selected)));
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_tram_selected)));
                }
                Marker marker = aMap.addMarker(markerOptions);
                marker.setObject(object);
                marker.showInfoWindow();
            }
        }
    }

    /**
     * Tracking the marker in bikeMarkers lets clearBike remove it even when it has scrolled off
     * screen. The bean is attached so that clicks and number lookups work.
     */
    private Marker addMark(BikeMapListBean markerlist, Bitmap foolicon) {
        LogUtils.i("text", "addMark  : " + markerlist.getAddress());
        Marker marker = aMap.addMarker(
                getMarkerOption(markerlist, false, foolicon));
        marker.setObject(markerlist);
        bikeMarkers.add(marker);
        return marker;
    }

    /**
     * Delegates to getBikeMarkerOption. The ismine flag plays no part in the result.
     */
    private MarkerOptions getMarkerOption(BikeMapListBean markerlist, boolean ismine, Bitmap foolicon) {
        return getBikeMarkerOption(markerlist, foolicon);
    }

    /**
     * 根据不同type 添加marker
     */
    private MarkerOptions getBikeMarkerOption(BikeMapListBean markerlist, Bitmap foolicon) {
        LatLng mylocal = new LatLng(markerlist.getLat(), markerlist.getLng());
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("home_bike_select:").snippet(markerlist.getBike_number());
        markerOptions.draggable(false);
        markerOptions.visible(true);
        markerOptions.position(mylocal);
        // A supplied bitmap is scaled to 110 x 120. Without one, homebicktype picks the local icon
        // and must not be null.
        if (foolicon != null) {
            foolicon = Bitmap.createScaledBitmap(foolicon, width, height, true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(foolicon));
        } else {
            if (homebicktype.equals("1")) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_tram_selected)));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_bicycle_selected)));
            }
        }
        // The red-packet check runs last, so it overrides any icon chosen above. Example: a bike
        // with a remote icon and is_red_package 0 still shows the red-packet icon.
        if (markerlist.getIs_red_package() == 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_red_package_bike)));
        }
        return markerOptions;
    }

    /**
     * 移除地图上订单车辆标记
     */
    public void removeByBikeMark() {
        // Only markers the map reports for the screen are scanned, so an order marker outside that
        // set stays.
        List<Marker> list = aMap.getMapScreenMarkers();
        LogUtils.i("text", "removeByBikeMark  list.size  :  " + list.size());
        for (Marker mk : list) {
            if (mk.getObject() instanceof OrderDetailBean) {
                mk.remove();
            }
        }
        List<Marker> list2 = aMap.getMapScreenMarkers();
        LogUtils.i("text", "removeByBikeMark  list2.size  :  " + list2.size());
    }

    /**
     * 移除地图上对应车辆编号标记
     */
    public void removeBikeForNumber(String number) {
        // TextUtils.equals handles null, so a null number matches beans whose number is also null.
        // A marker can match only one of the two branches, since it holds a single object.
        List<Marker> list = aMap.getMapScreenMarkers();
        for (Marker mk : list) {
            if (mk.getObject() instanceof BikeMapListBean) {
                BikeMapListBean mapListBean = (BikeMapListBean) mk.getObject();
                LogUtils.i("text", "removeBikeForNumber  :  " + mapListBean.getBike_number());
                if (TextUtils.equals(mapListBean.getBike_number(), number)) {
                    mk.remove();
                }
            }
            if (mk.getObject() instanceof BikeInfoBean) {
                BikeInfoBean mapListBean = (BikeInfoBean) mk.getObject();
                LogUtils.i("text", "removeBikeForNumber  :  " + mapListBean.getBikeNumber());
                if (TextUtils.equals(mapListBean.getBikeNumber(), number)) {
                    mk.remove();
                }
            }
        }
    }

    /**
     * 清除地图上的围栏、线和车辆标记
     */
    private void clearBike() {
        // Removes polygons and parking markers, then polylines, then the tracked bike markers.
        removePolygon();
        for (Polyline pl : listPolyline) {
            if (pl != null) {
                pl.remove();
            }
        }
        listPolyline.clear();
        for (Marker mk : bikeMarkers) {
            mk.remove();
        }
        bikeMarkers.clear();

        // The screen scan also catches bike markers not tracked in bikeMarkers, i.e. those from
        // showInfoWin and addMarket. Parking markers hold no bean, so the scan skips them.
        List<Marker> listmarks = aMap.getMapScreenMarkers();
        if (listmarks != null) {
            for (Marker mk : listmarks) {
                if (mk.getObject() instanceof BikeMapListBean) {
                    mk.remove();
                }
                if (mk.getObject() instanceof OrderDetailBean) {
                    mk.remove();
                }
                if (mk.getObject() instanceof BikeInfoBean) {
                    mk.remove();
                }
            }
        }
        if (isremoveall) {
            isremoveall = false;
        }
    }

    /**
     * 清除地图上的元素
     */
    public void clearAllnoOverlay() {
        // Clears every overlay. The true argument keeps the my-location layer, and the tracking
        // lists are left as they are.
        aMap.clear(true);
    }

    /**
     * 更新车辆大类型
     */
    public void updateBikeType(String type) {
        // Affects only markers drawn after this call. Existing markers keep their icons until the
        // next refresh.
        this.homebicktype = type;
    }

    /**
     * 移动地图到指定位置
     */
    public void refreshLoca(double lat, double lon) {
        // Jumps without animation to the current zoom, with tilt and bearing reset to 0. The
        // finished move then goes through the camera listener, which may reload bikes.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lon), DataContent.MAP_ZOOMTO, 0,
                0));
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 移动到指定位置并显示车辆信息
     */
    public void setLoca(double lat, double lon, BikeInfoBean mapListBean) {
        // Recentres first, then draws the bike's marker with its info window through showInfoWin.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lon), DataContent.MAP_ZOOMTO, 0,
                0));
        aMap.moveCamera(cameraUpdate);
        showInfoWin(mapListBean);
    }
    /**
     * 定位车辆位置
     */
    public void setLocabybike(double lat, double lon, BikeInfoBean mapListBean) {
        // Only moves the camera. No marker is drawn.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lon), DataContent.MAP_ZOOMTO, 0,
                0));
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 获取屏幕中心点一个经纬度
     *
     * @return 经度,纬度
     */
    public String getCenterLatlng() {
        //地图最终的屏幕中心点纬度
        String clat = aMap.getCameraPosition().target.latitude + "";

        //地图最终的屏幕中心点经度
        String clng = aMap.getCameraPosition().target.longitude + "";

        // Same "lng,lat" order as locations. For example, a centre of latitude 39.9 and longitude
        // 116.4 yields "116.4,39.9".
        return clng + "," + clat;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The view built here is not returned. This method always returns null, and
        // getInfoContents supplies the rendered window.
        View view = LayoutInflater.from(context).inflate(R.layout.infowindow_bikenumber, null);
        TextView bikeNumber = view.findViewById(R.id.tv_bikenumber);
        try {
            BikeInfoBean object = (BikeInfoBean) marker.getObject();
            bikeNumber.setText(object.getBikeNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The marker's object must be a BikeInfoBean or an OrderDetailBean. Any other type, or a null object, throws a
     * ClassCastException or NullPointerException here, with no catch.
     */
    public View render(Marker marker) {
        // A fresh view is inflated for every call, so no state carries over between windows.
        View view = LayoutInflater.from(context).inflate(R.layout.infowindow_bikenumber, null);
        TextView bikeNumber = view.findViewById(R.id.tv_bikenumber);
        TextView tv_redContext = view.findViewById(R.id.tv_redcontext);

        // Order markers show only the number. The red-packet line is hidden for them.
        if (marker.getObject() instanceof OrderDetailBean) {
            bikeNumber.setText(((OrderDetailBean) marker.getObject()).getBikeNumber());
            tv_redContext.setVisibility(View.GONE);
            return view;
        }
        BikeInfoBean object = (BikeInfoBean) marker.getObject();
        bikeNumber.setText(object.getBikeNumber());
        // The red-packet text and orange-red colouring (#FE5930) appear only when IsRedPackage is
        // 0 and a message is present. In every other case the line is hidden.
        if (object.getIsRedPackage() == 0) {
            if (!TextUtils.isEmpty(object.getRedPackageMsg())) {
                tv_redContext.setVisibility(View.VISIBLE);
                tv_redContext.setText(object.getRedPackageMsg());
                bikeNumber.setTextColor(Color.parseColor("#FE5930"));
                tv_redContext.setTextColor(Color.parseColor("#FE5930"));
            } else {
                tv_redContext.setVisibility(View.GONE);
            }
        } else {
            tv_redContext.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Builds the window body for markers whose object is a BikeInfoBean or an OrderDetailBean.
        return render(marker);
    }

    /**
     * 调整地图显示区域以包含所有点
     *
     * @param latLngs
     */
    public void cameraFactoryMore(ArrayList<LatLng> latLngs) {
        // The bounds grow to cover every point given. For example, two points produce the box
        // spanning both.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        // Animates to those bounds with 100 pixels of padding, so edge points stay inside the
        // view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
