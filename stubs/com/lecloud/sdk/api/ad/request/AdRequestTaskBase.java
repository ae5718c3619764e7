// Stand-in for the LeCloud SDK's ad request task base (not served): a task AdDataRequest runs on
// its pool thread.
package com.lecloud.sdk.api.ad.request;

public abstract class AdRequestTaskBase {
    protected abstract Object doInBackground(Object... params);
}
