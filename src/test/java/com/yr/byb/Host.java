package com.yr.byb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yr.byb.activity.SplashActivity;
import com.yr.byb.core.util.ConfigUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Does the host's part for the start and the tests: the REST stand-in, the main looper, the next screen. */
public class Host {

    public static StubServer server() {
        return StubServer.start();
    }

    /** Runs the main looper, 20 ms of its clock a turn, until the condition holds or 15 s pass. */
    public static boolean runUntil(BooleanSupplier done) {
        // Wall-clock deadline: 15 s at 20 ms a turn is at most about 750 turns. The real sleep
        // gives background threads time to finish, and idleFor then runs what they posted.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return true;
    }

    /** Runs the main looper until the latest toast shows the text; false after 15 s. */
    public static boolean toast(String text) {
        // Only the latest toast counts. Within one test, a leftover toast with the same text makes
        // this pass at once.
        return runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the steps with no active network, so that each HttpUtils.post fails at once (-5). */
    public static void offline(Runnable steps) {
        // The current network is kept and put back in finally, even if the steps throw.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }

    /** The launcher screen started as the launcher starts it. */
    public static SplashActivity launch() {
        // Only ACTION_MAIN is set, with no launcher category and no extras.
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** Logged in as the seeded user uid, or logged out when uid is null (ConfigUtil lives for the whole JVM). */
    public static void logIn(String uid) {
        // Logging out stores an empty uid rather than null.
        ConfigUtil config = ConfigUtil.getInstance(RuntimeEnvironment.getApplication());
        config.setLogined(uid != null);
        config.setUID(uid == null ? "" : uid);
    }

    /** Waits for the activity to start another screen, then creates and resumes that screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // An array, so the lambda can hand the intent out.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so a later call for the same start sees
        // nothing.
        if (!runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError("no screen was started by " + from.getClass().getSimpleName());
        }
        // Only explicit intents work here. An intent without a component fails on getComponent.
        Class<T> cls = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static void texts(View v, List<String> out) {
        // isShown needs every ancestor visible, so a hidden view and all its children are skipped.
        if (!v.isShown()) return;
        // Empty texts are left out, so blank labels never appear in the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            // Depth-first over the children gives layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    /** Taps a MaterialRippleLayout (a list row) through its one child. */
    public static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    /** A finger put down on the middle of the view and lifted, sent through its window as a person's touch. */
    public static void touch(View v) {
        // A zero-size view has no centre to hit. Throwing here keeps the touch from landing on
        // another view.
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("a view with no size can't be touched");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For example, a 200×80 view at (100, 40) in its window is touched at (200, 80).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent through the root view, so parents can intercept it as they would a real touch. Both
        // events share the down time t.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN, well inside the long-press timeout, so it counts as a tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger put down on the view at y0 (its own coordinates), moved to y1 and lifted. */
    public static void drag(View v, float y0, float y1) {
        // Sent to the view itself, so y0 and y1 are in the view's own coordinates and no parent
        // sees these events.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        // A half-way MOVE before the final one. For example, 400 to -20000 passes through -9800,
        // far enough to scroll past any list end.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /** The first shown view whose text is the given one (a dialog's button, a row), or null. */
    public static View withText(View v, String text) {
        if (!v.isShown()) return null;
        // Matches the whole text exactly, not a part of it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first, so the first match in layout order wins.
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Re-arms ButterKnife's @OnClick listeners: they share one static flag that a click clears and
     * a runnable posted to the main looper sets again, so a test that ended before the looper ran
     * it (the looper is reset between tests) leaves every later @OnClick dead.
     */
    public static void rearmClicks() throws ReflectiveOperationException {
        // A private static field. If its name changes, this throws NoSuchFieldException instead of
        // quietly doing nothing.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.setBoolean(null, true);
    }

    /** Drops the RongIM stand-in's connection: its instance survives between tests. */
    public static void disconnectIm() throws ReflectiveOperationException {
        Field im = io.rong.imkit.RongIM.class.getDeclaredField("instance");
        im.setAccessible(true);
        // Static field, hence the null target.
        im.set(null, null);
    }
}
