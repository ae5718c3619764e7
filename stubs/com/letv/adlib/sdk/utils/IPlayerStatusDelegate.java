// Stand-in for the Letv ad library's view of the player (no ad service here).
package com.letv.adlib.sdk.utils;

import android.graphics.Rect;

public interface IPlayerStatusDelegate {
    void WriteLog(String tag, String level, String msg);

    int getCurADPlayerCurTime();

    Rect getPlayerRect();

    int getVideoCurrentTime();

    void pauseVideo();

    void resumeVideo();
}
