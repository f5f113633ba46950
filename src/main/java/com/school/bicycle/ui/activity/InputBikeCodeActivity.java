/*
 * Lets the user type a six-character bike number, mirrors each character into six display boxes
 * and submits it through scanCodePresenter, with the reply arriving through the IScanCode
 * callbacks. onCreate must set the layout, inject views and build the Dagger component before
 * init, since init and the click handler use those fields. The "type" extra read in init relabels
 * the start button and is forwarded to the scan screen. On success the bike data is posted on
 * EventBus and the screen closes; isLightEnable tracks the back-camera torch so onDestroy can
 * switch it off.
 */
package com.school.bicycle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IScanCode;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.ErrorCode;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A 输入车编
 */
public class InputBikeCodeActivity extends BaseToolActivity implements IScanCode {
    EditText editBicycleNumber;//车编输入框
    TextView bicycleNumberOne;
    TextView bicycleNumberTwo;
    TextView bicycleNumberThree;
    TextView bicycleNumberFour;
    TextView bicycleNumberFive;
    TextView bicycleNumberSix;//车编六位数
    LinearLayout llScancode;//扫码
    LinearLayout llOpenLight;//打开手电筒
    Button btnStart;
    LinearLayout llTitleleft;//返回
    RelativeLayout rlEt;//控制软键盘

