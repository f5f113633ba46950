/*
 * Lets the user edit a nickname. On open, the field gets focus and the soft keyboard. The confirm
 * button checks the trimmed text and hands it to the presenter, whose reply comes back through
 * updatenickname. That callback clears the progress indicator shown before the request, shows the
 * reply's message and closes the screen.
 */
package com.school.bicycle.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IUpdateNickNameView;
import com.school.bicycle.utils.ToastUtils;

public class UpdateNickNameActivity extends BaseToolActivity implements IUpdateNickNameView {
    EditText etNickname;
    LinearLayout llUpnickname;
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nick_name);
        // Here injection comes before view binding, and init runs only after both, so the field it
        // focuses is already set.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleText("修改昵称");
        //请求焦点
        etNickname.setFocusable(true);
        etNickname.setFocusableInTouchMode(true);
        etNickname.requestFocus();
        etNickname.findFocus();
        InputMethodManager inputManager = (InputMethodManager) etNickname.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is closed explicitly.
        inputManager.showSoftInput(etNickname, InputMethodManager.SHOW_FORCED);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                //修改昵称
                String nickName = etNickname.getText().toString().trim();
                if (!TextUtils.isEmpty(nickName)) {
                    // Length is counted in Java chars after trimming: 16 passes, while 17 shows
                    // the limit toast and sends nothing.
                    if (nickName.length() > 16) {
                        ToastUtils.showShort("请输入16位昵称");
                    } else {
                        showProgress();
                        updateNickNamePresent.updateNickname(nickName);
                    }
                } else {
                    ToastUtils.showShort("请填写昵称");
                }
                break;
            case R.id.ll_titleleft:
                finish();
                break;
        }
    }

    @Override
    public void updatenickname(String message) {
        dissProgess();
        ToastUtils.showShort(message);
        finish();

    }
}
