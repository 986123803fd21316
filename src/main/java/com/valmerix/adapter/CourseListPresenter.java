package com.valmerix.adapter;

import com.valmerix.datamodels.CourseItemModel;

/**
 * The listeners of a list of study groups (CourseItemModel rows): a tapped group goes to
 * {@link #listener} as onCourseClick, and the discuss screens take the create-group row. The discuss
 * feed (DiscussFeedFragment) names the group tap onGroupClick, the top-doubts tab onItemClicked; both
 * reach onCourseClick.
 */
public class CourseListPresenter {
    public CourseClickListener listener;

    public CourseListPresenter(CourseClickListener listener) {
        this.listener = listener;
    }

    public interface CourseClickListener {
        void onCourseClick(CourseItemModel group);

        void onCreateGroupClick();
    }

    /** The discuss feed's listener: a tapped group is onGroupClick. */
    public interface FeedActionListener extends FeedAdapter.GroupActionListener, CourseClickListener {
        @Override
        default void onCourseClick(CourseItemModel group) {
            onGroupClick(group);
        }
    }

    /** The top-doubts tab's listener: a tapped group is onItemClicked. */
    public interface GroupActionListener extends FeedAdapter.FeedActionListener, CourseClickListener {
        @Override
        default void onCourseClick(CourseItemModel group) {
            onItemClicked(group);
        }
    }
}
