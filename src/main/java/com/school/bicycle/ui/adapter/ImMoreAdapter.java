/*
 * Lists extra action labels by name, pairing each label with an icon that Glide loads. The
 * head_portrait placeholder is shown while the icon loads.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;

import java.util.List;

public class ImMoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public ImMoreAdapter(List<String> data,Context context) {
        super(R.layout.item_more, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_more = helper.convertView.findViewById(R.id.iv_more);
        helper.setText(R.id.tv_more,item);

        // Only the labels "相册" and "拍照" pick an icon. Any other label loads nothing, so iv_more
        // keeps whatever image the view already held.
        switch (item){
            case"相册":
                Glide.with(context).load(R.mipmap.camera_icon).placeholder(R.mipmap.head_portrait).into(iv_more);
            break;
            case"拍照":
                Glide.with(context).load(R.mipmap.photo_icon).placeholder(R.mipmap.head_portrait).into(iv_more);
            break;
        }
    }
}
