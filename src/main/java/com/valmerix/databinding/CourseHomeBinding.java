/*
 * Wraps an already-inflated home layout whose root is a LinearLayout and stores its child views in
 * final fields, so callers reach them without repeated lookups. The static bind method looks up
 * ids under the root in a fixed order. It builds a nested DialogIncorrectTestBinding from the gift
 * banner container and passes the results to the constructor. getRoot then returns the same root
 * that bind was given. Nothing is inflated here, so the view tree must already exist when bind is
 * called. If a required id is absent, bind throws instead of returning a partly filled binding.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was built from; a new tree needs a new call to bind.
 */
public final class CourseHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView attemptTest;

  @NonNull
  public final CardView cvViewAll;

  @NonNull
  public final CardView exploreCourse;

  @NonNull
  public final ImageView iVGirl;

  /**
   * Holds a binding for the view found under the llGiftValmerixBanner id, not a view itself; views
   * inside the banner are reached through that binding's own fields.
   */
  @NonNull
  public final DialogIncorrectTestBinding giftBannerBinding;

  @NonNull
  public final LinearLayout llIncludedCourses;

  @NonNull
  public final LinearLayout llQuickLink;

  @NonNull
  public final LinearLayout llShare1;

  @NonNull
  public final LinearLayout llWhatsApp1;

  @NonNull
  public final RecyclerView rvCategoryCourses;

  @NonNull
  public final RecyclerView rvCourseFilters;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvQuickLink;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View vGiftSeperator;

  @NonNull
  public final View vQuickLinkBottom;

  @NonNull
  public final View vSeparatorBottom;

  @NonNull
  public final View view1;

  @NonNull
  public final CardView viewDoc;

  /**
   * Only assigns the given references and checks none of them; bind is the path that makes sure
   * each argument was found under the root.
   */
  public CourseHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView attemptTest,
      @NonNull CardView cvViewAll, @NonNull CardView exploreCourse, @NonNull ImageView iVGirl,
      @NonNull DialogIncorrectTestBinding giftBannerBinding, @NonNull LinearLayout llIncludedCourses,
      @NonNull LinearLayout llQuickLink, @NonNull LinearLayout llShare1,
      @NonNull LinearLayout llWhatsApp1, @NonNull RecyclerView rvCategoryCourses,
      @NonNull RecyclerView rvCourseFilters, @NonNull TextView tvCategory,
      @NonNull TextView tvQuickLink, @NonNull TextView tvViewAll, @NonNull View vGiftSeperator,
      @NonNull View vQuickLinkBottom, @NonNull View vSeparatorBottom, @NonNull View view1,
      @NonNull CardView viewDoc) {
    this.rootView = rootView;
    this.attemptTest = attemptTest;
    this.cvViewAll = cvViewAll;
    this.exploreCourse = exploreCourse;
    this.iVGirl = iVGirl;
    this.giftBannerBinding = giftBannerBinding;
    this.llIncludedCourses = llIncludedCourses;
    this.llQuickLink = llQuickLink;
    this.llShare1 = llShare1;
    this.llWhatsApp1 = llWhatsApp1;
    this.rvCategoryCourses = rvCategoryCourses;
    this.rvCourseFilters = rvCourseFilters;
    this.tvCategory = tvCategory;
    this.tvQuickLink = tvQuickLink;
    this.tvViewAll = tvViewAll;
    this.vGiftSeperator = vGiftSeperator;
    this.vQuickLinkBottom = vQuickLinkBottom;
    this.vSeparatorBottom = vSeparatorBottom;
    this.view1 = view1;
    this.viewDoc = viewDoc;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout passed to the constructor; through bind this is the very view the
    // caller supplied, so no new view is created.
    return rootView;
  }

  @NonNull
  public static CourseHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets a failed lookup jump straight to the throw below while id still
    // names the view that was not found; only a full pass reaches the return.
    missingId: {
      id = R.id.attemptTest;
      CardView attemptTest = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (attemptTest == null) {
        break missingId;
      }

      id = R.id.cvViewAll;
      CardView cvViewAll = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvViewAll == null) {
        break missingId;
      }

      id = R.id.exploreCourse;
      CardView exploreCourse = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (exploreCourse == null) {
        break missingId;
      }

      id = R.id.iVGirl;
      ImageView iVGirl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iVGirl == null) {
        break missingId;
      }

      id = R.id.llGiftValmerixBanner;
      // Kept as a plain View because it is only used to build the nested binding; the views inside
      // it are resolved by DialogIncorrectTestBinding.bind.
      View giftBannerBinding = ViewBindings.findChildViewById(rootView, id);
      if (giftBannerBinding == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so anything it throws is raised before
      // the later ids are checked.
      DialogIncorrectTestBinding binding_llGiftValmerixBanner = DialogIncorrectTestBinding.bind(giftBannerBinding);

      id = R.id.llIncludedCourses;
      LinearLayout llIncludedCourses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIncludedCourses == null) {
        break missingId;
      }

      id = R.id.llQuickLink;
      LinearLayout llQuickLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuickLink == null) {
        break missingId;
      }

      id = R.id.llShare1;
      LinearLayout llShare1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare1 == null) {
        break missingId;
      }

      id = R.id.llWhatsApp1;
      LinearLayout llWhatsApp1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp1 == null) {
        break missingId;
      }

      id = R.id.rvCategoryCourses;
      RecyclerView rvCategoryCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryCourses == null) {
        break missingId;
      }

      id = R.id.rvCourseFilters;
      RecyclerView rvCourseFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFilters == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLikeSubtitle;
      TextView tvLikeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLikeTitle;
      TextView tvLikeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      id = R.id.tvQuickLink;
      TextView tvQuickLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLink == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.vGiftSeperator;
      View vGiftSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vGiftSeperator == null) {
        break missingId;
      }

      id = R.id.vQuickLinkBottom;
      View vQuickLinkBottom = ViewBindings.findChildViewById(rootView, id);
      if (vQuickLinkBottom == null) {
        break missingId;
      }

      id = R.id.vSeparatorBottom;
      View vSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      CardView viewDoc = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      // Passes the nested binding rather than the banner view, so giftBannerBinding in the
      // instance is the DialogIncorrectTestBinding.
      return new CourseHomeBinding((LinearLayout) rootView, attemptTest, cvViewAll, exploreCourse,
          iVGirl, binding_llGiftValmerixBanner, llIncludedCourses, llQuickLink, llShare1, llWhatsApp1,
          rvCategoryCourses, rvCourseFilters, tvCategory, tvQuickLink, tvViewAll, vGiftSeperator,
          vQuickLinkBottom, vSeparatorBottom, view1, viewDoc);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message is readable; this runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all in this case; the exception signals a layout that lacks a
    // view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
