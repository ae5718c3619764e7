/*
 * Holds the update check data as five strings with getters and setters; it stands alone rather
 * than extending Response, so it has no rescode or msg. Version and the forced flag are text, so
 * any numeric comparison or flag test happens in callers.
 */
package com.yr.byb.response.version;

import java.io.Serializable;

/**
 * 版本更新信息，carried inside the Bundle'd index response, hence Serializable.
 */
public class VersionUpdateResponse implements Serializable {
    /**
     * 版本号 (an integer, compared with the app's versionCode)
     */
    private String version;

    /**
     * apk 文件名
     */
    private String name;

    /**
     * 更新说明
     */
    private String instructions;

    /**
     * 是否强制更新："是" / "否"
     */
    private String coerce;

    /**
     * apk 下载地址
     */
    private String url;

    /**
     * Raw text: compare it as a number, since string order puts "10" before "9".
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getCoerce() {
        return coerce;
    }

    public void setCoerce(String coerce) {
        this.coerce = coerce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
