/*
 * Declares storage operations for DLInfo task records, looked up and deleted by URL.
 */
package com.yr.byb.core.download.core;

/**
 * <p>任务传输层接口 </p>.
 */
interface ITaskDAO {

    DLInfo queryTaskInfo(String url);

    void insertTaskInfo(DLInfo taskInfo);

    void updateTaskInfo(DLInfo taskInfo);

    void deleteTaskInfo(String url);

}
