package com.yr.byb.core.download.core;

public class DLHeader {

    /**
     * HTTP Lablel
     */
    public final String key;

    /**
     * HTTP Value
     */
    public final String value;

    /**
     * <p>构造函数 </p>.
     *
     * @param key
     * @param value
     */
    public DLHeader(String key, String value) {
        // Fixed header name and value, set once and never changed.
        this.key = key;
        this.value = value;
    }

}
