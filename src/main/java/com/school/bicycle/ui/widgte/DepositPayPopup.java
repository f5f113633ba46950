/*
 * Shows a bottom-anchored chooser between two payment types, built through the nested Builder.
 * create() inflates the layout, resets the choice to "wx" and wires the two rows as a pair of
 * check boxes of which only one is checked. The confirm button hands the current choice to the
 * registered SurePayClickListener. Static fields hold the latest popup, the host context and the
 * choice, so every instance shares them. showPopup dims the host window to 0.7 alpha, and the
 * dismiss listener restores it to 1 and clears those fields.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.school.bicycle.R;

public class DepositPayPopup extends PopupWindow {


    /**
     * Popup returned by the latest create(). It is nulled on dismiss, so a later showPopup on any
     * instance shows that instance instead.
     */
    private static DepositPayPopup depositPayPopup;
    private static Context popcontext;
    /**
     * Shared choice. create() sets it to "wx", the row taps switch it between "zfb" and "wx", and
     * sureOnclick passes it on.
     */
    private static String paytype = "wx";

    public DepositPayPopup(Context context, View view, int i, int wrapContent) {
        super(view, i, wrapContent);
    }


    public static class Builder{
        private View.OnClickListener sureListener;
        private Context context;
        private Window mWindow;
        private SurePayClickListener surepayClickListener;

        public Builder(Context context) {
            this.context = context;
            // Also kept statically, because the static setBackGroundLevel reads popcontext and
            // casts it to Activity.
            popcontext = context;
        }

        public Builder setOnHourRentListener(View.OnClickListener sureListener){
            this.sureListener=sureListener;
            return this;
        }
        public DepositPayPopup create(){
            // Reset here so a new popup starts on "wx" even when an earlier one left the choice at
            // "zfb".
            paytype = "wx";
            //初始化view
            View view = LayoutInflater.from(context).inflate(R.layout.pop_deposit_pay,null);
            depositPayPopup = new DepositPayPopup(context,view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            depositPayPopup.setOutsideTouchable(true);

            // A background drawable is set so that the outside-touchable flag can dismiss the
            // window.
            depositPayPopup.setBackgroundDrawable(new BitmapDrawable());
            //设置动画
            depositPayPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            // On dismiss the listener restores window alpha and clears the static popup, context
            // and window.
            depositPayPopup.setOnDismissListener(new poponDismissListener());
            CheckBox cb_zfb = view.findViewById(R.id.cb_zfb);
            CheckBox cb_wx = view.findViewById(R.id.cb_wx);

            LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
            LinearLayout ll_zfb = view.findViewById(R.id.ll_zfb);
            Button btn_surepay = view.findViewById(R.id.btn_surepay);
            ll_zfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_wx.setChecked(false);
                    cb_zfb.setChecked(true);
                    paytype = "zfb";
                }
            });
            ll_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_wx.setChecked(true);
                    cb_zfb.setChecked(false);
                    paytype = "wx";
                }
            });
            // The popup is not dismissed on confirm; the listener decides what happens next.
            btn_surepay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Builder.this.sureOnclick();
                }
            });
            return depositPayPopup;
        }
        /**
         * 设置popwindow按钮监听
         * @param surepayClickListener
         * @return
         */
        public Builder onClickConfirm(SurePayClickListener surepayClickListener){
            this.surepayClickListener=surepayClickListener;
            return this;
        }

        /**
         * Does nothing until onClickConfirm has registered a listener; otherwise passes this
         * Builder and the shared paytype.
         */
        public void sureOnclick()
        {
            if(surepayClickListener==null)
            {
                return;
            }
            surepayClickListener.onClick(this,paytype);
        }
        public interface SurePayClickListener {
            /**
             * 添加确定按钮点击事件
             */
            void onClick(Builder builder,String paytype);
        }

        public class poponDismissListener implements PopupWindow.OnDismissListener{

            @Override
            public void onDismiss() {
                // popcontext is set again before restoring alpha, because it may already be null
                // here, and setBackGroundLevel would then throw on the cast.
                popcontext = context;
                setBackGroundLevel(1);
                popcontext = null;
                mpopWindow = null;
                depositPayPopup = null;
            }
        }

    }
    public void showPopup(View view){
        // Dims the host window to 0.7 alpha first. This shows the popup from the latest create(),
        // or this popup once the tracked one has been dismissed.
        if (depositPayPopup == null) {
            depositPayPopup = this;
            popcontext = getContentView().getContext();
        }
        setBackGroundLevel(0.7f);
        depositPayPopup.showAtLocation(view, Gravity.BOTTOM,0,0);

    }
    /**
     * Sets the alpha of the window of whatever Activity popcontext holds; a null or non-Activity
     * context throws.
     */
    public static void setBackGroundLevel(float level){
        mpopWindow = ((Activity)popcontext).getWindow();
        WindowManager.LayoutParams layoutParams = mpopWindow.getAttributes();
        layoutParams.alpha = level;
        mpopWindow.setAttributes(layoutParams);
    }

    private static Window mpopWindow;
}
