/*
 * Extends Response with three independent payload slots: a course list, a single course and a
 * chapter list. Nothing ties them together, so a reader must know which call filled which slot;
 * unfilled ones stay null, since the fields have no initializers.
 */
package com.yr.byb.response.course;

import com.yr.byb.model.course.CourseKpointVo;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.response.Response;

import java.util.List;

/**
 * Carries the course list, or one course with its chapters (course/get).
 */
public class CourseRespone extends Response {
    private List<CourseVo> listCourse;

    private CourseVo courseVo;

    private List<CourseKpointVo> listKpoint;

    public List<CourseVo> getListCourse() {
        return listCourse;
    }

    public void setListCourse(List<CourseVo> listCourse) {
        this.listCourse = listCourse;
    }

    public CourseVo getCourseVo() {
        return courseVo;
    }

    public void setCourseVo(CourseVo courseVo) {
        this.courseVo = courseVo;
    }

    public List<CourseKpointVo> getListKpoint() {
        return listKpoint;
    }

    public void setListKpoint(List<CourseKpointVo> listKpoint) {
        this.listKpoint = listKpoint;
    }
}
