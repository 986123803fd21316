package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.R;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.FeedTab;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Streaks and levels: the streak screen shows the week holding today, its studied days and the stats, and the badges their counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StreakDetailTest {

    /** A write to the backend stand-in's store, as the server's own records would hold it. */
    private static void backend(String method, String form) throws Exception {
        assertEquals(200, UserRun.post(method, form));
    }

    /** Puts the clock on the coming day of this weekday (today if it is one): the device's zone moves on by whole days. */
    private static void clockOn(int weekday) {
        int days = (weekday - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 7) % 7;
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + days * 86_400_000, zone.getID()));
    }

    /** Today's cell of the week grid is marked: a tap on it tells today's learning. */
    private static void assertTodayMarked(RecyclerView week, int column, String today) {
        week.getChildAt(column).performClick();
        assertEquals("today is marked", "0 min learnt on " + today, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterADayOfStudyTheStreakScreenShowsTheWeekAndTheStats() throws Exception {
        HomeActivity home = UserRun.home();
        TimeZone zone = TimeZone.getDefault();
        clockOn(Calendar.SUNDAY);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = day.format(Calendar.getInstance().getTime());
        // On a Sunday the week the screen shows runs from the Monday six days ago to today.
        Calendar monday = Calendar.getInstance();
        monday.add(Calendar.DAY_OF_MONTH, -6);
        String studied = day.format(monday.getTime());
        backend("addStreakDataForDates", "date=" + studied + "&timeSpent=900");
        home.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE).edit()
                .putString("streak_date", today).putLong("streak_duration", 900).commit();
        try {
            ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
            UserRun.idle();
            UserRun.tap(home, R.id.cvStreak);
            StreakDetailActivityNew screen = (StreakDetailActivityNew) UserRun.next(home);
            TextView totalDays = screen.findViewById(R.id.tvTotalDays);
            UserRun.waitFor(() -> "12".contentEquals(totalDays.getText()));
            UserRun.screen(screen, "streak");
            assertEquals("12", totalDays.getText().toString());
            assertEquals("3", ((TextView) screen.findViewById(R.id.tvLongestStreak)).getText().toString());
            assertEquals("14", ((TextView) screen.findViewById(R.id.tvTotalDocs)).getText().toString());

            // the leaderboard lies below the stats: the screen scrolls down to its rows
            RecyclerView board = screen.binding.rvStreakLeaderBoard;
            UserRun.waitFor(() -> board.getChildCount() == 2);
            screen.binding.mScroll.scrollTo(0, screen.binding.cvStreakLeaderBoard.getTop());
            UserRun.idle();
            int[] at = new int[2];
            board.getLocationInWindow(at);
            assertTrue("the leaderboard's rows have a height", board.getHeight() > 0);
            assertTrue("scrolled onto the screen: y=" + at[1], screen.binding.mScroll.getScrollY() > 0 && at[1] < screen.binding.mScroll.getHeight());
            assertTrue(UserRun.texts(board).contains("Ravi Kumar"));

            RecyclerView week = screen.binding.rvAttendenceDays;
            assertEquals(7, week.getChildCount());
            View first = week.getChildAt(0);
            assertEquals(String.valueOf(monday.get(Calendar.DAY_OF_MONTH)), ((TextView) first.findViewById(R.id.tv_date12)).getText().toString());
            assertEquals(50, ((ProgressBar) first.findViewById(R.id.cpiSTreakProgress12)).getProgress());
            assertEquals(0, ((ProgressBar) week.getChildAt(1).findViewById(R.id.cpiSTreakProgress12)).getProgress());
            assertEquals("the week ends today", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), ((TextView) week.getChildAt(6).findViewById(R.id.tv_date12)).getText().toString());
            assertTodayMarked(week, 6, today);

            assertEquals("Ravi Kumar", ((TextView) board.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
            assertEquals("120", ((TextView) board.getChildAt(0).findViewById(R.id.tvTotalMinutes)).getText().toString());

            screen.binding.latstAchievments.tvViewAll.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(BadgesActivity.class.getName(), next.getComponent().getClassName());
            BadgesActivity badges = Robolectric.buildActivity(BadgesActivity.class, next).setup().get();
            assertEquals("2 " + badges.getString(R.string.times), badges.binding.tx3X.getText().toString());
            assertEquals(View.VISIBLE, badges.binding.lrDocadge.getVisibility());
        } finally {
            backend("deleteStreakDataForDates", "date=" + studied);
            TimeZone.setDefault(zone);
        }
    }

    /** On a Wednesday, with no study day saved yet: the week holds today, marked, and the learning time is asked for. */
    @Test
    public void withNoStudyDaySavedTheStreakScreenShowsThisWeekAndTheLearningTime() throws Exception {
        HomeActivity home = UserRun.home();
        TimeZone zone = TimeZone.getDefault();
        clockOn(Calendar.WEDNESDAY);
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
            UserRun.tap(home, R.id.badge); // Home's streak icon
            StreakDetailActivityNew screen = (StreakDetailActivityNew) UserRun.next(home);
            TextView learning = screen.findViewById(R.id.tvLearningTime);
            RecyclerView week = screen.binding.rvAttendenceDays;
            UserRun.waitFor(() -> "90m".contentEquals(learning.getText()) && week.getChildCount() == 7
                    && ((TextView) week.getChildAt(0).findViewById(R.id.tv_date12)).getText().length() > 0);
            UserRun.screen(screen, "streak-no-study-day");
            assertEquals("the learner's learning time", "90m", learning.getText().toString());
            Calendar monday = Calendar.getInstance();
            monday.add(Calendar.DAY_OF_MONTH, -2);
            assertEquals(String.valueOf(monday.get(Calendar.DAY_OF_MONTH)), ((TextView) week.getChildAt(0).findViewById(R.id.tv_date12)).getText().toString());
            assertTodayMarked(week, 2, today);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A learner whose profile counts carry no learning time: her streak screen opens and shows its stats. */
    @Test
    public void withNoLearningTimeInHerCountsTheStreakScreenShowsItsStats() throws Exception {
        com.google.gson.JsonArray counts = UserRun.store().get("OtherProfileBasicCounts").getAsJsonArray();
        com.google.gson.JsonArray kept = counts.deepCopy();
        counts.get(0).getAsJsonObject().remove("learningTime"); // the seed's learner (1001): her counts without it
        try {
            HomeActivity home = UserRun.home();
            List<String> received = UserRun.received(); // the stand-in's log, as it grows
            int asked = received.size();
            UserRun.tap(home, R.id.badge); // Home's streak icon
            StreakDetailActivityNew screen = (StreakDetailActivityNew) UserRun.next(home);
            TextView totalDays = screen.findViewById(R.id.tvTotalDays);
            UserRun.waitFor(() -> totalDays.getText().length() > 0
                    && received.stream().skip(asked).anyMatch(r -> r.startsWith("getOtherProfileBasicCounts")));
            UserRun.screen(screen, "streak-no-learning-time");
            assertTrue("her counts were asked for", received.stream().skip(asked).anyMatch(r -> r.startsWith("getOtherProfileBasicCounts")));
            assertTrue("the screen stays open", !screen.isFinishing());
            assertEquals("12", totalDays.getText().toString());
            assertEquals("3", ((TextView) screen.findViewById(R.id.tvLongestStreak)).getText().toString());
            assertEquals("14", ((TextView) screen.findViewById(R.id.tvTotalDocs)).getText().toString());
        } finally {
            UserRun.store().put("OtherProfileBasicCounts", kept); // the seed's entry back
        }
    }

    /** After 25 minutes of study today (the content screen's streak cache) the streak screen saves the day on yesterday's cached total: opened again, today's cell shows them and today counts once, and at a new start the next day the screen counts on from the saved day's total; after a day skipped, from the server's last day before today, today counted once, and the total reads the saved total. */
    @Test
    public void minutesStudiedTodayShowInTheWeekGrid() throws Exception {
        HomeActivity home = UserRun.home();
        TimeZone zone = TimeZone.getDefault();
        clockOn(Calendar.WEDNESDAY);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        String thursday = "";
        String saturday = "";
        try {
            // as on a device, the app's streak cache holds yesterday's row (the screen was opened then)
            Robolectric.setupContentProvider(com.valmerix.sqlite.StreakProvider.class, "com.valmerix.rpsc_streak_data");
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("_id", yesterday.get(Calendar.DAY_OF_YEAR));
            row.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime()));
            row.put("duration", 900);
            row.put("streak_count", 1);
            row.put("longest_streak", 1);
            row.put("total_learning_days", 5);
            home.getContentResolver().insert(com.valmerix.sqlite.StreakContract.DailyStreakEntry.CONTENT_URI, row);
            home.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE).edit()
                    .putString("streak_date", today).putLong("streak_duration", 1500).commit();
            UserRun.tap(home, R.id.badge);
            StreakDetailActivityNew first = (StreakDetailActivityNew) UserRun.next(home);
            UserRun.waitFor(() -> first.binding.rvAttendenceDays.getChildCount() == 7);
            first.finish();

            UserRun.tap(home, R.id.badge);
            StreakDetailActivityNew screen = (StreakDetailActivityNew) UserRun.next(home);
            RecyclerView week = screen.binding.rvAttendenceDays;
            UserRun.waitFor(() -> week.getChildCount() == 7 && ((ProgressBar) week.getChildAt(2).findViewById(R.id.cpiSTreakProgress12)).getProgress() > 0);
            UserRun.screen(screen, "streak-studied-today");
            assertEquals("25 minutes fill today's cell", 50, ((ProgressBar) week.getChildAt(2).findViewById(R.id.cpiSTreakProgress12)).getProgress());
            week.getChildAt(2).performClick();
            assertEquals("25 min learnt on " + today, ShadowToast.getTextOfLatestToast());
            assertEquals("opened again, yesterday's total and today once", 6, cachedTotal(screen, today));

            // a new start the next day, after 15 minutes' study: the screen takes the total from the day saved (6)
            clockOn(Calendar.THURSDAY);
            thursday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
            HomeActivity again = UserRun.home();
            again.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE).edit()
                    .putString("streak_date", thursday).putLong("streak_duration", 900).commit();
            UserRun.tap(again, R.id.badge);
            Activity nextDay = UserRun.next(again);
            String day = thursday;
            UserRun.waitFor(() -> cachedTotal(nextDay, day) != -1);
            UserRun.screen(nextDay, "streak-next-day");
            assertEquals("the saved day's total and one more", 7, cachedTotal(nextDay, day));

            // Saturday, Friday skipped (no device row for yesterday): the total comes from the server's last day before today (7); opened again, today counts once and the screen reads the saved total
            clockOn(Calendar.SATURDAY);
            saturday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
            HomeActivity later = UserRun.home();
            later.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE).edit()
                    .putString("streak_date", saturday).putLong("streak_duration", 900).commit();
            String sat = saturday;
            UserRun.tap(later, R.id.badge);
            StreakDetailActivityNew skipped = (StreakDetailActivityNew) UserRun.next(later);
            UserRun.waitFor(() -> cachedTotal(skipped, sat) != -1);
            UserRun.screen(skipped, "streak-day-skipped");
            skipped.finish();
            UserRun.tap(later, R.id.badge);
            StreakDetailActivityNew reopened = (StreakDetailActivityNew) UserRun.next(later);
            TextView total = reopened.findViewById(R.id.tvTotalDays);
            UserRun.waitFor(() -> "8".contentEquals(total.getText()));
            UserRun.screen(reopened, "streak-day-skipped-reopened");
            assertEquals("the last saved day's total and today once", 8, cachedTotal(reopened, sat));
            assertEquals("the saved total", "8", total.getText().toString());
        } finally {
            backend("deleteStreakDataForDates", "date=" + today);
            backend("deleteStreakDataForDates", "date=" + thursday);
            backend("deleteStreakDataForDates", "date=" + saturday);
            TimeZone.setDefault(zone);
        }
    }

    /** The streak cache's total learning days for the day (yyyy-MM-dd), -1 without its row. */
    private static int cachedTotal(Context context, String date) {
        try (android.database.Cursor row = context.getContentResolver().query(android.net.Uri.withAppendedPath(
                com.valmerix.sqlite.StreakContract.DailyStreakEntry.CONTENT_URI, date), new String[]{"total_learning_days"}, null, null, null)) {
            return row != null && row.moveToFirst() ? row.getInt(0) : -1;
        }
    }

    /** The profile of the learner who wrote the feed's doubt's answer at this position (1 the first), from its reply screen. */
    static NewProfileActivity answerersProfile(int position) throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "How do I tell how many roots a quadratic has?") != null);
        UserRun.tap(home, "How do I tell how many roots a quadratic has?");
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        RecyclerView answers = question.findViewById(R.id.rvQuestions);
        UserRun.waitFor(() -> answers.getAdapter().getItemCount() > position);
        answers.scrollToPosition(position);
        UserRun.idle();
        answers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llReply).performClick();
        ReplyActivity reply = (ReplyActivity) UserRun.next(question);
        UserRun.waitFor(() -> reply.answerLayout.getVisibility() == View.VISIBLE);
        UserRun.tap(reply, R.id.ivUserImage);
        NewProfileActivity profile = (NewProfileActivity) UserRun.next(reply);
        UserRun.waitFor(() -> profile.otherUser != null);
        return profile;
    }

    /** Another learner's level screen, from their profile's Level. */
    static LevelActivity level(NewProfileActivity profile) throws Exception {
        UserRun.tap(profile, profile.getString(R.string.level));
        LevelActivity level = (LevelActivity) UserRun.next(profile);
        UserRun.waitFor(() -> level.totalDocs != 0 && level.binding.tvTotalLevel.getText().length() > 0);
        return level;
    }

    /** Another learner's profile, from a doubt's answer: Follow turns to Following (also when opened again), Level opens their level screen, whose badges show their counts and whose upvotes row opens My activity. */
    @Test
    public void anotherLearnersProfileIsFollowedAndItsLevelScreenShowsTheBadges() throws Exception {
        NewProfileActivity profile = answerersProfile(1);
        assertEquals("the answerer's name, not the learner's", "Ravi Kumar", profile.binding.tvUserName.getText().toString());
        UserRun.waitFor(() -> profile.binding.viewsCountText.getText().length() > 0);
        assertEquals("his own counts", "240m | 31", profile.binding.learningTimeText.getText() + " | " + profile.binding.viewsCountText.getText());
        assertTrue("back and the timeline's filters show", profile.findViewById(R.id.ivBackButton).getHeight() > 0 && profile.findViewById(R.id.cvFilterByTest).getWidth() > 0);
        int beforeFollow = UserRun.received().size();
        UserRun.tap(profile, profile.getString(R.string.follow));
        String follow = UserRun.sent("followUnFollow", beforeFollow);
        assertTrue("the follow carries her session token, not her user id: " + follow, follow.contains("token=" + new com.valmerix.util.UserCacheManager(profile).getToken()));
        UserRun.waitFor(() -> UserRun.withText(profile.binding.followButton, profile.getString(R.string.following)) != null);
        assertEquals(profile.getString(R.string.following), profile.binding.tvFollow.getText().toString());
        assertEquals("opened again, his profile still reads Following", profile.getString(R.string.following), answerersProfile(1).binding.tvFollow.getText().toString());

        LevelActivity level = level(profile);
        assertEquals("his level", "Level\n2", level.binding.tvTotalLevel.getText().toString());
        assertTrue("the info icon shows", level.findViewById(R.id.ivInfo).getHeight() > 0);
        UserRun.tap(level, level.getString(R.string.view_all));
        BadgesActivity badges = (BadgesActivity) UserRun.next(level);
        UserRun.screen(badges, "level-badges");
        assertEquals("2 " + badges.getString(R.string.times), badges.binding.tx3X.getText().toString());
        assertEquals("1 " + badges.getString(R.string.time), badges.binding.tx5X.getText().toString());
        assertEquals(View.VISIBLE, badges.binding.lrDocadge.getVisibility());
        UserRun.tap(level, level.binding.tvCorrectAnswerText.getText().toString());
        assertEquals(RecommendedTestActivity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the upvotes row shows", level.binding.rlUpvotes.getHeight() > 0);
        UserRun.tap(level, level.binding.tvUpvoteValueText.getText().toString());
        MyActivity mine = (MyActivity) UserRun.next(level);

        // My activity: the upvotes, answers and questions tabs each list their own kind (22, 20, 18)
        List<TimelineAdapter> tabs = new ArrayList<>();
        UserRun.waitFor(() -> {
            tabs.clear();
            timelineLists(mine.getWindow().getDecorView(), tabs);
            return tabs.size() == 3 && tabs.stream().allMatch(a -> a.getItemCount() >= 1);
        });
        assertEquals("the upvotes, answers and questions tabs", 3, tabs.size());
        java.util.Set<Integer> kinds = new java.util.HashSet<>();
        for (TimelineAdapter tab : tabs) {
            java.util.Set<Integer> own = tab.items.stream().filter(java.util.Objects::nonNull)
                    .map(com.valmerix.datamodels.TimelineItem::getActivityType).filter(t -> t != 1006).collect(java.util.stream.Collectors.toSet());
            assertEquals("a tab lists one kind: " + own, 1, own.size());
            kinds.addAll(own);
        }
        assertEquals(java.util.Set.of(18, 20, 22), kinds);
        assertTrue(UserRun.screen(mine, "my-activity").contains("How do I tell how many roots a quadratic has?"));
        // the learner's own question: its row's Write an answer opens the doubt
        UserRun.tap(mine, mine.getString(R.string.write_an_answer));
        Intent answer = UserRun.nextIntent(mine);
        assertEquals(QuestionActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("5001", answer.getStringExtra("forum_id"));

        // the learner's own Profile tab, at the next start, counts the one followed
        HomeActivity again = UserRun.home();
        UserRun.tap(again, "My Profile");
        UserRun.waitFor(() -> again.findViewById(R.id.tvFollowingValue) != null);
        UserRun.screen(again, "profile-following");
        assertEquals("1", ((TextView) again.findViewById(R.id.tvFollowingValue)).getText().toString());
    }

    /** The doubt's other answer: its writer's profile and level screen show her own, not the first answerer's. */
    @Test
    public void aSecondLearnersProfileAndLevelShowTheirOwn() throws Exception {
        NewProfileActivity profile = answerersProfile(2);
        assertEquals("Meera Iyer", profile.binding.tvUserName.getText().toString());
        UserRun.waitFor(() -> profile.binding.viewsCountText.getText().length() > 0);
        assertEquals("her own counts", "65m | 8", profile.binding.learningTimeText.getText() + " | " + profile.binding.viewsCountText.getText());
        LevelActivity level = level(profile);
        UserRun.screen(level, "level-second-learner");
        assertEquals("her level", "Level\n5", level.binding.tvTotalLevel.getText().toString());
    }

    /** Another learner's profile asks for the courses he created with the learner's session token, as her other requests carry it, not her user id. */
    @Test
    public void anotherLearnersCreatedCoursesAreAskedForWithTheSessionToken() throws Exception {
        int before = UserRun.received().size();
        NewProfileActivity profile = answerersProfile(1);
        String asked = UserRun.sent("getTeacherCreatedCourse", before);
        assertTrue(asked, asked.contains("token=" + new com.valmerix.util.UserCacheManager(profile).getToken()));
    }

    static void timelineLists(View view, List<TimelineAdapter> found) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof TimelineAdapter) {
            found.add((TimelineAdapter) ((RecyclerView) view).getAdapter());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                timelineLists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
