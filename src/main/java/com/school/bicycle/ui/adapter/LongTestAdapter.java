/*
 * Lists check items, each with a reason text and a checkbox that is ticked when the item's mark is
 * 1. The first and last positions also show the iv_write1 and iv_write2 decorations. The last
 * position comes from the datasize passed to the constructor, not from the list's size.
 */
package com.school.bicycle.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.LongTestBean;

import java.util.List;

public class LongTestAdapter extends BaseQuickAdapter<LongTestBean.DataBean, BaseViewHolder> {

    /**
     * Must equal the number of rows for the last-row check to find the last row.
     */
    private int datasize;
    private List<LongTestBean.DataBean> data;

    public LongTestAdapter(List<LongTestBean.DataBean> data, int datasize) {
        super(R.layout.item_longtest, data);
        this.datasize = datasize;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LongTestBean.DataBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        ImageView iv_write1 = (ImageView) helper.getConvertView().findViewById(R.id.iv_write1);
        ImageView iv_write2 = (ImageView) helper.getConvertView().findViewById(R.id.iv_write2);
        CheckBox cb_test = (CheckBox) helper.getConvertView().findViewById(R.id.cb_test);
        // With a single item, position 0 takes this branch, so only iv_write1 shows.
        if (helper.getPosition() == 0) {
            iv_write1.setVisibility(View.VISIBLE);
            iv_write2.setVisibility(View.INVISIBLE);
        } else if (helper.getPosition() == (datasize - 1)) {
            iv_write1.setVisibility(View.INVISIBLE);
            iv_write2.setVisibility(View.VISIBLE);
        } else {
            iv_write1.setVisibility(View.INVISIBLE);
            iv_write2.setVisibility(View.INVISIBLE);
        }

        // Any mark other than 1 unticks the box, which resets a recycled row.
        if (item.getMark() == 1) {
            cb_test.setChecked(true);
        } else {
            cb_test.setChecked(false);
        }

    }

}
