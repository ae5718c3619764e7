/*
 * Shows the message tab: three rows that open system notices, member applications and the RongIM
 * conversation list, with badge counts over two icons. Unread counts come from locally stored
 * MessageCountModel rows via LitePal. Rows with mtype "0" back the notice badge and rows with
 * mtype "1" back the application badge. Opening either list writes the stored count back to zero
 * before starting its activity. onCreateView binds the views, wires the listeners and creates the
 * badges, passes the stored token to connect, then fills the badges. The application and chat rows
 * require login and otherwise open LoginActivity.
 */
package com.yr.byb.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.MemberApplyListActivity;
import com.yr.byb.activity.NoticeListActivity;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.badgeview.BadgeView;
import com.yr.byb.model.MessageCountModel;

import io.rong.imkit.RongIM;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageFragment extends BaseFragment {
    @Bind(R.id.bh_parent_layout)
    public MaterialRippleLayout bh_parent_layout;
    @Bind(R.id.bh_parent_layout1)
    public MaterialRippleLayout bh_parent_layout1;
    @Bind(R.id.bh_parent_layout2)
    public MaterialRippleLayout bh_parent_layout2;

    @Bind(R.id.sysIV)
    public ImageView sysIV;
    @Bind(R.id.applyIV)
    public ImageView applyIV;

    public ConfigUtil configUtil;

    /**
     * Badges drawn over sysIV and applyIV. initView creates them and initHotDot shows or hides
     * them.
     */
    private BadgeView sysBV;
    private BadgeView applyBV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        configUtil = ConfigUtil.getInstance(getActivity());
        initView();
        // The token is read again from the ConfigUtil singleton and handed to connect before the
        // badges are filled.
        String token = ConfigUtil.getInstance(getActivity()).getRYToken();
        connect(token);

        // 红点提示
        initHotDot();
        return view;
    }

    private void initView() {
        // The notice row opens without a login check, unlike the other two rows.
        bh_parent_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeMessage();
            }
        });
        bh_parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (configUtil.getLogined()) {
                    applyActivity();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        bh_parent_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (configUtil.getLogined()) {
                    conversationListActivity();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Each BadgeView is tied to its icon when constructed. Nothing here shows them; that is
        // left to initHotDot.
        sysBV = new BadgeView(getActivity(), sysIV);
        applyBV = new BadgeView(getActivity(), applyIV);
    }



    private void noticeMessage() {
        // Only the first row with mtype 0 is used. If several rows share that mtype, the others
        // keep their counts.
        List<MessageCountModel> messageCountModelList = DataSupport.select("id", "mtype", "count").where("mtype=?", "0").find(MessageCountModel.class);
        if (messageCountModelList != null && messageCountModelList.size() > 0) {
            MessageCountModel messageCountModel = messageCountModelList.get(0);
            ContentValues values = new ContentValues();
            // The stored count is reset by id, but the badge on screen is not hidden here. It
            // reflects the reset only when initHotDot runs again on the next onCreateView.
            values.put("count", "0");
            DataSupport.update(MessageCountModel.class, values, messageCountModel.getId());
        }

        Intent intent = new Intent(getActivity(), NoticeListActivity.class);
        startActivity(intent);
    }

    private void applyActivity() {
        // Same reset as noticeMessage, but for the mtype 1 row that holds the application count.
        List<MessageCountModel> messageCountModelList = DataSupport.select("id", "mtype", "count").where("mtype=?", "1").find(MessageCountModel.class);
        if (messageCountModelList != null && messageCountModelList.size() > 0) {
            MessageCountModel messageCountModel = messageCountModelList.get(0);
            ContentValues values = new ContentValues();
            values.put("count", "0");
            DataSupport.update(MessageCountModel.class, values, messageCountModel.getId());
        }
        Intent intent = new Intent(getActivity(), MemberApplyListActivity.class);
        startActivity(intent);
    }

    /**
     * 聊天的列表
     */
    private void conversationListActivity() {
        // If RongIM.getInstance returns null, the click does nothing.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startConversationList(getActivity());
        }
    }


    private void initHotDot() {
        // Both badges start hidden, so a missing row or a zero count shows nothing.
        sysBV.hide();
        applyBV.hide();

        List<MessageCountModel> messageCountModelList = DataSupport.select("id", "mtype", "count").where("mtype=?", "0").find(MessageCountModel.class);
        if (messageCountModelList != null && messageCountModelList.size() > 0) {
            MessageCountModel messageCountModel = messageCountModelList.get(0);
            // For example, a stored count of 3 sets the text "3" and shows the badge. A count of 0
            // leaves it hidden. Any nonzero value, negative included, is shown.
            int sysCount = messageCountModel.getCount();
            if (sysCount != 0) {
                sysBV.setText(sysCount + "");
                sysBV.show();
            }
        }

        // The list variable is reused for the mtype 1 query that drives applyBV.
        messageCountModelList = DataSupport.select("id", "mtype", "count").where("mtype=?", "1").find(MessageCountModel.class);
        if (messageCountModelList != null && messageCountModelList.size() > 0) {
            MessageCountModel messageCountModel = messageCountModelList.get(0);
            int applyCount = messageCountModel.getCount();
            if (applyCount != 0) {
                applyBV.setText(applyCount + "");
                applyBV.show();
            }

        }
    }
}
