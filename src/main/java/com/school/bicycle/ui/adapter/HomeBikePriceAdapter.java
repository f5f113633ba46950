/*
 * Shows each string in the list as the tv_homebikeprice text of one item_homebikeprice row, with
 * no other formatting or state.
 */
package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;

import java.util.List;

public class HomeBikePriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeBikePriceAdapter(List<String> data) {
        super(R.layout.item_homebikeprice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_homebikeprice, item);
    }
}
