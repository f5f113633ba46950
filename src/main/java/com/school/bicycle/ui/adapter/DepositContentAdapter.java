/*
 * Shows each string in the list as the tv_cotent text of one item_depositcontent row, with no
 * other formatting or state.
 */
package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;

import java.util.List;

public class DepositContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DepositContentAdapter(List<String> data) {
        super(R.layout.item_depositcontent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_cotent, item);
    }
}
