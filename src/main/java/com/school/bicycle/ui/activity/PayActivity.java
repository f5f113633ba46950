/*
 * Shows the amount owed for a finished ride, a penalty or a battery swap, lets the user pick a
 * coupon and one of three payment methods, and sends the payment. init reads leaseType from the
 * launching intent and fills the screen from intent extras, or asks the presenter for penalty
 * data. For leaseType 1 the route is fetched again in every onResume. The presenter answers
 * through the IPayView callbacks. Wallet or no-charge results finish directly; otherwise the
 * server's pay info goes to the WeChat or Alipay helper, whose listeners end in paySucceed or
 * payFail. sumbg holds the amount to pay, is recomputed by sumTotal when a coupon is chosen, and
 * is what the wallet balance is checked against.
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

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.FetchNoPayBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PayPenaltyBean;
import com.school.bicycle.model.net.bean.PayResuleBean;
import com.school.bicycle.model.net.bean.PenaltyMessageBean;
import com.school.bicycle.model.net.bean.PowerServiceBean;
import com.school.bicycle.ui.adapter.PayDetailAdpapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IPayView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.utils.AlipayUtil;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.WxpayUtil;

import java.math.BigDecimal;

public class PayActivity extends BaseToolActivity implements IPayView {

    /**
     * Package-private so PayActivity$$ViewInjector, in the same package, can assign these view
     * fields during ButterKnife.inject in onCreate.
     */
    LinearLayout llTitleleft;
    TextView tvTotalfee;
    RecyclerView rvPaydetail;
    TextView tvCoupon;
    LinearLayout llCoupon;
    CheckBox cbWx;
    LinearLayout llWx;
    CheckBox cbZfb;
    LinearLayout llZfb;
    TextView tvWallet;
    CheckBox cbWallet;
    LinearLayout llWallet;
    Button btnSurepay;
    LinearLayout llPayhourdetail;
    LinearLayout llPayDaydetail;
    TextView tvPaysmalltitle;
    TextView tvPenal;
    TextView tvCouponnum;
    TextView tvSumtotal;
    TextView tvBatterfee;
    TextView tvDelfee;
    LinearLayout llBatter;
    TextView tvJianfee;
    LinearLayout llJianmian;
    /**
     * Set only by getPenaltyMessage. Read only in the leaseType 3 branches of onViewClicked, for
     * the wallet balance and the penalty total.
     */
    private PenaltyMessageBean penaltyMessageBean;
    TextView tvDaycontent;
    TextView tvSmalltitle;
    TextView tvDispatchfee;
    LinearLayout llDispatchfee;
    LinearLayout llPaytop;
    LinearLayout llToprivilcard;
    /**
     * Chooses the flow in init, onResume, the presenter callbacks and sumTotal. 3 is the penalty
     * payment and 4 the battery swap, going by the titles those branches set. Any value other than
     * 1, 3 or 4 follows the default route branch of init.
     */
    private int leaseType; // 1  长租  2 日常 短租
    /**
     * Copied from the payDayOrder reply. paySucceed reads it for leaseType 2, where 1 opens
     * ByBikeActivity and any other value just finishes.
     */
    private int isJumpUseBike;

    /**
     * Order number. It is taken from the intent, then replaced by the route order whenever route
     * data is loaded. It is passed to the penalty request and to the success screens.
     */
    private String no;
    /**
     * Set only in the leaseType 4 branch of init. The swap fees, balance and order number all come
     * from it.
     */
    private FetchNoPayBean fetchbean; // 充电

    private PayDetailAdpapter payDetailAdpapter;
    /**
     * Payment method: "wx", "zfb" or "wallet". It starts as "wx" and only the three method rows
     * change it. payResult treats any value other than "wx" as Alipay.
     */
    private String paytype = "wx";

    private WxpayUtil wxpayUtil;
    private AlipayUtil alipayUtil;
    CustomDialog customDialog;

    /**
     * Id of the user coupon picked in CouponActivity. It stays 0 until a coupon is returned, and
     * is sent with route, daily and swap payments.
     */
    private long couponId = 0;
    /**
     * isGive from the last successful payOrder reply, forwarded to PayOkActivity by
     * canclePayDayOrder.
     */
    private int isgive;

    private PowerServiceBean powerServiceBean = new PowerServiceBean();

    /**
     * Set true by payFail and false after a wallet swap payment. onDestroy cancels an unpaid daily
     * order when it is true.
     */
    private boolean ispaySuc = false;

    /**
     * Last coupon returned from CouponActivity. It is kept so that finfNotPayRoutes can apply it
     * again after a route reload resets sumbg.
     */
    private CouponListBean coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.inject(this);
        // Supplies payPresenter before init runs, because the penalty branch of init calls the
        // presenter at once; views are injected first because init writes to them.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this))
                .build().in(this);
        init();
    }


    /**
     * Amount to pay, in yuan. init, finfNotPayRoutes, getPenaltyMessage and sumTotal overwrite it,
     * and the confirm button checks the wallet balance against it.
     */
    BigDecimal sumbg = new BigDecimal("0");

    private void init() {
        setTitleText("付款");

        Intent intent = getIntent();
        // Unboxed straight to int, so the launching intent must carry an Integer leaseType.
        leaseType = (Integer) intent.getSerializableExtra("leaseType");
        no = (String) intent.getSerializableExtra("no");
        alipayUtil = new AlipayUtil(PayActivity.this);
        wxpayUtil = new WxpayUtil(PayActivity.this);
        // Case 1 sets nothing here because onResume loads the route each time the screen shows.
        // leaseType 2 and unknown values fall to default.
        switch (leaseType) {
            case 1:  //长租

                break;
            case 3:
                // The penalty amount arrives later in getPenaltyMessage, which also hides this
                // progress.
                showProgress();
                payPresenter.getPenaltyMessage();
                llPayhourdetail.setVisibility(View.GONE);
                llPayDaydetail.setVisibility(View.GONE);
                tvPaysmalltitle.setText("违约支付");
                llCoupon.setVisibility(View.GONE);
                break;
            case 4:
                llBatter.setVisibility(View.VISIBLE);
                llPayDaydetail.setVisibility(View.GONE);
                // In the swap flow every figure comes from the FetchNoPayBean extra, and sumbg is
                // parsed from its total fee.
                fetchbean = (FetchNoPayBean) intent.getSerializableExtra("fetchbean");
                tvBatterfee.setText("+" + fetchbean.getBattery_fee() + "元");
                tvDelfee.setText("+" + fetchbean.getDelivery_fee() + "元");
                tvPaysmalltitle.setText("本次换电费用");
                tvTotalfee.setText("" + fetchbean.getTotal_fee());
                btnSurepay.setText("确认付款 " + fetchbean.getTotal_fee() + "元");
                tvSumtotal.setText(fetchbean.getTotal_fee() + "元");
                tvWallet.setText("我的钱包（" + fetchbean.getBalance() + "元）");
                sumbg = new BigDecimal(fetchbean.getTotal_fee());
                // A missing reduction or exactly "0" hides the reduction row. A value such as
                // "0.00" does not equal "0", so it still shows as -0.00元.
                if (TextUtils.isEmpty(fetchbean.getReduction_fee()) || fetchbean.getReduction_fee().equals("0")) {
                    llJianmian.setVisibility(View.GONE);
                } else {
                    tvJianfee.setText("-" + fetchbean.getReduction_fee() + "元");
                }
                break;
            default:
                // The route comes from the intent instead of a presenter call, so sumbg and no are
                // set before setData fills the views.
                notPayRouteBean = (NotPayRouteBean) intent.getSerializableExtra("NotPayRouteBean");
                sumbg = notPayRouteBean.getTotalFee();
                no = notPayRouteBean.getRouteOrder();
                setData();
                tvSmalltitle.setVisibility(View.GONE);
                llPayhourdetail.setVisibility(View.VISIBLE);
                tvPaysmalltitle.setText("租车费用");
                break;
        }
    }

    /**
     * 支付
     *
     * @param payInfo
     */
    private void payResult(String payInfo) {

        // The WeChat listener is set before startPay and the Alipay listener after it. For WeChat,
        // a cancel is handled the same way as a failure.
        if (TextUtils.equals(paytype, "wx")) {
            wxpayUtil.setWXpayListener(new WxpayUtil.WXpayListener() {
                @Override
                public void paySucceed() {  //支付成功
                    LogUtils.i("text", "wxpayUtil paySucceed");
                    PayActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String string) { //支付失败
                    LogUtils.i("text", "wxpayUtil payFailure");
                    payFail();
                }

                @Override
                public void payCancel() {
                    LogUtils.i("text", "wxpayUtil payCancel");
                    payFail();
                }
            });
            wxpayUtil.startPay(payInfo);
        } else {
            // Only the Alipay path shows progress here; paySucceed or payFail hides it.
            showProgress();
            alipayUtil.startPay(payInfo);
            alipayUtil.setAlipayListener(new AlipayUtil.AlipayListener() {
                @Override
                public void paySucceed() {  //支付成功
                    LogUtils.i("text", "wxpayUtil paySucceed");
                    PayActivity.this.paySucceed();
                }

                @Override
                public void payFailure(String string) {
                    LogUtils.i("text", "wxpayUtil payFailure");
                    payFail();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the coupon or privilege card screens, so
        // the unpaid route is fetched again each time.
        if (leaseType == 1) {
            llPayhourdetail.setVisibility(View.VISIBLE);
            llPayDaydetail.setVisibility(View.GONE);
            tvPaysmalltitle.setText("感谢用车");
            showProgress();
            payPresenter.finfNotPayRoute();
        }
    }

    private NotPayRouteBean notPayRouteBean;

    @Override
    public void finfNotPayRoutes(NotPayRouteBean bean) {
        this.notPayRouteBean = bean;
        // The privilege card row appears only when IsShowMonthlyCard is not "0" and
        // MonthlyCardJump is non-empty. onViewClicked later reads MonthlyCardJump to choose
        // between opening and upgrading a card.
        if (TextUtils.equals(bean.getIsShowMonthlyCard(), "0") || TextUtils.isEmpty(bean.getMonthlyCardJump())) {
            llToprivilcard.setVisibility(View.GONE);
        } else {
            llToprivilcard.setVisibility(View.VISIBLE);
        }
        no = bean.getRouteOrder();
        // Resets sumbg to the full fee. A coupon chosen earlier is therefore applied again below;
        // otherwise the reload after returning from CouponActivity would lose the discount.
        sumbg = bean.getTotalFee();
        setData();
        if (coupon != null) {
            sumTotal(coupon);
        }
        hideProgress();
    }

    private void setData() {
        // The dispatch fee is included in TotalFee, as the arithmetic in sumTotal shows. Its row
        // is only shown when the fee is above zero.
        if (notPayRouteBean.getDispatchFee().compareTo(BigDecimal.ZERO) > 0) {
            llDispatchfee.setVisibility(View.VISIBLE);
            tvDispatchfee.setText("您本次在围栏外还车，须支付违规停车调度费" + notPayRouteBean.getDispatchFee().toString() + "元！");
        }
        tvTotalfee.setText(notPayRouteBean.getTotalFee().toPlainString());
        btnSurepay.setText("确认付款 " + notPayRouteBean.getTotalFee().toPlainString() + "元");
        tvSumtotal.setText(notPayRouteBean.getTotalFee().toPlainString() + "元");
        tvWallet.setText("我的钱包（" + notPayRouteBean.getBalance() + "元）");
        if (!TextUtils.isEmpty(notPayRouteBean.getDayLeasePayDescribe())) {
            llPayDaydetail.setVisibility(View.VISIBLE);
            tvDaycontent.setText(notPayRouteBean.getDayLeasePayDescribe());
        } else {
            llPayDaydetail.setVisibility(View.GONE);
        }
        // The detail list gets an adapter only when the route has pay items.
        if (notPayRouteBean.getPayInfo().size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(PayActivity.this);
            rvPaydetail.setLayoutManager(manager);
            payDetailAdpapter = new PayDetailAdpapter(notPayRouteBean.getPayInfo());
            rvPaydetail.setAdapter(payDetailAdpapter);
        }
    }

    @Override
    public void payOrder(HttpResult<PayResuleBean> result) {
        // A non-200 reply only hides progress.
        if (result.getStatus() == 200) {
            isgive = result.getData().getIsGive();
            // Wallet results and IsCall 0 results need no WeChat or Alipay payment. Only leaseType
            // 1 opens PayOkActivity before finishing; other types just finish.
            if (paytype.equals("wallet")) {   // 钱包支付直接成功
                ToastUtils.showShort(result.getMsg());
                if (leaseType == 1) {
                    Intent intent = new Intent();
                    intent.setClass(this, PayOkActivity.class);
                    intent.putExtra("bikenumber", notPayRouteBean.getBikeNumber());
                    intent.putExtra("no", no);
                    intent.putExtra("paytype", true);
                    intent.putExtra("isGive", result.getData().getIsGive());
                    startActivity(intent);
                }
                finish();
                hideProgress();
            } else {
                // Any IsCall value other than 0 sends PayInfo to payResult, and its listeners take
                // over from there.
                if (result.getData().getIsCall() == 0) {  // 是否需要支付
                    ToastUtils.showShort(result.getMsg());
                    if (leaseType == 1) {
                        Intent intent = new Intent();
                        intent.setClass(this, PayOkActivity.class);
                        intent.putExtra("bikenumber", notPayRouteBean.getBikeNumber());
                        intent.putExtra("no", no);
                        intent.putExtra("paytype", true);
                        intent.putExtra("isGive", result.getData().getIsGive());
                        startActivity(intent);
                    }
                    finish();
                    hideProgress();
                } else {
                    payResult(result.getData().getPayInfo());
                }
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void payDayOrder(HttpResult<PayResuleBean> result) {
        if (result.getStatus() == 200) {
            // Stored because a WeChat or Alipay success reaches paySucceed without this reply.
            isJumpUseBike = result.getData().getIsJumpUseBike();
            if (paytype.equals("wallet")) {   // 钱包支付直接成功
                hideProgress();
                DayPayOkToActivity(result.getData().getIsJumpUseBike());
            } else {
                if (result.getData().getIsCall() == 0) {  // 是否需要支付
                    hideProgress();
                    DayPayOkToActivity(result.getData().getIsJumpUseBike());
                } else {
                    // Before handing off to WeChat or Alipay, the daily order is saved with status
                    // "1". DayPayOkToActivity writes "0" once payment is confirmed.
                    SpUtils.saveData(this, "paydaystatus", "1");
                    SpUtils.saveData(this, "paydayorder", notPayRouteBean.getRouteOrder());
                    SpUtils.saveData(this, "paydaybike", notPayRouteBean.getBikeNumber());
                    payResult(result.getData().getPayInfo());
                }
            }
        } else {
            hideProgress();
        }
    }

    /**
     * 日常短租付款成功跳转
     *
     * @param isJumpUseBike 1 去正常用车页面  其他 直接结束
     */
    private void DayPayOkToActivity(int isJumpUseBike) {
        // Clears the pending daily payment flag first, so both outcomes below leave it at "0".
        SpUtils.saveData(PayActivity.this, "paydaystatus", "0");
        if (isJumpUseBike == 1) {  //可以直接去用车
            Intent intent = new Intent();
            intent.setClass(this, ByBikeActivity.class);
            intent.putExtra("isScan", 0);
            intent.putExtra("no", no);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showShort("支付成功");
            finish();
        }
    }

    @Override
    public void PayPenalty(HttpResult<PayPenaltyBean> result) {
        // Only status 200 proceeds; MyCallBack has already shown any other status. The non-wallet
        // path needs getData to be non-null.
        if (result.getStatus() != 200) {
            hideProgress();
            return;
        }
        // Penalty payments end on LongPayOkActivity, both here and in paySucceed.
        if (paytype.equals("wallet")) {   // 钱包支付直接成功
            ToastUtils.showShort(result.getMsg());
            hideProgress();
            Intent intent = new Intent();
            intent.setClass(this, LongPayOkActivity.class);
            startActivity(intent);
            finish();
        } else {
            payResult(result.getData().getPay_info());
        }
    }

    @Override
    public void canclePayDayOrder(HttpResult<String> result) {
        // Opens PayOkActivity with paytype false, where the paid paths pass true, together with
        // the isgive kept from payOrder. This activity is not finished here.
        hideProgress();
        if (leaseType == 1) {
            Intent intent = new Intent();
            intent.setClass(this, PayOkActivity.class);
            intent.putExtra("isGive", isgive);
            intent.putExtra("no", no);
            intent.putExtra("paytype", false);
            startActivity(intent);
        }
    }

    @Override
    public void getPenaltyMessage(HttpResult<PenaltyMessageBean> result) {
        hideProgress();
        // A failed penalty lookup closes the screen, because there is then no amount to pay.
        if (result.getStatus() == 200) {
            penaltyMessageBean = result.getData();
            tvTotalfee.setText(result.getData().getTotal_fee().toString());
            btnSurepay.setText("确认付款 " + result.getData().getTotal_fee().toString() + "元");
            tvWallet.setText("我的钱包（" + result.getData().getBalance() + "元）");
            tvPenal.setText(result.getData().getInstruction());
            // sumbg takes the penalty total for the wallet check. The coupon row is hidden for
            // penalties, so sumTotal never changes this amount.
            sumbg = result.getData().getTotal_fee();
        } else {
            finish();
            ToastUtils.showShort(result.getMsg());
        }
    }

    @Override
    public void payFOrPower(HttpResult<PayOrderBean> result) {
        // When the swap is settled by wallet or needs no payment, the ChargServiceActivity
        // instance returned by getIntantext is closed together with this screen.
        if (paytype.equals("wallet")) {   // 钱包支付直接成功
            ChargServiceActivity.getIntantext().finish();
            ToastUtils.showShort(result.getMsg());
            ispaySuc = false;
            finish();
            hideProgress();
        } else {
            if (result.getData().getIsCall() == 0) {  // 是否需要支付
                ChargServiceActivity.getIntantext().finish();
                ToastUtils.showShort(result.getMsg());
                hideProgress();
                finish();
            } else {
                payResult(result.getData().getPay_info());
            }
        }
    }

    @Override
    public void paySucceed() {
        hideProgress();
        Intent intent = new Intent();
        // Reached from the WeChat and Alipay listeners. leaseType 1 always passes isGive 1 here,
        // while the wallet path forwards the server's value.
        if (leaseType == 1) {
            intent.setClass(this, PayOkActivity.class);
            intent.putExtra("bikenumber", notPayRouteBean.getBikeNumber());
            intent.putExtra("isGive", 1); // 1 表是应该显示赠送时间
            intent.putExtra("no", no);
            intent.putExtra("paytype", true);
            startActivity(intent);
        } else {
            if (leaseType == 4) {  //换电成功
                ChargServiceActivity.getIntantext().finish();
            }
            // leaseType 2 leaves through DayPayOkToActivity. Types 3, 4 and others go to
            // LongPayOkActivity, and the final finish runs in every case.
            if (leaseType == 2) {
                DayPayOkToActivity(isJumpUseBike); // 日常、短租
            } else {
                intent.setClass(this, LongPayOkActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void payFail() {
        // Marks the failure so that onDestroy can cancel an unpaid daily order when the user
        // leaves.
        ispaySuc = true;
        hideProgress();
        ToastUtils.showShort("支付失败");
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // All clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_coupon://优惠券
                intent.setClass(this, CouponActivity.class);
                // CouponActivity gets a usage code and the amount a coupon may apply to: the
                // battery fee for swaps, otherwise the total minus the dispatch fee. Dispatch fees
                // are never discounted. Example: a total of 12.00 with 2.00 dispatch sends 10.00;
                // leaseType 2 uses code "4" and other types "0".
                if (leaseType == 4) {
                    intent.putExtra("couUsedin", "2"); //优惠券规则 2换电 3 长租
                    intent.putExtra("money", new BigDecimal(fetchbean.getBattery_fee()));
                } else if (leaseType == 1) {
                    intent.putExtra("couUsedin", "3"); //优惠券规则 2换电 3 长租
                    intent.putExtra("money", notPayRouteBean.getTotalFee().subtract(notPayRouteBean.getDispatchFee()));
                } else if (leaseType == 2) {
                    intent.putExtra("couUsedin", "4");
                    intent.putExtra("money", notPayRouteBean.getTotalFee().subtract(notPayRouteBean.getDispatchFee()));
                } else {
                    intent.putExtra("couUsedin", "0");
                    intent.putExtra("money", notPayRouteBean.getTotalFee().subtract(notPayRouteBean.getDispatchFee()));
                }

                // onActivityResult matches request code 1008 to read the chosen coupon.
                startActivityForResult(intent, 1008);
                break;
            case R.id.ll_wx://微信
                // The three rows act as a radio group: each checks its own box, clears the other
                // two, and sets paytype to match.
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                cbWallet.setChecked(false);
                paytype = "wx";
                break;
            case R.id.ll_zfb://支付宝
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                cbWallet.setChecked(false);
                paytype = "zfb";
                break;
            case R.id.ll_wallet: //钱包
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
                cbWallet.setChecked(true);
                paytype = "wallet";
                break;
            case R.id.btn_surepay: //付款
                // The balance check runs only for wallet payments and compares against sumbg, the
                // amount after any coupon. A shortfall stops here, before any request is sent.
                showProgress();
                if (leaseType == 3) {
                    if (paytype.equals("wallet") && penaltyMessageBean.getBalance().compareTo(sumbg) < 0) {
                        ToastUtils.showShort("钱包余额不足");
                        hideProgress();
                        return;
                    }
                } else if (leaseType == 4) {
                    if (paytype.equals("wallet") && new BigDecimal(fetchbean.getBalance()).compareTo(sumbg) < 0) {
                        ToastUtils.showShort("钱包余额不足");
                        hideProgress();
                        return;
                    }
                } else {
                    // A null route skips the check here, and the leaseType 1 branch below then
                    // reports the missing order.
                    if (paytype.equals("wallet") && notPayRouteBean != null && notPayRouteBean.getBalance().compareTo(sumbg) < 0) {
                        ToastUtils.showShort("钱包余额不足");
                        hideProgress();
                        return;
                    }
                }
                if (leaseType == 1) {
                    if (null != notPayRouteBean) {
                        payPresenter.payOrder(notPayRouteBean.getBikeNumber(), notPayRouteBean.getRouteOrder(), couponId, paytype);
                    } else {
                        ToastUtils.showShort("当前订单信息有误，请重新进入支付页面");
                    }
                } else if (leaseType == 3) { //支付罚金
                    showProgress();
                    payPresenter.PayPenalty(penaltyMessageBean.getTotal_fee().toString(), paytype, no);
                } else if (leaseType == 4) { // 智能换电
                    showProgress();
                    payPresenter.payForPower(fetchbean.getOrder_no(), couponId, paytype, "");
                } else {
                    // Daily lease and any remaining type pay by route order and bike number from
                    // the stored route.
                    payPresenter.payDayOrder(paytype, couponId, no, notPayRouteBean.getBikeNumber());
                }
                break;
            case R.id.ll_toprivilcard:
                String type = "2"; // 1 开通  2 升级
                // The row can only be tapped after finfNotPayRoutes has shown it, which requires a
                // non-empty MonthlyCardJump.
                if (TextUtils.equals(notPayRouteBean.getMonthlyCardJump(), "0")) {
                    type = "1";
                }
                intent.setClass(this, PrivilegeCardActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    /**
     * 取消订单dialog
     */
    private void cancleOrderDialog() {
        // Confirming asks the presenter to cancel the daily order; its reply comes back in
        // canclePayDayOrder.
        customDialog = new CustomDialog(PayActivity.this).setTitle("提示")
                .setContent("确定要取消支付吗")
                .setConfirmText("确定")
                .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        payPresenter.canclePayDayOrder(notPayRouteBean.getRouteOrder(), notPayRouteBean.getBikeNumber());
                    }
                })
                .setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelText("取消");
        customDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the coupon request changes anything. The coupon is applied
        // before its id is stored for the payment calls.
        if (resultCode == RESULT_OK && requestCode == 1008) {
            coupon = (CouponListBean) data.getSerializableExtra("CouponListBean");
            sumTotal(coupon);
            couponId = coupon.getUsercouId();
            LogUtils.i("text", "couponId  :  " + couponId);
        }
    }

    /**
     * 根据优惠券信息计算
     *
     * @param b
     */
    private void sumTotal(CouponListBean b) {
        LogUtils.i("text", "coupon.getCouType()  : " + b.getCouType());
        // Cases 0, 1 and 3 recompute sumbg from the full fee, so a second coupon replaces the
        // first instead of stacking on it.
        switch (b.getCouType()) {
            case 0:           //0.满减0 1打折2现金卷 3免租卷
                if (leaseType == 4) {
                    sumbg = new BigDecimal(fetchbean.getTotal_fee() + "").subtract(b.getCouCut());
                    tvCoupon.setText(b.getCouName() + b.getCouCut() + "元");
                    tvCouponnum.setText("-" + b.getCouCut() + "元");
                } else {
                    // The cut applies to the fee without dispatch, is floored at zero, and the
                    // dispatch fee is then added back. Example: total 12.00, dispatch 2.00, cut 15
                    // gives 10 - 15 = -5, floored to 0, plus 2 = 2.00.
                    sumbg = notPayRouteBean.getTotalFee().subtract(notPayRouteBean.getDispatchFee()).subtract(b.getCouCut());
                    sumbg = sumbg.compareTo(BigDecimal.ZERO) < 0 ? new BigDecimal(0) : sumbg;
                    sumbg = sumbg.add(notPayRouteBean.getDispatchFee());
                    tvCoupon.setText(b.getCouName());
                    tvCouponnum.setText("-" + b.getCouCut() + "元");
                }
                break;
            case 1:             //打折
                if (leaseType == 4) {
                    // The rate is rounded to two places and multiplies the whole swap total; the
                    // saving shown is the difference. Example: total 20 at rate 0.85 gives 17.00,
                    // shown as -3.00元.
                    sumbg = new BigDecimal(fetchbean.getTotal_fee() + "").multiply(b.getCouDiscount().setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvCoupon.setText(b.getCouName());
                    tvCouponnum.setText("-" + new BigDecimal(fetchbean.getTotal_fee() + "").subtract(sumbg).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                } else {
                    // Only the fee without dispatch is discounted. Example: total 12.00, dispatch
                    // 2.00, rate 0.8 gives 10 × 0.8 + 2 = 10.00, shown as -2.00元.
                    sumbg = notPayRouteBean.getTotalFee().subtract(notPayRouteBean.getDispatchFee()).multiply(b.getCouDiscount()).add(notPayRouteBean.getDispatchFee()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvCoupon.setText(b.getCouName());
                    tvCouponnum.setText("-" + notPayRouteBean.getTotalFee().subtract(sumbg).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                }
                break;
            // Type 2 leaves sumbg and the coupon texts as they were, apart from the rounding
            // below.
            case 2:
                break;
            case 3:                   //免租卷
                // Type 3 resets sumbg to the full fee and shows a zero reduction.
                if (leaseType == 4) {
                    tvCoupon.setText("");
                    sumbg = new BigDecimal(fetchbean.getTotal_fee() + "");
                    tvCouponnum.setText("-0元");
                } else {
                    tvCoupon.setText("");
                    sumbg = notPayRouteBean.getTotalFee();
                    tvCouponnum.setText("-0元");
                }
                break;
        }
        // Rounds half up to cents, so 10.005 becomes 10.01.
        sumbg = sumbg.setScale(2, BigDecimal.ROUND_HALF_UP);

        LogUtils.i("text", "sumbg  : " + sumbg.toString());

        // A negative result, for example a swap total of 5 with a cut of 8, giving -3, is shown
        // and stored as 0.
        if (sumbg.compareTo(BigDecimal.ZERO) < 0) {
            tvTotalfee.setText("0");
            btnSurepay.setText("确认付款 0 元");
            tvSumtotal.setText("0元");
            sumbg = new BigDecimal(0);
        } else {
            tvTotalfee.setText(sumbg + "");
            btnSurepay.setText("确认付款 " + sumbg + "元");
            tvSumtotal.setText(sumbg + "元");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 日常短租支付失败后退出时取消订单
        if (leaseType == 2 && ispaySuc && notPayRouteBean.getIsUse() == 1) {
            // notPayRouteBean is read only after the leaseType and ispaySuc checks pass, and for
            // leaseType 2 init always loads it from the intent.
            payPresenter.canclePayDayOrderfinis(notPayRouteBean.getRouteOrder(), notPayRouteBean.getBikeNumber());
        }
    }
}
