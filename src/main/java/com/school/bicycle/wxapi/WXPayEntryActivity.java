/*
 * Receives WeChat Pay's reply Intent and hands the outcome to the listener that WxpayUtil keeps in
 * its static payingListener field. onCreate and onNewIntent pass each Intent to the SDK, which
 * calls back onReq or onResp on this activity. Both callbacks end with finish, as does an Intent
 * the SDK does not handle.
 */
package com.school.bicycle.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.WxpayUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's reply activity. The answer goes to the listener of the payment that WxpayUtil last
 * sent, so the paying screen hears paySucceed, payCancel or payFailure.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent to parse later replies sent to the same
     * instance.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (!iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest reply when the running activity is reused.
        setIntent(intent);
        if (!iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i("text", "WXPayEntryActivity onResp " + baseResp.errCode);
        // Read into a local before the field is cleared below, so this listener can still be
        // called once; replies that are not PayResp, or arrive with no listener set, are only
        // logged.
        WxpayUtil.WXpayListener listener = WxpayUtil.payingListener;
        if (baseResp instanceof PayResp && listener != null) {
            // Each payment is answered once.
            WxpayUtil.payingListener = null;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.paySucceed();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.payCancel();
            } else {
                listener.payFailure(baseResp.errStr);
            }
        }
        finish();
    }
}
