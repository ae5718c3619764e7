/*
 * Drives sign-in through UMShareAPI, whose per-platform profile decides the outcome: a returning
 * QQ user, a new WeChat user, and failed or cancelled attempts. loginWith starts the stub server,
 * clears the login flag and sets the profile before creating the login screen. The new user must
 * finish the profile page before being logged in. An @After method clears every profile and the
 * authenticated set so no test inherits a sign-in.
 */
package com.yr.byb.user;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.EditUserInfoActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.fragment.OurFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 sign-in through the Umeng stand-in, a new user's first profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ConfigUtil config = ConfigUtil.getInstance(ctx);

    @After
    public void resetSignIn() {
        // Every platform's profile is reset, since each test sets only one.
        for (SHARE_MEDIA m : SHARE_MEDIA.values()) UMShareAPI.setProfile(m, null);
        OauthHelper.authenticated.clear();
    }

    private LoginActivity loginWith(SHARE_MEDIA platform, Map<String, String> profile) {
        Host.server();
        // Each test starts logged out whatever the previous test left.
        config.setLogined(false);
        UMShareAPI.setProfile(platform, profile);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void qqSignInLogsInAndOpensMyPage() throws Exception {
        Map<String, String> qq = new HashMap<>();
        qq.put("openid", "qq-openid-2");
        qq.put("screen_name", "李四");
        qq.put("profile_image_url", "upload/head/2.png");
        qq.put("gender", "女");
        LoginActivity login = loginWith(SHARE_MEDIA.QQ, qq);
        login.qqBtn.performClick();
        // The toast is shown as soon as the button is pressed, before the sign-in answer.
        assertEquals("正在登录···", ShadowToast.getTextOfLatestToast());
        // the seeded user 2 is found only by openId with authType "QQ"; status 1 → the tab shell
        Main1Activity main = Host.next(login);
        // The returning user is logged in at once, with no profile page in between.
        assertTrue(config.getLogined());
        assertEquals("2", config.getUID());
        // Tab 4 is the My page; the name shown there comes from the server record.
        main.myMainTab.getChildAt(4).performClick();
        assertTrue(Host.runUntil(() -> main.ourFragement.isVisible()
                && "李四".equals(((OurFragment) main.ourFragement).nameTV.getText().toString())));
        // Nothing else is started after the shell.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newUserCompletesProfileThenIsLoggedIn() throws Exception {
        Map<String, String> wx = new HashMap<>();
        wx.put("openid", "wx-openid-t6");
        // The union id, not the openid, is what the store later holds as the user's openId.
        wx.put("unionid", "wx-union-t6");
        wx.put("nickname", "新同学");
        // An empty avatar address still completes sign-in.
        wx.put("headimgurl", "");
        // Sex "2" must pre-check the woman button on the profile page.
        wx.put("sex", "2");
        LoginActivity login = loginWith(SHARE_MEDIA.WEIXIN, wx);
        login.wxBtn.performClick();
        EditUserInfoActivity edit = Host.next(login);
        // The fromPage extra marks this as the first profile after sign-in.
        assertEquals("login", edit.getIntent().getStringExtra("fromPage"));
        assertEquals("新同学", edit.nameET.getText().toString());
        assertTrue(edit.womanRB.isChecked());
        // A new user stays logged out until the profile is saved.
        assertFalse(config.getLogined());
        edit.majorET.setText("软件工程");
        edit.findViewById(R.id.saveTV).performClick();
        // Saving from this page opens the tab shell and logs the user in.
        assertEquals(Main1Activity.class, Host.next(edit).getClass());
        assertTrue(config.getLogined());
        JSONObject user = StubServer.store().tables.get("users").stream()
                .filter(u -> "wx-union-t6".equals(u.getString("openId"))).findFirst().get();
        // The logged-in id is the id of the row the save created.
        assertEquals(config.getUID(), user.getString("userId"));
        assertEquals("WEIXIN", user.getString("authType"));
        assertEquals("软件工程", user.getString("major"));
        assertEquals(1, user.getIntValue("status"));
    }

    @Test
    public void failedOrCancelledSignInIsToldAndStaysLoggedOut() {
        // no Weibo profile: the platform answers with an error
        LoginActivity login = loginWith(SHARE_MEDIA.QQ, new HashMap<>());
        // The Weibo button is used although only a QQ profile was set, so Weibo has no profile.
        login.sinaBtn.performClick();
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
        // an empty QQ profile: the person cancels at the platform
        login.qqBtn.performClick();
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        // Neither failure opens another screen or logs anyone in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(config.getLogined());
    }
}
