package com.school.bicycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in: the start, waiting, following screens. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts a fresh backend stand-in and points the app's hosts at it (the bicycle.backend setting). */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("bicycle.backend", server.getBaseUrl());
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static Intent peekStarted() {
        return shadowOf(app()).peekNextStartedActivity();
    }

    /** Waits for the next started screen and opens it. */
    public static Activity follow(long millis) throws ClassNotFoundException {
        if (!waitFor(() -> peekStarted() != null, millis)) {
            return null;
        }
        return open(shadowOf(app()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    public static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }
}
