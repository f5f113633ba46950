package com.school.bicycle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.ChangeListBean;

import java.util.List;

public class MyChangeListAdapter extends BaseQuickAdapter<ChangeListBean, BaseViewHolder> {

    public MyChangeListAdapter(List<ChangeListBean> data) {
        super(R.layout.item_mychangelsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeListBean item) {
        helper.setText(R.id.tv_fee, item.getTotal_fee());
        // pay_type must not be null, because a switch on a null String throws. Only "wx" sets a
        // label; other values clear the text the row already had.
        switch (item.getPay_type()) {
            case "wx":
                helper.setText(R.id.tv_paytype, "微信充值");
                break;
            default:
                helper.setText(R.id.tv_paytype, "");
                break;
        }
    }
}
