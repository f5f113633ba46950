/*
 * Shrinks ViewPager pages as they move off centre, from full size at position 0 down to 0.8 at one
 * page away, and nudges side pages a few pixels toward the centre.
 */
package com.school.bicycle.ui.widgte;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        // position is the page's offset from the current page in page widths. At 0.5 the scale is
        // 0.8 + 0.2 * 0.5 = 0.9.
        if (Math.abs(position) <= MAX_SCALE) {
            // 设置页面的缩放比例
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // The shift is only 2 * scale pixels toward the centre, for example 1.8 pixels at
                // scale 0.9.
                page.setTranslationX(-scaleFactor *2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor *2);
            } else {
                page.setTranslationX(0);
            }
            page.setScaleY(scaleFactor);
        } else {
            // 页面位置大于1时，设置为最小缩放比例
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
