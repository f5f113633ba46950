/*
 * Shared base for the app's screens: onCreate builds a Dagger component around the activity to
 * fill the many presenter fields, registers the activity with ActivityManager and records it in a
 * static slot, and onDestroy unregisters it. Subclasses then share one loading-dialog reference,
 * which the show variants create and dismissLoading clears, plus reminder and deposit dialogs.
 * Three PermissionX flows store a result listener before requesting and report through
 * PermissionResultOk or PermissionResultFail; EasyPermissions and raw ActivityCompat calls give
 * two more ways to ask. Touch-downs pass through a static 300 ms throttle shared by all
 * subclasses.
 */
package com.school.bicycle.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.MessageReminderInfoBean;
import com.school.bicycle.presenter.activity.AboutPresenter;
import com.school.bicycle.presenter.activity.AddReceivePresenter;
import com.school.bicycle.presenter.activity.AssistPresent;
import com.school.bicycle.presenter.activity.AuthenticationPresent;
import com.school.bicycle.presenter.activity.BalanceDetailPresenter;
import com.school.bicycle.presenter.activity.BindOtherPresent;
import com.school.bicycle.presenter.activity.BindZFBAPresenter;
import com.school.bicycle.presenter.activity.ByBikePresent;
import com.school.bicycle.presenter.activity.ChargServicePresent;
import com.school.bicycle.presenter.activity.ChargeMoneyPresenter;
import com.school.bicycle.presenter.activity.ConsumPresenter;
import com.school.bicycle.presenter.activity.CouponPresent;
import com.school.bicycle.presenter.activity.CreditDetailPresenter;
import com.school.bicycle.presenter.activity.DepositPresent;
import com.school.bicycle.presenter.activity.DrawPresent;
import com.school.bicycle.presenter.activity.FeedBackPresenter;
import com.school.bicycle.presenter.activity.LoginPresenter;
import com.school.bicycle.presenter.activity.LongBikeSettingPresent;
import com.school.bicycle.presenter.activity.LongPayPresent;
import com.school.bicycle.presenter.activity.LostAndFoundPresenter;
import com.school.bicycle.presenter.activity.MainPresenter;
import com.school.bicycle.presenter.activity.MinePresent;
import com.school.bicycle.presenter.activity.MyAppointPresenter;
import com.school.bicycle.presenter.activity.MyBicyclePresenter;
import com.school.bicycle.presenter.activity.MyReceivePresenter;
import com.school.bicycle.presenter.activity.MyRouteDetailPresenter;
import com.school.bicycle.presenter.activity.MyRouteListPresenter;
import com.school.bicycle.presenter.activity.MyWalletPresenter;
import com.school.bicycle.presenter.activity.OverBikeFailPresenter;
import com.school.bicycle.presenter.activity.OverBikePhotoPresenter;
import com.school.bicycle.presenter.activity.PayOkPresent;
import com.school.bicycle.presenter.activity.PayPresenter;
import com.school.bicycle.presenter.activity.PersionalPresenter;
import com.school.bicycle.presenter.activity.PowerServiceListPresent;
import com.school.bicycle.presenter.activity.PrivilDetailPresenter;
import com.school.bicycle.presenter.activity.PrivilegeCardPresenter;
import com.school.bicycle.presenter.activity.QuickOverBikePresenter;
import com.school.bicycle.presenter.activity.ScanCodePresenter;
import com.school.bicycle.presenter.activity.SettingPresenter;
import com.school.bicycle.presenter.activity.ShareIncomepresenter;
import com.school.bicycle.presenter.activity.SplashPresent;
import com.school.bicycle.presenter.activity.SubmitFailureNewPresenter;
import com.school.bicycle.presenter.activity.SubmitFailurePresenter;
import com.school.bicycle.presenter.activity.UpPhoneAuthentPresenter;
import com.school.bicycle.presenter.activity.UpdateNickNamePresent;
import com.school.bicycle.presenter.activity.UpdatePhonePresenter;
import com.school.bicycle.presenter.activity.WebViewPresenter;
import com.school.bicycle.presenter.activity.WelComePresenter;
import com.school.bicycle.ui.activity.DepositActivity;
import com.school.bicycle.ui.iview.IBaseView;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.LoadingDialog;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Abstract, so only subclasses are created; it implements IBaseView and overrides showToast, both
 * showProgress forms, dissLoading, showLoading, hideProgress and showRemindDialog from it.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Reassigned by every BaseActivity as it runs onCreate and not reset in onDestroy, so it
     * refers to the most recently created screen; showDeposi uses it as the Intent's source
     * context.
     */
    public static BaseActivity activity;
    public static final long DEFAULT_TIME = 300L; //防止快速点击，这里设置默认毫秒值为300
    /**
     * Static, so one double-click window is shared by every BaseActivity subclass; it starts at 0,
     * so the first touch-down after launch is never throttled.
     */
    private static long lastClickTime;
    /**
     * The single loading dialog this activity tracks; null before any show call and after
     * dismissLoading. The show methods reuse it only while it is still showing.
     */
    LoadingDialog dialog;
    /**
     * Listener for the PermissionX flows, overwritten by each permissionRequest call;
     * permissioninfo reads it when the result arrives, so a newer call made before an older result
     * comes back redirects that older result.
     */
    private IPermissionResult iPermissionResult;
    /**
     * Kept so showDeposi can skip building a second deposit prompt while one is still open.
     */
    private CustomDialog deposiDialog;
    private CircleProgressDialog circleProgressDialog;
    /**
     * Request code handed to EasyPermissions in requireSomePermission.
     */
    static int per = 123;
    @Inject public SplashPresent splashPresent;
    @Inject public WelComePresenter welComePresenter;
    @Inject public LoginPresenter loginPresenter;
    @Inject public MainPresenter mainPresenter;
    @Inject public WebViewPresenter webViewPresenter;
    @Inject public AssistPresent assistPresent;
    @Inject public MinePresent minePresent;
    @Inject public ByBikePresent byBikePresent;
    @Inject public PersionalPresenter persionalPresenter;
    @Inject public UpPhoneAuthentPresenter upPhoneAuthentPresenter;
    @Inject public SettingPresenter settingPresenter;
    @Inject public AboutPresenter aboutPresenter;
    @Inject public FeedBackPresenter feedBackPresenter;

    @Inject public PayPresenter payPresenter;
    @Inject public AddReceivePresenter addReceivePresenter;
    @Inject public MyReceivePresenter myReceivePresenter;
    @Inject public ConsumPresenter consumPresenter;
    @Inject public BalanceDetailPresenter balanceDetailPresenter;
    @Inject public ChargeMoneyPresenter chargeMoneyPresenter;
    @Inject public MyWalletPresenter myWalletPresenter;
    @Inject public BindZFBAPresenter bindZFBAPresenter;
    @Inject public DrawPresent drawPresent;
    @Inject public LongPayPresent longPayPresent;
    @Inject public PayOkPresent payOkPresent;

    @Inject public ChargServicePresent chargServicePresent;
    @Inject public PrivilegeCardPresenter privilegeCardPresenter;
    @Inject public CouponPresent couponPresent;
    @Inject public DepositPresent depositPresent;

    @Inject public LongBikeSettingPresent longBikeSettingPresent;
    @Inject public ShareIncomepresenter shareIncomepresenter;
    @Inject public MyAppointPresenter myAppointPresenter;
    @Inject public QuickOverBikePresenter quickOverBikePresenter;

    @Inject public OverBikeFailPresenter overBikeFailPresenter;
    @Inject public OverBikePhotoPresenter overBikePhotoPresenter;
    @Inject public LostAndFoundPresenter lostAndFoundPresenter;
    @Inject public AuthenticationPresent authenticationPresent;
    @Inject public UpdateNickNamePresent updateNickNamePresent;
    @Inject public SubmitFailurePresenter submitFailurePresenter;
    @Inject public SubmitFailureNewPresenter submitFailureNewPresenter;
    @Inject public PrivilDetailPresenter privilDetailPresenter;

    @Inject public ScanCodePresenter scanCodePresenter;
    @Inject public CreditDetailPresenter creditDetailPresenter;
    @Inject public PowerServiceListPresent powerServiceListPresent;

    /**
     * Returns the static activity field: whichever BaseActivity ran onCreate last, or null before
     * any has.
     */
    public static BaseActivity getInstance() {
        return activity;
    }

    @Inject public UpdatePhonePresenter updatePhonePresenter;
    @Inject public BindOtherPresent bindOtherPresent;

    @Inject public MyBicyclePresenter myBicyclePresenter;
    @Inject public MyRouteListPresenter myRouteListPresenter;
    @Inject public MyRouteDetailPresenter myRouteDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so subclass code placed after its own
        // super.onCreate call already sees the presenter fields set; the module receives this
        // activity.
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        //浅色状态栏（深色图标）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Set after injection; getInstance and the deposit prompt's Intent read this value.
        activity = this;
        // Paired with removeActivity in onDestroy; showDeposi depends on
        // ActivityManager.currentActivity() to pick the screen it draws on.
        ActivityManager.addActivity(this);
        LogUtils.i("text", "getLocalClassName " + " " + getLocalClassName());
        // Only ByBikeActivity, ScanCodeActivity and ScanByBikeActivity pass this test, since a
        // name equal to one of those three differs from all five excluded names. getLocalClassName
        // is relative to the package, e.g. ui.activity.ScanCodeActivity.
        if (!getLocalClassName().equals("ui.activity.SplashActivity") && !getLocalClassName().equals("ui.activity.WelComeActivity") &&
                !getLocalClassName().equals("ui.activity.MainActivity") && !getLocalClassName().equals("ui.activity.WebViewActivity") && !getLocalClassName().equals("ui.activity.LoginActivity") &&
                (getLocalClassName().equals("ui.activity.ByBikeActivity") || getLocalClassName().equals("ui.activity.ScanCodeActivity") ||
                        getLocalClassName().equals("ui.activity.ScanByBikeActivity"))) {
            LogUtils.i("text", "BaseActivity " + " onCreate");
        }
    }

    /**
     * Looks the title view up anew on every call and returns null when the current layout has no
     * tv_titletext view.
     */
    private TextView getTitleText() {
        return (TextView) findViewById(R.id.tv_titletext);
    }

    /**
     * Call after setContentView with a layout that holds tv_titletext; with null or empty content
     * the view is not looked up and the title keeps its current text.
     */
    protected void setTitleText(String content) {
        LogUtils.i("text", "title ： " + content);
        if (!TextUtils.isEmpty(content)) {
            getTitleText().setText(content);
        }

    }

    @Override
    public void showToast(String content) {
        ToastUtils.showShort(content);
    }

    @Override
    public void showProgress() {
        LogUtils.i("text", "showProgress");
        showLoading();
    }

    @Override
    public void showProgress(String content) {
        showLoading(content);
    }

    /**
     * Forwards to showLoading(Context), so the dialog is built on the given context rather than on
     * this activity.
     */
    public void showProgress(Context mcontext) {
        showLoading(mcontext);
    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showLoading() {
        LogUtils.i("text", "showLoadingz");
        // A new dialog replaces the stored one unless the stored one is still visible, so repeated
        // calls while it is up show the same dialog instead of stacking several.
        if (dialog == null || !dialog.isShowing()) {
            LogUtils.i("text", "showLoadingz   false");
            dialog = new LoadingDialog(this);
            dialog.setCancelable(true);
        }
        // show() can throw, a window token error for one; the exception is only printed so the
        // caller carries on.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same reuse rule as showLoading(), but a new dialog is built on mcontext and show() is not
     * wrapped in a try, so an exception from it reaches the caller.
     */
    public void showLoading(Context mcontext) {
        LogUtils.i("text", "showLoadingz");
        if (dialog == null || !dialog.isShowing()) {
            LogUtils.i("text", "showLoadingz   false");
            dialog = new LoadingDialog(mcontext);
            dialog.setCancelable(true);
        }

        LogUtils.i("text", "showLoadingz   true");
        LogUtils.i("text", "dialog.isShowing()   " + dialog.isShowing());
        dialog.show();
    }

    /**
     * Unlike the other variants this always builds a fresh cancelable dialog and overwrites the
     * reference, so a dialog already showing stays up while dismissLoading can only reach the new
     * one.
     */
    public void newshowLoading() {
        LogUtils.i("text", "showLoadingz");
        LogUtils.i("text", "showLoadingz   false");
        dialog = new LoadingDialog(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Creates the dialog with text; if one is already showing, that dialog is shown again and
     * content is not applied to it.
     */
    public void showLoading(String content) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(this,content);
            dialog.setCancelable(true);
        }
        dialog.show();
    }


    /**
     * Non-cancelable variant that back press does not close, so it stays until dismissLoading; if
     * a cancelable dialog is already showing it is reused and stays cancelable.
     */
    public void showLoadingFalse() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(this);
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    /**
     * Non-cancelable with text, under the same reuse rule, so an already visible dialog keeps its
     * own text and its own cancelable setting.
     */
    public void showLoadingFalse(String content) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialog(this,content);
            dialog.setCancelable(false);

        }
        dialog.show();
    }


    /**
     * Can be called when nothing is showing: a null dialog is skipped, errors from dismiss are
     * ignored, and the finally block clears the reference in every case so the next show call
     * builds a new dialog.
     */
    public void dismissLoading() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {

        } finally {
            dialog = null;
        }
    }

    @Override
    public void hideProgress() {
        LogUtils.i("text", "hideProgress");
        dismissLoading();
    }

    /**
     * Alias chain: dissProgess calls hideProgress, which logs and calls dismissLoading.
     */
    public void dissProgess() {
        hideProgress();
    }

    @Override
    public void showRemindDialog(String content) {

        // Builds a new dialog on each call, so several calls stack several reminders; the confirm
        // button only dismisses it.
        new CustomDialog(BaseActivity.this)
                .setTitle("提示")
                .setContent(content)
                .setConfirmText("确定")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog customDialog) {
                        customDialog.dismiss();
                    }
                })
                .show();

    }
    /**
     * Builds the deposit prompt on ActivityManager.currentActivity() rather than on this activity.
     * A prompt is made only when none exists yet or the last one reports getIsShow() false, so
     * calls while one is open do nothing and their content is dropped.
     */
    public void  showDeposi(String content){


        if(deposiDialog==null){
            deposiDialog = new CustomDialog(ActivityManager.currentActivity())
                    .setTitle("提示")
                    .setContent(content)
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                            // Opens DepositActivity with type 0; the Intent's source is the static
                            // activity while startActivity runs on this instance.
                            Intent intent = new Intent();
                            intent.setClass(activity, DepositActivity.class);
                            intent.putExtra("type", 0);
                            BaseActivity.this.startActivity(intent);
                            LogUtils.i("text","showDeposi  "+ActivityManager.currentActivity().getLocalClassName());
                            // Only the first prompt this activity builds has this step: if the top
                            // activity, read right after startActivity, is ScanCodeActivity, that
                            // activity is finished.
                            if(TextUtils.equals(ActivityManager.currentActivity().getLocalClassName(),"ui.activity.ScanCodeActivity")){
                                ActivityManager.currentActivity().finish();
                            }
                        }
                    });
            deposiDialog.show();
        }else if(!deposiDialog.getIsShow()){
            deposiDialog = new CustomDialog(ActivityManager.currentActivity())
                    .setTitle("提示")
                    .setContent(content)
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(activity, DepositActivity.class);
                            intent.putExtra("type", 0);
                            BaseActivity.this.startActivity(intent);
                        }
                    });
            deposiDialog.show();
        }


    }

    /**
     * Shows the bean's message text in a fresh dialog on each call; model must not be null.
     */
    public  void getMsgReminder(MessageReminderInfoBean model){
        new CustomDialog(this)
                .setTitle("提示")
                .setContent(model.getMsgContent())
                .setConfirmText("我知道了")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog customDialog) {
                        customDialog.dismiss();
                    }
                })
                .show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from ActivityManager; the static activity field keeps its value.
        ActivityManager.removeActivity(this);
    }


    //权限请求器，请求应用所需的全部权限
    public void permissionRequest(IPermissionResult iPermissionResult) {
        // The lambda below uses the parameter, which shadows this field, so this call's own
        // listener gets the result; the field is still overwritten and later read by
        // permissioninfo.
        this.iPermissionResult = iPermissionResult;
        // Requests seven permissions in one batch; PermissionX calls onExplainRequestReason with
        // denied permissions that can still be asked again and onForwardToSettings with those
        // denied permanently.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读取内存卡权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//内部存储权限
                        Manifest.permission.READ_PHONE_STATE,//手机信息权限
                        Manifest.permission.CAMERA,//相机权限
                        Manifest.permission.BLUETOOTH)//蓝牙权限
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        // Shows PermissionX's reason dialog; confirming asks for deniedList again,
                        // cancelling moves on to the final result.
                        scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // Builds one label line per permanently denied permission. Only fine
                        // location, read storage, phone state and camera have labels, so coarse
                        // location, write storage and Bluetooth add nothing; deniedList [CAMERA,
                        // BLUETOOTH] gives only the camera label plus a newline.
                        String denied = "";
                        for (String name : deniedList) {
                            LogUtils.i("text", "denied" + name);
                            switch (name) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    denied += "位置信息权限\n";
                                    break;
                                case Manifest.permission.READ_EXTERNAL_STORAGE:
                                    denied += "手机存储权限\n";
                                    break;
                                case Manifest.permission.READ_PHONE_STATE:
                                    denied += "手机信息权限\n";
                                    break;
                                case Manifest.permission.CAMERA:
                                    denied += "相机权限\n";
                                    break;
                            }
                        }

                        // The generic text stays when no denied permission had a label, e.g. when
                        // deniedList holds only BLUETOOTH.
                        String message = "您需要去应用程序设置当中手动开启权限";
                        if (!TextUtils.isEmpty(denied)) {
                            message = "您需要去应用程序设置当中手动开启以下权限:" + denied;

                        }
                        // The toast asks the user to enable the listed permissions in the app
                        // settings, or permissions in general when none has a label. No settings
                        // dialog is opened here.
                        ToastUtils.showShort(message);

                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // allGranted is true only when every requested permission was granted; any
                    // denial calls PermissionResultFail when a listener is set, then shows the
                    // toast either way.
                    if (allGranted) {
                        if (iPermissionResult != null) {
                            iPermissionResult.PermissionResultOk();
                        }
                    } else {
                        if (iPermissionResult != null) {

                            iPermissionResult.PermissionResultFail();

                        }

                        ToastUtils.showShort("拒绝相关权限会影响您的使用，请及时开启相关权限");
                    }

                });

    }

    //按类型先说明用途，再请求对应的权限
    public void permissionRequest(int type, IPermissionResult iPermissionResult) {
        // type picks the group: 0 location, 1 storage, 2 camera, 3 Bluetooth, 4 storage plus
        // camera; any other value throws IllegalStateException before anything is shown. The
        // listener goes into the field that permissioninfo reads later.
        this.iPermissionResult = iPermissionResult;
        String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,//位置权限
                Manifest.permission.ACCESS_COARSE_LOCATION,//位置权限
                Manifest.permission.READ_EXTERNAL_STORAGE,//读取内存卡权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//内部存储权限
                Manifest.permission.CAMERA,//相机权限
                Manifest.permission.BLUETOOTH,};//蓝牙权限

        String content = "";
        String[] request;
        switch (type) {
            case 0:
                request = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,//位置权限
                        Manifest.permission.ACCESS_COARSE_LOCATION};
                content = "需要获取您的精准定位为您提供您附近车辆信息方便您寻找车辆使用。";
                break;
            case 1:
                request = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,//读取内存卡权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                content = "需要获取您的存储权限，方便您直接从相册上传您想要提交的照片。";
                break;
            case 2:
                request = new String[]{Manifest.permission.CAMERA};//相机权限
                content = "需要获取您的摄像机权限用于扫描车辆或活动二维码，或者拍摄车辆异常部位的图片。";
                break;
            case 3:
                request = new String[]{Manifest.permission.BLUETOOTH};//蓝牙权限
                content = "需要获取您的蓝牙权限，在您需要使用车辆的时候辅助您更快捷稳定的操作车辆以及帮助您快速结束用车。";
                break;
            case 4:
                request = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,//读取内存卡权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};//相机权限
                content = "需要获取您的存储权限，方便您直接从相册上传您想要提交的照片;需要获取您的摄像机权限用于拍照证件。";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

        // When any permission of the group is missing, the explanation dialog comes first and the
        // system request starts only from its confirm button; when all are held the request goes
        // straight through and PermissionX reports allGranted, so the listener still gets
        // PermissionResultOk.
        if (!PermissionUtils.isGranted(request)) {
            // Copied into an effectively final local so the anonymous listener can capture it.
            String[] finalRequest = request;
            new CustomDialog(this)
                    .setTitle("提示")
                    .setContent(content)
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                            permissioninfo(finalRequest);
                        }
                    })
                    .show();
        } else {
            permissioninfo(request);
        }
    }



    /**
     * Runs the PermissionX request for the chosen group with the same reason and settings handling
     * as permissionRequest(IPermissionResult), but notifies the iPermissionResult field as it
     * stands when the result arrives.
     */
    private void permissioninfo(String[] request) {
        PermissionX.init(this)
                .permissions(request)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "你拒绝了这些权限", "继续申请", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // Same label mapping as the other flows; denied [READ_EXTERNAL_STORAGE,
                        // WRITE_EXTERNAL_STORAGE] yields the storage label once, since write
                        // storage has no case.
                        String denied = "";
                        for (String name : deniedList) {
                            LogUtils.i("text", "denied" + name);
                            switch (name) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    denied += "位置信息权限\n";
                                    break;
                                case Manifest.permission.READ_EXTERNAL_STORAGE:
                                    denied += "手机存储权限\n";
                                    break;
                                case Manifest.permission.READ_PHONE_STATE:
                                    denied += "手机信息权限\n";
                                    break;
                                case Manifest.permission.CAMERA:
                                    denied += "相机权限\n";
                                    break;
                            }
                        }
                        String message = "您需要去应用程序设置当中手动开启权限";
                        if (!TextUtils.isEmpty(denied)) {
                            message = "您需要去应用程序设置当中手动开启以下权限:" + denied;
                        }
                        // Only a toast is shown here; no settings dialog is opened.
                        ToastUtils.showShort(message);
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // On the fail path the toast appears whether or not a listener is set.
                        if (allGranted) {
                            if (iPermissionResult != null) {
                                iPermissionResult.PermissionResultOk();
                            }
                        } else {
                            if (iPermissionResult != null) {
                                iPermissionResult.PermissionResultFail();
                            }
                            ToastUtils.showShort("拒绝相关权限会影响您的使用，请及时开启相关权限");
                        }
                    }
                });
    }


    //存储权限专用请求器，被拒绝且不再询问时引导用户去设置中开启
    public void permissionRequestSTORAGE(IPermissionResult iPermissionResult) {
        this.iPermissionResult = iPermissionResult;
        // Storage-only flow; explainReasonBeforeRequest makes PermissionX show the reason dialog
        // before the first system prompt, not only after a denial.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,//读取内存卡权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)//内部存储权限
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList,
                                "即将重新申请的权限是程序必须依赖的权限",
                                "我已明白", "");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        String denied = "";
                        for (String name : deniedList) {
                            LogUtils.i("text", "denied" + name);
                            switch (name) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    denied += "位置信息权限\n";
                                    break;
                                case Manifest.permission.READ_EXTERNAL_STORAGE:
                                    denied += "手机存储权限\n";
                                    break;
                                case Manifest.permission.READ_PHONE_STATE:
                                    denied += "手机信息权限\n";
                                    break;
                                case Manifest.permission.CAMERA:
                                    denied += "相机权限\n";
                                    break;
                            }
                        }

                        // In this flow the label list begins on a new line after the colon.
                        String message = "";
                        if (!TextUtils.isEmpty(denied)) {
                            message = "您需要去应用程序设置当中手动开启以下权限:\n" + denied;

                        } else {
                            message = "您需要去应用程序设置当中手动开启权限";
                        }

                        // Unlike the other flows, PermissionX's settings dialog is shown here, and
                        // its 去设置 button sends the user to this app's settings page.
                        scope.showForwardToSettingsDialog(deniedList,
                                message,
                                "去设置");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (iPermissionResult != null) {
                            iPermissionResult.PermissionResultOk();
                        }
                    } else {
                        // The toast appears only when no listener is set; with a listener,
                        // PermissionResultFail is the sole feedback.
                        if (iPermissionResult != null) {
                            iPermissionResult.PermissionResultFail();
                        } else {
                            ToastUtils.showShort("拒绝相关权限会影响您的使用，请及时开启相关权限");
                        }
                    }
                });
    }

    /**
     * Asks for each permission separately, and only when it is not already granted, with its own
     * request code from 1 through 19; ACCESS_FINE_LOCATION is checked under both code 2 and code
     * 18.
     */
    private void applyPermission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 3);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 5);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE}, 6);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 7);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 8);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 9);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.VIBRATE}, 10);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, 11);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 12);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS}, 13);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, 14);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 15);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_APN_SETTINGS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_APN_SETTINGS}, 16);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_WIFI_STATE}, 17);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 18);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_TASKS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_TASKS}, 19);
        }
    }

    /**
     * Asks for params through EasyPermissions with request code 123 and a rationale text, but only
     * when at least one is missing; when all are held it does nothing and no callback runs.
     */
    public void requireSomePermission(String[] params) {
        if (!EasyPermissions.hasPermissions(BaseActivity.this, params)) {
            EasyPermissions.requestPermissions(this, "若不通过权限将无法正常使用校易行功能,请允许下面申请的权限", per, params);
        }
    }

    /**
     * Sees every touch before any view: a down that arrives within 300 ms of the previously
     * recorded down is consumed here by returning true, so no view receives the start of that
     * gesture; all other events go to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(isFastDoubleClick()){
                return  true;

            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares against the last call made from any BaseActivity and records the current time every
     * time, even when it reports a fast click. Downs at 1000, 1250 and 1500 ms give gaps of 250
     * and 250, so the second and third are both blocked.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        // The bound is inclusive: a gap of exactly 300 ms counts as a double click, while 301 ms
        // does not.
        if (timeD <= DEFAULT_TIME) {
            return true;
        }
        return false;
    }
}
