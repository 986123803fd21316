/*
 * Gives typed access to the views of the course search layout, whose root is a LinearLayout. bind
 * is the entry point: it checks twenty-six child ids in a fixed order and stops at the first one
 * that is absent, otherwise it passes all of them to the constructor. The constructor stores each
 * view and wraps the two included layouts in their own bindings. It then fills a second set of
 * short-named fields: most of them point at views it already stored, and two are text views looked
 * up by id without a null check.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.valmerix.R;

public final class FragmentSearchCourseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View isInitialized;

  public final TextView tvCategoryFilter;

  public final RecyclerView gvList;

  /**
   * Built in the constructor from the plain view that bind found, so callers get the nested
   * binding rather than the raw included view.
   */
  public final PlacholderLayoutBinding placholder;

  public final RecyclerView rvEnrolledCourses;

  public final TextView tvExploreAllCourses;

  public final RecyclerView rvExam;

  public final TextView tvVIewMoreCategories;

  public final TextView tvViewAll;

  public final NestedScrollView nestedScrollView;

  public final LinearLayout llAllRecyclers;

  public final LinearLayout llSearchContent;

  public final LinearLayout llSearchTest;

  /**
   * Built in the constructor from the included view, the same way as placholder.
   */
  public final InAskaILayoutBinding inAskaI;

  public final CardView cvViewAllDocVid;

  public final CardView cvViewAllTest;

  public final RecyclerView rvStudyPackages;

  public final RecyclerView rvSearchContent;

  public final RecyclerView rvSearchTest;

  public final ShimmerFrameLayout shimmerFrameLayout;

  public final LinearLayout llEnrolledCourses;

  public final TextView tvCourses;

  public final LinearLayout llExams;

  public final TextView tvSeeMore;

  public final ProgressBar pbDoc;

  public final LinearLayout llPackages;

  // The short names the search observer (SearchResultsObserver) reads: m the progress bar that
  // searchAll shows (pbDoc),
  // j all results, h the courses section, k the tests section, w the no-docs message, y and D the
  // related-content link, z the tests' view-all card, u the category filter, q and r the content
  // and test lists.
  public final View m;
  public final LinearLayout j;
  public final LinearLayout h;
  public final LinearLayout k;
  public final TextView w;
  public final TextView y;
  public final TextView D;
  public final CardView z;
  public final TextView u;
  public final RecyclerView q;
  public final RecyclerView r;

  /**
   * placholder and inAskaI arrive as plain Views and are bound here, so a caller that builds this
   * directly gets the same nested bindings that bind would produce.
   */
  public FragmentSearchCourseBinding(LinearLayout rootView, View isInitialized, TextView tvCategoryFilter, RecyclerView gvList, View placholder, RecyclerView rvEnrolledCourses, TextView tvExploreAllCourses, RecyclerView rvExam, TextView tvVIewMoreCategories, TextView tvViewAll, NestedScrollView nestedScrollView, LinearLayout llAllRecyclers, LinearLayout llSearchContent, LinearLayout llSearchTest, View inAskaI, CardView cvViewAllDocVid, CardView cvViewAllTest, RecyclerView rvStudyPackages, RecyclerView rvSearchContent, RecyclerView rvSearchTest, ShimmerFrameLayout shimmerFrameLayout, LinearLayout llEnrolledCourses, TextView tvCourses, LinearLayout llExams, TextView tvSeeMore, ProgressBar pbDoc, LinearLayout llPackages) {
    this.rootView = rootView;
    this.isInitialized = isInitialized;
    this.tvCategoryFilter = tvCategoryFilter;
    this.gvList = gvList;
    // The nested bind call runs during construction, so anything it throws comes out of this
    // constructor.
    this.placholder = PlacholderLayoutBinding.bind(placholder);
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.tvExploreAllCourses = tvExploreAllCourses;
    this.rvExam = rvExam;
    this.tvVIewMoreCategories = tvVIewMoreCategories;
    this.tvViewAll = tvViewAll;
    this.nestedScrollView = nestedScrollView;
    this.llAllRecyclers = llAllRecyclers;
    this.llSearchContent = llSearchContent;
    this.llSearchTest = llSearchTest;
    this.inAskaI = InAskaILayoutBinding.bind(inAskaI);
    this.cvViewAllDocVid = cvViewAllDocVid;
    this.cvViewAllTest = cvViewAllTest;
    this.rvStudyPackages = rvStudyPackages;
    this.rvSearchContent = rvSearchContent;
    this.rvSearchTest = rvSearchTest;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.llEnrolledCourses = llEnrolledCourses;
    this.tvCourses = tvCourses;
    this.llExams = llExams;
    this.tvSeeMore = tvSeeMore;
    this.pbDoc = pbDoc;
    this.llPackages = llPackages;
    // The short-named fields hold the same view objects as the descriptive fields, not copies.
    // Hiding j therefore hides llAllRecyclers, and changing q changes rvSearchContent.
    this.m = pbDoc;
    this.j = llAllRecyclers;
    this.h = llEnrolledCourses;
    this.k = llSearchTest;
    // bind never checks tvNoDocs or tvRelatedContent. findViewById searches from rootView and
    // returns null when an id is absent, so w and y can be null and callers must check them before
    // use.
    this.w = rootView.findViewById(R.id.tvNoDocs);
    this.y = rootView.findViewById(R.id.tvRelatedContent);
    // D is the same object as y, so when y is null D is null too.
    this.D = this.y;
    this.z = cvViewAllTest;
    this.u = tvCategoryFilter;
    this.q = rvSearchContent;
    this.r = rvSearchTest;
  }

  @Override
  public LinearLayout getRoot() {
    // Always the LinearLayout that bind cast, so callers can add it to a container without a cast.
    return rootView;
  }

  /**
   * Before each lookup the id is stored in id. When a lookup returns null and breaks out of the
   * labelled block, id still names the view that failed. The checks run in the order below, so
   * only the first absent view is reported: if both gvList and pbDoc were absent, the message
   * names gvList.
   */
  public static FragmentSearchCourseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.isInitialized;
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.tvCategoryFilter;
      TextView tvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFilter == null) {
        break missingId;
      }

      id = R.id.gvList;
      RecyclerView gvList = ViewBindings.findChildViewById(rootView, id);
      if (gvList == null) {
        break missingId;
      }

      id = R.id.placholder;
      // Only null-checked here; the constructor turns this view into a PlacholderLayoutBinding.
      View placholder = ViewBindings.findChildViewById(rootView, id);
      if (placholder == null) {
        break missingId;
      }

      id = R.id.rvEnrolledCourses;
      RecyclerView rvEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvEnrolledCourses == null) {
        break missingId;
      }

      id = R.id.tvExploreAllCourses;
      TextView tvExploreAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreAllCourses == null) {
        break missingId;
      }

      id = R.id.rvExam;
      RecyclerView rvExam = ViewBindings.findChildViewById(rootView, id);
      if (rvExam == null) {
        break missingId;
      }

      id = R.id.tvVIewMoreCategories;
      TextView tvVIewMoreCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvVIewMoreCategories == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.llAllRecyclers;
      LinearLayout llAllRecyclers = ViewBindings.findChildViewById(rootView, id);
      if (llAllRecyclers == null) {
        break missingId;
      }

      id = R.id.llSearchContent;
      LinearLayout llSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.llSearchTest;
      LinearLayout llSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTest == null) {
        break missingId;
      }

      id = R.id.inAskaI;
      // Like placholder, this is kept as a View until the constructor binds it.
      View inAskaI = ViewBindings.findChildViewById(rootView, id);
      if (inAskaI == null) {
        break missingId;
      }

      id = R.id.cvViewAllDocVid;
      CardView cvViewAllDocVid = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllDocVid == null) {
        break missingId;
      }

      id = R.id.cvViewAllTest;
      CardView cvViewAllTest = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllTest == null) {
        break missingId;
      }

      id = R.id.rvStudyPackages;
      RecyclerView rvStudyPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPackages == null) {
        break missingId;
      }

      id = R.id.rvSearchContent;
      RecyclerView rvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContent == null) {
        break missingId;
      }

      id = R.id.rvSearchTest;
      RecyclerView rvSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTest == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.llEnrolledCourses;
      LinearLayout llEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (llEnrolledCourses == null) {
        break missingId;
      }

      id = R.id.tvCourses;
      TextView tvCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvCourses == null) {
        break missingId;
      }

      id = R.id.llExams;
      LinearLayout llExams = ViewBindings.findChildViewById(rootView, id);
      if (llExams == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.pbDoc;
      ProgressBar pbDoc = ViewBindings.findChildViewById(rootView, id);
      if (pbDoc == null) {
        break missingId;
      }

      id = R.id.llPackages;
      LinearLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentSearchCourseBinding((LinearLayout) rootView, isInitialized, tvCategoryFilter, gvList, placholder, rvEnrolledCourses, tvExploreAllCourses, rvExam, tvVIewMoreCategories, tvViewAll, nestedScrollView, llAllRecyclers, llSearchContent, llSearchTest, inAskaI, cvViewAllDocVid, cvViewAllTest, rvStudyPackages, rvSearchContent, rvSearchTest, shimmerFrameLayout, llEnrolledCourses, tvCourses, llExams, tvSeeMore, pbDoc, llPackages);
    }
    // Reached only through a break. getResourceName returns the id's full package:id/name form for
    // the message. This local String shares its name with the label without clashing, because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
