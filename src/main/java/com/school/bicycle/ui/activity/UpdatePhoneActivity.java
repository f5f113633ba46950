/*
 * Runs the phone-number change screen in two stages: confirm the current number by SMS code, then
 * confirm a new number and submit it. The "inputtype" launch extra picks the starting stage: 1
 * skips straight to the new number using a BoundIdInfoBean passed in, otherwise the bound identity
 * is fetched. Sending any code takes two presenter round trips: a safety code and timestamp first,
 * then getSmsCodeSafetyCode encrypts them with the phone and requests the real SMS. Presenter
 * results come back through the IUpdatePhoneView callbacks. The type field and the volatile
 * countdown are shared with a background countdown thread that posts button updates through
 * mHandler.
 */
package com.school.bicycle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.BoundIdInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IUpdatePhoneView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

public class UpdatePhoneActivity extends BaseToolActivity implements IUpdatePhoneView {

    TextView tvContent;
    EditText etPhone;
    ImageView ivInputToEmpty;
    EditText etCode;
    TextView tvSendcode;
    Button btnNext;
    LinearLayout llNewphone;
    LinearLayout llInfo;
    TextView tvName;
    TextView tvIdcard;
    TextView tvStudentnum;
    TextView tvOldphone;
    EditText etOldphone;
    ImageView ivOldinputToEmpty;
    LinearLayout llOldphone;
    EditText etOldcode;
    TextView tvOldsendcode;
    LinearLayout llOldupdate;
    LinearLayout llNewupdate;
    TextView tvKefu;
    /**
     * 当前手机号
     */
    private String nowphone;
    /**
     * Set when the old-number code is requested. Later read by the old-code watcher,
     * getSmsCodeSafetyCode and the updatPhone request.
     */
    private String oldphone;
    /**
     * The countdown thread reads this on every tick to choose which send button to update, so
     * changing it redirects a running countdown.
     */
    private int type = 0;//0：旧手机验证 1：新手机验证
    private BoundIdInfoBean boundIdInfoBean;
    //0进行旧手机号验证
    // 1直接进行新手机号的验证
    private int inputtype = 0;

    /**
     * Volatile because the main thread writes it (startCut, checkOldSmsCode) while the countdown
     * thread decrements and reads it. Setting it to 0 ends the loop after the current one-second
     * sleep.
     */
    private volatile int countdown = 60;
    private Thread cutThread;
    /**
     * Created while the activity is built on the main thread, so runnables posted from the
     * countdown thread run on the main thread and may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until getBindInfo returns, so the customer-service link opens a null URL before then.
     */
    private String facialVerificationUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        // Views are injected and the presenter is supplied before init runs, because init uses
        // both the views and updatePhonePresenter.
        ButterKnife.inject(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();

    }

