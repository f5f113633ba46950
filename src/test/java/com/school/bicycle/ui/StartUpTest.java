package com.school.bicycle.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.ui.activity.LoginActivity;
import com.school.bicycle.ui.activity.SplashActivity;
import com.school.bicycle.ui.activity.WelComeActivity;
import com.school.bicycle.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start-up chain: launcher, privacy consent, version check, guide (B1), then login. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.stop(backend);
    }

    @Test
    public void firstStartAsksConsentShowsGuideThenLogin() throws Exception {
        Activity splash = AppRun.open(AppRun.launcher());
        assertTrue(splash instanceof SplashActivity);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(1, SpUtils.getData(splash, "ISOPENXIEYI", 0));

        Activity guide = AppRun.follow(10000);
        assertTrue(guide instanceof WelComeActivity);
        ViewGroup pager = guide.findViewById(R.id.vp_welcom);
        ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(2, false);
        AppRun.waitFor(() -> false, 100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        Activity login = AppRun.follow(5000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(guide.isFinishing());

        // The next start skips consent and guide: no token, so straight to login.
        Activity again = AppRun.open(AppRun.launcher());
        assertNull(ShadowDialog.getLatestDialog() != consent ? ShadowDialog.getLatestDialog() : null);
        assertTrue(AppRun.follow(10000) instanceof LoginActivity);
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() throws Exception {
        Activity splash = AppRun.open(AppRun.launcher());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(AppRun.peekStarted());
    }
}
