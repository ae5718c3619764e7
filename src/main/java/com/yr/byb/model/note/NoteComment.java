/*
 * Serializable topic comment with ids, floor number, HTML content, author name and avatar, and
 * time. A reply also carries the answered comment's id and the comment object itself. Because
 * replayComment is itself a NoteComment, replies can nest. Serializing one comment also writes
 * every comment reachable through that chain.
 */
package com.yr.byb.model.note;

import java.io.Serializable;
import java.util.Date;

/**
 * 话题评论；a reply carries the comment it answers in replayComment.
 */
public class NoteComment implements Serializable {

    /**
     * 评论id
     */
    private String      commentId;

    /**
     * 所属话题id
     */
    private String      noteId;

    /**
     * 楼层
     */
    private int         floor;

    /**
     * 评论内容 (HTML)
     */
    private String      commentContent;

    private String      userName;

    private String      headUrl;

    private Date        commentTime;

    /**
     * 被回复的评论id，empty when this is not a reply
     */
    private String      replyCommentId;

    /**
     * 被回复的评论
     */
    private NoteComment replayComment;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getCommentContent() {
        return commentContent;
    }

    /**
     * Stores HTML exactly as given. Showing it as plain text would expose the tags.
     */
    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Date getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Date commentTime) {
        this.commentTime = commentTime;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    /**
     * Independent of replayComment: setting one leaves the other unchanged. A test for whether
     * this is a reply should check the id for both null and empty, since an empty id marks a
     * non-reply.
     */
    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public NoteComment getReplayComment() {
        return replayComment;
    }

    public void setReplayComment(NoteComment replayComment) {
        this.replayComment = replayComment;
    }
}
