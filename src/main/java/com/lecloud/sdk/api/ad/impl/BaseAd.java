/*
 * Minimal IAd base that keeps the ad context and the listener, leaves init and getAdData empty for
 * subclasses to override, and shares one static initialized flag across all ad objects.
 */
package com.lecloud.sdk.api.ad.impl;

import android.content.Context;
import android.os.Bundle;

import com.lecloud.sdk.api.ad.IAd;
import com.lecloud.sdk.api.ad.IAdContext;
import com.lecloud.sdk.api.ad.listener.AdListener;

public class BaseAd implements IAd {
    public static boolean initialized = false;
    private IAdContext context;
    public AdListener adListener;
    
    public BaseAd(IAdContext context){
        this.context = context;
    }
    
    @Override
    public void init(Context context, Bundle params) {
    }

    @Override
    public void getAdData(Bundle params) {
    }

    @Override
    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

}
