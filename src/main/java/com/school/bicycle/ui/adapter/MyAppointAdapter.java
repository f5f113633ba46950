/*
 * Shows the user's bike appointments: vehicle type, bike number, time, fence school and lease
 * type. Taps on tv_notapp are forwarded through the adapter's item-child click listener.
 */
package com.school.bicycle.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.MyAppointBean;

import java.util.List;

public class MyAppointAdapter extends BaseQuickAdapter<MyAppointBean, BaseViewHolder> {

    public MyAppointAdapter(List<MyAppointBean> data) {
        super(R.layout.item_myappoint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointBean item) {
        // type_big "A" means bicycle and anything else electric; a null type throws here, because
        // equals is called on it.
        if (item.getType_big().equals("A")) {
            helper.setText(R.id.tv_type, "自行车：");
        } else {
            helper.setText(R.id.tv_type, "电动车：");
        }
        helper.setText(R.id.tv_number, item.getBike_number());
        helper.setText(R.id.tv_time, item.getAppoint_time());
        helper.setText(R.id.tv_school, "停放围栏：" + item.getSchool_name());
        // TextUtils.equals tolerates null, so a missing lease type falls into the daily label.
        if (TextUtils.equals(item.getLease_type(), "1")) {
            helper.setText(R.id.tv_ordertype, "租用类型：时租");
        } else {
            helper.setText(R.id.tv_ordertype, "租用类型：日租");
        }
        helper.addOnClickListener(R.id.tv_notapp);
    }
}
