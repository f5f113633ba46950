/*
 * Lets the user pay the deposit or get it back. onCreate binds the views and injects
 * depositPresent, then init reads the mode from the intent, asks the presenter for the service
 * phone and the wallet, and either requests the deposit price for payment or shows the paid amount
 * with a refund link. Results come back through the IDepositView callbacks: SubmitDeposit stores
 * orderno and starts the WeChat or Alipay SDK via payResult, and the next onResume sends that
 * order to depositPayCallback, which closes the screen. Refund taps pick a dialog from the
 * wallet's JumpBinding and zfb_status values.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.DepositBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyWalletBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.ui.adapter.DepositContentAdapter;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IDepositView;
import com.school.bicycle.ui.widgte.CustomDialog;
import com.school.bicycle.ui.widgte.DepositPayPopup;
import com.school.bicycle.utils.AlipayUtil;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;
import com.school.bicycle.utils.WxpayUtil;

public class DepositActivity extends BaseToolActivity implements IDepositView {
    TextView tvDepprice;
    Button btnSubmitdeposit;
    TextView tvDeposittime;
    TextView tvRefund;
    LinearLayout llRefund;
    TextView tvPhonenumber;
    LinearLayout llReturntrue;
    RelativeLayout rvDeposit;
    TextView tvDeposittitle;
    TextView tvKfcontext;
    TextView tvKefuphonee;
    RecyclerView rvContent;//押金内容列表

    /**
     * Empty until SubmitDeposit stores the server's order number; once it is set, every onResume
     * asks the server to confirm that order instead of re-enabling the submit button.
     */
    private String orderno;
    /**
     * Reset to "wx" on each tap of the submit button, then replaced by the choice made in the pay
     * popup; payResult sends "wx" to WxpayUtil and any other value to AlipayUtil.
     */
    private String paytype = "wx";//支付方式
    private WxpayUtil wxpayUtil;
    private AlipayUtil alipayUtil;
    private DepositPayPopup depositPayPopup;
    private ServicePhoneBean servicePhoneBean;
    /**
     * Mode from the intent's "type" extra: 0 shows the recharge form at once, 1 and 2 both use the
     * wallet passed in the intent, and any other value leaves the screen as the layout sets it.
     */
    private int type;
    private boolean isbind = false;//是否绑定支付宝
    private DepositContentAdapter depositContentAdapter;
    /**
     * Comes from the intent in modes 1 and 2 and is replaced whenever getMyWallet answers; the
     * refund branch in onViewClicked reads it, so in mode 0 it is null until that answer arrives.
     */
    private MyWalletBean  myWalletBean;//钱包
    /**
     * Filled by getServicePhone and null until then.
     */
    private String kefuphone;//客服电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        ButterKnife.inject(this);
        // Must run before init, which calls depositPresent; setContentView and ButterKnife.inject
        // must also come first, since init writes to the bound views.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();

    }

    private void init() {
        alipayUtil = new AlipayUtil(this);
        wxpayUtil = new WxpayUtil(this);
        setTitleText("押金");
        Intent intent = getIntent();
        // The cast unboxes the extra, so the caller has to put an Integer under "type"; a missing
        // extra throws here.
        type = (int) intent.getSerializableExtra("type");
        // Both requests are sent in every mode, and their answers arrive through getServicePhone
        // and getMyWallet.
        depositPresent.getServicePhone();
        depositPresent.getMyWallet();
        switch (type) {
            case 0:
                showProgress();
                depositPresent.getDeposit();
                btnSubmitdeposit.setVisibility(View.VISIBLE);
                tvDeposittitle.setText("押金充值");
                break;
            case 1:
            case 2:
                myWalletBean = (MyWalletBean) intent.getSerializableExtra("myWalletBean");

                // Not paid: return_status 0 and 1 both show the price form, and 1 also reveals
                // llReturntrue; any other return_status leaves the form hidden and the price
                // unrequested.
                if (myWalletBean.getDeposit_status() == 0) {//没有缴纳押金
                   switch (myWalletBean.getReturn_status()){
                       case 0:
                           showProgress();
                           depositPresent.getDeposit();
                           btnSubmitdeposit.setVisibility(View.VISIBLE);
                           tvDeposittitle.setText("押金充值");
                           break;
                       case 1:
                           showProgress();
                           depositPresent.getDeposit();
                           btnSubmitdeposit.setVisibility(View.VISIBLE);
                           tvDeposittitle.setText("押金充值");
                           llReturntrue.setVisibility(View.VISIBLE);
                           break;
                   }
                } else {
                    // Paid: the amount and time come from the wallet, and the refund area is made
                    // visible.
                    tvDeposittitle.setText("已缴纳押金");
                    tvDepprice.setText(myWalletBean.getDeposit_money() + "");
                    llRefund.setVisibility(View.VISIBLE);
                    tvDeposittime.setText(myWalletBean.getDeposit_time());

                }
                // With a zero amount there is nothing to refund, so the refund link is hidden even
                // when the refund area is shown.
                if (myWalletBean.getDeposit_money() == 0.0) {
                    tvRefund.setVisibility(View.GONE);
                }
                // zfb_status 1 or 2 counts as bound; 0, 3 or any other value counts as not bound.
                if (myWalletBean.getZfb_status() == 1 || myWalletBean.getZfb_status() == 2) {
                    isbind = true;
                }else {
                    isbind = false;
                }


                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress indicator still showing when the activity comes back to the front.
        hideProgress();
        // A non-empty orderno means an order was already created, so the server is asked for its
        // payment result, and depositPayCallback then finishes the activity. Otherwise the submit
        // button gets back its enabled orange look.
        if (!TextUtils.isEmpty(orderno)){
            showLoadingFalse();
            depositPresent.depositPayCallback(orderno,paytype);
        }else {
            btnSubmitdeposit.setClickable(true);
            btnSubmitdeposit.setTextColor(getResources().getColor(R.color.white));
            btnSubmitdeposit.setBackgroundResource(R.drawable.big_round_rectangle_orange_select);
        }
    }

    /**
     * Shared click handler for every view wired in the view injector; it tells them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.btn_submitdeposit:
                // Reset so that an earlier Alipay choice does not carry over if the popup is
                // closed without a new choice.
                paytype = "wx";
                // The listener can use depositPayPopup because it only runs on a user tap, after
                // create() has returned and the field is set.
                depositPayPopup = new DepositPayPopup.Builder(this).onClickConfirm(new DepositPayPopup.Builder.SurePayClickListener() {
                    @Override
                    public void onClick(DepositPayPopup.Builder builder, String payType) {
                        // The button is greyed out and made unclickable until onResume or
                        // SubmitDepositError restores it, which blocks a second order while the
                        // first is being created.
                        btnSubmitdeposit.setClickable(false);
                        btnSubmitdeposit.setTextColor(getResources().getColor(R.color.c_9C9C9C));
                        btnSubmitdeposit.setBackgroundResource(R.drawable.shape_eb_radius25);
                        showLoadingFalse();
                        // Stored before the request so that payResult, reached through
                        // SubmitDeposit, picks the SDK that matches this choice.
                        paytype = payType;
                        depositPresent.SubmitDeposit(payType);
                        depositPayPopup.dismiss();
                    }
                }).create();

                depositPayPopup.showPopup(rvDeposit);
                break;
            case R.id.tv_phonenumber:     //客服
                //联系客服
                Utils.callPhone(kefuphone);
                break;
            case R.id.tv_refund:
                // JumpBinding "0" skips the Alipay check: with isShowDepositDialog 1 the refund is
                // sent at once, otherwise only after the coupon warning.
                if (TextUtils.equals(myWalletBean.getJumpBinding(), "0")) {
                    if (myWalletBean.getIsShowDepositDialog() == 1) {
                        showProgress();
                        depositPresent.depositRefund();
                    } else {
                        // In this dialog the confirm button reads "不退了" (keep it) and has an empty
                        // listener, while the cancel button reads "退押金" and is the one that sends
                        // the refund.
                        new CustomDialog(this).setTitle("提示").setContent("退还押金后，将会清空账户内的优惠券，是否继续？").setConfirmText("不退了")
                                .setCancelText("退押金").setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                showProgress();
                                depositPresent.depositRefund();
                            }
                        }).setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                            }
                        }).show();
                    }
                } else {
                    // Otherwise zfb_status decides: 0 and 3 ask the user to bind an Alipay
                    // account, 1 and 2 offer the refund with the same warning, and any other value
                    // shows nothing.
                    switch (myWalletBean.getZfb_status()) {
                        case 0:
                            new CustomDialog(this)
                                    .setTitleVISIT("请绑定支付宝账号").setContent("您的押金由于时间较长，已无法返回原账户中，请绑定本账号认证用户实名的支付宝账号")
                                    .setConfirmText("去绑定")
                                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                        @Override
                                        public void onClick(CustomDialog dialog) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setClass(DepositActivity.this, BindZFBActivity.class);
                                            intent.putExtra("type", 1);
                                            // onActivityResult matches request code 1010 to read
                                            // the new binding state.
                                            startActivityForResult(intent, 1010);
                                        }
                                    }).setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).setCancelText("以后再说").show();
                            break;
                        case 1:
                            new CustomDialog(this).setTitle("提示").setContent("退还押金后，将会清空账户内的优惠券，是否继续？").setConfirmText("不退了")
                                    .setCancelText("退押金").setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    showProgress();
                                    depositPresent.depositRefund();
                                }
                            }).setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    dialog.dismiss();
                                    // For status 1, choosing to keep the deposit also reminds the
                                    // user that it cannot be returned without an Alipay account.
                                    ToastUtils.showShort("您的押金无法退还，请提供支付宝账户");
                                }
                            }).show();
                            break;
                        case 2:
                            new CustomDialog(this).setTitle("提示").setContent("退还押金后，将会清空账户内的优惠券，是否继续？").setConfirmText("不退了")
                                    .setCancelText("退押金").setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    showProgress();
                                    depositPresent.depositRefund();
                                }
                            }).setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                            break;
                        // The dialog text reports that the submitted account failed name
                        // verification, and confirming sends the user back to BindZFBActivity with
                        // the same request code.
                        case 3:
                            new CustomDialog(this)
                                    .setTitleVISIT("账号校验失败").setContent("您提交的账号与您的校易行账号认证姓名不符，请重新提交！")
                                    .setConfirmText("去绑定")
                                    .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                                        @Override
                                        public void onClick(CustomDialog dialog) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setClass(DepositActivity.this, BindZFBActivity.class);
                                            intent.putExtra("type", 1);
                                            startActivityForResult(intent, 1010);
                                        }
                                    }).setOnClickCancelListener(new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onClick(CustomDialog dialog) {
                                    dialog.dismiss();
                                    ToastUtils.showShort("您的押金无法退还，请提供支付宝账户");
                                }
                            }).setCancelText("以后再说").show();
                            break;
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取金额
     *
     * @param depositBean
     */
    @Override
    public void getDeposit(DepositBean depositBean) {
        // Ends the progress that init showed for the price request.
        hideProgress();
        tvDepprice.setText(depositBean.getDeposit());
    }

    /**
     * 获取客服电话
     *
     * @param bean
     */
    @Override
    public void getServicePhone(ServicePhoneBean bean) {
        tvPhonenumber.setText(bean.getPhone_number());
        // Kept for the phone tap in onViewClicked.
        kefuphone = bean.getPhone_number();
    }

    /**
     * 提交押金订单
     *
     * @param bean
     */
    @Override
    public void SubmitDeposit(PayOrderBean bean) {
        hideProgress();
        // Saving the order number is what makes the next onResume check the payment with the
        // server.
        orderno = bean.getOrder_no();
        payResult(bean.getOrder_no(), bean.getPay_info());
    }

    @Override
    public void SubmitDepositError() {
        // The order could not be created, so the button locked in the pay popup is unlocked.
        btnSubmitdeposit.setClickable(true);
        btnSubmitdeposit.setTextColor(getResources().getColor(R.color.white));
        btnSubmitdeposit.setBackgroundResource(R.drawable.big_round_rectangle_orange_select);
    }

    /**
     * 提交押金申请退款
     *
     * @param httpResult
     */
    @Override
    public void depositRefund(HttpResult<String> httpResult) {
        ToastUtils.showShort(httpResult.getMsg());
        // Closes the screen whatever the server answers; the toast shows its message.
        finish();
    }

    /**
     * 调用判断支付回调成功
     *
     * @param httpResult
     */
    @Override
    public void depositPayCallback(HttpResult<String> httpResult) {
        // An empty message is not shown, but the activity finishes either way, so each payment
        // check ends this screen.
        if (!TextUtils.isEmpty(httpResult.getMsg())){
            ToastUtils.showShort(httpResult.getMsg());
        }

        finish();
    }

    /**
     * 返回钱包内数据
     *
     * @param myWalletBean
     */
    @Override
    public void getMyWallet(MyWalletBean myWalletBean) {
        hideProgress();
        // Replaces any wallet passed in the intent, so later refund taps use the server's latest
        // values.
        this.myWalletBean=myWalletBean;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The deposit content items are laid out in a single horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvContent.setLayoutManager(linearLayoutManager);
        depositContentAdapter = new DepositContentAdapter(myWalletBean.getDepositContent());
        rvContent.setAdapter(depositContentAdapter);
    }

    /**
     * 支付成功
     *
     * @param id
     * @param msg
     */
    @Override
    public void paySucceed(String id, String msg) {
        // Only records the paid state in shared preferences; the screen stays open until onResume
        // sends the order to depositPayCallback.
        SpUtils.saveData(this,"deposit_status","1");
    }

    /**
     * 失败
     */
    @Override
    public void payFail() {
        // Failure, and for WeChat also cancellation, ends here; orderno stays set, so the next
        // onResume still asks the server about the order.
        hideProgress();
        ToastUtils.showShort("支付失败");
    }
    /**
     * Hands the server's pay info to the SDK chosen by paytype: "wx" goes to WxpayUtil, with its
     * listener set before startPay, and any other value goes to AlipayUtil. Success reports "wx"
     * or "zfb" to paySucceed, and failures go to payFail.
     */
    private void payResult(final String orderNo, String payInfo) {
      hideProgress();
        if (TextUtils.equals(paytype, "wx")) {
            wxpayUtil.setWXpayListener(new WxpayUtil.WXpayListener() {
                @Override
                public void paySucceed() {
                    DepositActivity.this.paySucceed(orderNo, "wx");
                }

                @Override
                public void payFailure(String msg) {
                payFail();
                }

                @Override
                public void payCancel() {
                   payFail();
                }
            });
            wxpayUtil.startPay(payInfo);

        } else {
            alipayUtil.startPay(payInfo);
            alipayUtil.setAlipayListener(new AlipayUtil.AlipayListener() {
                @Override
                public void paySucceed() {
                    DepositActivity.this.paySucceed(orderNo, "zfb");
                }

                @Override
                public void payFailure(String msg) {
                    payFail();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 1010 from BindZFBActivity changes state; any other
        // result leaves the wallet as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    // The bind screen must return a Boolean "isbind" and a numeric String
                    // "zfbstatus"; a missing extra throws on unboxing, and a non-numeric status
                    // throws in parseInt.
                    isbind = (boolean) data.getSerializableExtra("isbind");
                    String zfbstatus =(String) data.getSerializableExtra("zfbstatus");
                    // Updating the wallet makes the next refund tap follow the new zfb_status
                    // branch; for example, a change from 0 to 2 turns the bind prompt into the
                    // refund warning.
                    myWalletBean.setZfb_status(Integer.parseInt(zfbstatus));
                    break;
            }
        }
    }
}
