/*
 * Extends Response with a wrapper object whose items list holds the theses, so readers go through
 * getResult().getItems() and must handle a null result or null items.
 */
package com.yr.byb.response.thesis;

import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.Response;

import java.util.List;

/**
 * 论文列表：the page of theses arrives nested as result.items.
 */
public class ThesisRespone extends Response {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<ThesisVo> items;

        public List<ThesisVo> getItems() {
            return items;
        }

        public void setItems(List<ThesisVo> items) {
            this.items = items;
        }
    }
}
