/*
 * Entry point for downloads: if the file already exists in the default BybDownLoad folder it posts
 * a completed DownEvent right away, otherwise it packs the URL, path, name, a random id and the
 * model into an intent and starts DLService. The short overload passes that default folder as the
 * path. The existence check and the model's stored file path always use the default folder plus
 * fileName, whatever path is passed.
 */
package com.yr.byb.core.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.yr.byb.core.event.DownEvent;
import com.yr.byb.model.DownLoadModel;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * notification工具类
 */
public final class NotificationUtil {

    /**
     * 下载并着提示信息
     *
     * @param context  上下文
     * @param url      下载地址
     * @param fileName 文件名称
     */
    public static void notificationForDL(Context context, String url, final String fileName, DownLoadModel model) {
        // The default folder sits at the root of external storage with a trailing slash, so
        // fileName can be appended directly.
        notificationForDL(context, url, Environment.getExternalStorageDirectory()
                + "/BybDownLoad/", fileName, model);
    }

    /**
     * 下载并着提示信息
     *
     * @param path     下载路径
     * @param context  上下文
     * @param url      下载地址
     * @param fileName 文件名称
     */
    public static void notificationForDL(Context context, String url, String path,
                                         final String fileName, final DownLoadModel model) {
        String fpath = Environment.getExternalStorageDirectory()
                + "/BybDownLoad/" + fileName;
        File dfile = new File(fpath);
        if (!dfile.exists()) {
            Intent intent = new Intent(context, DLService.class);
            intent.putExtra("url", url);
            intent.putExtra("path", path);
            intent.putExtra("fileName", fileName);
            // Math.random() * 1024 truncated gives 0 to 1023, e.g. 0.5 gives 512; DLService uses
            // it as the notification id.
            intent.putExtra("id", (int) (Math.random() * 1024));
            Bundle bundle =new Bundle();
            // The model is changed before being serialized, so the record DLService saves gets
            // this path.
            model.setFilePath(fpath);
            bundle.putSerializable("model",model);
            intent.putExtras(bundle);
            context.startService(intent);
        } else {
            // No service starts here; listeners receive the same completion event a finished
            // download would send.
            DownEvent downEvent = new DownEvent();
            downEvent.setBtype(model.getType());
            downEvent.setComplete(true);
            downEvent.setBid(model.getBid());
            EventBus.getDefault().post(downEvent);
        }

    }
}
