package com.jude.swipbackhelper;

/**
 * Stand-in for SwipeBackHelper's SwipeListener: the swipe-back callbacks a page can register.
 */
public interface SwipeListener {

    void onScroll(float percent, int px);

    void onEdgeTouch();

    void onScrollToClose();
}
