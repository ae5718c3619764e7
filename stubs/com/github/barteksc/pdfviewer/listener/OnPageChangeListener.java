package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer 1.x OnPageChangeListener (not served). Pages count from 1.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
