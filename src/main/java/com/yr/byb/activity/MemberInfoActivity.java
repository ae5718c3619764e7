/*
 * Shows another user's profile and topic list. onCreate reads the Note and flags from the intent,
 * decides whether the add-friend button shows, and requests the member info of the note's author.
 * requestSuccess handles both replies: it separates the friend-apply reply by its action and
 * treats every other reply as member info. The note field is the shared state, giving both the
 * profile requested and the friend id sent by applyFriend.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.MemberNoteItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.friend.FriendModel;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.user.UserVo;
import com.yr.byb.response.friend.FriendResponse;
import com.yr.byb.response.note.NoteRespone;

/**
 * 用户主页: 资料与话题列表, 非好友可申请加好友; "fromSrc" 100 为我的话题
 */
public class MemberInfoActivity extends BaseActivity implements HttpDoneListener {

    public ImageView headIV;
    public ImageView sexIV;
    public TextView nameTV;
    public TextView schoolTV;
    public TextView majorTV;
    public TextView desTV;
    public Button addFriendBtn;
    public RecyclerView noteRecyclerView;
    public ConfigUtil configUtil;
    private Note note;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        configUtil = ConfigUtil.getInstance(this);
        // The note extra is required: its user id decides whose profile loads.
        note = (Note) getIntent().getSerializableExtra("note");
        int fromSrc = getIntent().getIntExtra("fromSrc", 0);
        titleTV = (TextView) findViewById(R.id.titleTV);
        headIV = (ImageView) findViewById(R.id.headIV);
        sexIV = (ImageView) findViewById(R.id.sexIV);
        nameTV = (TextView) findViewById(R.id.nameTV);
        schoolTV = (TextView) findViewById(R.id.schoolTV);
        majorTV = (TextView) findViewById(R.id.majorTV);
        desTV = (TextView) findViewById(R.id.desTV);
        addFriendBtn = (Button) findViewById(R.id.addFriendBtn);
        noteRecyclerView = (RecyclerView) findViewById(R.id.noteRecyclerView);
        noteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (fromSrc == 100) {
            titleTV.setText("我的话题");
        }
        // 自己的话题、已是好友或本人时不显示加好友
        if (fromSrc == 100 || getIntent().getIntExtra("friend", 0) == 1 || (note.getUserId() + "").equals(configUtil.getUID())) {
            addFriendBtn.setVisibility(View.GONE);
        }
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying needs a login; otherwise the login page opens and nothing is sent.
                if (configUtil.getLogined()) {
                    applyFriend();
                } else {
                    startActivity(new Intent(MemberInfoActivity.this, LoginActivity.class));
                }
            }
        });
        QueryModel queryModel = new QueryModel();
        queryModel.setId(note.getUserId() + "");
        queryModel.setUserId(configUtil.getUID());
        showLoadingDialog();
        HttpUtils.post(this, Contants.REQUEST_USER_MEMBERINFO, queryModel, NoteRespone.class, Contants.REQUEST_USER_MEMBERINFO_ACTION, this);
    }

    public void applyFriend() {
        FriendModel friendModel = new FriendModel();
        friendModel.setUserId(configUtil.getUID());
        friendModel.setFriendId(note.getUserId() + "");
        // The opt value apply marks this as a friend request; the reply only hides the button, as
        // handled in requestSuccess.
        friendModel.setOpt("apply");
        HttpUtils.post(this, Contants.REQUEST_FRIEND_APPLY, friendModel, FriendResponse.class, Contants.REQUEST_FRIEND_APPLY_ACTION, this);
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        dismissLoadingDialog();
        // The apply reply returns early, so the cast to NoteRespone below only runs for the
        // member-info reply. Hiding the button stops a second apply from this page.
        if (Contants.REQUEST_FRIEND_APPLY_ACTION.equals(action)) {
            ViewHelper.showToast(this, "好友申请已发送");
            addFriendBtn.setVisibility(View.GONE);
            return;
        }
        NoteRespone noteRespone = (NoteRespone) obj;
        UserVo userVo = noteRespone.getUserVo();
        // The server's friend flag can hide the button even when the intent did not mark the user
        // as a friend.
        if (userVo.getFriend() == 1) {
            addFriendBtn.setVisibility(View.GONE);
        }
        // Sex is matched on its display string; any other value, including null, hides the icon.
        if ("男".equals(userVo.getSexStr())) {
            sexIV.setImageResource(R.mipmap.man);
        } else if ("女".equals(userVo.getSexStr())) {
            sexIV.setImageResource(R.mipmap.woman);
        } else {
            sexIV.setVisibility(View.GONE);
        }
        // 相对路径补上静态资源域名
        String url = userVo.getPicImg();
        // A URL without http anywhere in it counts as relative and gets the prefix. For example,
        // /img/a.png becomes STATIC_DOMAIN followed by /img/a.png, while an empty or null value
        // goes to loadImage unchanged.
        if (!TextUtils.isEmpty(url) && url.indexOf("http") < 0) {
            url = Contants.STATIC_DOMAIN + url;
        }
        FileUtil.loadImage(url, headIV, true, true, false);
        nameTV.setText(userVo.getShowName());
        schoolTV.setText(userVo.getUniversityName());
        majorTV.setText(userVo.getMajor());
        // An empty or null resume falls back to the uresum_default string resource.
        if (!TextUtils.isEmpty(userVo.getUresume())) {
            desTV.setText(userVo.getUresume());
        } else {
            desTV.setText(getResources().getText(R.string.uresum_default));
        }
        noteRecyclerView.setAdapter(new MemberNoteItemAdapter(this, noteRespone.getListNote()));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
