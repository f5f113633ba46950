/*
 * Binds rented-order status rows. Each JumpStatusBean's order type picks the row's heading,
 * whether the vehicle-type icon shows, and the lease label. After that, the bike number, vehicle
 * icon and number font are applied the same way for every row. The adapter only reads the beans
 * and uses the stored MainActivity just to reach its assets.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.JumpStatusBean;
import com.school.bicycle.ui.activity.MainActivity;

import java.util.List;

public class JumpStatusAdapter extends BaseQuickAdapter<JumpStatusBean, BaseViewHolder> {

    /**
     * Held only so convert can load the number font from the activity's assets.
     */
    private MainActivity mainActivity;

    public JumpStatusAdapter(List<JumpStatusBean> data, MainActivity mainActivity) {
        super(R.layout.item_jumpstatus, data);
        this.mainActivity = mainActivity;


    }

    @Override
    protected void convert(BaseViewHolder helper, JumpStatusBean item) {
        TextView tv_bikenumber = (TextView) helper.getConvertView().findViewById(R.id.tv_bikenumber);
        // Created anew from the activity's assets on every bind.
        Typeface typeFace = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        // Order types other than 1 to 4 set none of these views, so a recycled row keeps the
        // heading and labels of the item it showed before.
        switch (item.getOrder_type()) {
            case 1:
                helper.setText(R.id.tv_jumptext, "违约订单");
                helper.setVisible(R.id.iv_bicktype, false);
                break;
            case 2:
                helper.setText(R.id.tv_jumptext, "已租用车辆");
                helper.setVisible(R.id.iv_bicktype, true);
                // Order status 0 marks the hourly order as unpaid; any other status labels it as
                // an hourly lease.
                if (item.getOrder_status() != 0) {
                    helper.setText(R.id.tv_bikestatus, "时租");
                } else {
                    helper.setText(R.id.tv_bikestatus, "未支付订单");
                }


                break;
            case 3:
                helper.setText(R.id.tv_jumptext, "已租用车辆");
                helper.setVisible(R.id.iv_bicktype, true);
                helper.setText(R.id.tv_bikestatus, "长租");
                if (item.getOrder_status() != 0) {
                    helper.setText(R.id.tv_bikenumber, item.getBike_number());
                }
                break;
            case 4:
                helper.setText(R.id.tv_jumptext, "已租用车辆");
                helper.setVisible(R.id.iv_bicktype, true);
                helper.setText(R.id.tv_bikestatus, "日租");
                if (item.getOrder_status() != 0) {
                    helper.setText(R.id.tv_bikenumber, item.getBike_number());
                }
                break;
        }
        // Runs after the switch for every order type, so this decides what tv_bikenumber finally
        // shows; a null or empty number blanks it.
        if (TextUtils.isEmpty(item.getBike_number())) {
            helper.setText(R.id.tv_bikenumber, "");
        } else {
            helper.setText(R.id.tv_bikenumber, item.getBike_number());
        }
        // "A" selects the bicycle icon and any other non-empty value the e-bike icon; an empty or
        // null type leaves the icon as it was.
        if (!TextUtils.isEmpty(item.getType_big())) {
            if (item.getType_big().equals("A")) {
                helper.setImageResource(R.id.iv_bicktype, R.mipmap.bike_icon_sel);
            } else {
                helper.setImageResource(R.id.iv_bicktype, R.mipmap.ebike_icon_sel);
            }
        }
        tv_bikenumber.setTypeface(typeFace);
    }


}
