package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for Umeng social SDK 6.0 ShareAction (not served): the share panel. open() answers at
 * once from picked and pickedError (set by a test, cleared on use): no pick, onCancel with the
 * first platform shown; else onError if pickedError is set, or onResult. Nothing is sent.
 */
public class ShareAction {

    public static SHARE_MEDIA picked;
    public static Throwable pickedError;

    private SHARE_MEDIA[] displayList;
    private UMShareListener[] listeners;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listeners = listeners;
        return this;
    }

    public void open() {
        SHARE_MEDIA platform = picked;
        Throwable error = pickedError;
        picked = null;
        pickedError = null;
        for (UMShareListener listener : listeners) {
            if (platform == null) {
                listener.onCancel(displayList[0]);
            } else if (error != null) {
                listener.onError(platform, error);
            } else {
                listener.onResult(platform);
            }
        }
    }
}
