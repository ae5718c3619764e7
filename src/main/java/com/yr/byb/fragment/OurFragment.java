/*
 * Shows the signed-in user's profile page: it inflates the layout, binds the views, and makes each
 * row open another screen. onCreateView reads stored login state through configUtil and, when the
 * user is logged in, either connects with a stored token or first requests one. Each onResume
 * posts a user/home query. requestSuccess is the single callback for both requests: it tells them
 * apart by the action string and fills the header and counters from the reply. userVo holds the
 * latest reply's user and is what the edit, download and note rows pass on; one logout dialog
 * button wipes stored credentials and reopens MainActivity.
 */
package com.yr.byb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.yr.byb.R;
import com.yr.byb.activity.CollectMainActivity;
import com.yr.byb.activity.DownLoadMainActivity;
import com.yr.byb.activity.EditUserInfoActivity;
import com.yr.byb.activity.FeedBackActivity;
import com.yr.byb.activity.MainActivity;
import com.yr.byb.activity.MemberFriendListActivity;
import com.yr.byb.activity.MemberInfoActivity;
import com.yr.byb.activity.OurBangHuiActivity;
import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.core.BaseFragment;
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
 * HttpDoneListener routes both HTTP posts back here; requestStart and requestFailed are empty, so
 * a failed request leaves the previous values on screen.
 */
