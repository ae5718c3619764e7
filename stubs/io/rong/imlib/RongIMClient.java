package io.rong.imlib;

/**
 * Stand-in for RongCloud IM 2.x RongIMClient (not served): only the connect callback types.
 */
public class RongIMClient {

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** The stand-in's connect never fails with an error code, so there are none. */
    public enum ErrorCode {
    }
}
