package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.UserRun;
import com.valmerix.util.SignedInUser;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/** A signed-in learner without courses picks an exam category on the join screen and joins its courses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinCourseTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend(); // the JVM's one stand-in: the app's RestClient keeps the first one it is pointed at
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        T got = null;
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            got = value.get();
        }
        return got;
    }

    /** What the backend now lists as the learner's enrolled courses. */
    static String enrolled() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(RestClient.BASE_URL + "getEnrolledCourses").openConnection();
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A learner who has joined no course starts on Join, joins a category, and the next start opens Home. */
    @Test
    public void pickingACategoryJoinsItsCoursesAndOpensHome() throws Exception {
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder().add("false", "courseAdded")
                .add("false", "joinedCourse").add("false", "courseJoined").build().getMap()).execute();
        SignedInUser.signIn();
        UserRun.online();

        JoinNewCourseActivity join = (JoinNewCourseActivity) UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        RecyclerView categories = join.findViewById(R.id.rvChildCategories);
        View chip = await(() -> {
            categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            categories.layout(0, 0, 1080, 1920);
            return categories.getChildCount() > 0 ? categories.getChildAt(0) : null;
        });
        assertNotNull("the exam's sub-categories are shown", chip);
        TextView name = chip.findViewById(R.id.tvCourseCategory);
        assertEquals("UPSC Prelims", name.getText().toString());
        name.performClick();

        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(JoinNewCourseActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("61", next.getStringExtra("catId"));

        JoinNewCourseActivity2 enroll = Robolectric.buildActivity(JoinNewCourseActivity2.class, next).setup().get();
        Intent home = await(() -> shadowOf(enroll).getNextStartedActivity());
        assertNotNull("joining the category's courses opens home", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(enroll.isFinishing());
        assertTrue("the backend enrolled the picked category's courses", enrolled().contains("\"catId\":\"61\""));
        HomeActivity again = (HomeActivity) UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals("the next start opens Home", HomeActivity.class, again.getClass());

        // Change exam lists the joined category; removed there, it is gone
        ChangeAddRemoveClassActivity exams = changeExam(again);
        String listed = UserRun.screen(exams, "change-exam-added");
        assertTrue(listed, listed.contains("UPSC Prelims") && listed.contains("CBSE Class 10"));
        UserRun.tap(exams, R.id.cvRemoveClass); // the Remove exam card (its label beside it)
        LeaveCategoryActivity leave = (LeaveCategoryActivity) UserRun.next(exams);
        UserRun.waitFor(() -> UserRun.withText(leave.getWindow().getDecorView(), "UPSC Prelims") != null);
        UserRun.tap(leave, "UPSC Prelims");
        UserRun.screen(leave, "remove-exam");
        UserRun.tap(leave, "Proceed");
        listed = UserRun.screen(changeExam((HomeActivity) UserRun.next(leave)), "change-exam-removed");
        assertTrue(listed, listed.contains("CBSE Class 10") && !listed.contains("UPSC Prelims"));
    }

    /** Change exam drops the learner's exam and adds the tapped one in one request; Add exam adds the tapped one (the footer's Add exam). */
    @Test
    public void changeExamSwapsAndAddExamAddsTheTappedExam() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(home).getString("catName", "0").contains("Class"));
        ChangeAddRemoveClassActivity exams = changeExam(home);
        UserRun.tap(exams, exams.getString(R.string.change_class)); // cvChangeClass
        LeaveCategoryActivity leave = (LeaveCategoryActivity) UserRun.next(exams);
        UserRun.waitFor(() -> UserRun.withText(leave.getWindow().getDecorView(), "CBSE Class 10") != null);
        UserRun.tap(leave, "CBSE Class 10");
        UserRun.tap(leave, leave.getString(R.string.next_step));
        exams = changeExam(addExam((JoinNewCourseActivity) UserRun.next(leave), "CBSE Class 12"));
        String listed = UserRun.screen(exams, "change-exam-changed");
        assertTrue(listed, listed.contains("CBSE Class 12") && !listed.contains("CBSE Class 10"));

        UserRun.tap(exams, exams.binding.tvAddClass.getText().toString());
        listed = UserRun.screen(changeExam(addExam((JoinNewCourseActivity) UserRun.next(exams), "CBSE Class 10")), "change-exam-added");
        assertTrue(listed, listed.contains("CBSE Class 12") && listed.contains("CBSE Class 10"));
        // the learner's exams as the seed has them again, for the tests that share this stand-in
        RestClient.getApiService().changeAddRemoveCategory(new CommonParams.Builder().add("11,12", "removecatid").add("11", "addcatid")
                .build().getMap()).execute();
    }

    /** Add exam -> a top card's list of exams (the exams of a main category, by groups): the exam picked there joins the learner's exams. */
    @Test
    public void anExamPickedFromATopCardsListIsAdded() throws Exception {
        ChangeAddRemoveClassActivity exams = changeExam(UserRun.home());
        UserRun.tap(exams, exams.binding.tvAddClass.getText().toString());
        JoinNewCourseActivity join = (JoinNewCourseActivity) UserRun.next(exams);
        UserRun.tap(join, R.id.cvContainer1);
        String listed = UserRun.screen(changeExam(addExam(join, R.id.entranceExamList, "JEE Main")), "change-exam-top-card");
        assertTrue(listed, listed.contains("JEE Main") && listed.contains("CBSE Class 10"));
        // the learner's exams as the seed has them again, for the tests that share this stand-in
        RestClient.getApiService().changeAddRemoveCategory(new CommonParams.Builder().add("71", "removecatid").add("", "addcatid")
                .build().getMap()).execute();
    }

    static HomeActivity addExam(JoinNewCourseActivity join, String exam) throws Exception {
        return addExam(join, R.id.rvSubCategories, exam);
    }

    /** On the join screen that Add exam and Change exam open: taps the exam in the list, then the footer's Add exam. */
    static HomeActivity addExam(JoinNewCourseActivity join, int listId, String exam) throws Exception {
        View list = join.findViewById(listId);
        UserRun.waitFor(() -> UserRun.withText(list, exam) != null);
        UserRun.screen(join, "add-exam");
        UserRun.tap(list, exam);
        UserRun.screen(join, "add-exam-picked");
        UserRun.tap(join, join.getString(R.string.add_exam));
        HomeActivity home = (HomeActivity) UserRun.next(join);
        assertEquals(exam + " added to your exams", ShadowToast.getTextOfLatestToast());
        return home;
    }

    /** Change exam, from Home's side bar, once it lists the learner's exams. */
    static ChangeAddRemoveClassActivity changeExam(HomeActivity home) throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the exams' images, as on a device
        UserRun.tap(home, R.id.profileHeader); // the header's Menu opens the side bar
        UserRun.screen(home, "side-bar");
        UserRun.tap(home, home.getString(R.string.change_exam));
        ChangeAddRemoveClassActivity exams = (ChangeAddRemoveClassActivity) UserRun.next(home);
        UserRun.waitFor(() -> !exams.categories.isEmpty());
        return exams;
    }

    @Test
    public void leavingEveryExamSendsTheLearnerToPickANewOneFirst() throws Exception {
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "userName").add("secret12", "Password").build().getMap())
                .blockingFirst();
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(user);

        // As ChangeAddRemoveClassActivity opens it from its "Remove exam" card.
        Intent remove = new Intent(RuntimeEnvironment.getApplication(), LeaveCategoryActivity.class)
                .putExtra("leaveCategoryActivityTitle", RuntimeEnvironment.getApplication().getString(R.string.remove_exam));
        LeaveCategoryActivity leave = Robolectric.buildActivity(LeaveCategoryActivity.class, remove).setup().get();
        RecyclerView exams = leave.findViewById(R.id.rvEnrolledCategories);
        View row = await(() -> {
            exams.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            exams.layout(0, 0, 1080, 1920);
            return exams.getChildCount() > 0 ? exams.getChildAt(0) : null;
        });
        assertNotNull("the learner's exams are listed", row);
        TextView exam = row.findViewById(R.id.cbCategory);
        assertEquals("CBSE Class 10", exam.getText().toString());
        exam.performClick();
        leave.findViewById(R.id.tvProceed).performClick();

        Intent next = shadowOf(leave).getNextStartedActivity();
        assertNotNull("with no exam left the learner picks a new one instead of being left with none", next);
        assertEquals(JoinNewCourseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("removed_all_courses", false));
        assertEquals("11", next.getStringExtra("categoriesRemovedList"));
    }

    /** Home's side bar -> Change exam: the Remove exam and Change exam cards show and open the learner's exams under their titles. */
    @Test
    public void changeExamOffersRemoveAndChange() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the exams' images, as on a device
        HomeActivity home = UserRun.home();
        // the exam that the enrolled courses name is kept (on the Learn tab's first load) before the side bar opens
        UserRun.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(home).getString("catName", "0").contains("Class"));
        home.binding.getRoot().openDrawer(GravityCompat.START, false);
        UserRun.idle();
        UserRun.tap(home, home.getString(R.string.change_exam));
        Activity exams = UserRun.next(home);
        String shown = UserRun.screen(exams, "change-exam");
        // the learner's exam (CBSE Class 10, kept from the enrolled courses at sign-in) is a school class
        for (int[] card : new int[][] {{R.id.cvRemoveClass, R.string.remove_class}, {R.id.cvChangeClass, R.string.change_class}}) {
            String label = exams.getString(card[1]);
            assertTrue(shown, shown.contains(label) && exams.findViewById(card[0]).getHeight() > 0);
            UserRun.tap(exams, label);
            Intent leave = shadowOf(exams).getNextStartedActivity();
            assertEquals(LeaveCategoryActivity.class.getName(), leave.getComponent().getClassName());
            assertEquals(label, leave.getStringExtra("leaveCategoryActivityTitle"));
        }
    }
}
