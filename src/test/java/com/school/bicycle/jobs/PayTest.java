/*
 * Drives the payment screens end to end under Robolectric against an in-process backend. Each test
 * first builds a bill through the backend's HTTP endpoints: a top-up, a finished ride, a lapsed
 * reservation, a day lease, a battery swap or a long lease. It then opens the screen that pays the
 * bill, picks the wallet, WeChat or Alipay, and checks both the UI (fees, toasts, the next screen)
 * and the backend's state (balance, order status, lease dates). setUp gives each test a fresh
 * backend and a verified user whose token every helper call carries. tearDown clears the static
 * PayTask.testPaid switch, which tests set to make Alipay answer paid, so it never carries into
 * the next test.
 */
package com.school.bicycle.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.PowerStationBean;
import com.school.bicycle.ui.activity.ByBikeActivity;
import com.school.bicycle.ui.activity.ChargServiceActivity;
import com.school.bicycle.ui.activity.CouponActivity;
import com.school.bicycle.ui.activity.LongBikeSettingActivity;
import com.school.bicycle.ui.activity.LongPayActivity;
import com.school.bicycle.ui.activity.LongPayOkActivity;
import com.school.bicycle.ui.activity.MainActivity;
import com.school.bicycle.ui.activity.PayActivity;
import com.school.bicycle.ui.activity.PayOkActivity;
import com.school.bicycle.ui.widgte.ChargePowerInfoPopup;
import com.school.bicycle.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for rides and the ride's follow-ups (B25 to B30). */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Path prefixes of the two backend controllers; helpers join them with an endpoint name and
     * its query.
     */
    private static final String ORDER = "/qyx_bike_web/xyxorder/";
    private static final String BIKE = "/xyxuserbike/usebike/";
    /**
     * The campus point as "longitude,latitude", used for taking and returning bikes; chargeScreen
     * locates the device at the same point, given in latitude, longitude order.
     */
    private static final String AT = "121.4824,37.4553";
    private BackendServer backend;
    /**
     * Set in setUp for each test and appended by get to every backend call.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // A new backend per test, so wallets, orders and coupons start empty and tests do not
        // depend on their order.
        backend = AppRun.backend();
        token = AppRun.verifiedUser(backend, "13800000025");
    }

    @After
    public void tearDown() throws Exception {
        // Reset before the backend stops, so a test that ended while Alipay was set to answer paid
        // leaves no trace.
        PayTask.testPaid = false;
        AppRun.stop(backend);
    }

    private JsonObject get(String pathAndQuery) {
        // Appends the token with "&" if the path already has a query, else with "?". For example,
        // "wallet.do" becomes "wallet.do?token=T", and "useRechargeCard.do?cardCode=C" becomes
        // "...cardCode=C&token=T".
        return AppRun.call(backend, pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "token=" + token);
    }

    /** Tops the wallet up with a recharge card of the backend's data file. */
    private void topUp(String card) {
        get(ORDER + "useRechargeCard.do?cardCode=" + card);
    }

    /** An hour ride taken and returned on the campus after some minutes; its order number. */
    private String finishedRide(String bike, int minutes) {
        // Returning at AT keeps the ride on the campus, so its bill has no dispatch fee.
        return finishedRide(bike, minutes, AT);
    }

    /**
     * Starts a lease at AT, reads the order number from the reply, moves the backend clock forward
     * by the given minutes, then returns the bike at returnedAt with no photos (noShot=1, empty
     * pictureUrls). The bill is computed from the simulated time between the two calls. At the
     * rate the tests show (1.00 a half hour), 45 minutes bills 2.00 and 70 minutes bills 3.00.
     */
    private String finishedRide(String bike, int minutes, String returnedAt) {
        String no = get(BIKE + "jumpReserveStartLeaseBike.do?bikeNumber=" + bike + "&location=" + AT)
                .getAsJsonObject("data").get("orderNo").getAsString();
        backend.advanceMinutes(minutes);
        get(BIKE + "shotOverUseBike.do?bikeNumber=" + bike + "&location=" + returnedAt + "&orderNo=" + no + "&pictureUrls=&noShot=1");
        return no;
    }

    private String balance() {
        // Read as a string, so assertions compare the backend's formatted amount, such as "18.40",
        // exactly.
        return get(ORDER + "wallet.do").getAsJsonObject("data").get("balance").getAsString();
    }

    /** The unpaid ride's payment screen, opened as the quick return path opens it. */
    private Activity payScreen(String no) throws Exception {
        // leaseType 1 and the order number are the extras this screen is given for a ride.
        Intent intent = new Intent(AppRun.app(), PayActivity.class).putExtra("leaseType", 1).putExtra("no", no);
        Activity pay = AppRun.open(intent);
        // The bill loads asynchronously, so this waits until the total is filled in; reading it
        // earlier would give an empty string.
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_totalfee).length() > 0, 5000));
        return pay;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so an equality check fails
        // instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The screen that the given one started, opened (a started activity waits to be opened). */
    private static Activity next(long ms) throws Exception {
        // The argument is how long to wait for the started screen, in milliseconds.
        return AppRun.follow(ms);
    }

    private static void clickItem(Activity a, int recycler, int position) {
        RecyclerView list = a.findViewById(recycler);
        // Rows appear only after the list loads and lays out; getChildAt would return null before
        // that. The result of the wait is not checked, so a slow list fails on the click.
        AppRun.waitFor(() -> list.getChildCount() > position, 5000);
        list.getChildAt(position).performClick();
    }

    // ---------------- B25 ----------------

    @Test
    public void walletPaysFinishedRideWithCouponFromStatusList() throws Exception {
        // The card tops the wallet up to 20.00, the amount the wallet row shows below.
        topUp("CARD-2024-0001");
        get(BIKE + "exchangeUserCoupon.do?code=XYX80");
        // 45 minutes is two half hours, billed 2.00.
        finishedRide("100001", 45);
        // The home screen finds the unpaid ride and starts the payment screen by itself, so the
        // test opens nothing else.
        AppRun.open(new Intent(AppRun.app(), MainActivity.class));
        Activity pay = next(10000);
        assertTrue(String.valueOf(pay), pay instanceof PayActivity);
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_totalfee).equals("2.00"), 5000));
        assertEquals("我的钱包（20.00元）", text(pay, R.id.tv_wallet));
        // An hour-ride bill shows no penalty, battery or dispatch rows.
        assertEquals("", text(pay, R.id.tv_penal));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_batter).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_dispatchfee).getVisibility());

        click(pay, R.id.ll_coupon);
        // The request intent is taken before next() consumes the start, so the coupon result can
        // be handed back under the same request.
        Intent asked = shadowOf(pay).peekNextStartedActivityForResult().intent;
        Activity coupons = next(5000);
        assertTrue(coupons instanceof CouponActivity);
        clickItem(coupons, R.id.rv_coupon, 0);
        assertTrue(coupons.isFinishing());
        // Robolectric does not pass results between activities, so the coupon screen's result is
        // delivered to the payment screen by hand.
        shadowOf(pay).receiveResult(asked, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // A condition that is never true turns waitFor into a 300 ms pause while the screen
        // applies the coupon.
        AppRun.waitFor(() -> false, 300);
        // The coupon takes the 2.00 bill down to 1.60.
        assertEquals("1.60", text(pay, R.id.tv_totalfee));
        assertEquals("确认付款 1.60元", text(pay, R.id.btn_surepay));

        click(pay, R.id.ll_wallet);
        click(pay, R.id.btn_surepay);
        Activity ok = next(5000);
        assertTrue(String.valueOf(ok), ok instanceof PayOkActivity);
        assertEquals("支付成功!", text(ok, R.id.tv_smalltitle));
        // 20.00 − 1.60 = 18.40, the amount taken from the wallet.
        assertEquals("18.40", balance());
    }

    @Test
    public void weChatMissingAndAlipayUnpaidLeaveTheRideUnpaidUntilPaid() throws Exception {
        // The return point lies outside the campus, which adds the dispatch row checked below.
        String no = finishedRide("100002", 70, "121.4950,37.4650"); // 3 half hours: 3.00, outside the campus: 3.00 more
        Activity pay = payScreen(no);
        assertEquals("6.00", text(pay, R.id.tv_totalfee));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_dispatchfee).getVisibility());
        assertTrue(text(pay, R.id.tv_dispatchfee).contains("调度费3.00元"));
        // The wallet is empty: the screen refuses before asking the backend.
        click(pay, R.id.ll_wallet);
        click(pay, R.id.btn_surepay);
        // Checked without waiting: the refusal is shown as soon as the button is clicked.
        assertEquals("钱包余额不足", toast());
        // WeChat Pay (the default): WeChat is not installed here.
        click(pay, R.id.ll_wx);
        click(pay, R.id.btn_surepay);
        assertTrue(AppRun.waitFor(() -> toast().equals("支付失败"), 5000));
        // Alipay answers unpaid.
        ShadowToast.reset();
        click(pay, R.id.ll_zfb);
        click(pay, R.id.btn_surepay);
        assertTrue(AppRun.waitFor(() -> toast().equals("支付失败"), 5000));
        assertFalse(pay.isFinishing());
        // Nothing was started after the unpaid answer; the screen stays open for another try.
        assertEquals(null, AppRun.peekStarted());
        // Paid in Alipay: the result screen.
        PayTask.testPaid = true;
        click(pay, R.id.btn_surepay);
        Activity ok = next(5000);
        assertTrue(String.valueOf(ok), ok instanceof PayOkActivity);
        assertTrue(pay.isFinishing());
    }

    // ---------------- B30 ----------------

    @Test
    public void rateThePaidRide() throws Exception {
        topUp("CARD-2024-0001");
        // A short ride, so there is something to pay and then rate.
        String no = finishedRide("100001", 20);
        Activity pay = payScreen(no);
        click(pay, R.id.ll_wallet);
        click(pay, R.id.btn_surepay);
        Activity ok = next(5000);
        assertTrue(String.valueOf(ok), ok instanceof PayOkActivity);
        View stars = ok.findViewById(R.id.rb_start);
        // Star size is the smaller of one seventh of the width and the full height. With a 700 ×
        // 80 bar, size is 80, x = 120 + 40 = 160, and y = 40.
        float size = Math.min(stars.getWidth() / 7f, stars.getHeight());
        float x = 1.5f * size + size / 2, y = stars.getHeight() / 2f; // the second star
        // A down and an up at the same point, 10 ms apart, make the bar register a tap.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ((EditText) ok.findViewById(R.id.et_eva)).setText("太慢");
        click(ok, R.id.btn_sure);
        // Two characters are below the five-character minimum, so the screen stays open.
        assertEquals("请填写五字以上评价", toast());
        assertFalse(ok.isFinishing());
        ((EditText) ok.findViewById(R.id.et_eva)).setText("车座太低了，不好骑");
        click(ok, R.id.btn_sure);
        assertTrue(AppRun.waitFor(ok::isFinishing, 5000));
        assertEquals("感谢您的评价", toast());
    }

    /** WeChat installed: the paying screen's request goes to the WeChat app, which answers through WXPayEntryActivity. */
    @Test
    public void weChatAnswersPaidOrCancelledThroughItsReplyScreen() throws Exception {
        // A package entry for WeChat, carrying pay-entry metadata and a signature, so the WeChat
        // SDK treats WeChat as installed; without it the screen takes the "not installed" path
        // seen in the earlier test.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        weChat.signatures = new Signature[]{new Signature(new byte[]{1})};
        shadowOf(AppRun.app().getPackageManager()).installPackage(weChat);
        String no = finishedRide("100002", 20);
        Activity pay = payScreen(no);
        click(pay, R.id.btn_surepay);
        // The pay request is sent asynchronously, so this waits for an activity to start; the next
        // line checks that it belongs to the WeChat package.
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null, 5000));
        assertEquals("com.tencent.mm", shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getPackageName());
        // -2 is the cancelled answer: a failure toast, and the screen stays open.
        weChatAnswers(-2);
        assertEquals("支付失败", toast());
        assertFalse(pay.isFinishing());
        click(pay, R.id.btn_surepay);
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null, 5000));
        // Discards the second WeChat launch, so next() below finds the result screen instead.
        shadowOf(AppRun.app()).getNextStartedActivity();
        // 0 is the paid answer: the payment screen closes and the result screen starts.
        weChatAnswers(0);
        assertTrue(pay.isFinishing());
        assertTrue(next(1000) instanceof PayOkActivity);
    }

    /** The WeChat app's answer to a payment, sent to the app's reply screen as WeChat sends it. */
    private void weChatAnswers(int errCode) throws Exception {
        // Packs the response into a bundle and sends it through the SDK, which starts the app's
        // reply activity. The test takes that started intent and opens it; the reply screen
        // finishes itself once it has handled the answer.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppRun.app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx-standin";
        args.bundle = bundle;
        MMessageActV2.send(AppRun.app(), args);
        Intent reply = shadowOf(AppRun.app()).getNextStartedActivity();
        reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(AppRun.open(reply).isFinishing());
    }

    // ---------------- B26 ----------------

    @Test
    public void penaltyForALapsedReservationIsPaidFromTheStatusList() throws Exception {
        // Tops up to 20.00 so the penalty can come from the wallet.
        topUp("CARD-2024-0001");
        get(BIKE + "appointmentBike.do?bikeNumber=100003");
        // After 16 minutes the reservation has lapsed, and the backend bills a 1.00 penalty.
        backend.advanceMinutes(16);
        AppRun.open(new Intent(AppRun.app(), MainActivity.class));
        Activity pay = next(10000);
        assertTrue(String.valueOf(pay), pay instanceof PayActivity);
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_totalfee).equals("1.00"), 5000));
        assertEquals("违约支付", text(pay, R.id.tv_paysmalltitle));
        assertTrue(text(pay, R.id.tv_penal).contains("100003"));
        click(pay, R.id.ll_wallet);
        click(pay, R.id.btn_surepay);
        Activity ok = next(5000);
        // The penalty's result screen is the one long leases use; the next lines check it shows no
        // long-lease text.
        assertTrue(ok instanceof LongPayOkActivity);
        java.util.ArrayList<View> longLease = new java.util.ArrayList<>();
        ok.getWindow().getDecorView().findViewsWithText(longLease, "长租", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(longLease.isEmpty());   // a penalty, not a long lease, was paid
        // 20.00 − 1.00 = 19.00.
        assertEquals("19.00", balance());
        // Nothing left to pay: the screen says so and closes.
        Activity again = AppRun.open(new Intent(AppRun.app(), PayActivity.class).putExtra("leaseType", 3));
        assertTrue(AppRun.waitFor(again::isFinishing, 5000));
        assertEquals("没有违约订单", toast());
    }

    @Test
    public void dayLeaseLeftUnpaidIsCancelledAndAPaidOneStarts() throws Exception {
        // Dates come from the system clock, in the ISO form the backend reads.
        String today = java.time.LocalDate.now().toString();
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        // Booked for tomorrow, Alipay answers unpaid, the user leaves: the booking is cancelled.
        ActivityController<PayActivity> first = dayLeasePay(tomorrow);
        PayActivity pay = first.get();
        // The day-lease bill is 5.00.
        assertEquals("5.00", text(pay, R.id.tv_totalfee));
        click(pay, R.id.ll_zfb);
        click(pay, R.id.btn_surepay);
        assertTrue(AppRun.waitFor(() -> toast().equals("支付失败"), 5000));
        click(pay, R.id.ll_titleleft);
        // Drives the screen through its end of life; the booking is cancelled along that path, and
        // the backend is polled below until it shows.
        first.pause().stop().destroy();
        // The status list is polled because the cancel request finishes after the screen is gone.
        assertTrue(AppRun.waitFor(() -> get(ORDER + "checkJumpStatus.do").getAsJsonArray("data").size() == 0, 5000));
        // Booked for today and paid in Alipay: the ride screen opens.
        ActivityController<PayActivity> second = dayLeasePay(today);
        PayTask.testPaid = true;
        click(second.get(), R.id.ll_zfb);
        click(second.get(), R.id.btn_surepay);
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null, 5000));
        // The ride screen is only peeked at, not opened.
        assertEquals(ByBikeActivity.class.getName(), AppRun.peekStarted().getComponent().getClassName());
        assertTrue(second.get().isFinishing());
        // The paid booking is the only entry left, with order_status 1.
        assertEquals(1, get(ORDER + "checkJumpStatus.do").getAsJsonArray("data").get(0).getAsJsonObject().get("order_status").getAsInt());
    }

    private ActivityController<PayActivity> dayLeasePay(String date) {
        // The booking reply is turned into a NotPayRouteBean and passed as an extra, as the screen
        // expects for leaseType 2.
        JsonObject bill = get(BIKE + "dayLeaseReserve.do?bikeNumber=100003&dates=" + date).getAsJsonObject("data");
        Intent intent = new Intent(AppRun.app(), PayActivity.class).putExtra("leaseType", 2)
                .putExtra("NotPayRouteBean", new Gson().fromJson(bill, NotPayRouteBean.class));
        // Built with a controller rather than AppRun.open, so the test can drive pause, stop and
        // destroy itself; setup() runs create, start and resume.
        return Robolectric.buildActivity(PayActivity.class, intent).setup();
    }

    // ---------------- B27 ----------------

    /** The battery-swap screen for a station, opened as the ride screen opens it after the station list. */
    private ActivityController<ChargServiceActivity> chargeScreen(String bike) {
        // Puts the device at the campus point, so the station list is the one nearest AT.
        AppRun.locate(37.4553, 121.4824);
        PowerStationBean stations = new Gson().fromJson(get(ORDER + "getPowerStation.do?locations=" + AT).get("data"), PowerStationBean.class);
        PowerStationBean.XyxChangePowerStationsBean station = stations.getXyxChangePowerStations().get(0);
        // The station id travels as an int parsed from the bean's string cid; a cid that is not
        // numeric would throw here.
        Intent intent = new Intent(AppRun.app(), ChargServiceActivity.class).putExtra("station_id", Integer.parseInt(station.getCid()))
                .putExtra("bike_number", bike).putExtra("stationbean", station);
        return Robolectric.buildActivity(ChargServiceActivity.class, intent).setup();
    }

    /** Asks for a quote with the given button and confirms it in the quote popup. */
    private void orderSwap(ChargServiceActivity charge, int button) {
        click(charge, button);
        // The popup is a static field, polled until it exists and is showing.
        assertTrue(AppRun.waitFor(() -> ChargePowerInfoPopup.chargepopup != null && ChargePowerInfoPopup.chargepopup.isShowing(), 5000));
        ChargePowerInfoPopup.chargepopup.getContentView().findViewById(R.id.btn_chargesure).performClick();
        // Both kinds of swap confirm with a toast that starts with this text.
        assertTrue(AppRun.waitFor(() -> toast().startsWith("换电订单已提交"), 5000));
    }

    @Test
    public void batteryDeliveredThenPaidFromTheWallet() throws Exception {
        topUp("CARD-2024-0001");
        ChargServiceActivity charge = chargeScreen("200001").get();
        orderSwap(charge, R.id.btn_delivery);
        assertEquals("换电订单已提交，工作人员将送电池上门", toast());
        assertEquals("配送换电", text(charge, R.id.tv_chargetype));
        assertTrue(AppRun.waitFor(() -> text(charge, R.id.tv_orderstatus).equals("未接单"), 5000));
        // One simulated minute, then a refresh moves the order on and opens its payment screen.
        backend.advanceMinutes(1);
        click(charge, R.id.iv_refresh);
        Activity pay = next(5000);
        assertTrue(String.valueOf(pay), pay instanceof PayActivity);
        // The delivery bill shows 8.0, of which 3.0 is the delivery fee; the station swap below
        // shows 5.0.
        assertEquals("8.0", text(pay, R.id.tv_totalfee));
        assertEquals("+3.0元", text(pay, R.id.tv_delfee));
        click(pay, R.id.ll_wallet);
        click(pay, R.id.btn_surepay);
        assertTrue(AppRun.waitFor(pay::isFinishing, 5000));
        // Paying also closes the battery screen that opened the payment.
        assertTrue(charge.isFinishing());
        // 20.00 − 8.00 = 12.00.
        assertEquals("12.00", balance());
    }

    @Test
    public void batterySwapAtStationCancelledThenPaidInAlipay() throws Exception {
        ActivityController<ChargServiceActivity> first = chargeScreen("200001");
        orderSwap(first.get(), R.id.btn_draw);
        assertEquals("到站换电", text(first.get(), R.id.tv_chargetype));
        assertTrue(AppRun.waitFor(() -> text(first.get(), R.id.tv_orderstatus).equals("受理中"), 5000));
        click(first.get(), R.id.tv_titleright);
        // The cancel asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(AppRun.waitFor(first.get()::isFinishing, 5000));
        assertEquals("换电订单已取消", toast());
        // The first screen is destroyed before a second one opens for the same bike.
        first.pause().stop().destroy();

        ChargServiceActivity charge = chargeScreen("200001").get();
        orderSwap(charge, R.id.btn_draw);
        assertTrue(AppRun.waitFor(() -> text(charge, R.id.tv_orderstatus).equals("受理中"), 5000));
        backend.advanceMinutes(1);
        click(charge, R.id.iv_refresh);
        Activity pay = next(5000);
        assertEquals("5.0", text(pay, R.id.tv_totalfee));
        PayTask.testPaid = true;
        click(pay, R.id.ll_zfb);
        click(pay, R.id.btn_surepay);
        assertTrue(AppRun.waitFor(pay::isFinishing, 5000));
        assertTrue(charge.isFinishing());
        assertTrue(next(1000) instanceof LongPayOkActivity);
        // No unfinished swap remains, so the backend answers with no data.
        assertEquals(null, get(ORDER + "powerExchangeNotFinished.do").get("data"));
    }

    // ---------------- B28, B29 ----------------

    /** A month's long lease of a bike, paid in Alipay (the order paid as Alipay's server tells the backend). */
    private void longLease(String bike) {
        JsonObject order = get(BIKE + "longLeasePayment.do?bikeNumber=" + bike + "&couponId=0&payType=zfb&chargingNumber=&leaseType=%E6%9C%88%E7%A7%9F")
                .getAsJsonObject("data");
        // markPaid does for the backend what Alipay's server would do; it must return true, or no
        // lease exists for the tests.
        assertTrue(backend.markPaid(order.get("order_no").getAsString()));
    }

    private String leaseEnd() {
        // The lease end date as an ISO string, which renewal is expected to push back.
        return get(BIKE + "getShareDate.do").getAsJsonObject("data").get("endDate").getAsString();
    }

    @Test
    public void renewALongLease() throws Exception {
        longLease("100001");
        String end = leaseEnd();
        Intent intent = new Intent(AppRun.app(), LongPayActivity.class).putExtra("bikeNumber", "100001")
                .putExtra("biketype", "A").putExtra("type", 1);
        Activity renew = AppRun.open(intent);
        assertEquals("续租付款", text(renew, R.id.tv_titletext));
        // The first plan in the list; the final assertion shows it adds 30 days.
        clickItem(renew, R.id.rv_longpay, 0);
        click(renew, R.id.ll_zfb);
        click(renew, R.id.btn_surepay);
        // The failure also asks to cancel the order, which the lease refuses with a later toast of its own.
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("支付失败"), 5000));
        // A failed renewal leaves the end date unchanged.
        assertEquals(end, leaseEnd());
        PayTask.testPaid = true;
        click(renew, R.id.btn_surepay);
        assertTrue(next(5000) instanceof LongPayOkActivity);
        // A lease ending on the 1st of a month now ends 30 days later, as LocalDate computes it.
        assertEquals(java.time.LocalDate.parse(end).plusDays(30).toString(), leaseEnd());
    }

    @Test
    public void shareMyLongLeaseBikeOnADateThenEndTheLease() throws Exception {
        longLease("100001");
        Activity settings = AppRun.open(new Intent(AppRun.app(), LongBikeSettingActivity.class).putExtra("bikenumber", "100001"));
        click(settings, R.id.iv_shareswitch);
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cv_setcanlendar) != null, 5000));
        Dialog dates = ShadowDialog.getLatestDialog();
        ViewGroup calendar = dates.findViewById(R.id.cv_setcanlendar);
        // Child 1 of the calendar view is the month grid that tapToday expects.
        tapToday(calendar.getChildAt(1));
        dates.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitFor(() -> toast().equals("共享日期已设置"), 5000));
        JsonObject shared = get(BIKE + "getShareDate.do").getAsJsonObject("data");
        // The share dates are compared as JSON array text: an array holding only today's date.
        assertEquals("[\"" + java.time.LocalDate.now() + "\"]", shared.get("shareDates").toString());
        assertEquals(1, get(BIKE + "getLongLeaseSharedStatus.do?bikeNumber=100001").getAsJsonObject("data").get("sharedStatus").getAsInt());

        String before = balance();
        click(settings, R.id.ll_endbike);
        Dialog end = ShadowDialog.getLatestDialog();
        end.findViewById(R.id.btn_end).performClick();
        // An empty confirmation is refused with a toast, and the lease stays.
        assertEquals("请输入我要结束", toast());
        ((EditText) end.findViewById(R.id.et_end)).setText("我要结束");
        end.findViewById(R.id.btn_end).performClick();
        assertTrue(AppRun.waitFor(settings::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // BigDecimal avoids floating-point error; a balance of "18.40" must become "118.40", the
        // 100.00 refunded when the lease ends.
        assertEquals(new java.math.BigDecimal(before).add(new java.math.BigDecimal("100.00")).toPlainString(), balance());
    }

    /** A tap on today's cell of the calendar's month grid (7 columns, 6 rows, Sunday first). */
    private static void tapToday(View month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        int day = c.get(java.util.Calendar.DAY_OF_MONTH);
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Index in the grid: empty cells before the 1st, plus the day minus one. If the 1st is a
        // Wednesday (DAY_OF_WEEK 4) and today is the 10th, cell = 3 + 9 = 12, which is column 5,
        // row 1.
        int cell = c.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float w = month.getWidth() / 7f, h = month.getHeight() / 6f;
        // The centre of that cell, in the grid's own pixels.
        float x = (cell % 7 + 0.5f) * w, y = (cell / 7 + 0.5f) * h;
        month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888))); // a frame shows the grid before the tap
        // A down and an up at the cell centre make the calendar select that day.
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}

