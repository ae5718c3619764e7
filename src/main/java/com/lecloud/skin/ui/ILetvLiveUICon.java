/*
 * Adds live-playback hooks to ILetvUICon: a live listener, time-shift times and controller
 * visibility.
 */
package com.lecloud.skin.ui;

public interface ILetvLiveUICon extends ILetvUICon {
    void setLetvLiveUIListener(LetvLiveUIListener letvLiveUIListener);

    void setTimeShiftChange(long serverTime, long startTime, long currentTime);

    void showController(boolean show);
}
