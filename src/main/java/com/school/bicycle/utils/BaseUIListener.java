package com.school.bicycle.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ SDK callback with the shared handling: the result is logged, an error or a cancel is told to
 * the user. LoginActivity extends it to read the openid and token from a completed login.
 */
public class BaseUIListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        LogUtils.i("qq", "onComplete  " + response);
    }

    @Override
    public void onError(UiError uiError) {
        LogUtils.i("qq", "onError  " + uiError.errorCode + "  " + uiError.errorMessage);
        ToastUtils.showShort("QQ授权失败：" + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("已取消QQ授权");
    }
}
