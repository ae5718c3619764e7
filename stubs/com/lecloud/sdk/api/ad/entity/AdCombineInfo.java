// Stand-in for the LeCloud ad combine answer (not served): which ads were combined ("ahs", a comma
// list of flags) and the combined media URL ("muri"). The stand-in ad service never makes one.
package com.lecloud.sdk.api.ad.entity;

public class AdCombineInfo {
    public String ahs;
    public String muri;
}
