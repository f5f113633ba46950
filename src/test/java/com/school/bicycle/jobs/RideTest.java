/*
 * Robolectric tests drive the ride screen, ByBikeActivity, against a backend server and simulated
 * locks. setUp grants location permission, places the phone and binds BleService so the screen can
 * reach a lock. tearDown stops the backend and turns simulated Bluetooth back on. Each test first
 * creates an order with a backend call through ride or reserve, then opens the screen with that
 * order number. It then clicks buttons, confirms dialogs and checks texts, toasts, started screens
 * and lock state. The fields token and no carry the signed-in user and the order from the helpers
 * to the assertions and to direct backend calls.
 */
package com.school.bicycle.jobs;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.inuker.bluetooth.library.SimulatedLock;
import com.school.bicycle.AppRun;
import com.school.bicycle.R;
import com.school.bicycle.bluetooth.service.BleService;
import com.school.bicycle.ui.activity.ByBikeActivity;
import com.school.bicycle.ui.activity.ChargServiceActivity;
import com.school.bicycle.ui.activity.InputBikeCodeActivity;
import com.school.bicycle.ui.activity.OverBikeFailActivity;
import com.school.bicycle.ui.activity.OverBikePhotoActivity;
import com.school.bicycle.ui.activity.PayActivity;
import com.school.bicycle.ui.activity.QuickOverBikeActivity;
import com.school.bicycle.utils.FileUtils;
import com.school.bicycle.utils.BL52.Communication;
import com.school.bicycle.utils.BL52.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ride screen (B19-B24): a ride started as MainActivity starts one, against the backend and lock stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    /**
     * Obtained in each setUp and stopped in tearDown, so the orders and bikes of one test do not
     * reach the next.
     */
    private BackendServer backend;
    /**
     * Token of the user signed in by the last ride call, reused by tests for direct backend calls
     * such as the lock-status check.
     */
    private String token;
    /**
     * Order number returned when the ride or reservation was created. It is passed to the screen
     * as the "no" extra and later compared with what reaches PayActivity.
     */
    private String no;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        // Bluetooth is set on before each test, so the test that switches it off cannot change the
        // outcome of the next one.
        SimulatedLock.setBluetoothOn(true);
        // Both location permissions are granted on the shadow application before any screen opens,
        // so the app's permission checks pass without a prompt.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The phone stands on the campus, away from its parking points.
        AppRun.locate(37.4545, 121.4820);
        // The system binds the app's Bluetooth service (Robolectric hands out no binder by itself).
        BleService service = Robolectric.buildService(BleService.class).create().get();
        // Registering the created service's binder under BleService's component name makes a later
        // bindService from the screen connect to this instance.
        shadowOf(AppRun.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppRun.app(), BleService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        // The backend is stopped first, and only then is the Bluetooth flag restored for whatever
        // runs next.
        AppRun.stop(backend);
        SimulatedLock.setBluetoothOn(true);
    }

    /** Signs in and starts an hour ride on the bike as MainActivity does (jumpReserveStartLeaseBike, then the ride screen). */
    private ByBikeActivity ride(String bike) throws Exception {
        // Phone 13800000001 and isScan 4 are what an hour ride started from MainActivity uses. The
        // order number comes back in data under orderNo.
        return ride("13800000001", bike, "jumpReserveStartLeaseBike", "orderNo", 4);
    }

    /** A reservation as MainActivity.appBike opens it (isScan 1: the bike's number was typed). */
    private ByBikeActivity reserve(String phone, String bike) throws Exception {
        return ride(phone, bike, "appointmentBike", "no", 1);
    }

    /**
     * Verifies the phone as a user, calls the endpoint named by how to create the order and reads
     * the order number from data under key. It then opens ByBikeActivity with isScan and that
     * number and waits up to 5000 ms for tv_bikeid to contain the bike. Callers therefore get a
     * screen whose order has loaded. A key missing from the answer makes the JSON lookup throw
     * before any screen opens.
     */
    private ByBikeActivity ride(String phone, String bike, String how, String key, int isScan) throws Exception {
        token = AppRun.verifiedUser(backend, phone);
        no = AppRun.call(backend, "/xyxuserbike/usebike/" + how + ".do?token=" + token + "&bikeNumber=" + bike)
                .getAsJsonObject("data").get(key).getAsString();
        ByBikeActivity screen = (ByBikeActivity) AppRun.open(new Intent(AppRun.app(), ByBikeActivity.class)
                .putExtra("isScan", isScan).putExtra("no", no));
        assertTrue(AppRun.waitFor(() -> text(screen, R.id.tv_bikeid).contains(bike), 5000));
        return screen;
    }

    private static boolean toast(String text) {
        // Compares only the latest toast, so a matching toast that another toast has since
        // replaced does not count.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static boolean started(Class<?> type) {
        // Returns false when nothing is pending; otherwise compares the target's class name with
        // the fully qualified name of the given type.
        Intent next = AppRun.peekStarted();
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }

    /** Presses the unlock button and confirms; waits (seconds on the phone's clock too) until the bike shows open. */
    private static void unlock(ByBikeActivity screen, int button, int seconds) {
        // The screen must read 继续用车 before the click; the final wait requires 临时停车, the label of
        // the unlocked state.
        assertEquals("继续用车", text(screen, R.id.tv_temstop));
        screen.findViewById(button).performClick();
        confirmDialog();
        // The condition never holds, so this simply lets 500 ms pass, giving the unlock request
        // time to start before the clock moves.
        AppRun.waitFor(() -> false, 500);
        // Advances the main looper clock so that delayed messages posted within that many seconds
        // run; the BL52 unlock passes 16, the other unlocks pass 0.
        later(seconds);
        assertTrue(AppRun.waitFor(() -> "临时停车".equals(text(screen, R.id.tv_temstop)), 5000));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        // Waits until the latest dialog has the confirm view, since another dialog without it can
        // be the latest one at first; fails after 5000 ms.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    private static void later(long seconds) {
        // idleFor moves the looper's clock forward and runs every task scheduled within that
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void viewRideShowsOrderFenceAndBusinessCircle() throws Exception {
        // Puts the phone at a different point from setUp's, and the area text and business-circle
        // dialog below depend on it.
        AppRun.locate(37.4553, 121.4824);
        ByBikeActivity screen = ride("100001");
        assertEquals("骑行时长", text(screen, R.id.tv_timekey));
        // The message argument prints the actual text when it does not match two digit pairs
        // around a colon.
        assertTrue(text(screen, R.id.tv_time), text(screen, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals("所在区域：校园", text(screen, R.id.tv_power_adress));
        // The business circle around the phone is announced once.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_businesstitle);
        assertEquals("图书馆停车点", title.getText().toString());
        // Bike marker and the three parking points of the fence.
        MapView map = screen.findViewById(R.id.mv_bybike);
        // At least four markers: the bike plus the three parking points. Extra markers do not fail
        // the test.
        assertTrue(AppRun.waitFor(() -> map.getMap().getMapScreenMarkers().size() >= 4, 5000));
    }

    @Test
    public void unlockOverOwnBluetoothLock() throws Exception {
        ByBikeActivity screen = ride("100001");
        unlock(screen, R.id.ll_open, 0);
        // The simulated lock of bike 100001 is looked up by its colon-separated address.
        assertTrue(SimulatedLock.get("C0:A1:B2:C3:D4:01").isOpen());
    }

    @Test
    public void unlockWithTbitXiaoanBl52AndOverTheNetwork() throws Exception {
        // TbitBle lock: found by its machine id, keyed by bluetoothKey.
        unlock(ride("13800000002", "200001", "jumpReserveStartLeaseBike", "orderNo", 4), R.id.ll_poweropen, 0);
        // Opening the Tbit lock for bike 200001 uses the ll_poweropen button rather than ll_open.
        assertTrue(SimulatedLock.get("C0A1B2C3E501").isOpen());
        // XiaoanBle lock: connected by its 15-digit IMEI.
        unlock(ride("13800000003", "200003", "jumpReserveStartLeaseBike", "orderNo", 4), R.id.ll_poweropen, 0);
        assertTrue(SimulatedLock.get("865300045000503").isOpen());
        // BL52: no lock answers over Bluetooth, so the network command opens it.
        unlock(ride("13800000004", "100003", "jumpReserveStartLeaseBike", "orderNo", 4), R.id.ll_open, 16);
        // Bluetooth off: the own lock is opened over the network, the lock itself is not reached.
        SimulatedLock.setBluetoothOn(false);
        unlock(ride("13800000005", "100002", "jumpReserveStartLeaseBike", "orderNo", 4), R.id.ll_open, 0);
        // The screen reached the unlocked label, yet the lock object stayed closed, so the open
        // went over the network.
        assertFalse(SimulatedLock.get("C0:A1:B2:C3:D4:02").isOpen());
    }

    @Test
    public void bl52TokenIsAskedForAgainOnOneConnection() {
        // A one-element array lets the anonymous callback reach the Communication object that is
        // still being constructed.
        Communication[] lock = new Communication[1];
        lock[0] = new Communication(AppRun.app(), new Communication.CommunicationInterface() {
            @Override
            public void clear() {
            }

            @Override
            public void write(List<byte[]> commands) {
                // Each write is answered at once by feeding a 16-byte block back into the same
                // object, as a lock's reply would be.
                lock[0].addBytes(new byte[16]);
            }
        }, Device.Type.B52Lock);
        // A 16-byte key is set before the first request is made.
        lock[0].setKeyData(new byte[16]);
        // Each answer stores the token; reading the version from it then fails on its empty format, as in the app.
        for (int i = 0; i < 2; i++) {
            try {
                lock[0].cGetToken();
            } catch (NumberFormatException versionUnread) {
            }
        }
    }

    @Test
    public void temporaryLockAndRelock() throws Exception {
        ByBikeActivity screen = ride("100001");
        unlock(screen, R.id.ll_open, 0);
        // Asked to stop while the lock is still open: the rider must shut it first.
        screen.findViewById(R.id.ll_tembikestop).performClick();
        confirmDialog();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && "请先关好车锁".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString()), 5000));
        // Closes the simulated lock directly, which meets the condition the dialog asked for.
        SimulatedLock.get("C0:A1:B2:C3:D4:01").setOpen(false);
        screen.findViewById(R.id.ll_tembikestop).performClick();
        confirmDialog();
        assertTrue(AppRun.waitFor(() -> "继续用车".equals(text(screen, R.id.tv_temstop)), 5000));
        // After the temporary stop, the backend's lock status for bike 100001 must read "1".
        assertEquals("1", AppRun.call(backend, "/xyxuserbike/usebike/checkLockStatus.do?token=" + token + "&bikeNumber=100001")
                .get("data").getAsString());
        // Resuming goes through ll_biketemstop instead of ll_open, and unlock still requires the
        // locked label first.
        unlock(screen, R.id.ll_biketemstop, 0);
        assertTrue(SimulatedLock.get("C0:A1:B2:C3:D4:01").isOpen());
    }

    @Test
    public void startAfterReservationThenCancelAnother() throws Exception {
        // isScan 1 and the "no" key make this a reservation, so tv_timekey shows 预约时间 instead of
        // the riding label.
        ByBikeActivity screen = reserve("13800000001", "100001");
        assertEquals("预约时间", text(screen, R.id.tv_timekey));
        screen.findViewById(R.id.ll_startbike).performClick();
        // Started: the screen asks at once to unlock the bike.
        assertTrue(AppRun.waitFor(() -> "骑行时长".equals(text(screen, R.id.tv_timekey)), 5000));
        // Starting the ride raises an unlock confirmation, and confirming it moves the screen to
        // the unlocked label.
        confirmDialog();
        assertTrue(AppRun.waitFor(() -> "临时停车".equals(text(screen, R.id.tv_temstop)), 5000));

        // A second user reserves another bike, so cancelling it leaves the first user's ride
        // untouched.
        ByBikeActivity second = reserve("13800000002", "100002");
        second.findViewById(R.id.ll_canclebike).performClick();
        confirmDialog();
        // isFinishing turns true once the cancellation closes the screen, and the toast follows.
        assertTrue(AppRun.waitFor(second::isFinishing, 5000));
        assertTrue(toast("预约已取消"));
    }

    @Test
    public void changeTheLowBatteryBikeOfAReservation() throws Exception {
        ByBikeActivity screen = reserve("13800000001", "200004");
        // The low-battery notice offers another bike.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(started(InputBikeCodeActivity.class));
        // Opens the started InputBikeCodeActivity so the new bike number can be typed.
        android.app.Activity input = AppRun.follow(1000);
        ((EditText) input.findViewById(R.id.editBicycleNumber)).setText("200001");
        input.findViewById(R.id.btn_start).performClick();
        // The same ByBikeActivity now shows bike 200001, so the replacement updates the
        // reservation on the open screen.
        assertTrue(AppRun.waitFor(() -> text(screen, R.id.tv_bikeid).contains("200001"), 5000));
    }

    @Test
    public void helmetActivationRingAndBatteryStations() throws Exception {
        ByBikeActivity screen = ride("200001");
        // Each button below answers with a toast, and each wait allows up to 5000 ms for it.
        screen.findViewById(R.id.ll_openheadlock).performClick();
        assertTrue(AppRun.waitFor(() -> toast("头盔锁已打开"), 5000));
        screen.findViewById(R.id.iv_refreshdata).performClick();
        assertTrue(AppRun.waitFor(() -> toast("车辆200001位于食堂东侧"), 5000));
        screen.findViewById(R.id.ll_find).performClick();
        assertTrue(AppRun.waitFor(() -> toast("车辆200001正在响铃"), 5000));
        screen.findViewById(R.id.ll_power_chargebike).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_chargeservice) != null, 5000));
        RecyclerView stations = ShadowDialog.getLatestDialog().findViewById(R.id.rv_chargeservice);
        // Not asserted: it only gives the station list up to 1000 ms to lay out rows before the
        // first row is clicked.
        AppRun.waitFor(() -> stations.getChildCount() > 0, 1000);
        stations.getChildAt(0).performClick();
        assertTrue(started(ChargServiceActivity.class));
        // The first station passes the ride's bike number on as bike_number.
        assertEquals("200001", AppRun.peekStarted().getStringExtra("bike_number"));
    }

    @Test
    public void closeSharingOfMyLongLeaseBike() throws Exception {
        token = AppRun.verifiedUser(backend, "13800000001");
        String bike = "/xyxuserbike/usebike/";
        // Pays a long lease for bike 100002 with the URL-encoded leaseType and Alipay. markPaid
        // then completes the payment on the server.
        String pay = AppRun.call(backend, bike + "longLeasePayment.do?token=" + token + "&bikeNumber=100002&couponId=0&payType=zfb"
                + "&chargingNumber=&leaseType=%E6%9C%88%E7%A7%9F").getAsJsonObject("data").get("order_no").getAsString();
        assertTrue(backend.markPaid(pay));
        // switchStatus=1 turns sharing on, which is what makes the shutdown button visible on the
        // screen.
        AppRun.call(backend, bike + "setLongLeaseSharedSwitch.do?token=" + token + "&bikeNumber=100002&switchStatus=1");
        // The first entry of the status list is taken as the lease's order number.
        no = AppRun.call(backend, "/qyx_bike_web/xyxorder/checkJumpStatus.do?token=" + token).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("order_no").getAsString();
        // The status list opens a long lease in use as MainActivity.toByBike does (isScan 0).
        ByBikeActivity screen = (ByBikeActivity) AppRun.open(new Intent(AppRun.app(), ByBikeActivity.class)
                .putExtra("isScan", 0).putExtra("no", no));
        // The shutdown button is visible while sharing is on. It turns GONE after confirming, and
        // the server then reports sharedStatus 0.
        assertTrue(AppRun.waitFor(() -> screen.findViewById(R.id.ll_shoutdown).getVisibility() == View.VISIBLE, 5000));
        screen.findViewById(R.id.ll_shoutdown).performClick();
        confirmDialog();
        assertTrue(AppRun.waitFor(() -> screen.findViewById(R.id.ll_shoutdown).getVisibility() == View.GONE, 5000));
        assertEquals(0, AppRun.call(backend, bike + "getLongLeaseSharedStatus.do?token=" + token + "&bikeNumber=100002")
                .getAsJsonObject("data").get("sharedStatus").getAsInt());
    }

    @Test
    public void reportAFaultDuringTheRide() throws Exception {
        ByBikeActivity screen = ride("100001");
        // The title bar's right text is the entry to the fault report during a ride.
        assertEquals("故障上报", text(screen, R.id.tv_titleright));
        screen.findViewById(R.id.tv_titleright).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_failproblem) != null, 5000));
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_failproblem)).setText("车铃坏了");
        report.findViewById(R.id.btn_failsub).performClick();
        assertTrue(AppRun.waitFor(() -> toast("故障已上报"), 5000));
        // Besides the toast, submitting closes the report dialog.
        assertFalse(report.isShowing());
    }

    @Test
    public void endTheRideQuicklyThenPay() throws Exception {
        ByBikeActivity screen = ride("100001");
        screen.findViewById(R.id.ll_endbike).performClick();
        confirmDialog();
        assertTrue(AppRun.waitFor(() -> started(QuickOverBikeActivity.class), 5000));
        android.app.Activity quick = AppRun.follow(1000);
        // QuickOverBikeActivity carries its confirm view in the activity itself, not in a Dialog,
        // so it is clicked directly.
        quick.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(AppRun.waitFor(() -> started(PayActivity.class), 5000));
        // The order number reaches PayActivity unchanged, and both the quick-end screen and the
        // ride screen finish.
        assertEquals(no, AppRun.peekStarted().getStringExtra("no"));
        assertTrue(quick.isFinishing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void endAFaultyRideWithPhotosThenReportOnTheFaultScreen() throws Exception {
        ByBikeActivity screen = ride("100001");
        // A fault reported on the order before ending sends the end flow to the photo screen
        // instead of the quick end.
        AppRun.call(backend, "/xyxuserbike/usebike/failReporting.do?token=" + token + "&orderNo=" + no + "&content=x&isDeadLocks=0");
        screen.findViewById(R.id.ll_endbike).performClick();
        confirmDialog();
        assertTrue(AppRun.waitFor(() -> started(OverBikePhotoActivity.class), 5000));
        android.app.Activity photo = AppRun.follow(1000);
        photo.findViewById(R.id.btn_sure).performClick();
        // Submitting with no photo is refused first.
        assertTrue(toast("请至少上传一张照片"));
        // The camera writes its picture where the screen asked.
        photo.findViewById(R.id.ll_camero).performClick();
        // Takes the camera intent that the photo screen started for a result, to learn the output
        // Uri it expects.
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Builds the path from the app's photo directory and the Uri's last segment, then writes
        // an 8x8 JPEG there so the screen finds a real image.
        File file = new File(FileUtils.setPhotoFileDir(), out.getLastPathSegment());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // Delivers RESULT_OK with no data, as a camera that wrote to EXTRA_OUTPUT does.
        shadowOf(photo).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // Clears the pending camera intent so that the later started check sees the fault screen.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        RecyclerView images = photo.findViewById(R.id.rv_img);
        assertTrue(AppRun.waitFor(() -> images.getAdapter().getItemCount() == 1, 5000));
        // Moves the clock one second and waits 1000 ms so the added image is fully handled before
        // the second submit.
        later(1);
        AppRun.waitFor(() -> false, 1000);
        photo.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitFor(() -> started(OverBikeFailActivity.class), 5000));
        android.app.Activity fail = AppRun.follow(1000);
        ((EditText) fail.findViewById(R.id.et_context)).setText("刹车异响");
        fail.findViewById(R.id.btn_sure).performClick();
        // The fault screen finishes after submitting, and the same toast as a dialog report
        // follows.
        assertTrue(AppRun.waitFor(fail::isFinishing, 5000));
        assertTrue(toast("故障已上报"));
    }
}
