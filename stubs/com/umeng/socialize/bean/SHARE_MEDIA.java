package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social SDK 6.0 SHARE_MEDIA (not served): the platforms the app offers, plus
 * WEIXIN_FAVORITE, whose share result the screens report as "收藏成功".
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, QQ
}
