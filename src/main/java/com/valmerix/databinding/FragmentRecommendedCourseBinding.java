/*
 * Gives typed access to the views of the recommended-course layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * three included layouts in their own bindings, and passes everything to the constructor. The
 * first missing id aborts with a NullPointerException that names it. Two further views,
 * bannerLayout and bannerCard, are looked up by the constructor itself and are optional.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentRecommendedCourseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llShimmer;

  public final ProgressBar progressbarsmallnew;

  public final NoInternetBinding2 placeholder;

  public final RecyclerView rvCategoryCourses;

  public final NestedScrollView mscroll;

  public final CardView cvAddExam;

  public final TextView tvAddExam;

  public final View view2;

  public final InfinityBannerFaqBinding llInfinityBanner;

  public final AdBannerBinding2 infinityOld;

  public final TextView tvAllCourses;

  public final ImageView ivAddExam;

  public final TextView tvAddExamTitle;

  public final RecyclerView rvCourseCategories;

  public final View courseContainer;

  public final View filterIndicator;

  public final RecyclerView rvExtraCourses;

  public final TextView tvFilterTitle;

  public final TextView tvSelectedFilter;

  public final View adBanner;

  /** The exam banner the scroll listener hides. */
  public final View bannerLayout;

  public final View bannerCard;

  public FragmentRecommendedCourseBinding(LinearLayout rootView, LinearLayout llShimmer, ProgressBar progressbarsmallnew, NoInternetBinding2 placeholder, RecyclerView rvCategoryCourses, NestedScrollView mscroll, CardView cvAddExam, TextView tvAddExam, View view2, InfinityBannerFaqBinding llInfinityBanner, AdBannerBinding2 infinityOld, TextView tvAllCourses, ImageView ivAddExam, TextView tvAddExamTitle, RecyclerView rvCourseCategories, View courseContainer, View filterIndicator, RecyclerView rvExtraCourses, TextView tvFilterTitle, TextView tvSelectedFilter, View adBanner) {
    this.rootView = rootView;
    this.llShimmer = llShimmer;
    this.progressbarsmallnew = progressbarsmallnew;
    this.placeholder = placeholder;
    this.rvCategoryCourses = rvCategoryCourses;
    this.mscroll = mscroll;
    this.cvAddExam = cvAddExam;
    this.tvAddExam = tvAddExam;
    this.view2 = view2;
    this.llInfinityBanner = llInfinityBanner;
    this.infinityOld = infinityOld;
    this.tvAllCourses = tvAllCourses;
    this.ivAddExam = ivAddExam;
    this.tvAddExamTitle = tvAddExamTitle;
    this.rvCourseCategories = rvCourseCategories;
    this.courseContainer = courseContainer;
    this.filterIndicator = filterIndicator;
    this.rvExtraCourses = rvExtraCourses;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSelectedFilter = tvSelectedFilter;
    this.adBanner = adBanner;
    // Unlike the arguments, these two come from findViewById inside the constructor, so either is
    // null rather than an error when the layout lacks that id; check before use.
    this.bannerLayout = rootView.findViewById(R.id.bannerLayout);
    this.bannerCard = rootView.findViewById(R.id.bannerCard);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that bind receives the layout's own root rather than the parent.
   * When attachToParent is true, the root is then added with addView, so parent must be non-null
   * in that case. When it is false, parent only reaches the inflater.
   */
  public static FragmentRecommendedCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommended_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts this root to LinearLayout, so the layout's top element must be a LinearLayout or
    // a ClassCastException follows.
    return bind(root);
  }

  public static FragmentRecommendedCourseBinding bind(View rootView) {
    // id always holds the id most recently searched for, so after a break it names exactly the
    // missing view. For example, if llShimmer and progressbarsmallnew are found but placeholder is
    // not, id is R.id.placeholder when the block exits.
    int id;
    // The labeled block serves as a single failure exit: any failed lookup breaks out to the throw
    // below, and only a run where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.llShimmer;
      LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
        break missingId;
      }

      id = R.id.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The child found here is the root of an included layout, so it is wrapped by that layout's
      // own bind, which does its own lookups. llInfinityBanner and infinityOld below are handled
      // the same way.
      NoInternetBinding2 placeholder = NoInternetBinding2.bind(placeholderView);

      id = R.id.rvCategoryCourses;
      RecyclerView rvCategoryCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryCourses == null) {
        break missingId;
      }

      id = R.id.mscroll;
      NestedScrollView mscroll = ViewBindings.findChildViewById(rootView, id);
      if (mscroll == null) {
        break missingId;
      }

      id = R.id.cvAddExam;
      CardView cvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (cvAddExam == null) {
        break missingId;
      }

      id = R.id.tvAddExam;
      TextView tvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExam == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.llInfinityBanner;
      View llInfinityBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerView == null) {
        break missingId;
      }
      InfinityBannerFaqBinding llInfinityBanner = InfinityBannerFaqBinding.bind(llInfinityBannerView);

      id = R.id.infinityOld;
      View infinityOldView = ViewBindings.findChildViewById(rootView, id);
      if (infinityOldView == null) {
        break missingId;
      }
      AdBannerBinding2 infinityOld = AdBannerBinding2.bind(infinityOldView);

      id = R.id.tvAllCourses;
      TextView tvAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourses == null) {
        break missingId;
      }

      id = R.id.ivAddExam;
      ImageView ivAddExam = ViewBindings.findChildViewById(rootView, id);
      if (ivAddExam == null) {
        break missingId;
      }

      id = R.id.tvAddExamTitle;
      TextView tvAddExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExamTitle == null) {
        break missingId;
      }

      id = R.id.rvCourseCategories;
      RecyclerView rvCourseCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCategories == null) {
        break missingId;
      }

      id = R.id.courseContainer;
      View courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.filterIndicator;
      View filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.rvExtraCourses;
      RecyclerView rvExtraCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraCourses == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedFilter;
      TextView tvSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilter == null) {
        break missingId;
      }

      id = R.id.adBanner;
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // All twenty lookups succeeded. rootView is cast to LinearLayout here because bind accepts
      // any View.
      return new FragmentRecommendedCourseBinding((LinearLayout) rootView, llShimmer, progressbarsmallnew, placeholder, rvCategoryCourses, mscroll, cvAddExam, tvAddExam, view2, llInfinityBanner, infinityOld, tvAllCourses, ivAddExam, tvAddExamTitle, rvCourseCategories, courseContainer, filterIndicator, rvExtraCourses, tvFilterTitle, tvSelectedFilter, adBanner);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException for an id with no resource, which would surface instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
