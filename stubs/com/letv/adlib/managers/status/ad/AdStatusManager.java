// Stand-in for the Letv ad library's ad play status reporting (no ad service here): reports are
// accepted and dropped.
package com.letv.adlib.managers.status.ad;

import com.letv.adlib.sdk.types.AdElementMime;

public class AdStatusManager {
    public AdStatusManager(AdElementMime mime) {
    }

    public void onAdClicked() {
    }

    public void onAdLoadError() {
    }

    public void onAdPaused() {
    }

    public void onAdPlayComplete() {
    }

    public void onAdPlayStart() {
    }

    public void onAdResumed() {
    }
}
