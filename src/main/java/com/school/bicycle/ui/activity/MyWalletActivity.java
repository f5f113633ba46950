/*
 * Shows the user's wallet (balance, share income, deposit amount and binding status) and opens
 * related screens from taps. Wallet data is fetched on every onResume and stored by getMyWallet in
 * myWalletBean, which click handlers read for extras. Four of the taps that read it do nothing
 * until it arrives. Deposit and binding actions first pass checkVerify, which uses a status read
 * once from stored preferences. Scanning for a recharge asks for camera permission, starts a scan
 * screen for a result, and in onActivityResult sends the scanned text to the presenter, which
 * answers in reChargeCard.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.ChangeListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.ui.adapter.MyChangeListAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IMyWalletView;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.util.List;

public class MyWalletActivity extends BaseActivity implements IMyWalletView {
    RecyclerView rvChangelist;
    Button btnTochange;
    TextView tvBalance;
    TextView tvShareIncome;
    LinearLayout llYajin;
    TextView tvYajin;
    TextView tvYajinnumber;
    TextView tvBindzfbstatus;
    ImageView ivTitleright;
    private String deposit;
    private MyChangeListAdapter adapter;
    /**
     * Read once in init and set to 1 when nothing is stored; checkVerify lets statuses 1 and 4
     * through.
     */
    private int verifystatus;
    /**
     * The latest wallet response. It is null until the first getMyWallet call, which the
     * null-guarded click cases rely on.
     */
    private MyWalletBean myWalletBean;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.inject(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }


    private void init() {
        setTitleText("我的钱包");
        ivTitleright.setImageResource(R.mipmap.scan_icon_failu);
        // The status is not read again on resume, so a change made elsewhere is seen only when
        // this screen is created again.
        verifystatus = (int) SpUtils.getData(MyWalletActivity.this, "verify_status", 1);


    }

    public void onViewClicked(View view) {
        // One Intent serves whichever case runs. The permission callback captures it and fills it
        // in later.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_tochange:
                startActivity(new Intent(this, ChargeMoneyActivity.class));
                break;
            case R.id.iv_titleright://扫描充值
                // Camera permission is requested first. Only on success does the scan screen open
                // with type 4, and its result comes back to onActivityResult under request code
                // 1017.
                permissionRequest(2, new IPermissionResult() {
                    @Override
                    public void PermissionResultOk() {
                        intent.setClass(MyWalletActivity.this, ScanByBikeActivity.class);
                        intent.putExtra("type", 4);
                        startActivityForResult(intent, 1017);
                    }

                    @Override
                    public void PermissionResultFail() {
                        ToastUtils.showShort("请开启相机权限后再点击");
                    }
                });

                break;
            case R.id.ll_bindzfb://绑定支付宝
                // The binding and deposit screens open only if checkVerify passes; when it fails,
                // it has already shown a dialog.
                if (checkVerify(verifystatus)) {
                    intent.setClass(this, BindZFBActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("myWalletBean", myWalletBean);
                    startActivity(intent);
                }
                break;
            case R.id.ll_deposit:
                // Before the first wallet response this tap does nothing, because its extras come
                // from myWalletBean.
                if (myWalletBean == null) break;
                intent.setClass(this, ConsumActivity.class);
                intent.putExtra("balance", myWalletBean.getBalance());
                startActivity(intent);
                break;
            case R.id.ll_share_income:
                if (myWalletBean == null) break;

                intent.setClass(this, ShareIncomeActivity.class);
                intent.putExtra("share_income", myWalletBean.getShare_income());
                intent.putExtra("myWalletBean", myWalletBean);
                startActivity(intent);
                break;
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_tixian://提现
                if (myWalletBean == null) break;
                intent.setClass(this, DrawActivity.class);
                intent.putExtra("share_income", myWalletBean.getShare_income());
                startActivity(intent);
                break;
            case R.id.ll_yajin://押金
                if (checkVerify(verifystatus)) {
                    intent.setClass(this, DepositActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("myWalletBean", myWalletBean);
                    startActivity(intent);
                }
                break;
            case R.id.rl_byprivilege:
                intent.setClass(this, PrivilegeCardActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_balance:
                if (myWalletBean == null) break;
                intent.setClass(this, BalanceDetailActivity.class);
                intent.putExtra("balance", myWalletBean.getBalance());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the figures whenever this screen comes back to the
        // front, including after a screen opened from here closes.
        showProgress(this);
        myWalletPresenter.getMyWallet();
    }

    @Override
    public void getChangeList(HttpResult<List<ChangeListBean>> result) {
        hideProgress();

    }

    @Override
    public void getMyWallet(MyWalletBean myWalletBean) {
        hideProgress();
        // An empty balance is stored as 0.00 before the bean is kept, so the balance text and the
        // balance extras passed on clicks also show 0.00.
        if (TextUtils.isEmpty(myWalletBean.getBalance())) {
            myWalletBean.setBalance("0.00");
        }
        this.myWalletBean = myWalletBean;
        // Only deposit status 1 shows the paid amount; any other status shows 0.
        if (myWalletBean.getDeposit_status() == 1) {//已缴纳押金
            tvYajinnumber.setText(myWalletBean.getDeposit_money() + "元");
        } else {
            tvYajinnumber.setText("0元");
        }
        // The font is loaded from assets on every response and is applied only to the balance.
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        tvShareIncome.setText(myWalletBean.getShare_income() + "元");
        tvBalance.setText("" + myWalletBean.getBalance());
        tvBalance.setTypeface(face);
//        0 未绑定  1已绑定  2 校验中 3信息不匹配
        switch (myWalletBean.getZfb_status()) {
            case 0:
                tvBindzfbstatus.setText("未绑定");
                break;
            case 1:
                tvBindzfbstatus.setText("已绑定");
                break;
            case 2:
                tvBindzfbstatus.setText("校验中");
                break;
            case 3:
                tvBindzfbstatus.setText("信息不匹配");
                break;
        }


    }

    @Override
    public void depositRefund(HttpResult<String> result) {
    }

    @Override
    public void reChargeCard(HttpResult<String> result) {
        // The wallet is reloaded after every recharge answer, whatever its status, and the message
        // from the response is shown unchanged.
        myWalletPresenter.getMyWallet();//充值回来需要重新获取数据
        ToastUtils.showShort(result.getMsg());
    }


    /**
     * Runs the same verification gate as checkVerify, then adds a deposit check. Once verification
     * passes, a false depositstatus shows a dialog whose confirm opens DepositActivity with type
     * 0, and the method returns false.
     */
    private boolean VerAndDep(int verify_status, boolean depositstatus) {
        Intent intent = new Intent();
        String btntext = "确定";
        if (verify_status != 1 && verify_status != 4) {
            if (verify_status == 3) {
                btntext = "重新提交";
            } else if (verify_status == 0) {
                btntext = "提交";
            }
            if (verify_status != 2) {
                new CustomDialog(this).setTitle("提示").setContent(Utils.getVerifymsg(verify_status)).setConfirmText(btntext).setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        intent.setClass(MyWalletActivity.this, AuthenticationActivity.class);
                        intent.putExtra("authtype", "main");
                        startActivity(intent);
                    }
                }).show();
            } else {//待审核
                new CustomDialog(this).setTitle("提示").setContent(Utils.getVerifymsg(verify_status)).setConfirmText(btntext).setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();

                    }
                }).show();
            }
            return false;
        } else if (!depositstatus) {
            new CustomDialog(this).setTitle("提示").setContent("请先缴纳押金").setConfirmText("确定").setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                    intent.setClass(MyWalletActivity.this, DepositActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true for statuses 1 and 4. Status 2 shows a dialog that only closes. Statuses 0, 3
     * and any other value show a dialog whose confirm opens AuthenticationActivity with authtype
     * main, and 0 and 3 each get their own confirm label. For example, status 3 gets its own
     * label, opens authentication on confirm and returns false.
     */
    private boolean checkVerify(int verify_status) {
        Intent intent = new Intent();
        String btntext = "确定";
        if (verify_status != 1 && verify_status != 4) {
            if (verify_status == 3) {
                btntext = "重新提交";
            } else if (verify_status == 0) {
                btntext = "提交";
            }
            if (verify_status != 2) {
                new CustomDialog(this).setTitle("提示").setContent(Utils.getVerifymsg(verify_status)).setConfirmText(btntext).setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        intent.setClass(MyWalletActivity.this, AuthenticationActivity.class);
                        intent.putExtra("authtype", "main");
                        startActivity(intent);
                    }
                }).show();
            } else {//待审核
                new CustomDialog(this).setTitle("提示").setContent(Utils.getVerifymsg(verify_status)).setConfirmText(btntext).setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();

                    }
                }).show();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request started with code 1017 is handled, and an
        // empty scanned string sends nothing.
        if (resultCode == RESULT_OK && requestCode == 1017) {
            String result = (String) data
                    .getSerializableExtra("result");
            if (!TextUtils.isEmpty(result)) {
                showProgress();
                // The presenter answers in reChargeCard, which reloads the wallet.
                myWalletPresenter.reChargeCard(result);
            }
        }
    }
}
