/*
 * Supplies pages to the banner library: each page is a full-size ImageView created in code, and
 * binding loads the notice's picture URL into it with Glide. No layout file is inflated, so the
 * holder's item view is the image view itself.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.HomePageNoticeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerExampleAdapter extends BannerAdapter<HomePageNoticeBean, BannerExampleAdapter.BannerViewHolder> {
    private Context context;

    public BannerExampleAdapter(List<HomePageNoticeBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomePageNoticeBean data, int position, int size) {
        // The placeholder is shown while Glide loads the picture for this page.
        Glide.with(context).load(data.getPictureUrl()).placeholder(R.mipmap.cardgg).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        /**
         * Keeps the view typed as ImageView so onBindView can hand it to Glide without a cast.
         */
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
