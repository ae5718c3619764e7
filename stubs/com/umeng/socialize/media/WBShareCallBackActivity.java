package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for Umeng social SDK 6.0 WBShareCallBackActivity (not served): the screen Weibo returns
 * to after a share. No Weibo app answers here, so it does nothing of its own.
 */
public class WBShareCallBackActivity extends Activity {
}
