/*
 * Tests the tab shell reached through a real start: start launches the splash and takes the next
 * screen. tap clicks a tab and idles the main looper. assertShows requires the given fragment, and
 * only that one of the five, to be visible. The first test switches tabs while logged out and
 * checks that the "my" tab opens login instead of switching. It also checks that one back press
 * shows a toast and a second moves the task back. The second test stores a login and checks that
 * the "my" tab opens directly after a new start.
 */
package com.yr.byb.start;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.yr.byb.Host;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.core.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02 the tab shell, N10 the stored login seen by a new start. */
@RunWith(RobolectricTestRunner.class)
public class Main1ActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static Main1Activity start() throws Exception {
        Host.server();
        // Going through the splash makes each start read the stored login the way a new app start
        // would.
        return Host.next(Host.launch());
    }

    private static void tap(Main1Activity main, int tab) {
        main.myMainTab.getChildAt(tab).performClick();
        // Idling lets the fragment switch finish before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShows(Main1Activity main, Fragment shown) {
        for (Fragment f : new Fragment[]{main.homeFragement, main.bhFragement, main.informationFragement,
                main.messageFragement, main.ourFragement}) {
            // The check asks each other fragment to be hidden, not only the chosen one shown.
            assertEquals(f == shown, f.isVisible());
        }
    }

    @Test
    public void tabsSwitchFragmentsMyTabAsksLoginAndBackTwiceExits() throws Exception {
        ConfigUtil.getInstance(ctx).setLogined(false);
        Main1Activity main = start();
        assertShows(main, main.homeFragement);
        Fragment[] tabs = {main.homeFragement, main.bhFragement, main.informationFragement, main.messageFragement};
        // Taps run 3 down to 0, so each one changes the shown fragment, and tab 0 is checked after
        // leaving it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tap(main, i);
            assertShows(main, tabs[i]);
        }
        // Tab 4 while logged out starts login and keeps home shown.
        tap(main, 4);
        Activity login = Host.next(main);
        assertTrue(login instanceof LoginActivity);
        assertShows(main, main.homeFragement);

        // The first back press only shows the toast; the second moves the task back and finishes
        // the login screen too.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出毕业僧", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertTrue(login.isFinishing());
    }

    @Test
    public void storedLoginOpensMyPageAfterANewStart() throws Exception {
        Host.logIn("1");
        try {
            Main1Activity main = start();
            tap(main, 4);
            assertShows(main, main.ourFragement);
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // The login flag is reset even on failure so other tests start logged out.
            ConfigUtil.getInstance(ctx).setLogined(false);
        }
    }
}
