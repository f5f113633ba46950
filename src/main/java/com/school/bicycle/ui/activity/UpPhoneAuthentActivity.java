/*
 * Collects a name, ID number, campus card number and old phone number as an identity check before
 * the phone number is changed. A click on the auth button sends the four trimmed values to the
 * presenter, but only when all of them hold text. The presenter answers through the view interface
 * methods, and each of them ends the loading state started here. On a changePhoneAuthen reply, the
 * four values go to UpdatePhoneActivity packed in a bean, and this screen closes.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.BoundIdInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IUpPhoneAuthentView;
import com.school.bicycle.utils.ToastUtils;

public class UpPhoneAuthentActivity extends BaseActivity implements IUpPhoneAuthentView {
    EditText etName;
    EditText etIdcard;
    EditText etStudentnum;
    EditText etOldnumber;
    Button btnAuth;
    TextView tvTitletext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_phone_authent);
        // Views must be bound before init, because init writes to the title and campus card
        // fields.
        ButterKnife.inject(this);
        //依赖注入
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        tvTitletext.setText("身份验证");
        // Asks for a number keyboard on the campus card field.
        etStudentnum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * The injector wires both the back area and the auth button to this method, and the view id
     * picks the branch.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.btn_auth:
                String name = etName.getText().toString().trim();
                String idCard = etIdcard.getText().toString().trim();
                String studentNum = etStudentnum.getText().toString().trim();
                String oldNumber = etOldnumber.getText().toString().trim();
                // All four fields must hold text after trimming. An entry of only spaces counts as
                // empty and gets the toast instead of a request.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(studentNum)
                        && !TextUtils.isEmpty(oldNumber)) {
                    showLoading();
                    upPhoneAuthentPresenter.changePhoneAuthen(name, idCard, studentNum, oldNumber);

                } else {
                    ToastUtils.showShort("请将信息填写完整");
                }
                break;
        }
    }

    @Override
    public void changePhoneAuthen(HttpResult<String> result) {
        dismissLoading();
        //传入信息
        BoundIdInfoBean boundIdInfoBean = new BoundIdInfoBean();
        boundIdInfoBean.setName(etName.getText().toString().trim());
        boundIdInfoBean.setIdNumber(etIdcard.getText().toString().trim());
        boundIdInfoBean.setCampusCardNumber(etStudentnum.getText().toString().trim());
        boundIdInfoBean.setOldPhone(etOldnumber.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("inputtype", 1);
        intent.putExtra("boundIdInfoBean", boundIdInfoBean);
        intent.setClass(UpPhoneAuthentActivity.this, UpdatePhoneActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void createNewSmsCode(HttpResult<String> result) {
        dismissLoading();
    }

    @Override
    public void changePhone(HttpResult<String> result) {
        dismissLoading();
    }
}
