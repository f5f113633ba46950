/*
 * Shows the payment screen for a new long-term bike lease (type 0) or a lease renewal (type 1),
 * then starts a WeChat or Alipay payment. init reads the intent extras and asks the presenter for
 * lease prices; getLongLeasePrice fills the tier list, preselects the first tier when the credit
 * score allows, and builds the tier adapter. The selected tier price, an optional coupon from
 * CouponActivity, the deposit and an optional charging package from PowerServiceListActivity are
 * combined by sumTotal each time one of them changes. Confirming sends an order request;
 * getLongPay then starts the chosen payment SDK, whose callbacks lead to paySucceed or payFail.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongPayLeaseBean;
import com.school.bicycle.model.net.bean.LongPayOrderBean;
import com.school.bicycle.model.net.bean.PowerServiceBean;
import com.school.bicycle.ui.adapter.LongPayAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.ILongPayView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.AlipayUtil;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.WxpayUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类描述:长租付款与续租付款
 */
public class LongPayActivity extends BaseToolActivity implements ILongPayView {
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * These package-private view fields are assigned by LongPayActivity$$ViewInjector during
     * ButterKnife.inject, and reset sets them back to null.
     */
    RecyclerView rvLongpay;
    TextView tvZhinan;
    TextView tvXieyi;
    TextView tvDeposit;//长租保证金
    LinearLayout llChargeservice;
    LinearLayout llCoupon;
    TextView tvTotalfee;//费用总额
    CheckBox cbWx;
    LinearLayout llWx;
    CheckBox cbZfb;
    LinearLayout llZfb;
    TextView tvWallet;
    CheckBox cbWallet;
    LinearLayout llWallet;
    Button btnSurepay;//确定付款
    LinearLayout llDeposit;//保证金布局
    TextView tvChargepower;
    TextView tvCoupon;
    TextView tvMycredit;
    LinearLayout llBikegone;//提醒遗落

    private String bikeNumber;//车编号
    private int type;//0长租付款  1续租付款
    private String biketype;//车辆类型
    /**
     * Only "wx" selects WeChat in getLongPay; any other value, including "zfb" set by the ll_zfb
     * row, goes down the Alipay path.
     */
    private String paytype = "wx";

    /**
     * Starts as an empty bean, so getMoney() is null until a package comes back with request code
     * 1001, and sumTotal and the ll_chargeservice click treat null as no package chosen.
     */
    private PowerServiceBean powerServiceBean = new PowerServiceBean();
    private LongPayLeaseBean longPayLeaseBean = new LongPayLeaseBean();
    private List<LongPayLeaseBean.LeasePriceBean> leasePrice;

    private LongPayAdapter longPayAdapter;
    private AlipayUtil alipayUtil;
    private WxpayUtil wxpayUtil;
    private String orderNo;
    private String leaseType;//长租的类型

