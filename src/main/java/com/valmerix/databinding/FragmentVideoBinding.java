/*
 * Adapts a VideoFragmentBinding into a binding whose fields carry concrete view types, so callers
 * need no casts. The constructor copies thirteen of the wrapped binding's fields, casting three of
 * them. getRoot delegates to the wrapped binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The videos tab's binding of fragment_video.xml with each view under its own type: it wraps the
 * VideoFragmentBinding that inflate builds (its layout variant 0, where the no-data block is an
 * ExploreCourseBinding and the content list a RecyclerView).
 */
public final class FragmentVideoBinding implements ViewBinding {
  public final VideoFragmentBinding views;
  public final LinearLayout llHeader;
  public final NestedScrollView mScroll;
  public final ExploreCourseBinding nodataView;
  public final RecyclerView rvCourseContents;
  public final TextView tvNotViewed;
  public final TextView tvViewed;
  public final NestedScrollView scrollView;
  public final RecyclerView rvVideos;
  public final View emptyState;
  public final View viewedFilter;
  public final View notViewedFilter;
  public final RecyclerView recyclerView;
  public final ExploreCourseLayoutBinding exploreCourseLayout;

  /**
   * The casts run once, here. A VideoFragmentBinding in which mScroll, nodataView or
   * rvCourseContents have other types fails with ClassCastException at construction rather than at
   * first use.
   */
  public FragmentVideoBinding(VideoFragmentBinding views) {
    this.views = views;
    this.llHeader = views.llHeader;
    this.mScroll = (NestedScrollView) views.mScroll;
    this.nodataView = (ExploreCourseBinding) views.nodataView;
    this.rvCourseContents = (RecyclerView) views.rvCourseContents;
    this.tvNotViewed = views.tvNotViewed;
    this.tvViewed = views.tvViewed;
    this.scrollView = views.scrollView;
    this.rvVideos = views.rvVideos;
    this.emptyState = views.emptyState;
    this.viewedFilter = views.viewedFilter;
    this.notViewedFilter = views.notViewedFilter;
    this.recyclerView = views.recyclerView;
    this.exploreCourseLayout = views.exploreCourseLayout;
  }

  public static FragmentVideoBinding inflate(LayoutInflater inflater) {
    // inflate creates the wrapped binding itself, so its result always goes through the
    // constructor's casts.
    return new FragmentVideoBinding(VideoFragmentBinding.inflate(inflater));
  }

  @Override
  public View getRoot() {
    // Delegating means this binding and views always report the same root view.
    return views.getRoot();
  }
}
