/*
 * Lists purchasable service packages with title, price and description. The first three positions
 * get distinct crown icons. Each row is drawn selected or unselected from the bean's isSelect
 * flag. The adapter only reads that flag, so code that changes it must also refresh the list for
 * the new state to show.
 */
package com.school.bicycle.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.PowerServiceBean;
import com.school.bicycle.ui.activity.PowerServiceListActivity;

import java.util.List;

/**
 * 套餐服务适配器
 */
public class PowerServiceAdapter extends BaseQuickAdapter<PowerServiceBean, BaseViewHolder> {

    private PowerServiceListActivity activity;

    public PowerServiceAdapter(List<PowerServiceBean> data, PowerServiceListActivity activity) {
        super(R.layout.item_powerservice, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerServiceBean item) {
        ImageView iv_crown = (ImageView) helper.getConvertView().findViewById(R.id.iv_crown);
        ImageView iv_choice = (ImageView) helper.getConvertView().findViewById(R.id.iv_choice);
        TextView tv_servicename = (TextView) helper.getConvertView().findViewById(R.id.tv_servicename);
        TextView tv_serviceprice = (TextView) helper.getConvertView().findViewById(R.id.tv_serviceprice);
        TextView tv_servicecontext = (TextView) helper.getConvertView().findViewById(R.id.tv_servicecontext);
        LinearLayout ll_power = (LinearLayout) helper.getConvertView().findViewById(R.id.ll_power);
        tv_servicename.setText(item.getTitle());
        // Appending "" turns the money value into text, whatever its type.
        tv_serviceprice.setText(item.getMoney() + "");
        tv_servicecontext.setText(item.getContent());
        // Only the first three rows get a rank icon. From position 3 on, the icon is cleared
        // so a recycled row shows none.
        switch (helper.getPosition()) {
            case 0:
                iv_crown.setImageResource(R.mipmap.pack_icon_a);
                break;
            case 1:
                iv_crown.setImageResource(R.mipmap.pack_icon_b);
                break;
            case 2:
                iv_crown.setImageResource(R.mipmap.pack_icon_c);
                break;
            default:
                iv_crown.setImageDrawable(null);
                break;
        }
        // Both branches set the check icon and the background, so a recycled row never keeps the
        // other state's look.
        if (item.isSelect()) { // 选中状态
            iv_choice.setImageResource(R.mipmap.btn_choice_selected);
            ll_power.setBackgroundResource(R.mipmap.package_bg_sel);

        } else {
            iv_choice.setImageResource(R.mipmap.btn_choice_normal);
            ll_power.setBackgroundResource(R.mipmap.package_bg_nor);

        }
    }
}
