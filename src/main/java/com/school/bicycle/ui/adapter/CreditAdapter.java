/*
 * Lists credit history rows, filling the remark, creation time and score from each
 * CreditDetailBean and colouring the score by its plusMinus value.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.CreditDetailBean;
import com.school.bicycle.ui.activity.CreditDetailActivity;

import java.util.List;

public class CreditAdapter extends BaseQuickAdapter<CreditDetailBean, BaseViewHolder> {
    private CreditDetailActivity activity;

    public CreditAdapter(List<CreditDetailBean> data, CreditDetailActivity activity) {
        super(R.layout.item_credit, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditDetailBean item) {
        TextView tv_score = helper.convertView.findViewById(R.id.tv_score);
        helper.setText(R.id.tv_remark, item.getRemark())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_score, item.getCreditScore());
        // A plusMinus of exactly "0" gets #FE5930. Any other value, null included, gets #28CDB9.
        // Both branches set a colour, so a recycled row never keeps the previous item's colour.
        if (TextUtils.equals(item.getPlusMinus(), "0")) {
            tv_score.setTextColor(Color.parseColor("#FE5930"));
        } else {
            tv_score.setTextColor(Color.parseColor("#28CDB9"));
        }
    }
}
