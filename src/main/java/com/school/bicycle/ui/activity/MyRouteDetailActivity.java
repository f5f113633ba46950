/*
 * Shows one finished ride. init fills the fare, calorie, carbon and duration labels from the
 * MyRouteListBean passed in the Intent, then asks the presenter for the ride's track points using
 * the route order id. The presenter answers through getMyRouteDetail, which places start and end
 * markers, draws the track as a polyline and fits the camera; getServicePhone answers the
 * service-icon request with a dialog. The MapView receives the activity's create, resume, pause,
 * destroy and save-state calls, and the activity also acts as AMap's info window adapter.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.MyRouteDetailBean;
import com.school.bicycle.model.net.bean.MyRouteListBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IMyRouteDetailView;
import com.school.bicycle.ui.widgte.KeFuDialog;
import com.school.bicycle.utils.DataContent;
import com.school.bicycle.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyRouteDetailActivity extends BaseToolActivity implements IMyRouteDetailView, AMap.InfoWindowAdapter {
    MapView mvRotedetail;
    TextView tvBikenumber;
    TextView tvOriginalCost;
    TextView tvFavorable;
    TextView tvTotalFee;
    TextView tvCalories;
    TextView tvCarbonSaved;
    TextView tvTime;
    TextView tvRoutetime;
    TextView tvTotalBig;
    TextView tvKefucontext;
    LinearLayout llRoutetext;
    TextView tvDispatchfee;
    MyLocationStyle myLocationStyle;

    private AMap aMap;
    /**
     * Route order id from the "route_order" extra, sent to the presenter to fetch the track
     * points.
     */
    private String route_order;
    /**
     * Ride summary from the "MyRouteListBean" extra; init reads it without a null check, so
     * callers must supply it.
     */
    private MyRouteListBean routeListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_route_detail);
        ButterKnife.inject(this);

        // The MapView must receive onCreate with the saved state before initMap calls getMap.
        mvRotedetail.onCreate(savedInstanceState);

        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        Intent intent = this.getIntent();
        route_order = (String) intent.getSerializableExtra("route_order");
        routeListBean = (MyRouteListBean) intent.getSerializableExtra("MyRouteListBean");
        setTitleText("\u884c\u7a0b\u8be6\u60c5");

        initMap();
        initMapLocation();
        tvKefucontext.setText(Html.fromHtml("\u8bf7<font color='#ff6a38'>\u8054\u7cfb\u5ba2\u670d</font>\u6216\u8fdb\u884c<font color='#ff6a38'>\u6545\u969c\u7533\u62a5</font>"));

        tvRoutetime.setText(routeListBean.getCreate_time());
        tvBikenumber.setText("\u8f66\u8f86\u7f16\u53f7\uff1a" + routeListBean.getBike_number());
        tvOriginalCost.setText("\u9a91\u884c\u6d88\u8d39" + routeListBean.getOriginal_cost() + "元");
        tvFavorable.setText("\u4f18\u60e0" + routeListBean.getFavorable_price() + "元");
        tvTotalFee.setText("\u5b9e\u9645\u652f\u4ed8" + routeListBean.getTotal_fee() + "元");
        // The large total shows the bare fee, without the currency suffix used in tvTotalFee.
        tvTotalBig.setText("" + routeListBean.getTotal_fee());
        tvCalories.setText(routeListBean.getCalories() + "卡");
        tvCarbonSaved.setText(routeListBean.getCarbon_saved() + "g");
        // BigDecimal.compareTo returns 1 only when the dispatch fee is above zero, so for zero or
        // negative fees the label keeps its layout visibility; getDispatchFee must not return
        // null.
        if (routeListBean.getDispatchFee().compareTo(BigDecimal.ZERO) == 1) {
            tvDispatchfee.setVisibility(View.VISIBLE);
            tvDispatchfee.setText("\u8fdd\u89c4\u505c\u8f66\u8c03\u5ea6\u8d39" + routeListBean.getDispatchFee().toString() + "元");
        }

        // 时间处理
        try {
            // time_span is parsed as whole minutes: "45" prints as 45 minutes, while "135" becomes
            // 135 / 60 = 2 hours and 135 % 60 = 15 minutes.
            if (Integer.parseInt(routeListBean.getTime_span()) < 60) {
                tvTime.setText("\u9a91\u884c\u65f6\u957f\uff1a" + routeListBean.getTime_span() + "分钟");
            } else {
                int hour = Integer.parseInt(routeListBean.getTime_span()) / 60;
                int minute = Integer.parseInt(routeListBean.getTime_span()) % 60;
                tvTime.setText("\u9a91\u884c\u65f6\u957f\uff1a" + hour + "小时" + minute + "分");
            }
        } catch (Exception e) {
            // A non-integer or null span makes parseInt throw, and this branch falls back to
            // printing the raw string as minutes.
            tvTime.setText("\u9a91\u884c\u65f6\u957f\uff1a" + routeListBean.getTime_span() + "分钟");
        }

        // Progress stays visible until getMyRouteDetail hides it.
        showProgress();
        myRouteDetailPresenter.getMyrouteDetail(route_order);
    }

    private void initMap() {
        aMap = mvRotedetail.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置默认放大缩小是否显示，非必需设置。
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // The starting zoom comes from DataContent.MAP_ZOOMTO; getMyRouteDetail later replaces
        // this view with an animated fit to the track.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DataContent.MAP_ZOOMTO));
    }

    private void initMapLocation() {
        // Repeats two of initMap's UI settings and changes no other map state.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置默认放大缩小是否显示，非必需设置。
    }

    @Override
    public void getMyRouteDetail(List<MyRouteDetailBean> list) {
        hideProgress();

        // A single point gets both start and end markers at the same spot, and the camera fits
        // bounds of that one point with 100 of edge padding.
        if (list.size() == 1) {
            LatLng latLng = new LatLng(Double.parseDouble(list.get(0).getLat()), Double.parseDouble(list.get(0).getLng()));
            addStartLocation(latLng);
            addEndLocation(latLng);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);

            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } else if (list.size() > 0) {
            // This branch is reached for two or more points: the first point becomes the start
            // marker and the last becomes the end marker.
            LatLng p1 = new LatLng(Double.parseDouble(list.get(0).getLat()), Double.parseDouble(list.get(0).getLng()));
            addStartLocation(p1);

            LatLng p2 = new LatLng(Double.parseDouble(list.get(list.size() - 1).getLat()), Double.parseDouble(list.get(list.size() - 1).getLng()));
            addEndLocation(p2);

            List<LatLng> latLngs = new ArrayList<>();//存放显示在地图上的坐标
            // Every point joins the polyline in list order; each lat and lng string goes through
            // Double.parseDouble, which throws on non-numeric text.
            for (int i = 0; i < list.size(); i++) {
                latLngs.add(new LatLng(Double.parseDouble(list.get(i).getLat()), Double.parseDouble(list.get(i).getLng())));
            }

            //添加线段
            PolylineOptions mPolylineOptions = new PolylineOptions();
            mPolylineOptions.addAll(latLngs);
            mPolylineOptions.color(Color.argb(255, 255, 106, 56));
            mPolylineOptions.visible(true);
            aMap.addPolyline(mPolylineOptions);

            // The bounds include only the first and last points, so a track that strays beyond
            // them can run past the fitted view.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(p1);
            builder.include(p2);

            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } else if (list.size() == 0) {
            // An empty list only shows a short toast; no markers or camera change follow.
            ToastUtils.showShort("\u6ca1\u6709\u8bb0\u5f55\u7ebf\u8def\u70b9");
        }

    }

    @Override
    public void getServicePhone(ServicePhoneBean servicePhoneBean) {
        // Closes the progress shown when the service icon was tapped, then opens the service
        // dialog with the returned phone data.
        hideProgress();
        new KeFuDialog(this,servicePhoneBean,"",false).show();
    }

    /**
     * Adds a fixed, flat marker at latLng using the start icon and opens its info window;
     * addEndLocation is the same apart from the finish icon.
     */
    private void addStartLocation(LatLng latLng) {
        //添加图标
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.visible(true);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.start_icon)));

        //是否平贴地图
        markerOptions.setFlat(true);

        aMap.addMarker(markerOptions).showInfoWindow();
    }

    private void addEndLocation(LatLng latLng) {
        //添加图标
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.visible(true);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.finish_icon)));

        //是否平贴地图
        markerOptions.setFlat(true);

        aMap.addMarker(markerOptions).showInfoWindow();

    }

    /**
     * Bound to the title-bar back control; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs these lifecycle calls forwarded so it can resume, pause, release and save
        // its map state.
        mvRotedetail.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mvRotedetail.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvRotedetail.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state that mvRotedetail.onCreate restores when the activity is recreated.
        mvRotedetail.onSaveInstanceState(outState);
    }

    /**
     * Builds an info window from infowindow_bikenumber and puts the marker's title in its
     * tv_bikenumber text; each call inflates a new view.
     */
    public View render(Marker marker) {
        View infoWindow = LayoutInflater.from(this).inflate(R.layout.infowindow_bikenumber, null);
        TextView bikenumber = (TextView) infoWindow.findViewById(R.id.tv_bikenumber);
        bikenumber.setText(marker.getTitle());

        return infoWindow;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null leaves the window frame to the map and asks getInfoContents for the inner
        // view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return render(marker);
    }

    /**
     * Shared by the service and fault icons. The service branch shows progress and asks the
     * presenter for the phone number, which arrives in getServicePhone. The fault branch opens
     * SubmitFailureNewActivity with the ride's bike number as "bikenumber".
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_kefu) {
            // 客服电话
            showProgress();
            myRouteDetailPresenter.getServicePhone();
        } else if (id == R.id.iv_guzhang) {
            // 故障
            Intent intent = new Intent();
            intent.putExtra("bikenumber",routeListBean.getBike_number());
            intent.setClass(this,SubmitFailureNewActivity.class);
            startActivity(intent);
        }
    }

}
