/*
 * Edits user 3's profile from the My page and checks both the store row that the save writes and
 * the My page after a reload. The school picker is driven through its search box and then through
 * its side letter bar. The first test snapshots the live user row and restores it in place in
 * finally, so later tests see the seeded data.
 */
package com.yr.byb.user;

import android.view.MotionEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.EditUserInfoActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.activity.SchoolSelectActivity;
import com.yr.byb.core.view.letter.SideLetterBar;
import com.yr.byb.fragment.OurFragment;
import com.yr.byb.model.school.SchoolVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28 profile edit from My page with the school picker, saved with user/update and shown on My page. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void editedProfileIsSavedAndShownOnMyPage() throws Exception {
        // This is the store's own row object, so changes made by the save show in it directly.
        JSONObject user = StubServer.store().tables.get("users").stream()
                .filter(u -> u.getIntValue("userId") == 3).findFirst().get();
        // A copy of the fields, taken before anything changes, for the restore below.
        Map<String, Object> seeded = new HashMap<>(user);
        try {
            ActivityController<Main1Activity> shell = MyPageTest.openMyPage("3");
            OurFragment our = MyPageTest.our(shell.get());
            Host.rearmClicks();
            our.countRLay.performClick();
            EditUserInfoActivity edit = Host.next(shell.get());
            assertEquals("王五", edit.nameET.getText().toString());
            edit.nameET.setText("王小五");
            edit.womanRB.setChecked(true);

            edit.findViewById(R.id.schoolLay).performClick();
            SchoolSelectActivity picker = Host.next(edit);
            // Typing filters the result list; all five results must contain the search term.
            picker.searchBox.setText("北京");
            ListView found = picker.mResultListView;
            assertEquals(5, found.getAdapter().getCount());
            for (int i = 0; i < 5; i++) {
                assertTrue(((SchoolVo) found.getAdapter().getItem(i)).getSchoolName().contains("北京"));
            }
            // Keeps the second result's name to compare after it is picked.
            String school = ((SchoolVo) found.getAdapter().getItem(1)).getSchoolName();
            found.performItemClick(null, 1, 1);
            // Picking a school closes the picker and fills the edit screen's school field.
            assertTrue(picker.isFinishing());
            assertEquals(school, edit.schoolTV.getText().toString());

            edit.majorET.setText("自动化");
            edit.resumeET.setText("新的简介");
            edit.findViewById(R.id.saveTV).performClick();
            // Saving is asynchronous; the edit screen finishes only after the update answer
            // arrives.
            assertTrue(Host.runUntil(edit::isFinishing));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertEquals("王小五", user.getString("showName"));
            assertEquals("女", user.getString("sexStr"));
            assertEquals(school, user.getString("universityName"));
            assertEquals("自动化", user.getString("major"));

            // Pause and resume make the My page fetch the profile again, so the edited name and
            // text come from the server.
            shell.pause().resume();
            assertTrue(Host.runUntil(() -> "王小五".equals(our.nameTV.getText().toString())));
            assertEquals("新的简介", our.desTV.getText().toString());
        } finally {
            // Clearing first drops any fields the save added before the seeded ones are put back.
            user.clear();
            user.putAll(seeded);
        }
    }

    @Test
    public void letterBarMovesListToFirstSchoolOfLetter() {
        SchoolSelectActivity picker = Robolectric.buildActivity(SchoolSelectActivity.class).setup().get();
        SideLetterBar bar = picker.mLetterBar;
        // Letter positions depend on the bar's height, so the test waits for layout.
        assertTrue(Host.runUntil(() -> bar.getHeight() > 0));
        // With 26 equal letter slots, 7.5/26 is the middle of the eighth; for a height of 520 that
        // is y 150, inside 140 to 160.
        float y = bar.getHeight() * 7.5f / 26; // "H", the 8th letter
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        ListView all = picker.mListView;
        // The list jumps to the first school under that letter, so the first visible position
        // moves from 0.
        assertTrue(Host.runUntil(() -> all.getFirstVisiblePosition() > 0));
        assertEquals("哈尔滨工业大学", ((SchoolVo) all.getItemAtPosition(all.getFirstVisiblePosition())).getSchoolName());
    }
}
