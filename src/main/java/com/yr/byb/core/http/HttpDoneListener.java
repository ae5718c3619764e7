/*
 * Receives HttpUtils request outcomes; success and failure echo the caller's action as key.
 */
package com.yr.byb.core.http;

public interface HttpDoneListener {
	void requestSuccess(Object result, String key);
	void requestFailed(int code, String errorMsg, String key);
	void requestStart();
}
