/*
 * Lets the user withdraw the share income passed in through the intent, either to a bound account
 * (type "zfb") or into the in-app balance (type "wallet"). On create it binds views, builds the
 * Dagger component, reads share_income and asks drawPresent for the withdrawal threshold;
 * leastWithDraw stores that reply for the picker to read later. The picker sets selType, which
 * btn_sure sends with the typed amount to drawPresent.withDraw. The presenter answers through
 * withDraw on success or withDrawerror on failure, and one error code leads on to BindZFBActivity.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LeaseDrawBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IDrawView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.ErrorCode;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DrawActivity extends BaseToolActivity implements IDrawView {
    EditText etPrice;
    TextView tvShareprice;
    Button btnSure;
    TextView tvDrawtype;
    TextView tvContext;
    private ArrayList<String> typelist = new ArrayList<>();
    private OptionsPickerView pvOptions1;
    /**
     * Defaults to "zfb", which matches picker row 0, so a withdrawal sent without opening the
     * picker uses that type.
     */
    private String selType = "zfb";
    private BigDecimal share_income;
    /**
     * Filled by leastWithDraw; the text for picker row 0 reads its lease money.
     */
    private LeaseDrawBean leaseDrawBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        // Runs after setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.inject(this);
        // Built before init(), which calls drawPresent straight away.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        // Read with no null check and used in the texts below, so callers must pass a BigDecimal
        // under "share_income".
        share_income = (BigDecimal) getIntent().getSerializableExtra("share_income");
        setTitleText("提现");
        typelist.add("支付宝");
        typelist.add("1.2倍转入校易行余额");
        // This progress indicator is hidden in leastWithDraw when the threshold reply arrives.
        showProgress();
        drawPresent.leastWithDraw();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_selecttype:
                Utils.hideSoftKeyboard(this);
                // A fresh picker is built on every tap, then given the two-entry list as its only
                // level.
                initPicker();
                pvOptions1.setPicker(typelist, null, null);
                //弹出选择器
                pvOptions1.show();
                break;
            case R.id.btn_sure:
                String price = etPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("请填写提现金额");
                    return;
                }
                // Rejects more than two decimal places: "12.345" splits into "12" and "345", and
                // length 3 fails; "12.5" passes, and "12." yields just "12" because split drops
                // trailing empty strings.
                String[] ps = price.split("\\.");
                if (ps.length > 1 && ps[1].length() > 2) {
                    ToastUtils.showShort("请输入小数低点后两位金额");
                    return;
                }
                // Progress is hidden by whichever of withDraw or withDrawerror the presenter calls
                // back.
                showProgress();
                drawPresent.withDraw(price, selType);
                break;
        }
    }

    @Override
    public void leastWithDraw(LeaseDrawBean HttpResult) {
        leaseDrawBean = HttpResult;
        hideProgress();
        tvShareprice.setText("本次可提现金额" + share_income.toString() + "元，每满" + HttpResult.getLease_money() + "元可提现");
    }

    @Override
    public void withDraw(String HttpResult) {
        hideProgress();
        ToastUtils.showShort(HttpResult);
        finish();
    }

    @Override
    public void withDrawerror(HttpResult<String> HttpResult) {
        hideProgress();
        // Status e_700008 offers to bind an account: confirming opens BindZFBActivity with type 1
        // under request code 1010, and cancelling just closes the dialog. Any other status only
        // shows the server message.
        if (HttpResult.getStatus() == ErrorCode.e_700008) {
            new CustomDialog(this).setTitleVISIT("温馨提示").setContent(HttpResult.getMsg())
                    .setConfirmText("去绑定").setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onClick(CustomDialog customDialog) {
                    customDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(DrawActivity.this, BindZFBActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1010);
                }
            }).setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onClick(CustomDialog customDialog) {
                    customDialog.dismiss();
                }
            }).setCancelText("取消").show();

        } else {
            ToastUtils.showShort(HttpResult.getMsg());
        }
    }

    private void initPicker() {//条件选择器初始化
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvDrawtype.setText(typelist.get(options1));
                // Row 0 maps to "zfb" and shows the threshold from leaseDrawBean; row 1 maps to
                // "wallet" and shows only the amount.
                if (options1 == 0) {
                    selType = "zfb";
                    tvShareprice.setText("本次最多可提现金额为" + share_income.toString() + "元，满" + leaseDrawBean.getLease_money() + "元可提现");
                    tvContext.setText("提现后将在三个工作日内转到绑定支付宝账户中");
                } else {
                    selType = "wallet";
                    tvShareprice.setText("本次最多可转入金额为" + String.valueOf(share_income));
                    tvContext.setText("转入到余额无需等待，秒到账！");
                }
            }
        })
                .setTitleText("选择提取方式")
                .build();
    }
}
