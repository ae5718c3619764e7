package com.yr.byb.core.util;

import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 图片加载 (Universal Image Loader, set up in BybApplication) and file types.
 */
public class FileUtil {

    /**
     * Loads http(s) URLs as well as "drawable://<id>" URIs into the view.
     */
    public static void loadImage(String url, ImageView view, boolean cacheInMemory, boolean cacheOnDisk,
                                 boolean resetViewBeforeLoading) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .resetViewBeforeLoading(resetViewBeforeLoading)
                .build();
        // ImageLoader must already be initialised; the options are built fresh on each call.
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /**
     * MIME type from the file's extension, e.g. "a.pdf" gives "application/pdf"; the wildcard type when unknown.
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        // Only the text after the last dot counts: "a.tar.gz" looks up "gz".
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }
}
