/*
 * Plain stand-in for the share SDK's com.umeng.socialize.UMShareAPI (not served). No WeChat or QQ
 * app is installed here, so every sign-in action fails as it does without the platform app
 * (the listener's onError, on the main thread), and no app ever returns a result.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share app was started, so no result belongs to the share SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sign-in with the platform's account (action 2, profile). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, 2, listener);
    }

    /** Removes a sign-in (action 1); none can exist without the platform app. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, 1, listener);
    }

    private static void fail(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, action, new Throwable(platform + " app is not installed")));
    }
}
