// Stand-in for the LeCloud SDK's ad interface (not served).
package com.lecloud.sdk.api.ad;

import android.content.Context;
import android.os.Bundle;

import com.lecloud.sdk.api.ad.listener.AdListener;

public interface IAd {
    void init(Context context, Bundle params);

    void getAdData(Bundle params);

    void setAdListener(AdListener listener);
}
