/*
 * Opens a study group's chat from Home as a free learner, switches to its Recent Discussions page
 * and walks positions 0 to 8 of that page's list one at a time. Each row is sorted by its view
 * holder: a question adds its text, any other row adds its holder class as a card. A joined card
 * also checks the screen for its offer text. The closing assertions need no repeated question,
 * plus the banner card, the joined card, and a referral or learn-earn card.
 */
package com.valmerix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.GroupChatActivity;
import com.valmerix.adapter.GroupChatHistoryAdapter;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A course page's study group: its chat lists the group's questions, with the free learner's cards between them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyGroupChatTest {

    @Test
    public void aFreeLearnersStudyGroupListsEachQuestionOnceWithItsCardsAsOwnRows() throws Exception {
        // the group as the course page's study group row opens it (CourseCallbackHandler "relatedForum": its catId and catName)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the rows' pictures, as on a device
        HomeActivity home = UserRun.home();
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the tab is tapped.
        GroupChatActivity group = org.robolectric.Robolectric.buildActivity(GroupChatActivity.class, new android.content.Intent(home, GroupChatActivity.class)
                .putExtra("chat_group_id", "2001").putExtra("chat_group_name", "Class 10 Mathematics")).setup().get();
        UserRun.tap(group, "Recent Discussions");
        // findFirst().get() throws if the tap did not attach a RecentDiscussionFragment.
        RecyclerView chat = group.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecentDiscussionFragment).findFirst().get()
                .requireView().findViewById(R.id.recyclerView);
        // Without this wait the loop could start on an empty adapter and find no holders.
        UserRun.waitFor(() -> chat.getAdapter().getItemCount() > 0);
        UserRun.screen(group, "study-group");

        // the first page's rows drawn one by one, as the learner scrolls down to the last card
        List<String> questions = new ArrayList<>();
        Set<Class<?>> cards = new HashSet<>();
        // Positions 0 to 8 are taken to be on the first page.
        for (int i = 0; i < 9; i++) {
            chat.scrollToPosition(i);
            // Idling after the scroll lets the list lay the row out; an unlaid position has no
            // view holder.
            UserRun.idle();
            RecyclerView.ViewHolder row = chat.findViewHolderForAdapterPosition(i);
            if (row instanceof GroupChatHistoryAdapter.QuestionViewHolder) {
                questions.add(((GroupChatHistoryAdapter.QuestionViewHolder) row).questionText.getText().toString());
            } else {
                cards.add(row.getClass());
            }
            // A joined card also goes into cards through the else branch above.
            if (row instanceof GroupChatHistoryAdapter.JoinedInfinityViewHolder) {
                assertTrue(UserRun.screen(group, "study-group-joined").contains("Unlimited Tests, Videos and Notes"));
            }
        }
        // The set drops repeats: five texts with one repeated give sizes 5 and 4, and the test
        // fails.
        assertEquals("each question once: " + questions, questions.size(), new HashSet<>(questions).size());
        assertTrue("the ad, joined and invite cards are rows of their own: " + cards,
                cards.contains(GroupChatHistoryAdapter.InfinityBannerViewHolder.class)
                        && cards.contains(GroupChatHistoryAdapter.JoinedInfinityViewHolder.class)
                        && (cards.contains(GroupChatHistoryAdapter.ReferralViewHolder.class)
                                || cards.contains(GroupChatHistoryAdapter.LearnEarnViewHolder.class)));
    }
}
