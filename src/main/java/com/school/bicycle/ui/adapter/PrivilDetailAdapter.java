/*
 * Binds card product entries into item_privildetail rows, loading each entry's discount image with
 * Glide and showing the original price struck through beside the discounted price. Only position 0
 * shows the ll_top header. The row background follows the item's isselect flag, so a caller that
 * changes the flags and refreshes the adapter moves the orange highlight. When the adapter is
 * built with type 1, the text colours also follow the purchased flag; with any other type they are
 * left as the layout or an earlier bind set them.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.PrivilDetailBean;

import java.util.List;

public class PrivilDetailAdapter extends BaseQuickAdapter<PrivilDetailBean.CardProsBean, BaseViewHolder> {
    private Context context;
    /**
     * Only the value 1 turns on purchase-based text colouring in convert.
     */
    private int type;

    public PrivilDetailAdapter(List<PrivilDetailBean.CardProsBean> data, Context context, int type) {
        super(R.layout.item_privildetail, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilDetailBean.CardProsBean item) {
        LinearLayout ll_itemcardpay = helper.convertView.findViewById(R.id.ll_itemcardpay);
        LinearLayout ll_top = helper.convertView.findViewById(R.id.ll_top);
        ImageView iv_zhekou = helper.convertView.findViewById(R.id.iv_zhekou);
        // Both branches set the header's visibility so that a row recycled from position 0 does
        // not carry ll_top to other positions.
        if (helper.getPosition() != 0) {
            ll_top.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.VISIBLE);
        }
        // head_portrait is shown until the discount image loads, and Glide.with(context) ties the
        // request to that context's lifecycle.
        Glide.with(context).load(item.getDiscountUrl()).placeholder(R.mipmap.head_portrait).into(iv_zhekou);
        TextView tv_oriprice=helper.convertView.findViewById(R.id.tv_oriprice);
        tv_oriprice.setText(item.getOriginalPrice() + "元");
        tv_oriprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_proname, item.getProName()).setText(R.id.tv_disprice, item.getDiscountedPrice());
        if (item.isIsselect()){
            ll_itemcardpay.setBackgroundResource(R.drawable.shape_yinying_orange);
        }else {
            ll_itemcardpay.setBackgroundResource(R.drawable.shape_yinying);
        }
        if (type == 1) {
            // Purchased 0 greys the name and both price views with c_9C9C9C; any other value makes
            // the name black and the two price views orange.
            if (item.getPurchased() == 0) {
                helper.setTextColor(R.id.tv_proname, context.getResources().getColor(R.color.c_9C9C9C))
                        .setTextColor(R.id.tv_disprice,context.getResources().getColor(R.color.c_9C9C9C))
                        .setTextColor(R.id.tv_dispricevalue, context.getResources().getColor(R.color.c_9C9C9C));
            } else {
                helper.setTextColor(R.id.tv_proname, context.getResources().getColor(R.color.c_000000))
                        .setTextColor(R.id.tv_disprice,context.getResources().getColor(R.color.orange))
                        .setTextColor(R.id.tv_dispricevalue, context.getResources().getColor(R.color.orange));
            }
        }
    }
}
