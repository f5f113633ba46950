/*
 * Binds FailureListBean items to checkbox rows and keeps each bean's selection flag in step with
 * its box. Bind copies the flag into the box and the text colour. A listener created per bind then
 * writes user changes back to that bean and recolours the text. Taps on the box are also
 * registered with the base adapter's child-click handling.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.ui.activity.SubmitFailureActivity;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class FailureAdapter extends BaseQuickAdapter<FailureListBean, BaseViewHolder> {
    private SubmitFailureActivity activity;

    public FailureAdapter(List<FailureListBean> data, SubmitFailureActivity activity) {
        super(R.layout.item_failure, data);
        this.activity = activity;
    }

    public FailureAdapter(List<FailureListBean> data) {
        super(R.layout.item_failure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FailureListBean item) {
        CheckBox tv_failurepro = helper.convertView.findViewById(R.id.tv_failurepro);
        tv_failurepro.setText(item.getProblem());
        helper.addOnClickListener(R.id.tv_failurepro);

        // The old listener is removed before setChecked. Otherwise, setting the state of a
        // recycled box would fire the listener bound to its previous item and overwrite that
        // bean's flag.
        tv_failurepro.setOnCheckedChangeListener(null);
        tv_failurepro.setChecked(item.isIsselect());
        // #ff6a38 marks a selected row and #646464 an unselected one, the same pair the listener
        // applies later.
        tv_failurepro.setTextColor(Color.parseColor(item.isIsselect() ? "#ff6a38" : "#646464"));
        tv_failurepro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.i("text", "isChecked   :   " + isChecked);
                // The flag is copied from isChecked, so it always matches the box.
                item.setIsselect(isChecked);
                if (item.isIsselect()) {
                    tv_failurepro.setTextColor(Color.parseColor("#ff6a38"));

                } else {
                    tv_failurepro.setTextColor(Color.parseColor("#646464"));
                }

            }
        });

    }
}
