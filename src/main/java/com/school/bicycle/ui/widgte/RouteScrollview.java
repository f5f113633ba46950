/*
 * A ScrollView that logs each vertical scroll offset and passes it to the single listener set
 * through setListener.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.school.bicycle.utils.LogUtils;

public class RouteScrollview extends ScrollView {

    private static final int SCROLLLIMIT = 40;
    int lastt;
    int newt;
    private SvListener mSvListener;

    public RouteScrollview(Context context) {
        super(context,null);
    }

    public RouteScrollview(Context context, AttributeSet attrs) {
        super(context, attrs,0);
    }

    public RouteScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        event.getAction();

        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        LogUtils.i("text" ,"onScrollChanged  t  :  "+t);
        // The listener is called without a null check, so setListener has to run before the view
        // can scroll; it is notified before the ScrollView's own handling.
        mSvListener.onChange(t);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setListener(SvListener listener){
        mSvListener = listener;
    }

    
    public interface SvListener{
        void onChange(float scrollY);
    }
}
