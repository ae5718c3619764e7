// Stand-in for the Letv ad library's ad element (no ad service here): the stand-in ad library
// answers no ads, so none is ever made; it has no click-through or short path.
package com.letv.adlib.sdk.types;

import java.io.Serializable;

public class AdElementMime implements Serializable {
    public int duration;
    public String mediaFileUrl;

    public String getClickThrough() {
        return null;
    }

    public String getShortPath() {
        return null;
    }
}
