// Stand-in for the LeCloud SDK's media data listener (not served): receives the media data events
// (6000 vod info, 6001 live info, 6002 scheduling nodes, 6003 activity info) with their result bundle.
package com.lecloud.sdk.listener;

import android.os.Bundle;

public interface MediaDataListener {
    void onMediaDataEvent(int event, Bundle bundle);
}
