/*
 * Declares storage for per-thread DLThreadInfo records: a URL's records can be listed or deleted
 * together, single ones deleted by id.
 */
package com.yr.byb.core.download.core;

import java.util.List;

/**
 * <p>下载线程传输层 </p>.
 */
interface IThreadDAO {

    void insertThreadInfo(DLThreadInfo info);

    void deleteAllThreadInfo(String url);

    void updateThreadInfo(DLThreadInfo info);

    void deleteThreadInfo(String id);

    DLThreadInfo queryThreadInfo(String url);

    List<DLThreadInfo> queryAllThreadInfo(String url);

}
