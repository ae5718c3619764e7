/*
 * Callbacks for one download: prepare, start with paths and total size, progress and stop counts,
 * errors, and the finished file.
 */
package com.yr.byb.core.download.interfaces;

import java.io.File;

public interface IDListener {
	
	public void onStart(String filePath,String UriPath, int fileSize);
	public void onProgress(int fileCount);
	public void onStop(int fileCount);
	public void onError(int errorCode, String msg);
	public void onPrepare();
    public void onFinish(File file);
}
