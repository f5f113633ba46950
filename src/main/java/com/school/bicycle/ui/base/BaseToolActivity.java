/*
 * Serves as an activity base whose lifecycle overrides only call the parent, plus a private
 * routine that configures the swipe-back helper for the current page. That routine switches
 * swipe-back off, sets the edge width, sensitivity, shadow colour, close threshold and linked
 * offset, and attaches a listener whose three callbacks are empty.
 */
package com.school.bicycle.ui.base;

import android.graphics.Color;
import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeListener;

public class BaseToolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 配置滑动类
     */
    private void setSideSlip() {
        // The first call turns swipe-back off, so the values after it describe how a swipe would
        // behave if it were enabled later rather than enabling one now.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)             //设置是否可滑动
                .setSwipeEdge(200)                  //可滑动的范围。px。200表示为左边200px的屏幕
                .setSwipeEdgePercent(0.2f)      //可滑动的范围。百分比。0.2表示为左边20%的屏幕
                .setSwipeSensitivity(0.8f)          //对横向滑动手势的灵敏度。0为迟钝 1为敏感
                .setScrimColor(Color.BLACK)         //底层阴影颜色
                .setClosePercent(0.6f)             //触发关闭Activity百分比
                .setSwipeRelateEnable(true)         //是否与下一级activity联动(微信效果)
                .setSwipeRelateOffset(500)          //activity联动时的偏移量。px。
                .addListener(new SwipeListener() {


                    @Override
                    public void onScroll(float percent, int px) {
                    }

                    @Override
                    public void onEdgeTouch() {
                    }

                    @Override
                    public void onScrollToClose() {
                    }
                });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
