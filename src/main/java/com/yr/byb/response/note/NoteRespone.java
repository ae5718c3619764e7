/*
 * Extends Response with a single note, a note list and a UserVo; any of the three may be null when
 * the answering call did not set it, as no field is initialized here.
 */
package com.yr.byb.response.note;

import com.yr.byb.model.note.Note;
import com.yr.byb.model.user.UserVo;
import com.yr.byb.response.Response;

import java.util.List;

/**
 * Holds one note, a list of notes and, for a member's page, that user.
 */
public class NoteRespone extends Response {
    private Note note;

    private List<Note> listNote;

    private UserVo userVo;

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public List<Note> getListNote() {
        return listNote;
    }

    public void setListNote(List<Note> listNote) {
        this.listNote = listNote;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }
}
