/*
 * Drives the app's home screen under Robolectric. Each test sets up a verified user, a location
 * and permissions, opens the launcher, follows it to MainActivity, and then clicks markers,
 * dialogs and started activities. Results are checked both in the UI and through the backend's
 * logged requests and order queries. setUp wraps System.out so every println line also lands in a
 * shared buffer, which requested and showEBikes scan for lines starting with "[backend]"; tearDown
 * restores the console and stops the backend. The order helper appends the token, so it works only
 * after verifiedNearBikes has set that token.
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

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.ui.activity.ByBikeActivity;
import com.school.bicycle.ui.activity.InputBikeCodeActivity;
import com.school.bicycle.ui.activity.LongPayActivity;
import com.school.bicycle.ui.activity.LongPayOkActivity;
import com.school.bicycle.ui.activity.MainActivity;
import com.school.bicycle.ui.activity.WebViewActivity;
import com.school.bicycle.ui.activity.PayActivity;
import com.school.bicycle.ui.activity.PowerServiceListActivity;
import com.school.bicycle.ui.activity.ScanCodeNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home map and bike jobs (B10 to B18) on MainActivity, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Phone number that verifiedNearBikes registers the verified user under.
     */
    private static final String PHONE = "13800000001";
    private BackendServer backend;
    /**
     * Null until verifiedNearBikes runs; order() and every hand-built query URL append it, so they
     * need that call first.
     */
    private String token;
    /**
     * The System.out that was in place before setUp, kept so tearDown can put it back.
     */
    private PrintStream console;
    /** The lines the run printed (the backend stand-in logs every request it answers). */
    private final StringBuffer printed = new StringBuffer();

    @Before
    public void setUp() {
        // System.out is wrapped before AppRun.backend() is called, so any line printed from the
        // backend's start onward reaches printed.
        console = System.out;
        // Only println(String) is overridden; print and the other println overloads write straight
        // to the console and are never added to printed.
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String line) {
                // StringBuffer's append is synchronized, so lines printed from other threads are
                // appended whole.
                printed.append(line).append('\n');
                // Echoing each line keeps the run's output visible while it is recorded.
                console.println(line);
            }
        });
        backend = AppRun.backend();
        // testPaid is static and outlives a test instance, so it is cleared here and again in
        // tearDown; otherwise a paid answer set by one test would carry into the next.
        PayTask.testPaid = false;
    }

    @After
    public void tearDown() throws Exception {
        // Restored first, so whatever happens while the backend stops goes to the original
        // console.
        System.setOut(console);
        PayTask.testPaid = false;
        AppRun.stop(backend);
    }

    /** Waits for a backend request whose logged line holds all the parts. */
    private boolean requested(String... parts) {
        // Re-splits the whole buffer on every poll and matches by substring, so "type=1" would
        // also match "type=12". The buffer is never cleared within a test, so a request logged
        // earlier in the same test still counts.
        return AppRun.waitFor(() -> java.util.Arrays.stream(printed.toString().split("\n"))
                .anyMatch(l -> l.startsWith("[backend]") && java.util.Arrays.stream(parts).allMatch(l::contains)), 10000);
    }

    /** A verified user with a location fix near the bikes and location/camera permission. */
    private void verifiedNearBikes() throws Exception {
        token = AppRun.verifiedUser(backend, PHONE);
        // Close enough to the test bikes that the first map load shows them; b10 later moves the
        // location about 12 km away to get none.
        AppRun.locate(37.4550, 121.4820);
        // Granted on the application's shadow before any activity opens, so every screen opened
        // afterwards sees these permissions as held.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** The launcher's start with a stored token leads to the home screen; waits for its bike markers. */
    private MainActivity home() throws Exception {
        verifiedNearBikes();
        return openHome();
    }

    /**
     * Kept apart from home() so a test can change backend state after verifiedNearBikes and before
     * the home screen loads, as b11CardsBannerClicksAndReminders does with its coupon.
     */
    private MainActivity openHome() throws Exception {
        AppRun.open(AppRun.launcher());
        // The message argument shows the activity that was reached when it is not MainActivity.
        Activity main = AppRun.follow(10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Returns only after the first bike load has drawn at least one marker, so callers never
        // see an empty map from start-up.
        assertTrue(AppRun.waitFor(() -> !map(main).getMapScreenMarkers().isEmpty(), 10000));
        return (MainActivity) main;
    }

    private static AMap map(Activity main) {
        return ((MapView) main.findViewById(R.id.gd_mapview)).getMap();
    }

    /**
     * Collects marker snippets, which hold bike numbers here, and sorts them so list comparisons
     * ignore drawing order; for example snippets 100003, 100001, 100002 come back as 100001,
     * 100002, 100003.
     */
    private static List<String> markers(Activity main) {
        List<String> numbers = new ArrayList<>();
        for (Marker m : map(main).getMapScreenMarkers()) {
            numbers.add(m.getSnippet());
        }
        Collections.sort(numbers);
        return numbers;
    }

    /** Taps a bike's marker and waits for the bike sheet. */
    private View tapBike(MainActivity main, String number) {
        // Clicks the first marker whose snippet equals the number; if none matches, nothing is
        // clicked and the sheet wait fails after 10 s.
        for (Marker m : map(main).getMapScreenMarkers()) {
            if (number.equals(m.getSnippet())) {
                map(main).clickMarker(m);
                break;
            }
        }
        return sheet(number);
    }

    /** The bike sheet (HomeBikeInfoPoopup) once it shows the given bike. */
    private View sheet(String number) {
        assertTrue(AppRun.waitFor(() -> {
            PopupWindow p = shadowOf(AppRun.app()).getLatestPopupWindow();
            // endsWith because the label carries a type prefix; for example "电动车: 200003" ends
            // with "200003".
            return p != null && p.isShowing() && text(p.getContentView(), R.id.tv_bikenumber).endsWith(number);
        }, 10000));
        // Read again after the wait, so the view returned is the popup that passed the check.
        return shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last shown dialog that is still showing and holds the view. */
    private static Dialog dialogWith(int id) {
        // A one-slot array because the lambda can only capture effectively final locals. The loop
        // keeps the last matching dialog in shown order, so a newer dialog holding the same view
        // wins; once set, the slot is kept across polls.
        Dialog[] found = new Dialog[1];
        assertTrue(AppRun.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }, 10000));
        return found[0];
    }

    /**
     * Switches the home map to e-bikes and picks the first e-bike type in the carousel, once the backend has answered
     * nothing new for a while: a bike reload that the start-up left on its way would else redraw the first type's bikes.
     */
    private void showEBikes(MainActivity main) {
        // quiet[0] holds the last count of backend lines and quiet[1] the time it last changed.
        // The -1 start makes the first poll always record a count. With 5 lines at t=0 and a sixth
        // at t=300 ms, the wait passes after t=1000 ms if no seventh line arrives.
        long[] quiet = {-1, 0};
        assertTrue(AppRun.waitFor(() -> {
            long answered = printed.toString().lines().filter(l -> l.startsWith("[backend]")).count();
            if (answered != quiet[0]) {
                quiet[0] = answered;
                quiet[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[1] > 700;
        }, 10000));
        // Switches the vehicle type, picks carousel item 0, and then waits for e-bike 200001 as
        // proof that the new type's bikes were drawn.
        main.findViewById(R.id.iv_bicktype).performClick();
        clickItem(main.findViewById(R.id.dsv_bikelist), 0);
        assertTrue(AppRun.waitFor(() -> markers(main).contains("200001"), 10000));
    }

    private static Intent started(Class<?> type) {
        // peekStarted looks without consuming; getNextStartedActivity then takes that intent off
        // the queue, so a later started() call sees only newer starts.
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null
                && type.getName().equals(AppRun.peekStarted().getComponent().getClassName()), 10000));
        return shadowOf(AppRun.app()).getNextStartedActivity();
    }

    private static void clickItem(RecyclerView list, int position) {
        // Child views exist only for laid-out items, so this waits until the item at the position
        // has been bound.
        assertTrue(AppRun.waitFor(() -> list.getChildCount() > position, 5000));
        list.getChildAt(position).performClick();
    }

    private JsonObject order(String path) {
        // Chooses "&" or "?" by whether a query is already present; "/x?a=1" becomes
        // "/x?a=1&token=…". Returns the reply's "data" object.
        return AppRun.call(backend, path + (path.contains("?") ? "&" : "?") + "token=" + token).getAsJsonObject("data");
    }

    // ---- B10 ----

    @Test
    public void b10BikesNearMeByVehicleType() throws Exception {
        MainActivity main = home();
        // Bikes of the type shown at start; the list comparison relies on markers() sorting.
        assertTrue(AppRun.waitFor(() -> markers(main).equals(java.util.Arrays.asList("100001", "100002", "100003")), 10000));

        showEBikes(main);
        // The chosen vehicle type is kept in shared preferences under HOMEBIKETYPE; the e-bike
        // choice stores "1".
        assertEquals("1", com.school.bicycle.utils.SpUtils.getData(main, "HOMEBIKETYPE", "").toString());
        assertTrue(AppRun.waitFor(() -> markers(main).equals(java.util.Arrays.asList("200001", "200002")), 10000));

        // 12 km away, relocated: no bike is near.
        AppRun.locate(37.5400, 121.3900);
        // Tapping the locate button reloads bikes around the new position; the logged request
        // carries the new longitude and latitude as substrings.
        main.findViewById(R.id.iv_loccatioon).performClick();
        assertTrue(requested("getBikeMapList", "121.39", "37.54"));
        assertTrue(AppRun.waitFor(() -> markers(main).isEmpty(), 10000));
    }

    // ---- B13 / B18 ----

    @Test
    public void b13TapMarkerShowsBikeAndB18RingsIt() throws Exception {
        MainActivity main = home();
        View sheet = tapBike(main, "100002");
        assertEquals("第一教学楼", text(sheet, R.id.tv_adress));
        assertTrue(text(sheet, R.id.tv_hourrent).contains("1.00"));
        // This view's text is checked directly, so ll_long must be a TextView or text() throws a
        // ClassCastException.
        assertEquals("长租", text(sheet, R.id.ll_long));

        sheet.findViewById(R.id.iv_find).performClick();
        assertTrue(requested("findBikeRing", "bikeNumber=100002", "type=1"));
        // A second tap right after the first is answered by a toast rather than a second request.
        sheet.findViewById(R.id.iv_find).performClick();
        assertEquals("请不要操作过快", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b13SearchByNumberAndByDate() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.iv_mainsearch).performClick();
        Dialog search = dialogWith(R.id.editBicycleNumber);
        // An empty number is refused with a toast before any lookup.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入要查找的车辆编号", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.editBicycleNumber)).setText("200003");
        search.findViewById(R.id.btn_search).performClick();
        // A search opens the sheet for a bike of a type other than the one the map is showing.
        assertEquals("电动车: 200003", text(sheet("200003"), R.id.tv_bikenumber));

        main.findViewById(R.id.iv_mainsearch).performClick();
        Dialog byDate = dialogWith(R.id.editBicycleNumber);
        // ll_switch turns the same dialog to its date search, reusing btn_search.
        byDate.findViewById(R.id.ll_switch).performClick();
        CalendarView cv = byDate.findViewById(R.id.cv_searchcanl);
        cv.putMultiSelect(day(LocalDate.now().plusDays(1)));
        byDate.findViewById(R.id.btn_search).performClick();
        // LocalDate.toString gives ISO yyyy-MM-dd, the form expected in the dates parameter.
        assertTrue(requested("queryBikeListByDate", "dates=" + LocalDate.now().plusDays(1), "bike_type=A1"));
    }

    /**
     * getMonthValue is 1-based, as the month set on this Calendar is taken here; March gives 3.
     */
    private static Calendar day(LocalDate date) {
        Calendar c = new Calendar();
        c.setYear(date.getYear());
        c.setMonth(date.getMonthValue());
        c.setDay(date.getDayOfMonth());
        return c;
    }

    // ---- B14 ----

    @Test
    public void b14ScanBikeCodeOrTypeItsNumber() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_start).performClick();
        Activity scanner = AppRun.follow(5000);
        assertTrue(scanner instanceof ScanCodeNewActivity);
        ((ZXingView) scanner.findViewById(R.id.zxingview)).scan("http://campus-bike.example/admin/guide/app#200001");
        assertEquals("电动助力车: 200001", text(sheet("200001"), R.id.tv_bikenumber));
        assertTrue(scanner.isFinishing());

        main.findViewById(R.id.btn_start).performClick();
        Activity scanner2 = AppRun.follow(5000);
        scanner2.findViewById(R.id.ll_inputcode).performClick();
        Activity input = AppRun.follow(5000);
        assertTrue(input instanceof InputBikeCodeActivity);
        EditText number = input.findViewById(R.id.editBicycleNumber);
        // Five digits are refused with a toast; the next entry, with six, is accepted.
        number.setText("10000");
        input.findViewById(R.id.btn_start).performClick();
        assertEquals("请输入6位车辆编号", ShadowToast.getTextOfLatestToast());
        number.setText("100004");
        input.findViewById(R.id.btn_start).performClick();
        assertEquals("变速单车: 100004", text(sheet("100004"), R.id.tv_bikenumber));
    }

    @Test
    public void b14ScanOfAnotherCodeIsRefused() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_start).performClick();
        Activity scanner = AppRun.follow(5000);
        ((ZXingView) scanner.findViewById(R.id.zxingview)).scan("https://example.org/other");
        Dialog refused = dialogWith(R.id.tv_dialog_content);
        assertEquals("请扫描正确的车辆二维码。", text(refused.getWindow().getDecorView(), R.id.tv_dialog_content));
    }

    // ---- B15 ----

    @Test
    public void b15ReserveByTheHourOpensTheRide() throws Exception {
        MainActivity main = home();
        View sheet = tapBike(main, "100001");
        sheet.findViewById(R.id.ll_hour).performClick();
        // The alert is confirmed first; the reserve dialog is looked up only after that, since it
        // holds btn_app.
        dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure).performClick();   // first-ride alert
        dialogWith(R.id.btn_app).findViewById(R.id.btn_app).performClick();     // reserve
        Intent ride = started(ByBikeActivity.class);
        JsonObject status = AppRun.call(backend, "/qyx_bike_web/xyxorder/checkJumpStatus.do?token=" + token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The ride screen receives the new order's number, and the backend reports order_status 1
        // for a reservation.
        assertEquals(status.get("order_no").getAsString(), ride.getStringExtra("no"));
        assertEquals("100001", status.get("bike_number").getAsString());
        assertEquals(1, status.get("order_status").getAsInt());
    }

    @Test
    public void b15StartAtOnce() throws Exception {
        MainActivity main = home();
        View sheet = tapBike(main, "100003");
        sheet.findViewById(R.id.ll_hour).performClick();
        dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure).performClick();
        dialogWith(R.id.btn_app).findViewById(R.id.btn_start).performClick();  // start now
        Intent ride = started(ByBikeActivity.class);
        // Starting at once passes isScan 4, and the order is already at status 2.
        assertEquals(4, ride.getIntExtra("isScan", 0));
        JsonObject status = AppRun.call(backend, "/qyx_bike_web/xyxorder/checkJumpStatus.do?token=" + token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(ride.getStringExtra("no"), status.get("order_no").getAsString());
        assertEquals(2, status.get("order_status").getAsInt());
    }

    // ---- B16 ----

    @Test
    public void b16BookDayLeaseDatesThenPay() throws Exception {
        MainActivity main = home();
        View sheet = tapBike(main, "100002");
        sheet.findViewById(R.id.ll_day).performClick();
        Dialog calendar = dialogWith(R.id.cv_homecanlendar);
        // Confirming with no dates picked gives a toast and starts nothing.
        calendar.findViewById(R.id.btn_sure).performClick();
        assertEquals("没有选择日租日期", ShadowToast.getTextOfLatestToast());
        LocalDate d1 = LocalDate.now().plusDays(2), d2 = LocalDate.now().plusDays(3);
        ((CalendarView) calendar.findViewById(R.id.cv_homecanlendar)).putMultiSelect(day(d1), day(d2));
        calendar.findViewById(R.id.btn_sure).performClick();
        Activity pay = AppRun.open(started(PayActivity.class));
        // The pay screen shows two days totalling 10.00, with the dates listed comma-separated in
        // pick order.
        assertEquals("10.00", text(pay.findViewById(android.R.id.content), R.id.tv_totalfee));
        assertTrue(text(pay.findViewById(android.R.id.content), R.id.tv_daycontent).contains(d1 + "," + d2));
    }

    // ---- B17 ----

    @Test
    public void b17LongLeaseWithBatteryPlanPaidByAlipay() throws Exception {
        MainActivity main = home();
        showEBikes(main);
        View sheet = tapBike(main, "200002");
        sheet.findViewById(R.id.ll_long).performClick();
        dialogWith(R.id.btn_startlong).findViewById(R.id.btn_startlong).performClick();
        Activity longPay = AppRun.open(started(LongPayActivity.class));
        assertTrue(AppRun.waitFor(() -> text(longPay.findViewById(android.R.id.content), R.id.btn_surepay).contains("元"), 10000));
        // The three lease options side by side.
        RecyclerView options = longPay.findViewById(R.id.rv_longpay);
        assertTrue(AppRun.waitFor(() -> options.getChildCount() == 3, 5000));

        longPay.findViewById(R.id.ll_chargeservice).performClick();
        Activity plans = AppRun.open(started(PowerServiceListActivity.class));
        clickItem(plans.findViewById(R.id.rv_powservice), 0);
        plans.findViewById(R.id.tv_titleright).performClick();
        // Robolectric does not deliver a finished activity's result on its own; receiveResult
        // feeds the plans screen's code and intent to longPay as the answer to its pending
        // request.
        shadowOf(longPay).receiveResult(shadowOf(longPay).getNextStartedActivityForResult().intent,
                shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        // Passes only if the label has left its default text, meaning a plan was applied.
        assertFalse(text(longPay.findViewById(android.R.id.content), R.id.tv_chargepower).equals("充电服务套餐"));

        longPay.findViewById(R.id.ll_zfb).performClick();
        // With testPaid false the payment comes back unpaid, so the screen shows a failure toast
        // and asks the backend to cancel the order.
        longPay.findViewById(R.id.btn_surepay).performClick();   // Alipay answers unpaid: the order is cancelled
        assertTrue(AppRun.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(requested("cancelOrder"));

        // Set only after the failed attempt, so the second press pays and reaches
        // LongPayOkActivity; order_type 3 marks the long lease.
        PayTask.testPaid = true;
        longPay.findViewById(R.id.btn_surepay).performClick();
        assertNotNull(started(LongPayOkActivity.class));
        JsonObject status = AppRun.call(backend, "/qyx_bike_web/xyxorder/checkJumpStatus.do?token=" + token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(3, status.get("order_type").getAsInt());
        assertEquals("200002", status.get("bike_number").getAsString());
    }

    // ---- B11 ----

    @Test
    public void b11NoticeAndBannersOnTheHomeScreen() throws Exception {
        MainActivity main = home();
        Dialog notice = dialogWith(R.id.iv_notice);
        assertTrue(notice.isShowing());
        // Showing the notice also reports it to the backend with its newsId.
        assertTrue(requested("setNotice", "newsId=1"));

        com.youth.banner.Banner banner = main.findViewById(R.id.bn_homepage);
        assertTrue(AppRun.waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2, 10000));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // B63 the campus-life entry opens its page with the user's token and place.
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.iv_schoolleft).getVisibility() == View.VISIBLE, 10000));
        main.findViewById(R.id.iv_schoolleft).performClick();
        // Longitude and latitude come from the location set in verifiedNearBikes, with trailing
        // zeros dropped: 121.4820 becomes 121.482.
        assertEquals("https://portal.example/upload/schoolLife/index.html?token=" + token + "&from=Android&lng=121.482&lat=37.455",
                started(WebViewActivity.class).getStringExtra("weburl"));
    }

    @Test
    public void b11CardsBannerClicksAndReminders() throws Exception {
        verifiedNearBikes();
        // The coupon is redeemed before the home screen opens, so the user already has isGive 1
        // when the card check runs.
        AppRun.call(backend, "/xyxuserbike/usebike/exchangeUserCoupon.do?token=" + token + "&code=XYX5OFF");
        assertEquals(1, order("/qyx_bike_web/xyxorder/getUserInfo.do").get("isGive").getAsInt());
        MainActivity main = openHome();   // a user with a coupon and no ride yet gets the welcome card
        assertTrue(requested("getCardExhibition", "receiveType=2"));
        assertNotNull(dialogWith(R.id.iv_huodong));

        com.youth.banner.Banner banner = main.findViewById(R.id.bn_homepage);
        assertTrue(AppRun.waitFor(() -> banner.getRealCount() == 2, 10000));
        clickBanner(banner, 0);
        assertEquals("2", started(com.school.bicycle.ui.activity.PrivilegeCardActivity.class).getStringExtra("type"));
        clickBanner(banner, 1);
        assertNotNull(started(com.school.bicycle.ui.activity.ChargeMoneyActivity.class));

        // A ride returned outside the campus fence: a message reminder and the normative-score reminder.
        String no = order("/xyxuserbike/usebike/jumpReserveStartLeaseBike.do?bikeNumber=100003&location=121.4824,37.4553")
                .get("orderNo").getAsString();
        // Moves backend time forward so the ride lasts ten minutes before it ends at a point
        // outside the operating area.
        backend.advanceMinutes(10);
        order("/xyxuserbike/usebike/shotOverUseBike.do?bikeNumber=100003&location=121.4950,37.4650&orderNo=" + no
                + "&pictureUrls=&noShot=1");
        // Opening MainActivity again makes it load the reminders that the finished ride produced.
        AppRun.open(new Intent(AppRun.app(), MainActivity.class));
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.tv_dialog_content) != null
                && text(d.getWindow().getDecorView(), R.id.tv_dialog_content).contains("运营区域外还车")), 10000));
        Dialog reminds = dialogWith(R.id.rv_info);
        assertEquals("规范分变动提醒", text(reminds.getWindow().getDecorView(), R.id.tv_dialog_title));
        reminds.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(requested("normativeScoreNoticeRead"));
        // After the reminder is confirmed, the user info no longer carries remindsInfo.
        assertTrue(order("/qyx_bike_web/xyxorder/getUserInfo.do").get("remindsInfo") == null);
    }

    /** Clicks the banner page of the given real position, as the Banner's page click calls its OnBannerListener. */
    private static void clickBanner(com.youth.banner.Banner banner, int position) {
        // Page 0 is the loop's copy of the last page, so real position 1 is adapter position 2.
        banner.setCurrentItem(position + 1, false);   // page 0 is the loop's copy of the last
        // ViewPager2's child 0 is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertTrue(AppRun.waitFor(() -> pages.findViewHolderForAdapterPosition(position + 1) != null, 5000));
        pages.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
    }

    // ---- B12 ----

    @Test
    public void b12OpenOrderIsResumedAtStart() throws Exception {
        verifiedNearBikes();
        // A reservation is made through the backend before launch, so the app finds an open order
        // at start-up.
        String no = order("/xyxuserbike/usebike/appointmentBike.do?bikeNumber=100004").get("no").getAsString();
        AppRun.open(AppRun.launcher());
        Activity main = AppRun.follow(10000);
        assertTrue(main instanceof MainActivity);
        Intent ride = started(ByBikeActivity.class);
        assertEquals(no, ride.getStringExtra("no"));
        // A resumed reservation opens the ride screen with isScan 0 and the order's own number.
        assertEquals(0, ride.getIntExtra("isScan", -1));

        // With that reservation open, another hour rent is stopped by the open-order gate.
        assertTrue(AppRun.waitFor(() -> !map(main).getMapScreenMarkers().isEmpty(), 10000));
        View other = tapBike((MainActivity) main, "100002");
        // With the reservation still open, an hour rent on another bike is stopped by a dialog
        // instead of starting.
        other.findViewById(R.id.ll_hour).performClick();
        Dialog gate = dialogWith(R.id.tv_dialog_content);
        assertTrue(text(gate.getWindow().getDecorView(), R.id.tv_dialog_content).contains("未结束的短租行程"));
    }
}
