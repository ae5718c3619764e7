/*
 * LitePal-stored copy of a category with the same five fields as Subject. parentId, sort and
 * status have setters only, so code can write them into the table but reads just subjectId and
 * subjectName through this class.
 */
package com.yr.byb.model;

import org.litepal.crud.DataSupport;

/**
 * 本地缓存的分类，copied from the server's Subject list.
 */
public class SubjectModel extends DataSupport {

    private int    subjectId;
    private String subjectName;
    private int    parentId;
    private int    sort;
    private int    status;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
