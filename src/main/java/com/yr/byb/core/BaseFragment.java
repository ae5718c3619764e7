/*
 * Base fragment giving a context accessor and the same RongIM token connection as BaseActivity,
 * both working through the hosting activity.
 */
package com.yr.byb.core;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.yr.byb.BybApplication;
import com.yr.byb.core.util.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 封装部分工具方便使用
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 打开当前视图的activity
     */
    protected BaseActivity parentActivity;

    /**
     * support-v4 r7 的 Fragment 没有 getContext()，这里返回所在的 activity
     */
    public Context getContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    public void connect(String token) {
        // Needs an attached activity, since getActivity() is dereferenced directly. It connects
        // only when the package name matches the process name from
        // BybApplication.getCurProcessName, and the results are only logged.
        if (getActivity().getApplicationInfo().packageName.equals(BybApplication.getCurProcessName(getActivity()))) {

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
