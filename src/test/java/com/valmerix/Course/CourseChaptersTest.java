package com.valmerix.Course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.CourseDbContract2;
import com.valmerix.sqlite.CourseProvider;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** The course page lists a course's chapters, and a chapter opens its chapter page. */
@RunWith(RobolectricTestRunner.class)
public class CourseChaptersTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        T got = null;
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            got = value.get();
        }
        return got;
    }

    static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The clickable node on the page whose text is the given text, as a user would tap it. */
    static SemanticsNode clickable(SemanticsNode node, String text) {
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts != null) {
            for (Object t : texts) if (t.toString().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** A signed-in (unpaid) learner opens course 2001 as the app's course links do (a course card gives its title). */
    static CourseActivity openCourse(String title) throws Exception {
        Robolectric.setupContentProvider(CourseProvider.class, "com.valmerix.rpsc");
        // On a device the Facebook SDK's own init provider does this when the process starts.
        com.facebook.FacebookSdk.sdkInitialize(org.robolectric.RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The device is online.
        ConnectivityManager network = caller.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        new UserCacheManager(caller).saveUserData(user);
        if (title == null) CourseNavigator.openCourse(caller, "2001");
        else CourseNavigator.openCourse(0, caller, "2001", "", title, false);
        Intent open = shadowOf(caller).getNextStartedActivity();
        try (Cursor cached = caller.getContentResolver().query(
                Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, "2001"), null, null, null, null)) {
            assertEquals("the course is not cached yet", 0, cached.getCount());
        }
        return Robolectric.buildActivity(CourseActivity.class, open).setup().get();
    }

    static SemanticsNode page(CourseActivity course) {
        return composeRoot(course.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode();
    }

    static void tap(SemanticsNode node) {
        AccessibilityAction<?> tap = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) tap.getAction()).invoke();
    }

    @Test
    public void aChapterOfTheCourseOpensItsChapterPage() throws Exception {
        CourseActivity course = openCourse(null);
        SemanticsNode chapter = await(() -> clickable(page(course), "Polynomials"));
        assertNotNull("the course's chapters are listed", chapter);
        assertNotNull(clickable(page(course), "Real Numbers"));
        tap(chapter);
        Intent next = await(() -> shadowOf(course).getNextStartedActivity());
        assertNotNull("the chapter page opens", next);
        assertEquals(SubCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("courseId"));
        assertEquals("2001", next.getStringExtra("baseCourseId"));
        assertEquals("Polynomials", next.getStringExtra("TITLE"));

        SubCourseActivity chapterPage = Robolectric.buildActivity(SubCourseActivity.class, next).setup().get();
        assertFalse("the chapter page stays open", chapterPage.isFinishing());
    }

    @Test
    public void anUnpaidLearnerUnlocksTheCourseOnThePlansScreen() throws Exception {
        CourseActivity course = openCourse("Class 10 Mathematics");
        SemanticsNode unlock = await(() -> clickable(page(course), "Unlock all"));
        assertNotNull("an unpaid learner is offered to unlock the course", unlock);
        assertNotNull("the offer names the course", clickable(page(course), "Tests, Videos and Notes\nfor Class 10 Mathematics"));
        tap(unlock);
        Intent plans = shadowOf(course).getNextStartedActivity();
        assertNotNull(plans);
        assertEquals(PaymentBaseActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("2001", plans.getStringExtra("courseId"));
        assertEquals("the plans screen is told the learner has not paid", "", plans.getStringExtra("ad_text"));
    }
}
