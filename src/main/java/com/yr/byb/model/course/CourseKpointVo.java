package com.yr.byb.model.course;

/**
 * 课程章节（知识点）, with the LeCloud video ids its player needs.
 */
public class CourseKpointVo {

    /**
     * 章节名称
     */
    private String name;

    /**
     * 时长，shown as is
     */
    private String playTime;

    /**
     * 乐视云 用户 uu
     */
    private String videoUu;

    /**
     * 乐视云 视频 vu
     */
    private String videoVu;

    /**
     * Not Serializable, unlike CourseVo, so a chapter cannot go into an Intent as a Serializable
     * extra.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getVideoUu() {
        return videoUu;
    }

    public void setVideoUu(String videoUu) {
        this.videoUu = videoUu;
    }

    public String getVideoVu() {
        return videoVu;
    }

    public void setVideoVu(String videoVu) {
        this.videoVu = videoVu;
    }
}
