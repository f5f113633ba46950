package com.school.bicycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.school.bicycle.ui.activity.LoginActivity;
import com.school.bicycle.utils.PackageUtils;
import com.school.bicycle.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.core.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.leancloud.AVInstallation;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in: the start, waiting, following screens. */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts a fresh backend stand-in where the bicycle.backend setting points (set before the app is created: by the
     * build for the tests, by AppLauncher for the start); without the setting, on a free port that the setting then names.
     */
    public static BackendServer backend() {
        try {
            // FileProvider keeps each authority's roots, this test's temporary folders, in a static cache.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            // LeanCloud keeps the installation that an earlier test's backend saved: a new install here.
            Field installation = AVInstallation.class.getDeclaredField("currentInstallation");
            installation.setAccessible(true);
            installation.set(null, null);
            // EventBus keeps the screens that earlier tests registered (none of them is destroyed): a new default bus, so
            // that a scan here shows its bike on this test's home screen alone.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String url = System.getProperty("bicycle.backend", "");
        BackendServer server = BackendServer.start(url.isEmpty() ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        System.setProperty("bicycle.backend", server.getBaseUrl());
        return server;
    }

    /**
     * Ends a test: MainActivity shows the reminders dialog after a pause on a thread of its own; that thread is let
     * end, so that the dialog does not come up during the next test; runs what the screens left queued while the app
     * is still there; stops the backend.
     */
    public static void stop(BackendServer backend) throws InterruptedException {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread() && showsReminders(thread.getValue())) {
                thread.getKey().join(2000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    private static boolean showsReminders(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().startsWith("com.school.bicycle.ui.activity.MainActivity$")) {
                return true;
            }
        }
        return false;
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

    /** Steps of a test, run by {@link #offline}. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with the backend out of reach: meanwhile the bicycle.backend setting names a closed port. */
    public static void offline(Steps steps) throws Exception {
        String backend = System.getProperty("bicycle.backend");
        System.setProperty("bicycle.backend", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            System.setProperty("bicycle.backend", backend);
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

    /** Sets the device's location fix (GPS and network), which the AMap location stand-in reads. */
    public static void locate(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Privacy accepted and guide seen, as after a first start. */
    public static void pastFirstStart() {
        SpUtils.saveData(app(), "ISOPENXIEYI", 1);
        SpUtils.saveData(app(), "appversion", "" + (double) PackageUtils.getVersionCode(app()));
    }

    /** Logs in through the login screen with the SMS code that the backend stand-in issued; returns the token. */
    public static String signIn(BackendServer backend, String phone) throws ClassNotFoundException {
        pastFirstStart();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = screen.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.gainCode).performClick();
        if (!waitFor(() -> backend.lastSmsCode(phone) != null, 10000)) {
            throw new AssertionError("no SMS code issued for " + phone);
        }
        ((EditText) login.findViewById(R.id.code)).setText(backend.lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        if (!waitFor(() -> login.isFinishing(), 10000)) {
            throw new AssertionError("login did not finish");
        }
        // The finished screen goes away, as the system destroys it.
        screen.pause().stop().destroy();
        return SpUtils.getData(app(), "token", "").toString();
    }

    /** A signed-in user who verified the identity with a card photo and paid the deposit (through Alipay). */
    public static String verifiedUser(BackendServer backend, String phone) throws ClassNotFoundException {
        String token = signIn(backend, phone);
        call(backend, "/login-web/login/commitAuthor?token=" + token + "&name=Li&idNumber=370600200001010011"
                + "&campusCardNumber=20200001&campusCardImage=card.jpg&credential=idCard&lng=121.4820&lat=37.4550"
                + "&userProfileType=1&isHaveCard=1&grade=2020");
        JsonObject pay = call(backend, "/qyx_bike_web/xyxorder/submissionOfDeposit.do?token=" + token + "&pay_type=zfb");
        String orderNo = pay.getAsJsonObject("data").get("order_no").getAsString();
        backend.markPaid(orderNo);
        call(backend, "/qyx_bike_web/xyxorder/depositPayCallback.do?token=" + token + "&orderNo=" + orderNo + "&payType=zfb");
        // What the app stores from the user info once verification and deposit are through (SpUtils.saveSpData).
        SpUtils.saveData(app(), "verify_status", 1);
        SpUtils.saveData(app(), "deposit_status", "1");
        shadowOf(app()).clearNextStartedActivities();
        return token;
    }

    /** A request to the backend stand-in, as a client would send it (for setting up a test's state). */
    public static JsonObject call(BackendServer backend, String pathAndQuery) {
        try (InputStream in = new URL(backend.getBaseUrl() + pathAndQuery).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            if (reply.get("status").getAsInt() != 200) {
                throw new AssertionError(pathAndQuery + " -> " + body);
            }
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
