/*
 * Extends Response with a list of Subject; getListSubject returns null, not an empty list, when
 * nothing was set.
 */
package com.yr.byb.response.subject;

import com.yr.byb.model.subject.Subject;
import com.yr.byb.response.Response;

import java.util.List;

/**
 * 分类列表
 */
public class SubjectRespone extends Response {
    private List<Subject> listSubject;

    public List<Subject> getListSubject() {
        return listSubject;
    }

    public void setListSubject(List<Subject> listSubject) {
        this.listSubject = listSubject;
    }
}
