/*
 * Shows ride history rows with the start time, ride duration, bike number and fee. The duration is
 * converted from minutes into hours and minutes once it reaches an hour.
 */
package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.MyRouteListBean;

import java.util.List;

public class MyRouteListAdapter extends BaseQuickAdapter<MyRouteListBean, BaseViewHolder> {

    List<MyRouteListBean> data;

    public MyRouteListAdapter(List<MyRouteListBean> data) {
        super(R.layout.item_myroutelist, data);
        this.data = data;


    }

    @Override
    protected void convert(BaseViewHolder helper, MyRouteListBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        try {
            // time_span is text in minutes: under 60 it is shown as is, otherwise it is split,
            // e.g. 135 becomes 2小时15分.
            if (Integer.parseInt(item.getTime_span()) < 60) {
                helper.setText(R.id.tv_timespan, "骑行时长 " + item.getTime_span() + "分钟");

            } else {
                int min = Integer.parseInt(item.getTime_span()) % 60;
                int h = Integer.parseInt(item.getTime_span()) / 60;
                helper.setText(R.id.tv_timespan, "骑行时长 " + h + "小时" + min + "分");
            }
        } catch (Exception e) {
            // Reached when time_span is null or not an integer, since parseInt throws; the raw
            // text is then shown with the minute unit.
            helper.setText(R.id.tv_timespan, "骑行时长 " + item.getTime_span() + "分钟");

        }
        helper.setText(R.id.tv_number, "车辆编号：" + item.getBike_number())
                .setText(R.id.tv_totalfee, item.getTotal_fee() + " ");
    }
}
