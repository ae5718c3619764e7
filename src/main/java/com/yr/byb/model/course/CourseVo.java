/*
 * Serializable course record with id, name, logo, price, state, play count and the current user's
 * favourite and like flags. Each field has a plain getter and setter and is not validated.
 */
package com.yr.byb.model.course;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 视频课程实体
 */
public class CourseVo implements Serializable {

    /**
     * 课程id
     */
    private int        courseId;

    /**
     * 课程名称
     */
    private String     courseName;

    /**
     * LOGO
     */
    private String     logo;

    /**
     * 当前价格，0 为免费
     */
    private BigDecimal currentPrice;

    /**
     * 1 更新中
     */
    private int        courseState;

    /**
     * 播放次数
     */
    private int        pageViewcount;

    /**
     * 0未收藏 1已收藏
     */
    private int        fav;

    /**
     * 0未赞 1已赞
     */
    private int        evaluate;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Test for free with compareTo, not equals. 0.00 and BigDecimal.ZERO compare as equal but are
     * not equals because their scales differ. The value is null if never set.
     */
    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getCourseState() {
        return courseState;
    }

    public void setCourseState(int courseState) {
        this.courseState = courseState;
    }

    public int getPageViewcount() {
        return pageViewcount;
    }

    public void setPageViewcount(int pageViewcount) {
        this.pageViewcount = pageViewcount;
    }

    /**
     * Only 0 and 1 have meanings, but the setter accepts any int. Code that toggles the flag
     * should write exactly 0 or 1.
     */
    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
