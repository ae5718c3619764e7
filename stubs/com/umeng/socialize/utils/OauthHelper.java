package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Umeng social SDK 6.0 OauthHelper (not served): a platform counts as authenticated
 * once UMShareAPI.doOauthVerify succeeded for it in this process.
 */
public class OauthHelper {

    /** Filled by UMShareAPI.doOauthVerify; a test may clear it. */
    public static final Set<SHARE_MEDIA> authenticated = EnumSet.noneOf(SHARE_MEDIA.class);

    public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        return authenticated.contains(platform);
    }
}
