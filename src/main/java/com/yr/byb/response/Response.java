/*
 * Base of most response types below, which add payload fields to rescode and msg; implementing
 * Serializable makes each subclass Serializable too.
 */
package com.yr.byb.response;

import java.io.Serializable;

/**
 * 接口返回的公共部分：rescode 为 200 表示成功，msg 为提示信息。
 */
public class Response implements Serializable {

    private Integer rescode;

    private String msg;

    public Integer getRescode() {
        return rescode;
    }

    public void setRescode(Integer rescode) {
        this.rescode = rescode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
