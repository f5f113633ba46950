/*
 * Keeps the page above the soft keyboard in windows laid out under a transparent status bar.
 * assistActivity takes the first child of the content frame and listens to its layout passes.
 * After each pass it reads the visible frame and, when that frame's bottom has moved, sets the
 * child's height to the visible part. The child's layout params and the last bottom read are the
 * state kept between passes. Call it after setContentView, since getChildAt(0) must return a view.
 */
package com.school.bicycle.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Full-screen (translucent status bar) windows are not resized by adjustResize when the soft
 * keyboard opens. This resizes the content view to the visible area instead.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The difference is only treated as a keyboard when it is over a quarter of the root
            // height, e.g. root 2000 and bottom 1200 give 800 > 500, so the height becomes 1200;
            // bottom 1950 gives 50, so the height returns to 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Storing the bottom stops the relayout from repeating, since requestLayout sets off
            // another layout pass with the same frame.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
