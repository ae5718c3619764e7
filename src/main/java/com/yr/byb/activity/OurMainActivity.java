/*
 * Shows the current user's profile page and opens related screens from its rows. onCreate inflates
 * the layout, binds the views, gets ConfigUtil and calls initView, which shows the logout button
 * only when logged in and, in that case, connects with the stored RY token or requests one. Each
 * onResume posts a profile request, and requestSuccess tells the two responses apart by their
 * action string: the token branch stores the token and connects, and any other action fills the
 * profile views and sets userVo. userVo is shared state: the rows that need it stay inactive until
 * a successful profile response has arrived.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.DialogUtils;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.user.UserVo;
import com.yr.byb.response.oss.OSSignResponse;
import com.yr.byb.response.user.UserRespone;

/**
 * 我的主页: 用户资料、统计数和账号相关入口
 */
public class OurMainActivity extends BaseActivity implements HttpDoneListener {

    /**
     * Public so the binder in the same package can assign each field directly.
     */
    @Bind(R.id.collectRLay)
    public RelativeLayout collectRLay;
    @Bind(R.id.countRLay)
    public RelativeLayout countRLay;
    @Bind(R.id.downLoadRLay)
    public RelativeLayout downLoadRLay;

    @Bind(R.id.feedbackRLay)
    public RelativeLayout feedbackRLay;

    @Bind(R.id.aboutRlay)
    public RelativeLayout aboutRlay;
    @Bind(R.id.userXYRlay)
    public RelativeLayout userXYRlay;

    @Bind(R.id.headIV)
    public RoundedImageView headIV;
    @Bind(R.id.sexIV)
    public ImageView sexIV;
    @Bind(R.id.nameTV)
    public TextView nameTV;
    @Bind(R.id.desTV)
    public TextView desTV;
    @Bind(R.id.bhCountTV)
    public TextView bhCountTV;
    @Bind(R.id.noteCountTV)
    public TextView noteCountTV;
    @Bind(R.id.friendCountTV)
    public TextView friendCountTV;
    @Bind(R.id.circlesLay)
    public LinearLayout circlesLay;
    @Bind(R.id.friendLay)
    public LinearLayout friendLay;
    @Bind(R.id.noteLay)
    public LinearLayout noteLay;

