/*
 * Binds FailureListNewBean.JsonsBean items to the same checkbox row layout used for the older
 * failure list. Each bind first detaches the listener, then sets the box and text colour from the
 * item's flag. It then attaches a listener that updates the flag and recolours the text whenever
 * the user toggles the box. Taps are also registered as child clicks with the base adapter.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.FailureListNewBean;
import com.school.bicycle.ui.activity.SubmitFailureNewActivity;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class FailureNewAdapter extends BaseQuickAdapter<FailureListNewBean.JsonsBean, BaseViewHolder> {
    private SubmitFailureNewActivity activity;

    public FailureNewAdapter(List<FailureListNewBean.JsonsBean> data, SubmitFailureNewActivity activity) {
        super(R.layout.item_failure, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FailureListNewBean.JsonsBean item) {
        CheckBox tv_failurepro = helper.convertView.findViewById(R.id.tv_failurepro);
        tv_failurepro.setText(item.getProblem());
        helper.addOnClickListener(R.id.tv_failurepro);
        // Detaching first stops setChecked from firing the listener left by whichever item this
        // recycled row showed before.
        tv_failurepro.setOnCheckedChangeListener(null);
        tv_failurepro.setChecked(item.isIsselect());
        tv_failurepro.setTextColor(Color.parseColor(item.isIsselect() ? "#ff6a38" : "#646464"));

        tv_failurepro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.i("text", "isChecked   :   " + isChecked);
                // The flag is flipped rather than copied from isChecked. It stays equal to the box
                // only because bind set the box from the flag with no listener attached, and each
                // callback reports exactly one change of state.
                item.setIsselect(!item.isIsselect());
                if (item.isIsselect()) {
                    tv_failurepro.setTextColor(Color.parseColor("#ff6a38"));

                } else {
                    tv_failurepro.setTextColor(Color.parseColor("#646464"));
                }

            }
        });

    }
}
