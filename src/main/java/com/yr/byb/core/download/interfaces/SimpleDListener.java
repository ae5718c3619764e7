/*
 * Every callback body is empty, so a caller of DLManager.dlStart can extend this and override only
 * the events it handles, such as onProgress or onFinish.
 */
package com.yr.byb.core.download.interfaces;

import java.io.File;

/**
 * IDListener that ignores every callback; override only the ones needed.
 */
public class SimpleDListener implements IDListener {

    @Override
    public void onStart(String fileName, String realUrl, int fileLength) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStop(int progress) {
    }

    @Override
    public void onError(int errorCode, String msg) {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onFinish(File file) {
    }
}