    private void init() {
        setTitleText("修改手机号");
        // The stored number is used to check that the user typed their current phone before an
        // old-number code is sent.
        nowphone = SpUtils.getData(UpdatePhoneActivity.this, "phone", "").toString();

        btnNext.setBackgroundResource(R.drawable.big_round_rectangle_dark_grey);
        Intent intent = getIntent();
        // The extra is cast to Integer and then unboxed, so callers must always supply
        // "inputtype".
        inputtype = (Integer) intent.getSerializableExtra("inputtype");
        if (inputtype == 1) {//不需要进行旧手机的验证
            llOldupdate.setVisibility(View.GONE);
            llNewupdate.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            tvKefu.setVisibility(View.GONE);
            boundIdInfoBean = (BoundIdInfoBean) intent.getSerializableExtra("boundIdInfoBean");
            btnNext.setBackgroundResource(R.drawable.big_round_rectangle_orange_select);
            btnNext.setEnabled(true);
            type = 1;
        } else {
            showProgress();
            updatePhonePresenter.getBindInfo();
        }

        ivInputToEmpty.setVisibility(View.GONE);
        // Submits the old-number code automatically once the field holds exactly six characters.
        // Each edit that lands on length six sends another check.
        etOldcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6) {
                    showProgress();
                    updatePhonePresenter.checkOldSmsCode(oldphone, s.toString());
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString().length();
            }
        });

    }

    /**
     * The one click handler for every view bound by the injector, chosen by view id. The intent
     * built here is used only by the customer-service case.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.iv_inputToEmpty:
                etPhone.setText("");
                break;
            case R.id.tv_sendcode://发送验证码

                String phone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入新手机号");
                    return;
                }
                showProgress();
                // The first argument, 1, marks the new number and comes back as type in
                // getSmsCodeSafetyCode. The last argument is the lower-case MD5 hex of the phone
                // plus a fixed suffix.
                updatePhonePresenter.getSmsCodeSafetyCode(1, phone, EncryptUtils.encryptMD5ToString(phone + "YOUR_SALT").toLowerCase());
                break;
            case R.id.btn_next://下一步
                String phone1 = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // For inputtype 0, the new code is checked first and the checkNewSmsCode callback
                // then issues the update. For inputtype 1, a single changePhone call sends the
                // identity fields from the launch bean along with the new number and code.
                if (inputtype == 0) {
                    showProgress();
                    updatePhonePresenter.checkNewSmsCode(phone1, code);
                } else {
                    showProgress();
                    updatePhonePresenter.changePhone(boundIdInfoBean.getName(), boundIdInfoBean.getIdNumber(), boundIdInfoBean.getCampusCardNumber(), boundIdInfoBean.getOldPhone(), phone1, code);
                }
                break;
            case R.id.iv_oldinputToEmpty:
                etOldphone.setText("");
                break;
            case R.id.tv_oldsendcode://旧手机号发送验证码
                oldphone = etOldphone.getText().toString().trim();
                if (TextUtils.isEmpty(oldphone)) {

                    ToastUtils.showShort("请输入原手机号");
                    return;
                }
                // A code is sent only when the typed number equals the locally stored current
                // phone.
                if (!TextUtils.equals(nowphone, oldphone)) {
                    ToastUtils.showShort("请输入正确的原手机号");
                    return;
                }

                showProgress();

                updatePhonePresenter.getSmsCodeSafetyCode(0, oldphone, EncryptUtils.encryptMD5ToString(oldphone + "YOUR_SALT").toLowerCase());


                break;
            case R.id.tv_kefu://联系客服
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", facialVerificationUrl);
                startActivity(intent);

                break;
        }

    }

    /**
     * startCut sets countdown to 60 as well, so the assignment just above it is repeated there.
     */
    @Override
    public void createOldSmsCode(HttpResult<String> result) {
        countdown = 60;
        ToastUtils.showShort("验证码发送成功");
        startCut();
        hideProgress();
    }

    /**
     * Switches to the new-number stage and sets type to 1. Zeroing countdown ends the running
     * loop, and removeCallbacksAndMessages drops its pending label updates. The loop's final post
     * then sees type 1 and resets the new-number send button.
     */
    @Override
    public void checkOldSmsCode(HttpResult<String> result) {
        ToastUtils.showShort("旧手机号验证成功，请输入新手机号验证");
        type = 1;
        tvKefu.setVisibility(View.GONE);
        llOldupdate.setVisibility(View.GONE);
        llNewupdate.setVisibility(View.VISIBLE);
        hideProgress();
        tvContent.setText("请输入新的手机号，并获取验证码进行验证");
        countdown = 0;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void createNewSmsCode(HttpResult<String> result) {

        ToastUtils.showShort("验证码发送成功");
        btnNext.setBackgroundResource(R.drawable.big_round_rectangle_orange_select);
        btnNext.setEnabled(true);
        countdown = 60;
        startCut();
        hideProgress();
        // Moves focus to the code field and opens the soft keyboard, so the user can type the code
        // straight away.
        etCode.setFocusable(true);
        etCode.setFocusableInTouchMode(true);
        etCode.requestFocus();
        etCode.findFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etCode, 0);
    }

    /**
     * The progress indicator stays visible from the earlier check. The updatPhone callback hides
     * it after this second request returns.
     */
    @Override
    public void checkNewSmsCode(HttpResult<String> result) {
        String phone = etPhone.getText().toString().trim();
        updatePhonePresenter.updatPhone(phone, oldphone);
    }

    @Override
    public void changePhone(HttpResult<String> result) {

        hideProgress();
        new CustomDialog(UpdatePhoneActivity.this)
                .setContent("手机号更换成功，请重新登录")
                .setConfirmText("去登录")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        ActivityManager.finishAll();
                        startActivity(new Intent(UpdatePhoneActivity.this, LoginActivity.class));
                        SpUtils.saveData(UpdatePhoneActivity.this, "ISOPENXIEYI", 1);
                        finish();
                    }
                })
                .setOnDismissListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        ActivityManager.finishAll();
                        startActivity(new Intent(UpdatePhoneActivity.this, LoginActivity.class));
                        SpUtils.saveData(UpdatePhoneActivity.this, "ISOPENXIEYI", 1);
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void getBindInfo(HttpResult<BoundIdInfoBean> result) {
        hideProgress();
        tvName.setText("姓名：" + result.getData().getName());
        tvIdcard.setText("身份证：" + result.getData().getIdNumber());
        tvStudentnum.setText("学号：" + result.getData().getCampusCardNumber());
        tvOldphone.setText("旧手机：" + result.getData().getOldPhone());
        facialVerificationUrl = result.getData().getFacialVerificationUrl();
    }


    @Override
    public void getSmsCodeSafetyCode(HttpResult<SmsCodeSafetyCodeBean> result, String phone, int type) {

        byte[] arr = EncryptUtils.encryptAES((phone + "_" + result.getData().getSafetyCode() + "_" + result.getData().getTimeStamp()).getBytes(),
                "YOUR_AES_KEY_16B".getBytes(),
                "AES/CBC/PKCS5Padding", "YOUR_AES_IV_16BY".getBytes());

        if (type == 0) {
            updatePhonePresenter.createOldSmsCode(oldphone, result.getData().getTimeStamp(), Base64.encodeToString(arr, Base64.NO_WRAP));
        } else {
            updatePhonePresenter.createNewSmsCode(phone, result.getData().getTimeStamp(), Base64.encodeToString(arr, Base64.NO_WRAP));
        }
    }

    @Override
    public void updatPhone(HttpResult<String> result, String phone) {
        hideProgress();
        SpUtils.saveData(UpdatePhoneActivity.this, "phone", phone);
        ToastUtils.showShort(result.getMsg());
        finish();
    }

    @Override
    protected void onDestroy() {
        if (cutThread != null) {
            cutThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Interrupts any earlier countdown thread so that only one thread decrements countdown at a
     * time.
     */
    private void startCut() {
        if (cutThread != null) {
            cutThread.interrupt();
        }
        countdown = 60;
        cutThread = new Thread(new ClassCut());
        cutThread.start();
    }


    /**
     * 获取验证码的倒计时
     */
    class ClassCut implements Runnable {
        /**
         * Counts down from the shared value about once per second and posts a label update each
         * tick. Each update reads countdown when it runs, not when it was posted. When the loop
         * ends normally, a final post restores the send button.
         */
        @Override
        public void run() {
            LogUtils.i("text", "ClassCut  run");
            while (countdown > 0) {
                countdown--;

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 0) {
                            tvOldsendcode.setText(countdown + "秒后重发");
                            tvOldsendcode.setClickable(false);
                        } else {
                            tvSendcode.setText(countdown + "秒后重发");
                            tvSendcode.setClickable(false);
                        }
                    }
                });

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt during sleep ends the thread here, which skips the button reset
                    // below.
                    return;
                }
            }
            // Catches an interrupt that arrived after the last sleep, so a replaced or destroyed
            // countdown does not re-enable the button.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (type == 0) {
                        tvOldsendcode.setClickable(true);
                        tvOldsendcode.setText("发送验证码");
                    } else {
                        tvSendcode.setClickable(true);
                        tvSendcode.setText("发送验证码");
                    }
                }
            });

            // Leaves countdown at 60 ready for the next send.
            countdown = 60;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {

                View v = getCurrentFocus();
                if (Utils.isShouldHideKeyboard(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
