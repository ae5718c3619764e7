package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer 1.x PDFView (not served; the real one renders through native
 * pdfium). load() reads the file of a file Uri, counts its page objects ("/Type /Page", not
 * "/Pages"), draws "page / count" as a placeholder for the page and reports the default page
 * (1-based) through onPageChanged. Pages inside compressed object streams are not counted.
 */
public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String placeholder = "";

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(placeholder, getWidth() / 2f, getHeight() / 2f, paint);
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Pages are not swiped in this stand-in. */
        public Configurator swipeVertical(boolean swipeVertical) {
            return this;
        }

        /** There is no minimap in this stand-in. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public void load() {
            String text;
            // Reads the file on the calling thread, where the library decodes in the background.
            try {
                text = new String(Files.readAllBytes(new File(uri.getPath()).toPath()), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                Log.e("PDFView", "cannot read " + uri, e);
                return;
            }
            int pageCount = 0;
            Matcher matcher = PAGE_OBJECT.matcher(text);
            while (matcher.find()) {
                pageCount++;
            }
            placeholder = defaultPage + " / " + pageCount;
            postInvalidate();
            // Throws when onPageChange was never set; the library skips a missing listener.
            onPageChangeListener.onPageChanged(defaultPage, pageCount);
        }
    }
}
