// Stand-in for the LeCloud SDK's ad event listener (not served).
package com.lecloud.sdk.api.ad.listener;

import android.os.Bundle;

public interface AdListener {
    void onAdEvent(int event, Bundle bundle);
}
