/*
 * Checks the feedback screen as user 5: a click with empty text, then one with 201 characters,
 * must each be refused with a toast. Valid text is then sent, and the test checks the clearing of
 * the field, the dismissed loading dialog and the last stored feedback entry.
 */
package com.yr.byb.user;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.FeedBackActivity;
import com.yr.byb.core.view.dialog.DialogLoadingProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32 feedback: empty and over 200 characters refused, else sent with the user's id behind a loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Test
    public void feedbackIsCheckedThenStoredWithUserId() throws Exception {
        Host.server();
        Host.logIn("5");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Host.rearmClicks();
        page.subBtn.performClick();
        assertEquals("写几个字呗！", ShadowToast.getTextOfLatestToast());
        // 201 NUL characters are each replaced, giving a string one over the 200 limit.
        page.feedbackET.setText(new String(new char[201]).replace('\0', '字'));
        Host.rearmClicks();
        page.subBtn.performClick();
        assertEquals("不能超过200字！", ShadowToast.getTextOfLatestToast());

        page.feedbackET.setText("好用");
        Host.rearmClicks();
        page.subBtn.performClick();
        assertTrue(Host.toast("感谢您的意见建议"));
        // A successful send clears the input.
        assertEquals("", page.feedbackET.getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog is the loading dialog, already dismissed once the send finished.
        assertTrue(loading instanceof DialogLoadingProcess && !loading.isShowing());
        assertEquals("处理中···", ((TextView) loading.findViewById(R.id.widget_loading_msg)).getText().toString());
        // The newest feedback entry is the one this send stored.
        JSONObject sent = StubServer.store().feedback.get(StubServer.store().feedback.size() - 1);
        assertEquals("好用", sent.getString("feedbackInfo"));
        assertEquals("5", sent.getString("userId"));
    }
}
