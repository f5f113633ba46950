package com.school.bicycle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * README's start command: starts the backend stand-in and the app from its launcher (or -Dapp.activity) under
 * Robolectric, lets the start-up chain run, and prints each screen that opens (-Dapp.steps, default 3).
 * -Dapp.extras=k=v;k2=v2 gives the first screen string extras, -Dapp.prefs=k=v;k2=v2 presets the app's
 * preferences (numbers are stored as int), -Dapp.login=phone first logs that user in through the login screen
 * (a user of the backend stand-in, created at its first login), -Dapp.screenshot=file.png writes a PNG of the last
 * screen (x86 only).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) throws java.io.IOException {
        // The stand-in's address is set before the app is created, as the app's start-up reads it (run() starts it there).
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            System.setProperty("bicycle.backend", "http://127.0.0.1:" + free.getLocalPort());
        }
        String method = System.getProperty("app.screenshot") != null ? "launchWithScreenshot" : "launch";
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, method));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        run();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchWithScreenshot() throws Exception {
        run();
    }

    private void run() throws Exception {
        BackendServer server = AppRun.backend();
        System.out.println("backend stand-in at " + server.getBaseUrl());
        SharedPreferences.Editor prefs = AppRun.app().getSharedPreferences("daoenzhiyun", 0).edit();
        for (String pair : System.getProperty("app.prefs", "").split(";")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                if (kv[1].matches("-?\\d+")) {
                    prefs.putInt(kv[0], Integer.parseInt(kv[1]));
                } else {
                    prefs.putString(kv[0], kv[1]);
                }
            }
        }
        prefs.commit();
        String phone = System.getProperty("app.login");
        if (phone != null && !phone.isEmpty()) {
            System.out.println("logged in " + phone + ", token " + AppRun.signIn(server, phone));
            org.robolectric.Shadows.shadowOf(AppRun.app()).clearNextStartedActivities();
        }
        Intent intent = AppRun.launcher();
        String name = System.getProperty("app.activity");
        if (name != null && !name.isEmpty()) {
            intent = new Intent().setClassName(AppRun.app(), name.startsWith(".") ? "com.school.bicycle" + name : name);
        }
        for (String pair : System.getProperty("app.extras", "").split(";")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity activity = AppRun.open(intent);
        int steps = Integer.getInteger("app.steps", 3);
        while (true) {
            AppRun.waitFor(() -> AppRun.peekStarted() != null, 3000);
            System.out.println(ScreenDump.dump(activity));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println(ScreenDump.dump(dialog));
            }
            Activity next = --steps > 0 ? AppRun.follow(0) : null;
            if (next == null) {
                break;
            }
            activity = next;
        }
        String png = System.getProperty("app.screenshot");
        if (png != null) {
            ScreenDump.screenshot(activity.getWindow().getDecorView(), png);
            System.out.println("screenshot written to " + png);
        }
        server.stop();
    }
}
