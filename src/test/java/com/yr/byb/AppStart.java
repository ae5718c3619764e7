/*
 * Runs as a JUnit test under Robolectric with native graphics, so the final draw produces real
 * pixels. The steps must keep this order: StubServer up before the launcher screen is built, the
 * next screen resumed before the wait, and the wait before the texts are read and the screen is
 * drawn.
 */
package com.yr.byb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host's part. Starts the REST stand-in, launches the launcher intent, runs
 * the main looper until the next screen is resumed, prints what it shows and saves
 * target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Null if the manifest declares no launcher activity; the next line would then throw
        // NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        // Throws AssertionError if the launcher screen starts nothing within 15 s.
        Activity shown = Host.next(splash);
        long settled = System.currentTimeMillis() + 2000;
        // Two more seconds of looper time, in 20 ms turns, for work the shown screen posts after
        // resuming.
        Host.runUntil(() -> System.currentTimeMillis() > settled);
        View root = shown.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Host.texts(root, texts);
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        System.out.println("Shows: " + texts);
        // createBitmap throws if the decor view was never laid out and has zero width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative to the working directory; FileOutputStream throws if the target directory is
        // missing.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
