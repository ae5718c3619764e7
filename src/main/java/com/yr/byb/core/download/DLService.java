/*
 * Runs the download described by the start intent's extras through DLManager.dlStart and reacts
 * through one anonymous SimpleDListener. onStart stores the file length in a one-slot array that
 * onProgress reads, so progress math depends on onStart having run first. onProgress redraws the
 * notification under the intent's id and posts a ProgressEvent with a percent. onFinish cancels
 * that notification, measures the file, saves a completed DownLoadModel and posts a complete
 * DownEvent; onError cancels it and posts an incomplete one.
 */
package com.yr.byb.core.download;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.yr.byb.R;
import com.yr.byb.core.download.core.DLManager;
import com.yr.byb.core.download.interfaces.SimpleDListener;
import com.yr.byb.core.event.DownEvent;
import com.yr.byb.core.event.ProgressEvent;
import com.yr.byb.core.util.Logger;
import com.yr.byb.model.DownLoadModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Started service that downloads one file per start request, shows progress in a notification and
 * saves and announces the result when done; a failure is announced as not complete. A download
 * that ends stops the service with its start id, which takes effect only for the latest request.
 */
public class DLService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart brings no intent and so no download to run.
        if (intent == null) {
            stopSelf(startId);
            // Not sticky, so the system does not restart the service again just to deliver another
            // null intent.
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        String fileName = intent.getStringExtra("fileName");
        final DownLoadModel model = (DownLoadModel) intent.getSerializableExtra("model");
        // Serves both as the notification id and as the saved record's downid; -1 if the extra is
        // absent.
        final int id = intent.getIntExtra("id", -1);
        final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher);
        // A one-element array because the anonymous listener can only capture final locals;
        // onStart writes it and onProgress reads it.
        final int[] length = new int[1];
        DLManager.getInstance(this).dlStart(url, path, fileName, null, new SimpleDListener() {
            @Override
            public void onStart(String fileName, String realUrl, int fileLength) {
                builder.setContentTitle(fileName);
                length[0] = fileLength;
            }

            @Override
            public void onProgress(int progress) {
                // The bar's maximum is the length from onStart, so progress must be in the same
                // units.
                builder.setProgress(length[0], progress, false);
                nm.notify(id, builder.build());

                // Uses double math so 100 * progress cannot overflow int and the fraction isn't
                // lost early; e.g. 512 of 2048 gives 100.0 * 512 / 2048 = 25.
                int percent = (int) ((100.0 * progress) / length[0]);
                ProgressEvent progressEvent = new ProgressEvent("down", percent);
                Logger.i("down=====" + percent + " length[0] " + length[0] + "  === pro" + progress);
                EventBus.getDefault().post(progressEvent);
            }

            @Override
            public void onFinish(File file) {
                try {
                    nm.cancel(id);
                    FileInputStream fis = new FileInputStream(file);
                    DecimalFormat df = new DecimalFormat("#.##");
                    String resource_size = null;
                    // available() on the just-opened stream is taken as the file size; above 1000
                    // KB it is shown in MB, e.g. 2097152 gives 2048 KB, so "2MB", while 512000
                    // gives "500KB"; "#.##" keeps at most two decimals.
                    if (fis.available() / 1024.0 > 1000) {
                        resource_size = df.format((fis.available() / 1024.0 / 1024.0)) + "MB";

                    } else {
                        resource_size = df.format((fis.available() / 1024.0)) + "KB";
                    }
                    fis.close();
                    // A new record copies the intent's model fields, marks it completed and adds
                    // the notification id, formatted size and finish time.
                    DownLoadModel tempModel = new DownLoadModel();
                    tempModel.setType(model.getType());
                    tempModel.setBid(model.getBid());
                    tempModel.setPicUrl(model.getPicUrl());
                    tempModel.setDownUrl(model.getDownUrl());
                    tempModel.setCompleted(1);
                    tempModel.setDownid(id + "");
                    tempModel.setTotal(resource_size);
                    tempModel.setTitle(model.getTitle());
                    tempModel.setFilePath(model.getFilePath());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String downTime = format.format(new Date());
                    tempModel.setDownTime(downTime);
                    tempModel.save();
                    DownEvent downEvent = new DownEvent();
                    downEvent.setBtype(tempModel.getType());
                    downEvent.setComplete(true);
                    downEvent.setBid(tempModel.getBid());
                    // Posted only after save() returns; an exception anywhere above skips the
                    // event but still reaches stopSelf below.
                    EventBus.getDefault().post(downEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the stop request is made whether or not saving succeeded.
                stopSelf(startId);
            }

            @Override
            public void onError(int errorCode, String msg) {
                nm.cancel(id);
                // errorCode and msg are not used; listeners only learn the type, the bid and that
                // it did not complete.
                DownEvent downEvent = new DownEvent(model.getType(), false);
                downEvent.setBid(model.getBid());
                EventBus.getDefault().post(downEvent);
                stopSelf(startId);
            }
        });
        // Service's default result asks for a sticky restart, which the null-intent branch above
        // handles.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means binding is refused; the service works only through startService.
        return null;
    }
}
