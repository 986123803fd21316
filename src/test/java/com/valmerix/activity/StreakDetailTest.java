package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Streaks and levels: the streak screen shows the week's studied days and the stats, and the badges their counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StreakDetailTest {

    /** A write to the backend stand-in's store, as the server's own records would hold it. */
    private static void backend(String method, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("valmerix.api.baseUrl") + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void afterADayOfStudyTheStreakScreenShowsTheWeekAndTheStats() throws Exception {
        HomeActivity home = UserRun.home();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = day.format(Calendar.getInstance().getTime());
        // The week the screen shows runs from Monday to the coming Sunday (the next one on a Sunday).
        Calendar monday = Calendar.getInstance();
        monday.add(Calendar.DAY_OF_MONTH, 7 - (monday.get(Calendar.DAY_OF_WEEK) - 1) - 6);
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
        }
    }

    /** Another learner's profile, from a doubt's answer: Follow turns to Following, Level opens their level screen, whose badges show their counts and whose upvotes row opens My activity. */
    @Test
    public void anotherLearnersProfileIsFollowedAndItsLevelScreenShowsTheBadges() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "How do I tell how many roots a quadratic has?") != null);
        UserRun.tap(home, "How do I tell how many roots a quadratic has?");
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        RecyclerView answers = question.findViewById(R.id.rvQuestions);
        UserRun.waitFor(() -> answers.getAdapter().getItemCount() > 1);
        answers.scrollToPosition(1);
        UserRun.idle();
        answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llReply).performClick();
        ReplyActivity reply = (ReplyActivity) UserRun.next(question);
        UserRun.waitFor(() -> reply.answerLayout.getVisibility() == View.VISIBLE);
        UserRun.tap(reply, R.id.ivUserImage);
        NewProfileActivity profile = (NewProfileActivity) UserRun.next(reply);
        UserRun.waitFor(() -> profile.otherUser != null);
        assertEquals("the answerer's name, not the learner's", "Ravi Kumar", profile.binding.tvUserName.getText().toString());
        assertTrue("back and the timeline's filters show", profile.findViewById(R.id.ivBackButton).getHeight() > 0 && profile.findViewById(R.id.cvFilterByTest).getWidth() > 0);
        UserRun.tap(profile, profile.getString(R.string.follow));
        UserRun.waitFor(() -> UserRun.withText(profile.binding.followButton, profile.getString(R.string.following)) != null);
        assertEquals(profile.getString(R.string.following), profile.binding.tvFollow.getText().toString());

        UserRun.tap(profile, profile.getString(R.string.level));
        LevelActivity level = (LevelActivity) UserRun.next(profile);
        UserRun.waitFor(() -> level.totalDocs != 0);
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

        // My activity: the upvotes, answers and questions tabs each list the learner's question and answer
        List<TimelineAdapter> tabs = new ArrayList<>();
        UserRun.waitFor(() -> {
            tabs.clear();
            timelineLists(mine.getWindow().getDecorView(), tabs);
            return tabs.size() == 3 && tabs.stream().allMatch(a -> a.getItemCount() >= 2);
        });
        assertEquals("the upvotes, answers and questions tabs", 3, tabs.size());
        assertTrue("each tab lists the learner's question and answer", tabs.stream().allMatch(a -> a.getItemCount() >= 2));
        assertTrue(UserRun.screen(mine, "my-activity").contains("How do I tell how many roots a quadratic has?"));

        // the learner's own Profile tab, at the next start, counts the one followed
        HomeActivity again = UserRun.home();
        UserRun.tap(again, "My Profile");
        UserRun.waitFor(() -> again.findViewById(R.id.tvFollowingValue) != null);
        UserRun.screen(again, "profile-following");
        assertEquals("1", ((TextView) again.findViewById(R.id.tvFollowingValue)).getText().toString());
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
