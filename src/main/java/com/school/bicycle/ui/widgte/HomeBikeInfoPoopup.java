/*
 * Shows one bike's details and rental options in a bottom-anchored popup, built through the nested
 * Builder. The caller passes listeners and a BikeInfoBean into the Builder; setBikeInfo stores the
 * bean in a static field, and create() reads it, so setBikeInfo has to come first. create()
 * inflates the layout and fills it from the bean: plate, mileage and battery by bike type, hour
 * and day prices, and the on/off state of each rental option. It also fills a two-column grid of
 * long-lease packages and an optional red-packet message. showPopup only shows the static popup;
 * the caller dims the host window with Builder.setBackGroundLevel, and the dismiss listener sets
 * it back to 1.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.ui.adapter.HomeBikePriceAdapter;
import com.school.bicycle.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBikeInfoPoopup extends PopupWindow {


    private static HomeBikeInfoPoopup homeBikeInfoPoopup;
    private static Context popcontext;
    /**
     * Bean shared by all instances; the last setBikeInfo call wins, and create() dereferences it
     * without a null check.
     */
    public static BikeInfoBean bikeInfoBean;
    /**
     * Adapter for the long-lease packages, replaced by each create().
     */
    public static HomeBikePriceAdapter homeBikePriceAdapter;


    public HomeBikeInfoPoopup(Context context, View view, int i, int wrapContent) {
        super(view, i, wrapContent);
    }


    public static class Builder{
        private View.OnClickListener onCliclFindListener;
        private View.OnClickListener hourRentListener;
        private View.OnClickListener dayRentListener;
        private View.OnClickListener longRentListener;
        private Context context;
        private Window mWindow;
        public Builder(Context context) {
            this.context = context;
            popcontext = context;
        }
        //时租监听器
        public Builder setOnHourRentListener(View.OnClickListener hourRentListener){
            this.hourRentListener=hourRentListener;
            return this;
        }
        //日租监听器
        public Builder setOnDayRentListener(View.OnClickListener dayRentListener){
            this.dayRentListener=dayRentListener;
            return this;
        }
        //长租监听器
        public Builder setOnLongRentListener(View.OnClickListener longRentListener){
            this.longRentListener=longRentListener;
            return this;
        }
        //情况寻车监听
        public Builder setOnClickFIndListener(View.OnClickListener onCliclFindListener){
            this.onCliclFindListener=onCliclFindListener;
            return this;
        }
        public Builder setBikeInfo(BikeInfoBean bikeInfoBean) {
            HomeBikeInfoPoopup.bikeInfoBean = bikeInfoBean;
            return this;
        }
        /**
         * Listeners are read when create() runs, so setters called afterwards do not reach this
         * popup.
         */
        public HomeBikeInfoPoopup create(){
            //初始化view
            View view = LayoutInflater.from(context).inflate(R.layout.popop_homebikeinfo_new,null);
            homeBikeInfoPoopup = new HomeBikeInfoPoopup(context,view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            homeBikeInfoPoopup.setOutsideTouchable(true);
            homeBikeInfoPoopup.setBackgroundDrawable(new BitmapDrawable());
            //设置动画
            homeBikeInfoPoopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            homeBikeInfoPoopup.setOnDismissListener(new poponDismissListener());

            LinearLayout ll_longall = view.findViewById(R.id.ll_longall);

            LinearLayout hourlayout = view.findViewById(R.id.ll_hour);
            LinearLayout dayLayout = view.findViewById(R.id.ll_day);
            TextView longlayout = view.findViewById(R.id.ll_long);
            TextView hourrentvalue = view.findViewById(R.id.tv_hourrent_value);
            TextView dayrentvalue = view.findViewById(R.id.tv_dayrent_value);
            ImageView ivRight = view.findViewById(R.id.iv_find);
            TextView tv_mieagekey = view.findViewById(R.id.tv_mieagekey);


            LinearLayout ll_redmsg = view.findViewById(R.id.ll_redmsg);
            TextView tv_redmsg = view.findViewById(R.id.tv_redmsg);


            //时租价格
            TextView hourPriceInfo = view.findViewById(R.id.tv_hourPriceInfo);
            //时租
            TextView hourrent = view.findViewById(R.id.tv_hourrent);
            //日租
            TextView dayrent = view.findViewById(R.id.tv_dayrent);
            //车牌
            TextView tv_bikenumber = view.findViewById(R.id.tv_bikenumber);
            //续航
            TextView tv_mileage = view.findViewById(R.id.tv_mileage);
            //地址
            TextView tv_adress = view.findViewById(R.id.tv_adress);
            //电池
            ImageView iv_powericon = view.findViewById(R.id.iv_powericon);
            //recycleview  显示长租套餐
            RecyclerView rv_price = view.findViewById(R.id.rv_price);

            LogUtils.i("text", "Builder getType_big  : " + bikeInfoBean.getTypeBig());
            TextView tv_hourrent_value_lease = view.findViewById(R.id.tv_hourrent_value_lease);
            TextView tv_day_value_lease = view.findViewById(R.id.tv_day_value_lease);

            hourlayout.setOnClickListener(hourRentListener);
            dayLayout.setOnClickListener(dayRentListener);
            longlayout.setOnClickListener(longRentListener);
            ivRight.setOnClickListener(onCliclFindListener);
            tv_bikenumber.setText(bikeInfoBean.getBikeTypeName() + ": " + bikeInfoBean.getBikeNumber());

            // Type "A" hides the battery icon and the mileage views. Type "B" shows them with
            // mileage in km. Any other non-null type leaves them as the layout defines.
            if (TextUtils.equals(bikeInfoBean.getTypeBig(), "A")) {
                iv_powericon.setVisibility(View.GONE);
                tv_mileage.setVisibility(View.GONE);
                tv_mieagekey.setVisibility(View.GONE);
            } else if (bikeInfoBean.getTypeBig().equals("B")) {
                iv_powericon.setVisibility(View.VISIBLE);
                tv_mileage.setVisibility(View.VISIBLE);
                tv_mieagekey.setVisibility(View.VISIBLE);
                tv_mileage.setText(bikeInfoBean.getBikeMileage() + "km");

                // Status 0 gives the green icon and teal text; any other value gives the red icon
                // and orange text.
                if (bikeInfoBean.getLowBatteryStatus() == 0) {
                    iv_powericon.setImageResource(R.mipmap.cell_icon_green);
                    tv_mileage.setTextColor(context.getResources().getColor(R.color.c_28CDB9));
                } else {
                    iv_powericon.setImageResource(R.mipmap.cell_icon_red);
                    tv_mileage.setTextColor(context.getResources().getColor(R.color.orange));

                }

            }
            //设置划线价格
            SpannableString spannableString2 = new SpannableString("\u00a5"+bikeInfoBean.getHourLeasePrice()+"/"+bikeInfoBean.getRealityHourLeaseDuration()+"分钟");
            // The span runs from 0 to the full length, so the whole list price is struck through.
            // A list price of 5 and an actual duration of 30 give "¥5/30分钟" crossed out.
            StrikethroughSpan strikethroughSpan2 = new StrikethroughSpan();
            spannableString2.setSpan(strikethroughSpan2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_hourrent_value_lease.setText(spannableString2);
            //设置划线价格
            SpannableString spannableString3 = new SpannableString("\u00a5"+bikeInfoBean.getDayLeasePrice()+"/天");
            StrikethroughSpan strikethroughSpan3 = new StrikethroughSpan();
            spannableString3.setSpan(strikethroughSpan3, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_day_value_lease.setText(spannableString3);

            //价格
            if (TextUtils.isEmpty(bikeInfoBean.getRealityHourLeasePrice())){
                // With no actual hour price, the struck list price is hidden and the plain list
                // price is shown with getStartDuration. Otherwise the actual price and actual
                // duration appear beside the struck list price. An actual price of 3 and duration
                // of 30 give "时租   3" and "/30分钟".
                tv_hourrent_value_lease.setVisibility(View.GONE);
                hourrent.setText("时租   "+bikeInfoBean.getHourLeasePrice());
                hourrentvalue.setText("/"+bikeInfoBean.getStartDuration()+"分钟");
            }else {
                tv_hourrent_value_lease.setVisibility(View.VISIBLE);
                hourrent.setText("时租   "+bikeInfoBean.getRealityHourLeasePrice());
                hourrentvalue.setText("/"+bikeInfoBean.getRealityHourLeaseDuration()+"分钟");
            }

            if (TextUtils.isEmpty(bikeInfoBean.getRealitydayLeasePrice())){
                // Same rule for the day price; dayrentvalue text is not set here, only its color
                // below.
                tv_day_value_lease.setVisibility(View.GONE );
                dayrent.setText("日租   "+bikeInfoBean.getDayLeasePrice());
            }else {
                tv_day_value_lease.setVisibility(View.VISIBLE);
                dayrent.setText("日租   "+bikeInfoBean.getRealitydayLeasePrice());

            }

            hourPriceInfo.setText(bikeInfoBean.getHourPriceInfo());
            //长租套餐开关
            if (bikeInfoBean.getLongLeaseSwitch() == 0) {
                // Only switch 0 hides the block; value 2 keeps it visible and is handled further
                // down.
                ll_longall.setVisibility(View.GONE);
            } else {
                ll_longall.setVisibility(View.VISIBLE);
            }
            //时租开关
            if (bikeInfoBean.getHourLeaseSwitch() == 0) {
                // The hour option was given its listener earlier; setOnClickListener makes a view
                // clickable, so setClickable(false) has to come after it to disable the row.
                hourlayout.setBackgroundResource(R.drawable.shape_bikeinfo_gray);
                hourrent.setTextColor(Color.WHITE);
                hourrentvalue.setTextColor(Color.WHITE);
                hourlayout.setClickable(false);
            }
            //日租开关
            if (bikeInfoBean.getDayLeaseSwitch() == 0) {
                dayLayout.setBackgroundResource(R.drawable.shape_bikeinfo_gray);
                dayrent.setTextColor(Color.WHITE);
                dayrentvalue.setTextColor(Color.WHITE);
                dayLayout.setClickable(false);
                // Unlike the hour option, a disabled day option is also removed from the layout.
                dayLayout.setVisibility(View.GONE);
            }
            //长租开关
            if (bikeInfoBean.getLongLeaseSwitch() == 0) {
                // Switch 0 greys out and disables the long-lease button. Switch 2 does the same
                // and also shows "已被租用".
                longlayout.setBackgroundResource(R.drawable.shape_bikeinfo_gray);
                longlayout.setTextColor(Color.WHITE);
                longlayout.setClickable(false);
            } else if (bikeInfoBean.getLongLeaseSwitch() == 2) {
                longlayout.setBackgroundResource(R.drawable.shape_bikeinfo_gray);
                longlayout.setTextColor(Color.WHITE);
                longlayout.setClickable(false);
                longlayout.setText("已被租用");
            }

            // getLongLease() of "1" applies the rented look whatever the switch value is; the
            // value must not be null.
            if (bikeInfoBean.getLongLease().equals("1")) {
                longlayout.setBackgroundResource(R.drawable.shape_bikeinfo_gray);
                longlayout.setTextColor(Color.WHITE);
                longlayout.setClickable(false);
                longlayout.setText("已被租用");
            }
            tv_adress.setText(bikeInfoBean.getAddress());
            //显示车辆的长租套餐
            List<String> pricelist = new ArrayList<>();
            // Copies each entry into a new list, so the adapter gets this list rather than the
            // bean's own one.
            for (int i = 0; i < bikeInfoBean.getLongLeasePrice().size(); i++) {
                pricelist.add(bikeInfoBean.getLongLeasePrice().get(i));
            }
            LogUtils.i("text", "pricelist.size()  :  " + pricelist.size());

            // Packages are laid out two per row.
            rv_price.setLayoutManager(new GridLayoutManager(context, 2));
            homeBikePriceAdapter = new HomeBikePriceAdapter(pricelist);
            rv_price.setAdapter(homeBikePriceAdapter);
            //红包显示
            if (bikeInfoBean.getIsRedPackage() == 0) {
                // The message row is shown only when getIsRedPackage() is 0 and the message is
                // non-empty; otherwise it keeps its layout visibility.
                if (!TextUtils.isEmpty(bikeInfoBean.getRedPackageMsg())) {
                    ll_redmsg.setVisibility(View.VISIBLE);
                    tv_redmsg.setText(bikeInfoBean.getRedPackageMsg());
                }
            }

            return homeBikeInfoPoopup;
        }

        /**
         * Dims or restores the window of the Builder's context, which must be an Activity.
         * Returning this lets the call be chained before create() or showPopup.
         */
        public Builder setBackGroundLevel(float level) {
            mWindow = ((Activity)context).getWindow();
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.alpha = level;
            mWindow.setAttributes(layoutParams);
            return this;
        }

        public class poponDismissListener implements PopupWindow.OnDismissListener{

            @Override
            public void onDismiss() {
                // Restores full opacity after any dimming done through setBackGroundLevel.
                setBackGroundLevel(1);
            }
        }

    }
    public void showPopup(View view){
        // Shows the popup from the latest create(), which is not necessarily this instance.
        homeBikeInfoPoopup.showAtLocation(view, Gravity.BOTTOM,0,0);

    }

    public void setBackGroundLevel(float level){
        // Uses popcontext from the most recently constructed Builder, not this popup's own
        // context.
        mpopWindow = ((Activity)popcontext).getWindow();
        WindowManager.LayoutParams layoutParams = mpopWindow.getAttributes();
        layoutParams.alpha = level;
        mpopWindow.setAttributes(layoutParams);
    }

    private Window mpopWindow;
}