    /**
     * Holds the price of the selected tier, and is zero when the first tier could not be
     * preselected.
     */
    private BigDecimal leaPrice;//每期价格
    private BigDecimal CashDeposit;//保证金
    private BigDecimal sumbg;//总计费用
    private CouponListBean coupon;
    /**
     * Stays 0 and is still sent with the order when no coupon has been chosen.
     */
    private long couponId;//优惠券ID
    private boolean ispaySuc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_pay);
        // Views are bound before init runs, because init hides llDeposit straight away.
        ButterKnife.inject(this);
        // Dagger injection has to come before init, which calls longPayPresent.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this))
                .build().in(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        bikeNumber = (String) intent.getSerializableExtra("bikeNumber");
        biketype = (String) intent.getSerializableExtra("biketype");
        // The "type" extra must be present, because unboxing a missing value to int throws.
        type = (int) intent.getSerializableExtra("type");
        if (type == 0) {
            setTitleText("长租付款");
        } else {
            setTitleText("续租付款");
        }
        alipayUtil = new AlipayUtil(this);
        wxpayUtil = new WxpayUtil(this);
        // A renewal takes no deposit, so its row is hidden, and getLongLeasePrice also zeroes the
        // deposit amount.
        if (type == 1) {
            llDeposit.setVisibility(View.GONE);
        }
        // The progress indicator shown here is hidden at the end of getLongLeasePrice.
        showProgress();
        longPayPresent.getLongLeasePrice(bikeNumber, type);
    }

    @Override
    public void getLongLeasePrice(LongPayLeaseBean longPayBean) {
        longPayLeaseBean = longPayBean;
        if (type == 1) {
            // Zeroing the deposit on the bean before it is read into CashDeposit keeps the deposit
            // out of every total for a renewal.
            longPayBean.setCashDeposit(new BigDecimal(0));
        }
        // biketype comes from the intent and must not be null; only type "A" hides the
        // forgotten-item reminder.
        if (biketype.equals("A")) {
            llBikegone.setVisibility(View.GONE);
        } else {
            llBikegone.setVisibility(View.VISIBLE);
        }
        leasePrice = longPayBean.getLeasePrice();
        CashDeposit = longPayBean.getCashDeposit();
        tvDeposit.setText(longPayBean.getCashDeposit() + "元");
        tvMycredit.setText(longPayBean.getUserCreditScore() + "分");
        // Needs a non-empty tier list. If the score is below the first tier's leaseCredit (for
        // example 80 against 100), nothing is selected, leaPrice is 0 and paying is refused until
        // a tier is tapped; otherwise tier 0 is marked selected and its name and price are taken.
        if (longPayBean.getUserCreditScore().compareTo(leasePrice.get(0).getLeaseCredit()) < 0) {//信用分大于月费用可以选择月费用
            leaPrice = new BigDecimal("0");
        } else {
            LongPayLeaseBean.LeasePriceBean leaseBean = leasePrice.get(0);
            leaseBean.setIsselect(true);
            leasePrice.set(0, leaseBean);
            leaseType = leasePrice.get(0).getLeaseName();
            leaPrice = new BigDecimal(leasePrice.get(0).getLeasePrice());
        }
        // sumTotal needs leaPrice and CashDeposit, so it runs only after both are set above.
        sumTotal();
        //一、配置RecyclerView
        //1、创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向布局
        rvLongpay.setLayoutManager(layoutManager);
        longPayAdapter = new LongPayAdapter(longPayBean.getLeasePrice(), longPayBean.getUserCreditScore(), LongPayActivity.this);
        longPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("text", "onItemChildClick  :  " + position);
                // A tier whose isUse is "0" cannot be picked; the toast then depends on whether
                // the user's credit score is below that tier's leaseCredit.
                if (longPayBean.getLeasePrice().get(position).getIsUse().equals("0")) {
                    if (longPayBean.getUserCreditScore().compareTo(longPayBean.getLeasePrice().get(position).getLeaseCredit()) < 0) {//信用分大于月费用可以选择月费用
                        ToastUtils.showShort("您的规范分过低不可选择该长租服务");
                    } else {
                        ToastUtils.showShort("您不可选择该长租服务");
                    }
                } else {
                    // Clearing every other flag keeps at most one tier selected, which the confirm
                    // button relies on when it looks for any selected tier.
                    for (int i = 0; i < leasePrice.size(); i++) {
                        if (i == position) {
                            leasePrice.get(i).setIsselect(true);
                        } else {
                            leasePrice.get(i).setIsselect(false);
                        }
                    }
                    leaseType = leasePrice.get(position).getLeaseName();
                    leaPrice = new BigDecimal(leasePrice.get(position).getLeasePrice());
                    longPayAdapter.notifyDataSetChanged();
                    sumTotal();
                }
            }
        });
        rvLongpay.setAdapter(longPayAdapter);
        hideProgress();
    }

    @Override
    public void getLongPay(LongPayOrderBean bean) {
        hideProgress();
        orderNo = bean.getOrderNo();
        // For WeChat the result listener is registered before the payment starts, and both failure
        // and cancellation end in payFail.
        if (TextUtils.equals(paytype, "wx")) {
            wxpayUtil.setWXpayListener(new WxpayUtil.WXpayListener() {
                @Override
                public void paySucceed() {
                    LogUtils.i("text", "getLongPay  paySucceed:  " + paytype);
                    LongPayActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String error_code) {
                    LogUtils.i("text", "getLongPay  payFailure:  " + paytype);
                    LongPayActivity.this.payFail();
                }

                @Override
                public void payCancel() {
                    LogUtils.i("text", "getLongPay  payCancel:  " + paytype);
                    LongPayActivity.this.payFail();
                }
            });
            wxpayUtil.startPay(bean.getPayInfo());
        } else {
            alipayUtil.startPay(bean.getPayInfo());
            alipayUtil.setAlipayListener(new AlipayUtil.AlipayListener() {
                @Override
                public void paySucceed() {
                    LongPayActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String error_code) {
                    LongPayActivity.this.payFail();
                }
            });
        }
    }

    @Override
    public void canclePayDayOrder(HttpResult<String> result) {
        dissLoading();
    }

    @Override
    public void paySucceed() {
        ispaySuc = false;
        startActivity(new Intent(this, LongPayOkActivity.class));
        finish();
    }

    @Override
    public void payFail() {
        hideProgress();
        // Cancels the order using the orderNo stored by getLongPay for the same payment.
        longPayPresent.canclePayDayOrderfinish(orderNo, bikeNumber);
        ispaySuc = true;
        ToastUtils.showShort("支付失败");
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_tixing:
                new CustomDialog(this).setTitleVISIT("保证金说明")
                        .setContent("长租到期时保证金将自动退回原账户，用户不能将车辆用于外卖派送，一旦发现违反此规定，保证金将不予退回，且终止长租服务（保证金仅用于防止外卖配送）")
                        .setContentSize(12.0F)
                        .setContentcolor("#6C6C6C")
                        .setConfirmText("知道了")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dia) {
                                dia.dismiss();
                            }
                        }).show();
                break;
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.tv_zhinan://续租指南
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.LONGBIKEGUIDE);
                startActivity(intent);
                break;
            case R.id.tv_xieyi://保证金协议
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("weburl", Api.SHAREMONEY);
                startActivity(intent);
                break;
            case R.id.ll_chargeservice://充电服务
                intent.setClass(this, PowerServiceListActivity.class);
                // The current package is passed back to the list screen only once one has been
                // chosen.
                if (powerServiceBean.getMoney() != null) {
                    intent.putExtra("powerServiceBean", powerServiceBean);
                }
                // Request code 1001 is matched in onActivityResult to read the chosen package.
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_coupon://优惠券列表
                intent.setClass(this, CouponActivity.class);
                intent.putExtra("couUsedin", "1");
                // Passes the selected tier price (0 when nothing is selected), so the coupon
                // screen sees the amount it would apply to; the result comes back as request 1008.
                intent.putExtra("money", leaPrice);//每月或每年的金
                startActivityForResult(intent, 1008);
                break;
            case R.id.ll_wx:
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                paytype = "wx";
                break;
            case R.id.ll_zfb:
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                paytype = "zfb";
                break;
            // Tapping the wallet row changes nothing here; paytype stays as it was.
            case R.id.ll_wallet:
                break;
            case R.id.btn_surepay:
                boolean isselect = false;
                // The order can only be placed when some tier carries the selected flag, whether
                // it was preselected or tapped.
                for (int i = 0; i < leasePrice.size(); i++) {
                    if (leasePrice.get(i).getIsselect()) {
                        isselect = true;
                    }
                }
                if (!isselect) {
                    ToastUtils.showShort("请选择一项长租服务");
                } else {
                    // New leases and renewals call different presenter methods but send the same
                    // arguments: a couponId of 0 when no coupon was chosen, and the charging
                    // number from the empty default bean when no package was chosen.
                    if (type == 0) {
                        longPayPresent.getLongPay(bikeNumber, couponId, paytype, powerServiceBean.getChargingNumber(), leaseType);
                    } else {
                        longPayPresent.getLongRenWalPay(bikeNumber, couponId, paytype, powerServiceBean.getChargingNumber(), leaseType);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("text", "requestCode  : " + requestCode);
        // A cancelled child screen leaves the earlier package or coupon and the total unchanged.
        if (resultCode == RESULT_OK) {
            LogUtils.i("text", "resultCode  : " + resultCode);
            switch (requestCode) {
                case 1001://充电套餐
                    powerServiceBean = (PowerServiceBean) data.getSerializableExtra("powerServiceBean");
                    LogUtils.i("text", "getMoney  : " + powerServiceBean.getMoney());
                    // A package with zero or no money gets the default label, but sumTotal still
                    // adds its money whenever it is non-null.
                    if (powerServiceBean != null && powerServiceBean.getMoney() != null && powerServiceBean.getMoney().compareTo(BigDecimal.ZERO) > 0) {
                        tvChargepower.setText(powerServiceBean.getTitle() + " " + powerServiceBean.getMoney() + "元");
                    } else {
                        tvChargepower.setText("充电服务套餐");
                    }
                    sumTotal();
                    break;
                case 1008://优惠券
                    // A chosen coupon replaces any earlier one, and this screen offers no way to
                    // clear it.
                    coupon = (CouponListBean) data.getSerializableExtra("CouponListBean");
                    sumTotal();
                    couponId = coupon.getUsercouId();
                    break;
            }
        }
    }

    /**
     * 合计价格
     */
    private void sumTotal() {
        // Builds the total as the coupon-adjusted tier price plus CashDeposit plus the charging
        // package money when present, then writes it to the total label and the confirm button.
        BigDecimal coupotal;
        if (coupon == null) {
            //未使用优惠券
            coupotal = new BigDecimal(0);
            coupotal = leaPrice;
        } else {//使用优惠券
            LogUtils.i("text", "coupon.getCouType()  : " + coupon.getCouType());
            switch (coupon.getCouType()) {//  抵用券
                // A fixed cut is subtracted: a price of 100 with a cut of 10 leaves 90, and the
                // coupon label shows the cut.
                case 0://减免
                    coupotal = new BigDecimal(0);
                    coupotal = leaPrice.subtract(coupon.getCouCut());
                    tvCoupon.setText(coupon.getCouName() + ": 减" + coupon.getCouCut() + "元");
                    break;
                case 1://折扣
                    coupotal = new BigDecimal(0);
                    // The price is multiplied by the stored discount value with no rescaling; for
                    // example, 100 × 0.8 gives 80.0.
                    coupotal = leaPrice.multiply(coupon.getCouDiscount());
                    tvCoupon.setText(coupon.getCouName() + ": " + coupon.getCouDiscount() + "折");
                    break;
                // Type 3 keeps the full tier price and resets the coupon label to its default
                // text.
                case 3:
                    coupotal = new BigDecimal(0);
                    tvCoupon.setText("使用优惠券");
                    coupotal = leaPrice;
                    break;
                // Any other coupon type counts the tier as 0, so the total is just the deposit
                // plus the charging package, and the coupon label is left as it was.
                default:
                    coupotal = new BigDecimal(0);
                    break;
            }
        }
        // Example: a tier of 100 with a cut of 10, a deposit of 50 and a package of 20 gives 90 +
        // 50 + 20 = 160, shown as "160元".
        if (powerServiceBean.getMoney() != null) {
            sumbg = coupotal.add(CashDeposit).add(powerServiceBean.getMoney());
        } else {
            sumbg = coupotal.add(CashDeposit);
        }
        // Any negative total shows as 0元, with no amount
        // on the button.
        if (sumbg.compareTo(BigDecimal.ZERO) < 0) {
            tvTotalfee.setText("0元");
            btnSurepay.setText("确认付款");
        } else {
            btnSurepay.setText("确认付款 " + sumbg + "元");
            tvTotalfee.setText(sumbg + "元");
        }
    }
}
