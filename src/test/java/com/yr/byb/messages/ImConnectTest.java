/*
 * Checks how Home starts the IM connection. With an empty stored token, a started Main1Activity
 * must fetch and store a token, and a RongIM instance must exist. With a stored token, a second
 * start must connect and leave that token unchanged.
 */
package com.yr.byb.messages;

import com.yr.byb.Host;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.core.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** N4 IM connection from Home. */
@RunWith(RobolectricTestRunner.class)
public class ImConnectTest {

    @Test
    public void homeFetchesTheTokenOnceAndConnects() throws Exception {
        Host.server();
        ConfigUtil config = ConfigUtil.getInstance(RuntimeEnvironment.getApplication());
        Host.logIn("15");
        // An empty token forces the fetch, and the disconnect makes the start connect again.
        config.setRYToken("");
        Host.disconnectIm();
        Robolectric.buildActivity(Main1Activity.class).setup();
        assertTrue(Host.runUntil(() -> !config.getRYToken().isEmpty()));
        assertNotNull(RongIM.getInstance());

        config.setRYToken("ry-stored");
        Host.disconnectIm();
        Robolectric.buildActivity(Main1Activity.class).setup();
        assertNotNull(RongIM.getInstance());
        // The unchanged value shows that Home used the stored token and did not fetch a new one.
        assertEquals("ry-stored", config.getRYToken());
        Host.disconnectIm();
    }
}
