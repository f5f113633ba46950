// Stand-in for Umeng share's ShareAction (com.umeng.socialize): a sign-in/share service, not rebuilt. share() tells the
// listener onStart and leaves the share pending, as the platform's app would; nothing succeeds by itself. A run (or a
// test) ends it with deliverResult(), deliverError(Throwable) or deliverCancel(), which reach the listener of the
// pending share; getPending() shows what is being shared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction pending;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        pending = this;
        if (callback != null) {
            callback.onStart(platform);
        }
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public UMWeb getWeb() {
        return web;
    }

    public UMImage getImage() {
        return image;
    }

    public static ShareAction getPending() {
        return pending;
    }

    public static boolean deliverResult() {
        ShareAction action = take();
        if (action == null) {
            return false;
        }
        action.callback.onResult(action.platform);
        return true;
    }

    public static boolean deliverError(Throwable t) {
        ShareAction action = take();
        if (action == null) {
            return false;
        }
        action.callback.onError(action.platform, t);
        return true;
    }

    public static boolean deliverCancel() {
        ShareAction action = take();
        if (action == null) {
            return false;
        }
        action.callback.onCancel(action.platform);
        return true;
    }

    private static ShareAction take() {
        ShareAction action = pending;
        pending = null;
        return action != null && action.callback != null ? action : null;
    }
}
