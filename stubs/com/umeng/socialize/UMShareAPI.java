package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng social SDK 6.0 UMShareAPI (not served): sign-in with QQ, WeChat and Weibo.
 * No platform is reachable, so each answers at once from the profile setProfile gave it (the keys
 * the platform would send): none, onError; an empty one, onCancel; else onComplete with a copy.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> profiles = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sets the profile the platform answers with; null makes its sign-in unavailable again. */
    public static void setProfile(SHARE_MEDIA platform, Map<String, String> profile) {
        profiles.put(platform, profile);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (answer(platform, 0, listener)) {
            OauthHelper.authenticated.add(platform);
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 2, listener);
    }

    /** No platform app returns results here: every answer has already been given. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static boolean answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Map<String, String> profile = profiles.get(platform);
        if (profile == null) {
            listener.onError(platform, action, new IllegalStateException("sign-in with " + platform + " is not available"));
            return false;
        }
        if (profile.isEmpty()) {
            listener.onCancel(platform, action);
            return false;
        }
        listener.onComplete(platform, action, new HashMap<>(profile));
        return true;
    }
}
