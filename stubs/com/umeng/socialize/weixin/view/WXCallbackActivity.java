package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for Umeng social SDK 6.0 WXCallbackActivity (not served): the screen WeChat returns to
 * after sign-in or a share. No WeChat app answers here, so it does nothing of its own.
 */
public class WXCallbackActivity extends Activity {
}
