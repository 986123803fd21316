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
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewPagerLooping.BannerPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        List<String> received = UserRun.received();
        int from = received.size();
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
        // Learn asked for her courses and her exam's courses as her: the stand-in received her token in both requests.
        String token = "token=" + new UserCacheManager(home).getToken();
        UserRun.waitFor(() -> sentSince(received, from).keySet().containsAll(List.of("getCourseEnrolled", "getCatCoursesForUser")));
        Map<String, String> sent = sentSince(received, from);
        assertTrue(sent.toString(), sent.getOrDefault("getCourseEnrolled", "").contains(token) && sent.getOrDefault("getCatCoursesForUser", "").contains(token));

        UserRun.tap(home, "Class 10 Science");
        Intent course = UserRun.nextIntent(home);
        assertEquals("2002", course.getStringExtra("courseId"));
        // The Infinity block's rows read their labels: all you get lists the package's features, a feature offers the plans.
        UserRun.tap(home, home.getString(R.string.all_you_get_with_the_package));
        UserRun.tap(home, home.getString(R.string.ask_ai));
        assertEquals(PaymentBaseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        // Learn reads one "Upgrade", the plan block's, and it offers the plans (none at the top that starts nothing).
        String upgrade = home.getString(R.string.upgrade);
        String learn = UserRun.screen(home, "home-learn-upgrade");
        assertEquals(learn, 1, java.util.Arrays.stream(learn.split("\n")).filter(upgrade::equals).count());
        UserRun.tap(home, upgrade);
        assertEquals(PaymentBaseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        // Its other options' pricing row offers them too.
        UserRun.tap(home, home.getString(R.string.valmerix_pricing));
        assertEquals("ValmeRix Pricing Learn Tab", UserRun.nextIntent(home).getStringExtra("source"));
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
        // The code's answer is her balance, which the side bar names at once (a learner known to have no plan).
        home.binding.getRoot().openDrawer(androidx.core.view.GravityCompat.START, false);
        String balance = "\u20b9" + androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("total_emoney", "");
        String applied = UserRun.screen(home, "home-invite-applied");
        assertTrue(applied, applied.contains("Learnly Money: " + balance + "\n"));

        // Back asks before leaving; its continue opens my library (its Learn, Practice and Recommended tabs laid out), which shows the learner's categories.
        UserRun.waitFor(() -> !androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("CAT_ARRAYLIST", "").isEmpty()); // the library reads the categories Home's load keeps
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.continueButton).performClick();
        Intent libraryIntent = UserRun.nextIntent(home);
        assertEquals(RecommendedDocActivity.class.getName(), libraryIntent.getComponent().getClassName());
        RecommendedDocActivity library = Robolectric.buildActivity(RecommendedDocActivity.class, libraryIntent).setup().get();
        assertEquals("CBSE Class 10", library.categoriesOfInterest.get(0).getCatName());

        // Her next start: Learn's wallet card holds that balance, and opens the plans to spend it.
        HomeActivity later = UserRun.home();
        String money = later.getString(R.string.your_valmerix_money);
        UserRun.waitFor(() -> UserRun.withText(later.getWindow().getDecorView(), money) != null);
        String wallet = UserRun.screen(later, "home-wallet");
        assertTrue(wallet, wallet.contains(money + "\n" + balance + "\n"));
        UserRun.tap(later, money);
        Intent spend = UserRun.nextIntent(later);
        assertEquals(PaymentBaseActivity.class.getName(), spend.getComponent().getClassName());
        assertEquals(balance, spend.getStringExtra("ad_text"));
    }

    /** The get-started checklist: Learn lists getStartedBlock's steps at 0/4; a tapped step opens its sheet and a doc from it, and the next start reads 1/4. */
    @Test
    public void theGetStartedChecklistCountsATappedStepOnTheNextStart() throws Exception {
        HomeActivity home = UserRun.home();
        View steps = home.findViewById(R.id.stepsRecyclerView);
        UserRun.waitFor(() -> UserRun.withText(steps, "Read your first notes") != null);
        String first = UserRun.screen(home, "home-get-started");
        assertTrue(first, first.contains("0/4\n") && first.contains("Read your first notes\nTake a Practice test\nWatch a video lesson\nOpen one of your courses\n"));
        UserRun.tap(steps, "Read your first notes");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UserRun.tap(sheet, "Photosynthesis notes");
        Intent doc = UserRun.nextIntent(home);
        assertEquals(DocViewerActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(4101L, doc.getLongExtra("conId", 0));

        HomeActivity later = UserRun.home();
        TextView count = later.findViewById(R.id.countText);
        UserRun.waitFor(() -> "1/4".contentEquals(count.getText()));
        assertEquals(UserRun.screen(later, "home-get-started-next"), "1/4", count.getText().toString());
    }

    /** A checklist of one step that links into the app (its host studyportal.example): the tap opens the link and the step stays listed; the next start counts it done. */
    @Test
    public void theOnlyGetStartedStepLinkingIntoTheAppOpensItsLinkAndStaysListed() throws Exception {
        Map<String, com.google.gson.JsonElement> store = UserRun.store();
        com.google.gson.JsonElement kept = store.get("StartedBlock");
        com.google.gson.JsonObject block = com.google.gson.JsonParser.parseString("{\"activationItems\": [{\"type\": 1, \"position\": 1, \"title\": \"Read the exam's notes\","
                + " \"preferenceKey\": \"user_activation_read_doc\", \"link\": \"https://studyportal.example/content/4101\"}]}").getAsJsonObject();
        store.put("StartedBlock", block);
        try {
            HomeActivity home = UserRun.home();
            View steps = home.findViewById(R.id.stepsRecyclerView);
            UserRun.waitFor(() -> UserRun.withText(steps, "Read the exam's notes") != null);
            String first = UserRun.screen(home, "home-get-started-one-link");
            assertTrue(first, first.contains("0/1\nRead the exam's notes\n"));
            UserRun.tap(steps, "Read the exam's notes");
            Intent link = UserRun.nextIntent(home);
            assertEquals("https://studyportal.example/content/4101", link.getDataString());
            assertEquals("Learn", link.getStringExtra("source"));
            String after = UserRun.screen(home, "home-get-started-one-link-tapped");
            assertTrue(after, UserRun.texts(steps).equals("Read the exam's notes\n"));

            HomeActivity later = UserRun.home();
            TextView count = later.findViewById(R.id.countText);
            UserRun.waitFor(() -> "1/1".contentEquals(count.getText()));
            assertEquals(UserRun.screen(later, "home-get-started-one-link-next"), "1/1", count.getText().toString());
        } finally {
            store.put("StartedBlock", kept); // the stand-in as found
        }
    }

    /** Her balance with cents (10.05) as the plans keep it: every fifth Discuss visit her money popup names it as it is, not "₹105". */
    @Test
    public void theFifthDiscussVisitNamesHerBalanceWithItsCents() throws Exception {
        Map<String, com.google.gson.JsonElement> store = UserRun.store();
        com.google.gson.JsonObject kept = store.get("SubscriptionDetails").getAsJsonObject().deepCopy();
        store.get("SubscriptionDetails").getAsJsonObject().addProperty("totalEmoney", "10.05"); // the server's details carry her money
        try {
            HomeActivity home = UserRun.home();
            UserRun.tap(home, home.getString(R.string.upgrade));
            Activity plans = UserRun.next(home);
            android.content.SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(plans);
            UserRun.waitFor(() -> "10.05".equals(prefs.getString("total_emoney", "")));
            assertEquals("the plans keep her balance", "10.05", prefs.getString("total_emoney", ""));

            HomeActivity later = UserRun.home();
            View tabs = later.binding.titleText.tabButton;
            for (int visit = 1; visit <= 5; visit++) {
                UserRun.tap(tabs, later.getString(R.string.discuss));
                if (visit < 5) UserRun.tap(tabs, later.getString(R.string.learn));
            }
            Dialog popup = ShadowDialog.getLatestDialog();
            String shown = UserRun.texts(popup.getWindow().getDecorView());
            System.out.println("SCREEN home-discuss-emoney-popup (dialog):\n" + shown);
            assertTrue(shown, popup.isShowing() && shown.contains("\u20b910.05\n"));
        } finally {
            store.put("SubscriptionDetails", kept); // the stand-in as found
        }
    }

    /** A banner tapped its display limit (3) times drops out of Learn on the next start; the other stays. */
    @Test
    public void aBannerTappedItsDisplayLimitTimesDropsOut() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.waitFor(() -> home.findViewById(R.id.image) != null && ((ViewPager) home.findViewById(R.id.image)).getChildCount() > 0);
        ViewPager banners = home.findViewById(R.id.image);
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int i = 0; i < 3; i++) {
            banners.getChildAt(0).performClick();
            opened.add(UserRun.nextIntent(home).getDataString());
        }
        assertEquals("the three taps opened one banner", 1, opened.size());

        HomeActivity later = UserRun.home();
        UserRun.waitFor(() -> later.findViewById(R.id.image) != null && ((ViewPager) later.findViewById(R.id.image)).getAdapter() != null);
        BannerPagerAdapter left = (BannerPagerAdapter) ((ViewPager) later.findViewById(R.id.image)).getAdapter();
        UserRun.screen(later, "home-banner-limit");
        assertEquals("the banners left", 1, left.getCount());
        assertTrue(left.getItems().get(0).getUrl() + " is not " + opened, !opened.contains(left.getItems().get(0).getUrl()));
    }

    /** Her exam with twelve courses: Infinity courses shows nine and "View 3 more", View all the twelve and View less, View less nine again; with seven, all and no View all. */
    @Test
    public void infinityCoursesFoldToNineAndViewAllShowsTheRest() throws Exception {
        HomeActivity first = UserRun.home();
        UserRun.waitFor(() -> !"0".equals(first.homeViewModel.getCatIdEnrolled()) && first.getHomeViewModel().getIncludedCourses().getValue() != null && !first.getHomeViewModel().getIncludedCourses().getValue().isEmpty());
        int seeded = first.getHomeViewModel().getIncludedCourses().getValue().size();
        try {
            for (int i = seeded; i < 12; i++) {
                UserRun.post("addCatCoursesForUser", "courseId=" + (2900 + i) + "&id=" + (2900 + i) + "&title=Infinity course " + (i + 1) + "&categoryId=" + first.homeViewModel.getCatIdEnrolled());
            }
            HomeActivity home = startAfterADay(first);
            RecyclerView list = home.findViewById(R.id.rvCategoryCourses);
            String folded = UserRun.screen(home, "home-infinity-courses-12");
            assertTrue(list.getChildCount() + " rows:\n" + folded, list.getChildCount() == 9 && folded.contains("View 3 more\n"));
            UserRun.tap(home, "View 3 more");
            String all = UserRun.screen(home, "home-infinity-courses-all");
            assertTrue(list.getChildCount() + " rows:\n" + all, list.getChildCount() == 12 && all.contains(home.getString(R.string.view_less)) && !all.contains("View 3 more"));
            UserRun.tap(home, home.getString(R.string.view_less));
            assertTrue(UserRun.screen(home, "home-infinity-courses-less"), list.getChildCount() == 9 && UserRun.shows(home, "View 3 more"));

            for (int i = 7; i < 12; i++) {
                UserRun.post("removeCatCoursesForUser", "courseId=" + (2900 + i));
            }
            HomeActivity later = startAfterADay(home);
            RecyclerView seven = later.findViewById(R.id.rvCategoryCourses);
            String shown = UserRun.screen(later, "home-infinity-courses-7");
            assertTrue(seven.getChildCount() + " rows:\n" + shown, seven.getChildCount() == 7 && UserRun.withText(later.findViewById(R.id.llCategoryCourses), later.getString(R.string.view_all)) == null);
        } finally {
            for (int i = seeded; i < 12; i++) {
                UserRun.post("removeCatCoursesForUser", "courseId=" + (2900 + i)); // the exam's courses as the seed has them
            }
        }
    }

    /** Her next start a day later (the exam's courses she keeps are older than 6 hours, so Learn asks again), its Infinity courses opened. */
    private static HomeActivity startAfterADay(HomeActivity before) throws Exception {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(before).edit()
                .putLong("GETCATCOURSE_API_TIME", System.currentTimeMillis() - 24 * 60 * 60 * 1000L).apply();
        HomeActivity home = UserRun.home();
        UserRun.tap(home, home.getString(R.string.infinity_courses));
        UserRun.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvCategoryCourses)).getChildCount() > 0);
        return home;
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

    /** The last form each backend method received since the from-th request, as the stand-in's access log holds it. */
    private static Map<String, String> sentSince(List<String> received, int from) {
        Map<String, String> sent = new HashMap<>();
        for (String request : received.subList(from, received.size())) sent.put(request.substring(0, request.indexOf(' ')), request);
        return sent;
    }

    private static String opened(Activity home, int id) throws Exception {
        UserRun.tap(home, id);
        return UserRun.nextIntent(home).getComponent().getClassName();
    }
}
