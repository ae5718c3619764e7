// Stand-in for the LeCloud SDK's activity (live event) media data interface (not served).
package com.lecloud.sdk.api.md;

import com.lecloud.sdk.api.md.entity.action.ActionInfo;

public interface IActionMediaData {
    void requestAction();

    void requestLive(String liveId);

    void resetActionInfo(ActionInfo actionInfo);
}
