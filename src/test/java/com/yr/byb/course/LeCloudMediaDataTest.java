/*
 * Calls two LeCloud SDK classes directly, with no activity: ActionMediaData's action request and
 * StatsCollector's reports. Only the request test needs Host.server(), and it waits with
 * Host.runUntil for the listener. The StatsCollector tests pass when reporting throws nothing, and
 * in one case only if the timer is never read. One-element arrays carry results out of the lambda
 * and the inner class.
 */
package com.yr.byb.course;

import android.content.Context;
import android.os.Bundle;

import com.lecloud.sdk.api.md.entity.action.ActionInfo;
import com.lecloud.sdk.api.md.mediadata.ActionMediaData;
import com.lecloud.sdk.api.stats.collector.PlaybackTimer;
import com.lecloud.sdk.api.stats.collector.StatsCollector;
import com.yr.byb.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 10: the project's ActionMediaData (the LeCloud SDK file) against the live server stand-in; VodMediaData runs in CourseDetailTest; also the SDK's StatsCollector. */
@RunWith(RobolectricTestRunner.class)
public class LeCloudMediaDataTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** requestAction: event 6003, status 600001, with the activity's info and its lives. */
    @Test
    public void requestActionGivesActivityInfo() {
        Host.server();
        ActionMediaData action = new ActionMediaData(app);
        // One-element arrays let the listener lambda hand back its event code and bundle.
        int[] event = {0};
        Bundle[] result = {null};
        action.setMediaDataListener((e, bundle) -> {
            event[0] = e;
            result[0] = bundle;
        });
        Bundle params = new Bundle();
        params.putString("businessline", "102");
        params.putString("actionId", "A800");
        action.setMediaDataParams(params);
        action.requestAction();
        // The listener fires asynchronously; a non-null bundle shows it ran.
        assertTrue(Host.runUntil(() -> result[0] != null));
        assertEquals(6003, event[0]);
        assertEquals(600001, result[0].getInt("status_code"));
        ActionInfo info = result[0].getParcelable("data");
        assertEquals("A800", info.getActivityId());
        // The live id A800_1 is looked up in the returned info and must play as HLS.
        assertTrue(info.getLiveInfoById("A800_1").playTypeHls());
    }

    /** An error before the video or live info arrives is still reported. */
    @Test
    public void errorReportedBeforeInfoArrives() {
        StatsCollector collector = new StatsCollector(app);
        collector.setPlayBundle(bundle("uuid", "u1", "vuid", "v1"));
        // The bundle is empty and no video info has arrived yet; the test passes if nothing
        // throws.
        collector.reportErrorStatus(new Bundle());
        // The second bundle describes a live play, keyed by liveid and businessline.
        collector.setPlayBundle(bundle("liveid", "L1", "businessline", "102"));
        collector.reportErrorStatus(new Bundle());
    }

    /** A second video's first definition is no switch: no "tg" report reads the timer. */
    @Test
    public void nextVideoFirstDefinitionIsNoSwitch() {
        StatsCollector collector = new StatsCollector(app);
        int[] reads = {0};
        collector.setTimer(new PlaybackTimer() {
            public long getDurationMillis() { return 0; }
            public long getGslbRetries() { return 0; }
            public int getJointCount() { return 0; }
            public long getMinRate() { return 0; }
            // Each position read increments reads, so a final count of zero proves no report read
            // the timer.
            public long getPositionMillis() { return reads[0]++; }
        });
        collector.setPlayBundle(bundle("uuid", "u1", "vuid", "v1"));
        collector.onDefinitionChanged("720p");
        // A new play bundle starts a new video, so 1080p is that video's first definition, not a
        // switch from 720p.
        collector.setPlayBundle(bundle("uuid", "u2", "vuid", "v2"));
        collector.onDefinitionChanged("1080p");
        assertEquals(0, reads[0]);
    }

    /**
     * Expects key, value, key, value: bundle("uuid", "u1") gives uuid=u1, and an odd count throws
     * at pairs[i + 1].
     */
    private static Bundle bundle(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }
}
