/*
 * Drives an in-app upgrade from a VersionUpdateResponse. A non-cancelable dialog shows the
 * server's instructions, and choosing to update either installs a matching APK already on disk, or
 * posts a progress notification and downloads the APK on a worker thread. The worker shares the
 * count, progress and length fields with a Handler on the constructing thread and reports to it
 * through what-codes; the Handler redraws the notification, swaps in a tap-to-install notification
 * when done and launches the installer. A coerce value of "是" marks a forced update: the 'later'
 * button and back key leave the dialog open, and the listener hears onMyOver. With "否" the user
 * may close the dialog, which fires onMyDismiss.
 */
package com.yr.byb.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.yr.byb.R;
import com.yr.byb.core.Contants;
import com.yr.byb.response.version.VersionUpdateResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 版本更新控制器
 */
public class UpdateManager {
    private static final int DOWNLOAD = 1;
    /**
     * Sent when a matching APK was already on disk, so the Handler installs it without
     * downloading; unlike DOWNLOADING_FINISH, which is sent when a fresh download ends.
     */
    private static final int DOWNLOAD_FINISH = 3;
    private static final int DOWNLOADING_FINISH = 2;
    /**
     * Sent when external storage is not mounted or the download throws an IOException.
     */
    private static final int DOWNLOAD_FAILED = 4;
    /**
     * 保存下载下来的APK的路径
     */
    private String mSavePath;
    /**
     * 记录当前的进度
     */
    private int progress;
    /**
     * 是否取消该更新
     */
    private boolean cancelUpdate;

    private Context mContext;

    /**
     * 从服务器获取的更新消息中心类
     */
    private VersionUpdateResponse mUpdateData;
    /**
     * 安装包的字节长度
     */
    private int length;
    /**
     * 状态栏的notification
     */
    private Notification notification;
    /**
     * The progress and finished notifications share this id, so each notify call replaces the
     * previous one, and DOWNLOAD_FAILED can cancel it by id.
     */
    private int downNotiID = 100;
    // 状态栏的notificationManager;
    private NotificationManager mNotificationManager;
    public AlertDialog alert;// 更新提示对话框
    // 调用里面的点击事件
    private OnMyDismissListener onDismissListener;
    /**
     * The dialog's 'later' button, kept as a field so the back-key listener can click it.
     */
    private RelativeLayout relaShaodate;
    private RelativeLayout relaUpdate;
    private TextView tvText;

    /**
     * 更新管理类构造方法
     *
     * @param context                 上下文
     * @param mUpdateData 从服务器获取的最新的版本信息的bean
     */
    public UpdateManager(Context context,
                         VersionUpdateResponse mUpdateData) {
        // Nothing is fetched here. The Handler field is created during construction, so the object
        // must be built on a thread with a Looper, normally the main thread.
        mContext = context;
        this.mUpdateData = mUpdateData;
    }

    /**
     * 检测软件更新
     */
    public void checkUpdate() {
        showNoticeDialog();
    }

    /**
     * 是否需要升级
     *
     * @return
     */
    public boolean isUpdate() {
        // The installed versionCode is 0 when the package lookup fails. For example, installed 12
        // against server "13" gives true. A non-numeric server version makes Integer.valueOf throw
        // NumberFormatException, which is not caught here.
        int versionCode = getVersionCode(mContext);
        int serviceCode = Integer.valueOf(mUpdateData.getVersion());
        return serviceCode > versionCode;
    }

