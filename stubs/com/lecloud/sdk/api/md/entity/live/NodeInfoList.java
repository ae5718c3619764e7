// Stand-in for the LeCloud SDK's live scheduling node list (not served): only its error state, as
// NodeInfoListener reads it; no scheduling request is made here, so none is ever parsed.
package com.lecloud.sdk.api.md.entity.live;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeInfoList implements Parcelable {
    private String ercode;
    private String errinfo;

    public boolean isError() {
        return ercode != null;
    }

    public String getErcode() {
        return ercode;
    }

    public String getErrinfo() {
        return errinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
