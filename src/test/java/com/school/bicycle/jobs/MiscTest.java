/*
 * Robolectric tests that drive the app's screens through taps and then check the views, toasts,
 * started intents and request lines that result. Most tests first set up state on the backend from
 * AppRun, such as a verified user, a reservation or a finished and paid ride, and then reach a
 * screen from the launcher through main(), mine() and click(). setUp routes System.out into a
 * buffer so that request() can read the decoded query of the last call the backend printed for an
 * endpoint. tearDown stops the backend and puts the console back. row() forces a layout pass so
 * that list rows exist before they are read or clicked.
 */
package com.school.bicycle.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.httputils.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.school.bicycle.ui.activity.AddReceiveActivity;
import com.school.bicycle.ui.activity.DialogActivity;
import com.school.bicycle.ui.activity.InviteFriendActivity;
import com.school.bicycle.ui.activity.InviteFriendNewActivity;
import com.school.bicycle.ui.activity.MyBicycleActivity;
import com.school.bicycle.ui.activity.MyDepositActivity;
import com.school.bicycle.ui.activity.SearchBikeHomeActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.school.bicycle.ui.activity.CreditDetailActivity;
import com.school.bicycle.ui.activity.LostAndFoundActivity;
import com.school.bicycle.ui.activity.MessageHomeActivity;
import com.school.bicycle.ui.activity.MyReceiveActivity;
import com.school.bicycle.ui.activity.PayActivity;
import com.school.bicycle.ui.activity.SettingActivity;
import com.school.bicycle.ui.activity.SubmitFailureActivity;
import com.school.bicycle.utils.FileUtils;
import com.school.bicycle.utils.SpUtils;
import com.umeng.socialize.ShareAction;
import com.school.bicycle.ui.activity.MainActivity;
import com.school.bicycle.ui.activity.MineActivity;
import com.school.bicycle.ui.activity.MyAppointActivity;
import com.school.bicycle.ui.activity.MyRouteDetailActivity;
import com.school.bicycle.ui.activity.MyRouteListActivity;
import com.school.bicycle.ui.activity.PersionalActivity;
import com.school.bicycle.ui.activity.SubmitFailureNewActivity;
import com.school.bicycle.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PrintStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import cn.leancloud.AVInstallation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trips, reservations, credit history, fault reports, messages, chat, lost and found, share, web pages, push (B44-B46, B58-B65). */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    /**
     * Passed to verifiedUser by most tests, and Base64-encoded into the expected share link of the
     * standalone invite screen. The assist test signs in a second number as the owner.
     */
    private static final String PHONE = "13800001111";
    private BackendServer backend;
    /**
     * Gets every println(String) written to System.out during a test. StringBuffer methods are
     * synchronized, so lines printed on other threads can be appended while a waitFor condition
     * reads the buffer.
     */
    private final StringBuffer log = new StringBuffer();
    /**
     * The real System.out. tearDown restores it so that later test classes stop writing into this
     * instance's buffer.
     */
    private PrintStream console;

    @Before
    public void setUp() {
        console = System.out;
        // The redirect is installed before AppRun.backend(), so lines printed while the backend is
        // created are captured too. Only println(String) is overridden: print, printf and println
        // of other types reach the console but not the log.
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String x) {
                // Appended before forwarding. Each line gets a newline, so a search for a whole
                // printed line cannot run on into the next one.
                log.append(x).append('\n');
                super.println(x);
            }
        });
        backend = AppRun.backend();
        // Granted up front so that location, camera, storage and phone-state checks in the screens
        // succeed without any test having to answer them.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend before System.out is restored, so anything printed while stopping
        // still lands in this test's log.
        AppRun.stop(backend);
        System.setOut(console);
    }

    // ---------- helpers ----------

    /** The launcher with a stored login leads to the map screen. */
    private Activity main() throws Exception {
        AppRun.open(AppRun.launcher());
        // The wait limit is twice the 5000 used for one-tap navigation, because the launcher has
        // to get through its own start before the map screen appears.
        Activity main = AppRun.follow(10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Clears the queue of started activities so that a later click, follow or peekStarted sees
        // only what happens after the map screen is up.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        return main;
    }

    /** The map screen's "mine" icon opens MineActivity. */
    private Activity mine() throws Exception {
        Activity main = main();
        // The map screen's person icon. Asserting the type of the next screen catches a login that
        // did not take hold.
        main.findViewById(R.id.iv_persion).performClick();
        Activity mine = AppRun.follow(5000);
        assertTrue(String.valueOf(mine), mine instanceof MineActivity);
        return mine;
    }

    /** Clicks a view of a screen and opens the screen it starts. */
    private static Activity click(Activity from, int id) throws Exception {
        // Clearing first means follow opens the screen this click starts, not one left over from
        // an earlier step. Tests that click list rows repeat this clearing by hand, because rows
        // are not found by id.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        from.findViewById(id).performClick();
        return AppRun.follow(5000);
    }

    /** The row at a position of a list, after a layout pass. */
    static View row(RecyclerView list, int position) {
        // Under Robolectric a RecyclerView has no children until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null. An exact 1080x6000 size lays out
        // enough rows for every position these tests read. A position that still has no holder
        // fails the assertion below instead of throwing later.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        // Throws if the id is missing or is not a TextView. The Activity overload below does the
        // same lookup on a whole screen.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so a waitFor condition such as count(rv) >= 2 stays
        // false instead of throwing before the screen has loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The decoded query of the last request to an endpoint, as the backend stand-in logged it. */
    private String request(String endpoint) throws Exception {
        // The endpoint is given without a leading slash, for example "faultSubmit.do", and is
        // matched as "/faultSubmit.do?".
        assertTrue("no " + endpoint, AppRun.waitFor(() -> log.indexOf("/" + endpoint + "?") >= 0, 5000));
        // Taking the last occurrence makes the newest request win when a screen calls the same
        // endpoint more than once.
        String line = log.substring(log.lastIndexOf("/" + endpoint + "?"));
        // The printed line is expected to be "path?query -> response". Everything before " -> " is
        // kept and then URL-decoded as UTF-8, so Chinese text and commas can be matched literally.
        // A line without " -> " makes indexOf return -1, and substring then throws. URLDecoder
        // also turns '+' into a space.
        return URLDecoder.decode(line.substring(0, line.indexOf(" -> ")), "UTF-8");
    }

    /** Writes a small picture where a camera or the gallery would have put it. */
    static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        // Writes a 40x30 all-black RGB image as JPEG through javax.imageio. This works because
        // Robolectric tests run on a desktop JVM.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    static String latestToast() {
        // String.valueOf yields "null" when no toast was shown, so an equality check fails with a
        // readable message instead of a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A ride on a bike from its place to another, lasting some minutes, then paid through Alipay. */
    private String ride(String token, String bike, int minutes, String endLngLat) {
        // Calls the backend directly rather than through the screens: start the lease and read
        // data.orderNo, move the backend clock, end with noShot=1 and no pictures at endLngLat,
        // then pay with the zfb pay type. endLngLat is "longitude,latitude". The value returned is
        // the lease order number, not the payment's order_no.
        String no = AppRun.call(backend, "/xyxuserbike/usebike/jumpReserveStartLeaseBike.do?token=" + token + "&bikeNumber=" + bike
                + "&userMileage=0&location=").getAsJsonObject("data").get("orderNo").getAsString();
        backend.advanceMinutes(minutes);
        AppRun.call(backend, "/xyxuserbike/usebike/shotOverUseBike.do?token=" + token + "&bikeNumber=" + bike + "&location=" + endLngLat
                + "&orderNo=" + no + "&pictureUrls=&noShot=1");
        JsonObject pay = AppRun.call(backend, "/xyxuserbike/usebike/hourLeasePayment.do?token=" + token + "&orderNo=" + no
                + "&couponId=&payType=zfb").getAsJsonObject("data");
        // The payment reply has its own order_no. Marking that one paid is what turns the trip
        // into a paid trip.
        backend.markPaid(pay.get("order_no").getAsString());
        return no;
    }

    // ---------- B44 trips ----------

    @Test
    public void myTripsListAndTrackOnTheMap() throws Exception {
        // The list shows one minute more than each advanceMinutes: 11 gives "12分钟" and 74 gives 75
        // minutes, shown as "1小时15分".
        String token = AppRun.verifiedUser(backend, PHONE);
        ride(token, "100001", 11, "121.4830,37.4552");
        ride(token, "200001", 74, "121.4900,37.4600");

        // Newest first, so row 0 is the 200001 ride that was taken second.
        Activity list = click(mine(), R.id.ll_trip);
        assertTrue(list instanceof MyRouteListActivity);
        RecyclerView rv = list.findViewById(R.id.rv_muroute);
        assertTrue(AppRun.waitFor(() -> count(rv) >= 2, 5000));
        View newest = row(rv, 0);
        assertEquals("车辆编号：200001", text(newest, R.id.tv_number));
        assertEquals("骑行时长 1小时15分", text(newest, R.id.tv_timespan));
        assertEquals("车辆编号：100001", text(row(rv, 1), R.id.tv_number));
        assertEquals("骑行时长 12分钟", text(row(rv, 1), R.id.tv_timespan));

        shadowOf(AppRun.app()).clearNextStartedActivities();
        row(rv, 0).performClick();
        Activity detail = AppRun.follow(5000);
        assertTrue(detail instanceof MyRouteDetailActivity);
        assertEquals("车辆编号：200001", text(detail, R.id.tv_bikenumber));
        assertEquals("骑行时长：1小时15分", text(detail, R.id.tv_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_dispatchfee).getVisibility()); // returned outside the campus
        MapView map = detail.findViewById(R.id.mv_rotedetail);
        // Waits for exactly two markers. Index 1 is checked against the end point passed to ride
        // as "121.4900,37.4600", longitude first.
        assertTrue(AppRun.waitFor(() -> map.getMap().getMapScreenMarkers().size() == 2, 5000));
        List<Marker> ends = map.getMap().getMapScreenMarkers();
        assertEquals(37.4600, ends.get(1).getPosition().latitude, 1e-6);
        assertEquals(121.4900, ends.get(1).getPosition().longitude, 1e-6);

        // The fault icon reports this trip's bike.
        Activity failure = click(detail, R.id.iv_guzhang);
        assertTrue(failure instanceof SubmitFailureNewActivity);
        // The fault screen opens with this trip's bike number already filled in.
        assertEquals("200001", ((EditText) failure.findViewById(R.id.et_failurecode)).getText().toString());
    }

    @Test
    public void noTripsShowsTheEmptyView() throws Exception {
        // No rides have been taken, so the trip list gets no rows.
        AppRun.verifiedUser(backend, PHONE);
        Activity list = click(mine(), R.id.ll_trip);
        // Both visibilities are checked in one condition because the empty view shows and the
        // refresh layout hides together, once the empty reply has arrived.
        assertTrue(AppRun.waitFor(() -> list.findViewById(R.id.ll_myrouteempty).getVisibility() == View.VISIBLE
                && list.findViewById(R.id.rl_route_refresh).getVisibility() == View.GONE, 5000));
    }

    // ---------- B45 reservations ----------

    @Test
    public void myReservationsAndCancellingOne() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        // The reservation is made on the backend before the screen opens, so the list's first
        // fetch already has one row.
        AppRun.call(backend, "/xyxuserbike/usebike/appointmentBike.do?token=" + token + "&bikeNumber=100002");
        Activity list = click(mine(), R.id.ll_app);
        assertTrue(list instanceof MyAppointActivity);
        RecyclerView rv = list.findViewById(R.id.rv_myappoint);
        assertTrue(AppRun.waitFor(() -> count(rv) == 1, 5000));
        assertEquals("100002", text(row(rv, 0), R.id.tv_number));
        assertEquals("租用类型：时租", text(row(rv, 0), R.id.tv_ordertype));

        // The cancel text only opens a confirmation dialog. Nothing is sent until
        // tv_dialog_confirm is clicked.
        row(rv, 0).findViewById(R.id.tv_notapp).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(AppRun.waitFor(() -> "预约已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        // After the cancel toast the list is fetched again, comes back empty and shows
        // ll_myappointempty.
        assertTrue(AppRun.waitFor(() -> count(rv) == 0, 5000));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_myappointempty).getVisibility());
    }

    // ---------- B46 credit ----------

    @Test
    public void creditHistoryAndItsRulePages() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        ride(token, "100003", 5, "121.4950,37.4650");      // returned outside the campus: -5
        Activity persional = click(mine(), R.id.ll_persional);
        assertTrue(persional instanceof PersionalActivity);
        // The condition is always false, so this just waits the full 1500 for the personal screen
        // to finish loading before the credit entry is clicked. The false result is ignored.
        AppRun.waitFor(() -> false, 1500);
        Activity credit = click(persional, R.id.ll_credit);
        assertTrue(credit instanceof CreditDetailActivity);
        RecyclerView rv = credit.findViewById(R.id.rv_credit);
        assertTrue(AppRun.waitFor(() -> count(rv) >= 2, 5000));
        assertEquals("运营区域外还车", text(row(rv, 0), R.id.tv_remark));
        // The deduction is shown without a sign. Only the text colour checked below tells a
        // deduction from a gain.
        assertEquals("5", text(row(rv, 0), R.id.tv_score));
        // A deduction in its colour, a gain in the other.
        assertEquals(0xFFFE5930, ((TextView) row(rv, 0).findViewById(R.id.tv_score)).getCurrentTextColor());
        assertEquals(0xFF28CDB9, ((TextView) row(rv, 1).findViewById(R.id.tv_score)).getCurrentTextColor());
        assertEquals("注册获得初始规范分", text(row(rv, 1), R.id.tv_remark));
        // The total score under ll_score, after the 5-point deduction in row 0.
        assertEquals("95", text(credit.findViewById(R.id.ll_score), R.id.tv_score));
        assertEquals("规范分越高，用车权益越多", text(credit, R.id.tv_context));

        // The user id the screens saved through SpUtils. The rules page address is CREDITSUB plus
        // "#" plus this id.
        String userId = com.school.bicycle.utils.SpUtils.getData(credit, "userId", "").toString();
        Activity rules = click(credit, R.id.ll_sub);
        assertTrue(rules instanceof WebViewActivity);
        assertEquals(Api.CREDITSUB + "#" + userId, shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    // ---------- B58 fault reports ----------

    /** Taps the add tile, lets the camera write its photo where it was asked to, and returns the result. */
    private void takePhoto(Activity screen, RecyclerView photos) throws Exception {
        shadowOf(AppRun.app()).clearNextStartedActivities();
        // Position 0 of the photo list is the add tile while there is still room for a photo.
        row(photos, 0).performClick();
        // Waits until the camera intent has been started, then takes it off the queue.
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null, 3000));
        Intent camera = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written under FileUtils.setPhotoFileDir() with the last path segment of the
        // EXTRA_OUTPUT Uri, which is where the screen asked the camera to save it.
        picture(new File(FileUtils.setPhotoFileDir(), target.getLastPathSegment()));
        // The result carries no data intent, so the screen has to read the file it named in
        // EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void reportAFaultyBikeWithTypesAndPhotos() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        Activity setting = click(mine(), R.id.ll_setting);
        assertTrue(setting instanceof SettingActivity);
        Activity report = click(setting, R.id.ll_failure);
        assertTrue(report instanceof SubmitFailureNewActivity);
        RecyclerView parts = report.findViewById(R.id.rv_failtype);
        RecyclerView photos = report.findViewById(R.id.rv_failimg);
        // Before a bike number is entered, the part types of a default type are shown: four rows,
        // with "刹车" at row 1.
        assertTrue(AppRun.waitFor(() -> count(parts) == 4, 5000));
        assertEquals("刹车", text(row(parts, 1), R.id.tv_failname));

        report.findViewById(R.id.btn_failuresubmit).performClick();
        // Submitting without a bike number only shows a toast and sends nothing.
        assertEquals("提供故障车辆车辆编号", latestToast());
        // A type picked before the number is dropped with the refetch (its text stays).
        row(report.findViewById(R.id.rv_bikefail), 1).findViewById(R.id.tv_failurepro).performClick();

        // Six characters fetch the parts of that bike's type.
        ((EditText) report.findViewById(R.id.et_failurecode)).setText("200001");
        // Typing the number refetches the parts. The count is still four, but row 1 now reads
        // "电池".
        assertTrue(AppRun.waitFor(() -> count(parts) == 4 && "电池".equals(text(row(parts, 1), R.id.tv_failname)), 5000));
        // The part picked here is sent as pId=22 in the submission below.
        row(parts, 1).performClick();
        // Kept so the same problem can be clicked a second time and picked again or taken back.
        View scan = row(report.findViewById(R.id.rv_softfail), 0).findViewById(R.id.tv_failurepro);
        scan.performClick();
        row(report.findViewById(R.id.rv_softfail), 1).findViewById(R.id.tv_failurepro).performClick();
        row(report.findViewById(R.id.rv_bikefail), 0).findViewById(R.id.tv_failurepro).performClick();
        // Ids 1, 21 and 33: taking back 1 leaves 21 whole.
        scan.performClick();
        // The text holds three entries, while the submission below carries only proId=21,33. The
        // type picked before the number stays in the text but is dropped from the ids.
        assertEquals("车辆异响,无法结束行程,车辆损坏", ((EditText) report.findViewById(R.id.et_failureproblem)).getText().toString());

        takePhoto(report, photos);
        // Two items: the first photo and the add tile.
        assertTrue(AppRun.waitFor(() -> count(photos) == 2, 5000));
        takePhoto(report, photos);
        // Two photos are the limit: the add tile is gone.
        assertTrue(AppRun.waitFor(() -> log.toString().split("uploadImage").length == 3, 5000));
        // The condition is always false, so this just waits 200 to check that the list does not
        // grow a third item.
        AppRun.waitFor(() -> false, 200);
        assertEquals(2, count(photos));

        report.findViewById(R.id.btn_failuresubmit).performClick();
        assertTrue(AppRun.waitFor(report::isFinishing, 5000));
        String sent = request("faultSubmit.do");
        // Proves both ids and pId go out with the text, and that the first picture is sent as an
        // uploaded http address rather than a local path.
        assertTrue(sent, sent.contains("bike_number=200001&problem=车辆异响,无法结束行程,车辆损坏&proId=21,33&pId=22&onePictureUrl=http"));
        assertTrue(sent, sent.contains("/files/") && sent.contains("twoPictureUrl=http"));
    }

    @Test
    public void legacyFaultReportSendsCheckedProblemsOrText() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        // This intent is reused below, so the same screen opens twice for the same bike.
        Intent start = new Intent(AppRun.app(), SubmitFailureActivity.class).putExtra("bikenumber", "100002");
        Activity report = AppRun.open(start);
        RecyclerView problems = report.findViewById(R.id.rv_failurelist);
        // The list of problems for the bike has three rows, and row 0 reads "车锁打不开".
        assertTrue(AppRun.waitFor(() -> count(problems) == 3, 5000));
        assertEquals("车锁打不开", text(row(problems, 0), R.id.tv_failurepro));
        report.findViewById(R.id.btn_failuresubmit).performClick();
        // With nothing checked and no text, submitting only shows this toast.
        assertEquals("请选择或描述故障", latestToast());
        // The checked problem and the typed text are sent joined by a comma, "刹车失灵,前闸", together
        // with that problem's id, proId=3.
        row(problems, 2).findViewById(R.id.tv_failurepro).performClick();
        ((EditText) report.findViewById(R.id.et_failureproblem)).setText("前闸");
        report.findViewById(R.id.btn_failuresubmit).performClick();
        assertTrue(AppRun.waitFor(report::isFinishing, 5000));
        assertTrue(request("faultSubmit.do").contains("bike_number=100002&problem=刹车失灵,前闸&proId=3"));
        assertEquals("提交成功，感谢您的反馈", latestToast());

        // Text alone goes to failureReporting.
        Activity again = AppRun.open(start);
        // A new instance. Waiting for its list makes sure the submit below happens after loading,
        // so the only input is the typed text.
        assertTrue(AppRun.waitFor(() -> count(again.findViewById(R.id.rv_failurelist)) == 3, 5000));
        ((EditText) again.findViewById(R.id.et_failureproblem)).setText("车筐变形");
        again.findViewById(R.id.btn_failuresubmit).performClick();
        assertTrue(AppRun.waitFor(again::isFinishing, 5000));
        // With text alone, the report goes to failureReporting.do instead of faultSubmit.do.
        assertTrue(request("failureReporting.do").contains("bike_number=100002&problem=车筐变形"));
    }

    // ---------- B59 messages ----------

    @Test
    public void systemMessagesAndWhereEachLeads() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        // Ending and paying the ride creates the trip messages. The verification message used
        // below is taken as the last row.
        String trip = ride(token, "100001", 4, "121.4830,37.4552");
        Activity home = click(main(), R.id.rl_msg);
        assertTrue(home instanceof MessageHomeActivity);
        RecyclerView rv = home.findViewById(R.id.rv_msg);
        assertTrue(AppRun.waitFor(() -> count(rv) >= 3, 5000));
        int last = count(rv) - 1;
        assertEquals("行程已支付", text(row(rv, 0), R.id.tv_title));
        assertEquals("行程已结束", text(row(rv, 1), R.id.tv_title));

        shadowOf(AppRun.app()).clearNextStartedActivities();
        // getNextStartedActivity removes the intent it returns, so each read after a click sees
        // only that click's intent, and no screen is opened.
        row(rv, 0).performClick();                 // 2: the trip's detail
        Intent detail = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MyRouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the lease order number that ride returned.
        assertEquals(trip, detail.getStringExtra("route_order"));
        row(rv, 1).performClick();                 // 1: pay the order
        Intent pay = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(trip, pay.getStringExtra("no"));
        // The pay screen gets the same order number under "no", with lease type 1.
        assertEquals(1, pay.getIntExtra("leaseType", 0));
        // With verify_status set to 1, the verification message shows a toast instead of starting
        // the verification screen.
        SpUtils.saveData(home, "verify_status", 1);
        row(rv, last).performClick();              // 3: verification, already done
        assertEquals("您当前为已认证的状态", latestToast());
        // Nothing was queued after the last click.
        assertEquals(null, AppRun.peekStarted());
    }

    // ---------- B60 chat ----------

    @Test
    public void chatWithOnlineCustomerService() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        Activity home = click(main(), R.id.rl_msg);
        ((ViewPager) home.findViewById(R.id.vp_msg)).setCurrentItem(1, false);
        // Sends nothing until the fragment logs onOpen under its tag, so messages are not sent
        // before it is ready.
        assertTrue(AppRun.waitFor(() -> ShadowLog.getLogsForTag("OnlineServiceFragment").stream().anyMatch(l -> "onOpen".equals(l.msg)), 5000));
        EditText message = home.findViewById(R.id.et_message);
        RecyclerView rv = home.findViewById(R.id.rv_im);

        // Whitespace only is rejected the same way as empty input.
        message.setText("  ");
        home.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入您的问题", latestToast());

        message.setText("押金怎么退");
        home.findViewById(R.id.tv_send).performClick();
        // Each send adds the question and then the reply: two items after the first send, four
        // after the second.
        assertTrue(AppRun.waitFor(() -> count(rv) == 2, 5000));
        message.setText("开不了锁");
        home.findViewById(R.id.tv_send).performClick();
        assertTrue(AppRun.waitFor(() -> count(rv) == 4, 5000));
        // The adapter's data, read by position: even positions hold the user's text, odd positions
        // the replies.
        List<?> talk = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals("押金怎么退", talk.get(0));
        assertTrue(String.valueOf(talk.get(1)), String.valueOf(talk.get(1)).contains("您已缴纳押金"));
        assertEquals("开不了锁", talk.get(2));
        assertTrue(String.valueOf(talk.get(3)), String.valueOf(talk.get(3)).contains("蓝牙"));
    }

    // ---------- B61 lost and found ----------

    @Test
    public void lostAndFoundSearchClaimWithPhotoAndMyClaims() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        Activity lost = click(mine(), R.id.ll_lostandfound);
        assertTrue(lost instanceof LostAndFoundActivity);
        RecyclerView rv = lost.findViewById(R.id.rv_lost);
        // Three items at first, and the tip text reports the same count.
        assertTrue(AppRun.waitFor(() -> count(rv) == 3, 5000));
        assertEquals("共找到3件物品", text(lost, R.id.tv_losttip));

        // Searching with an empty box only shows this toast.
        lost.findViewById(R.id.tv_lostscan).performClick();
        assertEquals("请填写搜索条件", latestToast());
        ((EditText) lost.findViewById(R.id.et_lost)).setText("伞");
        lost.findViewById(R.id.tv_lostscan).performClick();
        // Searching for "伞" narrows the list to the one umbrella.
        assertTrue(AppRun.waitFor(() -> count(rv) == 1, 5000));
        assertEquals("黑色雨伞", text(row(rv, 0), R.id.tv_gname));

        shadowOf(AppRun.app()).clearNextStartedActivities();
        // The claim button inside the row, not the row itself, opens the claim screen.
        row(rv, 0).findViewById(R.id.tv_sure).performClick();
        Activity claim = AppRun.follow(5000);
        assertTrue(claim instanceof AddReceiveActivity);
        // Submitting without a description of the item shows a toast and stays on the screen.
        claim.findViewById(R.id.btn_sure).performClick();
        assertEquals("请填写物品特征信息", latestToast());

        // The gallery picker hands back a compressed picture.
        RecyclerView photos = claim.findViewById(R.id.rv_img);
        row(photos, 0).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.peekStarted() != null, 3000));
        // The picker intent is taken off the queue so a result can be returned for it.
        Intent picker = shadowOf(AppRun.app()).getNextStartedActivity();
        File file = picture(new File(FileUtils.setPhotoFileDir(), "umbrella.jpg"));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        // The LocalMedia is marked compressed with a compress path, which is the form the picker
        // library returns after compression, and is wrapped with PictureSelector.putIntentResult.
        shadowOf(claim).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Two items: the chosen picture and the add tile.
        assertTrue(AppRun.waitFor(() -> count(photos) == 2, 5000));

        ((EditText) claim.findViewById(R.id.et_content)).setText("折叠伞，伞柄有划痕");
        claim.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitFor(claim::isFinishing, 5000));
        assertEquals("认领申请已提交，请等待审核", latestToast());
        // The parameter name phototUrls is matched exactly as the screen sends it.
        assertTrue(request("submitClaim.do").contains("goodsId=1&content=折叠伞，伞柄有划痕&phototUrls=http"));

        // The lost-and-found screen is still open after the claim screen finishes, and its title
        // button opens the user's own claims.
        Activity mine = click(lost, R.id.tv_titleright);
        assertTrue(mine instanceof MyReceiveActivity);
        RecyclerView claims = mine.findViewById(R.id.rv_myreceive);
        assertTrue(AppRun.waitFor(() -> count(claims) == 1, 5000));
        assertEquals("黑色雨伞", text(row(claims, 0), R.id.tv_gname));
        // The new claim is listed with status "审核中".
        assertEquals("审核中", text(row(claims, 0), R.id.tv_status));
    }

    // ---------- B62 share, B63 web pages ----------

    static ShadowWebView web(Activity screen) {
        return shadowOf((android.webkit.WebView) screen.findViewById(R.id.webview));
    }

    /** The page navigates to an address, as the WebView would ask its client. */
    static boolean navigate(Activity screen, String url) {
        // Calls the page client's shouldOverrideUrlLoading directly. true means the client handled
        // the address itself.
        android.webkit.WebView view = screen.findViewById(R.id.webview);
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /** Picks a platform in the share popup that is showing. */
    static ShareAction share(int platform) {
        // The latest popup window has to be showing. After the platform is clicked it must be
        // dismissed, and the pending ShareAction made by that click is returned.
        android.widget.PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(platform).performClick();
        assertFalse(popup.isShowing());
        return ShareAction.getPending();
    }

    @Test
    public void inviteFriendsPageSharesTheInviteLink() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        Activity mine = mine();
        // Waits for the user id to be saved. If it never is, userId is empty and the link check
        // below fails.
        AppRun.waitFor(() -> !SpUtils.getData(mine, "userId", "").toString().isEmpty(), 5000);
        String userId = SpUtils.getData(mine, "userId", "").toString();
        Activity invite = click(mine, R.id.ll_invite);
        assertTrue(invite instanceof WebViewActivity);
        assertEquals(Api.SHAREFRIDEND, web(invite).getLastLoadedUrl());

        // The click address is intercepted and opens the share popup.
        assertTrue(navigate(invite, Api.SHAREFRIDENDCLICK));
        ShareAction wx = share(R.id.ll_wx);
        assertEquals(SHARE_MEDIA.WEIXIN, wx.getPlatform());
        // The shared link is SHAREFRIENDWAI + "?oldID=" + the user's id.
        assertEquals(Api.SHAREFRIENDWAI + "?oldID=" + userId, wx.getWeb().getUrl());
        assertTrue(ShareAction.deliverResult());
        assertEquals("分享成功", latestToast());

        // This address also opens the popup. Its return value is not checked.
        navigate(invite, Api.ACTIVITYINVITEFRIEND);
        assertEquals(SHARE_MEDIA.QQ, share(R.id.ll_qq).getPlatform());
        ShareAction.deliverCancel();
        assertEquals("取消分享", latestToast());
    }

    @Test
    public void inviteScreensThatNothingStartsShare() throws Exception {
        // No backend user is involved: the screen builds its link only from these two saved
        // values.
        SpUtils.saveData(AppRun.app(), "shareurl", "https://portal.example/share.html");
        SpUtils.saveData(AppRun.app(), "phone", PHONE);
        Activity invite = AppRun.open(new Intent(AppRun.app(), InviteFriendNewActivity.class));
        invite.findViewById(R.id.btn_share).performClick();
        ShareAction circle = share(R.id.ll_wxcircle);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, circle.getPlatform());
        // The query is the standard Base64 of "shareID=" + PHONE, computed here in the same way.
        assertEquals("https://portal.example/share.html?" + java.util.Base64.getEncoder().encodeToString(("shareID=" + PHONE).getBytes()),
                circle.getWeb().getUrl());
        ShareAction.deliverError(new RuntimeException("未安装"));
        // The error's message is appended to "失败".
        assertEquals("失败未安装", latestToast());

        Activity old = AppRun.open(new Intent(AppRun.app(), InviteFriendActivity.class));
        // This screen shares as soon as an icon is clicked, without a popup, using fixed text.
        old.findViewById(R.id.ll_sina).performClick();
        assertEquals(SHARE_MEDIA.SINA, ShareAction.getPending().getPlatform());
        assertEquals("欢迎使用校易行", ShareAction.getPending().getText());
        ShareAction.deliverResult();
        assertEquals("分享成功", latestToast());
    }

    @Test
    public void webPagesLoadAndInterceptedAddresses() throws Exception {
        AppRun.verifiedUser(backend, PHONE);
        Activity guide = click(mine(), R.id.ll_zhinan);
        // The guide screen loads Api.userguide.
        assertEquals(Api.userguide, web(guide).getLastLoadedUrl());
        // An ordinary link stays in the page.
        assertTrue(navigate(guide, "https://portal.example/upload/userGuide/html/e2.html"));
        // An ordinary link returns true yet is loaded in the same view, so it becomes the last
        // loaded URL.
        assertEquals("https://portal.example/upload/userGuide/html/e2.html", web(guide).getLastLoadedUrl());

        // The assist address asks the backend for an assist token and shares the assist page.
        navigate(guide, "https://www.bikeassist.example/naic.html?name=Li&idNumber=370600200001010011&campusCardNumber=20200001&school=SD&major=CS");
        // The assist token comes from the backend, so the popup appears only after that reply.
        assertTrue(AppRun.waitFor(() -> shadowOf(AppRun.app()).getLatestPopupWindow() != null
                && shadowOf(AppRun.app()).getLatestPopupWindow().isShowing(), 5000));
        String url = share(R.id.ll_wx).getWeb().getUrl();
        String assistToken = SpUtils.getData(guide, "assistToken", "").toString();
        assertFalse(assistToken.isEmpty());
        // The shared address is SHAREASSIS + assistToken plus the page's own parameters in the
        // same order, with campusCardNumber renamed campus_card_number.
        assertEquals(Api.SHAREASSIS + "assistToken=" + assistToken + "&name=Li&idNumber=370600200001010011&campus_card_number=20200001&school=SD&major=CS", url);

        // The sign-in-and-collect page closes itself with a result.
        navigate(guide, Api.USEBIKEGETCAR);
        // This address finishes the screen at once with RESULT_OK and isfinish=true.
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertEquals(Boolean.TRUE, shadowOf(guide).getResultIntent().getSerializableExtra("isfinish"));
    }

    @Test
    public void assistLinkConfirmedThroughTheAppScheme() throws Exception {
        String owner = AppRun.signIn(backend, "13800002222");
        // The owner, signed in with a second number, creates the assist token that the verified
        // user then confirms.
        String tok = AppRun.call(backend, "/login-web/login/assistAuthor?token=" + owner + "&name=Wang&idNumber=370600200201010022"
                + "&campusCardNumber=20220002&school=SD&major=EE").getAsJsonObject("data").get("assistToken").getAsString();
        AppRun.verifiedUser(backend, PHONE);
        // The token arrives through the "scheme" extra. The page address is built from the details
        // given when the token was created: SHAREASSISOK + assistToken + those details.
        Activity page = AppRun.open(new Intent(AppRun.app(), WebViewActivity.class).putExtra("scheme", tok));
        assertTrue(AppRun.waitFor(() -> web(page).getLastLoadedUrl() != null, 5000));
        assertEquals(Api.SHAREASSISOK + "assistToken=" + tok + "&name=Wang&idNumber=370600200201010022&campus_card_number=20220002&school=SD&major=EE",
                web(page).getLastLoadedUrl());
        // The app's own scheme address confirms the assist: it sends updateStatusByAssistToken and
        // shows the success dialog.
        navigate(page, "xyx://mainactivity.com");
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_assisttitle) != null, 5000));
        assertEquals("协助认证成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_assisttitle)).getText().toString());
        assertTrue(request("updateStatusByAssistToken").contains("assistToken=" + tok));
        // The printed response text confirms the backend accepted the confirmation.
        assertTrue(log.toString().contains("-> 200 协助认证成功"));
    }

    // ---------- B64 push registration ----------

    @Test
    public void pushRegistrationSendsTheStoredInstallationId() throws Exception {
        String token = AppRun.verifiedUser(backend, PHONE);
        // Opening the map screen registers an installation, saves its id as deviceToken and sends
        // it with the user's token.
        main();
        assertTrue(AppRun.waitFor(() -> !SpUtils.getData(AppRun.app(), "deviceToken", "").toString().isEmpty(), 5000));
        String id = SpUtils.getData(AppRun.app(), "deviceToken", "").toString();
        assertEquals(AVInstallation.getCurrentInstallation().getInstallationId(), id);
        // The installation is created through a POST that the backend prints.
        assertTrue(log.toString().contains("[backend] POST /1.1/installations"));
        assertTrue(request("updateDeviceToken.do").contains("token=" + token + "&deviceToken=" + id));
        // An id saved by an earlier start goes straight to the backend.
        log.setLength(0);
        // The log was emptied just above, so request() can only match this start's call, not the
        // earlier one with the other id. An id that is already saved is sent as it is.
        SpUtils.saveData(AppRun.app(), "deviceToken", "inst-7f3a");
        main();
        assertTrue(request("updateDeviceToken.do").contains("token=" + token + "&deviceToken=inst-7f3a"));
    }

    // ---------- B65 screens nothing starts ----------

    @Test
    public void screensThatNothingStartsShowWhatTheyFillIn() throws Exception {
        // MyBicycleActivity shows the saved long-lease bike number.
        SpUtils.saveData(AppRun.app(), "longbikenumber", "200003");
        Activity bike = AppRun.open(new Intent(AppRun.app(), MyBicycleActivity.class));
        assertEquals("200003", text(bike, R.id.tv_mybike));
        assertEquals("我的车辆", text(bike, R.id.tv_titletext));

        Activity search = AppRun.open(new Intent(AppRun.app(), SearchBikeHomeActivity.class));
        ViewPager pager = search.findViewById(R.id.vp_searchbike);
        // The pager adapter gives one title for each search tab.
        assertEquals("按车辆编号查找", pager.getAdapter().getPageTitle(0));
        assertEquals("按日期查找", pager.getAdapter().getPageTitle(1));
        assertNotNull(search.findViewById(R.id.et_searchcard));

        // DialogActivity shows its "context" extra, and its single button finishes it.
        Activity dialog = AppRun.open(new Intent(AppRun.app(), DialogActivity.class).putExtra("context", "车辆已锁好"));
        assertEquals("车辆已锁好", text(dialog, R.id.tv_dialog_content));
        assertEquals("我知道了", text(dialog, R.id.tv_dialog_confirm));
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(dialog.isFinishing());

        // The deposit screen opens without finishing itself.
        assertFalse(AppRun.open(new Intent(AppRun.app(), MyDepositActivity.class)).isFinishing());
    }
}
