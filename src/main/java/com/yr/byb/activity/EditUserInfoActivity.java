/*
 * Edits the logged-in user's profile. onCreate fills the form from the UserVo in the intent and
 * registers with EventBus; saveUserInfo posts the form; requestSuccess closes the page. A school
 * picked in SchoolSelectActivity comes back as a BussEvent and is written into schoolTV. The
 * register call in onCreate and the unregister in onDestroy therefore bracket the time the page
 * can receive it.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.user.UserModel;
import com.yr.byb.model.user.UserVo;
import com.yr.byb.response.user.UserRespone;

import de.greenrobot.event.EventBus;

/**
 * 修改个人资料: 昵称、性别、学校(SchoolSelectActivity 以事件 10001 返回)、专业、简介;
 * 从登录页进入时保存成功即完成登录
 */
public class EditUserInfoActivity extends BaseActivity implements HttpDoneListener {

    public EditText nameET;
    public RadioButton womanRB;
    public TextView schoolTV;
    public EditText majorET;
    public EditText resumeET;
    public ConfigUtil configUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        configUtil = ConfigUtil.getInstance(this);
        nameET = (EditText) findViewById(R.id.nameET);
        womanRB = (RadioButton) findViewById(R.id.womanRB);
        schoolTV = (TextView) findViewById(R.id.schoolTV);
        majorET = (EditText) findViewById(R.id.majorET);
        resumeET = (EditText) findViewById(R.id.resumeET);
        // The userVo extra is required: every field below is read from it at once.
        UserVo userVo = (UserVo) getIntent().getSerializableExtra("userVo");
        nameET.setText(userVo.getShowName());
        // Only the exact string 女 checks the woman button. Any other value, including null, leaves
        // it unchecked, and saving then sends sex 1.
        womanRB.setChecked("女".equals(userVo.getSexStr()));
        schoolTV.setText(userVo.getUniversityName());
        majorET.setText(userVo.getMajor());
        resumeET.setText(userVo.getUresume());
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.schoolLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditUserInfoActivity.this, SchoolSelectActivity.class));
            }
        });
        findViewById(R.id.saveTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserInfo();
            }
        });
        EventBus.getDefault().register(this);
    }

    public void saveUserInfo() {
        UserModel userModel = new UserModel();
        userModel.setUserId(configUtil.getUID());
        userModel.setShowName(nameET.getText().toString());
        // Sex is sent as 2 when the woman button is checked and 1 otherwise.
        userModel.setSex(womanRB.isChecked() ? 2 : 1);
        // The school is read back from the label, so it holds either the value from the intent or
        // the last one chosen through the select event.
        userModel.setUniversityName(schoolTV.getText().toString());
        userModel.setMajor(majorET.getText().toString());
        userModel.setUresume(resumeET.getText().toString());
        HttpUtils.post(this, Contants.REQUEST_USER_MODIFY, userModel, UserRespone.class, Contants.REQUEST_USERMODIFY_ACTION, this);
    }

    //学校选择
    public void onEventMainThread(BussEvent event) {
        // Every BussEvent posted to the default bus reaches this method while the page is
        // registered, so other event types must be ignored here.
        if (event.getEventType() == Contants.EVENT_SELECT) {
            schoolTV.setText(event.getValue());
        }
    }

    @Override
    public void requestStart() {
        // This page opens its dialog in requestStart; both requestSuccess and requestFailed close
        // it.
        showLoadingDialog("处理中···");
    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        dismissLoadingDialog();
        ViewHelper.showToast(this, "保存成功");
        // 从登录页来的新用户: 资料完善后才算登录成功
        if ("login".equals(getIntent().getStringExtra("fromPage"))) {
            // The flag is set before Main1Activity starts, so the next screen already sees a
            // logged-in user; from any other entry the page just closes.
            configUtil.setLogined(true);
            startActivity(new Intent(this, Main1Activity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it the bus would keep holding the finished
        // activity.
        EventBus.getDefault().unregister(this);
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
