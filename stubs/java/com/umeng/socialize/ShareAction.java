/*
 * Plain stand-in for the share SDK's com.umeng.socialize.ShareAction (not served). No WeChat or QQ
 * app is installed here, so sharing fails as it does without the platform app: the listener's
 * onError is called on the main thread with the chosen platform (open(): the first one offered).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        fail(displayList.length > 0 ? displayList[0] : platform);
    }

    public void share() {
        fail(platform);
    }

    private void fail(SHARE_MEDIA target) {
        if (listener == null) return;
        UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onError(target, new Throwable(target + " app is not installed")));
    }
}
