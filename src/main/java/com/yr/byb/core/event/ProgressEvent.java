/*
 * Pairs a btype with an integer progress value; the no-argument constructor leaves btype null and
 * progress 0 until the setters run.
 */
package com.yr.byb.core.event;

public class ProgressEvent {
	private int progress;
	private String btype;
	public ProgressEvent() {
		super();
	}
	
	
	public ProgressEvent(String btype, int progress) {
		super();
		this.btype = btype;
		this.progress = progress;
	}


	public String getBtype() {
		return btype;
	}
	public void setBtype(String btype) {
		this.btype = btype;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	
}
