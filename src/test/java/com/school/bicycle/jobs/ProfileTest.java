/*
 * Exercises the profile side of the app under Robolectric against a fresh backend for each test.
 * It covers the Mine page reached from the home map's avatar; personal info and its edits (avatar,
 * nickname, bound phone, QQ binding); and settings (feedback, logout, update download, cache,
 * about and agreement pages). setUp signs in a verified user for PHONE. Tests move between screens
 * by clicking and following the started activity, then check the UI and the backend's getUserInfo
 * answer for the token. The UI helpers come from AccountTest; publishBuild changes the version the
 * backend advertises through reflection.
 */
package com.school.bicycle.jobs;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.ui.activity.AboutActivity;
import com.school.bicycle.ui.activity.BindOtherActivity;
import com.school.bicycle.ui.activity.FeedBackActivity;
import com.school.bicycle.ui.activity.LoginActivity;
import com.school.bicycle.ui.activity.MainActivity;
import com.school.bicycle.ui.activity.MineActivity;
import com.school.bicycle.ui.activity.PersionalActivity;
import com.school.bicycle.ui.activity.ServiceActivity;
import com.school.bicycle.ui.activity.SettingActivity;
import com.school.bicycle.ui.activity.UpPhoneAuthentActivity;
import com.school.bicycle.ui.activity.UpdateNickNameActivity;
import com.school.bicycle.ui.activity.UpdatePhoneActivity;
import com.school.bicycle.ui.activity.WebViewActivity;
import com.school.bicycle.utils.SpUtils;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import backend.BackendServer;

