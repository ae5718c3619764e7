/*
 * Carries just a user id string through plain accessors, with no checks.
 */
package com.yr.byb.model;

/**
 * 请求基础model
 */
public class BaseModel {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
