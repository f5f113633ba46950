/*
 * Shows recharge options as tiles with the product name; the option whose defaultOpt is 1 gets the
 * highlighted background and a visible check mark.
 */
package com.school.bicycle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.RechProBean;

import java.util.List;

public class ChargeMoneyAdapter extends BaseQuickAdapter<RechProBean, BaseViewHolder> {
    public ChargeMoneyAdapter(List<RechProBean> data) {
        super(R.layout.item_charge_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechProBean item) {
        RelativeLayout ll = helper.getConvertView().findViewById(R.id.ll_itemlongpay);
        TextView tv_line = helper.getConvertView().findViewById(R.id.tv_itemlongpay);
        ImageView iv_sure = helper.getConvertView().findViewById(R.id.iv_smallsure);

        helper.getConvertView().getLayoutParams();
        tv_line.setText(item.getProName());

        // Both branches set the background and the check mark, so a recycled tile never keeps the
        // highlight of the row it showed before; every value other than 1 takes the plain style.
        if (item.getDefaultOpt() == 1) {
            ll.setBackgroundResource(R.drawable.shape_yinying_orange);
            iv_sure.setVisibility(View.VISIBLE);
        } else {
            ll.setBackgroundResource(R.drawable.shape_yinying);
            iv_sure.setVisibility(View.GONE);

        }


    }

}
