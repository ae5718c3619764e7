package com.yr.byb.core.download.core;

/**
 * <p>下载线程记录</p>, named by IDLThreadListener and IThreadDAO.
 */
class DLThreadInfo {
}
