/*
 * Callbacks for UI actions: play, seek start and target, progress, definition, panorama mode,
 * orientation, reset and generic events with a Bundle.
 */
package com.lecloud.skin.ui;

import android.os.Bundle;

public interface LetvUIListener {
    void onClickPlay();

    void onProgressChanged(int progress);

    void onSeekTo(float position);

    void onSetDefination(int definition);

    void onStartSeek();

    void onSwitchPanoVideoMode(int mode);

    void onUIEvent(int event, Bundle bundle);

    void resetPlay();

    void setRequestedOrientation(int orientation);
}
