/*
 * Shows the Alipay account bound to the user's wallet, lets the user edit it, and submits a new
 * binding through the injected presenter. onCreate must set the layout and inject the views before
 * init, because init writes straight to those fields. init reads the wallet bean from the intent
 * and puts the form into one of several states chosen by its zfb_status. The confirm click either
 * turns a bound, read-only form back into an editable one, or validates the two fields and calls
 * the presenter. BindZFBaccount then returns RESULT_OK with a new status to the caller and closes
 * the screen.
 */
package com.school.bicycle.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IBindZFBAView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

public class BindZFBActivity extends BaseActivity implements IBindZFBAView {


    EditText etZfbnumber;
    EditText etName;
    TextView tvContext;
    TextView tvStatus;
    Button btnSure;
    /**
     * Wallet data passed in by the caller. Null means nothing is bound yet. Its zfb_status is
     * changed locally when the user starts a rebind.
     */
    private MyWalletBean myWalletBean;
    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_zfb);
        ButterKnife.inject(this);
        // Dagger fills the presenter field that the confirm click uses. The module is handed this
        // activity, which implements IBindZFBAView.
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        setTitleText("绑定信息");
        Intent intent = getIntent();
        type = (Integer) intent.getSerializableExtra("type");
        myWalletBean = (MyWalletBean) intent.getSerializableExtra("myWalletBean");

        // With no wallet data, both fields are left editable for a first binding.
        if (myWalletBean == null) {
            etZfbnumber.setFocusableInTouchMode(true);
            etZfbnumber.setEnabled(true);
            etName.setEnabled(true);
            etZfbnumber.setEnabled(true);
        } else {
            // default is listed first, but Java still matches cases by value. It therefore covers
            // every status other than 1, 2 and 3, and it only makes the account field focusable by
            // touch.
            switch (myWalletBean.getZfb_status()) {
                default:
                    etZfbnumber.setFocusableInTouchMode(true);
                    break;
                // Status 1 means an account is bound. The name and account are shown through
                // getStarString2 and locked, and the button is relabelled so the user can start a
                // rebind.
                case 1:
                    tvContext.setText("您已绑定支付宝账号，可用于退还押金等服务");
                    String name = Utils.getStarString2(myWalletBean.getName(),0,myWalletBean.getName().length()-1);
                    String eml = myWalletBean.getAlipay_account();
                    // Only the part before the first "@" goes through getStarString2. An account
                    // with no "@" gives a one-element array, so the whole value is passed in and
                    // shown without an "@".
                    String[] emls = eml.split("@");
                    int enl = emls[0].length();
                    String emlq ;
                    // Local parts shorter than 5 characters pass 1,1. Longer ones pass half the
                    // length minus one twice, using integer division: length 10 gives 4,4 and
                    // length 7 gives 2,2.
                    if(enl<5){
                        emlq =  Utils.getStarString2(emls[0],1,1);
                    }else{
                        emlq =  Utils.getStarString2(emls[0],enl/2-1,enl/2-1);
                    }
                    if(emls.length>1){
                        etZfbnumber.setText(emlq+"@"+emls[1]);
                    }else{
                        etZfbnumber.setText( emlq);
                    }
                    etName.setEnabled(false);
                    etName.setText(name);
                    etZfbnumber.setEnabled(false);
                    etZfbnumber.setFocusable(false);
                    etZfbnumber.setFocusableInTouchMode(false);
                    etName.setFocusable(false);
                    etName.setFocusableInTouchMode(false);
                    btnSure.setText("重新绑定");
                    tvContext.setVisibility(View.VISIBLE);
                    tvContext.setTextColor(getResources().getColor(R.color.c_28CDB9));

                    break;
                // Status 2 shows the same locked, processed name and account as status 1, but
                // makes the status line visible and hides the button, so the screen offers no
                // action.
                case 2:
                    etZfbnumber.setFocusable(false);
                    etZfbnumber.setFocusableInTouchMode(false);
                    etName.setFocusable(false);
                    etName.setFocusableInTouchMode(false);
                     // name, eml, emls, enl and emlq were declared under case 1. A switch body is
                     // one block, so they are in scope here, and each one is assigned before it is
                     // read.
                     name = Utils.getStarString2(myWalletBean.getName(),0,myWalletBean.getName().length()-1);
                    eml = myWalletBean.getAlipay_account();
                     emls = eml.split("@");
                     enl = emls[0].length();
                    if(enl<5){
                        emlq =  Utils.getStarString2(emls[0],1,1);
                    }else{
                        emlq =  Utils.getStarString2(emls[0],enl/2-1,enl/2-1);
                    }
                    etName.setText(name);
                    etName.setEnabled(false);
                    if(emls.length>1){
                        etZfbnumber.setText(emlq+"@"+emls[1]);
                    }else{
                        etZfbnumber.setText( emlq);
                    }
                    etZfbnumber.setEnabled(false);
                    tvStatus.setVisibility(View.VISIBLE);
                    btnSure.setVisibility(View.GONE);
                    break;
                // Status 3 puts the stored name and account back unprocessed and leaves them
                // editable. It also shows the status and context messages and relabels the button
                // for rebinding.
                case 3:
                    tvContext.setText("请提交与您示例单车认证姓名一致的实名认证的支付宝账号");
                    tvStatus.setText("审核未通过！账号与姓名不匹配，请重新绑定。");
                    tvStatus.setVisibility(View.VISIBLE);
                    etName.setText(myWalletBean.getName());
                    etZfbnumber.setText(myWalletBean.getAlipay_account());
                    btnSure.setText("重新绑定");
                    etName.setEnabled(true);
                    etZfbnumber.setEnabled(true);
                    break;
            }

        }


    }


    /**
     * Handles both clicks wired by the view injector, telling them apart by view id.
     */
    @OnClick({R.id.ll_titleleft, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                    finish();
                break;
            case R.id.btn_sure:
             // The first click on a bound account (status 1) only switches the form to edit mode.
             // Setting status 0 locally means the next click skips this branch and goes on to
             // submit. The fields are refilled with the raw stored values, replacing what init
             // displayed.
             if(myWalletBean!=null&&myWalletBean.getZfb_status()==1){
                 myWalletBean.setZfb_status(0);
                 btnSure.setText("确认绑定");
                 etName.setEnabled(true);
                 etZfbnumber.setEnabled(true);
                 etZfbnumber.setText(myWalletBean.getAlipay_account());
                 etName.setText(myWalletBean.getName());

                 etName.setEnabled(true);
                 etZfbnumber.setEnabled(true);
                 etZfbnumber.setFocusable(true);
                 etZfbnumber.setFocusableInTouchMode(true);
                 etName.setFocusable(true);
                 etName.setFocusableInTouchMode(true);
                 return;
             }
             // Both values are trimmed and must be non-empty. The name is checked first, so when
             // both are empty only the name prompt appears.
             String name = etName.getText().toString().trim();
             String number = etZfbnumber.getText().toString().trim();
             if (TextUtils.isEmpty(name)) {
                 ToastUtils.showShort("请输入姓名");
                 return;
             }
             if (TextUtils.isEmpty(number)) {
                 ToastUtils.showShort("请输入支付宝账号");
                 return;
             }

             showLoading();
             bindZFBAPresenter.BindZFBaccount(name, number);
         break;

        }
    }

    /**
     * Does not read httpResult. It finishes with RESULT_OK and the extras isbind=true and
     * zfbstatus="2"; the status is a String, and 2 is the value init treats as the locked state
     * with no button.
     */
    @Override
    public void BindZFBaccount(HttpResult<String> httpResult) {
        ToastUtils.showShort("绑定成功");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("isbind", true);
        bundle.putSerializable("zfbstatus", "2");
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Hides the soft keyboard using the window token of whichever view in the activity currently
     * has focus. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
     */
    public static void hideKeyBord(EditText mEditText, Activity activity) {
        LogUtils.i("text", "hideKeyBord");
        View focus = activity.getCurrentFocus();
        // nothing focused, so there is no window token to hide the keyboard from
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
