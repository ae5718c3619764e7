// Stand-in for the LeCloud SDK's on-demand media data interface (not served).
package com.lecloud.sdk.api.md;

import android.os.Bundle;

public interface IVodMediaData {
    void setMediaDataParams(Bundle params);

    void requestVod();

    String findUrlByRate(String type);

    String getUserId();

    String getVideoId();
}
