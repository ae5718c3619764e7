package com.yr.byb.model.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 课程设计实体
 * 
 */
public class ProductVo implements Serializable {

    /**
     * Fixed at 1L; bump it when a field change would make previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the price exact; for example 0.1 + 0.2 is exactly 0.3 here, where a double
     * would give 0.30000000000000004. It is null until set.
     */
    private BigDecimal currentPrice;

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
     * 学科id
     */
    private int subjectId;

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
     * 被购买次数
     */
    private int pageBuycount;

    /**
     * 页面浏览次数
     */
    private int pageViewcount;

    /**
     * 页面被下载次数
     */
    private int pageDowncount;

    /**
     * 最后更新时间
     */
    private Date updateTime;

    /**
     * LOGO
     */
    private String logo;

    /**
     * Distinct from pageDowncount and has no default, so it starts at 0.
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

    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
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

    public int getPageBuycount() {
        return pageBuycount;
    }

    public void setPageBuycount(int pageBuycount) {
        this.pageBuycount = pageBuycount;
    }

    public int getPageViewcount() {
        return pageViewcount;
    }

    public void setPageViewcount(int pageViewcount) {
        this.pageViewcount = pageViewcount;
    }

    public int getPageDowncount() {
        return pageDowncount;
    }

    public void setPageDowncount(int pageDowncount) {
        this.pageDowncount = pageDowncount;
    }

    /**
     * The Date is returned and stored by reference, so changes to it through either side affect
     * this instance.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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

    public String getOsskey() {
        return osskey;
    }

    public void setOsskey(String osskey) {
        this.osskey = osskey;
    }

    /**
     * A long, so sizes above 2,147,483,647 bytes fit without overflow.
     */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
