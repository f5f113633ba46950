/*
 * A bottom share popup with four tappable rows. Builder collects the click handlers. create()
 * inflates the layout into a full-width, content-height SharePopup and attaches each handler to
 * its row. setBackGroundLevel, on either class, dims or restores the host window by setting its
 * alpha, and dismissing the popup resets that alpha to 1 through the Builder.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.school.bicycle.R;

public class SharePopup extends PopupWindow {


    /**
     * Set by the constructor. It must be an Activity for setBackGroundLevel to
     * work.
     */
    private Context popcontext;

    /**
     * Refetched from the Activity on each setBackGroundLevel call.
     */
    private Window mpopWindow;


    public SharePopup(Context context, View view, int mWidth, int mHeight) {
        super(view, mWidth, mHeight);
        popcontext = context;
    }

    public void showPopup(View parent) {

        // Placed at the bottom of the parent's window with no offset; parent supplies the window,
        // not a position.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * level goes into WindowManager.LayoutParams.alpha for the whole Activity window, from 0
     * (transparent) to 1 (opaque).
     */
    public void setBackGroundLevel(float level) { //控制背景

        mpopWindow = ((Activity) popcontext).getWindow();
        WindowManager.LayoutParams params = mpopWindow.getAttributes();
        params.alpha = level;
        mpopWindow.setAttributes(params);

    }


    public static class Builder {
        private View.OnClickListener qqListener;
        private View.OnClickListener WXListener;
        private View.OnClickListener SinLListener;
        private View.OnClickListener CircleListener;
        private Context context;
        private Window mWindow;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The setters only store handlers, and create() reads them once. A handler set after
         * create() never reaches that popup, and a row whose handler was never set has none.
         */
        public Builder setOnqqListener(View.OnClickListener qqListener) {
            this.qqListener = qqListener;
            return this;
        }

        public Builder setOnWXListener(View.OnClickListener qqListener) {
            this.WXListener = qqListener;
            return this;
        }

        public Builder setOnSinLListener(View.OnClickListener qqListener) {
            this.SinLListener = qqListener;
            return this;
        }

        public Builder setOnCircleListener(View.OnClickListener qqListener) {
            this.CircleListener = qqListener;
            return this;
        }

        public SharePopup create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.popup_share, null);


            SharePopup sharePopup = new SharePopup(context, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            // A background drawable is set together with setOutsideTouchable so that touches
            // outside the popup can close it.
            sharePopup.setOutsideTouchable(true);
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);


            //退出监听
            sharePopup.setOnDismissListener(new poponDismissListener());

            LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
            LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
            LinearLayout ll_wxcircle = view.findViewById(R.id.ll_wxcircle);
            LinearLayout ll_sina = view.findViewById(R.id.ll_sina);


            ll_wx.setOnClickListener(WXListener);
            ll_qq.setOnClickListener(qqListener);

            ll_wxcircle.setOnClickListener(CircleListener);
            ll_sina.setOnClickListener(SinLListener);


            return sharePopup;
        }


        public Builder setBackGroundLevel(float level) { //控制背景

            // The Builder's context must be an Activity, or this cast throws ClassCastException.
            mWindow = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = level;
            mWindow.setAttributes(params);
            return this;
        }

        /**
         * This is an inner, non-static class, so onDismiss calls the enclosing Builder's
         * setBackGroundLevel and restores full opacity on the Builder's Activity window. Through
         * this listener, the popup keeps that Builder alive.
         */
        public class poponDismissListener implements PopupWindow.OnDismissListener {
            @Override
            public void onDismiss() {
                setBackGroundLevel(1f);
            }

        }
    }


}
