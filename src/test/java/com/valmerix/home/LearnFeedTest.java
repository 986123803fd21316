package com.valmerix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.contentLearn.StudyContentTest;
import com.valmerix.fragment.LearnFragmentNew;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Home / Learn feed: a signed-in learner's home screen opens on the Learn tab with what the backend holds for them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnFeedTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    @Test
    public void theLearnTabShowsTheEnrolledCourses() throws Exception {
        StudyContentTest.signIn();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] next = new Intent[1];
        for (int i = 0; i < 100 && next[0] == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next[0] = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        StudyContentTest.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LearnFragmentNew));
        LearnFragmentNew learn = (LearnFragmentNew) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LearnFragmentNew).findFirst().get();
        StudyContentTest.waitFor(() -> !learn.getEnrolledCourseList().isEmpty());
        assertEquals("Class 10 Mathematics", learn.getEnrolledCourseList().get(0).getTitle());
        assertTrue("the feed keeps the courses for the next start", learn.getLearnViewModel().getDefaultPreferences()
                .getString("enrolled_course", "").contains("Class 10 Science"));
    }
}
