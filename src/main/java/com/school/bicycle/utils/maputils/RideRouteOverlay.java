/*
 * Builds one AMap polyline for a riding route: the start point, then every step's polyline points
 * in order, then the end point. Each step also gets a marker placed at the first point of its
 * polyline, titled with its action and road. addToMap runs the whole build, then adds the start
 * and end markers and draws the line with the colour and width from the base class.
 */
package com.school.bicycle.utils.maputils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.school.bicycle.R;

import java.util.List;

/**
 * 骑行路线覆盖物
 * 用来实现地图上骑行路线线段以及标识点的管理。
 */
public class RideRouteOverlay extends RouteOverlay {
	private RidePath ridePath;
	private BitmapDescriptor walkStationDescriptor = null;
	private PolylineOptions mPolylineOptions;

	/**
	 * mAMap, startPoint and endPoint are inherited from RouteOverlay and must be set before
	 * addToMap runs.
	 */
	public RideRouteOverlay(Context context, AMap amap, RidePath path,
                            LatLonPoint start, LatLonPoint end) {
		super(context);
		this.mAMap = amap;
		this.ridePath = path;
		startPoint = AMapUtil.convertToLatLng(start);
		endPoint = AMapUtil.convertToLatLng(end);
	}

	/**
	 * 添加骑行路线到地图中。
	 */
	public void addToMap() {
		initPolylineOptions();
		// Any failure, such as a null path or a step with an empty polyline where get(0) throws,
		// is only printed. Markers added before the failure are not removed here.
		try {
			List<RideStep> RideSteps = ridePath.getSteps();
			mPolylineOptions.add(startPoint);// 添加起点经纬度到路线的点集中。
			for (int i = 0; i < RideSteps.size(); i++) {
				RideStep walkStep = RideSteps.get(i);//绘制室外骑行部分
				LatLng stationPoint = AMapUtil.convertToLatLng(walkStep
						.getPolyline().get(0));
				addRideStationMarkers(walkStep, stationPoint);
				addRidePolyLines(walkStep);
			}
			mPolylineOptions.add(endPoint);
			addStartAndEndMarker();

			showPolyline();
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * 骑行每段的路线。
	 */
	private void addRidePolyLines(RideStep ridestep) {
		mPolylineOptions.addAll(AMapUtil.convertArrList(ridestep.getPolyline()));
	}

	/**
	 * 骑行站点的标记。
	 */
	private void addRideStationMarkers(RideStep ridestep, LatLng latlng) {
		addStationMarker(new MarkerOptions()
				.position(latlng)
				.title("方向:" + ridestep.getAction() + "\n道路:"
						+ ridestep.getRoad()).snippet(ridestep.getInstruction())
				.visible(nodeIconVisible).anchor(0.5f, 0.5f)
				.icon(walkStationDescriptor));

	}

	/**
	 * 初始化路线的线段样式
	 */
	private void initPolylineOptions() {
		// The icon is created once and reused on later calls.
		if (walkStationDescriptor == null) {
			walkStationDescriptor = BitmapDescriptorFactory
					.fromResource(R.mipmap.route_icon);
		}
		mPolylineOptions = null;
		// A fresh PolylineOptions on each addToMap call keeps a repeated call from appending to
		// the previous route's points.
		mPolylineOptions = new PolylineOptions();
		mPolylineOptions.color(getDriveColor()).width(getRouteWidth());

	}

	/**
	 * 将路线添加到地图
	 */
	private void showPolyline() {
		addPolyLine(mPolylineOptions);
	}
}
