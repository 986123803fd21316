package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Doubts: from Home's Feed tab a doubt opens with its answers, and a reply typed under an answer is
 * posted to that answer and the replies are read again; a doubt asked from a class group is offered to the group
 * and, posted under a category or in the group only, is shared into the group and shows in its chat as a question.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForumReplyTest {

    @Test
    public void aDoubtFromTheFeedOpensWithItsAnswersAndTakesAReply() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "How do I tell how many roots a quadratic has?"); // once the feed shows it
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        assertEquals("5001", question.getIntent().getStringExtra("forum_id"));
        View answer = firstAnswer(question);
        assertTrue(UserRun.texts(answer).contains("Ravi Kumar"));
        // the answer's text is drawn in the row's web view
        assertTrue(shadowOf((WebView) answer.findViewById(R.id.wvAnswer)).getLastLoadDataWithBaseURL().data.contains("Use the discriminant b^2 - 4ac."));
        UserRun.screen(question, "doubt");

        String row = UserRun.texts(answer);
        assertTrue("the answer's controls show: " + row, row.contains("Upvote") && row.contains("Reply") && row.contains("Share"));
        UserRun.tap(answer, "Reply");
        ReplyActivity screen = (ReplyActivity) UserRun.next(question);
        UserRun.waitFor(() -> screen.answerLayout.getVisibility() == View.VISIBLE);
        assertEquals("Use the discriminant b^2 - 4ac.", ((TextView) screen.findViewById(R.id.tvAnswer)).getText().toString());
        UserRun.waitFor(() -> !screen.replies.isEmpty());
        assertEquals("this answer's own reply, not the other answer's", "[And its sign tells you how many.]",
                screen.replies.stream().map(r -> r.text).collect(java.util.stream.Collectors.toList()).toString());
        int before = screen.replies.size();

        ((EditText) screen.findViewById(R.id.etReply)).setText("Thanks, that settles it");
        UserRun.tap(screen, R.id.ivSubmit);
        UserRun.waitFor(() -> screen.replies.size() > before);

        assertEquals("the replies are read again with the new one", before + 1, screen.replies.size());
        assertEquals("", screen.replyEditText.getText().toString());
        String shown = UserRun.screen(screen, "reply-posted");
        assertTrue("the reply shows its text and author: " + shown, shown.contains("Thanks, that settles it") && shown.contains("Asha Verma"));
    }

    /** An answer two learners upvoted: upvoted on its reply screen it counts three, and the upvote is kept (no share sheet opens). */
    @Test
    public void anAnswerUpvotedOnItsReplyScreenCountsOneMoreAndKeepsTheUpvote() throws Exception {
        com.google.gson.JsonObject stored = UserRun.store().get("ForumPostDetails").getAsJsonArray().get(1).getAsJsonObject();
        stored.addProperty("upvoteCount", "2");
        try {
            HomeActivity home = FeedTab.open();
            UserRun.tap(home, "How do I tell how many roots a quadratic has?");
            QuestionActivity question = (QuestionActivity) UserRun.next(home);
            UserRun.tap(firstAnswer(question), "Reply");
            ReplyActivity screen = (ReplyActivity) UserRun.next(question);
            UserRun.tap(screen, R.id.llUpvote);
            assertEquals("3 upvotes", screen.upvoteText.getText().toString());
            assertTrue("the upvote is kept", androidx.preference.PreferenceManager.getDefaultSharedPreferences(screen)
                    .getStringSet(com.valmerix.util.CommonUtil.PREF_UPVOTES, java.util.Set.of()).contains("5002"));
            assertNull("no share sheet opens", shadowOf(screen).getNextStartedActivity());
        } finally {
            stored.addProperty("upvoteCount", "0");
        }
    }

    @Test
    public void aDoubtAskedFromTheFeedsClassGroupIsPostedUnderThePickedCategoryAndSharedIntoTheGroup() throws Exception {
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
        String offered = UserRun.screen(categories, "doubt-category");
        View groupOnly = UserRun.withText(categories.getWindow().getDecorView(), "Ask in this group only");
        assertTrue("asked from the group, its option shows: " + offered, groupOnly != null && groupOnly.getHeight() > 0 && groupOnly.hasOnClickListeners());
        ListView rows = categories.findViewById(R.id.lvCategory);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        UserRun.waitFor(categories::isFinishing);

        assertTrue("the category screen closes once the doubt is posted", categories.isFinishing());
        JSONObject posted = backendObject("getForumPost");
        assertEquals("Why does a negative discriminant mean no real roots?", java.net.URLDecoder.decode(posted.optString("Post"), "utf-8"));
        assertEquals("11", posted.optString("ChatForumCategoryId"));
        assertEquals("CBSE Class 10", java.net.URLDecoder.decode(posted.optString("Tags"), "utf-8"));
        // and, asked from the group, it is shared into the group's chat; the ask screen closes back to the group
        try (InputStream in = new URL(RestClient.BASE_URL + "getClassGroupChatHistory?classId=9001").openStream()) {
            JSONObject shared = new org.json.JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0);
            assertEquals(shared.toString(), 5, shared.optInt("type"));
            assertEquals(shared.toString(), 9001, shared.optInt("classId"));
        }
        shadowOf(ask).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), null);
        assertTrue(ask.isFinishing());

        // a doubt asked in this group only: back in the group, its chat shows both doubts as questions
        chat.binding.llAsk.performClick();
        ForumActivity1 again = (ForumActivity1) UserRun.next(group);
        ((EditText) again.findViewById(R.id.etQuestion)).setText("Can a quadratic have exactly one real root?");
        UserRun.tap(again, R.id.tvCategory);
        ForumActivity2 only = (ForumActivity2) UserRun.next(again);
        UserRun.tap(only, "Ask in this group only");
        UserRun.waitFor(only::isFinishing);
        shadowOf(again).receiveResult(only.getIntent(), shadowOf(only).getResultCode(), null);
        shadowOf(group).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), null);
        for (String[] doubt : new String[][] {{"Can a quadratic have exactly one real root?", "asked"}, {"Why does a negative discriminant mean no real roots?", "shared"}}) {
            java.util.function.IntSupplier at = () -> java.util.stream.IntStream.range(0, chat.messages.size()).filter(i -> chat.messages.get(i) != null
                    && chat.messages.get(i).getContentDetail() != null && doubt[0].equals(chat.messages.get(i).getContentDetail().getQuestion())).findFirst().orElse(-1);
            UserRun.waitFor(() -> at.getAsInt() >= 0);
            assertTrue("the chat lists " + doubt[0], at.getAsInt() >= 0);
            chat.binding.rvGroupChat.scrollToPosition(at.getAsInt());
            String shown = UserRun.screen(group, "group-doubt-" + doubt[1]);
            assertTrue(shown, shown.contains("Asha Verma " + doubt[1] + " this question\n") && shown.contains(doubt[0]));
        }
    }

    /** A study group's Recent Discussions (as the course page's study group row opens it) list its own posts, each page once. */
    @Test
    public void aStudyGroupListsItsOwnPostsPageByPage() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the rows' pictures, as on a device
        HomeActivity home = UserRun.home();
        String[][] groups = {{"11", "CBSE Class 10", "11"}, {"12", "CBSE Class 12", "1"}};
        for (String[] g : groups) {
            GroupChatActivity chat = org.robolectric.Robolectric.buildActivity(GroupChatActivity.class,
                    new android.content.Intent(home, GroupChatActivity.class).putExtra("chat_group_id", g[0]).putExtra("chat_group_name", g[1])).setup().get();
            com.valmerix.fragment.RecentDiscussionFragment recent = (com.valmerix.fragment.RecentDiscussionFragment) chat.getSupportFragmentManager()
                    .getFragments().stream().filter(f -> f instanceof com.valmerix.fragment.RecentDiscussionFragment).findFirst().get();
            java.util.function.Supplier<java.util.List<String>> shown = () -> recent.getPosts().stream()
                    .filter(p -> p != null && p.postId != null).map(p -> p.categoryId + ":" + p.postId).collect(java.util.stream.Collectors.toList());
            UserRun.waitFor(() -> recent.getPosts() != null && !shown.get().isEmpty());
            // the end of the list asks for the next page, as the list's scroll listener does near its end
            com.valmerix.adapter.GroupChatHistoryAdapter rows = (com.valmerix.adapter.GroupChatHistoryAdapter)
                    ((RecyclerView) recent.requireView().findViewById(R.id.recyclerView)).getAdapter();
            UserRun.waitFor(() -> rows.loadMoreListener != null);
            rows.loadMoreListener.onRefresh();
            UserRun.waitFor(() -> shown.get().size() >= Integer.parseInt(g[2]));
            UserRun.idle();
            UserRun.screen(chat, "study-group-" + g[0]);
            java.util.List<String> posts = shown.get();
            assertEquals("the group's posts, each once: " + posts, Integer.parseInt(g[2]), new java.util.HashSet<>(posts).size());
            assertEquals("no post repeated: " + posts, posts.size(), new java.util.HashSet<>(posts).size());
            assertTrue("only the group's own posts: " + posts, posts.stream().allMatch(p -> p.startsWith(g[0] + ":")));
        }
    }

    /** An answer's menu -> Report (after the first-time hint): the dialog lists the report types, and Report sends her choice for that answer. */
    @Test
    public void aReportedAnswerReachesTheServerWithItsType() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "How do I tell how many roots a quadratic has?");
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        firstAnswer(question).findViewById(R.id.ivMore).performClick();
        UserRun.idle();
        menuWith("Report").performItemClick(null, 1, 1); // the answer's popup menu: Follow, Report
        UserRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"); // the first-time hint
        String listed = UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue("the report types are listed: " + listed, listed.startsWith("Report this answer?\nSpam\nAbusive\nIrrelevant\nOther\n"));
        androidx.appcompat.app.AlertDialog report = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        report.getListView().performItemClick(report.getListView().getChildAt(1), 1, 1);
        UserRun.tap(report.getWindow().getDecorView(), "Report");
        UserRun.waitFor(() -> { try { return backendObject("getForumReports").has("ForumId"); } catch (Exception e) { return false; } });

        JSONObject sent = backendObject("getForumReports");
        assertEquals("the reported answer: " + sent, "5002", sent.optString("ForumId"));
        assertEquals("Abusive", sent.optString("ForumReportType"));
    }

    /** Writing an answer, Attach -> Search content: her search for content to attach is sent with her session token, as her other requests carry it, not her user id. */
    @Test
    public void aSearchForContentToAttachToAnAnswerCarriesTheSessionToken() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "How do I tell how many roots a quadratic has?");
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        firstAnswer(question);
        UserRun.tap(question, R.id.tvSubmitAnswer);
        UserRun.tap(question, R.id.btnAttach);
        menuWith("Search content").performItemClick(null, 2, 2); // the attach menu: Image, Video, Search content
        AttachSearchContentActivity search = (AttachSearchContentActivity) UserRun.next(question);
        int before = UserRun.received().size();
        search.searchEditText.setText("quadratic");
        UserRun.tap(search, R.id.ivSearch);
        String sent = UserRun.sent("searchContent", before);
        assertTrue(sent, sent.contains("token=" + new com.valmerix.util.UserCacheManager(home).getToken()));
    }

    /** An answer's reply screen -> Follow its writer: the follow is sent with her session token, as her other requests carry it, not her user id; Following again unfollows. */
    @Test
    public void aFollowFromAnAnswersReplyScreenCarriesTheSessionToken() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "How do I tell how many roots a quadratic has?");
        QuestionActivity question = (QuestionActivity) UserRun.next(home);
        UserRun.tap(firstAnswer(question), "Reply");
        ReplyActivity screen = (ReplyActivity) UserRun.next(question);
        UserRun.waitFor(() -> screen.answerLayout.getVisibility() == View.VISIBLE);
        String shown = screen.followText.getText().toString();
        int before = UserRun.received().size();
        UserRun.tap(screen, R.id.tvFollow);
        String sent = UserRun.sent("followUnFollow", before);
        UserRun.waitFor(() -> !shown.contentEquals(screen.followText.getText()));
        int again = UserRun.received().size();
        UserRun.tap(screen, R.id.tvFollow); // her tap again takes the follow back
        UserRun.sent("followUnFollow", again);
        UserRun.waitFor(() -> shown.contentEquals(screen.followText.getText()));
        assertTrue(sent, sent.contains("token=" + new com.valmerix.util.UserCacheManager(home).getToken()));
    }

    /** The shown popup menu that lists this item. */
    static ListView menuWith(String item) {
        ListView menu = null;
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView list = find(window, ListView.class);
            menu = list != null && UserRun.withText(list, item) != null ? list : menu;
        }
        return menu;
    }

    /** The doubt's first answer row, once its answers have loaded and the list shows it. */
    static View firstAnswer(QuestionActivity question) throws Exception {
        RecyclerView answers = question.findViewById(R.id.rvQuestions);
        UserRun.waitFor(() -> answers.getAdapter().getItemCount() > 1);
        answers.scrollToPosition(1);
        UserRun.idle();
        return answers.findViewHolderForAdapterPosition(1).itemView;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static JSONObject backendObject(String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

}
