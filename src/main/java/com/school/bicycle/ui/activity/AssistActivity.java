/*
 * Runs an assisted-verification screen that talks to a presenter and receives its answers through
 * the IAssistView callbacks. On start it requests a code number and shows it. The get-code tap
 * first requests a safety code, then sends an SMS code to the recommender's phone with an
 * encrypted token. The confirm tap submits phone, code number, SMS code and student number. Each
 * tap shows progress, which stays up across chained requests until the last callback hides it. A
 * successful submission reloads user info, stores it and returns RESULT_OK.
 */
package com.school.bicycle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.SmsCodeSafetyCodeBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IAssistView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AssistActivity extends BaseToolActivity implements IAssistView {


    LinearLayout llTitleleft;
    EditText etPhone;
    EditText etCode;
    TextView gainCode;
    TextView tvCodenumber;
    EditText etStunumber;
    Button btnAssRenzheng;

    /**
     * Holds the running countdown subscription so that sendcodenum and onDestroy can stop it.
     */
    Disposable disposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist);
        // Binding must follow setContentView because the injector looks up views in that layout.
        ButterKnife.inject(this);
        // Injection is done before init() so the presenter that init uses is already set.
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        setTitleText("协助认证");
        // Progress stays visible until creatcodenum shows the returned code number.
        showProgress();
        assistPresent.createCodeNumber();

    }


    /**
     * Single handler for the three click-wired views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.btn_ass_renzheng:
                String code = etCode.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String codeNumber = tvCodenumber.getText().toString().trim();
                String stuNumber = etStunumber.getText().toString().trim();
                // Checks run in a fixed order and stop at the first empty field, so only one toast
                // shows; the code number is read from the server-filled text view, not typed by
                // the user.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入推荐人手机号");
                    return;
                }

                if (TextUtils.isEmpty(codeNumber)) {
                    ToastUtils.showShort("请输入验证码编号");
                    return;
                }


                if (TextUtils.isEmpty(stuNumber)) {
                    ToastUtils.showShort("请输入推荐人学号");
                    return;

                }

                showProgress();
                // Progress is hidden only in getUserinfo, which runs after assistAuthor chains the
                // user-info request.
                assistPresent.AssistAuth( phone, codeNumber, code,  stuNumber);

                break;
            case R.id.gainCode:
                //进行获取验证码的操作
                String phonenumber = etPhone.getText().toString().trim();
                // Only the length is checked: exactly 11 characters passes even if they are not
                // all digits.
                if (TextUtils.isEmpty(phonenumber) || phonenumber.length() != 11) {
                    ToastUtils.showShort("请输入正确格式的推荐人手机号");
                    return;
                }
                // Disabled so that repeat taps can't start a second request; sendcodenum
                // re-enables it on failure or when the countdown ends.
                gainCode.setClickable(false);
                showProgress();

                // The header is the lowercase hex MD5 of the phone number followed by a fixed salt
                // string.
                String strArray = phonenumber + "YOUR_SMS_SALT";
                String header = EncryptUtils.encryptMD5ToString(strArray).toLowerCase();
                // The presenter answers through getSmsCodeSafetyCode(result, phone), which then
                // sends the actual SMS request.
                assistPresent. getSmsCodeSafetyCode(phonenumber,header);

                break;
        }
    }

    @Override
    public void creatcodenum(HttpResult<String> result) {
        // Fills the code number that the confirm button later reads back from this view.
        tvCodenumber.setText(result.getData());
        hideProgress();
    }

    @Override
    public void sendcodenum(HttpResult<String> requestResult) {
        int status = requestResult.getStatus();
        // intervalRange emits 0 through 60, one per second with the first at once, so the label
        // runs 60s, 59s … 0s; completion then restores the text and re-enables the button.
        if (status==200){
            //textview显示60秒
            disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        LogUtils.i("text", "aLong  :  " + aLong);
                        gainCode.setText((60 - aLong) + "s");
                    })
                    .doOnComplete(() -> {
                        gainCode.setText("获取验证码");
                        gainCode.setClickable(true);
                        if (disposable != null)
                            disposable.dispose();
                    })
                    .subscribe();
        }else {
            // On a non-200 status, any earlier countdown is stopped and the button is unlocked so
            // the user can retry.
            if (disposable != null)
                disposable.dispose();
            gainCode.setClickable(true);
        }
        // The server message is shown for both outcomes.
        ToastUtils.showShort(requestResult.getMsg());
        hideProgress();
    }

    @Override
    public void assistAuthor(HttpResult<String> result) {
        ToastUtils.showShort(result.getMsg());
        // Progress from the confirm tap stays visible through this follow-up request.
        assistPresent.getUserinfo();
    }

    @Override
    public void getUserinfo(UserInfoBean userInfo) {
        hideProgress();
        // The fresh user info is saved locally before returning to the caller.
        SpUtils.saveSpData(this,userInfo);
        Intent intent =new Intent();
        Bundle bundle=new Bundle();
        // The caller receives RESULT_OK with a boolean "finish" extra.
        bundle.putSerializable("finish", true);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getSmsCodeSafetyCode(HttpResult<SmsCodeSafetyCodeBean> requestResult,String phonenumber) {
        // The code number shown on screen is sent along with the request.
        String sorNumber = tvCodenumber.getText().toString().trim();
        // The plaintext is "phone_safetyCode_timeStamp", encrypted with AES in CBC mode with PKCS5
        // padding under fixed key and IV bytes, then Base64-encoded without line breaks.
        byte[] encryptAES = EncryptUtils.encryptAES((phonenumber + "_" + requestResult.getData().getSafetyCode() + "_" + requestResult.getData().getTimeStamp()).getBytes(),
                "YOUR_AES_KEY_16B".getBytes(), "AES/CBC/PKCS5Padding",  "YOUR_AES_IV_16BY".getBytes());
        String token = Base64.encodeToString(encryptAES, Base64.NO_WRAP);
        // The timestamp from the safety-code response is sent together with the token built from
        // it.
        assistPresent. sendAssistCode(phonenumber, sorNumber, requestResult.getData().getTimeStamp(), token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks don't touch views after the activity is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