    /**
     * 检查本地应用程序管理器是否是最新的版本
     *
     * @return
     */
    private boolean getCheckApkFile() {
        boolean apkReady = false;

        try {
            // Sets the save path as a side effect; installApk relies on it when the ready file is
            // installed via DOWNLOAD_FINISH.
            mSavePath = Contants.BASE_SAVE_PATH;
            File apkFile = new File(mSavePath, mUpdateData.getName()
                    + ".apk");
            String apk_path = apkFile.getAbsolutePath();
            // Reads the archive's manifest. A missing or unreadable file yields null, so the
            // dereference below lands in the NullPointerException branch and the result is false.
            PackageInfo packageInfo = mContext.getPackageManager().getPackageArchiveInfo(
                    apk_path, PackageManager.GET_ACTIVITIES);
            String pagName = "com.moses.petition";
            // Accepts the file only when it has the fixed package name and its versionCode equals
            // the server's version. For example, archive code 13 against server "13" is ready, but
            // 12 is not.
            if (packageInfo.packageName.equals(pagName)) {
                if (packageInfo.versionCode == Integer.valueOf(mUpdateData
                        .getVersion())) {
                    apkReady = true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            apkReady = false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            apkReady = false;
        }
        return apkReady;
    }

    /**
     * 获取软件版本号
     *
     * @param context
     * @return
     */
    private int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws, which makes any positive server version count as
        // newer in isUpdate.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }



    /**
     * 显示软件更新对话框
     */
    private  void showNoticeDialog() {
        // The cast requires an Activity context; a plain Context throws ClassCastException here.
        LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
        final View view = inflater.inflate(R.layout.update_version, null);
        alert = new android.app.AlertDialog.Builder(mContext).create();
        alert.setCancelable(false);//设置不可取消
        alert.setCanceledOnTouchOutside(false);
        alert.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back presses are consumed, so they do not close the dialog by themselves; on key
                // release the press acts like the 'later' button. relaShaodate is assigned further
                // down this method, before any key event can be delivered.
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    result = true;
                    // 返回键同"稍后更新"：强制更新时对话框不关闭
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        relaShaodate.performClick();
                    }
                }
                return result;
            }
        });
        // 此行代码的调用一定要再show的后面，不然没有效果
        if (!isFinishing()){
        // Showing is skipped while the Activity is finishing.
        alert.show();
        }
        alert.getWindow().setContentView(view);
        // 进行点击
        relaUpdate = (RelativeLayout) view.findViewById(R.id.rela_update);
        tvText = (TextView) view.findViewById(R.id.tv_message1);
        tvText.setText(mUpdateData.getInstructions());
        relaUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first. A matching file on disk is then installed through the
                // Handler; otherwise the notification and download start. The forced case does
                // nothing more here, while the non-forced case also notifies onMyDismiss.
                alert.dismiss();
                if (getCheckApkFile()) {
                    mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                } else {
                    showDownloadDialog();
                }
                if (mUpdateData.getCoerce().equals("是")) {

                } else if (mUpdateData.getCoerce().equals("否")) {// 不强制更新
                    alert.dismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onMyDismiss();
                    }
                }
            }
        });
        relaShaodate = (RelativeLayout) view.findViewById(R.id.rela_Shaodate);
        relaShaodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With "是" the click does nothing and the dialog stays up; a value other than "是"
                // or "否" also does nothing.
                if (mUpdateData.getCoerce().equals("是")) {

                } else if (mUpdateData.getCoerce().equals("否")) {// 不强制更新
                    alert.dismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onMyDismiss();
                    }
                }
            }
        });
        // Only the forced case restyles the 'later' button; the "否" branch is empty.
        if (mUpdateData.getCoerce().equals("是")) {
            relaShaodate.setBackgroundResource(R.drawable.update_yes);
        } else if (mUpdateData.getCoerce().equals("否")) {
        }

    }

    /**
     * 显示软件下载对话框
     */
    private void showDownloadDialog() {

        // Posts the progress notification at 0 of 100 with a 'connecting' label before the thread
        // starts. This way mNotificationManager and notification are set before any Handler
        // message arrives.
        mNotificationManager = (NotificationManager) mContext
                .getSystemService(mContext.NOTIFICATION_SERVICE);
        CharSequence tickerText = "版本升级";
        long when = System.currentTimeMillis();

        notification = new Notification(R.mipmap.ic_launcher, tickerText,
                when);
        notification.defaults |= 0x10;
        // 添加灯光闪烁
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.ledARGB = 0xff00ff00;
        // The LED blinks 300 ms on and 1000 ms off.
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        RemoteViews contentView = new RemoteViews(mContext.getPackageName(),
                R.layout.softupdate_progress);

        contentView.setTextViewText(R.id.update_text, "连接中...");
        contentView.setProgressBar(R.id.update_progress, 100, 0, false);

        notification.contentView = contentView;
        mNotificationManager.notify(downNotiID, notification);
        downloadApk();
    }

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // 启动新线程下载软件
        new DownloadApkThread().start();
    }

    /**
     * 下载文件线程
     *
     */
    private class DownloadApkThread extends Thread {
        /**
         * Runs off the main thread, so it only writes the shared fields and posts what-codes; all
         * notification work happens in mHandler.
         */
        @Override
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {

                    mSavePath = Contants.BASE_SAVE_PATH;
                    // length comes from the response and is the divisor for both the thread's
                    // progress and the Handler's percent.
                    URL url = new URL(mUpdateData.getUrl());
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // 获取文件大小
                    length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last directory level, so the parents of the save
                        // path must already exist.
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath,
                            mUpdateData.getName() + ".apk");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    int times = 0;// 减轻发送消息的压力
                    // Each pass reads up to 1024 bytes. count grows by the bytes read, and
                    // progress is count over length as a percentage; for example, 524,288 of
                    // 2,048,000 bytes gives 25. The loop also stops after the current chunk once
                    // cancelUpdate is true, without a finish message.
                    do {
                        int numread = is.read(buf);
                        count += Math.max(numread, 0);
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        if (times == 512 || progress == 100 || numread <= 0) {
                            // DOWNLOAD is sent about every 512 reads; because times starts at 0,
                            // the first message goes out on the 513th read. It is also sent at
                            // 100% and at end of stream. At end of stream DOWNLOADING_FINISH
                            // follows, and the loop breaks before writing, since numread is -1.
                            mHandler.sendEmptyMessage(DOWNLOAD);
                            // 下载完成
                            if (numread <= 0) {
                                mHandler.sendEmptyMessage(DOWNLOADING_FINISH);
                                break;
                            }
                            times = 0;
                        }
                        fos.write(buf, 0, numread);
                        times++;
                    } while (!cancelUpdate);// 取消更新时停止下载
                    fos.close();
                    is.close();
                } else {
                    // Without mounted external storage nothing is downloaded, and the Handler
                    // cancels the notification.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                }
            } catch (IndexOutOfBoundsException e) {
                // An IndexOutOfBoundsException from the copy is reported as a finished download.
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOADING_FINISH);
            } catch (MalformedURLException e) {
                // MalformedURLException is an IOException subclass, so it must be caught before
                // the IOException clause. This branch sends no message, leaving the progress
                // notification as it was.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            }
        }
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        // mSavePath is set by getCheckApkFile or by the download thread before either path reaches
        // here. A missing file silently aborts the install.
        File apkfile = new File(mSavePath, mUpdateData.getName()
                + ".apk");
        if (!apkfile.exists()) {
            return;
        }
        // 透过Intent安装APK
        Intent i = new Intent(Intent.ACTION_VIEW);
        // 此行代码别忘了
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        mContext.startActivity(i);

    }

    /**
     * 已下载的字节数
     */
    private int count = 0;
    // 处理下载进度与下载完成的消息
    private Handler mHandler = new Handler() {
        // Created by the no-argument Handler constructor during construction, it runs on that
        // thread's Looper, where notifications are updated and the installer is launched.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Below, the text percent uses long arithmetic because count*100 as an int
                // overflows above 21,474,836 bytes. For example, 30,000,000 of 60,000,000 bytes
                // gives 3,000,000,000 / 60,000,000 = 50. The bar uses the thread's float-based
                // progress.
                case DOWNLOAD:

                    // 更新进度
                    int percent = (int) (count * 100L / length);
                    notification.contentView.setProgressBar(
                            R.id.update_progress, 100, progress, false);
                    notification.contentView.setTextViewText(R.id.update_text,
                            "正在更新      " + percent + "%");
                    mNotificationManager.notify(downNotiID, notification);

                    break;
                case DOWNLOADING_FINISH:
                    // Builds a fresh notification with sound, vibration and lights under the same
                    // id, replacing the progress one. The vibrate pattern {0,100,200,300} means no
                    // delay, buzz 100 ms, pause 200 ms, buzz 300 ms.
                    mNotificationManager = (NotificationManager) mContext
                            .getSystemService(mContext.NOTIFICATION_SERVICE);
                    CharSequence tickerText = "下载完成";
                    long when = System.currentTimeMillis();
                    notification = new Notification(R.mipmap.ic_launcher, tickerText,
                            when);
                    notification.defaults |= 0x10;
                    // 添加声音 提示
                    notification.defaults |= Notification.DEFAULT_SOUND;
                    // 添加手机震动
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                    notification.vibrate = new long[]{0, 100, 200, 300};
                    // 添加灯光闪烁
                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    notification.ledARGB = 0xff00ff00;
                    notification.ledOnMS = 300;
                    notification.ledOffMS = 1000;
                    notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                    RemoteViews contentView = new RemoteViews(
                            mContext.getPackageName(), R.layout.softupdate_done);
                    notification.contentView = contentView;
                    File apkfile = new File(mSavePath,
                            mUpdateData.getName() + ".apk");
                    // If the file is gone, the handler returns before notifying, so the progress
                    // notification stays.
                    if (!apkfile.exists()) {
                        return;
                    }
                    // 透过Intent安装APK
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // 此行代码别忘了
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                            "application/vnd.android.package-archive");
                    // Tapping the notification opens the installer; FLAG_UPDATE_CURRENT reuses a
                    // matching PendingIntent with request code 0 and updates its extras.
                    PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    notification.contentIntent = contentIntent;
                    mNotificationManager.notify(downNotiID, notification);
                    // Forced updates install right away and report onMyOver(1); non-forced ones
                    // wait for the user to tap the notification.
                    if (mUpdateData.getCoerce().equals("是")) {
                        installApk();
                        if (onDismissListener != null) {
                            //这里执行的是强制更新。。。。
                            onDismissListener.onMyOver(1);
                        }
                    } else if (mUpdateData.getCoerce().equals("否")) {

                    }
                    break;
                case DOWNLOAD_FINISH:
                    // An already-ready file is installed whatever the coerce value, and the
                    // listener gets onMyOver(1).
                    installApk();
                    if (onDismissListener != null) {
                        //这里执行的是强制更新。。。。
                        onDismissListener.onMyOver(1);
                    }

                    break;
                case DOWNLOAD_FAILED:
                    // 下载失败：去掉进度通知，强制更新以 0 结束
                    mNotificationManager.cancel(downNotiID);
                    // Only forced updates report failure, with onMyOver(0); non-forced ones just
                    // lose the notification.
                    if (mUpdateData.getCoerce().equals("是") && onDismissListener != null) {
                        onDismissListener.onMyOver(0);
                    }
                    break;
            }
        }
    };

    /**
     * 设置对话框关闭与强制更新完成的监听
     *
     */
    public void setOnMyDismissListener(OnMyDismissListener listener) {
        // Optional; every callback site checks for null.
        this.onDismissListener = listener;
    }

    /**
     * onMyDismiss follows a non-forced close; onMyOver receives 1 when installation is launched
     * and 0 when a forced download fails.
     */
    public interface OnMyDismissListener {
        public void onMyDismiss();

        public void onMyOver(int over);
    }
    /**
     * 判断activity是否正在结束
     * @return
     */
    private boolean isFinishing(){
        // Also requires an Activity context; it keeps alert.show from running on a finishing
        // Activity.
        Activity activity = (Activity) mContext;
        return activity.isFinishing();
    }
}
