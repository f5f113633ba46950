/*
 * Pages through a fixed array of strings in a ViewPager, inflating one item_creditviewpage view
 * per page with the string placed in tv_context. instantiateItem adds the view to the container
 * and returns the view itself as the page key. That is why isViewFromObject compares by identity
 * and destroyItem casts the key back to View to remove it.
 */
package com.school.bicycle.ui.adapter.viewpageAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.school.bicycle.R;

public class CreditVPAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The array must not be null, since getCount reads its length.
     */
    private String[] mData;

    public CreditVPAdapter(Context context, String[] data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with no parent and attached by the addView call below.
        View view = View.inflate(container.getContext(), R.layout.item_creditviewpage, null);
        TextView tv_context = view.findViewById(R.id.tv_context);
        // Position runs from 0 to getCount() minus 1, so with three strings page 2 shows mData[2].
        tv_context.setText(mData[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
