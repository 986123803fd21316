/*
 * Boots the launcher activity, found by name, against a backend started by BackendStandIn, whose
 * address it passes to the app through the valmerix.api.baseUrl system property. It prints every
 * visible non-empty text in the view tree and draws the decor view into a PNG. It then runs the
 * main looper for another ten seconds and reports the next activity the launcher started, if any.
 */
package com.valmerix.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmerix.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: boots the app (MyApplication, from the manifest) and its launcher
 * activity under Robolectric against the backend stand-in (stubs/backend), prints the texts on screen and saves a screenshot to
 * target/start/screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static final String LAUNCHER = "com.valmerix.activity.SplashScreenActivity";

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher;
        try {
            // The launcher is loaded by name so this class compiles without it; a missing class
            // ends the run early with a message rather than a failure.
            launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("START: the launcher " + LAUNCHER + " is not in the build yet (build-exclude.txt).");
            return;
        }
        BackendStandIn backend = BackendStandIn.start(BackendStandIn.defaultSeed());
        // The property is set before the activity is built, so it is in place before any app code
        // started by the activity reads it.
        System.setProperty("valmerix.api.baseUrl", backend.baseUrl());
        System.out.println("START: backend stand-in at " + backend.baseUrl());
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("START: " + activity.getClass().getName() + " shows:");
        printTexts(root);
        File out = new File("target/start/screen.png");
        out.getParentFile().mkdirs();
        // A view not yet laid out reports a size of 0, and createBitmap rejects a zero width or
        // height, so each side is at least 1 pixel.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START: screenshot saved to " + out.getAbsolutePath());
        // Up to ten seconds of queued and delayed main-thread work run here, so a delayed hand-off
        // from the launcher can start its next activity before the check.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        System.out.println("START: next screen: " + (next == null ? "none yet" : next.getComponent()));
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
