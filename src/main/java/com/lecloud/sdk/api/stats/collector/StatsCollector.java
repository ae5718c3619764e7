/*
 * Collects playback events from a player and sends them as stats reports, error reports, and
 * play-time start and stop reports. A session is set up with setPlayBundle, then setTimer, the
 * content objects and a definition. The bundle decides whether the session is on-demand (uuid and
 * vuid), activity (actionId) or live (liveid), and nothing is reported for any other bundle.
 * Player callbacks set eventType and call sendStats, which builds one request from the shared
 * fields. Two handlers schedule delayed work: one runs the once-a-second tick that sends
 * watch-time reports, the other holds back block reports around buffering and sends delayed pause
 * reports.
 */
package com.lecloud.sdk.api.stats.collector;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lecloud.sdk.api.feedback.LeFeedBack;
import com.lecloud.sdk.api.md.entity.action.ActionInfo;
import com.lecloud.sdk.api.md.entity.live.LiveInfo;
import com.lecloud.sdk.api.md.entity.vod.VideoHolder;
import com.lecloud.sdk.api.playtime.PlayTimeReporter;
import com.lecloud.sdk.api.stats.IStats;
import com.lecloud.sdk.api.stats.report.CloudPlayStatsRequest;
import com.lecloud.sdk.api.stats.report.ErrorStatsRequest;
import com.lecloud.sdk.api.stats.report.EnvStatsRequest;
import com.lecloud.sdk.utils.DeviceUtils;
import com.lecloud.sdk.utils.LogContentUtils;

import java.util.HashMap;
import java.util.Map;

public final class StatsCollector implements IStats {
    private ActionInfo actionInfo;
    /**
     * When false, onBlock sends no block report. Buffer start, drag and play start clear it, and
     * message 100001 sets it back to true one second later.
     */
    boolean bufferAllowed = true;
    private String definition;
    /**
     * Both handlers are bound to the Looper of the thread that constructs the collector, so
     * construction must happen on a thread with a Looper. Message 100001 restores bufferAllowed
     * from its Boolean payload; message 100002 sends a pause ("pa") report.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            if (message.what == 100001) {
                StatsCollector.this.bufferAllowed = ((Boolean) message.obj).booleanValue();
                reset();
            } else if (message.what == 100002) {
                reset();
                StatsCollector.this.eventType = "pa";
                StatsCollector.this.sendStats();
            }
        }
    };
    private LiveInfo liveInfo;
    private long loadTime;
    private Context context;
    /**
     * Type of the last report sent; onEndBlock reads it to pair an eblock with an earlier block.
     */
    String eventType;
    /**
     * Number of ticks run in this session. onPlay does not reset it, so after a restart the report
     * schedule carries on where it stopped; only setPlayBundle clears it.
     */
    long tickCount;
    
    private Bundle playBundle;
    private String runId;
    /**
     * Milliseconds counted as playing since the last watch-time report; sent as pt in seconds.
     */
    long elapsedMillis;
    private long playStartTime;
    private long playTime;
    boolean playing;
    Handler tickHandler;
    // Ticks once a second; watch time is reported at 15s, 75s and then every 180s.
    Runnable tickTask = new Runnable() {
        @Override
        public final void run() {
            StatsCollector statsCollector = StatsCollector.this;
            statsCollector.tickCount++;
            // Ticks while not playing still advance the schedule but add no watch time. For
            // example, with 5 paused seconds among the first 15 ticks, the first report carries
            // pt=10.
            if (statsCollector.playing) {
                statsCollector.elapsedMillis += 1000;
            }
            if (statsCollector.tickCount == 15) {
                statsCollector.eventType = "time";
                statsCollector.sendStats();
                statsCollector.elapsedMillis = 0;
            } else if (statsCollector.tickCount == 75) {
                statsCollector.eventType = "time";
                statsCollector.sendStats();
                statsCollector.elapsedMillis = 0;
            } else if ((statsCollector.tickCount - 75) % 180 == 0) {
                statsCollector.eventType = "time";
                statsCollector.sendStats();
                statsCollector.elapsedMillis = 0;
            }
            // The task reposts itself, so it keeps running until removeCallbacks stops it.
            statsCollector.tickHandler.postDelayed(statsCollector.tickTask, 1000);
        }
    };
    private PlaybackTimer timer;

