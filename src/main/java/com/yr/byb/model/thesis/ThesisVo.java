/*
 * Serializable thesis record: HTML title and summary, an OSS key that includes the file extension,
 * the file size, read and download counters, and the user's favourite and evaluation flags. Every
 * field has a plain getter and setter.
 */
package com.yr.byb.model.thesis;

import java.io.Serializable;

/**
 * 论文实体
 */
public class ThesisVo implements Serializable {

    private int    id;

    /**
     * 标题 (HTML)
     */
    private String title;

    /**
     * 摘要 (HTML)
     */
    private String summary;

    /**
     * 文件 oss key，with the file extension
     */
    private String osskey;

    /**
     * 文件大小
     */
    private long   filesize;

    /**
     * 阅读数
     */
    private int    readnum;

    /**
     * 下载数
     */
    private int    downnum;

    /**
     * 0未收藏 1已收藏
     */
    private int    fav;

    /**
     * 0未评价 1已评价
     */
    private int    evaluate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns HTML, so the title must be rendered as HTML rather than set as plain text.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Because the key keeps its extension, the file type is the text after the last dot:
     * "a/b/paper.pdf" gives "pdf".
     */
    public String getOsskey() {
        return osskey;
    }

    public void setOsskey(String osskey) {
        this.osskey = osskey;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getReadnum() {
        return readnum;
    }

    public void setReadnum(int readnum) {
        this.readnum = readnum;
    }

    public int getDownnum() {
        return downnum;
    }

    public void setDownnum(int downnum) {
        this.downnum = downnum;
    }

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
