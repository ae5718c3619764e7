/*
 * Holds one note comment and a list of note comments for a reply; both fields are public and start
 * null, so either may be absent depending on what the caller fills.
 */
package com.yr.byb.response.note;

import com.yr.byb.model.note.NoteComment;
import com.yr.byb.response.Response;

import java.util.List;

public class NoteCommentRespone extends Response {
	public NoteComment noteComment;
	public List<NoteComment> listNoteComment;
	public NoteComment getNoteComment() {
		return noteComment;
	}
	public void setNoteComment(NoteComment noteComment) {
		this.noteComment = noteComment;
	}
	public List<NoteComment> getListNoteComment() {
		return listNoteComment;
	}
	public void setListNoteComment(List<NoteComment> listNoteComment) {
		this.listNoteComment = listNoteComment;
	}
	
}
