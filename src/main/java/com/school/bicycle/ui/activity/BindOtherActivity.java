/*
 * Lets a signed-in user bind a WeChat or a QQ account. onCreate loads the user info, and its
 * wx_open_id and qq_open_id flags set the bound labels and block a second bind. For WeChat, a
 * click sets isgetWXopenid and sends an auth request; when the screen resumes and the "lock"
 * preferences hold state 1, the stored code is exchanged for an openid and unionid, and getOpenid
 * passes them to oldUserBind. For QQ, the Tencent login reports through iUiListener, which sends
 * the openid. A successful bind reloads the user info so the labels update.
 */
package com.school.bicycle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.WXGetOpenidBean;
import com.school.bicycle.ui.base.BaseToolActivity;
import com.school.bicycle.ui.iview.IBindOtherView;
import com.school.bicycle.utils.BaseUIListener;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a WeChat or QQ account to the signed-in user. WeChat's auth code comes back through
 * wxapi.WXEntryActivity into the "lock" preferences, read in onResume as LoginActivity does.
 */
public class BindOtherActivity extends BaseToolActivity implements IBindOtherView, View.OnClickListener {

    TextView tvWxbind;
    TextView tvQqbind;

    private IWXAPI iwxapi;
    private Tencent mTencent;
    /**
     * Set only after this screen sent a WeChat auth request, so onResume reads the preferences
     * only on the return from that request.
     */
    private boolean isgetWXopenid = false;
    /**
     * Null until the first getUserinfo reply; while it is null, the bind clicks skip the
     * already-bound check.
     */
    private UserInfoBean userInfoBean;
    private static final String APP_ID = "YOUR_QQ_APP_ID";
    private static final String SCOPE = "get_user_info, get_simple_use rinfo, add_share";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_other);
        // BaseActivity injected with its own static type; this binds the presenter to this view.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        tvWxbind = (TextView) findViewById(R.id.tv_wxbind);
        tvQqbind = (TextView) findViewById(R.id.tv_qqbind);
        findViewById(R.id.ll_titleleft).setOnClickListener(this);
        findViewById(R.id.ll_bindwx).setOnClickListener(this);
        findViewById(R.id.ll_bindqq).setOnClickListener(this);
        setTitleText("绑定第三方账号");
        // The WeChat API object is created and registered with the same app id before onClick can
        // send any auth request.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        // Tells the Tencent SDK that permission is granted before createInstance is called.
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance(APP_ID, getApplicationContext(), "xyx");
        showProgress();
        bindOtherPresent.getUserinfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isgetWXopenid) {
            return;
        }
        SharedPreferences share = getSharedPreferences("lock", Context.MODE_PRIVATE);
        // State 1 marks a fresh code; setting it back to 0 before the request keeps a later resume
        // from sending the same code again.
        if (share.getInt("state", -1) == 1) {
            String code = share.getString("openId", "");
            share.edit().putInt("state", 0).apply();
            isgetWXopenid = false;
            showProgress();
            bindOtherPresent.getWXOpenid("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_bindwx:
                // A flag of 1 means the account is already bound, so no auth request is sent.
                if (userInfoBean != null && userInfoBean.getWx_open_id() == 1) {
                    ToastUtils.showShort("已绑定微信");
                    return;
                }
                isgetWXopenid = true;
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for the user-info scope; the state string comes back with
                // the WeChat reply.
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                iwxapi.sendReq(req);
                break;
            case R.id.ll_bindqq:
                if (userInfoBean != null && userInfoBean.getQq_open_id() == 1) {
                    ToastUtils.showShort("已绑定QQ");
                    return;
                }
                // QQ login opens another activity; its result comes back through onActivityResult
                // to iUiListener.
                mTencent.login(this, SCOPE, iUiListener);
                break;
        }
    }

    private IUiListener iUiListener = new BaseUIListener() {
        @Override
        public void onComplete(Object response) {
            super.onComplete(response);
            // The QQ reply is read as a JSONObject with openid, access_token and expires_in. A
            // missing key throws JSONException, which is only printed, so no bind is sent and no
            // progress is shown.
            JSONObject object = (JSONObject) response;
            try {
                String qqopenId = object.getString("openid");
                mTencent.setOpenId(qqopenId);
                mTencent.setAccessToken(object.getString("access_token"), object.getString("expires_in"));
                showProgress();
                // A QQ bind passes the openid as the third argument and leaves the WeChat slots
                // empty.
                bindOtherPresent.oldUserBind("", "qq", qqopenId, "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void getOpenid(WXGetOpenidBean s) {
        LogUtils.i("text", "wxopenid  :  " + s.getOpenid());
        // A WeChat bind fills the first and fourth arguments, mirroring the QQ call; the progress
        // shown in onResume stays up until oldUserBind replies.
        bindOtherPresent.oldUserBind(s.getOpenid(), "wx", "", s.getUnionid());
    }

    @Override
    public void oldUserBind(HttpResult<String> s) {
        hideProgress();
        // A failure only hides the progress; the user info is reloaded only after success, so the
        // labels show the new binding.
        if (s.getStatus() == 200) {
            ToastUtils.showShort("绑定成功");
            showProgress();
            bindOtherPresent.getUserinfo();
        }
    }

    @Override
    public void getUserinfo(UserInfoBean s) {
        hideProgress();
        userInfoBean = s;
        SpUtils.saveSpData(this, s);
        tvWxbind.setText(s.getWx_open_id() == 1 ? "已绑定" : "未绑定");
        tvQqbind.setText(s.getQq_open_id() == 1 ? "已绑定" : "未绑定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the QQ login result to iUiListener; for request code 10100 with result 11101,
        // handleResultData also receives the data with the same listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, iUiListener);
            }
        }
    }
}
