// Stand-in for the QQ SDK's Tencent (com.tencent.tauth): a sign-in service, not rebuilt. login() leaves the sign-in
// pending, as QQ's own app would; nothing succeeds by itself. A run (or a test) ends it with deliverComplete(JSONObject)
// (the answer QQ gives: openid, access_token, expires_in), deliverError(UiError) or deliverCancel(). The stand-in opens no
// QQ activity, so activity results carry nothing for it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class Tencent {
    private static boolean permissionGranted;
    private static IUiListener pendingLogin;

    private final String appId;
    private String openId;
    private String accessToken;
    private String expiresIn;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Like the SDK, no instance until the user's consent to the SDK is recorded. */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return permissionGranted ? new Tencent(appId) : null;
    }

    /** Starts a sign-in with this scope; 0 means it is under way. */
    public int login(Activity activity, String scope, IUiListener listener) {
        pendingLogin = listener;
        return 0;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public static boolean deliverComplete(JSONObject response) {
        IUiListener listener = takePending();
        if (listener == null) {
            return false;
        }
        listener.onComplete(response);
        return true;
    }

    public static boolean deliverError(UiError error) {
        IUiListener listener = takePending();
        if (listener == null) {
            return false;
        }
        listener.onError(error);
        return true;
    }

    public static boolean deliverCancel() {
        IUiListener listener = takePending();
        if (listener == null) {
            return false;
        }
        listener.onCancel();
        return true;
    }

    private static IUiListener takePending() {
        IUiListener listener = pendingLogin;
        pendingLogin = null;
        return listener;
    }
}
