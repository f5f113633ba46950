/*
 * Shows found items with their name, pick-up time, bike number and pick-up place. A tap on tv_sure
 * is reported with the row's position through the adapter's item-child click listener.
 */
package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.LostAndFoundBean;

import java.util.List;

public class LostAndFoundAdapter extends BaseQuickAdapter<LostAndFoundBean.XyxLostAndFoundsBean, BaseViewHolder> {


    public LostAndFoundAdapter(List<LostAndFoundBean.XyxLostAndFoundsBean> data) {
        super(R.layout.item_lostandfound, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LostAndFoundBean.XyxLostAndFoundsBean item) {
        helper.setText(R.id.tv_gname, item.getItemName())
                .setText(R.id.tv_time, item.getPickUpTime())
                .setText(R.id.tv_bikenumber, "车辆编号：" + item.getBikeNumber())
                .setText(R.id.tv_position, item.getPickUpPosition());
        // The owning screen receives this tap by setting an OnItemChildClickListener on the
        // adapter.
        helper.addOnClickListener(R.id.tv_sure);
    }
}
