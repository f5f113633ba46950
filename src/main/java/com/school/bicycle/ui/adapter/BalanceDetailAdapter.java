/*
 * Fills each balance record row with its description, its amount followed by 元, and its creation
 * time, then colours the amount by the record's revExpType.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailBean.BalanceRecordsBean, BaseViewHolder> {

    public BalanceDetailAdapter(List<BalanceDetailBean.BalanceRecordsBean> data) {
        super(R.layout.item_shareincome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailBean.BalanceRecordsBean item) {
        helper.setText(R.id.tv_concontext, item.getTypeInstr())
                .setText(R.id.tv_share_income, item.getAmount() + "元")
                .setText(R.id.tv_create_time, item.getCreateTime());

        // TextUtils.equals accepts null, so a missing revExpType takes the second colour, like any
        // value other than "0".
        if (TextUtils.equals(item.getRevExpType(), "0")) {
            helper.setTextColor(R.id.tv_share_income, Color.parseColor("#FE5930"));
        } else {
            helper.setTextColor(R.id.tv_share_income, Color.parseColor("#28CDB9"));
        }
    }
}
