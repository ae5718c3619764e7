/*
 * Supplies the playback figures that stats reports read.
 */
package com.lecloud.sdk.api.stats.collector;

public interface PlaybackTimer {
    long getDurationMillis();

    long getGslbRetries();

    int getJointCount();

    long getMinRate();

    long getPositionMillis();
}
