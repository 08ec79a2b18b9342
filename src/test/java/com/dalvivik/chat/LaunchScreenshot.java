/*
 * Makes a picture of the app's first screen as a launcher would show it, run either as a test or
 * through main. The test server is started first. The package's launcher activity is then found
 * through the package manager and brought to resumed and visible. If it started another screen,
 * that screen is built too. The visible window's root view is then drawn into a bitmap and written
 * out as a PNG.
 */
package com.dalvivik.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the host's part only. Starts the replacement server, points Constants.baseUrl at it,
 * launches the MAIN/LAUNCHER activity as a launcher would and saves a PNG of the window that shows
 * (target/screenshots/launcher.png). Run: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreenshot {

    @Test
    public void launchAndCapture() throws Exception {
        // Started before any activity exists, so the app's first request already goes to the test
        // server.
        TestServer.get();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Matches only activities of this package. The first match is taken as the launcher entry.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        // setup takes the activity through create, start and resume. visible attaches its window,
        // so the views get a size to draw at.
        Activity launcher = Robolectric.buildActivity(cls, launch).setup().visible().get();
        // Runs what the activity posted to the main looper, so a start of the next screen is
        // recorded before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // the screen that shows: the launcher, or the one it went on to
        Activity shown = launcher;
        // Null when the launcher started nothing; the launcher itself is then drawn.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nextClass, next).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = shown.getWindow().getDecorView().getRootView();
        // With the w360dp-h640dp-xhdpi qualifiers, density 2 makes the screen 720 by 1280 pixels,
        // and that bounds the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw render real pixels.
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.file", "target/screenshots/launcher.png"));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("launched " + cls.getName() + ", showing " + shown.getClass().getName()
                + " -> " + out.getAbsolutePath());
    }

    public static void main(String[] args) {
        // Runs this class through JUnit from a plain main, so a java launch can take the
        // screenshot.
        Result r = JUnitCore.runClasses(LaunchScreenshot.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit status 1 on any failure lets the calling build step fail with it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
