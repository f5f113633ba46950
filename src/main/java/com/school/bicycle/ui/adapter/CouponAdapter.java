/*
 * Renders coupons grouped by status: each row is styled by its type string, shows a value
 * formatted by its coupon kind, and may carry a heading above it and a footer below it. Headings
 * are decided by comparing a row's type with the row before it in the stored list, so rows of one
 * type must sit next to each other to get one heading per group. The footer shows only on the
 * final row of that same list.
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
import com.school.bicycle.utils.LogUtils;

import java.math.BigDecimal;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {
   /**
    * Held so convert can read the previous row's type and the list size; it is the list passed to
    * the constructor.
    */
   private List<CouponListBean> data;
   private int status;
   private Context context;
   public CouponAdapter(List<CouponListBean> data, Context context, int status) {
       super(R.layout.item_cooupon, data);
       this.data=data;
       // Logs each coupon's type at construction; data must not be null here, since its size is
       // read.
       for (int i=0;i<data.size();i++){
           LogUtils.i("text","item.getType()  "+data.get(i).getType());
           LogUtils.i("text","data sie  "+data.size());

       }

       this.status=status;
       this.context=context;
   }

   @Override
   protected void convert(BaseViewHolder helper, CouponListBean item) {
       ImageView iv_coupon = helper.getConvertView().findViewById(R.id.iv_coupon);
       TextView tv_usedin = helper.getConvertView().findViewById(R.id.tv_usedin);
       TextView tv_coupondoing = helper.getConvertView().findViewById(R.id.tv_coupondoing);
       TextView tv_smallnum1 = helper.getConvertView().findViewById(R.id.tv_smallnum1);
       TextView tv_smallnum = helper.getConvertView().findViewById(R.id.tv_smallnum);
       TextView tv_type = helper.getConvertView().findViewById(R.id.tv_type);
       TextView tv_bignum = helper.getConvertView().findViewById(R.id.tv_bignum);
       RelativeLayout rl_coupon = helper.getConvertView().findViewById(R.id.rl_coupon);

       LinearLayout ll_divid = helper.getConvertView().findViewById(R.id.ll_divid);
       LinearLayout ll_end = helper.getConvertView().findViewById(R.id.ll_end);


       Glide.with(context).load(item.getCouponStyle()).into(iv_coupon);
       // The status label is made visible on every bind; the branches below change only its text,
       // colours and background.
       tv_coupondoing.setVisibility(View.VISIBLE);
       // Switching on a String calls its hashCode, so a coupon with a null type throws
       // NullPointerException here.
       switch (item.getType()){
           case "overdue":
               //已过期
               tv_coupondoing.setText("已过期");
               tv_smallnum1.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_smallnum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_bignum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_type.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_coupondoing.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_coupondoing.setBackground(null);
               break;
           // Same styling as overdue; only the label text differs.
           case "used":
               //已使用
               tv_coupondoing.setText("已使用");
               tv_smallnum1.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_smallnum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_bignum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_type.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_coupondoing.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_coupondoing.setBackground(null);
               break;
           // Unlike the other inactive states, unableUse also recolours the usage note.
           case "unableUse":
               //不可用
               tv_coupondoing.setText("不可用");
               tv_smallnum1.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_smallnum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_bignum.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_type.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_usedin.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_coupondoing.setTextColor(context.getResources().getColor(R.color.c_9C9C9C));
               tv_coupondoing.setBackground(null);
               break;
           // Every other type, including "usable", gets the active style with coloured amounts and
           // a drawable behind the label.
           default:
               tv_coupondoing.setText("使用");
               tv_smallnum1.setTextColor(context.getResources().getColor(R.color.orange));
               tv_smallnum.setTextColor(context.getResources().getColor(R.color.orange));
               tv_bignum.setTextColor(context.getResources().getColor(R.color.orange));
               tv_type.setTextColor(context.getResources().getColor(R.color.black));
               tv_coupondoing.setTextColor(context.getResources().getColor(R.color.white));
               tv_coupondoing.setBackgroundResource(R.drawable.shape_bg_28);
               break;
       }

       // Discount kind: couDiscount is multiplied by 10, rounded half-up to two places and
       // stripped of trailing zeros, so 0.85 shows "8.5" and 0.9 shows "9"; toPlainString keeps a
       // result such as 10 from printing as 1E+1.
       switch (item.getCouType()){
           case 1:
               //折扣券
               helper.setText(R.id.tv_bignum,item.getCouDiscount().multiply(new BigDecimal(10)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
               tv_smallnum.setVisibility(View.VISIBLE);
               tv_smallnum1.setVisibility(View.INVISIBLE);
               // The usage note shows only when information is non-empty; otherwise its row is
               // removed.
               if (TextUtils.isEmpty(item.getInformation())){
                   tv_usedin.setVisibility(View.GONE);
               }else {
                   tv_usedin.setVisibility(View.VISIBLE);
                   helper.setText(R.id.tv_usedin,item.getInformation());
               }
               break;
           // Cash kind: couCut and couFull use the same rounding, so a couFull of 20.00 reads
           // "满20元可用". A couType other than 0 or 1 matches neither case and sets none of these
           // views.
           case 0:
               //抵现券
               tv_usedin.setVisibility(View.VISIBLE);
               helper.setText(R.id.tv_bignum, item.getCouCut().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
               tv_smallnum1.setVisibility(View.VISIBLE);
               tv_smallnum.setVisibility(View.GONE);
               helper.setText(R.id.tv_usedin,"满"+item.getCouFull().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()+"元可用");

               break;
       }

       helper.setText(R.id.tv_type,item.getCouName());
       item.getStartTime().split(" ");
       // Only the text before the first space of endTime is shown, so a date-time value displays
       // just its date; a value without a space is shown whole.
       String date2 = item.getEndTime().split(" ")[0];
       helper.setText(R.id.tv_time, "使用日期:至"+ date2);
       // Usable coupons never get a heading. A row of the same type as the row
       // before it also gets none.
       if (!TextUtils.equals(item.getType(),"usable")){
           // The position > 0 check keeps data.get from being called with -1 on the first row. A
           // row whose type matches its predecessor's ends with the heading hidden.
           if (helper.getPosition()>0&&TextUtils.equals(data.get(helper.getPosition()-1).getType(),item.getType())){
               if (helper.getPosition()==0&&TextUtils.equals(item.getType(),"usable")){
                   switch (item.getType()){
                       case "overdue":
                           //已过期
                           ll_divid.setVisibility(View.VISIBLE);
                           helper.setText(R.id.tv_divid,"已过期");
                           break;
                       case "used":
                           //已使用
                           ll_divid.setVisibility(View.VISIBLE);
                           helper.setText(R.id.tv_divid,"已使用");
                           break;
                       default:
                           ll_divid.setVisibility(View.GONE);
                           break;
                   }
               }else {
                   ll_divid.setVisibility(View.GONE);
               }

           }else {
               // This is the first row or its type differs from the previous row, so it starts a new
               // group and its heading names the type. An unknown type gets no heading.
               switch (item.getType()){
                   case "overdue":
                       //已过期
                       ll_divid.setVisibility(View.VISIBLE);
                       helper.setText(R.id.tv_divid,"已过期");
                       break;
                   case "used":
                       //已使用
                       ll_divid.setVisibility(View.VISIBLE);
                       helper.setText(R.id.tv_divid,"已使用");
                       break;
                   case "unableUse":
                       //不可用
                       ll_divid.setVisibility(View.VISIBLE);
                       helper.setText(R.id.tv_divid,"不可用");
                       break;
                   default:
                       ll_divid.setVisibility(View.GONE);
                       break;
               }
           }
       }else {

           ll_divid.setVisibility(View.GONE);

       }

       // Only the row at the last index of the stored list shows the footer; the else branch hides
       // it again on recycled rows.
       if (helper.getPosition()==data.size()-1){
           ll_end.setVisibility(View.VISIBLE);
           LogUtils.i("text","ll_end  "+helper.getPosition());

       } else {
           ll_end.setVisibility(View.GONE);

       }




   }
}
