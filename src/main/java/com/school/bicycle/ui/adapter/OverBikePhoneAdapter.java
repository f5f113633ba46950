/*
 * Shows a list of photos, loading each string source into iv_photo with Glide. Glide is bound to
 * the activity's lifecycle. Taps on the photo and on its delete icon are reported through the
 * adapter's item-child click listener.
 */
package com.school.bicycle.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.ui.activity.OverBikePhotoActivity;

import java.util.List;

public class OverBikePhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Scopes the Glide loads to this activity's lifecycle.
     */
    private OverBikePhotoActivity activity;

    public OverBikePhoneAdapter(List<String> data, OverBikePhotoActivity activity) {
        super(R.layout.item_overbikephoto, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = (ImageView) helper.getConvertView().findViewById(R.id.iv_photo);
        Glide.with(activity).load(item).into(img);
        // 监听图片点击
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
