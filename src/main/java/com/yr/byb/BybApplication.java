package com.yr.byb;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.litepal.LitePal;

/**
 * 应用入口：sets up the local database (LitePal) and the image loader that FileUtil uses.
 */
public class BybApplication extends Application {

    @Override
    public void onCreate() {
        // LitePal has to be initialized before any DataSupport query, such as the message counts
        // read in MessageMainActivity.
        super.onCreate();
        LitePal.initialize(this);
        // The ImageLoader singleton is initialized once, here, before any screen loads an image
        // through FileUtil.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * 当前进程名，or null when this process is not among the running ones.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the entry whose pid equals this process's pid is used, and the first match wins.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
