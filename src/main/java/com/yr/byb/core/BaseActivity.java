/*
 * Base activity that screens can extend for shared behaviour. It adds itself to ActivityManager on
 * create and removes itself on destroy. It listens for connectivity-change broadcasts only between
 * onResume and onPause, and forwards them to an optional listener. It lazily builds one reusable
 * loading dialog and can open a RongIM connection with a token. A subclass must assign titleTV for
 * setTitle to show anything, and must set a listener through setNetChangeListener to react to
 * network changes.
 */
package com.yr.byb.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yr.byb.BybApplication;
import com.yr.byb.core.util.ActivityManager;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.view.dialog.DialogLoadingProcess;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class BaseActivity extends Activity {
    protected TextView titleTV;// 标题名称
    protected ImageView backBtn;//返回
    protected ImageView homeBtn;//home
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    //网络监控
    public NetworkTransListener networkTransListener;// 网络监听
    public boolean robTimeIsOver = false;
    //加载动画
    public DialogLoadingProcess dialogLoading;//加载动画

    public MaterialDialog materialDialog;
    private MaterialDialog dialogBase;// 基础dialog
    private View positBtn;

    /**
     * One receiver instance per activity, so the object registered in onResume is the same one
     * unregistered in onPause.
     */
    NetworkTransReceiver networkTransReceiver = new NetworkTransReceiver();

    public class NetworkTransReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored, as are those that arrive while no
            // listener is set.
            if (TextUtils.equals(intent.getAction(),
                    CONNECTIVITY_CHANGE_ACTION)) {
                if (networkTransListener != null) {
                    networkTransListener.networkChange();
                }
            }
        }
    }

    /**
     * Called on every onResume and undone in onPause, so the receiver is registered at most once
     * at a time and never while the activity is paused.
     */
    private void registerNetworkTransReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);
        filter.setPriority(1000);
        registerReceiver(networkTransReceiver, filter);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding but leaves the receiver
     * registered.
     */
    public void setNetChangeListener(NetworkTransListener networkTransListener) {
        this.networkTransListener = networkTransListener;
    }

    public interface NetworkTransListener {
        void networkChange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
    }

    /**
     * Creates the dialog on first use and reuses that same instance for later calls, including
     * those through the message overload.
     */
    protected void showLoadingDialog() {
        if (dialogLoading == null) {
            dialogLoading = new DialogLoadingProcess(this);
        }
        dialogLoading.show();
    }

    protected void showLoadingDialog(String msg) {
        if (dialogLoading == null) {
            dialogLoading = new DialogLoadingProcess(this);
        }
        dialogLoading.setMsg(msg);
        dialogLoading.show();
    }

    /**
     * Does nothing if no loading dialog has been created yet.
     */
    protected void dismissLoadingDialog() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    /**
     * Does not call the Activity implementation, so the window title is untouched; the text
     * changes only if a subclass has assigned titleTV, otherwise the call does nothing.
     */
    @Override
    public void setTitle(int resId) {
        if (titleTV != null) {
            titleTV.setText(getResources().getString(resId));
        }
    }

    @Override
    protected void onResume() {
        registerNetworkTransReceiver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(networkTransReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Connects only when the package name equals the process name returned by
     * BybApplication.getCurProcessName, so any other process of the app skips the call. Every
     * outcome is only logged, under the tag LoginActivity whatever the calling screen.
     */
    public void connect(String token) {
        if (getApplicationInfo().packageName.equals(BybApplication.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Logger.d("LoginActivity","--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Logger.d("LoginActivity","--onSuccess" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.d("LoginActivity","--onError" + errorCode);
                }
            });
        }
    }

}
