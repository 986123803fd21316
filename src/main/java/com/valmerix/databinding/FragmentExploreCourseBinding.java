/*
 * Holds typed references to the views of the fragment_explore_course layout, so callers read
 * fields instead of searching the tree. inflate builds the tree and passes its root to bind, which
 * looks up a fixed list of required views in order and stops at the first absent id with a
 * NullPointerException naming that id. Three of those views are wrapped in their own binding
 * objects through those classes' bind methods. The constructor stores the required views and then
 * fills a second set of fields with findViewById, which are not checked and may hold null. Every
 * field is final and set once, so the object describes the tree it was bound to.
 */
package com.valmerix.databinding;

import android.widget.ExpandableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Implements ViewBinding, whose only method is getRoot; every other member is a public final field
 * that callers read directly.
 */
public final class FragmentExploreCourseBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to RelativeLayout, so the layout's
   * root must be one; getRoot and the root field both hand back this object.
   */
  public final RelativeLayout rootView;

  public final CardView cvAddExam;

  public final CardView cvDynamicTestOthers;

  public final CardView cvMarkedForReview;

  public final CardView cvSavedVideoDocs;

  public final CardView cvUnAttemptedTest;

  public final CardView cvViewMore1;

  public final CardView cvViewedVideoDocs;

  /**
   * Binding object for the view found under infinityOld, built by AdBannerBinding2.bind, so the
   * views inside that part are reached through this field.
   */
  public final AdBannerBinding2 infinityOld;

  public final ImageView ivAddExam;

  public final LinearLayout llBuyTogether;

  public final LinearLayout llCourseNotViewed;

  /**
   * Built the same way from the view under llInfinityBanner, using InfinityBannerFaqBinding.bind.
   */
  public final InfinityBannerFaqBinding llInfinityBanner;

  public final LinearLayout llNoData;

  public final LinearLayout llParent;

  public final LinearLayout llPopularTests;

  public final LinearLayout llRecommendedContent;

  public final LinearLayout llRecommendedTests;

  public final LinearLayout llTopCourses;

  /**
   * Built from the view under llWeakTopics by AttemptAgainDialogBinding.bind, so its inner field
   * names follow that class.
   */
  public final AttemptAgainDialogBinding llWeakTopics;

  public final NestedScrollView nScrollView;

  public final RecyclerView rvBuyTogether;

  public final RecyclerView rvCourseNotViwed;

  public final RecyclerView rvPopularTests;

  public final RecyclerView rvRecommendedContent;

  public final RecyclerView rvRecommendedTests;

  public final RecyclerView rvTopCourses;

  public final RecyclerView rvTrendingContent;

  public final TextView tvAddExam;

  public final TextView tvAddExamTitle;

  public final TextView tvPopularTest;

  public final TextView tvViewMore1;

  public final TextView tvViewallBuyTogether;

  /**
   * Last required view; bind checks it after all the others, so its absence is reported only when
   * every earlier id was found.
   */
  public final View view2;

  /**
   * From here on the fields are not constructor arguments. The constructor fills each one with
   * findViewById on rootView, which returns null when no view in the tree has that id, so callers
   * must check these for null before use.
   */
  public final RecyclerView rvSubCategories;

  public final RecyclerView rvChildCategories;

  public final RecyclerView rvCategoryCourses;

  public final RecyclerView rvEnrolledCourses;

  public final CardView cvContainer1;

  public final TextView tvCategory1;

  public final TextView tvCategory2;

  public final CardView cvContainer2;

  public final LinearLayout llContainer3;

  public final ImageView ivClose;

  public final TextView tvProceed;

  public final Button btnViewCourses;

  public final TextView tvJoinLeave;

  public final NestedScrollView mScroll;

  public final CardView cvExploreAllCourses;

  public final TextView tvExploreAllCourses;

  public final TextView tvEnrollHeader;

  public final RecyclerView rvMainCategories;

  /**
   * Typed only as View, so reaching anything beyond the View API needs a cast; null when the id is
   * absent.
   */
  public final View binding;

  public final CardView cardGoPremium;

  public final RecyclerView categoryRecycler;

  /**
   * Declared as ConstraintLayout, so the generic findViewById in the constructor casts to it; a
   * view of another class under that id throws ClassCastException while the binding is being
   * built.
   */
  public final ConstraintLayout clearButton;

  public final View courseExpandableList;

  public final View coursesHeader;

  public final View coursesLayout;

  public final ExpandableListView elvEntranceExams1;

  public final View emptyView;

  public final View exploreLayout;

  public final View headerLayout;

  public final ImageView ivPackageImage;

  public final LinearLayout llEmptyView;

  public final View loadingLayout;

  /**
   * Same cast rule as the other typed optional fields: the view under lvMainCategories must be a
   * ListView or subclass, or construction fails.
   */
  public final ListView lvMainCategories;

  public final ProgressBar progressBar;

  public final RecyclerView rvCourses;

  public final NestedScrollView scrollView;

  public final View searchBar;

  public final View shadowView;

  public final RecyclerView subCategoryRecycler;

  public final TextView titleText;

  public final TextView tvCategoryName3;

  public final TextView tvCategoryTitle;

  public final TextView tvGoPremium;

  public final TextView tvPackageName;

  public final CardView viewPlansCard;

  public final TextView viewPlansText;

  public final View viewShadow;

  public final View loadingView;

  /**
   * The view under scrollTopButton must be a ScrollView or subclass for the constructor's cast to
   * succeed.
   */
  public final ScrollView scrollTopButton;
    /**
     * Holds the same object as rootView, typed as View.
     */
    public final View root;
  /** Views the sub-category reply fills. */
  public final View selectedCategoryLayout;
  /**
   * Looked up like the other optional fields; null when the layout has no view with this id.
   */
  public final View entranceExamList;
  public final View bannerLayout;
  public final RecyclerView rvCategories;

  /**
   * Public, so code other than bind can build the binding. Arguments are stored as given with no
   * null checks; only bind guarantees they are non-null. The optional fields are always derived
   * from rootView and are never passed in.
   */
  public FragmentExploreCourseBinding(RelativeLayout rootView, CardView cvAddExam, CardView cvDynamicTestOthers, CardView cvMarkedForReview, CardView cvSavedVideoDocs, CardView cvUnAttemptedTest, CardView cvViewMore1, CardView cvViewedVideoDocs, AdBannerBinding2 infinityOld, ImageView ivAddExam, LinearLayout llBuyTogether, LinearLayout llCourseNotViewed, InfinityBannerFaqBinding llInfinityBanner, LinearLayout llNoData, LinearLayout llParent, LinearLayout llPopularTests, LinearLayout llRecommendedContent, LinearLayout llRecommendedTests, LinearLayout llTopCourses, AttemptAgainDialogBinding llWeakTopics, NestedScrollView nScrollView, RecyclerView rvBuyTogether, RecyclerView rvCourseNotViwed, RecyclerView rvPopularTests, RecyclerView rvRecommendedContent, RecyclerView rvRecommendedTests, RecyclerView rvTopCourses, RecyclerView rvTrendingContent, TextView tvAddExam, TextView tvAddExamTitle, TextView tvPopularTest, TextView tvViewMore1, TextView tvViewallBuyTogether, View view2) {
    // Assigned first because getRoot, called further down to set root, reads this field.
    this.rootView = rootView;
    this.cvAddExam = cvAddExam;
    this.cvDynamicTestOthers = cvDynamicTestOthers;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvSavedVideoDocs = cvSavedVideoDocs;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.cvViewMore1 = cvViewMore1;
    this.cvViewedVideoDocs = cvViewedVideoDocs;
    this.infinityOld = infinityOld;
    this.ivAddExam = ivAddExam;
    this.llBuyTogether = llBuyTogether;
    this.llCourseNotViewed = llCourseNotViewed;
    this.llInfinityBanner = llInfinityBanner;
    this.llNoData = llNoData;
    this.llParent = llParent;
    this.llPopularTests = llPopularTests;
    this.llRecommendedContent = llRecommendedContent;
    this.llRecommendedTests = llRecommendedTests;
    this.llTopCourses = llTopCourses;
    this.llWeakTopics = llWeakTopics;
    this.nScrollView = nScrollView;
    this.rvBuyTogether = rvBuyTogether;
    this.rvCourseNotViwed = rvCourseNotViwed;
    this.rvPopularTests = rvPopularTests;
    this.rvRecommendedContent = rvRecommendedContent;
    this.rvRecommendedTests = rvRecommendedTests;
    this.rvTopCourses = rvTopCourses;
    this.rvTrendingContent = rvTrendingContent;
    this.tvAddExam = tvAddExam;
    this.tvAddExamTitle = tvAddExamTitle;
    this.tvPopularTest = tvPopularTest;
    this.tvViewMore1 = tvViewMore1;
    this.tvViewallBuyTogether = tvViewallBuyTogether;
    this.view2 = view2;
    // A missed id leaves the field null and raises no error, unlike the checked lookups in bind.
    this.rvSubCategories = rootView.findViewById(R.id.rvSubCategories);
    this.rvChildCategories = rootView.findViewById(R.id.rvChildCategories);
    this.rvCategoryCourses = rootView.findViewById(R.id.rvCategoryCourses);
    this.rvEnrolledCourses = rootView.findViewById(R.id.rvEnrolledCourses);
    this.cvContainer1 = rootView.findViewById(R.id.cvContainer1);
    this.tvCategory1 = rootView.findViewById(R.id.tvCategory1);
    this.tvCategory2 = rootView.findViewById(R.id.tvCategory2);
    this.cvContainer2 = rootView.findViewById(R.id.cvContainer2);
    this.llContainer3 = rootView.findViewById(R.id.llContainer3);
    this.ivClose = rootView.findViewById(R.id.ivClose);
    this.tvProceed = rootView.findViewById(R.id.tvProceed);
    this.btnViewCourses = rootView.findViewById(R.id.btnViewCourses);
    this.tvJoinLeave = rootView.findViewById(R.id.tvJoinLeave);
    this.mScroll = rootView.findViewById(R.id.mScroll);
    this.cvExploreAllCourses = rootView.findViewById(R.id.cvExploreAllCourses);
    this.tvExploreAllCourses = rootView.findViewById(R.id.tvExploreAllCourses);
    this.tvEnrollHeader = rootView.findViewById(R.id.tvEnrollHeader);
    this.rvMainCategories = rootView.findViewById(R.id.rvMainCategories);
    this.binding = rootView.findViewById(R.id.binding);
    this.cardGoPremium = rootView.findViewById(R.id.cardGoPremium);
    this.categoryRecycler = rootView.findViewById(R.id.categoryRecycler);
    this.clearButton = rootView.findViewById(R.id.clearButton);
    this.courseExpandableList = rootView.findViewById(R.id.courseExpandableList);
    this.coursesHeader = rootView.findViewById(R.id.coursesHeader);
    this.coursesLayout = rootView.findViewById(R.id.coursesLayout);
    this.elvEntranceExams1 = rootView.findViewById(R.id.elvEntranceExams1);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.exploreLayout = rootView.findViewById(R.id.exploreLayout);
    this.headerLayout = rootView.findViewById(R.id.headerLayout);
    this.ivPackageImage = rootView.findViewById(R.id.ivPackageImage);
    this.llEmptyView = rootView.findViewById(R.id.llEmptyView);
    this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
    this.lvMainCategories = rootView.findViewById(R.id.lvMainCategories);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.rvCourses = rootView.findViewById(R.id.rvCourses);
    this.scrollView = rootView.findViewById(R.id.scrollView);
    this.searchBar = rootView.findViewById(R.id.searchBar);
    this.shadowView = rootView.findViewById(R.id.shadowView);
    this.subCategoryRecycler = rootView.findViewById(R.id.subCategoryRecycler);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.tvCategoryName3 = rootView.findViewById(R.id.tvCategoryName3);
    this.tvCategoryTitle = rootView.findViewById(R.id.tvCategoryTitle);
    this.tvGoPremium = rootView.findViewById(R.id.tvGoPremium);
    this.tvPackageName = rootView.findViewById(R.id.tvPackageName);
    this.viewPlansCard = rootView.findViewById(R.id.viewPlansCard);
    this.viewPlansText = rootView.findViewById(R.id.viewPlansText);
    this.viewShadow = rootView.findViewById(R.id.viewShadow);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.scrollTopButton = rootView.findViewById(R.id.scrollTopButton);
    // This works only because rootView was assigned at the top; getRoot called before that would
    // return null.
    this.root = getRoot();
    this.selectedCategoryLayout = rootView.findViewById(R.id.selectedCategoryLayout);
    this.entranceExamList = rootView.findViewById(R.id.entranceExamList);
    this.bannerLayout = rootView.findViewById(R.id.bannerLayout);
    this.rvCategories = rootView.findViewById(R.id.rvCategories);
  }

  /**
   * Returns RelativeLayout rather than View, a covariant override of the ViewBinding method, so
   * callers get layout methods without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the root takes layout params from parent but stays
   * detached, then adds it only when attachToParent is true. parent may be null only when
   * attachToParent is false, because addView on null throws. A missing required view surfaces here
   * as bind's NullPointerException.
   */
  public static FragmentExploreCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stores its id in id before the lookup, so a
   * break out of the labeled block leaves id naming the absent view. Example: if cvAddExam and
   * cvDynamicTestOthers exist but cvMarkedForReview does not, the third check breaks with id equal
   * to R.id.cvMarkedForReview, and that name goes into the exception. The return inside the block
   * is the only exit without an exception.
   */
  public static FragmentExploreCourseBinding bind(View rootView) {
    // Declared outside the labeled block so the error code after it can still read the last id
    // tried.
    int id;
    // break missingId jumps to just past this block's closing brace, skipping the return.
    missingId: {
      id = R.id.cvAddExam;
      CardView cvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (cvAddExam == null) {
        break missingId;
      }

      id = R.id.cvDynamicTestOthers;
      CardView cvDynamicTestOthers = ViewBindings.findChildViewById(rootView, id);
      if (cvDynamicTestOthers == null) {
        break missingId;
      }

      id = R.id.cvMarkedForReview;
      CardView cvMarkedForReview = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkedForReview == null) {
        break missingId;
      }

      id = R.id.cvSavedVideoDocs;
      CardView cvSavedVideoDocs = ViewBindings.findChildViewById(rootView, id);
      if (cvSavedVideoDocs == null) {
        break missingId;
      }

      id = R.id.cvUnAttemptedTest;
      CardView cvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (cvUnAttemptedTest == null) {
        break missingId;
      }

      id = R.id.cvViewMore1;
      CardView cvViewMore1 = ViewBindings.findChildViewById(rootView, id);
      if (cvViewMore1 == null) {
        break missingId;
      }

      id = R.id.cvViewedVideoDocs;
      CardView cvViewedVideoDocs = ViewBindings.findChildViewById(rootView, id);
      if (cvViewedVideoDocs == null) {
        break missingId;
      }

      id = R.id.infinityOld;
      // Fetched as a plain View because the nested binding class, not this one, knows the view
      // types inside it.
      View infinityOldView = ViewBindings.findChildViewById(rootView, id);
      if (infinityOldView == null) {
        break missingId;
      }
      // Reached only after the null check, so AdBannerBinding2.bind always receives a non-null
      // view; anything it throws propagates out of this method unchanged.
      AdBannerBinding2 infinityOld = AdBannerBinding2.bind(infinityOldView);

      id = R.id.ivAddExam;
      ImageView ivAddExam = ViewBindings.findChildViewById(rootView, id);
      if (ivAddExam == null) {
        break missingId;
      }

      id = R.id.llBuyTogether;
      LinearLayout llBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (llBuyTogether == null) {
        break missingId;
      }

      id = R.id.llCourseNotViewed;
      LinearLayout llCourseNotViewed = ViewBindings.findChildViewById(rootView, id);
      if (llCourseNotViewed == null) {
        break missingId;
      }

      id = R.id.llInfinityBanner;
      View llInfinityBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerView == null) {
        break missingId;
      }
      // Same null-check-then-bind step as infinityOld, for the InfinityBannerFaqBinding part.
      InfinityBannerFaqBinding llInfinityBanner = InfinityBannerFaqBinding.bind(llInfinityBannerView);

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llPopularTests;
      LinearLayout llPopularTests = ViewBindings.findChildViewById(rootView, id);
      if (llPopularTests == null) {
        break missingId;
      }

      id = R.id.llRecommendedContent;
      LinearLayout llRecommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedContent == null) {
        break missingId;
      }

      id = R.id.llRecommendedTests;
      LinearLayout llRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedTests == null) {
        break missingId;
      }

      id = R.id.llTopCourses;
      LinearLayout llTopCourses = ViewBindings.findChildViewById(rootView, id);
      if (llTopCourses == null) {
        break missingId;
      }

      id = R.id.llWeakTopics;
      View llWeakTopicsView = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopicsView == null) {
        break missingId;
      }
      // Same pattern again; AttemptAgainDialogBinding.bind sees only a non-null view.
      AttemptAgainDialogBinding llWeakTopics = AttemptAgainDialogBinding.bind(llWeakTopicsView);

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.rvBuyTogether;
      RecyclerView rvBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyTogether == null) {
        break missingId;
      }

      id = R.id.rvCourseNotViwed;
      RecyclerView rvCourseNotViwed = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseNotViwed == null) {
        break missingId;
      }

      id = R.id.rvPopularTests;
      RecyclerView rvPopularTests = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularTests == null) {
        break missingId;
      }

      id = R.id.rvRecommendedContent;
      RecyclerView rvRecommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedContent == null) {
        break missingId;
      }

      id = R.id.rvRecommendedTests;
      RecyclerView rvRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedTests == null) {
        break missingId;
      }

      id = R.id.rvTopCourses;
      RecyclerView rvTopCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCourses == null) {
        break missingId;
      }

      id = R.id.rvTrendingContent;
      RecyclerView rvTrendingContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingContent == null) {
        break missingId;
      }

      id = R.id.tvAddExam;
      TextView tvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExam == null) {
        break missingId;
      }

      id = R.id.tvAddExamTitle;
      TextView tvAddExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExamTitle == null) {
        break missingId;
      }

      id = R.id.tvPopularTest;
      TextView tvPopularTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTest == null) {
        break missingId;
      }

      id = R.id.tvViewMore1;
      TextView tvViewMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore1 == null) {
        break missingId;
      }

      id = R.id.tvViewallBuyTogether;
      TextView tvViewallBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvViewallBuyTogether == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout, and only after all the lookups have run. The constructor
      // then fills the optional fields.
      return new FragmentExploreCourseBinding((RelativeLayout) rootView, cvAddExam, cvDynamicTestOthers, cvMarkedForReview, cvSavedVideoDocs, cvUnAttemptedTest, cvViewMore1, cvViewedVideoDocs, infinityOld, ivAddExam, llBuyTogether, llCourseNotViewed, llInfinityBanner, llNoData, llParent, llPopularTests, llRecommendedContent, llRecommendedTests, llTopCourses, llWeakTopics, nScrollView, rvBuyTogether, rvCourseNotViwed, rvPopularTests, rvRecommendedContent, rvRecommendedTests, rvTopCourses, rvTrendingContent, tvAddExam, tvAddExamTitle, tvPopularTest, tvViewMore1, tvViewallBuyTogether, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind or
    // inflate that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Single-lookup form of bind's check: returns the view found under id, or throws the same
     * NullPointerException message when none is found. V is inferred from the assignment target,
     * so a target type that does not match the found view fails with ClassCastException at the
     * call site.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
