/*
 * Shows toasts through one static Toast shared by all methods, so a new message usually replaces
 * the one on screen instead of queueing behind it. Most methods create the toast on first use and
 * afterwards only change its text and duration. showShort(String) and showShortTime instead build
 * a fresh centered toast on every call and store it as the shared one. showMyToast keeps a message
 * up longer by showing it again on a timer, and cancle hides whatever toast is current.
 */
package com.school.bicycle.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.school.bicycle.MyApplication;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {
    /**
     * Holds the most recently created toast; cancle leaves it set, so later calls reuse the same
     * object.
     */
    private static Toast toast;

    private static void show(Context context, int resId, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, duration);
        } else {
            toast.setText(resId);
            toast.setDuration(duration);
        }
        toast.show();
    }

    private static void show(Context context, String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showShort(int resId) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showShort(String msg) {
        Log.i("text", "showShort  :  "+msg);
        // Empty or null messages are logged and dropped.
        if (TextUtils.isEmpty(msg)){
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // A new Toast object replaces the shared one here, so every call to this method is
            // centered.
            toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showMyToast(String msg, int duration) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        if (toast ==null){
            // A toast first created here is centered; an existing toast keeps its gravity and
            // duration and only takes the new text.
            toast = Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
        }else {
            toast.setText(msg);
        }
        // Captured so the timers keep showing and then cancel this toast even if a later call
        // replaces the shared field.
        final Toast shown = toast;
        final Timer timer=new Timer();//实例化Timer类
        // Shows the toast at once and then every 3000 ms. The second timer cancels the toast and
        // both timers after duration ms, so 7000 gives shows at 0, 3000 and 6000 and a cancel at
        // 7000.
        timer.schedule(new TimerTask() {
            public void run() {
                shown.show();
            }
        }, 0, 3000);
        final Timer ti=new Timer();
        ti.schedule(new TimerTask() {
            @Override
            public void run() {
                shown.cancel();
                timer.cancel();
                ti.cancel();
            }
        }, duration);
    }

    public static void showShortTime(String msg, int time) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        if (toast == null) {
            // time goes straight to Toast as its duration.
            toast = Toast.makeText(MyApplication.getContext(), msg, time);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast = Toast.makeText(MyApplication.getContext(), msg, time);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(msg);
            toast.setDuration(time);
        }
        toast.show();
    }

    public static void showLong(int resId) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_LONG);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showLong(String msg) {
        // Unlike showShort(String), this method does not filter empty messages.
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 显示短时间的Toast
     *
     * @param message
     * @param context
     */
    public static void showShort(String message, Context context) {
        // The given context is used only when the shared toast does not exist yet.
        if (toast== null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    /**取消当前显示的toast*/
    public static void cancle(){
        Log.i("text","cancle  :  ");
        if (toast!=null)
            toast.cancel();
    }

}
