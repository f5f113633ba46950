package com.school.bicycle;

import android.app.Application;
import android.content.Context;

import cn.leancloud.AVOSCloud;

/**
 * The application: holds its context for the static helpers (SpUtils, ToastUtils, MyCallBack,
 * the presenters) that have no activity at hand.
 */
public class MyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Push (LeanCloud): the bicycle.backend setting points its client at the backend stand-in.
        String backend = System.getProperty("bicycle.backend");
        if (backend != null && !backend.isEmpty()) {
            AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY", backend);
        }
    }
}
