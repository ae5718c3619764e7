/*
 * Writes a comment on a topic or a reply to a comment. onCreate reads the Note or NoteComment from
 * the intent, and sendComment builds form parameters and posts them. requestSuccess hands the new
 * comment and the caller's index to the topic detail through the EventBus, then closes the page.
 * The type extra decides which extra is needed: a reply reads only noteComment, and a plain
 * comment reads only note.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.note.NoteComment;
import com.yr.byb.response.note.NoteCommentRespone;

import de.greenrobot.event.EventBus;

/**
 * 发表评论: "note"+"index" 评论话题, "type"="replay"+"noteComment" 回复评论;
 * 成功后以事件 10006 把新评论交给话题详情
 */
public class NewNoteCommentActivity extends BaseActivity implements HttpDoneListener {

    public EditText commentET;
    public ConfigUtil configUtil;
    private Note note;
    private NoteComment noteComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_note_comment);
        configUtil = ConfigUtil.getInstance(this);
        note = (Note) getIntent().getSerializableExtra("note");
        noteComment = (NoteComment) getIntent().getSerializableExtra("noteComment");
        commentET = (EditText) findViewById(R.id.commentET);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.sendTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    public void sendComment() {
        String content = commentET.getText().toString();
        // Only empty text is refused; text of only spaces passes.
        if (TextUtils.isEmpty(content)) {
            ViewHelper.showToast(this, "写几个字呗！");
            return;
        }
        // Unlike the other posting pages, the fields go as form parameters through RequestParams
        // rather than a model object.
        RequestParams params = new RequestParams();
        params.put("userId", configUtil.getUID());
        params.put("commentContent", content);
        // For a reply, the note id comes from the comment being answered, together with its
        // comment id. Any other type, including none, comments on the note itself.
        if ("replay".equals(getIntent().getStringExtra("type"))) {
            params.put("noteId", noteComment.getNoteId());
            params.put("replyCommentId", noteComment.getCommentId());
        } else {
            params.put("noteId", note.getNoteId());
        }
        HttpUtils.post(this, Contants.REQUEST_NEW_NOTECOMMENT, params, NoteCommentRespone.class, Contants.REQUEST_NEWNOTECOMMENT_ACTION, this);
    }

    @Override
    public void requestStart() {
        showLoadingDialog("处理中···");
    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        dismissLoadingDialog();
        ViewHelper.showToast(this, "评论成功");
        BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_COMMENTLIST, ((NoteCommentRespone) obj).getNoteComment());
        // The caller's index, 0 when it gave none, is copied onto the event.
        bussEvent.setIndex(getIntent().getIntExtra("index", 0));
        EventBus.getDefault().post(bussEvent);
        finish();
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
