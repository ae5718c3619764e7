/*
 * LitePal-stored push notice. It holds title and description, content, a picture and link URL, a
 * business id and type pair, and a preformatted createDate string. content has a setter but no
 * getter, so its text is saved but never read back through this class.
 */
package com.yr.byb.model.message;

import org.litepal.crud.DataSupport;

/**
 * 推送通知，saved by PushMessageReceiver and listed by NoticeListActivity.
 */
public class MessageModel extends DataSupport {

    private String title;
    private String des;
    private String content;
    private String picUrl;
    private String linkUrl;
    private String bussId;
    private String bussType;
    /**
     * Display string such as "03月05日 14:07".
     */
    private String createDate;
    /**
     * Never set; it exists because NoticeListActivity selects a "status" column.
     */
    private int    status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getBussId() {
        return bussId;
    }

    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    public String getBussType() {
        return bussType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Takes an already formatted string. Sorting on this column is therefore textual and ignores
     * the year: "12月31日" from an earlier year sorts after "01月02日".
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
