/*
 * Robolectric tests walk the wallet area reached from MineActivity: balance and recharge cards,
 * top-up, deposit and its refund, share income and withdrawal, Alipay binding, privilege cards and
 * coupons. Screens are reached by clicking and then building the started intent with Robolectric
 * in next. That keeps an ActivityController, so a test can pause and resume a screen to make it
 * reload. PayTask.testPaid is a static flag reset in setUp and tearDown; Alipay payments fail
 * until a test sets it. Results of child screens are handed back by hand with returnResult, and
 * walletOf checks what the server recorded.
 */
package com.school.bicycle.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.ui.widgte.LoadingDialog;
import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.ui.activity.BalanceDetailActivity;
import com.school.bicycle.ui.activity.BindZFBActivity;
import com.school.bicycle.ui.activity.ChargeMoneyActivity;
import com.school.bicycle.ui.activity.ConsumActivity;
import com.school.bicycle.ui.activity.CouponActivity;
import com.school.bicycle.ui.activity.CouponHomeActivity;
import com.school.bicycle.ui.activity.DepositActivity;
import com.school.bicycle.ui.activity.DrawActivity;
import com.school.bicycle.ui.activity.MineActivity;
import com.school.bicycle.ui.activity.MyWalletActivity;
import com.school.bicycle.ui.activity.PrivilDetailActivity;
import com.school.bicycle.ui.activity.PrivilegeCardActivity;
import com.school.bicycle.ui.activity.ScanByBikeActivity;
import com.school.bicycle.ui.activity.ShareIncomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, top-up, deposit, income, Alipay binding, privilege cards and coupons (B31 to B43). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Main user for every test; the share-income test adds a second phone as the rider.
     */
    private static final String PHONE = "13800000031";
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        // Reset before each test, so payments fail until a test sets it to true.
        PayTask.testPaid = false;
        // The scanning screens need the camera permission.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        // Reset again after the test, because the flag is static and would otherwise reach the
        // next test class.
        PayTask.testPaid = false;
        AppRun.stop(backend);
    }

    // ---------- helpers ----------

    /** Opens the screen that the last click started, keeping its controller (to pause and resume it). */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> next() throws Exception {
        // Fails with "no screen started" if nothing starts within 5000 ms. Otherwise it takes the
        // next started intent off the queue, loads its class by name and runs setup, which
        // creates, starts and resumes the screen.
        assertTrue("no screen started", AppRun.waitFor(() -> AppRun.peekStarted() != null, 5000));
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        // Unchecked cast: the class named by the intent is assumed to be an Activity.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static ActivityController<Activity> click(Activity screen, int id) throws Exception {
        // Clearing first means next() sees only what this click started, not an intent left over
        // from an earlier screen.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        screen.findViewById(id).performClick();
        return next();
    }

    /** MineActivity, as MainActivity opens it. */
    private static Activity mine() throws Exception {
        Activity mine = AppRun.open(new Intent(AppRun.app(), MineActivity.class));
        // Clears any intent queued while MineActivity opened, so the following click() picks up
        // only its own screen.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        return mine;
    }

    /** MineActivity → MyWalletActivity, once the wallet has loaded. */
    private ActivityController<Activity> wallet() throws Exception {
        ActivityController<Activity> wallet = click(mine(), R.id.ll_wallet);
        assertTrue(wallet.get() instanceof MyWalletActivity);
        // A non-empty Alipay status text is the sign that the wallet data has arrived.
        assertTrue(AppRun.waitFor(() -> text(wallet.get(), R.id.tv_bindzfbstatus).length() > 0, 5000));
        return wallet;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static int count(RecyclerView list) {
        // Returns -1 while the list or its adapter is missing, so a wait for a count of 0 or more
        // cannot pass early.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 4000 pixels so the layout manager creates row
        // views. Without a layout pass, findViewByPosition has no views to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean toasted(String text) {
        // Waits up to 5000 ms for the latest toast to equal the text.
        return AppRun.waitFor(() -> text.equals(toast()), 5000);
    }

    /** The dialog showing now (CustomDialog), after waiting for one other than the given one. */
    private static Dialog dialogAfter(Dialog before) {
        // Skips the given dialog, hidden dialogs and LoadingDialog. The wait therefore ends on the
        // new prompt, not on the spinner shown during a request.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog), 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** The pay popup (DepositPayPopup): choose Alipay and confirm. */
    private static void payWithAlipay() {
        // The deposit and card screens show their pay choice as a popup, so it is taken from the
        // latest PopupWindow and must already be showing.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.ll_zfb).performClick();
        popup.getContentView().findViewById(R.id.btn_surepay).performClick();
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // receiveResult finds the request code by matching the intent the parent started, which is
        // the child's own intent, then passes the child's code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Confirms the "bind Alipay first" dialog, binds the account as Li and hands the result back to the screen. */
    private static void bindAlipay(Activity screen, Dialog bindFirst, String account) throws Exception {
        shadowOf(AppRun.app()).clearNextStartedActivities();
        bindFirst.findViewById(R.id.tv_dialog_confirm).performClick();
        Activity bind = next().get();
        assertTrue(bind instanceof BindZFBActivity);
        type(bind, R.id.et_name, "Li");
        type(bind, R.id.et_zfbnumber, account);
        bind.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitFor(bind::isFinishing, 5000));
        returnResult(screen, bind);
    }

    private JsonObject walletOf(String token) {
        // Reads the wallet straight from the server, so assertions do not depend on what a screen
        // shows.
        return AppRun.call(backend, "/qyx_bike_web/xyxorder/wallet.do?token=" + token).getAsJsonObject("data");
    }

    // ---------- B31 wallet, B33 recharge card, B38 balance entries ----------

    @Test
    public void walletRedeemsScannedRechargeCardAndListsBalanceEntries() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        Activity wallet = wallet().get();
        // A user from verifiedUser starts with a 0.00 balance, a 99.0元 deposit and no Alipay
        // account bound.
        assertEquals("0.00", text(wallet, R.id.tv_balance));
        assertEquals("99.0元", text(wallet, R.id.tv_yajinnumber));
        assertEquals("未绑定", text(wallet, R.id.tv_bindzfbstatus));

        Activity scan = click(wallet, R.id.iv_titleright).get();
        assertTrue(scan instanceof ScanByBikeActivity);
        // Feeds the recharge card's QR text to the scanner view as if read by the camera; the
        // result then goes back to the wallet.
        assertTrue(((ZXingView) scan.findViewById(R.id.zxingview)).scan("https://card.example/recharge#CARD-2024-0002"));
        returnResult(wallet, scan);
        // The card credits 50.00, shown after the wallet handles the scan result.
        assertTrue(AppRun.waitFor(() -> text(wallet, R.id.tv_balance).equals("50.00"), 5000));
        assertEquals("充值成功，到账50.00元", toast());

        // The same card a second time: refused, the balance stays.
        scan = click(wallet, R.id.iv_titleright).get();
        ((ZXingView) scan.findViewById(R.id.zxingview)).scan("https://card.example/recharge#CARD-2024-0002");
        returnResult(wallet, scan);
        assertTrue(toasted("充值卡无效或已使用"));
        // The refused card leaves the displayed balance at 50.00.
        assertEquals("50.00", text(wallet, R.id.tv_balance));

        Activity detail = click(wallet, R.id.tv_balance).get();
        assertTrue(detail instanceof BalanceDetailActivity);
        assertEquals("50.00元", text(detail, R.id.tv_balance));
        RecyclerView list = detail.findViewById(R.id.rv_balancelist);
        assertTrue(AppRun.waitFor(() -> count(list) >= 1, 5000));
        View entry = row(list, 0);
        assertEquals("充值卡充值", text(entry, R.id.tv_concontext));
        assertEquals("+50.00元", text(entry, R.id.tv_share_income));
        // A recharge entry leaves the return column empty.
        assertEquals("", text(entry, R.id.tv_return));
    }

    // ---------- B32 top up ----------

    @Test
    public void topUpPicksAnAmountAndPaysThroughAlipay() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        ActivityController<Activity> wallet = wallet();
        Activity charge = click(wallet.get(), R.id.btn_tochange).get();
        assertTrue(charge instanceof ChargeMoneyActivity);
        RecyclerView amounts = charge.findViewById(R.id.rv_paymoney);
        // Three amount options are offered, and the third is chosen.
        assertTrue(AppRun.waitFor(() -> count(amounts) == 3, 5000));
        row(amounts, 2).performClick();   // 100 yuan, 15 given

        // WeChat (the default) is not installed here.
        charge.findViewById(R.id.btn_charge).performClick();
        assertTrue(toasted("支付失败"));
        // Clearing toasts keeps the next toasted() from matching the first failure.
        ShadowToast.reset();
        // Alipay, left unpaid.
        charge.findViewById(R.id.ll_zfb).performClick();
        charge.findViewById(R.id.btn_charge).performClick();
        assertTrue(toasted("支付失败"));
        assertFalse(charge.isFinishing());
        // The failed payments leave the server balance at 0.00.
        assertEquals("0.00", walletOf(token).get("balance").getAsString());

        PayTask.testPaid = true;
        charge.findViewById(R.id.btn_charge).performClick();
        assertTrue(toasted("支付成功"));
        assertTrue(charge.isFinishing());
        // Pausing and resuming the wallet makes it reload; 115.00 is the 100 chosen plus the 15
        // given.
        wallet.pause().resume();
        assertTrue(AppRun.waitFor(() -> text(wallet.get(), R.id.tv_balance).equals("115.00"), 5000));
    }

    // ---------- B34 deposit, B37 binding Alipay for its refund ----------

    @Test
    public void depositIsPaidThenRefundedAfterBindingAlipay() throws Exception {
        // A plain sign-in, without verifiedUser's setup, so this user has no deposit yet.
        String token = AppRun.signIn(backend, PHONE);
        // Submits identity details to the backend, so the server treats the user as verified while
        // the deposit stays unpaid.
        AppRun.call(backend, "/login-web/login/commitAuthor?token=" + token + "&name=Li&idNumber=370600200001010011"
                + "&campusCardNumber=20200001&campusCardImage=card.jpg&credential=idCard&lng=121.4820&lat=37.4550"
                + "&userProfileType=1&isHaveCard=1&grade=2020");
        // What the app stores from the user info once verified (as AppRun.verifiedUser).
        com.school.bicycle.utils.SpUtils.saveData(AppRun.app(), "verify_status", 1);
        ActivityController<Activity> walletc = wallet();
        Activity wallet = walletc.get();
        // 0元 here, against the 99.0元 shown for a user made by verifiedUser.
        assertEquals("0元", text(wallet, R.id.tv_yajinnumber));

        ActivityController<Activity> depositc = click(wallet, R.id.ll_yajin);
        Activity deposit = depositc.get();
        assertTrue(deposit instanceof DepositActivity);
        assertTrue(AppRun.waitFor(() -> text(deposit, R.id.tv_depprice).equals("99.00"), 5000));
        assertEquals("押金充值", text(deposit, R.id.tv_deposittitle));

        deposit.findViewById(R.id.btn_submitdeposit).performClick();
        payWithAlipay();
        assertTrue(toasted("支付失败"));
        // The failed payment leaves deposit_status 0 on the server.
        assertEquals(0, walletOf(token).get("deposit_status").getAsInt());

        PayTask.testPaid = true;
        deposit.findViewById(R.id.btn_submitdeposit).performClick();
        payWithAlipay();
        // Waits for the app's stored deposit_status to become "1" before resuming, so the resume
        // sees the paid state.
        assertTrue(AppRun.waitFor(() -> "1".equals(com.school.bicycle.utils.SpUtils.getData(deposit, "deposit_status", "0").toString()), 5000));
        depositc.pause().resume();   // back from Alipay: the screen asks the server
        assertTrue(toasted("押金缴纳成功"));
        assertTrue(deposit.isFinishing());
        assertEquals(1, walletOf(token).get("deposit_status").getAsInt());
        walletc.pause().resume();
        // Once reloaded, the wallet shows the paid deposit as 99.0元.
        assertTrue(AppRun.waitFor(() -> text(wallet, R.id.tv_yajinnumber).equals("99.0元"), 5000));

        // The refund: no Alipay bound yet, so the screen asks to bind one first.
        Activity paid = click(wallet, R.id.ll_yajin).get();
        assertEquals("已缴纳押金", text(paid, R.id.tv_deposittitle));
        // The paid screen shows the amount as 99.0, the unpaid one as 99.00.
        assertEquals("99.0", text(paid, R.id.tv_depprice));
        Dialog before = ShadowDialog.getLatestDialog();
        paid.findViewById(R.id.tv_refund).performClick();
        // The first refund attempt opens the bind-first dialog, since no Alipay account is bound.
        Dialog bindFirst = dialogAfter(before);
        bindAlipay(paid, bindFirst, "li@alipay.example");
        // The account matches the verified name Li, so the server stores zfb_status 1.
        assertEquals(1, walletOf(token).get("zfb_status").getAsInt());

        paid.findViewById(R.id.tv_refund).performClick();
        Dialog confirm = dialogAfter(bindFirst);
        confirm.findViewById(R.id.tv_dialog_cancel).performClick();   // "退押金"
        assertTrue(toasted("押金退款已受理，将原路退回"));
        assertTrue(paid.isFinishing());
        // After the refund, the server's deposit_status is back to 0.
        assertEquals(0, walletOf(token).get("deposit_status").getAsInt());
        // Back on the deposit screen, the refund notice shows.
        walletc.pause().resume();
        assertTrue(AppRun.waitFor(() -> text(wallet, R.id.tv_yajinnumber).equals("0元"), 5000));
        Activity refunded = click(wallet, R.id.ll_yajin).get();
        // Opening the deposit screen again shows the refund notice, ll_returntrue.
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.ll_returntrue).getVisibility());
    }

    // ---------- B35 spending history and the refund from there ----------

    @Test
    public void spendingHistoryListsTheDepositAndRefundsIt() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        Activity consum = click(wallet().get(), R.id.ll_deposit).get();
        assertTrue(consum instanceof ConsumActivity);
        RecyclerView list = consum.findViewById(R.id.rv_consumlist);
        assertTrue(AppRun.waitFor(() -> count(list) >= 1, 5000));
        View entry = row(list, 0);
        // The deposit paid by Alipay is the first entry, shown as an outgoing 99.00.
        assertEquals("押金缴纳(支付宝)", text(entry, R.id.tv_concontext));
        assertEquals("-99.00元", text(entry, R.id.tv_share_income));

        Dialog before = ShadowDialog.getLatestDialog();
        consum.findViewById(R.id.btn_refund).performClick();
        Dialog ask = dialogAfter(before);
        // Cancelling the refund question leaves the deposit paid, status 1.
        ask.findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals(1, walletOf(token).get("deposit_status").getAsInt());
        consum.findViewById(R.id.btn_refund).performClick();
        // The dialog after ask is the new refund question, and confirming it refunds.
        dialogAfter(ask).findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(toasted("押金退款已受理，将原路退回"));
        assertEquals(0, walletOf(token).get("deposit_status").getAsInt());
        // A second refund: nothing left to refund.
        before = ShadowDialog.getLatestDialog();
        consum.findViewById(R.id.btn_refund).performClick();
        // The question appears again, and confirming it with no deposit left brings the refusal
        // toast.
        dialogAfter(before).findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(toasted("您未缴纳押金"));
    }

    // ---------- B36 share income and withdrawing it (700008: bind Alipay first) ----------

    /** The owner leases bike 100002 and shares it today; another user rides it 12 hours and pays 25 yuan: half is the owner's. */
    private String ownerWithShareIncome() throws Exception {
        // Sets up the owner's bike, the share date and a paid rider order, then signs the owner in
        // again and returns that token. The owner's first token is no longer used after this.
        String owner = AppRun.verifiedUser(backend, PHONE);
        JsonObject lease = AppRun.call(backend, "/xyxuserbike/usebike/longLeasePayment.do?token=" + owner
                + "&bikeNumber=100002&couponId=&payType=zfb&chargingNumber=&leaseType=%E6%9C%88%E7%A7%9F").getAsJsonObject("data");
        // Completes the lease payment on the server, so the owner holds bike 100002 for sharing.
        backend.markPaid(lease.get("order_no").getAsString());
        AppRun.call(backend, "/xyxuserbike/usebike/setLongLeaseSharedSwitch.do?token=" + owner + "&bikeNumber=100002&switchStatus=1");
        // oldShareDates is empty and the new share date is today, so the ride below falls on a
        // shared day.
        AppRun.call(backend, "/xyxuserbike/usebike/setShareDate.do?token=" + owner + "&bikeNumber=100002&oldShareDates=&newShareDates="
                + LocalDate.now());
        String rider = AppRun.verifiedUser(backend, "13800000032");
        String no = AppRun.call(backend, "/xyxuserbike/usebike/jumpReserveStartLeaseBike.do?token=" + rider
                + "&bikeNumber=100002&userMileage=0&location=").getAsJsonObject("data").get("orderNo").getAsString();
        // Moves the server clock 720 minutes, the 12 hours of the ride.
        backend.advanceMinutes(720);
        // noShot=1 ends the ride without photos, then the rider pays the hour lease.
        AppRun.call(backend, "/xyxuserbike/usebike/shotOverUseBike.do?token=" + rider + "&bikeNumber=100002&location=121.4815,37.4547"
                + "&orderNo=" + no + "&pictureUrls=&noShot=1");
        JsonObject pay = AppRun.call(backend, "/xyxuserbike/usebike/hourLeasePayment.do?token=" + rider + "&orderNo=" + no
                + "&couponId=&payType=zfb").getAsJsonObject("data");
        backend.markPaid(pay.get("order_no").getAsString());
        return AppRun.signIn(backend, PHONE);
    }

    @Test
    public void shareIncomeIsWithdrawnAfterBindingAlipay() throws Exception {
        String token = ownerWithShareIncome();
        Activity income = click(wallet().get(), R.id.ll_share_income).get();
        assertTrue(income instanceof ShareIncomeActivity);
        RecyclerView list = income.findViewById(R.id.rv_sharelist);
        assertTrue(AppRun.waitFor(() -> count(list) >= 1, 5000));
        // 12.50 is half of the rider's 25 yuan.
        assertEquals("12.50", text(income, R.id.tv_txyue));
        assertEquals("时租分享", text(row(list, 0), R.id.tv_concontext));

        Activity draw = click(income, R.id.btn_tochange).get();
        assertTrue(draw instanceof DrawActivity);
        // The screen shows the least withdrawable amount, 10.00.
        assertTrue(AppRun.waitFor(() -> text(draw, R.id.tv_shareprice).contains("10.00"), 5000));
        // The amount rules: empty, more than two decimals (both checked here), below the least (the server).
        draw.findViewById(R.id.btn_sure).performClick();
        // An empty amount is refused on the screen, before any request.
        assertEquals("请填写提现金额", toast());
        type(draw, R.id.et_price, "10.005");
        draw.findViewById(R.id.btn_sure).performClick();
        // 10.005 has three decimals and is refused on the screen as well.
        assertEquals("请输入小数低点后两位金额", toast());
        type(draw, R.id.et_price, "5");
        draw.findViewById(R.id.btn_sure).performClick();
        // 5 passes the screen's checks, and the server refuses it as below 10.00.
        assertTrue(toasted("最低提现10.00元"));

        type(draw, R.id.et_price, "10.50");
        Dialog before = ShadowDialog.getLatestDialog();
        draw.findViewById(R.id.btn_sure).performClick();
        Dialog bindFirst = dialogAfter(before);
        assertEquals("请先绑定支付宝账号", ((TextView) bindFirst.findViewById(R.id.tv_dialog_content)).getText().toString());
        // The phone number serves as the Alipay account, and it reappears in the success toast.
        bindAlipay(draw, bindFirst, "13800000031");

        draw.findViewById(R.id.btn_sure).performClick();
        assertTrue(toasted("提现申请已提交，将转入支付宝13800000031"));
        assertTrue(draw.isFinishing());
        // 12.50 minus the 10.50 withdrawn leaves 2.00.
        assertEquals("2.00", walletOf(token).get("share_income").getAsString());
    }

    // ---------- B37 binding Alipay from the wallet ----------

    @Test
    public void bindingAlipayChecksFieldsAndShowsAMismatch() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        ActivityController<Activity> wallet = wallet();
        Activity bind = click(wallet.get(), R.id.ll_bindzfb).get();
        assertTrue(bind instanceof BindZFBActivity);
        // The empty form is checked in order: name first, then account.
        bind.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入姓名", toast());
        type(bind, R.id.et_name, "Wang");
        bind.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入支付宝账号", toast());
        type(bind, R.id.et_zfbnumber, "wang@alipay.example");
        bind.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitFor(bind::isFinishing, 5000));
        // Not the verified name: the server marks it mismatched, and the wallet and the form say so.
        assertEquals(3, walletOf(token).get("zfb_status").getAsInt());
        wallet.pause().resume();
        assertTrue(AppRun.waitFor(() -> text(wallet.get(), R.id.tv_bindzfbstatus).equals("信息不匹配"), 5000));
        Activity again = click(wallet.get(), R.id.ll_bindzfb).get();
        assertEquals("审核未通过！账号与姓名不匹配，请重新绑定。", text(again, R.id.tv_status));
        // The form is filled again with the account sent before, so only the name needs changing.
        assertEquals("wang@alipay.example", text(again, R.id.et_zfbnumber));
        type(again, R.id.et_name, "Li");
        again.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitFor(again::isFinishing, 5000));
        // With the verified name Li, the server now stores zfb_status 1.
        assertEquals(1, walletOf(token).get("zfb_status").getAsInt());
    }

    // ---------- B39 buy a privilege card, B40 refund it ----------

    @Test
    public void privilegeCardIsBoughtThroughAlipayThenRefunded() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        // The card list is waited on before and after recreate, so the reload after recreation is
        // what is checked.
        ActivityController<Activity> cardsc = click(mine(), R.id.ll_Card);
        // Recreated by the system, the electric tab keeps its cards.
        assertTrue(AppRun.waitFor(() -> count(cardsc.get().findViewById(R.id.rv_privil)) == 1, 5000));
        cardsc.recreate();
        Activity cards = cardsc.get();
        assertTrue(cards instanceof PrivilegeCardActivity);
        assertTrue(AppRun.waitFor(() -> count(cards.findViewById(R.id.rv_privil)) == 1, 5000));
        RecyclerView electric = cards.findViewById(R.id.rv_privil);
        assertEquals("电单车月卡", text(row(electric, 0), R.id.tv_cardtitle_first));

        shadowOf(AppRun.app()).clearNextStartedActivities();
        row(electric, 0).performClick();
        Activity detail = next().get();
        assertTrue(detail instanceof PrivilDetailActivity);
        assertTrue(AppRun.waitFor(() -> text(detail, R.id.tv_pay).contains("29.90"), 5000));
        // A confirmation dialog shows on opening, asking whether to buy this card.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确认购买电单车月卡？", ((TextView) tip.findViewById(R.id.tv_dialog_content)).getText().toString());
        tip.findViewById(R.id.tv_dialog_confirm).performClick();
        // The two price options side by side; the second one is bought.
        RecyclerView options = detail.findViewById(R.id.rv_cardprice);
        // getChildCount counts laid-out rows, so 2 means both price options are on screen.
        assertTrue(AppRun.waitFor(() -> options.getChildCount() == 2, 5000));
        options.getChildAt(1).performClick();
        // Choosing the second option changes the pay text to its price.
        assertTrue(text(detail, R.id.tv_pay).contains("79.90"));

        detail.findViewById(R.id.tv_pay).performClick();
        payWithAlipay();
        assertTrue(toasted("支付失败"));
        PayTask.testPaid = true;
        detail.findViewById(R.id.tv_pay).performClick();
        payWithAlipay();
        assertTrue(toasted("支付成功"));
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.tv_return).getVisibility() == View.VISIBLE, 5000));
        // After purchase the pay button shows a use limit and the refund entry appears.
        assertEquals("限电动车使用", text(detail, R.id.tv_pay));

        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.tv_return).performClick();
        Dialog refund = dialogAfter(before);
        // Only the start of the refund text is checked, so the refundable amount it names is not
        // pinned.
        assertTrue(((TextView) refund.findViewById(R.id.tv_dialog_content)).getText().toString().startsWith("退卡可退还"));
        refund.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(AppRun.waitFor(detail::isFinishing, 5000));
        assertTrue(toast().startsWith("退卡成功"));
        // The server lists the card as not purchased after the refund.
        JsonObject list = AppRun.call(backend, "/qyx_bike_web/xyxorder/getMonthlyCardList.do?token=" + token);
        assertEquals(0, list.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("xyxMonthlyCards")
                .get(0).getAsJsonObject().get("purchased").getAsInt());
    }

    // ---------- B41 my coupons, B42 redeem a code typed or scanned ----------

    @Test
    public void couponsAreRedeemedTypedOrScannedAndShownByTab() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        ActivityController<Activity> homec = click(mine(), R.id.ll_mycoupon);
        Activity home = homec.get();
        assertTrue(home instanceof CouponHomeActivity);

        Activity redeem = click(home, R.id.ll_exchange).get();
        assertTrue(redeem instanceof CouponActivity);
        redeem.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入优惠券兑换码", toast());
        // An unknown code is rejected by the server, and the screen stays open.
        type(redeem, R.id.et_coupcode, "NOPE");
        redeem.findViewById(R.id.btn_sure).performClick();
        assertTrue(toasted("兑换码无效"));
        assertFalse(redeem.isFinishing());
        // The code is accepted in lower case, and the screen closes after success.
        type(redeem, R.id.et_coupcode, "xyx5off");
        redeem.findViewById(R.id.btn_sure).performClick();
        assertTrue(toasted("兑换成功：满5减2元骑行券"));
        assertTrue(redeem.isFinishing());

        Activity byScan = click(home, R.id.ll_exchange).get();
        Activity scan = click(byScan, R.id.iv_scan).get();
        assertTrue(scan instanceof ScanByBikeActivity);
        ((ZXingView) scan.findViewById(R.id.zxingview)).scan("XYXPOWER");
        returnResult(byScan, scan);
        assertTrue(toasted("兑换成功：换电立减3元"));
        assertTrue(byScan.isFinishing());

        // Back on the tabs: all (both), ride (not the battery-swap one), battery swap (both: one is for any use), used, expired.
        homec.pause().resume();
        ViewPager pager = home.findViewById(R.id.vp_coupon);
        // A count of 0 checks the empty view instead of the list.
        int[] expected = {2, 1, 2, 0, 0};
        for (int tab = 0; tab < 5; tab++) {
            pager.setCurrentItem(tab, false);
            View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
            int want = expected[tab];
            assertTrue("tab " + tab, AppRun.waitFor(() -> want == 0 ? page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                    : count(page.findViewById(R.id.rv_coupon)) == want, 5000));
        }

        // A load-more that fails ends, so the next one runs (after the tab's own reload on showing).
        pager.setCurrentItem(0, false);
        // Waits 500 ms so the tab's own reload after showing finishes first.
        AppRun.waitFor(() -> false, 500);
        BGARefreshLayout more = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rl_refresh);
        // AppRun.offline runs the block with the network unavailable, so this load-more fails with
        // the network-error toast.
        AppRun.offline(() -> {
            more.beginLoadingMore();
            assertTrue(toasted("网络连接异常"));
        });
        // Back online, the next load-more still runs and reports that there is no more data.
        more.beginLoadingMore();
        assertTrue(toasted("没有更多数据了"));

        // Recreated by the system, each tab keeps its own type: the ride tab has one coupon.
        homec.recreate();
        ViewPager again = homec.get().findViewById(R.id.vp_coupon);
        // instantiateItem returns the fragment the adapter holds for position 1 after recreation.
        Fragment ride = (Fragment) again.getAdapter().instantiateItem(again, 1);
        assertTrue(AppRun.waitFor(() -> count(ride.getView().findViewById(R.id.rv_coupon)) == 1, 5000));
    }

    // ---------- B43 pick a coupon at checkout ----------

    @Test
    public void checkoutOffersUsableCouponsFirstAndReturnsThePick() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        // Redeems the ride and battery-swap coupons directly on the server before the checkout
        // screen opens.
        AppRun.call(backend, "/xyxuserbike/usebike/exchangeUserCoupon.do?token=" + token + "&code=XYX5OFF");
        AppRun.call(backend, "/xyxuserbike/usebike/exchangeUserCoupon.do?token=" + token + "&code=XYXPOWER");
        // As PayActivity starts it for an hour lease of 6 yuan.
        Intent intent = new Intent(AppRun.app(), CouponActivity.class);
        // couUsedin "3" and a money of 6.00 are what PayActivity passes for this checkout.
        intent.putExtra("couUsedin", "3");
        intent.putExtra("money", new BigDecimal("6.00"));
        Activity pick = AppRun.open(intent);
        RecyclerView list = pick.findViewById(R.id.rv_coupon);
        assertTrue(AppRun.waitFor(() -> count(list) == 2, 5000));

        row(list, 1).performClick();   // the battery-swap coupon
        // The battery-swap coupon is refused here and the screen stays open.
        assertEquals("该优惠券不可用", toast());
        assertFalse(pick.isFinishing());
        row(list, 0).performClick();
        assertTrue(pick.isFinishing());
        // The usable coupon returns RESULT_OK with the chosen CouponListBean in the result.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        CouponListBean chosen = (CouponListBean) shadowOf(pick).getResultIntent().getSerializableExtra("CouponListBean");
        assertEquals("满5减2元骑行券", chosen.getCouName());

        // An amount off reads in 元, a discount in 折.
        AppRun.call(backend, "/xyxuserbike/usebike/exchangeUserCoupon.do?token=" + token + "&code=XYX80");
        Activity none = AppRun.open(intent);
        RecyclerView all = none.findViewById(R.id.rv_coupon);
        assertTrue(AppRun.waitFor(() -> count(all) == 3, 5000));
        // Maps each coupon's big number to its unit text, taken from tv_smallnum when that is
        // visible and from tv_smallnum1 otherwise.
        java.util.Map<String, String> units = new java.util.HashMap<>();
        for (int i = 0; i < 3; i++) {
            View coupon = row(all, i);
            units.put(text(coupon, R.id.tv_bignum), text(coupon, coupon.findViewById(R.id.tv_smallnum).getVisibility() == View.VISIBLE
                    ? R.id.tv_smallnum : R.id.tv_smallnum1));
        }
        // The 2 coupon reads 元 and the 8 coupon reads 折.
        assertEquals("元", units.get("2"));
        assertEquals("折", units.get("8"));
        none.findViewById(R.id.btn_cancel).performClick();
        CouponListBean noCoupon = (CouponListBean) shadowOf(none).getResultIntent().getSerializableExtra("CouponListBean");
        // Cancelling still returns a CouponListBean, whose type is 3.
        assertEquals(3, noCoupon.getCouType());
    }
}
