/*
 * Scans a bike QR code for a caller that waits for a result, and hands back the code it finds.
 * init reads the type extra and starts recognition, onStart opens the camera and onStop stops it,
 * and onScanQRCodeSuccess either shows an error dialog or returns the part after '#' as the
 * "result" extra with RESULT_OK. The isLightEnable field tracks the flashlight between clicks on
 * the light toggle.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.school.bicycle.R;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class ScanByBikeActivity extends BaseToolActivity implements QRCodeView.Delegate {
    ZXingView zxingview;
    ImageView ivBack;
    LinearLayout openLight;
    TextView tvContext;
    private String bikenumber;
    /**
     * True while the flashlight is on; it starts false, so the first toggle opens the light.
     */
    private boolean isLightEnable = false;
    /**
     * Mode supplied by the caller; modes 3 and 4 hide the hint text and accept any scanned code.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_by_bike);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
        zxingview.setDelegate(this);
        Intent intent = getIntent();
        bikenumber = (String) intent.getSerializableExtra("bikenumber");
        // The caller must put an Integer under "type"; a missing extra is null and fails when
        // unboxed.
        type = (Integer) intent.getSerializableExtra("type");
        if (type==3||type==4)
            tvContext.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.openLight:
                openLight(isLightEnable);
                break;
        }
    }

    /**
     * Flips the flashlight from the current isLightEnable, then stores the opposite of the
     * argument; callers pass isLightEnable, so the two stay in step, e.g. false opens the light
     * and leaves the field true.
     */
    public void openLight(boolean isOpen) {
        LogUtils.i("text", "isOpen   :  " + isOpen);
        if (isLightEnable)
            zxingview.closeFlashlight();
        else
            zxingview.openFlashlight();
        isLightEnable = !isOpen;
    }


    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i("text", "result  1 :  " + result);
        LogUtils.i("text", "result  2 :  " + result.indexOf("#"));
        if ((type != 3 && type != 4) && result.indexOf("http://campus-bike.example/admin/guide/app#") == -1)
            errorDia();
        else {
            String bikenumber1 = result.substring(result.indexOf("#") + 1);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("finish", true);
            bundle.putSerializable("result", bikenumber1);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            ScanByBikeActivity.this.finish();
        }

    }
    //扫码出错提示
    private void errorDia() {
        new CustomDialog(this).setTitle("提示")
                .setContent("扫码车辆与租用车辆不符,请检查后重试。")
                .setConfirmText("确定")
                .setOnDismissListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        finish();
                    }
                })
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the camera here pairs with onStart reopening it, so coming back to the screen
        // resumes scanning.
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
        zxingview.showScanRect();
        super.onResume();
    }
}