import static com.school.bicycle.jobs.AccountTest.click;
import static com.school.bicycle.jobs.AccountTest.dialogWith;
import static com.school.bicycle.jobs.AccountTest.text;
import static com.school.bicycle.jobs.AccountTest.toast;
import static com.school.bicycle.jobs.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine page, personal info and settings (B47 to B57). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The masked form shown on the personal page, 138****0047, is derived from this number.
     */
    private static final String PHONE = "13800000047";
    /**
     * Also used as the wrong old number, to check that the old-phone step rejects it.
     */
    private static final String NEW_PHONE = "13900000047";
    private BackendServer backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        token = AppRun.verifiedUser(backend, PHONE);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.stop(backend);
    }

    /**
     * Takes the token as a parameter, because one test signs in again and gets a new one.
     */
    private JsonObject user(String token) {
        return AppRun.call(backend, "/qyx_bike_web/xyxorder/getUserInfo.do?token=" + token).getAsJsonObject("data");
    }

    /** The server publishes a newer build of the app. */
    private void publishBuild(int build) throws Exception {
        // Reads the backend's private field st, then the cfg JsonObject inside it, and sets
        // version.build. If either field is renamed, this throws NoSuchFieldException.
        Field st = BackendServer.class.getDeclaredField("st");
        st.setAccessible(true);
        Object state = st.get(backend);
        Field cfg = state.getClass().getDeclaredField("cfg");
        cfg.setAccessible(true);
        ((JsonObject) cfg.get(state)).getAsJsonObject("version").addProperty("build", build);
    }

    /** Home map, then its avatar button: the Mine page. */
    private Activity mine() throws Exception {
        Activity main = AppRun.open(new Intent(AppRun.app(), MainActivity.class));
        // A 300 ms pause lets the home screen finish opening; clearing started activities then
        // makes sure follow() returns the Mine page and not something the home screen started
        // itself.
        AppRun.waitFor(() -> false, 300);
        shadowOf(AppRun.app()).clearNextStartedActivities();
        click(main, R.id.iv_persion);
        Activity mine = AppRun.follow(2000);
        assertTrue(String.valueOf(mine), mine instanceof MineActivity);
        return mine;
    }

    private Activity next(Activity from, int id, Class<?> expected) throws Exception {
        click(from, id);
        // Waits up to 3 s for the started activity and fails with its name if it is not of the
        // expected type.
        Activity next = AppRun.follow(3000);
        assertTrue(String.valueOf(next), expected.isInstance(next));
        return next;
    }

    private Activity persional() throws Exception {
        Activity p = next(mine(), R.id.ll_persional, PersionalActivity.class);
        // Profile data loads asynchronously, so this waits until the masked phone has arrived.
        assertTrue(AppRun.waitFor(() -> text(p, R.id.tv_phone).contains("*"), 5000));
        return p;
    }

    @Test
    public void minePageShowsProfileAndUpdateBadge() throws Exception {
        Activity mine = mine();
        assertTrue(AppRun.waitFor(() -> text(mine, R.id.tv_jifen).startsWith("规范分"), 5000));
        // The score is read from the backend rather than fixed, so the check does not depend on
        // the seeded value.
        assertEquals("规范分 " + user(token).get("credit_score").getAsInt(), text(mine, R.id.tv_jifen));
        assertEquals(user(token).get("nick_name").getAsString(), text(mine, R.id.tv_nickname));
        assertTrue(AppRun.waitFor(() -> mine.findViewById(R.id.iv_setalert).getVisibility() == View.GONE, 5000));
        publishBuild(2);
        // Resumes the page directly, so it checks the version again and shows the badge for the
        // newer build.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        assertTrue(AppRun.waitFor(() -> mine.findViewById(R.id.iv_setalert).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void personalInfoShowsMaskedPhoneAndStatus() throws Exception {
        Activity p = persional();
        // The first three and last four digits stay visible; the middle four become asterisks.
        assertEquals("138****0047", text(p, R.id.tv_phone));
        assertEquals("已认证", text(p, R.id.tv_status));
        assertEquals(user(token).get("credit_score").getAsInt() + "分", text(p, R.id.tv_score));
        assertEquals(View.INVISIBLE, p.findViewById(R.id.iv_status).getVisibility());
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        // Storage permissions are granted so the picker can open.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity p = persional();
        String before = user(token).get("head_icon").getAsString();
        // Without a connection the upload fails and its progress ends.
        AppRun.offline(() -> {
            click(p, R.id.ll_head);
            AppRun.waitFor(() -> false, 200);
            // The picker intent is delivered back with a picked file, just as a real pick would
            // return it.
            Intent failing = shadowOf(p).getNextStartedActivityForResult().intent;
            shadowOf(p).receiveResult(failing, Activity.RESULT_OK, AccountTest.pickedPhoto("head.png"));
            // The progress dialog must also be gone once the upload has failed.
            assertTrue(AppRun.waitFor(() -> "网络连接异常".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        });
        // The picker does not open again right after it last opened.
        AppRun.waitFor(() -> false, 1000);
        click(p, R.id.ll_head);
        AppRun.waitFor(() -> false, 200);
        // The new picker request is taken after the one-second gap.
        Intent picker = shadowOf(p).getNextStartedActivityForResult().intent;
        shadowOf(p).receiveResult(picker, Activity.RESULT_OK, AccountTest.pickedPhoto("head.png"));
        assertTrue(AppRun.waitFor(() -> "头像修改成功".equals(toast()), 5000));
        String after = user(token).get("head_icon").getAsString();
        // The new avatar URL points under /files/ and differs from the old one.
        assertTrue(after, after.contains("/files/") && !after.equals(before));
    }

    @Test
    public void nicknameChangeKeepsItsLengthRule() throws Exception {
        Activity edit = next(persional(), R.id.ll_nickname, UpdateNickNameActivity.class);
        click(edit, R.id.btn_sure);
        assertEquals("请填写昵称", toast());
        // Seventeen characters are over the limit, and the edit screen stays open.
        type(edit, R.id.et_nickname, "abcdefghijklmnopq");
        click(edit, R.id.btn_sure);
        assertEquals("请输入16位昵称", toast());
        assertFalse(edit.isFinishing());
        // The surrounding spaces are trimmed before saving, as the stored nickname shows.
        type(edit, R.id.et_nickname, " 骑行的小王 ");
        click(edit, R.id.btn_sure);
        assertTrue(AppRun.waitFor(edit::isFinishing, 5000));
        assertEquals("昵称修改成功", toast());
        assertEquals("骑行的小王", user(token).get("nick_name").getAsString());
    }

    @Test
    public void boundPhoneChangesWithOldThenNewCode() throws Exception {
        Activity edit = next(persional(), R.id.ll_phone, UpdatePhoneActivity.class);
        assertTrue(AppRun.waitFor(() -> text(edit, R.id.tv_oldphone).equals("旧手机：" + PHONE), 5000));
        type(edit, R.id.et_oldphone, NEW_PHONE);
        click(edit, R.id.tv_oldsendcode);
        // A wrong old number is rejected before any code is sent.
        assertEquals("请输入正确的原手机号", toast());
        type(edit, R.id.et_oldphone, PHONE);
        // The code from signing in is remembered, so the wait below can tell a newly sent code
        // from it.
        String login = backend.lastSmsCode(PHONE);
        click(edit, R.id.tv_oldsendcode);
        assertTrue(AppRun.waitFor(() -> backend.lastSmsCode(PHONE) != null && !backend.lastSmsCode(PHONE).equals(login), 5000));
        type(edit, R.id.et_oldcode, backend.lastSmsCode(PHONE));
        // Typing the right code opens the new-phone section without any button press.
        assertTrue(AppRun.waitFor(() -> edit.findViewById(R.id.ll_newupdate).getVisibility() == View.VISIBLE, 5000));
        click(edit, R.id.tv_sendcode);
        assertEquals("请输入新手机号", toast());
        type(edit, R.id.et_phone, NEW_PHONE);
        click(edit, R.id.tv_sendcode);
        assertTrue(AppRun.waitFor(() -> backend.lastSmsCode(NEW_PHONE) != null, 5000));
        type(edit, R.id.et_code, backend.lastSmsCode(NEW_PHONE));
        click(edit, R.id.btn_next);
        assertTrue(AppRun.waitFor(edit::isFinishing, 5000));
        assertEquals(NEW_PHONE, user(token).get("phone").getAsString());
        // The app's stored phone is updated as well as the backend's.
        assertEquals(NEW_PHONE, SpUtils.getData(edit, "phone", ""));
    }

    @Test
    public void phoneChangesByIdentityDetailsThenLoginAgain() throws Exception {
        Activity auth = AppRun.open(new Intent(AppRun.app(), UpPhoneAuthentActivity.class));
        type(auth, R.id.et_name, "Li");
        type(auth, R.id.et_idcard, "370600200001010011");
        type(auth, R.id.et_studentnum, "20200001");
        click(auth, R.id.btn_auth);
        // Only the old-number field is empty; any empty field gives this toast.
        assertEquals("请将信息填写完整", toast());
        type(auth, R.id.et_oldnumber, PHONE);
        click(auth, R.id.btn_auth);
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null, 5000));
        Activity edit = AppRun.follow(1000);
        assertTrue(String.valueOf(edit), edit instanceof UpdatePhoneActivity);
        // After identity checks, the new-phone section is open at once, without the old-phone code
        // step.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_newupdate).getVisibility());
        type(edit, R.id.et_phone, NEW_PHONE);
        click(edit, R.id.tv_sendcode);
        assertTrue(AppRun.waitFor(() -> backend.lastSmsCode(NEW_PHONE) != null, 5000));
        type(edit, R.id.et_code, backend.lastSmsCode(NEW_PHONE));
        click(edit, R.id.btn_next);
        assertTrue(AppRun.waitFor(() -> dialogWith(R.id.tv_dialog_confirm) != null, 5000));
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        // Changing the phone this way ends the session, so the user is sent to sign in again with
        // the new number.
        assertTrue(AppRun.follow(1000) instanceof LoginActivity);
        String again = AppRun.signIn(backend, NEW_PHONE);
        assertEquals(NEW_PHONE, user(again).get("phone").getAsString());
    }

    @Test
    public void qqAccountIsBoundToTheProfile() throws Exception {
        Activity bind = next(persional(), R.id.ll_openid, BindOtherActivity.class);
        assertTrue(AppRun.waitFor(() -> text(bind, R.id.tv_qqbind).equals("未绑定"), 5000));
        click(bind, R.id.ll_bindqq);
        // Delivers a completed QQ login (openid, access token, expiry) to the app, as the QQ SDK
        // would after the bind click.
        Tencent.deliverComplete(new org.json.JSONObject()
                .put("openid", "QQOPENID0053").put("access_token", "qqtoken").put("expires_in", "7776000"));
        assertTrue(AppRun.waitFor(() -> text(bind, R.id.tv_qqbind).equals("已绑定"), 5000));
        assertEquals("未绑定", text(bind, R.id.tv_wxbind));
        // The backend reports the QQ binding as 1 rather than the openid itself.
        assertEquals(1, user(token).get("qq_open_id").getAsInt());
    }

    private Activity setting() throws Exception {
        Activity mine = mine();
        // A short pause before moving on from the Mine page.
        AppRun.waitFor(() -> false, 500);
        return next(mine, R.id.ll_setting, SettingActivity.class);
    }

    @Test
    public void feedbackIsSentFromSettings() throws Exception {
        Activity feed = next(setting(), R.id.ll_help, FeedBackActivity.class);
        // Whitespace-only input counts as empty.
        type(feed, R.id.et_feed, "   ");
        click(feed, R.id.btn_sure);
        assertEquals("请填写您的建议后点击确定", toast());
        type(feed, R.id.et_feed, "希望增加车辆");
        click(feed, R.id.btn_sure);
        assertTrue(AppRun.waitFor(feed::isFinishing, 5000));
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Activity setting = setting();
        click(setting, R.id.tv_exit);
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        assertTrue(AppRun.waitFor(setting::isFinishing, 5000));
        assertEquals("账户已退出", toast());
        assertTrue(AppRun.follow(1000) instanceof LoginActivity);
        // The default "x" proves the token was overwritten with "" and not simply left unset.
        assertEquals("", SpUtils.getData(setting, "token", "x"));
        // The agreement flag stays at 1 after logout.
        assertEquals(1, SpUtils.getData(setting, "ISOPENXIEYI", 0));
        // user() fails with an AssertionError whose message carries the backend's code, here
        // 800000 for the rejected token. If the call succeeds, the IllegalStateException is not
        // caught and the test fails.
        try {
            user(token);
            throw new IllegalStateException("token still valid");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("800000"));
        }
    }

    @Test
    public void updateIsDownloadedWithDownloadManager() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity setting = setting();
        click(setting, R.id.ll_version);
        // Before a newer build is published, the check says the app is up to date.
        assertEquals("已经是最新版本", ((android.widget.TextView) dialogWith(R.id.tv_dialog_content).findViewById(R.id.tv_dialog_content)).getText().toString());
        publishBuild(2);
        // Settings is opened again, so it reads the newly published build.
        setting = setting();
        assertEquals("有新版本可以更新", text(setting, R.id.tv_version));
        click(setting, R.id.ll_version);
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((android.widget.TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> false, 100);
        DownloadManager dm = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download was enqueued; its id is not known, so ids 0 to 4 are probed. If
        // none matches, request stays null and the next line throws.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; id < 5 && request == null; id++) {
            request = shadowOf(dm).getRequest(id);
        }
        assertTrue(shadowOf(request).getUri().toString().endsWith("/download/app.apk"));
    }

    @Test
    public void cacheIsClearedAndAboutAndAgreementsOpen() throws Exception {
        // 4096 bytes in the cache directory, so the shown size ends in "KB".
        try (FileOutputStream out = new FileOutputStream(new File(AppRun.app().getCacheDir(), "pic.tmp"))) {
            out.write(new byte[4096]);
        }
        Activity setting = setting();
        assertTrue(text(setting, R.id.tv_clearn), text(setting, R.id.tv_clearn).endsWith("KB"));
        click(setting, R.id.ll_clearn);
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        assertEquals("清除成功", toast());
        assertEquals("无缓存", text(setting, R.id.tv_clearn));
        assertFalse(new File(AppRun.app().getCacheDir(), "pic.tmp").exists());
        click(setting, R.id.ll_clearn);
        // A second clear with nothing left only toasts.
        assertEquals("无缓存可清理", toast());

        Activity about = next(setting, R.id.ll_about, AboutActivity.class);
        assertTrue(AppRun.waitFor(() -> text(about, R.id.tv_phone).equals("0535-6680000"), 5000));
        assertEquals("service@campus-bike.example", text(about, R.id.tv_mail));

        Activity terms = next(mine(), R.id.ll_service, ServiceActivity.class);
        click(terms, R.id.ll_yinsi);
        // The agreement page is checked through its started intent and weburl extra, without
        // opening it.
        Intent web = AppRun.peekStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Api.yinsi, web.getStringExtra("weburl"));
    }
}
