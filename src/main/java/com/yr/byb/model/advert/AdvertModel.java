/*
 * Serializable advert in which advertType decides which other fields apply. Type 1 uses targetUrl.
 * Type 2 uses resourceType plus resourceId, and targetUrl is left unused. Nothing here checks that
 * the fields match the type.
 */
package com.yr.byb.model.advert;

import java.io.Serializable;

/**
 * 首页广告
 */
public class AdvertModel implements Serializable {

    /**
     * 1 网页, 2 应用内资源
     */
    private int    advertType;

    /**
     * 网页地址 (advertType 1)
     */
    private String targetUrl;

    /**
     * templet / product / thesis / course (advertType 2)
     */
    private String resourceType;

    /**
     * 资源id，a decimal number
     */
    private String resourceId;

    private String picUrl;

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * The id is kept as text. A caller that needs a number must parse it, for example "42" becomes
     * 42, and a null or non-numeric value makes Integer.parseInt throw.
     */
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
