// Stand-in for the LeCloud SDK's ad playback interface (not served).
package com.lecloud.sdk.api.ad;

public interface ILeTvAd extends IAd {
    void adTime(int position);

    void clickAd();

    void onAdLoadError();

    void onAdPaused();

    void onAdPlayComplete();

    void onAdPlayStart();

    void onAdResumed();
}
