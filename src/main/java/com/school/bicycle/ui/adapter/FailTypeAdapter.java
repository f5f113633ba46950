/*
 * Renders each FailTypeBean as a problem label with a checkbox that mirrors the bean's selection
 * flag. It only reads the flag and attaches no listener, so box changes are not written back by
 * this adapter.
 */
package com.school.bicycle.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.FailTypeBean;

import java.util.List;

public class FailTypeAdapter extends BaseQuickAdapter<FailTypeBean, BaseViewHolder> {
    public FailTypeAdapter(List<FailTypeBean> data) {
        super(R.layout.item_failtype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FailTypeBean item) {
        helper.setText(R.id.tv_problem, item.getProblem());
        CheckBox cb_fail = helper.convertView.findViewById(R.id.cb_fail);
        // Both branches set the state, so a recycled row never keeps the previous item's tick.
        if (item.isIsselect()) {
            cb_fail.setChecked(true);
        } else {
            cb_fail.setChecked(false);
        }
    }
}