public class OurFragment extends BaseFragment implements HttpDoneListener {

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
    /**
     * Null until the first successful user/home reply; rows that pass it along send null before
     * then, and only onNoteLayClicked checks for it.
     */
    public UserVo userVo;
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
     * Assigned in onCreateView before initView runs; every read of the login flag, user id and
     * token goes through it.
     */
    public ConfigUtil configUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_our,
                container, false);
        // Binding must come before initView, which touches loginOutBtn, and configUtil must be set
        // before initView reads the login flag.
        ButterKnife.bind(this, contentView);
        configUtil = ConfigUtil.getInstance(getActivity());
        initView();
        return contentView;
    }

    /**
     * Each row handler below is reached through the binder's debounced listener and opens one
     * screen; only the edit, download and note rows pass user data along.
     */
    @OnClick(R.id.collectRLay)
    public void onCollectClicked() {
        Intent intent = new Intent(getActivity(), CollectMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.countRLay)
    public void onCountClicked() {
        Intent intent = new Intent(getActivity(), EditUserInfoActivity.class);
        Bundle bundle = new Bundle();
        // If the profile has not loaded yet, userVo is null and the bundle stores null under this
        // key.
        bundle.putSerializable("userVo", userVo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.downLoadRLay)
    public void onDownLoadClicked() {
        Intent intent = new Intent(getActivity(), DownLoadMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userVo", userVo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.friendLay)
    public void onFriendListClicked() {
        Intent intent = new Intent(getActivity(), MemberFriendListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.circlesLay)
    public void onCirclesLayClicked() {
        Intent intent = new Intent(getActivity(), OurBangHuiActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.noteLay)
    public void onNoteLayClicked() {
        // The user's id comes with the user/home reply; until it has come the row does nothing.
        if (userVo == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MemberInfoActivity.class);
        Bundle bundle = new Bundle();
        Note note = new Note();
        note.setUserId(userVo.getUserId());
        bundle.putSerializable("note", note);
        // The note carries only the user id, and fromSrc is set to 100 for MemberInfoActivity to
        // read.
        intent.putExtra("fromSrc", 100);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.feedbackRLay)
    public void onFeedbackClicked() {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.aboutRlay)
    public void onAboutusClicked() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);

        String url = "http://www.sample-site.example/app/aboutus";
        intent.putExtra("url", url);

        startActivity(intent);
    }

    @OnClick(R.id.userXYRlay)
    public void onUserXYRlayClicked() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);

        String url = "http://www.sample-site.example/app/agreement";
        intent.putExtra("url", url);

        startActivity(intent);
    }

    @OnClick(R.id.loginOutBtn)
    public void onLoginOutClicked() {
        DialogUtils.showSimpleDialog(getActivity(),
                "确定退出当前账号",
                "确定",
                "取消",
                new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // This button only closes the dialog; nothing that is stored changes.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(final MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        // This button clears the stored openid, uid, user name, head url and RY
                        // token to empty strings and the login flag to false before reopening
                        // MainActivity, so later getLogined checks see a logged-out state.
                        configUtil.setOpenid("");
                        configUtil.setUID("");
                        configUtil.setLogined(false);
                        configUtil.setUserName("");
                        configUtil.setHeadUrl("");
                        configUtil.setRYToken("");

                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //get info (again when coming back from editing the profile)
        infoDetail();
    }

    private void initView() {
        // The button is shown only while the stored login flag is set.
        if (configUtil.getLogined()) {
            loginOutBtn.setVisibility(View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
        }

        if (configUtil.getLogined()) {
            // With a stored token it connects straight away. With an empty or null token it asks
            // the server instead; requestSuccess then stores the returned token and connects, so a
            // later start skips the request.
            if (!TextUtils.isEmpty(configUtil.getRYToken())) {
                connect(configUtil.getRYToken());
            } else {
                getRYToken();
            }
        }
    }

    //获取用户详细信息
    public void infoDetail() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());

            // The action text passed here is what requestSuccess compares against; because it is
            // not RYTOKEN, the reply lands in the profile branch.
            HttpUtils.post(getActivity(),
                    "http://rest.sample-site.example/rest/1.0/user/home",
                    queryModel, UserRespone.class, "我的主页", OurFragment.this);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(final int failedCode,
                              final String failedMessage, final String action) {

    }

    @Override
    public void requestSuccess(final Object obj, final String action) {
        // The action string given to HttpUtils.post picks the branch: getRYToken passes RYTOKEN,
        // and any other action, such as the one from infoDetail, is treated as a user reply and
        // cast to UserRespone.
        if ("RYTOKEN".equals(action)) {
            OSSignResponse signResponse = (OSSignResponse) obj;
            String token = signResponse.getToken();
            configUtil.setRYToken(token);
            Logger.i("rytoken === " + token);
            connect(token);
        } else {
            UserRespone respone = (UserRespone) obj;

            // A reply with any other rescode is ignored, leaving userVo and the views as they
            // were.
            if (respone.getRescode() == Contants.SUCCESS_CODE) {
                userVo = respone.getUserVo();

                // The sex text picks the icon; any value other than the two matched strings hides
                // the icon.
                if ("男".equals(userVo.getSexStr())) {
                    sexIV.setImageResource(R.mipmap.man);
                } else if ("女".equals(userVo.getSexStr())) {
                    sexIV.setImageResource(R.mipmap.woman);
                } else {
                    sexIV.setVisibility(View.GONE);
                }

                String url = userVo.getPicImg();

                // A non-empty path with no http anywhere in it is treated as relative and
                // prefixed, so /head/1.jpg becomes STATIC_DOMAIN + /head/1.jpg, while an https
                // address is kept as is. An empty or null url goes to loadImage unchanged.
                if (!TextUtils.isEmpty(url) && url.indexOf("http") < 0) {
                    url = Contants.STATIC_DOMAIN + url;
                }

                FileUtil.loadImage(url, headIV, true, true, false);

                nameTV.setText(userVo.getShowName());

                // An empty or null resume falls back to the default text resource.
                if (!TextUtils.isEmpty(userVo.getUresume())) {
                    desTV.setText(userVo.getUresume());
                } else {
                    desTV.setText(getResources().getText(R.string.uresum_default));
                }

                // Appending an empty string turns each count into text before it reaches setText.
                bhCountTV.setText(respone.getBhnum() + "");
                friendCountTV.setText(respone.getFriendnum() + "");
                noteCountTV.setText(respone.getNotenum() + "");
            }
        }
    }

    /**
     * 获取RYToken
     */
    private void getRYToken() {
        // The query carries the user id, and the action RYTOKEN routes the reply to the token
        // branch of requestSuccess.
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            HttpUtils.post(getActivity(), "https://rest.sample-site.example/rest/1.0/common/getRYToken", queryModel,
                    OSSignResponse.class, "RYTOKEN", this);
        } catch (Exception e) {
        }
    }
}
