/*
 * Posts a new topic to the circle passed in the intent. sendNote checks the fields and posts a
 * NoteModel, and requestStart and requestFailed open and close the loading dialog. requestSuccess
 * posts the returned note on the EventBus before closing the page.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.circles.CirclesVo;
import com.yr.byb.model.note.NoteModel;
import com.yr.byb.response.note.NoteRespone;

import de.greenrobot.event.EventBus;

/**
 * 发表新话题: 成功后以事件 10007 把新话题交给话题列表
 */
public class NewNoteActivity extends BaseActivity implements HttpDoneListener {

    public EditText noteTitleET;
    public EditText noteContentET;
    public ConfigUtil configUtil;
    private CirclesVo circlesVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_note);
        configUtil = ConfigUtil.getInstance(this);
        // The circle in the intent supplies the circle id that sendNote needs.
        circlesVo = (CirclesVo) getIntent().getSerializableExtra("circlesVo");
        noteTitleET = (EditText) findViewById(R.id.noteTitleET);
        noteContentET = (EditText) findViewById(R.id.noteContentET);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.sendTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendNote();
            }
        });
    }

    public void sendNote() {
        String title = noteTitleET.getText().toString();
        String content = noteContentET.getText().toString();
        // Both fields must be non-empty; text of only spaces passes, because TextUtils.isEmpty
        // tests length alone.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ViewHelper.showToast(this, "标题和内容不能为空");
            return;
        }
        NoteModel noteModel = new NoteModel();
        noteModel.setCircleId(circlesVo.getCirclesId());
        // The UID string is parsed to an int; a non-numeric UID throws NumberFormatException here.
        noteModel.setUserId(Integer.parseInt(configUtil.getUID()));
        noteModel.setNoteTitle(title);
        noteModel.setNoteContent(content);
        // The picture is always sent as an empty string from this page.
        noteModel.setNotePic("");
        HttpUtils.post(this, Contants.REQUEST_NEW_NOTE, noteModel, NoteRespone.class, Contants.REQUEST_NEWNOTE_ACTION, this);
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
        ViewHelper.showToast(this, "发表成功");
        // The event carries the note from the reply, not the typed text, so listeners get the
        // server's fields.
        EventBus.getDefault().post(new BussEvent(Contants.EVENT_NEW_NOTE, ((NoteRespone) obj).getNote()));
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
