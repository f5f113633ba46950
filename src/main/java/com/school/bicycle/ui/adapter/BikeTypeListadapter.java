/*
 * Shows each bike type as a row with its picture, name, starting price in a bundled font and an
 * optional red label. The adapter keeps its own reference to the current list; upDateList replaces
 * both that reference and the adapter's data, then redraws every row.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.HomeBickTypeBean;
import com.school.bicycle.ui.activity.MainActivity;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class BikeTypeListadapter extends BaseQuickAdapter<HomeBickTypeBean.XyxAppHomePageDisplaysBean, BaseViewHolder> {
   private MainActivity activity;
   private List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> data;
   public BikeTypeListadapter(List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> data, MainActivity activity) {
       super(R.layout.item_biketype, data);
       this.data=data;
       this.activity=activity;
   }

   @Override
   protected void convert(BaseViewHolder helper, HomeBickTypeBean.XyxAppHomePageDisplaysBean item) {
       LogUtils.i("text","convert   data  :  "+data.size());
       // The font is read from assets on each bind; createFromAsset throws if the file is absent,
       // so the path must match the bundled asset exactly.
       Typeface typeface = Typeface.createFromAsset(activity.getAssets(),
               "fonts/DIN Alternate Bold.ttf");

       ImageView iv_bicktype = helper.getConvertView().findViewById(R.id.iv_bicktype);
       TextView tv_money = helper.getConvertView().findViewById(R.id.tv_money);

       Glide.with(activity).load(item.getPicturePath()).into(iv_bicktype);
       helper.setText(R.id.tv_bickname,item.getMainName())
               .setText(R.id.tv_money,""+item.getStartPrice());

       // A switch value of 1 hides the red label; any other value shows it with its message, and
       // both branches set visibility so recycled rows do not keep an old state.
       if (item.getRedLabelSwitch()==1){
           helper.setVisible(R.id.tv_red,false);
       }else {
           helper.setVisible(R.id.tv_red,true)
           .setText(R.id.tv_red,item.getRedLabelMessage());
       }

       tv_money.setTypeface(typeface);

   }

   public void showLine(){

   }

   public void upDateList(List<HomeBickTypeBean.XyxAppHomePageDisplaysBean> data){
       LogUtils.i("text","upDateList   :  "+data.size());
       this.data=data;
       this.setNewData(data);
       notifyDataSetChanged();

   }

}
