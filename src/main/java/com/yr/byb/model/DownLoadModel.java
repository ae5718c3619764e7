/*
 * Holds one download record: its source address and local path, a display title and picture, a
 * type, a time, a total and a progress counter, plus an id tied to a calendar entry. Extending
 * LitePal's DataSupport makes each instance a table row that LitePal can save, update, delete and
 * query through the inherited methods, with the columns mapped from these fields. Callers fill it
 * through the setters and read it back through the getters, and nothing here checks or links the
 * values.
 */
package com.yr.byb.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class DownLoadModel extends DataSupport implements Serializable {



    /**
     * LitePal treats an int field named id as the table's primary key, and assigns it when a new
     * row is saved.
     */
    private int        id;
    private String    type;
    private String    picUrl;
    private String    title;
    private String    downTime;
    /**
     * total is kept as text while completed is an int, so comparing progress against the total
     * needs total parsed first. Null or non-numeric text would fail that parse.
     */
    private String    total;
    private String    downUrl;
    //代表 下载 到第几个了
    private int        completed;

    /**
     * 日历Id
     */
    private String    bid;

    private String    downid;
    private String    filePath;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }


    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getDownid() {
        return downid;
    }

    public void setDownid(String downid) {
        this.downid = downid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
