/*
 * Binds a list of monthly card entries into item_privil rows, each row holding two alternative
 * layouts, ll_first and ll_other, of which convert shows exactly one. The type given at
 * construction, together with the row position, picks the layout: only when type is 0 does the row
 * at position 0 get the ll_first form, and every other row uses ll_other. In either layout the
 * purchased flag swaps between a purchased block and a buy prompt. The original price is drawn
 * struck through with a 元 suffix.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.CardListBean;

import java.util.List;

public class PrivilAdapter extends BaseQuickAdapter<CardListBean.XyxMonthlyCardsBean, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 0 enables the separate first-row layout.
     */
    private int type;

    public PrivilAdapter(List<CardListBean.XyxMonthlyCardsBean> data, int type) {
        super(R.layout.item_privil, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.XyxMonthlyCardsBean item) {
        // Views are looked up on every bind rather than cached in the holder, and views of both
        // layouts are fetched because either one may be shown.
        TextView tv_originalprice = helper.convertView.findViewById(R.id.tv_originalprice);
        TextView tv_remark = helper.convertView.findViewById(R.id.tv_remark);
        TextView tv_paycard_first = helper.convertView.findViewById(R.id.tv_paycard_first);
        TextView tv_originalprice_first = helper.convertView.findViewById(R.id.tv_originalprice_first);

        LinearLayout ll_isbuy = helper.convertView.findViewById(R.id.ll_isbuy);
        LinearLayout ll_nobuy = helper.convertView.findViewById(R.id.ll_nobuy);
        LinearLayout ll_isbuy_first = helper.convertView.findViewById(R.id.ll_isbuy_first);
        LinearLayout ll_first = helper.convertView.findViewById(R.id.ll_first);
        LinearLayout ll_other = helper.convertView.findViewById(R.id.ll_other);

        // For example, type 0 at position 0 gives ll_first, type 0 at position 3 gives ll_other,
        // and type 1 at position 0 gives ll_other. Each branch sets both containers because rows
        // are recycled, so a view reused from position 0 must have ll_first hidden again.
        if (type == 0&&helper.getPosition() == 0) {
            ll_first.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.GONE);
            // setFlags replaces the paint's whole flag set with the strike-through flag.
            tv_originalprice_first.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_originalprice_first.setText(item.getOriginalPrice()+"元");
            helper.setText(R.id.tv_cardtitle_first, item.getCardName()).setText(R.id.tv_carddes_first, item.getCardDescribe()).setText(R.id.tv_disprice_first, item.getDiscountedPrice());
            // Purchased 0 shows the buy prompt; any other value, not only 1, counts as purchased.
            if (item.getPurchased() == 0) {
                ll_isbuy_first.setVisibility(View.GONE);
                tv_paycard_first.setVisibility(View.VISIBLE);
            } else {
                ll_isbuy_first.setVisibility(View.VISIBLE);
                tv_paycard_first.setVisibility(View.GONE);
            }
        } else {
            ll_first.setVisibility(View.GONE);
            ll_other.setVisibility(View.VISIBLE);
            tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_originalprice.setText(item.getOriginalPrice()+"元");
            helper.setText(R.id.tv_cardtitle, item.getCardName()).setText(R.id.tv_carddes, item.getCardDescribe()).setText(R.id.tv_disprice, item.getDiscountedPrice());
            if (item.getPurchased() == 0) {
                ll_isbuy.setVisibility(View.GONE);
                ll_nobuy.setVisibility(View.VISIBLE);
            } else {
                ll_isbuy.setVisibility(View.VISIBLE);
                ll_nobuy.setVisibility(View.GONE);
                // The remark is written only for purchased cards.
                tv_remark.setText(item.getRemark());
            }
        }
    }
}