    private PlayTimeReporter reporter;

    private int replayType;

    private String uuid;

    private VideoHolder videoHolder;

    public StatsCollector(Context context) {
        this.context = context;
        this.tickHandler = new Handler();
        this.reporter = new PlayTimeReporter(context);
    }

    /**
     * Any pending 100001 message is replaced, so after several calls within a second only the last
     * one restores bufferAllowed, one second after that call.
     */
    private void sendDelayedMessage(Object obj) {
        Message message = new Message();
        message.what = 100001;
        message.obj = obj;
        this.handler.removeMessages(100001);
        this.handler.sendMessageDelayed(message, 1000);
    }

    public static void reset() {
    }

    /**
     * Converts duration and position from ms to whole seconds, clamping non-positive values to 0;
     * 125400 ms becomes 125. The result is sent as the play-time stop, and the timer must already
     * be set.
     */
    private void reportTimes() {
        long positionSeconds;
        long durationMillis = this.timer.getDurationMillis();
        if (durationMillis > 0) {
            durationMillis /= 1000;
        } else {
            durationMillis = 0;
        }
        long positionMillis = this.timer.getPositionMillis();
        if (positionMillis > 0) {
            positionSeconds = positionMillis / 1000;
        } else {
            positionSeconds = 0;
        }
        this.reporter.reportStop(durationMillis, positionSeconds);
    }

    /**
     * The timer and playBundle are read without null checks, so setTimer and setPlayBundle must
     * have run; every caller first checks canReport, which needs the bundle.
     */
    final void sendStats() {
        CloudPlayStatsRequest cloudPlayStatsRequest = new CloudPlayStatsRequest(this.context);
        Map hashMap = new HashMap();
        hashMap.put("ac", this.eventType);
        hashMap.put("pay", "0");
        // Position in whole seconds, 0 when the timer reports none.
        hashMap.put("prg", String.valueOf((int) (this.timer.getPositionMillis() > 0 ? this.timer.getPositionMillis() / 1000 : 0)));
        if (this.eventType == "play") {
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("mr", String.valueOf(this.timer.getMinRate()));
            builder.appendQueryParameter("gslbr", String.valueOf(this.timer.getGslbRetries()));
            builder.appendQueryParameter("addr", String.valueOf(this.loadTime));
            builder.appendQueryParameter("pr", String.valueOf(this.playTime));
            // The builder holds only a query, so its text starts with "?"; substring(1) strips
            // that mark and leaves the bare mr, gslbr, addr and pr pairs.
            hashMap.put("stc", builder.toString().substring(1));
            hashMap.put("joint", String.valueOf(this.timer.getJointCount()));
        }
        if (this.eventType == "time") {
            hashMap.put("pt", String.valueOf(this.elapsedMillis / 1000));
        }
        // Any session that is not on-demand is reported with ty 1, activity sessions included.
        // Those send a fixed vlen of 6000, while on-demand sessions send the timer duration in ms.
        if (isVodSession()) {
            if (this.videoHolder != null) {
                hashMap.put("cid", this.videoHolder.getCid());
                hashMap.put("pid", this.videoHolder.getPid());
                hashMap.put("vid", this.videoHolder.getVideoId());
            }
            hashMap.put("ty", "0");
            hashMap.put("vlen", String.valueOf(this.timer.getDurationMillis()));
        } else {
            if (this.liveInfo != null) {
                hashMap.put("lid", this.liveInfo.getLiveId());
                hashMap.put("sid", this.liveInfo.getStreamIdByVtype(this.definition));
            }
            if (this.actionInfo != null) {
                hashMap.put("zid", this.actionInfo.getActivityId());
            }
            hashMap.put("ty", "1");
            hashMap.put("vlen", "6000");
        }
        hashMap.put("vt", this.definition);
        // With replayType 2 and businessline 101 this gives "replaytype=2&p=101"; a missing
        // businessline leaves p empty.
        hashMap.put("py", "replaytype=" + this.replayType + "&p=" + this.playBundle.getString("businessline", ""));
        hashMap.put("ap", "1");
        hashMap.put("uuid", this.uuid);
        // runId stays null until startSession has run.
        hashMap.put("apprunid", this.runId);
        cloudPlayStatsRequest.setExtraParams(hashMap);
        cloudPlayStatsRequest.executeOnPoolExecutor();
    }

