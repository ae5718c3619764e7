package com.yr.byb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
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
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return true;
    }

    /** Waits for the activity to start another screen, then creates and resumes that screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        if (!runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError("no screen was started by " + from.getClass().getSimpleName());
        }
        Class<T> cls = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first shown view whose text is the given one (a dialog's button, a row), or null. */
    public static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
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
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Drops the RongIM stand-in's connection: its instance survives between tests. */
    public static void disconnectIm() throws ReflectiveOperationException {
        Field im = io.rong.imkit.RongIM.class.getDeclaredField("instance");
        im.setAccessible(true);
        im.set(null, null);
    }
}
