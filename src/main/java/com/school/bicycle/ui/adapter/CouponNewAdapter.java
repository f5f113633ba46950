/*
 * Binds each CouponListBean into an item_cooupon row. The status and type given to the constructor
 * pick one badge text and colour scheme for every row. Each item's own coupon type decides whether
 * the big number is a cash cut or a discount, and a divider header is shown where the type string
 * changes from the previous row in the shared data list. Rows are recycled, so every branch sets
 * visibility and colours explicitly rather than relying on layout defaults.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.CouponListBean;

import java.math.BigDecimal;
import java.util.List;

public class CouponNewAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {
    private Context context;
    /**
     * Same list reference passed to the base adapter; convert reads the element before the current
     * position from it, so it must stay index-aligned with the rows on screen.
     */
    private List<CouponListBean> data;

    /**
     * Both are fixed for the adapter's lifetime. A status of 0 applies the per-type styling below;
     * any other status shows the plain "使用" badge. Type is read only when status is 0: values 0 to
     * 2 share one style, 3 and 4 grey the row, and any other value sets nothing but badge
     * visibility.
     */
    private int status, type;

    public CouponNewAdapter(List<CouponListBean> data, Context context, int status, int type) {
        super(R.layout.item_cooupon, data);
        this.data = data;
        this.status = status;
        this.type = type;
        this.context = context;
    }


    /**
     * Views are looked up on each bind; the helper.setText calls further down reach the same views
     * by id.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        ImageView iv_coupon = helper.convertView.findViewById(R.id.iv_coupon);
        TextView tv_usedin = helper.convertView.findViewById(R.id.tv_usedin);
        TextView tv_coupondoing = helper.convertView.findViewById(R.id.tv_coupondoing);
        TextView tv_smallnum1 = helper.convertView.findViewById(R.id.tv_smallnum1);
        TextView tv_smallnum = helper.convertView.findViewById(R.id.tv_smallnum);
        TextView tv_type = helper.convertView.findViewById(R.id.tv_type);
        TextView tv_bignum = helper.convertView.findViewById(R.id.tv_bignum);
        RelativeLayout rl_coupon = helper.convertView.findViewById(R.id.rl_coupon);
        LinearLayout ll_divid = helper.convertView.findViewById(R.id.ll_divid);
        LinearLayout ll_end = helper.convertView.findViewById(R.id.ll_end);

        Glide.with(context).load(item.getCouponStyle()).into(iv_coupon);

        if (status == 0) {
            tv_coupondoing.setVisibility(View.VISIBLE);
            // Cases 0, 1 and 2 fall through to one style: orange amounts, black name, and white
            // badge text on the shape_bg_28 background.
            switch (type) {
                case 0:
                case 1:
                case 2:
                    tv_coupondoing.setText("可用");
                    tv_smallnum1.setTextColor(context.getResources().getColor(R.color.orange));
                    tv_smallnum.setTextColor(context.getResources().getColor(R.color.orange));
                    tv_bignum.setTextColor(context.getResources().getColor(R.color.orange));
                    tv_type.setTextColor(context.getResources().getColor(R.color.black));
                    tv_coupondoing.setTextColor(context.getResources().getColor(R.color.white));
                    tv_usedin.setTextColor(context.getResources().getColor(R.color.c_3C3C3C));
                    tv_coupondoing.setBackgroundResource(R.drawable.shape_bg_28);
                    break;
                // Cases 3 and 4 differ only in badge text. Both grey every text view and clear the
                // badge background, so a recycled row does not keep the orange badge shape.
                case 3:
                    tv_coupondoing.setText("已过期");
                    tv_smallnum1.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_smallnum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_bignum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_type.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_usedin.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_coupondoing.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_coupondoing.setBackground(null);
                    break;
                case 4:
                    tv_coupondoing.setText("已使用");
                    tv_smallnum1.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_smallnum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_bignum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_type.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_usedin.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_coupondoing.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
                    tv_coupondoing.setBackground(null);
                    break;
            }
        } else {
            tv_coupondoing.setVisibility(View.VISIBLE);
            tv_coupondoing.setText("使用");
        }

        // CouType 0 puts the cut amount in tv_bignum and the threshold in tv_usedin. Each amount
        // is rounded half up to two places, then trailing zeros are dropped: 5.50 gives "5.5" and
        // 10.00 gives "10". toPlainString is needed because stripTrailingZeros alone turns 10.00
        // into 1E+1.
        if (item.getCouType() == 0) {
            tv_usedin.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bignum, item.getCouCut().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
            tv_smallnum1.setVisibility(View.VISIBLE);
            tv_smallnum.setVisibility(View.GONE);
            helper.setText(R.id.tv_usedin, "满" + item.getCouFull().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元可用");
        } else if (item.getCouType() == 1) {
            helper.setText(R.id.tv_bignum, item.getCouDiscount().multiply(new BigDecimal(10)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
            tv_smallnum.setVisibility(View.VISIBLE);
            tv_smallnum1.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(item.getInformation())) {
                tv_usedin.setVisibility(View.GONE);
            } else {
                tv_usedin.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_usedin, item.getInformation());
            }
        }
        helper.setText(R.id.tv_type, item.getCouName());
        // Each time string is split at spaces, and only the text before the first space of the end
        // time is shown; a value with no space is shown whole.
        String[] start = item.getStartTime().split(" ");
        String[] end = item.getEndTime().split(" ");
        helper.setText(R.id.tv_time, "使用日期至:" + end[0]);
        // The first row never gets a divider. A later row shows one only when its type string
        // differs from the previous row's: "overdue" and "used" get their own label, while
        // "usable" rows and unknown types keep it GONE. With grouped data, this gives one header
        // per group.
        if (helper.getPosition() > 0) {
            if (!TextUtils.equals(item.getType(), "usable")) {
                if (!TextUtils.equals(data.get(helper.getPosition() - 1).getType(), item.getType())) {
                    switch (item.getType()) {
                        case "overdue":
                            ll_divid.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_divid, "已过期");
                            break;
                        case "used":
                            ll_divid.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_divid, "已使用");
                            break;
                        default:
                            ll_divid.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    ll_divid.setVisibility(View.GONE);
                }
            } else {
                if (helper.getPosition() == 0 && TextUtils.equals(item.getType(), "usable")) {
                    switch (item.getType()) {
                        case "overdue":
                            ll_divid.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_divid, "已过期");
                            break;
                        case "used":
                            ll_divid.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_divid, "已使用");
                            break;
                        default:
                            ll_divid.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    ll_divid.setVisibility(View.GONE);
                }
            }
        } else {
            ll_divid.setVisibility(View.GONE);
        }
    }


}
