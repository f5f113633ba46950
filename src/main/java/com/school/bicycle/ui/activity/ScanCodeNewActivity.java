/*
 * Scans a QR code and decides where the user goes next. onScanQRCodeSuccess splits the text three
 * ways: a non-bike code without the Jump# marker gets an error dialog, a Jump# code opens a web
 * page, and a bike code yields a bike number. That number is first matched against the caller's
 * order list, which leads to payment or riding screens through ToByBike; otherwise mode 3 may
 * return it directly, and other cases ask the presenter to look the bike up. The answer arrives in
 * getScanCodeBike or getScanCodeBikeerror, which post the bike info on EventBus or show the server
 * message.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.FailBikeInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.JumpStatusBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IScanCode;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.DataUtils;
import com.school.bicycle.utils.ErrorCode;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanCodeNewActivity extends BaseToolActivity implements QRCodeView.Delegate, IScanCode {
    ZXingView zxingview;
    LinearLayout llInputcode;
    LinearLayout openLight;
    private boolean isLightEnable = false;
    /**
     * Mode from the caller's "type" extra, defaulting to 0; 3 hides manual entry and allows a
     * direct return, and the mode also picks the EventBus payload.
     */
    private int type = 0;
    /**
     * Passed on to ByBikeActivity as "isScan"; toByBike sets it to 0 first.
     */
    private int isScan = 0;
    /**
     * Bike number the caller already holds, compared with the scanned one in mode 3.
     */
    private String appNumber;
    /**
     * Orders supplied by the caller; the extra replaces this empty list and is null when absent,
     * which the scan handler checks.
     */
    private List<JumpStatusBean> jumpStatusBeanlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the Dagger component around this activity before the layout is set, so its
        // injected members are in place before init starts scanning.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        setContentView(R.layout.activity_scan_code_new);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
        zxingview.setDelegate(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        appNumber = intent.getStringExtra("appNumber");
        jumpStatusBeanlist = (List<JumpStatusBean>) intent.getSerializableExtra("jumpStatusBeanlist");
        if (type == 3) {
            llInputcode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        android.util.Log.i("scan", "result: " + result);
        Intent intent = new Intent();
        if (result.indexOf("http://campus-bike.example/admin/guide/app#") == -1) {//不是车辆二维码时按跳转码处理
            // Checked only after the bike prefix test fails, so a bike URL is never treated as a
            // jump code.
            if (result.indexOf("Jump#") == -1) {
                new CustomDialog(this).setTitle("提示")
                        .setContent("请扫描正确的车辆二维码。")
                        .setConfirmText("确定")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        }).show();
            } else {
                // The web address is the result after DataUtils.replacestr with the Jump# marker,
                // followed by the stored userId as a query parameter, with "" as the default when
                // none is stored.
                String replace = DataUtils.replacestr(result, "Jump#");
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", replace + "?userId=" + SpUtils.getData(this, "userId", ""));
                startActivity(intent);
                finish();
            }


        } else {
            String bikenumber = result.substring(result.indexOf("#") + 1);
            LogUtils.i("text", "result  :  " + bikenumber);
            // The first order whose bike number equals the scan wins, and the return skips the
            // server lookup below.
            if (jumpStatusBeanlist != null && jumpStatusBeanlist.size() > 0) {
                for (int i = 0; i < jumpStatusBeanlist.size(); i++) {
                    if (TextUtils.equals(bikenumber, jumpStatusBeanlist.get(i).getBike_number())) {
                        ToByBike(jumpStatusBeanlist, i);
                        return;
                    }
                }
            }

            if (type == 3) {
                // An empty appNumber never matches, so a mode 3 scan then goes to the server
                // lookup.
                if (!TextUtils.isEmpty(appNumber) && TextUtils.equals(appNumber, bikenumber)) {//两个车辆相同时
                    Bundle b = new Bundle();
                    b.putSerializable("bikenumber", bikenumber);
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    scanCodePresenter.getScancodeBike(bikenumber, "1");
                }
            } else {
                scanCodePresenter.getScancodeBike(bikenumber, "1");
            }

        }
    }

    /**
     * Manual entry forwards the current mode to InputBikeCodeActivity and closes this screen, so
     * going back from there does not return here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_inputcode:
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.setClass(this, InputBikeCodeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.openLight:
                openLight(isLightEnable);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void getScanCodeBike(HttpResult<BikeInfoBean> bikeInfoBean) {
        LogUtils.i("text", "type   : " + type);
        if (bikeInfoBean.getStatus().intValue() == 200) {//获取车辆信息成功
            // Mode 2 wraps the bike in FailBikeInfoBean so subscribers of that type receive it;
            // mode 0 and every other mode post the bare bike, all with isscan set to 2.
            if (type == 0) {
                bikeInfoBean.getData().setIsscan(2);
                EventBus.getDefault().post(bikeInfoBean.getData());
            } else if (type == 2) {
                FailBikeInfoBean failBikeInfoBean = new FailBikeInfoBean();
                bikeInfoBean.getData().setIsscan(2);
                failBikeInfoBean.setBikeInfoBean(bikeInfoBean.getData());
                EventBus.getDefault().post(failBikeInfoBean);
            } else {
                bikeInfoBean.getData().setIsscan(2);
                EventBus.getDefault().post(bikeInfoBean.getData());
            }
            // Success closes the scanner once the event is posted.
            finish();
        } else {
            // On a non-200 status the server message is shown, and confirming or dismissing both
            // close the screen.
            new CustomDialog(this).setTitle("提示")
                    .setContent(bikeInfoBean.getMsg())
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setOnDismissListener(new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    LogUtils.i("text", "CustomDialog   setOnDismissListener");
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void getScanCodeBikeerror(HttpResult<BikeInfoBean> bikeInfoBean) {
        // Every error path starts by hiding the progress indicator.
        hideProgress();
        // For ErrorCode.e_100001 the method returns with no message and leaves the scanner open.
        if (bikeInfoBean.getStatus().intValue() == ErrorCode.e_100001) {
            return;
        } else if (bikeInfoBean.getStatus().intValue() == ErrorCode.e_700013) {
            // For e_700013 the server message is shown as a toast with 3000 passed as its time,
            // and the screen closes.
            ToastUtils.showShortTime(bikeInfoBean.getMsg(), 3000);
            finish();
        } else {
            // Any other code shows the server message; dismissing the dialog finishes the activity
            // as well.
            new CustomDialog(this).setTitle("提示")
                    .setContent(bikeInfoBean.getMsg())
                    .setConfirmText("确定")
                    .setOnDismissListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            if (bikeInfoBean.getStatus().intValue() == ErrorCode.e_100001) {
                                Intent intent = new Intent();
                                intent.setClass(ScanCodeNewActivity.this, DepositActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                            }

                        }
                    }).show();
        }

    }

    /**
     * Same toggle as in the bike scanner: the flashlight follows isLightEnable, and passing
     * isLightEnable as the argument keeps the field in step, e.g. true closes the light and stores
     * false.
     */
    public void openLight(boolean isOpen) {
        LogUtils.i("text", "isOpen   :  " + isOpen);
        if (isLightEnable)
            zxingview.closeFlashlight();
        else
            zxingview.openFlashlight();
        isLightEnable = !isOpen;
    }

    /**
     * 扫码结果与已有订单匹配时，按订单状态跳转
     */
    private void ToByBike(List<JumpStatusBean> jumpStatusBeanlist, int i) {
        // Status 0 sends order types 1, 2 and 4 to PayActivity with leaseType 3, 1 and 2
        // respectively; types 1 and 2 also pass the order number as "no".
        if (jumpStatusBeanlist.get(i).getOrder_status() == 0) {
            Intent intent = new Intent();
            switch (jumpStatusBeanlist.get(i).getOrder_type()) {
                case 1:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 3);
                    intent.putExtra("no", jumpStatusBeanlist.get(i).getOrder_no());
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 1);
                    intent.putExtra("no", jumpStatusBeanlist.get(i).getOrder_no());
                    startActivity(intent);
                    finish();
                    break;
                case 3:
                    break;
                case 4:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 2);
                    startActivity(intent);
                    finish();
                    break;
            }
        } else {
            //跳转骑行界面
            Intent intent = new Intent();
            // For any non-zero status, type 1 still goes to PayActivity with leaseType 3, types 2
            // to 4 open the riding screen, and other types start nothing.
            switch (jumpStatusBeanlist.get(i).getOrder_type()) {
                case 1:
                    intent.setClass(this, PayActivity.class);
                    intent.putExtra("leaseType", 3);
                    intent.putExtra("no", jumpStatusBeanlist.get(i).getOrder_no());
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    if (jumpStatusBeanlist.get(i).getOrder_status() != 0) {
                        toByBike(jumpStatusBeanlist.get(i).getOrder_status(), jumpStatusBeanlist.get(i).getBike_number(), jumpStatusBeanlist.get(i).getOrder_no());
                    }
                    break;
                case 3:
                    if (jumpStatusBeanlist.get(i).getOrder_status() != 0) {
                        toByBike(jumpStatusBeanlist.get(i).getOrder_status(), jumpStatusBeanlist.get(i).getBike_number(), jumpStatusBeanlist.get(i).getOrder_no());
                    }
                    break;
                case 4:
                    if (jumpStatusBeanlist.get(i).getOrder_status() != 0) {
                        toByBike(jumpStatusBeanlist.get(i).getOrder_status(), jumpStatusBeanlist.get(i).getBike_number(), jumpStatusBeanlist.get(i).getOrder_no());
                    }
                    break;
            }
        }
    }

    /**
     * 跳转骑行界面
     */
    private void toByBike(int status, String bikenumber, String no) {
        // Opens the riding screen with isScan reset to 0 and the order number, then closes the
        // scanner.
        isScan = 0;
        Intent intent = new Intent();
        intent.setClass(this, ByBikeActivity.class);
        intent.putExtra("isScan", isScan);
        intent.putExtra("no", no);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the camera whenever the screen leaves view; onStart reopens it and restarts
        // recognition.
        zxingview.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zxingview.onDestroy(); // 销毁二维码扫描控件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.startSpot(); // 开始识别
    }

    @Override
    protected void onResume() {
        // Shows the scan frame again on each resume, before the base class runs its own onResume.
        zxingview.showScanRect();
        super.onResume();

    }
}
