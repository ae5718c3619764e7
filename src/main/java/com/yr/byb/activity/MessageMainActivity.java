/*
 * Message tab of the bottom navigation. Four tab rows switch to the other tab activities, and
 * three rows open notices, friend applications and the chat list. Unread counts live in the local
 * LitePal table as MessageCountModel rows keyed by mtype. onCreate reads them into badges, and
 * opening notices or applications sets that row's count to 0. A tab switch finishes this activity,
 * except the personal tab when no user is logged in.
 */
package com.yr.byb.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.badgeview.BadgeView;
import com.yr.byb.model.MessageCountModel;

import io.rong.imkit.RongIM;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 底部导航版的消息页, 与 MessageFragment 相同: 系统通知、好友申请、聊天列表及其未读数
 */
public class MessageMainActivity extends BaseActivity implements View.OnClickListener {

    public ConfigUtil configUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_main);
        configUtil = ConfigUtil.getInstance(this);
        for (int id : new int[]{R.id.home_lay, R.id.bh_lay, R.id.information_lay, R.id.our_lay}) {
            findViewById(id).setOnClickListener(this);
        }
        // MaterialRippleLayout hands its listener on to its child: one listener per row, as MessageFragment does
        for (final int id : new int[]{R.id.bh_parent_layout, R.id.bh_parent_layout1, R.id.bh_parent_layout2}) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing findViewById(id) rather than v makes the switch below see the row's
                    // id, whichever view the click came from.
                    MessageMainActivity.this.onClick(findViewById(id));
                }
            });
        }
        ((ImageView) findViewById(R.id.message_menu)).setImageResource(R.color.app_style_orange);
        connect(configUtil.getRYToken());
        // 红点提示
        showCount("0", new BadgeView(this, findViewById(R.id.sysIV)));
        showCount("1", new BadgeView(this, findViewById(R.id.applyIV)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_lay:
                toHome();
                break;
            case R.id.bh_lay:
                toBH();
                break;
            case R.id.information_lay:
                toInformation();
                break;
            case R.id.our_lay:
                toOurMain();
                break;
            case R.id.bh_parent_layout1:
                // The count is reset before the list opens, whether or not anything is read there.
                resetCount("0");
                startActivity(new Intent(this, NoticeListActivity.class));
                break;
            // 好友申请和聊天需要登录
            case R.id.bh_parent_layout:
                if (configUtil.getLogined()) {
                    resetCount("1");
                    startActivity(new Intent(this, MemberApplyListActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.bh_parent_layout2:
                if (!configUtil.getLogined()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startConversationList(this);
                }
                break;
        }
    }

    /**
     * mtype "0" 为系统通知数, "1" 为好友申请数
     */
    private MessageCountModel findCount(String mtype) {
        // Only the first row with the mtype is used; no row gives null, and the callers then skip
        // the update or leave the badge hidden.
        List<MessageCountModel> messageCountModelList = DataSupport.select("id", "mtype", "count").where("mtype=?", mtype).find(MessageCountModel.class);
        return messageCountModelList != null && messageCountModelList.size() > 0 ? messageCountModelList.get(0) : null;
    }

    private void resetCount(String mtype) {
        MessageCountModel messageCountModel = findCount(mtype);
        if (messageCountModel != null) {
            ContentValues values = new ContentValues();
            // The count is written as the string 0 and updated by the row's id.
            values.put("count", "0");
            DataSupport.update(MessageCountModel.class, values, messageCountModel.getId());
        }
    }

    private void showCount(String mtype, BadgeView badgeView) {
        // The badge is hidden first and shown only for a nonzero count, so a zero count or a
        // missing row leaves no badge.
        badgeView.hide();
        MessageCountModel messageCountModel = findCount(mtype);
        if (messageCountModel != null && messageCountModel.getCount() != 0) {
            badgeView.setText(messageCountModel.getCount() + "");
            badgeView.show();
        }
    }

    public void toHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void toBH() {
        startActivity(new Intent(this, BangHuiActivity.class));
        finish();
    }

    public void toInformation() {
        startActivity(new Intent(this, InformationMainActivity.class));
        finish();
    }

    public void toOurMain() {
        // Without a login the personal tab opens the login page and keeps this activity, unlike
        // the other tabs, which finish it.
        if (!configUtil.getLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, OurMainActivity.class));
            finish();
        }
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
