/*
 * Pairs a user id with the feedback text. Both are plain strings with no checks, so null or empty
 * text is kept as given.
 */
package com.yr.byb.model.feedback;

/**
 * 意见反馈
 */
public class FeedbackModel {

    private String userId;

    /**
     * 反馈内容
     */
    private String feedbackInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFeedbackInfo() {
        return feedbackInfo;
    }

    public void setFeedbackInfo(String feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }
}
