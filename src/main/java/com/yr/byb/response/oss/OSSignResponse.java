/*
 * Extends Response with one token string, null until setToken is called.
 */
package com.yr.byb.response.oss;

import com.yr.byb.response.Response;

/**
 * 融云 token
 */
public class OSSignResponse extends Response {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
