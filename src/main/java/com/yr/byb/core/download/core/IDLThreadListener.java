package com.yr.byb.core.download.core;

/**
 * <p>下载线程监听器 </p>.
 */
interface IDLThreadListener {

    /**
     * <p>下载进度监听</p>.
     *
     * @param progress
     */
    void onProgress(int progress);

    /**
     * <p>下载完成 </p>.
     */
    void onFinish(DLThreadInfo threadInfo);

    /**
     * <p>下载停止 </p>.
     *
     * @param threadInfo
     */
    void onStop(DLThreadInfo threadInfo);
}
