/*
 * Setters only record values and listeners are never called, whereas the library's page applies
 * them to a live swipe layout.
 */
package com.jude.swipbackhelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwipeBackHelper's SwipeBackPage: holds one activity's swipe-back settings and
 * listeners, set through chained calls.
 */
public class SwipeBackPage {

    boolean swipeBackEnable = true;
    int swipeEdge;
    float swipeEdgePercent;
    float swipeSensitivity;
    int scrimColor;
    float closePercent;
    boolean swipeRelateEnable;
    int swipeRelateOffset;
    final List<SwipeListener> listeners = new ArrayList<>();

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeEdge(int px) {
        swipeEdge = px;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float percent) {
        swipeEdgePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        swipeSensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        closePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        swipeRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int px) {
        swipeRelateOffset = px;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }
}
