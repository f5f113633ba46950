/*
 * Pages through a fixed array of drawable ids. It builds one ImageView per page on demand and uses
 * that view itself as the page key. Tapping the page at position 2 calls the listener registered
 * through setGuidePagerAdapterListener, so that listener must be set before the page can be
 * tapped. With fewer than three pages, no page reports a finish.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class GuidePagerAdapter extends PagerAdapter {
    private int[] guidePages;
    private Context context;
    private GuidePagerAdapterListener guidePagerAdapterListener;

    public GuidePagerAdapter(Context context,int[] guidePages) {
        this.guidePages = guidePages;
        this.context=context;
    }

    @Override
    public int getCount() {
        return guidePages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the very view it added to the container, so an identity check is
        // the whole match.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view created in instantiateItem. If the pager needs the page again, it is
        // rebuilt from guidePages.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setImageResource(guidePages[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Only the third page finishes the guide when tapped
        if (position==2) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    guidePagerAdapterListener.onClickFinish();
                }
            });
        }
        // The view is added to the container before it is returned, which is what lets the pager
        // match it back through isViewFromObject.
        container.addView(imageView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        return imageView;
    }

    public void setGuidePagerAdapterListener(GuidePagerAdapterListener guidePagerAdapterListener) {
        this.guidePagerAdapterListener = guidePagerAdapterListener;
    }

    public interface GuidePagerAdapterListener{
        void onClickFinish();
    }
}
