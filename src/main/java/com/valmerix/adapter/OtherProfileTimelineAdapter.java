/*
 * Backs the other-profile timeline; the adapter only passes its constructor arguments to
 * DiscussionTimelineAdapter and declares TimelineViewHolder, whose public views and flags the
 * other-profile listeners change. The layout listener clears checkDescriptionLines and may cut
 * questionView to 8 lines. The toggle listener flips isDescriptionExpanded and moves questionView
 * between 100 and 8 lines. The save listener shows feedCard and hides forumCard.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.TimelineItem;

import java.util.ArrayList;

/**
 * The timeline of another user's profile: the discussion timeline that pages as it scrolls, with
 * its row holder (the other-profile listeners cast rows to it).
 */
public class OtherProfileTimelineAdapter extends DiscussionTimelineAdapter {

    public OtherProfileTimelineAdapter(Activity activity, ArrayList<? extends TimelineItem> items, RecyclerView recyclerView,
                                       String joiningDate, String currentUserId, String userName) {
        // The share listener compares the parent's currentUserId, as text ignoring case, with the
        // cached user's id to choose a link type.
        super(activity, items, recyclerView, joiningDate, currentUserId, userName);
    }

    /**
     * The listeners cast their holder to this type, so a holder of any other type throws
     * ClassCastException there.
     */
    public static final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public final View feedCard;
        public final View forumCard;
        public final TextView contentTitle;
        public final TextView nameAndDate;
        public final TextView questionView;
        public final TextView seeMoreView;
        public final TextView answerView;
        public final TextView seeMore2View;
        public final LinearLayout answerLayout;
        public final LinearLayout shareLayout;
        public final LinearLayout saveLayout;
        /** Set on bind so the question text is measured once; the toggle's expanded state. */
        public boolean checkDescriptionLines;
        public boolean isDescriptionExpanded;
        /** The same for the answer text. */
        public boolean checkExtraDescriptionLines;
        public boolean isExtraDescriptionExpanded;

        /**
         * findViewById gives null for an id absent from the row's layout, which leaves that field
         * null.
         */
        public TimelineViewHolder(View view) {
            super(view);
            feedCard = view.findViewById(R.id.feed_card);
            forumCard = view.findViewById(R.id.forum_card);
            contentTitle = view.findViewById(R.id.tvContentTitle);
            nameAndDate = view.findViewById(R.id.tvNameAndDate);
            questionView = view.findViewById(R.id.tvQuestion);
            seeMoreView = view.findViewById(R.id.tvSeeMore);
            answerView = view.findViewById(R.id.tvAnswer);
            seeMore2View = view.findViewById(R.id.tvSeeMore2);
            answerLayout = view.findViewById(R.id.llAnswerLayout);
            shareLayout = view.findViewById(R.id.llShare);
            saveLayout = view.findViewById(R.id.llSave);
        }
    }
}
