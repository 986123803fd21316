package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.home.HomeActivity;
import com.valmerix.leaderboardgroupchat.ClassGroupChatFragment;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.FeedTab;
import com.valmerix.start.UserRun;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Doubts: from Home's Feed tab a doubt opens with its answers, and a reply typed under an answer is
 * posted to that answer and the replies are read again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForumReplyTest {

    @Test
    public void aDoubtFromTheFeedOpensWithItsAnswersAndTakesAReply() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "How do I tell how many roots a quadratic has?") != null);
        UserRun.tap(home, "How do I tell how many roots a quadratic has?");
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        assertEquals("5001", question.getIntent().getStringExtra("forum_id"));
        RecyclerView answers = question.findViewById(R.id.rvQuestions);
        UserRun.waitFor(() -> answers.getAdapter().getItemCount() > 1);
        answers.scrollToPosition(1);
        UserRun.idle();
        View answer = answers.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(UserRun.texts(answer).contains("Ravi Kumar"));
        // the answer's text is drawn in the row's web view
        assertTrue(shadowOf((WebView) answer.findViewById(R.id.wvAnswer)).getLastLoadDataWithBaseURL().data.contains("Use the discriminant b^2 - 4ac."));
        UserRun.screen(question, "doubt");

        answer.findViewById(R.id.llReply).performClick();
        ReplyActivity screen = (ReplyActivity) UserRun.next(question);
        UserRun.waitFor(() -> screen.answerLayout.getVisibility() == View.VISIBLE);
        assertEquals("Use the discriminant b^2 - 4ac.", ((TextView) screen.findViewById(R.id.tvAnswer)).getText().toString());
        int before = screen.replies.size();

        ((EditText) screen.findViewById(R.id.etReply)).setText("Thanks, that settles it");
        UserRun.tap(screen, R.id.ivSubmit);
        UserRun.waitFor(() -> screen.replies.size() > before);

        assertEquals("the replies are read again with the new one", before + 1, screen.replies.size());
        assertEquals("", screen.replyEditText.getText().toString());
        JSONObject posted = null;
        JSONArray replies = backend("getForumReplies");
        for (int i = 0; i < replies.length(); i++) {
            if ("5002".equals(replies.getJSONObject(i).optString("ParentId"))) {
                posted = replies.getJSONObject(i);
            }
        }
        assertNotNull("the backend holds the reply under the answer", posted);
        assertEquals("5001", posted.optString("RootPostId"));
        assertEquals("Thanks, that settles it", java.net.URLDecoder.decode(posted.optString("PostMessage"), "utf-8"));
    }

    @Test
    public void aDoubtAskedFromTheFeedsClassGroupIsPostedUnderThePickedCategory() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "Class 10 A");
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        UserRun.waitFor(() -> group.pagerAdapter != null);
        ClassGroupChatFragment chat = (ClassGroupChatFragment) group.pagerAdapter.getItem(0);
        chat.binding.llAsk.performClick();
        ForumActivity1 ask = (ForumActivity1) UserRun.next(group);
        // an empty question: the category row (tapped by id, its label is yet to come) says what Ask says, and hands nothing on
        UserRun.tap(ask, R.id.tvCategory);
        String refused = UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNull(shadowOf(ask).getNextStartedActivity());
        UserRun.tap(ask, R.id.tvAsk);
        assertEquals(UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), refused);
        assertTrue(refused, refused.contains("Your question must be atleast 15 characters long"));
        ((EditText) ask.findViewById(R.id.etQuestion)).setText("Why does a negative discriminant mean no real roots?");
        UserRun.tap(ask, R.id.tvCategory);
        ForumActivity2 categories = (ForumActivity2) UserRun.next(ask);
        UserRun.waitFor(() -> UserRun.withText(categories.getWindow().getDecorView(), "CBSE Class 10") != null);
        UserRun.screen(categories, "doubt-category");
        ListView rows = categories.findViewById(R.id.lvCategory);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        UserRun.waitFor(categories::isFinishing);

        assertTrue("the category screen closes once the doubt is posted", categories.isFinishing());
        JSONObject posted = backendObject("getForumPost");
        assertEquals("Why does a negative discriminant mean no real roots?", java.net.URLDecoder.decode(posted.optString("Post"), "utf-8"));
        assertEquals("11", posted.optString("ChatForumCategoryId"));
        assertEquals("CBSE Class 10", java.net.URLDecoder.decode(posted.optString("Tags"), "utf-8"));
    }

    @Test
    public void myActivityListsTheLearnersQuestionsAndAnswers() throws Exception {
        // the way there: a doubt of the feed, its answer's replies, the answerer's profile, its level
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "How do I tell how many roots a quadratic has?");
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        RecyclerView answers = question.findViewById(R.id.rvQuestions);
        UserRun.waitFor(() -> answers.getAdapter().getItemCount() > 1);
        answers.scrollToPosition(1);
        UserRun.idle();
        answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llReply).performClick();
        ReplyActivity reply = (ReplyActivity) UserRun.next(question);
        UserRun.tap(reply, R.id.ivUserImage);
        Activity profile = UserRun.next(reply);
        UserRun.tap(profile, R.id.levelLayout);
        Activity level = UserRun.next(profile);
        UserRun.tap(level, R.id.rlUpvotes);
        MyActivity mine = (MyActivity) UserRun.next(level);

        List<TimelineAdapter> tabs = new ArrayList<>();
        UserRun.waitFor(() -> {
            tabs.clear();
            timelineLists(mine.getWindow().getDecorView(), tabs);
            return tabs.size() == 3 && tabs.stream().allMatch(a -> a.getItemCount() >= 2);
        });
        assertEquals("the upvotes, answers and questions tabs", 3, tabs.size());
        for (TimelineAdapter tab : tabs) {
            // the stand-in answers every page with the same two items
            assertTrue("each tab lists the learner's question and answer", tab.getItemCount() >= 2);
        }
        assertTrue(UserRun.screen(mine, "my-activity").contains("How do I tell how many roots a quadratic has?"));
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

    static JSONObject backendObject(String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static JSONArray backend(String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
