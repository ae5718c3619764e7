package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.RongIMClient;

/**
 * Stand-in for RongCloud IM 2.x RongIM (not served; the chat service is not reachable). connect
 * answers at once: an empty token is incorrect, any other is accepted and stands for the user id.
 * getInstance() is null until a connect succeeds. The chat screens are not available, so
 * startConversationList and startPrivateChat only log.
 */
public class RongIM {

    private static final String TAG = "RongIM";
    private static RongIM instance;

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
            return;
        }
        instance = new RongIM();
        callback.onSuccess(token);
    }

    /**
     * Null before a connect here; RongCloud IM gives an instance without one.
     */
    public static RongIM getInstance() {
        return instance;
    }

    public void startConversationList(Context context) {
        Log.i(TAG, "conversation list not available");
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Log.i(TAG, "private chat with " + targetUserId + " (" + title + ") not available");
    }
}
