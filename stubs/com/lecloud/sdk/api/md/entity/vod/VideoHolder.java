// Stand-in for the LeCloud SDK's on-demand video ids as the play statistics read them (not served).
package com.lecloud.sdk.api.md.entity.vod;

public interface VideoHolder {
    String getCid();

    String getPid();

    String getVideoId();

    String getUU();

    String getVU();
}
