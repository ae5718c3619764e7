/*
 * Records a report filed against a note: the report id, the circle id and note id, the reporting
 * user's id and a handling status. It only stores values, and moving the status between its states
 * is left to callers.
 */
package com.yr.byb.model.reported;

import java.io.Serializable;

public class ReportedModel implements Serializable {


    /**
     * 举报信息主鍵ID
     */
    private int    reportedId;

    /**
     * 所属圈子ID
     */
    private int    circlesId;

    /**
     * 笔记id
     */
    private String noteId;

    /**
     * 举报人员用户id
     */
    private int    reportUserId;

    /**
     * 0未处理 1已处理
     */
    private int    status;


    private static final long serialVersionUID = 1L;

    public int getReportedId() {
        return reportedId;
    }

    public void setReportedId(int reportedId) {
        this.reportedId = reportedId;
    }

    public int getCirclesId() {
        return circlesId;
    }

    public void setCirclesId(int circlesId) {
        this.circlesId = circlesId;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public int getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(int reportUserId) {
        this.reportUserId = reportUserId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is documented as 0 for unhandled and 1 for handled, but setStatus accepts any int,
     * and a new object reads 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }


}