    @Bind(R.id.loginOutBtn)
    public Button loginOutBtn;
    /**
     * Set in onCreate before initView reads it; the logout branch and both request methods also
     * use it.
     */
    public ConfigUtil configUtil;
    /**
     * Null until a profile response with the success code arrives; it is replaced on each later
     * successful response.
     */
    public UserVo userVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the views up in the
        // inflated layout, and configUtil must be set before initView reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our);
        ButterKnife.bind(this);
        configUtil = ConfigUtil.getInstance(this);
        initView();
    }

    @OnClick(R.id.collectRLay)
    public void onCollectClicked() {

        Intent intent = new Intent(this, CollectMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.countRLay)
    public void onCountClicked() {
        // The edit screen receives userVo, so the tap does nothing before the first profile
        // response.
        if (userVo == null) {
            return;
        }
        Intent intent = new Intent(this, EditUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userVo", userVo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.downLoadRLay)
    public void onDownLoadClicked() {
        Intent intent = new Intent(this, DownLoadMainActivity.class);
        Bundle bundle = new Bundle();
        // userVo may still be null here if no profile response has arrived yet; it goes into the
        // extras as it is.
        bundle.putSerializable("userVo", userVo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.friendLay)
    public void onFriendListClicked() {
        Intent intent = new Intent(this, MemberFriendListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.circlesLay)
    public void onCirclesLayClicked() {
        Intent intent = new Intent(this, OurBangHuiActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.noteLay)
    public void onNoteLayClicked() {
        if (userVo == null) {
            return;
        }
        Intent intent = new Intent(this, MemberInfoActivity.class);
        Bundle bundle = new Bundle();
        // The Note carries only the user id; fromSrc is set to 100 alongside it.
        Note note = new Note();
        note.setUserId(userVo.getUserId());
        bundle.putSerializable("note", note);
        intent.putExtra("fromSrc", 100);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.feedbackRLay)
    public void onFeedbackClicked() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.aboutRlay)
    public void onAboutusClicked() {
        // The page address goes to WebViewActivity in the "url" extra; the agreement row below
        // does the same with a different address.
        Intent intent = new Intent(this, WebViewActivity.class);
        String url ="http://www.campus-app.example/app/aboutus";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.userXYRlay)
    public void onUserXYRlayClicked() {
        Intent intent = new Intent(this, WebViewActivity.class);
        String url ="http://www.campus-app.example/app/agreement";
        intent.putExtra("url", url);
        startActivity(intent);
    }


    @OnClick(R.id.loginOutBtn)
    public void onLoginOutClicked() {
        DialogUtils.showSimpleDialog(this, "确定退出当前账号", "确定", "取消", new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                dialog.dismiss();

            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dialog.dismiss();
                // Empties each stored session value and sets the login flag to false, so a later
                // initView hides the logout button and skips the token step.
                configUtil.setOpenid("");
                configUtil.setUID("");
                configUtil.setLogined(false);
                configUtil.setUserName("");
                configUtil.setHeadUrl("");
                configUtil.setRYToken("");
                Intent intent = new Intent(OurMainActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * The login flag decides both the button's visibility and whether any token work happens; when
     * logged out nothing is requested.
     */
    private void initView() {
        if (configUtil.getLogined()) {
            loginOutBtn.setVisibility(View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
        }

        // 已登录时连接融云, 本地没有 token 则先请求
        if (configUtil.getLogined()) {
            if (!TextUtils.isEmpty(configUtil.getRYToken())) {
                connect(configUtil.getRYToken());
            } else {
                getRYToken();
            }
        }
    }

    /**
     * Posts the stored UID; the response is parsed as UserRespone and handed to requestSuccess.
     * Any exception thrown while building or sending the request is caught here, so the screen
     * keeps its current values.
     */
    public void infoDetail() {

        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());

            // The action "我的主页" is not "RYTOKEN", so requestSuccess takes the profile path for
            // this result.
            HttpUtils.post(OurMainActivity.this, "http://rest.campus-app.example/rest/1.0/user/home", queryModel, UserRespone.class, "我的主页", OurMainActivity.this);
        } catch (Exception e) {
        }
    }


    @Override
    public void requestStart() {

    }

    /**
     * Failed requests change nothing: the views and userVo keep their last values.
     */
    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {

    }

    @Override
    public void requestSuccess(Object obj, String action) {

        // The action string passed to HttpUtils.post selects the branch; only getRYToken uses
        // "RYTOKEN", and every other action falls through to the profile cast below.
        if ("RYTOKEN".equals(action)) {
            OSSignResponse signResponse = (OSSignResponse) obj;

            String token = signResponse.getToken();
            // Stored before connecting so that the next initView finds a non-empty token and skips
            // the request.
            configUtil.setRYToken(token);
            Logger.i("rytoken === " + token);

            connect(token);
            return;
        }

        final UserRespone userRespone = (UserRespone) obj;

        // Any other rescode leaves both the views and userVo unchanged.
        if (userRespone.getRescode() == Contants.SUCCESS_CODE) {

            userVo = userRespone.getUserVo();

            // "男" shows the man icon and "女" the woman icon; any other value, null included, hides
            // the icon.
            if ("男".equals(userVo.getSexStr())) {
                sexIV.setImageResource(R.mipmap.man);
            } else if ("女".equals(userVo.getSexStr())) {
                sexIV.setImageResource(R.mipmap.woman);
            } else {
                sexIV.setVisibility(View.GONE);
            }

            // 相对路径补上静态资源域名
            String url = userVo.getPicImg();
            // A path such as "/img/a.png" becomes STATIC_DOMAIN + "/img/a.png"; an address
            // containing "http" anywhere is kept unchanged, and an empty or null value is passed
            // on as it is.
            if (!TextUtils.isEmpty(url) && url.indexOf("http") < 0) {
                url = Contants.STATIC_DOMAIN + url;
            }

            FileUtil.loadImage(url, headIV, true, true, false);

            nameTV.setText(userVo.getShowName());

            // TextUtils.isEmpty covers both null and "", so either one shows the uresum_default
            // text.
            if (!TextUtils.isEmpty(userVo.getUresume())) {
                desTV.setText(userVo.getUresume());
            } else {
                desTV.setText(getResources().getText(R.string.uresum_default));
            }

            // Appending "" turns each count into a String, so setText shows the number instead of
            // treating an int as a string resource id.
            bhCountTV.setText(userRespone.getBhnum() + "");
            friendCountTV.setText(userRespone.getFriendnum() + "");
            noteCountTV.setText(userRespone.getNotenum() + "");
        }
    }

    /**
     * Uses the "RYTOKEN" action, which routes the OSSignResponse result into the token branch of
     * requestSuccess.
     */
    private void getRYToken() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());

            HttpUtils.post(OurMainActivity.this, "https://rest.campus-app.example/rest/1.0/common/getRYToken", queryModel, OSSignResponse.class, "RYTOKEN", OurMainActivity.this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the profile on every resume, so the name, counts and picture refresh whenever
        // the screen returns to the foreground, for example after EditUserInfoActivity closes.
        infoDetail();
        // The Umeng onResume here and the onPause below are paired around the time the page is
        // visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
