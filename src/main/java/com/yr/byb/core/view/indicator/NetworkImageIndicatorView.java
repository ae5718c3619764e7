/*
 * Loads one banner picture per URL, in list order: each URL is passed to FileUtil.loadImage
 * together with a fresh result of the parent's addImageView, so an empty list adds nothing.
 */
package com.yr.byb.core.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.yr.byb.core.util.FileUtil;

import java.util.List;

/**
 * Banner whose pictures are loaded from URLs.
 */
public class NetworkImageIndicatorView extends ImageIndicatorView {

    public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupLayoutByImageUrl(List<String> urlList) {
        for (String url : urlList) {
            FileUtil.loadImage(url, addImageView(), true, true, false);
        }
    }
}
