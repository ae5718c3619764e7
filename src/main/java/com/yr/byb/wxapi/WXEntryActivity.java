/*
 * Adds no code; WeChat callback handling is inherited unchanged from Umeng.
 */
package com.yr.byb.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
