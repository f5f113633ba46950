/*
 * Binds FailureListBean items to the smaller checkbox rows held by a SubmitFailureDialog. It uses
 * the same order as the full-size failure list: detach the listener, set the box and text colour
 * from the item's flag, then attach a listener that copies each change back to the item. Unlike
 * that list, it registers no child click, so the base adapter's child-click callbacks are not
 * raised for this box.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.ui.widgte.SubmitFailureDialog;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class FailureSmallAdapter extends BaseQuickAdapter<FailureListBean, BaseViewHolder> {
    private SubmitFailureDialog sumfaildia;

    public FailureSmallAdapter(List<FailureListBean> data, SubmitFailureDialog sumfaildia) {
        super(R.layout.item_smallfailure, data);
        this.sumfaildia = sumfaildia;
    }

    @Override
    protected void convert(BaseViewHolder helper, FailureListBean item) {
        CheckBox tv_failuresmallpro = helper.getConvertView().findViewById(R.id.tv_failuresmallpro);
        tv_failuresmallpro.setText(item.getProblem());
        // Detaching before setChecked keeps the state change from firing a listener that still
        // points at the item this recycled row showed before.
        tv_failuresmallpro.setOnCheckedChangeListener(null);
        tv_failuresmallpro.setChecked(item.isIsselect());
        tv_failuresmallpro.setTextColor(Color.parseColor(item.isIsselect() ? "#ff6a38" : "#646464"));

        tv_failuresmallpro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.i("text", "isChecked   :   " + isChecked);
                // The item flag and the text colour both follow isChecked directly.
                item.setIsselect(isChecked);
                if (isChecked) {
                    tv_failuresmallpro.setTextColor(Color.parseColor("#ff6a38"));
                } else {
                    tv_failuresmallpro.setTextColor(Color.parseColor("#646464"));
                }
            }
        });
    }
}
