/*
 * Binds a list of image slots, each holding an image path or URL; an empty entry is the slot that
 * shows an add-photo icon and hides its delete button. Glide loads every image through the context
 * given to the constructor, and taps on a delete icon reach the host through BaseQuickAdapter's
 * item-child click listener.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;

import java.util.List;

public class AddFailureImgAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public AddFailureImgAdapter(List<String> data, Context context) {
        super(R.layout.item_addfailureimg, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_photo = helper.getConvertView().findViewById(R.id.iv_photo);
        ImageView iv_delete = helper.getConvertView().findViewById(R.id.iv_delete);
        LogUtils.i("text","item  "+item);
        // TextUtils.isEmpty is true for both null and "", so either value renders as the add slot.
        if (TextUtils.isEmpty(item)){
            Glide.with(context).load(R.mipmap.add_photo_icon).into(iv_photo);
            iv_delete.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(item).into(iv_photo);
            iv_delete.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_delete);
    }

}