    /**
     * True while this screen has the torch on; openLight flips it on every toggle and onDestroy
     * reads it to turn the torch off.
     */
    private boolean isLightEnable = false;
    /**
     * Read from the launching Intent in init, 0 when the extra is missing; forwarded unchanged
     * when the user switches to scanning.
     */
    private int type=0;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_bike_code);
        ButterKnife.inject(this);
        // Runs after ButterKnife.inject so the views exist; the component receives this activity
        // through PresenterModule before init or any click can use it.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        // 1 relabels the button for changing bike, 2 as a plain confirm; 0 or any other value
        // keeps the label from the layout.
        type=getIntent().getIntExtra("type",0);
        setTitleText("输入车辆编号");
        if(type==1){
            btnStart.setText("立即换车");
        }else if(type==2){
            btnStart.setText("确定");
        }
        editBicycleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 按输入长度把每一位显示到对应的格子里
                if (editable.length() < 7) {
                    // Every entered character is written to its box first, so a paste or an edit
                    // in the middle shows the whole text. Each case then writes the newest
                    // character and clears the boxes after it.
                    TextView[] boxes = {bicycleNumberOne, bicycleNumberTwo, bicycleNumberThree,
                            bicycleNumberFour, bicycleNumberFive, bicycleNumberSix};
                    // The length check keeps i at most 5, matching the six boxes; text of seven or
                    // more characters leaves every box as it was.
                    for (int i = 0; i < editable.length(); i++) {
                        boxes[i].setText(String.valueOf(editable.charAt(i)));
                    }
                    switch (editable.length()) {
                        // Reached when the field is emptied, e.g. deleting the only character, so
                        // all six boxes are blanked.
                        case 0:
                            bicycleNumberOne.setText("");
                            bicycleNumberTwo.setText("");
                            bicycleNumberThree.setText("");
                            bicycleNumberFour.setText("");
                            bicycleNumberFive.setText("");
                            bicycleNumberSix.setText("");
                            break;
                        case 1:
                            bicycleNumberOne.setText(String.valueOf(editable.charAt(0)));
                            bicycleNumberTwo.setText("");
                            bicycleNumberThree.setText("");
                            bicycleNumberFour.setText("");
                            bicycleNumberFive.setText("");
                            bicycleNumberSix.setText("");
                            break;
                        // From here on each case writes the box for the newest character and
                        // clears the later ones. Going from "1234" to "123" blanks box four.
                        case 2:
                            bicycleNumberTwo.setText(String.valueOf(editable.charAt(1)));
                            bicycleNumberThree.setText("");
                            bicycleNumberFour.setText("");
                            bicycleNumberFive.setText("");
                            bicycleNumberSix.setText("");
                            break;
                        case 3:
                            bicycleNumberThree.setText(String.valueOf(editable.charAt(2)));
                            bicycleNumberFour.setText("");
                            bicycleNumberFive.setText("");
                            bicycleNumberSix.setText("");
                            break;
                        case 4:
                            bicycleNumberFour.setText(String.valueOf(editable.charAt(3)));
                            bicycleNumberFive.setText("");
                            bicycleNumberSix.setText("");
                            break;
                        case 5:
                            bicycleNumberFive.setText(String.valueOf(editable.charAt(4)));
                            bicycleNumberSix.setText("");
                            break;
                        // The sixth box is the last one, so there is nothing after it to clear.
                        case 6:
                            bicycleNumberSix.setText(String.valueOf(editable.charAt(5)));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        rlEt.setFocusable(true);
        rlEt.setFocusableInTouchMode(true);
        editBicycleNumber.setFocusable(true);
        editBicycleNumber.setFocusableInTouchMode(true);
        // Focus goes to the edit box so the showSoftInput call below has a focused target for the
        // keyboard.
        editBicycleNumber.requestFocus();
        editBicycleNumber.findFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editBicycleNumber, 0);
    }

    /**
     * Shared handler for the four views wired by the view injector; the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_scancode:
                //扫码
                Intent intent = new Intent();
                // Passing type on keeps the scan screen in the same flow; finishing here means
                // Back from the scan screen skips this one.
                intent.putExtra("type",type);
                intent.setClass(this, ScanCodeNewActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_openLight:
                //打开手电筒
                openLight(isLightEnable);
                break;
            case R.id.btn_start:
                //进行网络请求
                String BikeNo = editBicycleNumber.getText().toString().trim();
                // Only exactly six characters after trimming reach the server; e.g. " 12345 "
                // trims to five and shows the toast instead.
                if (BikeNo.length() == 6) {
                    scanCodePresenter.getScancodeBike(BikeNo, "0");
                } else {
                    ToastUtils.showShort("请输入6位车辆编号");
                }
                break;
        }

    }

    /**
     * 切换手电筒
     *
     * @param isOpen 手电筒当前是否已打开
     */
    public void openLight(boolean isOpen) {
        LogUtils.i("text", "isOpen   :  " + isOpen);
        // The flag is flipped before switching, e.g. first tap: false becomes true and the torch
        // turns on; second tap: true becomes false and it turns off.
        isLightEnable = !isOpen;
        onClickOpenFlashLight(isOpen);
    }



    @Override
    public void getScanCodeBike(HttpResult<BikeInfoBean> bikeInfoBean) {
        LogUtils.i("text", "getScanCodeBike   :  " + "bikeInfoBean");
        if (bikeInfoBean.getStatus() != 200) {
            new CustomDialog(this)
                    .setTitle("提示")
                    .setContent(bikeInfoBean.getMsg())
                    .setConfirmText("确定")
                    .setOnDismissListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                            finish();
                        }
                    })
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                            finish();
                        }
                    }).show();
        } else {
            if(type==0){
                bikeInfoBean.getData().setIsscan(1);
                EventBus.getDefault().post(bikeInfoBean.getData());
            }else{
                //换车
                bikeInfoBean.getData().setIsscan(1);
                EventBus.getDefault().post(bikeInfoBean.getData());
            }
            finish();
        }
    }

    @Override
    public void getScanCodeBikeerror(HttpResult<BikeInfoBean> bikeInfoBean) {
        // Progress is hidden first so it does not stay over the toast or dialog.
        hideProgress();
        // e_700013 shows the message for 3000 ms and closes; any other status shows a dialog and
        // keeps the screen open.
        if (bikeInfoBean.getStatus() == ErrorCode.e_700013) {
            ToastUtils.showShortTime(bikeInfoBean.getMsg(), 3000);
            finish();
        } else {
            new CustomDialog(this)
                    .setTitle("提示")
                    .setContent(bikeInfoBean.getMsg())
                    .setConfirmText("确定")
                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                            // Only e_100001 sends the user on to DepositActivity with type 0 after
                            // confirming; other codes just close the dialog.
                            if (bikeInfoBean.getStatus() == ErrorCode.e_100001) {
                                Intent intent = new Intent();
                                intent.setClass(InputBikeCodeActivity.this, DepositActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                            }
                        }
                    }).show();
        }
    }

    /**
     * isOpen has the same meaning as in openLight: true switches the torch off, false switches it
     * on.
     */
    public void onClickOpenFlashLight(boolean isOpen) {
        if (isOpen) {
            Closeshoudian();
            camera = null;
        } else {
            Openshoudian();
        }
    }

    /**
     * Walks every camera id and turns the torch on for each back-facing camera that reports a
     * flash; a null characteristic skips that camera. A CameraAccessException is printed and ends
     * the loop without retrying.
     */
    public void Openshoudian() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Boolean flashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer lensDirection = c.get(CameraCharacteristics.LENS_FACING);
                if (flashAvailable != null && flashAvailable
                        && lensDirection != null && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(id, true);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors Openshoudian with the same camera filter, turning the torch off, so both act on the
     * same cameras.
     */
    public void Closeshoudian() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Boolean flashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer lensDirection = c.get(CameraCharacteristics.LENS_FACING);
                if (flashAvailable != null && flashAvailable
                        && lensDirection != null && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(id, false);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // If the torch was left on, openLight(true) turns it off before the activity goes away.
        if (isLightEnable) {
            openLight(isLightEnable);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
