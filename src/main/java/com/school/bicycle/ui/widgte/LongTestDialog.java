/*
 * Shows a centered dialog that reveals a list of check results one row per second, then shows a
 * button whose label depends on the bean's mark and the lease type. The constructor puts the first
 * result in the adapter at once and posts mTicker on a main-thread handler. Each tick appends the
 * next result and reschedules itself for the next whole second; once the list is exhausted it
 * stops. Dismissing the dialog removes all pending ticks. Pressing the button forwards to the
 * listener set with onClickConfirm.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.LongTestBean;
import com.school.bicycle.ui.adapter.LongTestAdapter;
import com.school.bicycle.ui.iview.CustomDialogView;
import com.school.bicycle.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LongTestDialog implements CustomDialogView {

    private Dialog dialog;
    private sureDialogClickListener sureDialogClickListener;

    private List<LongTestBean.DataBean> dataBeanList;
    private List<LongTestBean.DataBean> itemdataBeanList = new ArrayList<>();
    private LongTestAdapter longTestAdapter;
    private TextView tv_testing;
    private Button btn_startlong;
    private int leasetype = 0;
    Disposable subscribe;
    private LongTestBean longTestBean;

    public LongTestDialog(Context context, LongTestBean longTestBean) {
        dataBeanList = longTestBean.getData();
        this.longTestBean = longTestBean;
        LogUtils.i("text", "dataBeanList  :  " + dataBeanList.size());
        // getData must hold at least one item, because item 0 is read here and shown before any
        // tick runs.
        itemdataBeanList.add(dataBeanList.get(0));
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_longtest, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();
        linearParams.width = display.getWidth() / 4 * 3;// 控件宽度设为屏幕宽的3/4
        view.setLayoutParams(linearParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        tv_testing = (TextView) view.findViewById(R.id.tv_testing);
        btn_startlong = (Button) view.findViewById(R.id.btn_startlong);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the total count alongside the one-item list, and later ticks grow
        // that list through addData.
        longTestAdapter = new LongTestAdapter(itemdataBeanList, dataBeanList.size());
        longTestAdapter.openLoadAnimation(1);
        recyclerView.setAdapter(longTestAdapter);

        // mCalHandler and mTicker are declared below, but as instance field initializers they are
        // set before this constructor body runs, so posting here works. The first run comes after
        // the current main-thread message finishes.
        mCalHandler.post(mTicker);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Clearing the handler on dismiss stops mTicker from touching the closed dialog's views
        // and from rescheduling itself.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCalHandler != null) {
                    mCalHandler.removeCallbacksAndMessages(null);
                }
            }
        });

        btn_startlong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureOnclick();
            }
        });


    }

    /**
     * This counter is shared across mTicker runs. A value of 0 marks the first run, which only
     * schedules the next one.
     */
    int dtime = 0;

    private Handler mCalHandler = new Handler(Looper.getMainLooper());

    // 每秒在整秒时刻添加一条检测结果
    private final Runnable mTicker = new Runnable() {
        public void run() {
            final long start = SystemClock.uptimeMillis();
            // This rounds up to the next whole second of uptime. A start of 12345 gives 12345 +
            // (1000 - 345) = 13000; a start of exactly 13000 gives 14000, a full second later.
            long next = start + (1000 - start % 1000);
            LogUtils.i("text", "dtime  :  " + dtime);
            // Index 0 is skipped because the constructor already added it, so ticks add indices 1
            // to size-1. With a single item the second tick adds nothing and only shows the button.
            int last = Math.max(dataBeanList.size() - 1, 1);
            // Example with three results: last is 2. Tick 0 adds nothing, tick 1 adds item 1, tick
            // 2 adds item 2 and shows the button, and tick 3 falls to the else branch and stops.
            if (dtime <= last && dtime > 0) {
                if (dtime < dataBeanList.size()) {
                    longTestAdapter.addData(dataBeanList.get(dtime));
                }
                if (dtime == last) {
                    tv_testing.setVisibility(View.GONE);
                    // Mark 1 makes the button offer to start or renew, depending on leasetype. Any
                    // other mark shows a grey not-qualified label, while the click listener stays
                    // attached.
                    if (longTestBean.getMark() == 1) {
                        btn_startlong.setVisibility(View.VISIBLE);
                        if (leasetype == 0) {
                            btn_startlong.setText("开始用车");
                        } else {
                            btn_startlong.setText("续租");
                        }
                    } else {
                        btn_startlong.setVisibility(View.VISIBLE);
                        btn_startlong.setText("不满足资格");
                        btn_startlong.setBackgroundResource(R.drawable.big_round_rectangle_dark_grey);
                    }
                }
            } else {
                // dtime is 0 only on the first run, which must fall through to reschedule. Any
                // later run that reaches here is past last, so all pending callbacks are removed
                // and the loop ends.
                if (dtime != 0) {
                    mCalHandler.removeCallbacksAndMessages(null);
                    return;
                }
            }

            dtime++;
            // postAtTime takes an uptime instant, matching the SystemClock.uptimeMillis base used
            // for next.
            mCalHandler.postAtTime(mTicker, next);
        }
    };

    /**
     * leasetype is read only on the final tick, so calling this right after construction still
     * changes the label.
     */
    public LongTestDialog setLeaseType(int leasetype) {
        this.leasetype = leasetype;
        return this;
    }

    /**
     * These CustomDialogView callbacks are left empty; this dialog reports its button through
     * sureDialogClickListener instead.
     */
    @Override
    public void onClickCancel() {
    }

    @Override
    public void onClickConfirm() {
    }

    @Override
    public void onClickCheck() {

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    /**
     * This is an RxJava variant of mTicker. A one-second interval, observed on the main thread,
     * adds result aLong/2 on each even tick after 0, giving one row every two seconds. With three
     * results, tick 2 adds item 1, tick 4 adds item 2 and shows the button, and tick 6 finds index
     * 3 out of range and disposes. Its label ignores leasetype.
     */
    private void disposestart() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept so onNext and onError can stop the interval from
                        // inside the observer.
                        subscribe = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.i("text", "aLong  :  " + aLong);
                        LogUtils.i("text", "aLong%2  :  " + aLong % 2);
                        LogUtils.i("text", "aLong/2  :  " + aLong / 2);
                        if (aLong > 0 && (aLong % 2 == 0)) {
                            if ((int) (aLong / 2) < dataBeanList.size() && aLong / 2 > 0) {
                                longTestAdapter.addData(dataBeanList.get((int) (aLong / 2)));
                                if (aLong / 2 == dataBeanList.size() - 1) {
                                    tv_testing.setVisibility(View.GONE);
                                    if (longTestBean.getMark() == 1) {
                                        btn_startlong.setVisibility(View.VISIBLE);
                                        btn_startlong.setText("开始用车");
                                    } else {
                                        btn_startlong.setVisibility(View.VISIBLE);
                                        btn_startlong.setText("不满足资格");
                                        btn_startlong.setBackgroundResource(R.drawable.big_round_rectangle_dark_grey);
                                    }
                                }
                            } else {
                                if (aLong != 0) {
                                    if (subscribe != null) {
                                        subscribe.dispose();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (subscribe != null) {
                            subscribe.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void sureOnclick() {
        if (sureDialogClickListener == null) {
            return;
        }
        sureDialogClickListener.onClick(this);
    }

    /**
     * Registers the button listener and returns this for chaining. Although it shares a name with
     * the no-argument callback above, it fires nothing itself.
     */
    public LongTestDialog onClickConfirm(sureDialogClickListener sureDialogClickListener) {
        this.sureDialogClickListener = sureDialogClickListener;
        return this;
    }

    public interface sureDialogClickListener {
        void onClick(LongTestDialog view);
    }
}
