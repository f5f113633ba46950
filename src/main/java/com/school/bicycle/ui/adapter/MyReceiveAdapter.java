/*
 * Lists the user's claim records with goods name, bike number and pick-up place. It also shows an
 * audit-status label whose text, colour and tv_sure visibility are chosen from auditStatus. Taps
 * on tv_sure go to the adapter's item-child click listener.
 */
package com.school.bicycle.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.MyReceiveBean;

import java.util.List;

public class MyReceiveAdapter extends BaseQuickAdapter<MyReceiveBean.XyxClaimRecordsBean, BaseViewHolder> {
    public MyReceiveAdapter(List<MyReceiveBean.XyxClaimRecordsBean> data) {
        super(R.layout.item_myrewceive, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReceiveBean.XyxClaimRecordsBean item) {
        TextView tv_status = (TextView) helper.getConvertView().findViewById(R.id.tv_status);
        TextView tv_sure = (TextView) helper.getConvertView().findViewById(R.id.tv_sure);
        helper.setText(R.id.tv_gname, item.getGoodsName())
                .setText(R.id.tv_bikenumber, "车辆编号：" + item.getBikeNumber())
                .setText(R.id.tv_position, item.getPickUpPosition());
//        0：已归还 1：审核中 2：审核通过 3：不通过 4：已撤销
        switch (item.getAuditStatus()) {
            // An auditStatus outside 0 to 4 matches no case and leaves the label, colour and
            // button of whatever this recycled row showed before.
            case 0:
                tv_status.setText("已归还");
                tv_status.setTextColor(Color.parseColor("#3C3C3C"));
                tv_sure.setVisibility(View.GONE);
                break;
            // Statuses 1 to 4 make tv_sure visible again, so a row recycled from a status-0 item
            // does not keep a hidden button.
            case 1:
                tv_status.setText("审核中");
                tv_status.setTextColor(Color.parseColor("#FE5930"));
                tv_sure.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_status.setText("审核通过");
                tv_status.setTextColor(Color.parseColor("#28CDB9"));
                tv_sure.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_status.setText("不通过");
                tv_status.setTextColor(Color.parseColor("#3C3C3C"));
                tv_sure.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_status.setText("已撤销");
                tv_status.setTextColor(Color.parseColor("#3C3C3C"));
                tv_sure.setVisibility(View.VISIBLE);
                break;

        }
        // Registered even when tv_sure is GONE; a gone view receives no taps, so status-0 rows
        // report none.
        helper.addOnClickListener(R.id.tv_sure);
    }
}
