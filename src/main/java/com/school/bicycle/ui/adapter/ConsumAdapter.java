/*
 * Fills each consumption record row with an amount whose colour and sign come from the record's
 * color code, plus its order type, returned amount and creation time.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.ConsumBean;

import java.util.List;

public class ConsumAdapter extends BaseQuickAdapter<ConsumBean, BaseViewHolder> {

    public ConsumAdapter(List<ConsumBean> data) {
        super(R.layout.item_shareincome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumBean item) {

        // Example with a total_fee of 5: color 2 gives "+5元", color 3 gives "-5元", and color 1 or
        // any unlisted value gives "5元" in case 1's colour.
        switch (item.getColor()){
                 case 1:
                     helper.setTextColor(R.id.tv_share_income, Color.parseColor("#6C6C6C"));
                     helper.setText(R.id.tv_share_income,item.getTotal_fee()+"元");
                  break;
                 case 2:
                     helper.setTextColor(R.id.tv_share_income, Color.parseColor("#28CDB9"));
                     helper.setText(R.id.tv_share_income,"+"+item.getTotal_fee()+"元");
                     break;

                case 3:
                       helper.setTextColor(R.id.tv_share_income, Color.parseColor("#FE5930"));
                       helper.setText(R.id.tv_share_income,"-"+item.getTotal_fee()+"元");
                    break;
                 default:
                     helper.setTextColor(R.id.tv_share_income, Color.parseColor("#6C6C6C"));
                   helper.setText(R.id.tv_share_income,item.getTotal_fee()+"元");
                      break;
            }
                // These three fields are set for every color code, after the switch has handled
                // only the amount.
                helper.setText(R.id.tv_concontext, item.getOrder_type())
                .setText(R.id.tv_return,item.getReturn_money())
                .setText(R.id.tv_create_time,item.getCreate_time());
    }
}
