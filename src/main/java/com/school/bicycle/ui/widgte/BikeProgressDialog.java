/*
 * A loading dialog for unlocking a bike. It shows a tip chosen by bike type and a progress bar
 * that creeps toward 60, then runs to 100 and closes once dismissPro is called. onCreate starts a
 * worker thread running mRunnableOpen, which posts a step every 500 ms to mHandlerOpen. dismissPro
 * sets openStopped and starts mRunnable, which posts ten-point steps every 30 ms to mHandler and
 * then dismisses. The volatile openStopped flag is shared by the UI thread and both workers.
 */
package com.school.bicycle.ui.widgte;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.school.bicycle.R;
import com.school.bicycle.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BikeProgressDialog extends Dialog {

    private Disposable mDisposable;     //倒计时管理类
    private String tipContent;   //提示内容
    private ArrayList<String> msglist = new ArrayList<>();
    private int BikeProgressnum;
    private String biketype;
    int progressing;
    /**
     * Written on one thread and read by the worker loop, hence volatile. Once it is true, the open
     * loop stops at its next check and mHandlerOpen ignores queued steps.
     */
    private volatile boolean openStopped;
    private ProgressBar mProgressbar;

    public BikeProgressDialog(Context context, int num, String biketype) {
        super(context);
        this.BikeProgressnum = num;
        this.biketype = biketype;

        // Type "A" gets two tips and any other type gets four; num is the tip index. An index past
        // the list resets to 0, so type "A" with num 2 shows the first tip.
        if (biketype.equals("A")) {
            //普通车
            if (num > 1) {
                BikeProgressnum = 0;
            }
            msglist.add("请不要单手骑行\n开锁中...");
            msglist.add("下坡时请减速慢行\n开锁中...");
        } else {
            //电车
            if (num > 3) {
                BikeProgressnum = 0;
            }
            msglist.add("开锁中...");
            msglist.add("开锁中...");
            msglist.add("开锁中...");
            msglist.add("开锁中...");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bike_loading, null, false);
        TextView tv_tip_content = view.findViewById(R.id.tip_content);
        ImageView default_img = view.findViewById(R.id.default_img);

        if (biketype.equals("A")){
            default_img.setBackgroundResource(R.mipmap.unlock_bike);
        }else{
            default_img.setBackgroundResource(R.mipmap.unlock_power);
        }
        tv_tip_content.setText(msglist.get(BikeProgressnum));
        mProgressbar = view.findViewById(R.id.progress_bar);

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setContentView(view);
        interval();
    }

    private void interval() {
        // Cleared before the thread starts; a flag left true would end the loop on its first
        // check.
        openStopped = false;
        new Thread(mRunnableOpen).start();
    }

    @Override
    public void cancel() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    public void dismissPro() {
        LogUtils.i("Progressbar", "dismiss1");
        cancel();
        openStopped = true;
        new Thread(mRunnable).start();
        if (mHandlerOpen != null) {
            mHandlerOpen.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Built as a field with no Looper given, so it handles messages on the thread that constructs
     * the dialog. The workers only send messages, and the bar changes here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("Progressbar", "mRunnable msg  " + msg.what);
            mProgressbar.setProgress(msg.what);
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Starts at progressing and adds 10 up to 100. From 0 that is 11 steps of 30 ms, about
            // a third of a second, before the dialog closes.
            for (int i = progressing; i <= 100; i += 10) {
                Message msg = mHandler.obtainMessage();
                msg.what = i;
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendMessage(msg);
            }
            LogUtils.i("Progressbar", "dismiss3  ");
            dismiss();
        }
    };
    Handler mHandlerOpen = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("Progressbar", "msg  " + msg.what);
            if (openStopped) {
                return;
            }
            mProgressbar.setProgress(msg.what);
        }
    };
    Runnable mRunnableOpen = new Runnable() {
        @Override
        public void run() {
            // Counts by one up to 60, one step per 500 ms, so from 0 the bar reaches 60 after
            // roughly 30 seconds. The loop ends early once openStopped is set.
            for (int i = progressing; i <= 60 && !openStopped; i += 1) {
                Message msg = mHandlerOpen.obtainMessage();
                msg.what = i;
                LogUtils.i("Progressbar", "mRunnableOpen  " + (i + 1));
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandlerOpen.sendMessage(msg);
            }
            LogUtils.i("Progressbar", "mRunnableOpen  ");
            // When dismissPro or dismiss stopped the loop, closing is left to them; only a run
            // that reached 60 on its own closes the dialog here.
            if (openStopped) {
                return;
            }
            dismiss();
        }
    };

    /**
     * Sets openStopped before closing so a running open loop cannot post or close again. It then
     * clears both handlers' queues so no step touches the bar afterwards.
     */
    @Override
    public void dismiss() {
        LogUtils.i("Progressbar", "dismiss2");
        openStopped = true;
        super.dismiss();
        if (mHandlerOpen != null) {
            mHandlerOpen.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
