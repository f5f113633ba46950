/*
 * Collects identity-verification data for the user: name, ID-card or passport number, campus card
 * number, enrollment year and an uploaded photo of a credential. It then submits that data through
 * the injected authenticationPresent presenter. onCreate either prefills the form from assist data
 * (verify "4") or from an existing record (verify_status "1" or "3"), or asks the user to pick
 * student, staff or other. Submission is a chain: onViewClicked calls put, which validates and
 * starts a location fix; the Location callback posts the data; postAuthor fetches user info;
 * getUserinfo saves it and leaves. The photo path runs from the picture selector through
 * onActivityResult and uploadFile into imgurl. That field, with idcardtype, userProfileType,
 * isHaveCard and grade, is the state these steps share.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.AssistInfonBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UseAuthBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IAuthenticationView;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.iview.MapApi;
import com.school.bicycle.ui.widgte.AuthenticationDialog;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.KeFuDialog;
import com.school.bicycle.ui.widgte.MyMap;
import com.school.bicycle.ui.widgte.TixingDialog;
import com.school.bicycle.utils.GlideEngine;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticationActivity extends BaseToolActivity implements IAuthenticationView, MapApi {

    EditText etAuthName;
    EditText etAuthIdcard;
    EditText etAuthstunumber;
    ImageView ivAuth;
    Button btnAuthAssist;
    Button btnAuthNext;
    ImageView ivSwitchidcard;
    TextView tvSwitchcard;
    LinearLayout llSwitchcard;
    LinearLayout llAuthAssist;
    LinearLayout llAuthstunumber;
    TextView tvInstance;
    ImageView ivTors;
    TextView tvYear;
    LinearLayout ll_year;
    /**
     * Compressed path of the last picked image; it is loaded into ivAuth and read back for upload.
     */
    String albumPath = "";
    LocalMedia localMedia = new LocalMedia();
    /**
     * Server URL of the uploaded credential photo. It stays empty until uploadFile reports
     * success, and put rejects a with-card submission while it is empty.
     */
    String imgurl = "";
    /**
     * 0 means the number field takes an ID-card number, 1 a passport number; ll_switchcard toggles
     * it, and put maps it to credential.
     */
    private int idcardtype = 0;
    /**
     * Recomputed in put from idcardtype on every submit ("idCard" for 0, "passPort" otherwise), so
     * Location always sends the current choice.
     */
    private String credential = "idCard";
    /**
     * 1 student, 2 staff, 4 other, set by the profile dialog or by getUseAuth. Only 1 requires
     * student number and year in put, and only 2 sends a fixed student number in Location.
     */
    private int userProfileType = 1;
    /**
     * Four-digit enrollment year picked in the year picker (e.g. 2021), not a grade level; it
     * stays 0 until picked, and put rejects students while it is 0.
     */
    private int grade;//年级
    /**
     * 地图参数
     */
    private String lng;
    private String lat;
    private String verify;
    private String authtype;
    private String assistoken;
    private String verify_status;
    /**
     * 1 when the user submits with a credential photo, 2 when submitting without one; each button
     * sets it just before calling put.
     */
    private int isHaveCard = 2;
    private MyMap myMap;
    int pic_quality = 100;
    /**
     * Existing record from getUseAuth; it stays null unless that request ran and answered, and
     * btn_nocard checks it for a previous no-card submission.
     */
    private UseAuthBean useAuthBean;

    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        // Runs before the branch below, which already calls authenticationPresent.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        myMap = new MyMap(this);
        // A failure to set up location is only logged, so the screen still opens; put later asks
        // the same myMap for a fix.
        try {
            myMap.initOnlyLocation(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registration lets isClose receive boolean events posted elsewhere and close this screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        authtype = (String) intent.getSerializableExtra("authtype");
        verify = (String) intent.getSerializableExtra("verify");
        setTitleText("身份认证");
        assistoken = SpUtils.getData(this, "assistToken", "").toString();
        // The stored status is an integer defaulting to 0, so it is turned into a string before
        // being compared with "3" and "1"; a stored 3 becomes "3".
        verify_status = "" + SpUtils.getData(this, "verify_status", 0);
        // An assist-mode entry wins over any stored status. Otherwise a status of 1 or 3 loads the
        // existing record, and any other status shows the profile-type dialog.
        if (TextUtils.equals(verify, "4")) {
            showProgress();
            authenticationPresent.getAssistInfon();
        } else {
            if (TextUtils.equals(verify_status, "3") || TextUtils.equals(verify_status, "1")) {
                showProgress();
                authenticationPresent.getUseAuth();
            } else {
                // Each choice sets userProfileType and adapts the form. Student and other keep the
                // student-number row visible, while staff hides it and also hides the year row.
                new AuthenticationDialog(this)
                        .setOnClickStudentListener(new AuthenticationDialog.DialogClickListener() {
                            @Override
                            public void onClick(AuthenticationDialog customDialog) {
                                userProfileType = 1;
                                customDialog.dismiss();
                                llAuthstunumber.setVisibility(View.VISIBLE);
                                tvInstance.setText("校园卡、学生证、录取通知书");
                                ivTors.setImageResource(R.mipmap.new_auth_instance);
                            }
                        })
                        .setOnClickTeacherListener(new AuthenticationDialog.DialogClickListener() {
                            @Override
                            public void onClick(AuthenticationDialog customDialog) {
                                userProfileType = 2;
                                customDialog.dismiss();
                                llAuthstunumber.setVisibility(View.GONE);
                                tvInstance.setText("教工卡");
                                ivTors.setImageResource(R.mipmap.new_auth_teacher);
                                ll_year.setVisibility(View.GONE);
                            }
                        })
                        .setOnClickOtherListener(new AuthenticationDialog.DialogClickListener() {
                            @Override
                            public void onClick(AuthenticationDialog customDialog) {
                                userProfileType = 4;
                                customDialog.dismiss();
                                llAuthstunumber.setVisibility(View.VISIBLE);
                                tvInstance.setText("其他证件");
                                ivTors.setImageResource(R.mipmap.new_auth_instance);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * One handler serves every view the injector binds, choosing the action by view id; intent is
     * used only by the assist branches.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_nocard://无证人员
                // Passport mode cannot go without a card; the dialog explains this and nothing is
                // submitted.
                if (idcardtype == 1) {
                    new CustomDialog(this)
                            .setTitle("提示")
                            .setContent("护照暂不支持无证提交,请上传图片后正常提交。")
                            .setConfirmText("我知道了")
                            .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                // A stored record with isHaveCard "2" means a no-card submission was already made,
                // so another one is refused and the user is pointed elsewhere.
                if (useAuthBean != null && TextUtils.equals(useAuthBean.getIsHaveCard(), "2")) {
                    new CustomDialog(this)
                            .setTitle("提示")
                            .setContent("如果无法补办相关证件，可及时联系客服进行认证。")
                            .setConfirmText("我知道了")
                            .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                // Only the confirm button submits, and it first sets isHaveCard to 2 so put skips
                // the photo check; cancel just closes the dialog.
                CustomDialog customDialog = new CustomDialog(AuthenticationActivity.this);
                customDialog.setTitle("提示")
                        .setContent("未认证的用户仅可以享受90天的试用，为了不影响用车，请及时提交认证信息。")
                        .setConfirmText("确认")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog customDialog) {
                                customDialog.dismiss();
                                isHaveCard = 2;
                                put();
                            }
                        })
                        .setCancelText("返回提交")
                        .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog customDialog) {
                                customDialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.ll_year:
                LogUtils.i("TimePickerView  ", "ll_year  ");
                Calendar startDate = Calendar.getInstance();
                // The picker's lower bound is about ten years before today and the upper bound is
                // today, so in year Y only years Y-10 through Y can be chosen.
                startDate.set(startDate.get(Calendar.YEAR) - 10, startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH));
                Calendar selectedDate = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(AuthenticationActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        int year1 = c.get(Calendar.YEAR);
                        LogUtils.i("TimePickerView  ", "date c " + year1);
                        // Both the label and grade receive the picked calendar year, e.g. choosing
                        // 2021 shows " 2021" and stores 2021.
                        tvYear.setText(" " + year1);
                        grade = year1;
                    }
                }).setDate(selectedDate).setRangDate(startDate, selectedDate).setType(new boolean[]{true, false, false, false, false, false})
                        .setLabel("年", "", "", "", "", "").build();
                pvTime.show();
                break;
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.iv_auth:
                // The confirm button leads on to a permission request; the picker opens only if
                // permission is granted, and a denial just shows a toast.
                TixingDialog dialog = new TixingDialog(this, "以下身份信息及证件内容仅用于车辆骑行保险的购买以及校园身份信息免押金的认证，示例单车将对本信息严格保密。");
                dialog.setOnClickConfirmListener(new TixingDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(TixingDialog customDialog) {
                        customDialog.dismiss();
                        permissionRequest(4, new IPermissionResult() {
                            @Override
                            public void PermissionResultOk() {
                                // Single selection with crop and compression. onActivityResult
                                // uploads only compressed results, so compress(true) is what lets
                                // a picked image reach the server.
                                PictureSelector.create(AuthenticationActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_default_style)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .selectionMode(PictureConfig.SINGLE)
                                        .isCamera(true)
                                        .isZoomAnim(false)
                                        .imageFormat(".png")
                                        .compress(true)
                                        .synOrAsy(true)
                                        .enableCrop(true)
                                        .rotateEnabled(true)
                                        .freeStyleCropEnabled(true)
                                        .scaleEnabled(true)
                                        .isDragFrame(true)
                                        .previewImage(false)
                                        //glide 加载分辨率
                                        .glideOverride(160, 160)
                                        .forResult(188);
                            }

                            @Override
                            public void PermissionResultFail() {
                                ToastUtils.showShort("请开启存储权限");
                            }
                        });
                    }
                });
                dialog.show();
                break;
            case R.id.btn_auth_assist:
            case R.id.ll_auth_assist:
                intent.putExtra("weburl", "https://campus-bike.example/upload/aic/newAssistInCertification.html");
                intent.setClass(AuthenticationActivity.this, WebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_auth_next:
                // The with-card path requires an uploaded photo, so put stops here if imgurl is
                // still empty.
                isHaveCard = 1;
                put();
                break;
            case R.id.ll_switchcard:
                // Toggles between ID card and passport, changing the hint and switch label. It
                // does not clear the text already typed.
                if (idcardtype == 0) {
                    etAuthIdcard.setHint("请输入护照号");
                    tvSwitchcard.setText("切换为身份证");
                    ToastUtils.showShort("已切换输入护照号", AuthenticationActivity.this);
                    idcardtype = 1;
                } else {
                    etAuthIdcard.setHint("请输入身份证号");
                    tvSwitchcard.setText("切换为护照");
                    ToastUtils.showShort("已切换输入身份证号", AuthenticationActivity.this);
                    idcardtype = 0;
                }
                break;

        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. First, a with-card
     * submission needs imgurl. Next, students need a student number and a nonzero grade. Last,
     * everyone needs name and number. For example, a student with card, photo uploaded but no year
     * picked, gets "请将内容填写完整". On success it does not post; it starts a location fix, and Location
     * re-reads the fields and sends them with the coordinates.
     */
    private void put() {
        String name = etAuthName.getText().toString().trim();
        String idcard = etAuthIdcard.getText().toString().trim();
        String stunumber = etAuthstunumber.getText().toString().trim();
        if (idcardtype == 0) {
            credential = "idCard";
        } else {
            credential = "passPort";
        }
        if (isHaveCard == 1 && TextUtils.isEmpty(imgurl)) {
            ToastUtils.showShort("请选择证件上传");
            return;
        }
        if (userProfileType == 1) {
            if (TextUtils.isEmpty(stunumber)) {
                ToastUtils.showShort("请将内容填写完整");
                return;
            }
            if (grade == 0) {
                ToastUtils.showShort("请将内容填写完整");
                return;
            }
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)) {
            ToastUtils.showShort("请将内容填写完整");
            return;
        }
        // The progress shown here stays up through the location and post steps until getUserinfo
        // hides it, or DissLocation dismisses loading.
        showProgress();
        myMap.startLocation("0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so imgurl keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Single selection mode means only the first entry of the result list matters.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null)
                    {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        // An uncompressed pick does nothing: no preview, no upload, and imgurl is
                        // unchanged.
                        if (localMedia.isCompressed()) {
                            // This progress is hidden in the uploadFile callback, or by the
                            // presenter when the upload fails.
                            showProgress();
                            albumPath = localMedia.getCompressPath();
                            //加载图片
                            ivAuth.setBackgroundResource(0);
                            Glide.with(AuthenticationActivity.this).load(albumPath).into(ivAuth);
                            File file = new File(albumPath);
                            Bitmap bmp = Utils.readBitMap(file.toString());
                            LogUtils.i("text", "bmp.getWidth()   " + bmp.getWidth());
                            // The bitmap is re-encoded into a new file by Utils.compressBmpToFile
                            // before upload; the uploaded file is that result, not albumPath.
                            File file1 = Utils.compressBmpToFile(bmp, file, 200);
                            authenticationPresent.uploadFile(file1);
                        }
                    }
                    break;
                case 1004:
                    // When the returning screen sets "finish" to true, the user is sent to
                    // MainActivity and this screen closes.
                    if ((boolean) data.getSerializableExtra("finish")) {
                        Intent intent = new Intent();
                        intent.setClass(AuthenticationActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }

        }
    }

    @Override
    public void searchBikeByDate(String date) {
    }

    @Override
    public void uploadFile(UploadFileBean uploadFileBean) {
        // An empty message means success, and only then is imgurl set. On failure the message is
        // shown and imgurl keeps any earlier URL; progress is hidden either way.
        if (TextUtils.isEmpty(uploadFileBean.getMessage())) {
            imgurl = uploadFileBean.getUrl();
        } else {
            ToastUtils.showShort(uploadFileBean.getMessage());
        }
        hideProgress();
    }

    @Override
    public void postAuthor(String postAuthorBean) {
        // The server message is shown, then user info is refreshed so the stored profile reflects
        // the new verification before leaving.
        ToastUtils.showShort(postAuthorBean);
        authenticationPresent.getUserinfo();
    }

    @Override
    public void getUserinfo(UserInfoBean userInfoBean) {
        hideProgress();
        SpUtils.saveSpData(this, userInfoBean);
        Intent intent = new Intent();
        // Opening from "main" just closes this screen to return there; any other value, including
        // null or empty, opens MainActivity first.
        if (TextUtils.isEmpty(authtype) || !authtype.equals("main")) {
            intent.setClass(AuthenticationActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void getBikeInfo(String bikeInfoBean) {
    }

    @Override
    public void getAssistInfon(AssistInfonBean assistInfonBean) {
        LogUtils.i("text", "getIdNumber void  " + assistInfonBean.getIdNumber());
        dismissLoading();
        etAuthName.setText(assistInfonBean.getName());
        etAuthIdcard.setText(assistInfonBean.getIdNumber());
        etAuthstunumber.setText(assistInfonBean.getCampus_card_number());
    }

    @Override
    public void getUseAuth(UseAuthBean useAuthBean) {
        // Kept so the no-card button can see whether the earlier submission had no card.
        this.useAuthBean = useAuthBean;
        dismissLoading();
        etAuthName.setText(useAuthBean.getName());
        etAuthIdcard.setText(useAuthBean.getIdNumber());
        etAuthstunumber.setText(useAuthBean.getCampusCardNumber());
        // Any type other than "1", including "4", is shown and resubmitted as staff.
        if (TextUtils.equals(useAuthBean.getUserProfileType(), "1")) {//1学生 2教工
            userProfileType = 1;
            llAuthstunumber.setVisibility(View.VISIBLE);
            tvInstance.setText("校园卡、学生证、录取通知书");
            ivTors.setImageResource(R.mipmap.new_auth_instance);
        } else {
            userProfileType = 2;
            llAuthstunumber.setVisibility(View.GONE);
            tvInstance.setText("教工卡");
            ivTors.setImageResource(R.mipmap.new_auth_teacher);
            ll_year.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBikeList() {

    }

    @Override
    public void getBikeMapList() {

    }

    @Override
    public void getServicePhone(ServicePhoneBean servicePhoneBean) {
        dismissLoading();
        KeFuDialog keFuDialog = new KeFuDialog(AuthenticationActivity.this, servicePhoneBean, "", false);
        keFuDialog.show();
    }

    /**
     * A posted true closes this screen; false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isClose(boolean main) {
        if (main) {
            finish();
        }
    }

    @Override
    public void Location(AMapLocation location) {
        LogUtils.i("Location", "Location");
        String name = etAuthName.getText().toString().trim();
        String idcard = etAuthIdcard.getText().toString().trim();
        String stunumber = etAuthstunumber.getText().toString().trim();
        // Staff have the student-number row hidden, so the fixed value below is sent whatever the
        // field contains.
        if (userProfileType == 2) {
            stunumber = "000001";
        }
        showProgress();
        // Coordinates come straight from this fix and are turned into strings; the lng and lat
        // fields are not used.
        authenticationPresent.postAuthor(name, idcard, stunumber, imgurl, credential, "" + location.getLongitude(), "" + location.getLatitude(), userProfileType, isHaveCard, grade);
    }

    @Override
    public void DissLocation() {
        LogUtils.i("LoDissLocationcation", "");
        dismissLoading();
        myMap.startLocation();
    }
}
