package com.school.bicycle;

import android.app.Application;
import android.content.Context;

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
    }
}
