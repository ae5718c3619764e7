/*
 * Holds one note: its id, the id of the circle it belongs to, a title, content, a picture, a
 * publish time and the publisher's user id. The note id and publish time are strings while the
 * circle and user ids are ints, so callers joining notes to circles or users must match these
 * types.
 */
package com.yr.byb.model.note;

import java.io.Serializable;

public class NoteModel implements Serializable {

    /**
     * 笔记id
     */
    private String noteId;

    /**
     * 所属圈子ID
     */
    private int    circleId;

    /**
     * 笔记标题
     */
    private String noteTitle;

    /**
     * 笔记内容
     */
    private String noteContent;

    private String notePic;

    /**
     * 笔记发布时间 （数据库主库时间）
     */
    private String notePubtime;

    /**
     * 发布人员userid
     */
    private int    userId;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getNotePic() {
        return notePic;
    }

    public void setNotePic(String notePic) {
        this.notePic = notePic;
    }

    /**
     * notePubtime is kept as text, so ordering by time or any date arithmetic needs the caller to
     * parse it, since this class does no conversion.
     */
    public String getNotePubtime() {
        return notePubtime;
    }

    public void setNotePubtime(String notePubtime) {
        this.notePubtime = notePubtime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
