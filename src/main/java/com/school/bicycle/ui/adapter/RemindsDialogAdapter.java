/*
 * Fills item_remindsdialog rows with a changed item's name and its values before and after the
 * change, colouring the new value with the colour string carried by the item.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.UserRemindsInfoBean;

import java.util.List;

public class RemindsDialogAdapter extends BaseQuickAdapter<UserRemindsInfoBean.remindsContent, BaseViewHolder> {

    public RemindsDialogAdapter(List<UserRemindsInfoBean.remindsContent> data) {
        super(R.layout.item_remindsdialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRemindsInfoBean.remindsContent item) {
        helper.setText(R.id.tv_name, item.getChangeName())
                .setText(R.id.tv_oldchange, item.getBeforeChange())
                .setText(R.id.tv_newchange, item.getAfterChange());
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unparseable string, so getColor must return a valid
        // colour for every item.
        helper.setTextColor(R.id.tv_newchange, Color.parseColor(item.getColor()));
    }
}
