// Stand-in for the LeCloud SDK's ad request context (not served): what an ad request is for.
package com.lecloud.sdk.api.ad;

import android.content.Context;

public interface ILeTvAdContext extends IAdContext {
    int getAdReqType();

    String getArkId();

    Context getContext();

    String getExt();

    String getSid();

    String getVid();

    String getVideoUrl();

    String getVlen();

    void setAdReqType(int reqType);

    void setArkId(String arkId);

    void setContext(Context context);

    void setExt(String ext);

    void setSid(String sid);

    void setVid(String vid);

    void setVideoUrl(String videoUrl);

    void setVlen(String vlen);
}
