/*
 * Groups int codes for download failure reasons; the private constructor keeps it a constant
 * holder, and the values are not consecutive, so refer to them by name.
 */
package com.yr.byb.core.download.core;

/**
 * <p>下载任务报错代码 </p>
 *
 * @ClassName: DLError
 */
public final class DLError {
    private DLError() {
    }

    public static final int ERROR_NOT_NETWORK = 0;
    public static final int ERROR_CREATE_FILE = 1;
    public static final int ERROR_INVALID_URL = 2;
    public static final int ERROR_REPEAT_URL = 101;
    public static final int ERROR_CANNOT_GET_URL = 137;
    public static final int ERROR_UNHANDLED_REDIRECT = 333;
    public static final int ERROR_OPEN_CONNECT = 138;

}
