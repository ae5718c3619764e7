/*
 * Sends error reports to /er/ with only the shared stats parameters, adding no keys and not
 * merging extraParams, and ignores the response.
 */
package com.lecloud.sdk.api.stats.report;

import android.content.Context;

public final class ErrorStatsRequest extends BaseStatsRequest {
    public ErrorStatsRequest(Context context) {
        super(context);
    }

    @Override
    public final String getPath() {
        return "/er/";
    }

    @Override
    public final Object parseData(Object data) {
        return null;
    }
}
