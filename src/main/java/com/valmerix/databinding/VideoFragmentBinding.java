/*
 * Holds the views of a video list screen in one immutable object that three constructors can
 * build, with variant recording which one ran. inflate creates the fragment_video layout and
 * requires a fixed set of ids. It wraps nodataView in an ExploreCourseBinding and uses the first
 * constructor. Each constructor sets its required fields first and then runs the same optional
 * lookups against getRoot, whose answer depends on variant. Optional fields stay null when their
 * id is not found, so callers must check them before use, unlike the required fields.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBindings;

public final class VideoFragmentBinding implements ViewBinding {
  // Tells which constructor built this binding, and so which field holds the root view.
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final View mScroll;

  /**
   * Typed Object because the constructors store different kinds of value here: an
   * ExploreCourseBinding in variant 0 and a TextView in the other two. Cast it according to
   * variant before use.
   */
  @NonNull
  public final Object nodataView;

  /**
   * Typed View so that it can hold the RecyclerView from variant 0 or a TextView from the other
   * constructors.
   */
  @NonNull
  public final View rvCourseContents;

  @NonNull
  public final TextView tvNotViewed;

  @NonNull
  public final TextView tvViewed;
    public final View emptyState;
    public final ExploreCourseLayoutBinding exploreCourseLayout;
    public final View notViewedFilter;
    public final RecyclerView recyclerView;
    public final RecyclerView rvVideos;
    public final NestedScrollView scrollView;
    public final View viewedFilter;

  public VideoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull NestedScrollView mScroll, @NonNull ExploreCourseBinding nodataView,
      @NonNull RecyclerView rvCourseContents, @NonNull TextView tvNotViewed,
      @NonNull TextView tvViewed) {
    // Set before anything calls getRoot, because getRoot switches on this value; for variant 0 it
    // returns rootView.
    this.variant = 0;
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.mScroll = mScroll;
    this.nodataView = nodataView;
    this.rvCourseContents = rvCourseContents;
    this.tvNotViewed = tvNotViewed;
    this.tvViewed = tvViewed;
    // Must follow the rootView assignment, since getRoot in variant 0 returns that field and these
    // lookups search under it. A missing id gives null here instead of an exception.
    this.emptyState = ViewBindings.findChildViewById(getRoot(), R.id.emptyState);
    View exploreCourseLayoutView = ViewBindings.findChildViewById(getRoot(), R.id.exploreCourseLayout);
    // The nested binding is built only when its container exists; otherwise the field is null
    // rather than a binding over nothing.
    this.exploreCourseLayout = exploreCourseLayoutView != null ? ExploreCourseLayoutBinding.bind(exploreCourseLayoutView) : null;
    this.notViewedFilter = ViewBindings.findChildViewById(getRoot(), R.id.notViewedFilter);
    this.recyclerView = ViewBindings.findChildViewById(getRoot(), R.id.recyclerView);
    this.rvVideos = ViewBindings.findChildViewById(getRoot(), R.id.rvVideos);
    this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
    this.viewedFilter = ViewBindings.findChildViewById(getRoot(), R.id.viewedFilter);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Maps each variant to the field that holds its root: 0 uses rootView cast to RelativeLayout,
    // while 1, 2 and any other value use llHeader. Example: the second constructor sets variant to
    // 1 and llHeader to its LinearLayout root, so that LinearLayout is returned.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return llHeader;
      default:
        return llHeader;
    }
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Only this factory exists, and it always produces variant 0; the other constructors must be
    // called directly.
    View rootView = inflater.inflate(R.layout.fragment_video, null, false);
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mScroll;
      NestedScrollView mScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.nodataView;
      View nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }
      // The container found under nodataView is wrapped in an ExploreCourseBinding at once, so
      // nodataView in the instance is that binding, not the raw view.
      ExploreCourseBinding binding_nodataView = ExploreCourseBinding.bind(nodataView);

      id = R.id.rvCourseContents;
      RecyclerView rvCourseContents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourseContents == null) {
        break missingId;
      }

      id = R.id.tvNotViewed;
      TextView tvNotViewed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotViewed == null) {
        break missingId;
      }

      id = R.id.tvViewed;
      TextView tvViewed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the required lookups succeed, which matches
      // the type that getRoot casts back to for variant 0.
      return new VideoFragmentBinding((RelativeLayout) rootView, llHeader, mScroll,
          binding_nodataView, rvCourseContents, tvNotViewed, tvViewed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Layout with a LinearLayout root, an image, a card and four text views.
  public VideoFragmentBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull CardView cardView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    // Set first so that getRoot picks llHeader, which is assigned next and serves as the search
    // root for the optional lookups below.
    this.variant = 1;
    this.llHeader = root;
    this.rootView = imageView;
    this.mScroll = cardView;
    this.tvNotViewed = textView1;
    this.tvViewed = textView2;
    this.nodataView = textView3;
    this.rvCourseContents = textView4;
    // Same optional lookups as in the first constructor, but searched under the LinearLayout root;
    // an absent id leaves its field null.
    this.emptyState = ViewBindings.findChildViewById(getRoot(), R.id.emptyState);
    View exploreCourseLayoutView = ViewBindings.findChildViewById(getRoot(), R.id.exploreCourseLayout);
    this.exploreCourseLayout = exploreCourseLayoutView != null ? ExploreCourseLayoutBinding.bind(exploreCourseLayoutView) : null;
    this.notViewedFilter = ViewBindings.findChildViewById(getRoot(), R.id.notViewedFilter);
    this.recyclerView = ViewBindings.findChildViewById(getRoot(), R.id.recyclerView);
    this.rvVideos = ViewBindings.findChildViewById(getRoot(), R.id.rvVideos);
    this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
    this.viewedFilter = ViewBindings.findChildViewById(getRoot(), R.id.viewedFilter);
  }

  // Layout with a LinearLayout root; only some of the passed views are kept.
  public VideoFragmentBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    // Variant 2 also resolves getRoot to llHeader, so the RelativeLayout argument stored in
    // rootView is not the root used for lookups or returned to callers.
    this.variant = 2;
    this.llHeader = root;
    this.mScroll = imageView;
    this.rootView = relativeLayout;
    this.tvNotViewed = textView1;
    this.tvViewed = textView2;
    this.nodataView = textView3;
    this.rvCourseContents = textView4;
    // Runs after llHeader is set; each lookup searches under that LinearLayout and yields null
    // when nothing matches.
    this.emptyState = ViewBindings.findChildViewById(getRoot(), R.id.emptyState);
    View exploreCourseLayoutView = ViewBindings.findChildViewById(getRoot(), R.id.exploreCourseLayout);
    this.exploreCourseLayout = exploreCourseLayoutView != null ? ExploreCourseLayoutBinding.bind(exploreCourseLayoutView) : null;
    this.notViewedFilter = ViewBindings.findChildViewById(getRoot(), R.id.notViewedFilter);
    this.recyclerView = ViewBindings.findChildViewById(getRoot(), R.id.recyclerView);
    this.rvVideos = ViewBindings.findChildViewById(getRoot(), R.id.rvVideos);
    this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
    this.viewedFilter = ViewBindings.findChildViewById(getRoot(), R.id.viewedFilter);
  }
}
