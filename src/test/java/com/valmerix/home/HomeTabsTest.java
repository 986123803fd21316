package com.valmerix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmerix.R;
import com.valmerix.activity.ChangeAddRemoveClassActivity;
import com.valmerix.activity.FollowActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.activity.StreakDetailActivityNew;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.start.UserRun;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.ui.fragments.BaseFragActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Home's tabs, as a signed-in learner opens them: each gets the height the header leaves and draws the views its code reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {

    @Test
    public void eachTabOpensAndDrawsItsContent() throws Exception {
        // The join screen keeps the learner's category under catName.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catName", "CBSE Class 10").commit();
        // A crash on any of the app's threads (the platform prints it and the app dies).
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            crashes.add(crash);
            app.uncaughtException(thread, crash);
        });
        HomeActivity home = UserRun.home();
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        TabLayout tabs = home.findViewById(R.id.tabButton);
        UserRun.waitFor(() -> pager.getHeight() > 0);
        assertTrue("the tabs get the height the header leaves", pager.getHeight() > 0);

        UserRun.tap(home, "Store");
        UserRun.waitFor(() -> pager.getCurrentItem() == 1 && UserRun.shows(home, "StudyHub Infinity Package for CBSE Class 10"));
        String store = UserRun.screen(home, "store");
        assertTrue("the store names the learner's category", store.contains("StudyHub Infinity Package for CBSE Class 10"));
        assertFalse("no raw labels", store.contains("btnInfinity"));
        assertFalse("no Retry while the store has loaded", store.contains("Retry"));
        // the store's first open shows its intro, whose Close closes it
        Dialog intro = ShadowDialog.getLatestDialog();
        String introTexts = UserRun.texts(intro.getWindow().getDecorView());
        System.out.println("SCREEN store-intro:\n" + introTexts);
        assertTrue(introTexts, introTexts.contains("Close") && !introTexts.contains("btnClose"));
        UserRun.tap(intro.getWindow().getDecorView(), "Close");
        assertFalse("the intro's Close closes it", intro.isShowing());

        UserRun.tap(home, "My Profile");
        UserRun.waitFor(() -> pager.getCurrentItem() == 2);
        assertTrue("the profile tab opens its analysis and activity pages",
                UserRun.screen(home, "profile").contains("Analysis"));
        for (int label : new int[] {R.string.followers, R.string.following}) {
            UserRun.tap(home, home.getString(label));
            assertEquals(FollowActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        }
        UserRun.tap(home, home.getString(R.string.my_streaks));
        assertEquals(StreakDetailActivityNew.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        assertEquals("no crash in the app's code", "[]", crashes.stream()
                .filter(c -> Arrays.toString(c.getStackTrace()).contains("com.valmerix")).toList().toString());
    }

    /** Store: the top educators (the stored courses' educators) are listed under the top courses. */
    @Test
    public void theStoreListsItsTopEducators() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, home.getString(R.string.store));
        UserRun.waitFor(() -> UserRun.shows(home, "Priya Nair"));
        String store = UserRun.screen(home, "store-educators");
        assertTrue("the store lists its top educators:\n" + store, store.contains("Priya Nair\nClass 10 Mathematics\nMeera Iyer\nClass 10 Science"));
    }

    /** The side bar, swiped open: its rows show their labels and open their screens. */
    @Test
    public void theSideBarRowsOpenTheirScreens() throws Exception {
        HomeActivity home = UserRun.home();
        home.binding.getRoot().openDrawer(GravityCompat.START);
        UserRun.idle();
        UserRun.screen(home, "side-bar");
        UserRun.tap(home, home.getString(R.string.explore_courses));
        assertEquals(JoinNewCourseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        UserRun.tap(home, home.getString(R.string.change_exam));
        assertEquals(ChangeAddRemoveClassActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        UserRun.tap(home, home.getString(R.string.learning_analysis));
        assertEquals(BaseFragActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        UserRun.tap(home, home.getString(R.string.view_plans));
        assertEquals(PaymentBaseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        UserRun.tap(home, home.getString(R.string.downloads));
        assertEquals(OfflineContentActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        UserRun.tap(home, home.getString(R.string.gift_valmerix_infinity));
        assertEquals(PaymentBaseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
    }

    @Test
    public void theSideBarNightModeRowSwitchesTheTheme() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, home.getString(R.string.my_profile)); // she collapses My Profile's header, then turns night mode on from Store
        View mine = ((RecyclerView) ((ViewPager2) home.findViewById(R.id.viewPager)).getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        drag(mine, -1);
        UserRun.tap(home.findViewById(R.id.tabButton), home.getString(R.string.store));
        UserRun.tap(home, R.id.profileHeader);
        UserRun.screen(home, "side-bar");
        UserRun.tap(home, "Night mode");
        // the picker (Home's own start prompt may show beside it when this test runs first)
        Dialog modes = ShadowDialog.getShownDialogs().stream().filter(d -> UserRun.withText(d.getWindow().getDecorView(), "Yes") != null).findFirst().get();
        assertTrue(modes.isShowing());
        RadioButton yes = (RadioButton) UserRun.withText(modes.getWindow().getDecorView(), "Yes");
        try {
            yes.performClick();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertFalse(modes.isShowing());
            // Home is made anew in the night theme; its Learn shows the plan block, whose courses draw their titles.
            UserRun.idle();
            Activity again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                    .stream().filter(a -> a instanceof HomeActivity).findFirst().get();
            UserRun.waitFor(() -> UserRun.shows(again, home.getString(R.string.infinity_courses)));
            String learn = UserRun.screen(again, "night-learn");
            assertTrue(learn, learn.contains(home.getString(R.string.valmerix_infinity) + "\n" + home.getString(R.string.infinity_courses)));
            UserRun.tap(again, home.getString(R.string.infinity_courses));
            UserRun.screen(again, "night-learn-courses");
            RecyclerView courses = again.findViewById(R.id.rvCategoryCourses);
            View card = courses.getChildAt(0).findViewById(R.id.mCardView);
            TextView title = card.findViewById(R.id.tvContentTitle);
            Bitmap drawn = drawn(card);
            java.util.Set<Integer> colours = new java.util.HashSet<>();
            int top = ((View) title.getParent()).getTop() + title.getTop();
            for (int y = top + title.getHeight() / 4; y < top + title.getHeight() * 3 / 4; y++) {
                for (int x = 0; x < card.getWidth(); x++) {
                    colours.add(drawn.getPixel(x, y));
                }
            }
            assertTrue("the course row draws its title \"" + title.getText() + "\"", title.length() > 0 && colours.size() > 1);

            // The tab she is on, tapped again, takes its page back to the top in this Home too: Learn's, then the feed's.
            ViewPager2 pager = again.findViewById(R.id.viewPager);
            TabLayout tabs = again.findViewById(R.id.tabButton);
            UserRun.tap(tabs, home.getString(R.string.store));
            UserRun.tap(tabs, home.getString(R.string.store)); // tapped again, Home lays its pages out anew, My Profile's beside it
            UserRun.screen(again, "night-store");
            TextView storeTitle = ((HomeActivity) again).catNameTextView;
            assertEquals("Store's title", "Studyhub Store", storeTitle.isShown() ? storeTitle.getText().toString() : "none shown");
            UserRun.tap(tabs, home.getString(R.string.learn)); // from the Store she left
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            NestedScrollView learnPage = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mScroll);
            learnPage.scrollTo(0, learnPage.getChildAt(0).getHeight());
            UserRun.idle();
            int scrolled = learnPage.getScrollY();
            UserRun.screen(again, "night-learn-scrolled");
            UserRun.tap(tabs, home.getString(R.string.learn));
            UserRun.screen(again, "night-learn-reselected");
            assertEquals("Learn, scrolled to " + scrolled + " and its tab tapped again", "0", scrolled > 0 ? "" + learnPage.getScrollY() : "not scrolled");
            UserRun.tap(tabs, home.getString(R.string.discuss));
            RecyclerView feed = pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rvFeed);
            UserRun.waitFor(() -> pager.getCurrentItem() == 3 && feed.getAdapter().getItemCount() > 3);
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            UserRun.idle();
            int below = ((LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition();
            UserRun.screen(again, "night-feed-scrolled");
            UserRun.tap(tabs, home.getString(R.string.discuss));
            UserRun.screen(again, "night-feed-reselected");
            assertEquals("the feed, at row " + below + " and its tab tapped again", "0",
                    below > 0 ? "" + ((LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition() : "not scrolled");
            // My Profile's two pages, each scrolled down: My Profile tapped again takes the page shown back to the top.
            UserRun.tap(tabs, home.getString(R.string.my_profile));
            View profile = pages.findViewHolderForAdapterPosition(2).itemView;
            androidx.viewpager.widget.ViewPager profilePages = profile.findViewById(R.id.viewPager);
            for (String name : new String[] {"Analysis", "My Activity"}) {
                UserRun.tap(profile.findViewById(R.id.tabs), name);
                View activity = profilePages.getChildAt(profilePages.getChildAt(0) instanceof NestedScrollView ? 0 : 1); // My Activity's page is its scroll view
                NestedScrollView page = name.equals("Analysis") ? profilePages.findViewById(R.id.mScroll) : (NestedScrollView) activity;
                page.scrollTo(0, page.getChildAt(0).getHeight());
                UserRun.idle();
                int down = page.getScrollY();
                UserRun.screen(again, "night-profile-scrolled-" + name);
                UserRun.tap(tabs, home.getString(R.string.my_profile));
                UserRun.screen(again, "night-profile-reselected-" + name);
                assertEquals(name + ", scrolled to " + down + " and My Profile tapped again", "0", down > 0 ? "" + page.getScrollY() : "not scrolled");
            }
        } finally {
            // The mode is the process's: the next test's app starts as a device does.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * My Profile's header, as a free learner whose record holds her picture and a long about opens it: the picture round at
     * 80 dp on screen, the about folded; a swipe up the profile collapses the header, and collapsed, the offer card shows (through Store, reselected, and back too; the
     * screen settles after each tap, the inner tabs' too), whose
     * Buy now opens the plans; scrolled back to the top, the card hides.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone 411 dp wide, where the collapsed profile must not lay out without end
    public void myProfilesHeaderShowsHerPictureAndCollapsesToTheOffer() throws Exception {
        UserRun.backend();
        int green = android.graphics.Color.rgb(0x2E, 0x7D, 0x32);
        java.io.File file = java.io.File.createTempFile("asha", ".png");
        Bitmap picture = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        picture.eraseColor(green);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String about = "I like physics and long walks. Preparing for the boards and JEE, I keep notes of every chapter and share them with my study group"
                + " each Sunday evening; I answer doubts in the feed when I can, and I am learning to draw the circuits I solve, one a day, before school.";
        UserRun.post("updateUserProfile", "token=token-1001&about=" + about + "&userImage=" + android.net.Uri.fromFile(file)); // her record's about and picture
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the pictures' loader, as on a device
        try {
            HomeActivity home = UserRun.home();
            ViewPager2 pager = home.findViewById(R.id.viewPager);
            TabLayout tabs = home.findViewById(R.id.tabButton);
            UserRun.tap(tabs, home.getString(R.string.my_profile));
            View profile = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
            android.widget.ImageView image = profile.findViewById(R.id.userImage);
            UserRun.waitFor(() -> image.getWidth() > 0 && drawn(image).getPixel(image.getWidth() / 2, image.getHeight() / 2) == green);
            String shown = UserRun.screen(home, "profile-header");
            int size = Math.round(80 * home.getResources().getDisplayMetrics().density);
            android.graphics.Rect onScreen = new android.graphics.Rect();
            assertTrue("her picture on screen: " + shown, image.getGlobalVisibleRect(onScreen) && onScreen.width() == size && onScreen.height() == size);
            assertEquals("her picture, 80 dp", size + "x" + size, image.getWidth() + "x" + image.getHeight());
            Bitmap hers = drawn(image);
            assertEquals("drawn round", "picture, not its corner", (hers.getPixel(size / 2, size / 2) == green ? "picture" : "none")
                    + ", " + (hers.getPixel(1, 1) == green ? "its corner" : "not its corner"));
            assertTrue("her name and the pages have height", profile.findViewById(R.id.tvUserName).getHeight() > 0
                    && profile.findViewById(R.id.viewPager).getHeight() > 0);
            TextView aboutText = profile.findViewById(R.id.tvAbout);
            assertTrue("her about under its label, folded to three lines, with See more: " + shown, shown.contains("About\n" + about + "\n" + home.getString(R.string.see_more))
                    && aboutText.getLineCount() > 3 && aboutText.getMaxLines() == 3);

            com.google.android.material.appbar.AppBarLayout header = profile.findViewById(R.id.appBarLayout);
            View offer = profile.findViewById(R.id.floatingPromo);
            assertEquals("no offer while the header shows", View.GONE, offer.getVisibility());
            for (int i = 0; i < 5 && header.getBottom() > header.getHeight() - header.getTotalScrollRange(); i++) {
                drag(profile, -1);
            }
            UserRun.screen(home, "profile-collapsed");
            assertEquals("the header collapsed", header.getHeight() - header.getTotalScrollRange(), header.getBottom());
            // collapsed, each layout of the header sets the offer's text: a tap lays it out a few times, not frame after frame
            int[] laidOut = {0};
            com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener layouts = (bar, offset) -> {
                if (++laidOut[0] > 3) throw new AssertionError("the collapsed profile laid out again and again after one tap");
            };
            header.addOnOffsetChangedListener(layouts);
            for (String tab : new String[] {"Store", "Store", "My Profile"}) { // Store, reselected, then back
                tapAndDraw(tabs, tab, laidOut);
            }
            shown = UserRun.screen(home, "profile-collapsed-again");
            assertTrue("collapsed, the offer shows: " + shown, offer.isShown()
                    && shown.matches("(?s).*FLAT \\S+ off valid till \\S.*\nBuy now\n.*"));
            for (String page : new String[] {"My Activity", "Analysis"}) {
                tapAndDraw(profile.findViewById(R.id.tabs), page, laidOut);
            }
            header.removeOnOffsetChangedListener(layouts);
            UserRun.tap(offer, home.getString(R.string.buy_now));
            assertEquals(PaymentBaseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
            for (int i = 0; i < 10 && header.getTop() < 0; i++) {
                drag(profile.findViewById(R.id.viewPager), 1); // down the page, to its top and on
            }
            UserRun.screen(home, "profile-expanded");
            assertEquals("back at the top the header shows", 0, header.getTop());
            assertEquals("and the offer hides", View.GONE, offer.getVisibility());
        } finally {
            UserRun.post("updateUserProfile", "token=token-1001&about=&userImage=");
        }
    }

    /** What the view draws. */
    private static Bitmap drawn(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    /** Taps the label under tabs, then ten frames, each a traversal of the window as a device's (Robolectric, drawing nothing, schedules none for a redraw). */
    private static void tapAndDraw(View tabs, String label, int[] laidOut) {
        laidOut[0] = 0;
        UserRun.tap(tabs, label);
        for (int frame = 0; frame < 10; frame++) {
            tabs.getRootView().requestLayout();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** A finger drawn along the shown part of the view, up it (-1: its content scrolls on) or down it (1), as a user swipes. */
    private static void drag(View view, int direction) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        View root = view.getRootView();
        float x = shown.centerX();
        float from = direction < 0 ? shown.bottom - 10 : shown.top + 10;
        float to = direction < 0 ? shown.top + 10 : shown.bottom - 10;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + step * 50L, action, x, from + (to - from) * step / 10, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        android.view.MotionEvent up = android.view.MotionEvent.obtain(down, down + 600L, android.view.MotionEvent.ACTION_UP, x, to, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        UserRun.idle();
    }

    /** Need help's Support: its form refuses an empty message, sends a typed one as support feedback and closes. */
    @Test
    public void needHelpsSupportFormSendsTheTypedMessage() throws Exception {
        HomeActivity home = UserRun.home();
        home.binding.getRoot().openDrawer(GravityCompat.START, false); // at once: Robolectric draws no frame of its slide
        UserRun.idle();
        UserRun.tap(home, "Need help");
        UserRun.tap(shownSheet("Report a problem"), "Support");
        View form = shownSheet(home.getString(R.string.submit));
        System.out.println("SCREEN support-form (sheet):\n" + UserRun.texts(form));
        UserRun.tap(form, home.getString(R.string.submit));
        assertEquals("an empty message is refused", home.getString(R.string.please_give_feedback), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) form.findViewById(R.id.etUserInput)).setText("The quiz timer froze on question 4");
        UserRun.tap(form, home.getString(R.string.submit));
        UserRun.waitFor(() -> !form.isAttachedToWindow());
        assertFalse("the form closes once it is sent", form.isAttachedToWindow());
        java.net.URLConnection sent = new java.net.URL(System.getProperty("valmerix.api.baseUrl") + "getFeedback").openConnection();
        String stored = new String(sent.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue("the stand-in holds her message: " + stored, stored.contains("The quiz timer froze on question 4") && stored.contains("SIDEBAR_SUPPORT"));
    }

    /** The shown sheet or dialog that reads this text (Home may show its own prompts beside it), once it shows. */
    private static View shownSheet(String text) throws InterruptedException {
        View[] sheet = new View[1];
        UserRun.waitFor(() -> (sheet[0] = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> d.getWindow().getDecorView())
                .filter(v -> UserRun.withText(v, text) != null).reduce((first, last) -> last).orElse(null)) != null);
        assertTrue("a sheet reads \"" + text + "\"", sheet[0] != null);
        return sheet[0];
    }

    /** The 7-day challenge sheet Home offers: its choices read their labels, and Set goal keeps the one picked. */
    @Test
    public void theSevenDayChallengeSheetSetsTheDailyGoal() throws Exception {
        HomeActivity.permissionState = null; // no prompt shown yet, as in a new process (the JVM keeps the last test's)
        HomeActivity home = UserRun.home();
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        UserRun.withText(sheet.getWindow().getDecorView(), home.getString(R.string.fifteen_minutes_a_day)).performClick();
        UserRun.withText(sheet.getWindow().getDecorView(), home.getString(R.string.set_goal)).performClick();
        UserRun.idle();
        assertFalse(sheet.isShowing());
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(home).getInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", 0));
    }

    /** Home's Courses icon: the courses screen's three counters share their row, each with its word; docs & videos viewed opens My library's viewed list. */
    @Test
    public void theCoursesScreensDocsAndVideosCounterOpensMyLibrary() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.navArrow);
        Activity courses = UserRun.next(home);
        String counters = "(?s).*\\d+m\nTotal learning time\n\\d+\nDocs & videos viewed\n\\d+\ntests attempted\n.*";
        UserRun.waitFor(() -> courses.findViewById(R.id.llOptions).getHeight() > 0 && UserRun.texts(courses.getWindow().getDecorView()).matches(counters));
        String shown = UserRun.screen(courses, "courses-counters");
        for (int counter : new int[] {R.id.llLearningTime, R.id.llDocVideoViewed, R.id.llTestAttempted}) {
            assertTrue("each counter shows in the row: " + shown, courses.findViewById(counter).getWidth() > 0);
        }
        assertTrue(shown, shown.matches(counters));
        UserRun.tap(courses, courses.getString(R.string.docs_amp_videos_viewed));
        android.content.Intent library = UserRun.nextIntent(courses);
        assertEquals(com.valmerix.activity.RecommendedDocActivity.class.getName(), library.getComponent().getClassName());
        assertTrue("its viewed list", library.getBooleanExtra("viewed", false));
    }

    /** Home's Courses icon with no network: the courses screen shows the courses its last visit kept. */
    @Test
    public void theCoursesScreenOfflineShowsTheCoursesItKept() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as its manifest provider does on a device
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.navArrow);
        Activity courses = UserRun.next(home);
        RecyclerView rows = courses.findViewById(R.id.rvCategoryCourses);
        UserRun.waitFor(() -> rows.getChildCount() == 2 && PreferenceManager.getDefaultSharedPreferences(home).contains("GetCategoriesCoursesList_Pagination"));
        assertEquals("online it lists the category's courses", 2, rows.getChildCount());
        UserRun.offline(); // while the screen waits on nothing, before Home resumes and asks again
        courses.finish();
        UserRun.idle();
        UserRun.tap(home, R.id.navArrow);
        Activity offline = UserRun.next(home);
        UserRun.screen(offline, "courses-offline");
        String shown = UserRun.texts(offline.findViewById(R.id.rvCategoryCourses));
        assertTrue(shown, shown.contains("Class 10 English") && shown.contains("Class 10 Social Science"));
    }

    /** Follow: the profile tab's Followers card lists the learner's followers, a row each. */
    @Test
    public void theFollowersCardListsTheFollowers() throws Exception {
        HomeActivity home = UserRun.home();
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        // tapped by its id: the card's own label and height are the profile page layout's
        UserRun.tap(home, R.id.cvFollowers);
        Activity followers = UserRun.next(home);
        RecyclerView rows = followers.findViewById(R.id.rvPeople);
        UserRun.waitFor(() -> rows.getChildCount() == 4);
        String screen = UserRun.screen(followers, "followers");
        assertEquals("a row a follower", 4, rows.getChildCount());
        assertTrue(screen, screen.contains("Ravi Kumar") && screen.contains("Meera Iyer") && screen.contains("Priya Nair"));

        // a learner's row opens her profile with her own top results: Priya's, and none for Kiran or the teacher Meera
        for (String name : new String[] {"Priya Nair", "Kiran Rao", "Meera Iyer"}) {
            UserRun.tap(followers, name);
            NewCompProfileActivity profile = (NewCompProfileActivity) UserRun.next(followers);
            UserRun.waitFor(() -> profile.getCommonViewModel().getTopScoringLiveData().getValue() != null || profile.isTeacherProfile());
            UserRun.screen(profile, "follower-profile-" + name.split(" ")[0]);
            String results = UserRun.texts(profile.binding.parentTopScoring);
            assertEquals(name, name.startsWith("Priya") ? "Top scoring tests by Priya\nView more\nPolynomials test\n8/8\nReal Numbers: Practice Test\n6/10\nLinear Equations test\n9/10\nView more\n" : "",
                    profile.binding.parentTopScoring.isShown() ? results : "");
            assertEquals("her results' heading", name.startsWith("Priya"), profile.binding.topScoringUserName.isShown());
            // her discussions show, three of six (Kiran's one, Meera none); none of them shows a teacher's courses
            RecyclerView discussions = profile.binding.rvDiscussTimeLine;
            int discussionRows = name.startsWith("Priya") ? 3 : name.startsWith("Kiran") ? 1 : 0;
            UserRun.waitFor(() -> discussions.getChildCount() == discussionRows);
            assertEquals(name + "'s discussions", discussionRows, discussions.isShown() ? discussions.getChildCount() : 0);
            assertEquals(name + "'s discussions, by her", discussionRows, UserRun.texts(discussions).split(name + " \u2022", -1).length - 1);
            // Priya's contents rated five stars (seven: five rows, all on "View more") and her uploads (three rows, all on theirs) show; Kiran and the teacher Meera have none
            boolean priya = name.startsWith("Priya");
            RecyclerView fiveStar = profile.binding.rvRatedFiveStar, uploads = profile.binding.rvContentCreted;
            UserRun.waitFor(() -> profile.getCommonViewModel().getTeacherUploadedLiveData().getValue() != null && fiveStar.getChildCount() == (priya ? 5 : 0));
            if (priya) UserRun.screen(profile, "follower-profile-Priya-lists");
            assertEquals("uploads", priya, profile.binding.llContentCreated.isShown());
            assertEquals("five-star", priya, profile.binding.patrent5Start.isShown());
            assertEquals("her five-star contents, folded", priya ? 5 : 0, fiveStar.isShown() ? fiveStar.getChildCount() : 0);
            assertEquals("her uploads, folded", priya ? 3 : 0, uploads.isShown() ? uploads.getChildCount() : 0);
            int allUploads = priya ? profile.getCommonViewModel().getTeacherUploadedLiveData().getValue().body().getContentList().size() : 0;
            assertTrue("more uploads than shown folded", !priya || allUploads > 3);
            assertFalse("a teacher's courses", profile.binding.llAllCourses.isShown());
            for (String shown : name.startsWith("Kiran") ? new String[] {"View less", "View more"} : new String[0]) { // a list of one, whole and short
                UserRun.tap(profile, R.id.discussionToggle);
                UserRun.waitFor(() -> profile.binding.discussionToggle.getText().toString().equals(shown));
                assertEquals(shown, profile.binding.discussionToggle.getText().toString());
            }
            // each "View more" above a list or under the about text shows the other form and "View less", and back
            int[] toggles = {R.id.resultsToggle, R.id.discussionToggle, R.id.tvViewMoreDescription, R.id.suggestionsToggle, R.id.uploadsToggle};
            for (int toggle : name.startsWith("Priya") ? toggles : new int[0]) {
                TextView label = profile.findViewById(toggle);
                for (String shown : new String[] {"View less", "View more"}) {
                    UserRun.tap(profile, toggle);
                    int shownRows = toggle == R.id.resultsToggle && shown.equals("View less") ? 6 : 3;
                    UserRun.waitFor(() -> profile.binding.topScoringByOther.getChildCount() == shownRows);
                    assertEquals(shown, label.getText().toString());
                    assertEquals("her results", shownRows, profile.binding.topScoringByOther.getChildCount());
                    assertEquals("her about text's lines", toggle == R.id.tvViewMoreDescription && shown.equals("View less") ? 50 : 3, profile.binding.tvAbout.getMaxLines());
                    int toggledRows = shown.equals("View less") ? 6 : 5;
                    UserRun.waitFor(() -> toggle != R.id.discussionToggle || profile.binding.discussionRecycler.getChildCount() == toggledRows);
                    assertTrue("her discussions, toggled", toggle != R.id.discussionToggle || profile.binding.discussionRecycler.getChildCount() == toggledRows);
                    assertTrue("each discussion shows once", toggle != R.id.discussionToggle
                            || UserRun.texts(profile.binding.parentDisTimeLine).split("How do I tell how many roots", -1).length == 2);
                    int starRows = toggle == R.id.suggestionsToggle && shown.equals("View less") ? 7 : 5;
                    int uploadRows = toggle == R.id.uploadsToggle && shown.equals("View less") ? allUploads : 3;
                    UserRun.waitFor(() -> fiveStar.getChildCount() == starRows && uploads.getChildCount() == uploadRows);
                    assertEquals("her five-star contents, toggled", starRows, fiveStar.getChildCount());
                    assertEquals("her uploads, toggled", uploadRows, uploads.getChildCount());
                    if (toggle == R.id.suggestionsToggle && shown.equals("View less")) UserRun.screen(profile, "follower-profile-Priya-five-star-unfolded");
                    if (toggle == R.id.uploadsToggle && shown.equals("View less")) UserRun.screen(profile, "follower-profile-Priya-uploads-unfolded");
                }
            }
            profile.finish();
        }
        UserRun.idle();
    }

    /**
     * The ninth start of the app: a tab change weighs the enrolled-category prompt, and Home stays. With seven
     * courses, the last two of an exam she joined later, a sheet asks to remove that exam (not her own), and
     * Remove drops it from her exams and courses, at the next start too.
     */
    @Test
    public void theNinthStartsTabChangeKeepsHome() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catName", "CBSE Class 10").commit();
        UserRun.backend();
        UserRun.post("changeAddRemoveCategory", "addcatid=61"); // she joins UPSC Prelims
        JsonArray courses = UserRun.store().get("EnrolledCourses").getAsJsonObject().getAsJsonArray("courses");
        for (String id : new String[] {"2003", "2004", "2005", "6101", "6102"}) {
            JsonObject course = courses.get(0).getAsJsonObject().deepCopy(); // the server's records of her courses, as of her first
            course.addProperty("courseId", id);
            course.addProperty("id", id);
            if (id.startsWith("61")) {
                course.addProperty("catId", "61");
                course.addProperty("catName", "UPSC Prelims");
            }
            courses.add(course);
        }
        HomeActivity home = null;
        for (int start = 1; start <= 9; start++) {
            if (home != null) {
                home.finish();
            }
            home = UserRun.home();
        }
        HomeActivity ninth = home;
        ViewPager2 pager = ninth.findViewById(R.id.viewPager);
        UserRun.waitFor(() -> pager.getHeight() > 0);
        UserRun.tap(ninth, "Store");
        UserRun.waitFor(() -> pager.getCurrentItem() == 1 && UserRun.shows(ninth, "StudyHub Infinity Package for CBSE Class 10"));
        UserRun.idle();
        String store = UserRun.screen(ninth, "ninth-start-store");
        assertEquals(9L, ninth.homeViewModel.getLaunchCount());
        assertTrue("the prompt was weighed on the tab change", ninth.isCategoryPromptShown);
        assertTrue("Home still shows the store: " + store, store.contains("StudyHub Infinity Package for CBSE Class 10"));
        assertEquals("Learn asks for the courses of her own exam", "11", ninth.homeViewModel.getCatIdEnrolled());
        View[] sheet = new View[1]; // the sheet that asks (Home may show its other sheets meanwhile)
        UserRun.waitFor(() -> (sheet[0] = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> d.getWindow().getDecorView())
                .filter(v -> UserRun.withText(v, "Remove UPSC Prelims from My Courses?") != null).findFirst().orElse(null)) != null);
        assertTrue("the sheet asks to remove the exam she joined later", sheet[0] != null);
        System.out.println("SCREEN ninth-start-remove-exam (sheet):\n" + UserRun.texts(sheet[0]));
        UserRun.tap(sheet[0], "Remove");
        HomeActivity tenth = (HomeActivity) UserRun.next(ninth);
        UserRun.waitFor(() -> tenth.homeViewModel.getCourseEnrolled().getValue() != null);
        String left = new Gson().toJson(tenth.homeViewModel.getCourseEnrolled().getValue());
        assertTrue("her exams and courses lack UPSC Prelims: " + left, !left.contains("UPSC Prelims") && left.contains("CBSE Class 10"));
        for (String id : new String[] {"2003", "2004", "2005"}) {
            UserRun.post("removeEnrolledCourse", "CourseId=" + id); // the stand-in as found
        }
        tenth.finish();
        ninth.finish();
        UserRun.idle();
    }
}
