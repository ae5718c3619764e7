/*
 * Reports a download's completion state for a given btype, with bid left null unless setBid is
 * called; the two-argument constructor stores its compete argument as complete.
 */
package com.yr.byb.core.event;

public class DownEvent {
	private String btype;
	private boolean complete;
    private String bid;


    public DownEvent() {
		super();
	}

	public DownEvent(String btype, boolean compete) {
		super();
		this.btype = btype;
		this.complete = compete;
	}

	public String getBtype() {
		return btype;
	}
	public void setBtype(String btype) {
		this.btype = btype;
	}

	public boolean isComplete() {
		return complete;
	}
	public void setComplete(boolean complete) {
		this.complete = complete;
	}

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
