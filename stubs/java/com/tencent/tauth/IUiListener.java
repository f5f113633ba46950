// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth): how a sign-in ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
