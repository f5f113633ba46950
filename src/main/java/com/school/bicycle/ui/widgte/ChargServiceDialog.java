/*
 * Shows a centred dialog listing battery-swap stations in a RecyclerView, followed by a footer
 * view that shows four service summary texts from the same bean. Tapping a station whose business
 * status is 0 only shows a toast. Any other tapped station is passed through itemOnclick to the
 * listener registered with onClickConfirm. Callers construct the dialog, register the listener and
 * then call show; a tap made before a listener is set is ignored.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.PowerStationBean;
import com.school.bicycle.ui.adapter.ChargeServiceAdapter;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.Collections;

public class ChargServiceDialog {
    private Dialog dialog;
    private ItemClickDialogClickListener onClickConfirmListener;

    public ChargServiceDialog(Context context, PowerStationBean stationlist) {
        // Sorts the station list in place before the adapter receives it, so adapter positions and
        // the list read in the click handler use the same order; the elements must be Comparable.
        Collections.sort(stationlist.getXyxChangePowerStations());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chargeservice, null, false);
        // The context is cast to Activity here and again for the window width, so only an Activity
        // context works.
        ButterKnife.inject((Activity)context);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is four fifths of the display: a 1080-pixel display gives 1080 / 5 * 4 = 864.
        layoutParams.width = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 5) * 4;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        RecyclerView rv_chargeservice = (RecyclerView) view.findViewById(R.id.rv_chargeservice);
        View headView = LayoutInflater.from(context).inflate(R.layout.head_chargeservice, null);
        rv_chargeservice.setLayoutManager(new LinearLayoutManager(context));
        ChargeServiceAdapter chargeServiceAdapter = new ChargeServiceAdapter(stationlist.getXyxChangePowerStations());
        rv_chargeservice.setAdapter(chargeServiceAdapter);
        // The head_chargeservice layout is added as a footer, so it appears below the stations,
        // and click positions still index the station list.
        chargeServiceAdapter.addFooterView(headView);
        chargeServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A business status of 0 means the station is not operating, according to the
                // toast, and the tap goes no further.
                if (stationlist.getXyxChangePowerStations().get(position).getBusiness_status() == 0) {
                    ToastUtils.showShort("该换电站未营业，请选择其他换电站");
                    return;
                }
                itemOnclick(stationlist.getXyxChangePowerStations().get(position));
            }
        });

        TextView tv_service_hour = (TextView) headView.findViewById(R.id.tv_service_hour);
        TextView tv_service_day = (TextView) headView.findViewById(R.id.tv_service_day);
        TextView tv_service_long = (TextView) headView.findViewById(R.id.tv_service_long);
        TextView tv_service_go = (TextView) headView.findViewById(R.id.tv_service_go);
        LogUtils.i("text", "stationlist.getPower_station_hour()  " + stationlist.getPower_station_hour());
        tv_service_hour.setText(stationlist.getPower_station_hour());
        tv_service_day.setText(stationlist.getPower_station_day());
        tv_service_long.setText(stationlist.getPower_station_long());
        tv_service_go.setText(stationlist.getPower_station_dispatch());
    }


    //调用第一步
    public void itemOnclick(PowerStationBean.XyxChangePowerStationsBean data) {
        // With no listener registered, a tap on an open station does nothing.
        if (onClickConfirmListener == null) {
            return;
        }
        onClickConfirmListener.onClick(this, data);//调用第二步
    }

    /**
     * Returns this so the listener can be chained between the constructor and show().
     */
    public ChargServiceDialog onClickConfirm(ItemClickDialogClickListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;//调用第三步
        return this;
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ItemClickDialogClickListener {//点击事件回调接口，后面调用里面的onClick重写（第四步）
        void onClick(ChargServiceDialog dialog, PowerStationBean.XyxChangePowerStationsBean data);
    }

}
