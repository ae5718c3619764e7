package com.yr.byb.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.BangHuiActivity;
import com.yr.byb.activity.InformationMainActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.MainActivity;
import com.yr.byb.activity.MessageMainActivity;
import com.yr.byb.activity.OurMainActivity;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34 the legacy bottom-bar shell reached after logout, N5 its connectivity receiver. */
@RunWith(RobolectricTestRunner.class)
public class LegacyShellTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The screen the logout opens. */
    private static MainActivity afterLogout() {
        Host.server();
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    private static Class<?> tap(Activity on, int bar) throws Exception {
        on.findViewById(bar).performClick();
        Intent next = shadowOf(on).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void barOpensEachScreenAndGatesMyPage() throws Exception {
        ConfigUtil.getInstance(ctx).setLogined(false);
        MainActivity main = afterLogout();
        assertEquals(InformationMainActivity.class, tap(main, R.id.information_lay));
        assertEquals(MessageMainActivity.class, tap(main, R.id.message_lay));
        main.findViewById(R.id.bh_lay).performClick();
        BangHuiActivity bh = Host.next(main);
        String circle = StubServer.store().tables.get("circles").get(0).getString("circlesName");
        assertTrue(Host.runUntil(() -> Host.texts(bh.getWindow().getDecorView()).contains(circle)));

        assertEquals(LoginActivity.class, tap(bh, R.id.our_lay));
        assertFalse(bh.isFinishing());
        assertEquals(InformationMainActivity.class, tap(bh, R.id.information_lay));
        assertTrue(bh.isFinishing());
        assertFalse(main.isFinishing());

        Host.logIn("1");
        try {
            assertEquals(OurMainActivity.class, tap(main, R.id.our_lay));
        } finally {
            ConfigUtil.getInstance(ctx).setLogined(false);
        }
    }

    @Test
    public void homeToastsWhenTheNetworkGoes() {
        MainActivity main = afterLogout();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            ctx.sendBroadcast(new Intent(BaseActivity.CONNECTIVITY_CHANGE_ACTION));
            assertTrue(Host.toast(ctx.getString(R.string.nonetwork)));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }
}
