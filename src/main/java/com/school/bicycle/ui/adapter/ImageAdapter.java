/*
 * Shows a list of image sources given as strings, each loaded into iv_image with Glide. An empty
 * entry shows the add_photo_icon image instead of a loaded picture.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public ImageAdapter(List<String> data, Context context) {
        super(R.layout.item_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.convertView.findViewById(R.id.iv_image);
        LogUtils.i("text","item  "+item);
        // TextUtils.isEmpty is true for both null and "", so either one shows add_photo_icon. Any
        // other string is handed to Glide as the image source.
        if (TextUtils.isEmpty(item)){
            Glide.with(context).load(R.mipmap.add_photo_icon).into(iv_image);
        }else {
            Glide.with(context).load(item).into(iv_image);
        }
    }
}
