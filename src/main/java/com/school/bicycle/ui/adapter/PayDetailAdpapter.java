/*
 * Lists payment breakdown entries as name and amount text, colouring the amount green when it
 * contains a minus sign and orange-red otherwise.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.NotPayRouteBean;

import java.util.List;

public class PayDetailAdpapter extends BaseQuickAdapter<NotPayRouteBean.PayInfoBean, BaseViewHolder> {

    public PayDetailAdpapter(List<NotPayRouteBean.PayInfoBean> data) {
        super(R.layout.item_paydetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotPayRouteBean.PayInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_pay, item.getPay());
        // Matches a "-" anywhere in the text, e.g. "-2.00" turns green and "3.50" orange; pay must
        // not be null, since contains is called on it.
        if (item.getPay().contains("-")) {
            helper.setTextColor(R.id.tv_pay, Color.parseColor("#28CDB9"));//绿色
        } else {
            helper.setTextColor(R.id.tv_pay, Color.parseColor("#ff6a38"));
        }
    }
}
