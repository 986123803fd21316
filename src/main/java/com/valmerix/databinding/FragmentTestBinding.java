/*
 * Holds the views of a tests layout with a RelativeLayout root. Twelve views and nested bindings
 * come in through the constructor, and the constructor then finds eight more by id from the root.
 * None of those eight is checked: each can be null when the layout lacks it. The two nested
 * bindings among them are built only when their view is found and are null otherwise.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class FragmentTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView cvPersonalPractice;

  public final AttemptBinding dynamicTest;

  public final DifficultyLevelBinding easyMediumHard;

  public final LinearLayout llHeader;

  public final NestedScrollView mScroll;

  public final ExploreCourseBinding nodataView;

  public final ArrowTargetBinding practiceRevise;

  public final RecyclerView rvCourseContents;

  public final TwoTextBinding title;

  public final TextView tvAttempted;

  public final TextView tvNotAttempted;

  public final View practiceReviewLayout;

  public final ScrollView scrollView;

  public final View notAttemptedFilter;

  public final View attemptedFilter;

  public final View contentList;

  public final EmptyStateBinding emptyState;

  public final RecyclerView rvTests;

  public final LayoutEmptyBinding layoutEmpty;

  /**
   * The twelve arguments arrive already found and bound; nothing here checks them for null.
   */
  public FragmentTestBinding(RelativeLayout rootView, CardView cvPersonalPractice, AttemptBinding dynamicTest, DifficultyLevelBinding easyMediumHard, LinearLayout llHeader, NestedScrollView mScroll, ExploreCourseBinding nodataView, ArrowTargetBinding practiceRevise, RecyclerView rvCourseContents, TwoTextBinding title, TextView tvAttempted, TextView tvNotAttempted) {
    this.rootView = rootView;
    this.cvPersonalPractice = cvPersonalPractice;
    this.dynamicTest = dynamicTest;
    this.easyMediumHard = easyMediumHard;
    this.llHeader = llHeader;
    this.mScroll = mScroll;
    this.nodataView = nodataView;
    this.practiceRevise = practiceRevise;
    this.rvCourseContents = rvCourseContents;
    this.title = title;
    this.tvAttempted = tvAttempted;
    this.tvNotAttempted = tvNotAttempted;
    // findViewById returns null for an absent id, so these fields may be null and callers must
    // check them.
    this.practiceReviewLayout = rootView.findViewById(R.id.practiceReviewLayout);
    this.scrollView = rootView.findViewById(R.id.scrollView);
    this.notAttemptedFilter = rootView.findViewById(R.id.notAttemptedFilter);
    this.attemptedFilter = rootView.findViewById(R.id.attemptedFilter);
    this.contentList = rootView.findViewById(R.id.contentList);
    View emptyStateView = rootView.findViewById(R.id.emptyState);
    // The guard means EmptyStateBinding.bind is called only with a found view; otherwise the field
    // stays null.
    this.emptyState = emptyStateView != null ? EmptyStateBinding.bind(emptyStateView) : null;
    this.rvTests = rootView.findViewById(R.id.rvTests);
    View layoutEmptyView = rootView.findViewById(R.id.layoutEmpty);
    // Same guard as emptyState: a missing layoutEmpty leaves this field null rather than calling
    // bind.
    this.layoutEmpty = layoutEmptyView != null ? LayoutEmptyBinding.bind(layoutEmptyView) : null;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