    private boolean canReport() {
        return isVodSession() || isActionSession() || isLiveSession();
    }

    private boolean isVodSession() {
        if (this.playBundle != null) {
            String uuid = this.playBundle.getString("uuid", null);
            String vuid = this.playBundle.getString("vuid", null);
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(vuid)) {
                return true;
            }
        }
        return false;
    }

    private boolean isActionSession() {
        if (this.playBundle != null) {
            String actionId = this.playBundle.getString("actionId", null);
            if (!TextUtils.isEmpty(actionId) && !TextUtils.isEmpty(actionId)) {
                return true;
            }
        }
        return false;
    }

    private boolean isLiveSession() {
        if (this.playBundle != null) {
            String liveId = this.playBundle.getString("liveid", null);
            if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(liveId)) {
                return true;
            }
        }
        return false;
    }

    public final void startSession() {
        if (canReport()) {
            // The run id joins the device id and the current time. It is reused as apprunid in
            // every later stats and error report.
            this.runId = DeviceUtils.getDeviceId(context) + "_" + System.currentTimeMillis();
            EnvStatsRequest envStatsRequest = new EnvStatsRequest(this.context);
            Map hashMap = new HashMap();
            hashMap.put("apprunid", this.runId);
            hashMap.put("uuid", this.uuid);
            envStatsRequest.setExtraParams(hashMap);
            envStatsRequest.executeOnPoolExecutor();
        }
    }

    /**
     * startMillis is a start timestamp in ms. loadTime becomes the ms elapsed since then, and 0 means no
     * measurement.
     */
    public final void setLoadStart(long startMillis) {
        // loadTime goes out as addr in the play report.
        if (startMillis == 0) {
            this.loadTime = 0;
        } else {
            this.loadTime = System.currentTimeMillis() - startMillis;
        }
    }

    /**
     * Starts a new session by clearing counters and the definition and stopping the tick task,
     * which onPlay restarts.
     */
    public final void setPlayBundle(Bundle bundle) {
        // playing, replayType, eventType and the content objects keep their values from the
        // previous session.
        this.playBundle = bundle;
        this.definition = null;
        this.elapsedMillis = 0;
        this.tickCount = 0;
        this.bufferAllowed = true;
        this.tickHandler.removeCallbacks(this.tickTask);
    }

    public final void setActionInfo(ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
        // The activity id becomes the play-time content id only in activity sessions, and
        // setLiveInfo skips live ids while an actionId is present. Both checks read playBundle, so
        // it must be set first.
        if (isActionSession() && actionInfo != null) {
            this.reporter.setContentId(actionInfo.getActivityId());
        }
    }

    public final void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
        if (isLiveSession() && !isActionSession() && liveInfo != null) {
            this.reporter.setContentId(liveInfo.getLiveId());
        }
    }

    public final void setVideoHolder(VideoHolder videoHolder) {
        this.videoHolder = videoHolder;
        if (videoHolder != null) {
            // Unlike the live and activity setters, this sets the content id for any non-null
            // holder, whatever the session type.
            this.reporter.setContentId("bcloud" + videoHolder.getVideoId());
        }
    }

    public final void setTimer(PlaybackTimer playbackTimer) {
        this.timer = playbackTimer;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void reportErrorStatus(Bundle bundle) {
        if (canReport()) {
            this.playing = false;
            ErrorStatsRequest errorStatsRequest = new ErrorStatsRequest(this.context);
            Map hashMap;
            Uri.Builder builder;
            if (isVodSession()) {
                hashMap = new HashMap();
                if (this.videoHolder != null) {
                    hashMap.put("cid", this.videoHolder.getCid());
                    hashMap.put("pid", this.videoHolder.getPid());
                    hashMap.put("vid", this.videoHolder.getVideoId());
                }
                builder = new Uri.Builder();
                if (this.videoHolder != null) {
                    builder.appendQueryParameter("uuid", this.videoHolder.getUU());
                    builder.appendQueryParameter("vu", this.videoHolder.getVU());
                }
                hashMap.put("ty", "0");
                hashMap.put("ep", builder.build().getEncodedQuery());
            } else {
                hashMap = new HashMap();
                if (this.liveInfo != null) {
                    hashMap.put("lid", this.liveInfo.getLiveId());
                    hashMap.put("sid", this.liveInfo.getStreamIdByVtype(this.definition));
                }
                builder = new Uri.Builder();
                if (this.liveInfo != null) {
                    // For live and activity sessions, ep lists liveId, streamId and activityId as
                    // far as those objects are known. sid and streamId use the stream of the
                    // current definition.
                    builder.appendQueryParameter("liveId", this.liveInfo.getLiveId());
                    builder.appendQueryParameter("streamId", this.liveInfo.getStreamIdByVtype(this.definition));
                }
                if (this.actionInfo != null) {
                    builder.appendQueryParameter("activityId", this.actionInfo.getActivityId());
                }
                hashMap.put("ep", builder.build().getEncodedQuery());
                hashMap.put("ty", "1");
            }
            hashMap.put("ap", "1");
            hashMap.put("apprunid", this.runId);
            // bundle must be non-null; a missing status_code is sent as 0.
            hashMap.put("err", String.valueOf(bundle.getInt("status_code")));
            hashMap.put("uuid", this.uuid);
            errorStatsRequest.setExtraParams(hashMap);
            errorStatsRequest.executeOnPoolExecutor();
        }
    }

    /**
     * The first definition after setPlayBundle only sets replayType 1. A later different one sends a switch report
     * ("tg") with replayType 2 and closes the play-time span. Setting the same definition again
     * sets replayType 1.
     */
    public final void onDefinitionChanged(String definition) {
        if (canReport()) {
            boolean firstDefinition = this.definition == null;
            boolean changed = !TextUtils.equals(this.definition, definition);
            // The new definition is stored before sendStats, so a tg report already carries the
            // new vt and its stream id.
            this.definition = definition;
            if (!(firstDefinition || !changed)) {
                this.replayType = 2;
                this.playing = false;
                this.eventType = "tg";
                sendStats();
                reportTimes();
            } else {
                this.replayType = 1;
            }
        }
    }

    public final void reportInit() {
        // playing is set even when nothing can be reported.
        this.playing = true;
        if (canReport()) {
            this.eventType = "init";
            sendStats();
        }
    }

    public final void reportPlayError(Bundle bundle) {
        if (canReport()) {
            this.playing = false;
            // -1 is the fallback for a missing stats_code, so play errors without a code are not
            // posted.
            if (bundle.getInt("stats_code", -1) != -1) {
                Map map = new HashMap();
                map.put("ec", String.valueOf(bundle.getInt("stats_code")));
                if (isVodSession()) {
                    map.put("ty", "0");
                    if (this.videoHolder != null) {
                        map.put("cvid", this.videoHolder.getVideoId());
                    }
                } else {
                    map.put("ty", "1");
                    if (this.liveInfo != null) {
                        map.put("cvid", this.liveInfo.getStreamIdByVtype(this.definition));
                    }
                }
                map.put("uuid", this.uuid);
                map.put("logcontent", LogContentUtils.buildLogContent(bundle, this.playBundle));
                LeFeedBack.postPlayError(context, map);
            }
        }
    }

    public final void schedulePause() {
        this.playing = false;
        if (canReport()) {
            // The pause report goes out after one second; if onStop comes first it removes the
            // message, so a quick stop sends only end.
            this.handler.sendEmptyMessageDelayed(100002, 1000);
        }
    }

    public final void onDrag() {
        if (canReport()) {
            // A drag while playing sends a drag report and halts the tick task until the next
            // onPlay. In every case, block reports are held back for one second.
            if (this.playing) {
                this.eventType = "drag";
                this.tickHandler.removeCallbacks(this.tickTask);
                sendStats();
            }
            this.bufferAllowed = false;
            sendDelayedMessage(Boolean.valueOf(true));
        }
    }

    public final void onBufferStart() {
        this.bufferAllowed = false;
        sendDelayedMessage(Boolean.valueOf(true));
    }

    public final void onBlock() {
        this.playing = false;
        if (!canReport()) {
            return;
        }
        // A block shortly after buffering, dragging or play start is not reported.
        if (this.bufferAllowed) {
            this.eventType = "block";
            sendStats();
        }
    }

    public final void onEndBlock() {
        this.playing = true;
        // eblock is sent only when the last report was a block, so a suppressed block gets no
        // matching eblock.
        if (canReport() && this.eventType == "block") {
            this.eventType = "eblock";
            sendStats();
        }
    }

    public final void onPlay() {
        long positionSeconds = 0;
        if (canReport()) {
            // pr is the time in ms from onPlayStart to this call; for example, 1200 when playback
            // begins 1.2 s after play start.
            this.playTime = System.currentTimeMillis() - this.playStartTime;
            // Removing before posting keeps a single tick task pending when onPlay runs again, for
            // example after a drag.
            this.tickHandler.removeCallbacks(this.tickTask);
            this.tickHandler.postDelayed(this.tickTask, 1000);
            this.eventType = "play";
            sendStats();
            // Duration and position go to the play-time reporter in whole seconds, 0 when unknown.
            long durationSeconds;
            if (this.timer.getDurationMillis() > 0) {
                durationSeconds = this.timer.getDurationMillis() / 1000;
            } else {
                durationSeconds = 0;
            }
            if (this.timer.getPositionMillis() > 0) {
                positionSeconds = this.timer.getPositionMillis() / 1000;
            }
            this.reporter.reportStart(durationSeconds, positionSeconds);
        }
    }

    public final void onPlayStart() {
        if (canReport()) {
            this.playStartTime = System.currentTimeMillis();
            this.bufferAllowed = false;
            // Block reports are held back for one second after play starts.
            sendDelayedMessage(Boolean.valueOf(true));
        }
    }

    public final void onFinish() {
        if (canReport()) {
            this.playing = false;
            // Only on-demand sessions report finishing: an end report, then a finish report, then
            // the play-time stop. Live and activity sessions send nothing here.
            if (isVodSession()) {
                this.eventType = "end";
                this.tickHandler.removeCallbacks(this.tickTask);
                sendStats();
                this.eventType = "finish";
                this.tickHandler.removeCallbacks(this.tickTask);
                sendStats();
                reportTimes();
            }
        }
    }

    public final void onStop() {
        if (canReport()) {
            // Cancelling the pending pause message keeps a late pa report from following the end
            // report.
            this.handler.removeMessages(100002);
            this.playing = false;
            this.eventType = "end";
            this.tickHandler.removeCallbacks(this.tickTask);
            sendStats();
            reportTimes();
        }
    }
}
