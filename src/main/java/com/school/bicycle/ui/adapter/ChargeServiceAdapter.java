/*
 * Lists stations with name, address and distance in metres, styling each row by its business
 * status and hiding the divider under the last row. The adapter keeps the list passed to its
 * constructor so it can find that last row.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.PowerStationBean;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class ChargeServiceAdapter extends BaseQuickAdapter<PowerStationBean.XyxChangePowerStationsBean, BaseViewHolder> {
    private List<PowerStationBean.XyxChangePowerStationsBean> data;
   public ChargeServiceAdapter(List<PowerStationBean.XyxChangePowerStationsBean> data) {
       super(R.layout.item_chargeservice, data);
       this.data=data;
   }

   @Override
   protected void convert(BaseViewHolder helper, PowerStationBean.XyxChangePowerStationsBean item) {
       ImageView iv_stat = helper.getConvertView().findViewById(R.id.iv_busistatus);
       helper.setText(R.id.tv_statname,item.getName())
       .setText(R.id.tv_statadress,item.getAddress())
             .setText(R.id.tv_stat_mil,"距您"+item.getMileage()+"米");
        ImageView iv_chargedri = helper.getConvertView().findViewById(R.id.iv_chargedri);

        ImageView iv_enter = helper.getConvertView().findViewById(R.id.iv_enter);

        // A business_status of 0 shows the hours line, hides the enter arrow and gives all four
        // texts the same colour; any other value hides the hours, shows the arrow and uses darker
        // colours with a distinct colour for the distance.
        if (item.getBusiness_status()==0) {
            LogUtils.i("text","helper.getPosition()  : " +helper.getPosition());
            helper.setVisible(R.id.tv_stat_time,true)
                  .setVisible(R.id.iv_enter,false)
                    .setText(R.id.tv_stat_time,"营业时间：" +item.getBusiness_hours())
                    .setTextColor(R.id.tv_stat_time, Color.parseColor("#9C9C9C"))
                    .setTextColor(R.id.tv_statadress, Color.parseColor("#9C9C9C"))
                    .setTextColor(R.id.tv_statname, Color.parseColor("#9C9C9C"))
                    .setTextColor(R.id.tv_stat_mil, Color.parseColor("#9C9C9C"));
        }else {
            LogUtils.i("text","helper.getPosition() !  : " +helper.getPosition());
            helper.setVisible(R.id.tv_stat_time,false)
                  .setVisible(R.id.iv_enter,true)
                    .setTextColor(R.id.tv_stat_time, Color.parseColor("#6c6c6c"))
                    .setTextColor(R.id.tv_statadress, Color.parseColor("#6c6c6c"))
                    .setTextColor(R.id.tv_statname, Color.parseColor("#3C3C3C"))
                    .setTextColor(R.id.tv_stat_mil,Color.parseColor("#28CDB9"));
        }

       // This check runs after the status styling and overrides its visibility of the hours line:
       // with status 0 and isShow 1 the hours text is filled in but hidden, and with status 1 and
       // isShow 0 the line is shown.
       if (item.getIsShow()==0){
           helper.setVisible(R.id.tv_stat_time,true);

       }else {
           helper.setVisible(R.id.tv_stat_time,false);
       }

       if (item.getBusiness_status()==0)
       {
           iv_stat.setImageResource(R.mipmap.nobusiness_icon);

       }else {

           iv_stat.setImageResource(R.mipmap.business_icon);

       }

       // helper.getPosition() is compared with the size of the constructor's list, so only the
       // final row loses its divider.
       if (helper.getPosition()==data.size()-1){
           iv_chargedri.setVisibility(View.GONE);
       } else {
           iv_chargedri.setVisibility(View.VISIBLE);
       }

   }


}
