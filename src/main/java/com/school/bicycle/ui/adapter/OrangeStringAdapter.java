/*
 * Binds a plain list of strings, one per row, into the tv_desc text of item_orangestring.
 */
package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;

import java.util.List;

public class OrangeStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrangeStringAdapter(List<String> data) {
        super(R.layout.item_orangestring, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_desc, item);
    }
}
