/*
 * LitePal-stored search record holding the query text, its type and a real Date. Only qname and
 * the read-only id can be read back through this class; qtype and createDate are write-only here.
 */
package com.yr.byb.model;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史，qtype 为 "thesis" 或 "templet".
 */
public class SearchHistoryModel extends DataSupport {

    private int    id;
    private String qname;
    private String qtype;
    private Date   createDate;

    public int getId() {
        return id;
    }

    public String getQname() {
        return qname;
    }

    public void setQname(String qname) {
        this.qname = qname;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
