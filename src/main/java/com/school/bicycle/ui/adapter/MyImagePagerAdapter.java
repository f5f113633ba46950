/*
 * Pages through a caller-supplied list of ImageViews, using each view itself as the page key.
 * instantiateItem adds the view at that position to the container and returns it, isViewFromObject
 * matches by identity, and destroyItem removes the view again.
 */
package com.school.bicycle.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images;

    public MyImagePagerAdapter(List<ImageView> images) {
        this.images = images;

    }

    //获得size
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by list position, so the list must not change while the pager holds pages.
        container.removeView(images.get(position));

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = images.get(position);
        container.addView(view);
        return view;
    }
}
