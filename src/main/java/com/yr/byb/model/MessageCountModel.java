/*
 * LitePal-stored pairing of a message type with its count. id can only be read and mtype can only
 * be written through this class.
 */
package com.yr.byb.model;

import org.litepal.crud.DataSupport;

/**
 * 未读消息数，one row per mtype: 0 通知, 1 好友申请.
 */
public class MessageCountModel extends DataSupport {

    private int id;
    private int mtype;
    private int count;

    public int getId() {
        return id;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
