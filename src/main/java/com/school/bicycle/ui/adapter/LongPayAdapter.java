/*
 * Renders the long-lease price options on the pay screen, greying out options whose isUse flag is
 * "0" and giving the selected one an orange background. Binding can clear an option's selection:
 * an unusable option gets isselect set to false on the bean itself, so the list data and the
 * screen agree that it cannot be chosen. The first row also shows an extra spacer view above its
 * content.
 */
package com.school.bicycle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.LongPayLeaseBean;
import com.school.bicycle.ui.activity.LongPayActivity;
import com.school.bicycle.utils.LogUtils;

import java.math.BigDecimal;
import java.util.List;

public class LongPayAdapter extends BaseQuickAdapter<LongPayLeaseBean.LeasePriceBean, BaseViewHolder> {

    /**
     * Used only to resolve colour resources while binding.
     */
    private LongPayActivity activity;
    private BigDecimal userCreditScore;

    public LongPayAdapter(List<LongPayLeaseBean.LeasePriceBean> data, BigDecimal userCreditScore, LongPayActivity activity) {
        super(R.layout.item_longpay, data);
        this.userCreditScore = userCreditScore;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LongPayLeaseBean.LeasePriceBean item) {
        LinearLayout ll_itemlongpay = (LinearLayout) helper.getConvertView().findViewById(R.id.ll_itemlongpay);
        LinearLayout ll_longitem_empty = (LinearLayout) helper.getConvertView().findViewById(R.id.ll_longitem_empty);
        TextView tv_longpay_key = (TextView) helper.getConvertView().findViewById(R.id.tv_longpay_key);
        TextView tv_itemlongpay = (TextView) helper.getConvertView().findViewById(R.id.tv_itemlongpay);
        TextView tv_itemlongName = (TextView) helper.getConvertView().findViewById(R.id.tv_itemlongname);
        TextView tv_credit = (TextView) helper.getConvertView().findViewById(R.id.tv_credit);
        tv_credit.setVisibility(View.VISIBLE);
        LogUtils.i("text", "item.getIsselect()  :  " + item.getIsselect());
        LogUtils.i("text", "item.getLeasePrice()  :  " + item.getLeasePrice());
        // Concatenating with "" turns the price and name into text; a null value would show as the
        // word "null".
        tv_itemlongpay.setText("" + item.getLeasePrice());
        tv_itemlongName.setText("" + item.getLeaseName());
        // isUse must not be null, as equals is called on it; any value other than "0" counts as
        // available.
        if (item.getIsUse().equals("0")) { // 不可用
            tv_itemlongpay.setTextColor(activity.getResources().getColor(R.color.c_9C9C9C));
            tv_longpay_key.setTextColor(activity.getResources().getColor(R.color.c_9C9C9C));
            tv_itemlongName.setTextColor(activity.getResources().getColor(R.color.c_6C6C6C));
            // The credit requirement is shown the same way in both states, e.g. a lease credit of
            // 80 reads "需要80规范分".
            helper.setText(R.id.tv_credit, "需要" + item.getLeaseCredit() + "规范分");
            // Writes back into the bean, so the check below draws this row unselected and later
            // reads of the list also see it unselected.
            item.setIsselect(false);
        } else {
            tv_itemlongpay.setTextColor(activity.getResources().getColor(R.color.orange));
            tv_longpay_key.setTextColor(activity.getResources().getColor(R.color.orange));
            tv_itemlongName.setTextColor(activity.getResources().getColor(R.color.c_000000));
            helper.setText(R.id.tv_credit, "需要" + item.getLeaseCredit() + "规范分");
        }

        if (item.getIsselect()) {
            ll_itemlongpay.setBackgroundResource(R.drawable.shape_yinying_orange);
        } else {
            ll_itemlongpay.setBackgroundResource(R.drawable.shape_yinying);
        }
        // Only position 0 shows ll_longitem_empty; every other row hides it, so a recycled first
        // row does not carry the gap elsewhere.
        if (helper.getPosition() == 0) {
            ll_longitem_empty.setVisibility(View.VISIBLE);
        } else {
            ll_longitem_empty.setVisibility(View.GONE);
        }

    }
}
