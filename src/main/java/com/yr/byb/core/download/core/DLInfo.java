package com.yr.byb.core.download.core;

/**
 * <p>下载任务记录</p>: DLManager keys its running tasks by URL with one of these, so a stopped
 * task's worker can tell it is no longer the current one.
 */
class DLInfo {
}
