package com.school.bicycle.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay: hands the server-signed order string to the Alipay SDK on a worker thread, and reports
 * the outcome on the main thread. resultStatus 9000 is a completed payment; any other status
 * (6001 cancelled, 4000 failed, 8000 still processing...) is reported as a failure.
 */
public class AlipayUtil {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlipayListener alipayListener;

    public AlipayUtil(Activity activity) {
        this.activity = activity;
    }

    public void setAlipayListener(AlipayListener alipayListener) {
        this.alipayListener = alipayListener;
    }

    public void startPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        if (alipayListener == null) {
                            return;
                        }
                        if (TextUtils.equals(status, "9000")) {
                            alipayListener.paySucceed();
                        } else {
                            alipayListener.payFailure(status);
                        }
                    }
                });
            }
        }).start();
    }

    public interface AlipayListener {
        void paySucceed();

        void payFailure(String error);
    }
}
