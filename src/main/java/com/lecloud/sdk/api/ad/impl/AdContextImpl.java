/*
 * Plain mutable holder behind ILeTvAdContext: each getter returns what the matching setter last
 * stored, with no checks. Unset fields read as null, or as 0 for the request type. The ad code
 * reads the video URL for its combine request and the context for opening click-through links.
 */
package com.lecloud.sdk.api.ad.impl;

import android.content.Context;

import com.lecloud.sdk.api.ad.ILeTvAdContext;

public final class AdContextImpl implements ILeTvAdContext {
    /**
     * No range check; stays 0 until setAdReqType is called.
     */
    private int adReqType;
    private String arkId;
    /**
     * Held by reference for this object's lifetime; the ad code starts click-through activities
     * with it.
     */
    private Context context;
    private String ext;
    private String sid;
    private String vid;
    /**
     * Sent as the video URL of the ad-combine request.
     */
    private String videoUrl;
    private String vlen;

    @Override
    public int getAdReqType() {
        return adReqType;
    }

    @Override
    public final String getArkId() {
        return arkId;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getExt() {
        return ext;
    }

    @Override
    public final String getSid() {
        return sid;
    }

    @Override
    public final String getVid() {
        return vid;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public final String getVlen() {
        return vlen;
    }

    @Override
    public void setAdReqType(int reqType) {
        adReqType = reqType;
    }

    @Override
    public final void setArkId(String ark) {
        arkId = ark;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public final void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public final void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public final void setVlen(String vlen) {
        this.vlen = vlen;
    }
}
