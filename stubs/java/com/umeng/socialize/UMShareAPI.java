// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): the stand-in opens no platform app, so no activity
// result belongs to a share; a pending share ends through ShareAction's deliver methods.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform app was started by the stand-in, so there is no share result to hand on.
    }
}
