/*
 * Binds share income records into item_shareincome rows showing creation time, lease type and the
 * income amount.
 */
package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.ShareIncomeBean;

import java.util.List;

public class ShareIncomAdapter extends BaseQuickAdapter<ShareIncomeBean, BaseViewHolder> {
    public ShareIncomAdapter(List<ShareIncomeBean> data) {
        super(R.layout.item_shareincome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareIncomeBean item) {
        // The amount gets a plus sign in front and 元 behind, so an income of 3.50 reads +3.50元.
        helper.setText(R.id.tv_create_time,item.getCreate_time()).
                setText(R.id.tv_concontext,item.getLease_type()).
                setText(R.id.tv_share_income,"+"+item.getShare_income()+"元");
    }
}
