package com.valmerix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.squareup.picasso.PicassoProvider;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.MySavedListActivity;
import com.valmerix.activity.NotificationActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.SearchActivity;
import com.valmerix.activity.StudyActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Home / Learn feed: a signed-in learner's home screen opens on the Learn tab with what the backend holds for them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnFeedTest {

    @Test
    public void theLearnTabListsTheCoursesAndBannersAndACardOpensItsCourse() throws Exception {
        HomeActivity home = UserRun.home();
        RecyclerView courses = home.findViewById(R.id.rvCourses);
        UserRun.waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        UserRun.waitFor(() -> home.findViewById(R.id.image) != null);
        ViewPager banners = home.findViewById(R.id.image);
        String screen = UserRun.screen(home, "home-learn");
        assertTrue(screen, screen.contains("Class 10 Mathematics") && screen.contains("Class 10 Science"));
        assertEquals("the learner's two banners", 2, banners.getAdapter().getCount());
        // The Learn tab asked for the study packages (never fetched before, so not from the cache).
        UserRun.waitFor(() -> home.getHomeViewModel().getDefaultPreferences().contains("study_package_api_hit"));
        assertTrue(home.getHomeViewModel().getDefaultPreferences().contains("study_package_api_hit"));

        UserRun.tap(home, "Class 10 Science");
        Intent course = UserRun.nextIntent(home);
        assertEquals("2002", course.getStringExtra("courseId"));
        // The Infinity block's rows read their labels: all you get lists the package's features, a feature offers the plans.
        UserRun.tap(home, home.getString(R.string.all_you_get_with_the_package));
        UserRun.tap(home, home.getString(R.string.ask_ai));
        assertEquals(PaymentBaseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
    }

    @Test
    public void eachWayInFromHomeOpensItsScreen() throws Exception {
        // Picasso gets its context from its provider, as on a device (Robolectric starts no providers).
        Robolectric.setupContentProvider(PicassoProvider.class);
        HomeActivity home = UserRun.home();
        assertEquals(MySavedListActivity.class.getName(), opened(home, R.id.savedListIcon));
        assertEquals(StudyActivity.class.getName(), opened(home, R.id.studyActivityItem));
        assertEquals(SearchActivity.class.getName(), opened(home, R.id.searchBar));
        assertEquals(NotificationActivity.class.getName(), opened(home, R.id.notificationBadge));
        // Messages are a feature of the Infinity package: a learner without it is offered the plans.
        assertEquals(PaymentBaseActivity.class.getName(), opened(home, R.id.messagesItem));
        // The side bar's referral entry sends the code typed in its dialog; the server's answer shows.
        UserRun.tap(home, R.id.applyInviteItem);
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.etApplyInviteCode)).setText("EXAM20");
        invite.findViewById(R.id.tvSubmit).performClick();
        UserRun.waitFor(() -> home.alertDialog != invite);
        assertEquals("Coupon applied", ((TextView) home.alertDialog.findViewById(android.R.id.message)).getText().toString());
        home.alertDialog.dismiss();

        // Back asks before leaving; its continue opens my library (its Learn, Practice and Recommended tabs laid out), which shows the learner's categories.
        UserRun.waitFor(() -> !androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("CAT_ARRAYLIST", "").isEmpty()); // the library reads the categories Home's load keeps
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.continueButton).performClick();
        Intent libraryIntent = UserRun.nextIntent(home);
        assertEquals(RecommendedDocActivity.class.getName(), libraryIntent.getComponent().getClassName());
        RecommendedDocActivity library = Robolectric.buildActivity(RecommendedDocActivity.class, libraryIntent).setup().get();
        assertEquals("CBSE Class 10", library.categoriesOfInterest.get(0).getCatName());
    }

    /** Chapters opened in two courses: on the next start the Learn tab's Continue learning names both, and a row opens its content. */
    @Test
    public void continueLearningNamesTheChaptersOpenedAndARowOpensItsContent() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        HomeActivity home = UserRun.home();
        if (!WorkManager.isInitialized()) WorkManager.initialize(home, new Configuration.Builder().build());
        openFirstContent(home, "Class 10 Science", "Life Processes", "How plants make food");
        openFirstContent(home, "Class 10 Mathematics", "Polynomials", "Euclid's division lemma");

        HomeActivity later = UserRun.home();
        View upNext = later.findViewById(R.id.upNextLayout);
        UserRun.waitFor(() -> UserRun.withText(upNext, "Life Processes") != null && UserRun.withText(upNext, "Polynomials") != null);
        String screen = UserRun.screen(later, "home-continue-learning");
        assertTrue(screen, UserRun.texts(upNext).startsWith("Continue learning\nPolynomials\n") && screen.contains("Life Processes"));
        UserRun.tap(upNext, "Euclid's division lemma");
        Intent content = UserRun.nextIntent(later);
        assertEquals(ContentDisplayActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(4001L, content.getLongExtra("conId", 0));
    }

    /** From the Learn tab: the course card, its chapter, the chapter's All tab and its first content. */
    private static void openFirstContent(HomeActivity home, String course, String chapter, String content) throws Exception {
        UserRun.tap(home, course);
        Activity coursePage = UserRun.next(home);
        UserRun.waitFor(() -> CourseChaptersTest.shown(coursePage, chapter) != null);
        CourseChaptersTest.tap(coursePage, chapter);
        Activity chapterPage = UserRun.next(coursePage);
        UserRun.waitFor(() -> UserRun.withText(chapterPage.getWindow().getDecorView(), "All") != null);
        UserRun.tap(chapterPage, "All");
        UserRun.waitFor(() -> CourseChaptersTest.shown(chapterPage, content) != null);
        UserRun.screen(chapterPage, "chapter-" + chapter);
        CourseChaptersTest.tap(chapterPage, content);
        UserRun.nextIntent(chapterPage);
    }

    private static String opened(Activity home, int id) throws Exception {
        UserRun.tap(home, id);
        return UserRun.nextIntent(home).getComponent().getClassName();
    }
}
