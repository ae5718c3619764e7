package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng social SDK 6.0 UMImage (not served): the image attached to a share, which
 * the share stand-in does not send anywhere.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
