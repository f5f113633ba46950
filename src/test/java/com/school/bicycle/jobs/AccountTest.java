package com.school.bicycle.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.ui.activity.AuthenticationActivity;
import com.school.bicycle.ui.activity.LoginActivity;
import com.school.bicycle.ui.activity.MainActivity;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in and verifying the identity (B1 to B9). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Phone number used by most tests; since each test gets a new backend, this account starts
     * fresh every time.
     */
    private static final String PHONE = "13800000010";
    private BackendServer backend;

    /**
     * AppRun.backend also resets the static caches that earlier tests left, so each test begins
     * from the same state.
     */
    @Before
    public void setUp() {
        backend = AppRun.backend();
    }

    /**
     * AppRun.stop lets the reminder thread end and drains the main looper before stopping the
     * backend, so nothing queued here runs in the next test.
     */
    @After
    public void tearDown() throws Exception {
        AppRun.stop(backend);
    }

    /**
     * The id must name an EditText, or the cast fails the test.
     */
    static void type(Object screen, int id, String text) {
        ((EditText) find(screen, id)).setText(text);
    }

    static void click(Object screen, int id) {
        find(screen, id).performClick();
    }

    /**
     * Fails the test with the id in the message when the view is absent, rather than letting a
     * later call hit null.
     */
    static View find(Object screen, int id) {
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        assertNotNull("no view " + id, v);
        return v;
    }

    static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    /**
     * Text of the latest toast shown so far in the test; a later toast replaces it, so checks read
     * it right after the step that shows it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The showing dialog that holds this view. */
    static Dialog dialogWith(int id) {
        // Scans every dialog shown so far and returns the first that is still showing and holds
        // the id, or null; tests poll it with waitFor when the dialog appears later.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    static String startedClass() {
        // Consumes the next queued start, so two calls in a row read two starts in order, such as
        // AuthenticationActivity and then MainActivity after a login; null once the queue is
        // empty.
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A login screen that has sent a code to the phone in it. */
    private LoginActivity loginWithCode(ActivityController<LoginActivity> controller, String phone) {
        // Waits up to ten seconds for the backend to record a code for this phone; the caller
        // reads it with lastSmsCode.
        LoginActivity login = controller.get();
        type(login, R.id.et_phone, phone);
        click(login, R.id.gainCode);
        assertTrue(AppRun.waitFor(() -> backend.lastSmsCode(phone) != null, 10000));
        return login;
    }

    /** The Intent WeChat sends to the app's callback screen with its reply. */
    private static Intent fromWeChat(SendAuth.Resp resp) {
        // The response fields go into the extras through toBundle, followed by the header extras
        // of a WeChat message addressed to this app id.
        Intent intent = new Intent(AppRun.app(), WXEntryActivity.class);
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        intent.putExtras(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", 638067200);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_content", content);
        // The checksum comes from the SDK's own routine over the same content, version number and
        // package as the extras above, so all four must change together.
        intent.putExtra("_mmessage_checksum", b.a(content, 638067200, "com.tencent.mm"));
        return intent;
    }

    /** Fills the binding dialog that a new WeChat or QQ account gets, and binds the phone. */
    private void bindPhone(String phone) {
        // The dialog does not show at once, so the test polls for it; it is found by its bind
        // button, and its phone and code fields are filled like the login screen's.
        assertTrue(AppRun.waitFor(() -> dialogWith(R.id.btn_binding) != null, 10000));
        Dialog bind = dialogWith(R.id.btn_binding);
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.gainCode);
        assertTrue(AppRun.waitFor(() -> backend.lastSmsCode(phone) != null, 10000));
        type(bind, R.id.code, backend.lastSmsCode(phone));
        click(bind, R.id.btn_binding);
    }

    /**
     * With the first start done, the launcher leads to LoginActivity; a valid code finishes it,
     * starts AuthenticationActivity and then MainActivity, and stores phone and token.
     */
    @Test
    public void phoneLoginOpensMapThenVerification() throws Exception {
        AppRun.pastFirstStart();
        AppRun.open(AppRun.launcher());
        // follow waits up to ten seconds for the screen the start-up chain opens, and opens it.
        Activity login = AppRun.follow(10000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.gainCode);
        assertTrue(AppRun.waitFor(() -> backend.lastSmsCode(PHONE) != null, 10000));
        // The success toast is polled separately, as it may come after the backend has recorded
        // the code.
        assertTrue(AppRun.waitFor(() -> "验证码发送成功".equals(toast()), 5000));
        type(login, R.id.code, backend.lastSmsCode(PHONE));
        click(login, R.id.btn_login);
        assertTrue(AppRun.waitFor(login::isFinishing, 10000));
        assertEquals("登录成功", toast());
        // Starts are read in order: verification comes first, then the home screen.
        assertEquals(AuthenticationActivity.class.getName(), startedClass());
        assertEquals(MainActivity.class.getName(), startedClass());
        assertEquals(PHONE, SpUtils.getData(login, "phone", ""));
        assertTrue(SpUtils.getData(login, "token", "").toString().length() > 0);
    }

    /**
     * Checks each refusal in turn: no consent, a badly formed phone, a missing code, then a wrong
     * code.
     */
    @Test
    public void loginChecksConsentPhoneAndCode() throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals("未同意用户协议不可登录", toast());
        // Ticking the agreement first shows the privacy dialog; accepting it keeps the consent.
        click(login, R.id.rb_readAndAgree);
        Dialog consent = dialogWith(R.id.tv_dialog_confirm);
        click(consent, R.id.tv_dialog_confirm);
        // Accepting stores ISOPENXIEYI as 1, the same flag pastFirstStart sets.
        assertEquals(1, SpUtils.getData(login, "ISOPENXIEYI", 0));
        // A seven-digit number draws the format toast when a code is requested.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.gainCode);
        assertEquals("请输入正确格式的手机号", toast());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        // A wrong code: the backend refuses and the screen stays.
        loginWithCode(c, PHONE);
        // Picks a code sure to differ from the issued one: 000000, unless that was issued, then
        // 111111.
        type(login, R.id.code, "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(login, R.id.btn_login);
        // The condition is always false, so this only runs the looper for 1.5 seconds, time for
        // the refused request to come back.
        AppRun.waitFor(() -> false, 1500);
        assertTrue(!login.isFinishing());
        assertNull(AppRun.peekStarted());
    }

    /**
     * The login screen is paused while WeChat would be in front; WXEntryActivity stores the
     * granted code in the lock preferences and finishes, and resume makes the login screen read
     * it.
     */
    @Test
    public void weChatLoginOfNewAccountBindsPhone() throws Exception {
        AppRun.pastFirstStart();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        click(login, R.id.iv_wxlogin);
        c.pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is ERR_OK, the only result for which WXEntryActivity stores the code.
        resp.errCode = 0;
        resp.code = "wx-auth-code-1";
        resp.state = "diandi_wx_login";
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertTrue(callback.isFinishing());
        c.resume();
        bindPhone(PHONE);
        assertTrue(AppRun.waitFor(login::isFinishing, 10000));
        assertEquals(AuthenticationActivity.class.getName(), startedClass());
        assertEquals(MainActivity.class.getName(), startedClass());
        String token = SpUtils.getData(login, "token", "").toString();
        // For the token the binding produced, the backend's wx_open_id must read 1.
        assertEquals(1, AppRun.call(backend, "/qyx_bike_web/xyxorder/getUserInfo.do?token=" + token)
                .getAsJsonObject("data").get("wx_open_id").getAsInt());
    }

    @Test
    public void qqLoginOfNewAccountBindsPhone() throws Exception {
        AppRun.pastFirstStart();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        click(login, R.id.iv_qqlogin);
        // Delivers a completed QQ login, with openid, access token and expiry, to the listener
        // that the QQ button set up.
        Tencent.deliverComplete(new org.json.JSONObject()
                .put("openid", "QQOPENID0001").put("access_token", "qqtoken").put("expires_in", "7776000"));
        bindPhone(PHONE);
        assertTrue(AppRun.waitFor(login::isFinishing, 10000));
        assertEquals(AuthenticationActivity.class.getName(), startedClass());
        assertEquals(MainActivity.class.getName(), startedClass());
        String token = SpUtils.getData(login, "token", "").toString();
        assertEquals(1, AppRun.call(backend, "/qyx_bike_web/xyxorder/getUserInfo.do?token=" + token)
                .getAsJsonObject("data").get("qq_open_id").getAsInt());
    }

    /** A picked photo as PictureSelector hands it back (compressed). */
    static Intent pickedPhoto(String name) throws Exception {
        // Writes a few bytes to a file in the cache folder; the same path is set as original,
        // compressed and cropped path, so whichever path the screen reads names this file.
        File file = new File(AppRun.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setCut(true);
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Wraps the list in the result Intent that PictureSelector returns to its caller.
        return PictureSelector.putIntentResult(list);
    }

    @Test
    public void studentVerifiesWithCardPhoto() throws Exception {
        // signIn leaves AuthenticationActivity queued as the next start; permissions and a
        // location fix are set before follow opens it.
        String token = AppRun.signIn(backend, PHONE);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        AppRun.locate(37.4550, 121.4820);
        Activity auth = AppRun.follow(1000);
        assertTrue(String.valueOf(auth), auth instanceof AuthenticationActivity);
        // The type dialog shows with the screen; choosing student keeps the year row, which the
        // teacher choice in the next test hides.
        click(dialogWith(R.id.tv_dialog_student), R.id.tv_dialog_student);
        type(auth, R.id.et_auth_name, "Wang");
        type(auth, R.id.et_auth_idcard, "370600200201010022");
        type(auth, R.id.et_authstunumber, "20220042");
        click(auth, R.id.ll_year);
        // Accepts the year picker's preset choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        click(auth, R.id.btn_auth_next);
        // With no photo the next button only toasts.
        assertEquals("请选择证件上传", toast());
        click(auth, R.id.iv_auth);
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        // A short looper run lets the picker start after the confirm dialog.
        AppRun.waitFor(() -> false, 200);
        Intent picker = shadowOf(auth).getNextStartedActivityForResult().intent;
        // Hands the picked photo back as the picker's result; the 1.5-second run lets the screen
        // handle it, and the queue is then cleared so the later startedClass sees only what the
        // submission starts.
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, pickedPhoto("card.png"));
        AppRun.waitFor(() -> false, 1500);
        shadowOf(AppRun.app()).clearNextStartedActivities();
        click(auth, R.id.btn_auth_next);
        assertTrue(AppRun.waitFor(auth::isFinishing, 10000));
        com.google.gson.JsonObject user = AppRun.call(backend, "/qyx_bike_web/xyxorder/getUserInfo.do?token=" + token).getAsJsonObject("data");
        assertEquals(1, user.get("verify_status").getAsInt());
        // Both the backend's verify_status and the app's stored copy must be 1.
        assertEquals(1, SpUtils.getData(auth, "verify_status", 0));
        assertEquals(MainActivity.class.getName(), startedClass());
        // Submitted once, with the location fix: no second home screen follows.
        AppRun.waitFor(() -> false, 1500);
        assertNull(startedClass());
    }

    @Test
    public void noCardVerificationIsATrialAndFormIsChecked() throws Exception {
        String token = AppRun.signIn(backend, PHONE);
        shadowOf(AppRun.app()).clearNextStartedActivities();
        AppRun.locate(37.4550, 121.4820);
        // Opened with authtype main, so success finishes the screen without a new start, as the
        // null peekStarted below checks.
        Intent start = new Intent(AppRun.app(), AuthenticationActivity.class).putExtra("authtype", "main");
        Activity auth = AppRun.open(start);
        click(dialogWith(R.id.tv_dialog_teacher), R.id.tv_dialog_teacher);
        // Choosing teacher hides the year row.
        assertEquals(View.GONE, auth.findViewById(R.id.ll_year).getVisibility());
        type(auth, R.id.et_auth_name, "Zhou");
        // Only the name is filled, so the submission is refused with the fill-all toast after the
        // confirm.
        click(auth, R.id.btn_nocard);
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        assertEquals("请将内容填写完整", toast());
        // A passport may not go without a card.
        click(auth, R.id.ll_switchcard);
        assertEquals("请输入护照号", ((EditText) auth.findViewById(R.id.et_auth_idcard)).getHint().toString());
        click(auth, R.id.btn_nocard);
        assertEquals("护照暂不支持无证提交,请上传图片后正常提交。", text(dialogWith(R.id.tv_dialog_content), R.id.tv_dialog_content));
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        // Switches back to the ID card before the number is entered, as a passport cannot go
        // without a card.
        click(auth, R.id.ll_switchcard);
        type(auth, R.id.et_auth_idcard, "370600198001010033");
        click(auth, R.id.btn_nocard);
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        assertTrue(AppRun.waitFor(auth::isFinishing, 10000));
        assertNull(AppRun.peekStarted());
        com.google.gson.JsonObject user = AppRun.call(backend, "/qyx_bike_web/xyxorder/getUserInfo.do?token=" + token).getAsJsonObject("data");
        assertEquals(4, user.get("verify_status").getAsInt());
        assertEquals(2, user.get("isHaveCardStatus").getAsInt());
    }

    /**
     * The change-phone link opens WebViewActivity with the face verification address in its weburl
     * extra.
     */
    @Test
    public void changePhoneFromLoginOpensFaceVerificationPage() throws Exception {
        AppRun.pastFirstStart();
        Activity login = AppRun.open(new Intent(AppRun.app(), LoginActivity.class));
        click(login, R.id.tv_updatephone);
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null, 5000));
        Intent web = AppRun.peekStarted();
        assertEquals(com.school.bicycle.ui.activity.WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://portal.example/upload/face/verify.html", web.getStringExtra("weburl"));
    }

    @Test
    public void customerServiceBeforeLoginAndFromTheMapMenu() throws Exception {
        AppRun.pastFirstStart();
        Activity login = AppRun.open(new Intent(AppRun.app(), LoginActivity.class));
        // The half-second run lets the screen finish starting before the tap.
        AppRun.waitFor(() -> false, 500);
        click(login, R.id.tv_kefu);
        Dialog kefu = dialogWith(R.id.tv_callnumber);
        assertEquals("0535-6680000", text(kefu, R.id.tv_callnumber));
        click(kefu, R.id.iv_jinji);
        // Confirming the emergency call starts a dial Intent for the second number; Robolectric
        // only records it.
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        Intent dial = AppRun.peekStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0535-6680001", dial.getDataString());

        // Second half: a verified user with deposit paid, so MainActivity stays open and shows its
        // customer-service menu.
        AppRun.verifiedUser(backend, PHONE);
        Activity main = AppRun.open(new Intent(AppRun.app(), MainActivity.class));
        AppRun.waitFor(() -> false, 300);
        // Clears what MainActivity started on its own, so the feedback start is the next one read.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        click(main, R.id.iv_mainkefu);
        assertTrue(AppRun.waitFor(() -> shadowOf(AppRun.app()).getLatestPopupWindow() != null, 5000));
        View menu = shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.ll_fankui).performClick();
        assertEquals(com.school.bicycle.ui.activity.FeedBackActivity.class.getName(), startedClass());
        // The menu is opened again; its phone entry shows the same service dialog and number as
        // the login screen's.
        click(main, R.id.iv_mainkefu);
        AppRun.waitFor(() -> false, 500);
        shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_feedphone).performClick();
        assertEquals("0535-6680000", text(dialogWith(R.id.tv_callnumber), R.id.tv_callnumber));
    }

    /**
     * Two accounts: the helper is verified first, then the test's user signs in and asks for help
     * through the shared page; the helper's approval must make the user's verify_status 1.
     */
    @Test
    public void assistedVerificationThroughSharedPage() throws Exception {
        AppRun.verifiedUser(backend, "13800000011");
        String token = AppRun.signIn(backend, PHONE);
        shadowOf(AppRun.app()).clearNextStartedActivities();
        Activity auth = AppRun.open(new Intent(AppRun.app(), AuthenticationActivity.class).putExtra("authtype", "main"));
        click(auth, R.id.btn_auth_assist);
        Activity web = AppRun.follow(2000);
        assertTrue(String.valueOf(web), web instanceof com.school.bicycle.ui.activity.WebViewActivity);
        android.webkit.WebView view = findWebView(web.getWindow().getDecorView());
        // Drives the page's navigation to this URL through its WebViewClient, with the form fields
        // in the query.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://www.bikeassist.example/naic.html?name=Zhao&idNumber=370600200301010044&campusCardNumber=20230009&school=Campus&major=Law");
        // The app stores an assist token starting with xyx once the backend takes the request;
        // polled for up to five seconds.
        assertTrue(AppRun.waitFor(() -> SpUtils.getData(web, "assistToken", "").toString().startsWith("xyx"), 5000));
        String assist = SpUtils.getData(web, "assistToken", "").toString();

        // The senior, signed in and verified, copies the link's token and opens the app.
        AppRun.signIn(backend, "13800000011");
        shadowOf(AppRun.app()).clearNextStartedActivities();
        ((android.content.ClipboardManager) AppRun.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("text", assist));
        // With the token on the clipboard, MainActivity must show a confirm dialog about
        // assisting.
        AppRun.open(new Intent(AppRun.app(), MainActivity.class));
        assertTrue(AppRun.waitFor(() -> dialogWith(R.id.tv_dialog_confirm) != null
                && text(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_content).contains("协助"), 5000));
        click(dialogWith(R.id.tv_dialog_confirm), R.id.tv_dialog_confirm);
        // The confirm opens WebViewActivity, whose loaded URL must carry the requester's name.
        Activity page = AppRun.follow(2000);
        assertTrue(String.valueOf(page), page instanceof com.school.bicycle.ui.activity.WebViewActivity);
        android.webkit.WebView pageView = findWebView(page.getWindow().getDecorView());
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(pageView).getLastLoadedUrl()).contains("name=Zhao"), 5000));
        // After the page navigates to the xyx scheme URL, the requester's verify_status must
        // become 1 within five seconds.
        shadowOf(pageView).getWebViewClient().shouldOverrideUrlLoading(pageView, "xyx://mainactivity.com");
        assertTrue(AppRun.waitFor(() -> AppRun.call(backend, "/qyx_bike_web/xyxorder/getUserInfo.do?token=" + token)
                .getAsJsonObject("data").get("verify_status").getAsInt() == 1, 5000));
        // A page that cannot be reached (no network) gives way to the empty state.
        shadowOf(pageView).getWebViewClient().onReceivedError(pageView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://portal.example/");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }

    /**
     * Depth-first search of the view tree; returns the first WebView in child order, or null.
     */
    static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * The referrer is a verified user; the assist screen shows a six-character code once loaded,
     * refuses a ten-digit referrer phone, needs a new SMS code, and finishes with finish set to
     * TRUE in its result.
     */
    @Test
    public void referrerCodeVerifiesTheUser() throws Exception {
        String referrer = "13800000012";
        AppRun.verifiedUser(backend, referrer);
        String token = AppRun.signIn(backend, PHONE);
        Activity assist = AppRun.open(new Intent(AppRun.app(), com.school.bicycle.ui.activity.AssistActivity.class));
        assertTrue(AppRun.waitFor(() -> text(assist, R.id.tv_codenumber).length() == 6, 5000));
        type(assist, R.id.et_phone, "1380000001");
        click(assist, R.id.gainCode);
        assertEquals("请输入正确格式的推荐人手机号", toast());
        type(assist, R.id.et_phone, referrer);
        // Keeps the code from the referrer's own sign-in, so the wait below only accepts a newly
        // issued one.
        String login = backend.lastSmsCode(referrer);
        click(assist, R.id.gainCode);
        assertTrue(AppRun.waitFor(() -> backend.lastSmsCode(referrer) != null && !backend.lastSmsCode(referrer).equals(login), 5000));
        click(assist, R.id.btn_ass_renzheng);
        assertEquals("请输入验证码", toast());
        type(assist, R.id.et_code, backend.lastSmsCode(referrer));
        type(assist, R.id.et_stunumber, "20200001");
        click(assist, R.id.btn_ass_renzheng);
        assertTrue(AppRun.waitFor(assist::isFinishing, 5000));
        // AssistActivity sets the result extra finish to TRUE before finishing.
        assertEquals(Boolean.TRUE, shadowOf(assist).getResultIntent().getSerializableExtra("finish"));
        assertEquals(1, AppRun.call(backend, "/qyx_bike_web/xyxorder/getUserInfo.do?token=" + token)
                .getAsJsonObject("data").get("verify_status").getAsInt());
    }
}
