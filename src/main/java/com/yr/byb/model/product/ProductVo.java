/*
 * Serializable course-design record: id, name and title, an OSS key and file size, like, view and
 * download counters, detail text, logo, and the current user's favourite and evaluation flags. fav
 * and evaluate start at 0 through their initializers. A ProductVo built locally without setting
 * them therefore reads as not favourited and not evaluated.
 */
package com.yr.byb.model.product;

import java.io.Serializable;

/**
 * 课程设计实体
 */
public class ProductVo implements Serializable {

    /**
     * 课程设计id
     */
    private int productId;

    /**
     * 课程设计名称
     */
    private String productName;

    /**
     * 标题
     */
    private String title;

    /**
     * 关联地址 oss key
     */
    private String osskey;

    /**
     * 文件大小
     */
    private long fileSize;

    /**
     * 0未收藏 1已收藏
     */
    private int fav = 0;

    /**
     * 0未评价 1已评价
     */
    private int evaluate = 0;

    /**
     * 页面点赞数
     */
    private int likeCount;

    /**
     * 详情
     */
    private String context;

    /**
     * 页面浏览次数
     */
    private int pageViewcount;

    /**
     * LOGO
     */
    private String logo;

    /**
     * 下载次数
     */
    private int downNum;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPageViewcount() {
        return pageViewcount;
    }

    public void setPageViewcount(int pageViewcount) {
        this.pageViewcount = pageViewcount;
    }

    public int getFav() {
        return fav;
    }

    /**
     * Replaces the initial 0. Any int is accepted, though only 0 and 1 have meanings.
     */
    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public String getOsskey() {
        return osskey;
    }

    public void setOsskey(String osskey) {
        this.osskey = osskey;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * The size is a long, so values above 2147483647 fit. Casting it to int would wrap such values
     * to negatives.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
