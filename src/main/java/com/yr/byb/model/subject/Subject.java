/*
 * Category as the server sends it, linked to its parent through parentId and carrying sort and
 * status values. Unlike SubjectModel, all five fields have getters and can be read back.
 */
package com.yr.byb.model.subject;

/**
 * 分类 (学科)，as the server sends it.
 */
public class Subject {

    private int    subjectId;

    private String subjectName;

    /**
     * 上级分类id
     */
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

    public int getParentId() {
        return parentId;
    }

    /**
     * Refers to another category's subjectId. Nothing here checks that such a category exists.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
