/*
 * Signs a user in through a social platform (SINA, QQ or WEIXIN) and then logs them into the app's
 * own server. A button click records the platform and either starts OAuth authorization through
 * umAuthListener or, when QQ or WEIXIN is already authorized, fetches the profile at once through
 * userinfoListener. After authorization, umAuthListener requests the profile itself.
 * userinfoListener turns the profile map into a UserModel with the converter for that platform and
 * posts it through login. requestSuccess then stores the returned user in ConfigUtil and opens
 * profile editing or the main screen, depending on the user's status.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.model.user.UserModel;
import com.yr.byb.model.user.UserVo;
import com.yr.byb.response.user.UserRespone;

import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, HttpDoneListener {
    /**
     * The platform chosen by the last click; the listeners read their own platform parameter
     * instead of this field.
     */
    public SHARE_MEDIA platform = null;
    public UMShareAPI mShareAPI;
    @Bind(R.id.sina_platform_btn)
    public ImageView sinaBtn;
    @Bind(R.id.qq_platform_btn)
    public ImageView qqBtn;
    @Bind(R.id.weixin_platform_btn)
    public ImageView wxBtn;
    /**
     * Overwritten by userinfoListener with the converter's result; if the platform matches none of
     * the three checks, the previous value (initially null) is sent to login.
     */
    private UserModel userModel = null;
    /**
     * Set in onCreate; every converter reads the registration id from it, so they only work after
     * onCreate.
     */
    public ConfigUtil configUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mShareAPI = UMShareAPI.get(LoginActivity.this);
        // Must run before the setOnClickListener calls, because the button fields stay null until
        // bound.
        ButterKnife.bind(this);
        sinaBtn.setOnClickListener(this);
        qqBtn.setOnClickListener(this);
        wxBtn.setOnClickListener(this);
        configUtil = ConfigUtil.getInstance(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.sina_platform_btn:
                sinaLogin();
                break;
            case R.id.qq_platform_btn:
                qqLogin();
                break;
            case R.id.weixin_platform_btn:
                weixinLogin();
                break;
        }

    }

    /**
     * Unlike QQ and WEIXIN, there is no check for an existing authorization. Both calls go out
     * back to back with umAuthListener, whose onComplete in turn requests the profile through
     * userinfoListener.
     */
    public void sinaLogin() {
        platform = SHARE_MEDIA.SINA;
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
        mShareAPI.getPlatformInfo(this, platform, umAuthListener);

    }

    public void qqLogin() {
        platform = SHARE_MEDIA.QQ;
        // Without a stored QQ authorization, authorize first and let umAuthListener chain to the
        // profile fetch; otherwise skip straight to the profile.
        if (!OauthHelper.isAuthenticated(LoginActivity.this, SHARE_MEDIA.QQ)) {
            mShareAPI.doOauthVerify(this, platform, umAuthListener);
        } else {
            mShareAPI.getPlatformInfo(this, platform, userinfoListener);
        }
    }

    public void weixinLogin() {
        platform = SHARE_MEDIA.WEIXIN;
        if (!OauthHelper.isAuthenticated(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
            mShareAPI.doOauthVerify(this, platform, umAuthListener);
        } else {
            mShareAPI.getPlatformInfo(this, platform, userinfoListener);
        }
    }

    // After authorization, fetch the user's profile from the platform
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            Logger.i(" Authorize succeed action=" + action);
            Toast.makeText(getApplicationContext(), "正在登录···", Toast.LENGTH_SHORT).show();
            // Uses the callback's platform parameter, so the profile is fetched for the platform
            // that just finished authorizing.
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, userinfoListener);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logger.i(" Authorize fail action=" + action);
            Toast.makeText(getApplicationContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Logger.i(" Authorize cancel  action=" + action);

            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };

    // Builds the user model from the platform profile and logs in
    private UMAuthListener userinfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            Logger.i(" Authorize succeed action=" + action);
            // The platforms are compared by their toString values, and at most one of the three
            // checks can match.
            if (SHARE_MEDIA.SINA.toString().equals(platform.toString())) {
                userModel = getSinaModel(data);
            }

            if (SHARE_MEDIA.QQ.toString().equals(platform.toString())) {
                userModel = getQQModel(data);
            }

            if (SHARE_MEDIA.WEIXIN.toString().equals(platform.toString())) {
                userModel = getWEIXINModel(data);
            }
            login(userModel);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logger.i(" Authorize fail action=" + action);
            Toast.makeText(getApplicationContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Logger.i(" Authorize cancel  action=" + action);

            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Copies QQ profile fields straight from the map. The gender value "男" gives sex 1 and "女"
     * gives sex 2; any other or missing value leaves sex unset.
     */
    public UserModel getQQModel(Map<String, String> data) {
        UserModel userModel = new UserModel();
        String sex = data.get("gender");
        String openid = data.get("openid");
        String headImg = data.get("profile_image_url");
        String nickName = data.get("screen_name");
        userModel.setOpenId(openid);
        userModel.setRegId(configUtil.getRegid());
        userModel.setShowName(nickName);
        userModel.setAuthType("QQ");
        userModel.setRegFrom(3);
        userModel.setPicImg(headImg);
        if ("男".equals(sex)) {
            userModel.setSex(1);
        }
        if ("女".equals(sex)) {
            userModel.setSex(2);
        }
        return userModel;
    }

    /**
     * SINA delivers the profile as a JSON string under "result". All four getString calls run
     * before any setter, so a missing key or an unparsable result throws, gets logged, and returns
     * an empty UserModel. For example, JSON without "screen_name" gives a model with no openId
     * either.
     */
    public UserModel getSinaModel(Map<String, String> data) {
        UserModel userModel = new UserModel();
        String result = data.get("result");
        try {
            JSONObject msgJson = new JSONObject(result);
            String sex = msgJson.getString("gender");
            String openid = msgJson.getString("id");
            String headImg = msgJson.getString("profile_image_url");
            String nickName = msgJson.getString("screen_name");
            userModel.setOpenId(openid);
            userModel.setRegId(configUtil.getRegid());
            userModel.setShowName(nickName);
            userModel.setAuthType("SINA");
            userModel.setRegFrom(3);
            userModel.setPicImg(headImg);
            // SINA reports gender as "m" or "f", mapped to 1 and 2; other values leave sex unset.
            if ("m".equals(sex)) {
                userModel.setSex(1);
            }
            if ("f".equals(sex)) {
                userModel.setSex(2);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }

        return userModel;
    }

    /**
     * For WEIXIN, the unionid becomes the openId and the platform openid goes into tempId.
     */
    public UserModel getWEIXINModel(Map<String, String> data) {
        UserModel userModel = new UserModel();
        String sex = data.get("sex");
        String openid = data.get("openid");
        String headImg = data.get("headimgurl");
        String nickName = data.get("nickname");
        String unionid = data.get("unionid");
        userModel.setOpenId(unionid);
        userModel.setTempId(openid);
        userModel.setRegId(configUtil.getRegid());
        userModel.setShowName(nickName);
        userModel.setAuthType("WEIXIN");
        userModel.setRegFrom(3);
        userModel.setPicImg(headImg);
        // Expects "sex" to be a numeric string such as "1"; parseInt throws on null or non-numeric
        // text, and nothing in this method catches it.
        userModel.setSex(Integer.parseInt(sex));
        return userModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API as well as to super.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestStart() {

    }

    /**
     * Holds the last response received for the login action.
     */
    private UserRespone userRespone;

    @Override
    public void requestSuccess(Object obj, String action) {
        // Matches the action label that login passes to HttpUtils.post; results for any other
        // action are ignored.
        if ("用户登录".equals(action)) {
            userRespone = (UserRespone) obj;
            Logger.i(userRespone.getUserVo().getUserName() + " 1===1====1 " + userRespone.getUserVo().getUserId());
            UserVo userVo = userRespone.getUserVo();
            // Written before the branch, so both paths leave the user id, openid, avatar and name
            // in ConfigUtil.
            configUtil.setUID("" + userVo.getUserId());
            configUtil.setOpenid(userVo.getOpenId());
            configUtil.setHeadUrl(userVo.getPicImg());
            configUtil.setUserName(userVo.getShowName());

            // Any status other than 1 sends the user to EditUserInfoActivity with fromPage "login"
            // and the logged-in flag false. Status 1 opens Main1Activity and sets the flag true.
            // Both branches call finish so the login screen leaves the back stack.
            if (userVo.getStatus() != 1) {
                Intent intent = new Intent(LoginActivity.this, EditUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userVo", userRespone.getUserVo());
                intent.putExtra("fromPage","login");
                intent.putExtras(bundle);
                configUtil.setLogined(false);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(LoginActivity.this, Main1Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userVo", userRespone.getUserVo());
                intent.putExtras(bundle);
                startActivity(intent);
                configUtil.setUID("" + userRespone.getUserVo().getUserId());
                configUtil.setOpenid(userRespone.getUserVo().getOpenId());
                configUtil.setLogined(true);
                finish();
            }

        }
    }

    /**
     * Server-side login failures produce no message here; only authorization errors and cancels
     * show a toast.
     */
    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {

    }

    /**
     * Posts the model and parses the reply as UserRespone. The "用户登录" label routes the result back
     * to requestSuccess, and exceptions thrown during the call are only printed.
     */
    public void login(UserModel userModel) {
        try {
            HttpUtils.post(LoginActivity.this, "https://api.example/rest/1.0/user/login", userModel, UserRespone.class, "用户登录", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);   //开始计时
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);    //结束计时
    }

}
