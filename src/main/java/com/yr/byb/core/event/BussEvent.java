/*
 * Carries one business event: an integer type plus whichever payload its constructor received,
 * such as a product, note, comment, friend, template, thesis, circle or plain string. Each
 * constructor sets the type and a single payload and leaves the others null. The type is therefore
 * the only field every event holds, and it is what tells a receiver which getter has data. The
 * setters let more than one payload be filled on the same event.
 */
package com.yr.byb.core.event;

import com.yr.byb.model.circles.CirclesVo;
import com.yr.byb.model.friend.FriendClientModel;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.note.NoteComment;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.model.thesis.ThesisVo;

public class BussEvent {
	private int eventType;
    /**
     * Set only by the String constructor or by setValue; null otherwise.
     */
    private String value;
    /**
     * No constructor sets index, so it stays 0 until setIndex is called.
     */
    private int index;
    private TempletVo tvo;
    private ProductVo pvo;
    private ThesisVo thesisVo;
    private CirclesVo circlesVo;
    private Note note;//笔记实体
    private NoteComment noteComment;//笔记评论实体

    private FriendClientModel friendClientModel;


    public BussEvent(int eventType, String value) {
		super();
		this.eventType = eventType;
		this.value = value;
	}

	/**
	 * Leaves every payload null and index 0.
	 */
	public BussEvent(int eventType) {
		super();
		this.eventType = eventType;
	}

    /**
     * The payload constructors overload on reference types, so a bare null literal as the second
     * argument does not compile; cast it to pick one.
     */
    public BussEvent(int eventType, ProductVo pvo) {
        super();
        this.eventType = eventType;
        this.pvo = pvo;
    }
    public BussEvent(int eventType, NoteComment noteComment) {
        super();
        this.eventType = eventType;
        this.noteComment = noteComment;
    }
    public BussEvent(int eventType, FriendClientModel friendClientModel) {
        super();
        this.eventType = eventType;
        this.friendClientModel = friendClientModel;
    }

    public BussEvent(int eventType, Note note) {
        super();
        this.eventType = eventType;
        this.note = note;
    }

    public BussEvent(int eventType, TempletVo tvo) {
        super();
        this.eventType = eventType;
        this.tvo = tvo;
    }

    public BussEvent(int eventType, ThesisVo thesisvo) {
        super();
        this.eventType = eventType;
        this.thesisVo = thesisvo;
    }
    public BussEvent(int eventType, CirclesVo circlesvo) {
        super();
        this.eventType = eventType;
        this.circlesVo = circlesvo;
    }

	public int getEventType() {
		return eventType;
	}
	/**
	 * Changing the type after construction does not clear a payload that was set for the old type.
	 */
	public void setEventType(int eventType) {
		this.eventType = eventType;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

    public TempletVo getTvo() {
        return tvo;
    }

    public void setTvo(TempletVo tvo) {
        this.tvo = tvo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ProductVo getPvo() {
        return pvo;
    }

    public void setPvo(ProductVo pvo) {
        this.pvo = pvo;
    }

    public ThesisVo getThesisVo() {
        return thesisVo;
    }

    public void setThesisVo(ThesisVo thesisVo) {
        this.thesisVo = thesisVo;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public NoteComment getNoteComment() {
        return noteComment;
    }

    public void setNoteComment(NoteComment noteComment) {
        this.noteComment = noteComment;
    }

    public FriendClientModel getFriendClientModel() {
        return friendClientModel;
    }

    public void setFriendClientModel(FriendClientModel friendClientModel) {
        this.friendClientModel = friendClientModel;
    }

    public CirclesVo getCirclesVo() {
        return circlesVo;
    }

    public void setCirclesVo(CirclesVo circlesVo) {
        this.circlesVo = circlesVo;
    }
}
