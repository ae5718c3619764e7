/*
 * Adds to NoteModel's fields the circle name, the publisher's avatar, name and resume, the view,
 * like and comment counts, and the current user's like flag. Every field is a plain accessor with
 * no checks.
 */
package com.yr.byb.model.note;

/**
 * 话题：NoteModel plus the display fields the lists and the detail screen show.
 */
public class Note extends NoteModel {

    /**
     * 所属圈子名称
     */
    private String circleName;

    /**
     * 发布人头像
     */
    private String headUrl;

    /**
     * 发布人名称
     */
    private String userName;

    /**
     * 发布人简介
     */
    private String resume;

    /**
     * 浏览数
     */
    private int    viewNum;

    /**
     * 点赞数
     */
    private int    goodNum;

    /**
     * 评论数
     */
    private int    commentNum;

    /**
     * 0未点赞 1已点赞
     */
    private int    evaluate;

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    /**
     * Does not change evaluate. When a like is toggled locally both must be updated together, for
     * example evaluate from 0 to 1 and goodNum from 7 to 8, or the count and the flag will
     * disagree.
     */
    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getEvaluate() {
        return evaluate;
    }

    /**
     * Any int is accepted here, though only 0 and 1 have meanings.
     */
    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
