/*
 * Shows FailureListNewBean.PictureBean items as named picture tiles. The name comes from pName,
 * the image is fetched from pictureUrl with Picasso using the activity as context, and the tile
 * background shows whether issel is set. The adapter only reads the selection flag and sets no
 * listeners.
 */
package com.school.bicycle.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.FailureListNewBean;
import com.school.bicycle.ui.activity.SubmitFailureNewActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FailurePictureAdapter extends BaseQuickAdapter<FailureListNewBean.PictureBean, BaseViewHolder> {
    private SubmitFailureNewActivity activity;

    public FailurePictureAdapter(List<FailureListNewBean.PictureBean> data, SubmitFailureNewActivity activity) {
        super(R.layout.item_failurepicture, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FailureListNewBean.PictureBean item) {
        ImageView iv_photo = helper.convertView.findViewById(R.id.iv_photo);
        LinearLayout ll_failpict = helper.convertView.findViewById(R.id.ll_failpict);

        helper.setText(R.id.tv_failname, item.getpName());
        Picasso.with(activity).load(item.getPictureUrl()).into(iv_photo);

        // Setting the background in both branches clears a selected highlight left on a recycled
        // tile.
        if (item.isIssel()){
            ll_failpict.setBackgroundResource(R.drawable.shape_yinying_orange);
        }else {
            ll_failpict.setBackgroundResource(R.drawable.shape_yinying);
        }
    }
}
