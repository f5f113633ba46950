/*
 * Shows each string in the list as the tv_context text of one item_creditviewpage row, with no
 * other formatting or state.
 */
package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;

import java.util.List;

public class CreditDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CreditDetailAdapter(List<String> data) {
        super(R.layout.item_creditviewpage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_context, item);
    }
}
