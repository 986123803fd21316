/*
 * Gives typed access to the many views of one analysis screen, including three chart views,
 * several lists and seven included layouts held as nested bindings. There is no inflate method, so
 * the caller inflates the layout and passes its root to bind. bind looks up 97 required children
 * by id in one fixed order and wraps seven of them in nested bindings as soon as each is found.
 * Only then does it call the constructor, which looks up nine more views itself without checks.
 * The first required id with no view ends bind with a NullPointerException naming it, so every
 * required id must stay in the layout.
 */
package com.valmerix.databinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.LineChart;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

public final class AnalysisBinding implements ViewBinding {
  /**
   * Declared LinearLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  public final LinearLayout rootView;

  /**
   * A TestResultBinding wrapped around the child under R.id.toolbar, not a view. It is a different
   * binding from toolbarLayout further down.
   */
  public final TestResultBinding toolbar;

  public final TextView tvHeading;

  public final RecyclerView rvCourses;

  /**
   * layoutTimeFilter and layoutCategoryFilter, like most container fields here, are typed as plain
   * View, so callers cast before using anything past View methods.
   */
  public final View layoutTimeFilter;

  public final View layoutCategoryFilter;

  public final RecyclerView rvWeakTopics;

  public final TextView tvViewMoreWeak;

  public final ProgressBar pbLoading;

  /**
   * A BottomSheetBinding made from the child under R.id.bottomSheetLayout as soon as bind finds
   * that child.
   */
  public final BottomSheetBinding bottomSheetLayout;

  public final View filterCourse;

  /**
   * Looked up in bind as a RelativeLayout, so putting another container type under
   * R.id.rlAllTimeFilter makes bind throw ClassCastException.
   */
  public final RelativeLayout rlAllTimeFilter;

  public final TextView examFilterTv;

  public final TextView timeFilterTv;

  public final TextView pageTitleTv;

  public final View allAnalysis;

  public final View headerLearnAnalysis;

  public final View learningTimeCardParent;

  public final View accTitleTvSubHeadTv;

  public final View rankDescTv;

  public final View avgTimeSubHeadTv;

  public final View attempPercSubHeadTv;

  public final View parentCourseAnalysisBlock;

  public final View horizotalFIlterParent;

  public final View graphSeprator;

  public final ImageView imageView3;

  public final TextView tvReportHeader;

  /**
   * Declared as PieChart, but bind finds the view as a plain View and the constructor casts it. A
   * view of another type under R.id.k0 therefore passes bind's lookup and fails with
   * ClassCastException in the constructor.
   */
  public final PieChart k0;

  /**
   * Unlike k0 and j0, bind looks this one up straight into a BarChart variable, so a type mismatch
   * throws at the lookup itself.
   */
  public final BarChart h;

  /**
   * Handled like k0: a plain View in bind, cast to LineChart only in the constructor.
   */
  public final LineChart j0;

  public final ConstraintLayout closeIcon;

  public final View learnShareLayout;

  public final View couponCodeLayout;

  /**
   * Ids must match these spellings exactly, mixed case included, such as R.id.llMainCOntent.
   * Renaming an id in the layout alone makes bind throw for that view.
   */
  public final LinearLayout llMainCOntent;

  public final View viewTop;

  public final ConstraintLayout clwatchVideo2;

  /**
   * A NoDataLayoutBinding built from the child under R.id.noDataLayout.
   */
  public final NoDataLayoutBinding noDataLayout;

  /**
   * Found under the resource id named parent; it is a child of the root, not the root's own
   * parent.
   */
  public final View parent;

  /**
   * userImage, notificationLayout and the header buttons down to userLayout are typed as plain
   * View, except titleView, which is a TextView.
   */
  public final View userImage;

  public final View notificationLayout;

  public final TextView titleView;

  public final View notificationButton;

  public final View rotateButton;

  public final View searchButton;

  public final View shareButton;

  public final View navButton;

  public final View userLayout;

  /**
   * Built from R.id.shimmerLayout. contentShimmer is a second, separate ShimmerLayoutBinding from
   * R.id.contentShimmer, so each wraps its own view and changing one leaves the other as it is.
   */
  public final ShimmerLayoutBinding shimmerLayout;

  public final RecyclerView tabAnaylContent;

  /**
   * A LayoutTabShimmerBinding built from the child under R.id.tabShimmer.
   */
  public final LayoutTabShimmerBinding tabShimmer;

  /**
   * A ToolbarLayoutBinding from R.id.toolbarLayout, separate from the toolbar field, which is a
   * TestResultBinding.
   */
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Looked up as the Material AppBarLayout type, so the view under R.id.appBarLayout must be one
   * or bind throws ClassCastException.
   */
  public final AppBarLayout appBarLayout;

  public final TextView tvSelectedTime;

  public final CardView cvInsights;

  public final View attemptAnaParent;

  public final TextView tvSelectedExam;

  public final View weakTestParent;

  public final TextView tvLearningTime;

  public final TextView tvLearningTimeUnit;

  public final TextView tvLearningTimeDesc;

  public final View accAnalysisParent;

  public final View rankAnalysisParent;

  public final View timeAnaParent;

  public final View noTestLayout;

  public final TextView tvAccuracy;

  public final TextView tvAccuracyDesc;

  public final TextView tvIncorrect;

  public final TextView tvCorrect;

  public final TextView tvRank;

  public final TextView tvScoringLess;

  public final TextView tvStudentsBelow;

  public final TextView tvPercentile;

  public final TextView tvTimeTitle;

  public final TextView tvAvgTime;

  public final TextView tvTimeSpent;

  public final TextView tvAttemptPercent;

  public final TextView tvAttemptCount;

  public final TextView tvAttemptDesc;

  public final TextView tvTimeDesc;

  public final TextView tvTestCount;

  public final RelativeLayout rlTheGood;

  public final RelativeLayout rlTheBad;

  public final CardView cvPieChartParent;

  public final TextView tvAccuracyChart;

  /**
   * rvGoodInsights and rvBadInsights are separate RecyclerViews from different ids, so an adapter
   * set on one does not fill the other.
   */
  public final RecyclerView rvGoodInsights;

  public final RecyclerView rvBadInsights;

  public final ShimmerLayoutBinding contentShimmer;

  public final TextView tvLikeActivity;

  public final TextView tvTestsAttempted;

  public final TextView tvDocsViewed;

  public final TextView tvVideosWatched;

  public final TextView tvVideosLabel;

  public final TextView tvDocsLabel;

  public final TextView tvTestsLabel;

  public final View viewTestSeparator;

  public final View weakTopicTitle;

  public final CardView cvAccuracyChartParent;

  public final CardView cvPercentageChartParent;

  /**
   * This and the eight fields below are not among bind's required lookups. The constructor fills
   * them with findViewById, so each is null whenever the layout lacks its id and must be checked
   * before use.
   */
  public final View testQyestAnaHTv;

  public final View perOverDescTv;

  /**
   * A different id from cvAccuracyChartParent, which bind requires; this one may be null.
   */
  public final View cvAccuracyChart;

  public final View parentNewTestAttempted;

  /**
   * Setting text on tvNewTestsAttempted or tvTotalTests needs a null check first, since neither is
   * required by bind.
   */
  public final TextView tvNewTestsAttempted;

  public final TextView tvTotalTests;

  public final View parentDocAndVideoBlock;

  public final TextView tvDocsAndVideos;

  public final TextView tvTotalDocsAndVideos;

  /**
   * Public and unchecked: it stores each argument as given, casts k0 and j0, then looks up the
   * nine optional views under rootView. So rootView must not be null even when this is called
   * directly.
   */
  public AnalysisBinding(LinearLayout rootView, TestResultBinding toolbar, TextView tvHeading, RecyclerView rvCourses, View layoutTimeFilter, View layoutCategoryFilter, RecyclerView rvWeakTopics, TextView tvViewMoreWeak, ProgressBar pbLoading, BottomSheetBinding bottomSheetLayout, View filterCourse, RelativeLayout rlAllTimeFilter, TextView examFilterTv, TextView timeFilterTv, TextView pageTitleTv, View allAnalysis, View headerLearnAnalysis, View learningTimeCardParent, View accTitleTvSubHeadTv, View rankDescTv, View avgTimeSubHeadTv, View attempPercSubHeadTv, View parentCourseAnalysisBlock, View horizotalFIlterParent, View graphSeprator, ImageView imageView3, TextView tvReportHeader, View k0, BarChart h, View j0, ConstraintLayout closeIcon, View learnShareLayout, View couponCodeLayout, LinearLayout llMainCOntent, View viewTop, ConstraintLayout clwatchVideo2, NoDataLayoutBinding noDataLayout, View parent, View userImage, View notificationLayout, TextView titleView, View notificationButton, View rotateButton, View searchButton, View shareButton, View navButton, View userLayout, ShimmerLayoutBinding shimmerLayout, RecyclerView tabAnaylContent, LayoutTabShimmerBinding tabShimmer, ToolbarLayoutBinding toolbarLayout, AppBarLayout appBarLayout, TextView tvSelectedTime, CardView cvInsights, View attemptAnaParent, TextView tvSelectedExam, View weakTestParent, TextView tvLearningTime, TextView tvLearningTimeUnit, TextView tvLearningTimeDesc, View accAnalysisParent, View rankAnalysisParent, View timeAnaParent, View noTestLayout, TextView tvAccuracy, TextView tvAccuracyDesc, TextView tvIncorrect, TextView tvCorrect, TextView tvRank, TextView tvScoringLess, TextView tvStudentsBelow, TextView tvPercentile, TextView tvTimeTitle, TextView tvAvgTime, TextView tvTimeSpent, TextView tvAttemptPercent, TextView tvAttemptCount, TextView tvAttemptDesc, TextView tvTimeDesc, TextView tvTestCount, RelativeLayout rlTheGood, RelativeLayout rlTheBad, CardView cvPieChartParent, TextView tvAccuracyChart, RecyclerView rvGoodInsights, RecyclerView rvBadInsights, ShimmerLayoutBinding contentShimmer, TextView tvLikeActivity, TextView tvTestsAttempted, TextView tvDocsViewed, TextView tvVideosWatched, TextView tvVideosLabel, TextView tvDocsLabel, TextView tvTestsLabel, View viewTestSeparator, View weakTopicTitle, CardView cvAccuracyChartParent, CardView cvPercentageChartParent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.rvCourses = rvCourses;
    this.layoutTimeFilter = layoutTimeFilter;
    this.layoutCategoryFilter = layoutCategoryFilter;
    this.rvWeakTopics = rvWeakTopics;
    this.tvViewMoreWeak = tvViewMoreWeak;
    this.pbLoading = pbLoading;
    this.bottomSheetLayout = bottomSheetLayout;
    this.filterCourse = filterCourse;
    this.rlAllTimeFilter = rlAllTimeFilter;
    this.examFilterTv = examFilterTv;
    this.timeFilterTv = timeFilterTv;
    this.pageTitleTv = pageTitleTv;
    this.allAnalysis = allAnalysis;
    this.headerLearnAnalysis = headerLearnAnalysis;
    this.learningTimeCardParent = learningTimeCardParent;
    this.accTitleTvSubHeadTv = accTitleTvSubHeadTv;
    this.rankDescTv = rankDescTv;
    this.avgTimeSubHeadTv = avgTimeSubHeadTv;
    this.attempPercSubHeadTv = attempPercSubHeadTv;
    this.parentCourseAnalysisBlock = parentCourseAnalysisBlock;
    this.horizotalFIlterParent = horizotalFIlterParent;
    this.graphSeprator = graphSeprator;
    this.imageView3 = imageView3;
    this.tvReportHeader = tvReportHeader;
    // The first of two casts that can fail here: a k0 argument that is not a PieChart throws
    // ClassCastException, and j0 is treated the same way two lines below.
    this.k0 = (PieChart) k0;
    this.h = h;
    this.j0 = (LineChart) j0;
    this.closeIcon = closeIcon;
    this.learnShareLayout = learnShareLayout;
    this.couponCodeLayout = couponCodeLayout;
    this.llMainCOntent = llMainCOntent;
    this.viewTop = viewTop;
    this.clwatchVideo2 = clwatchVideo2;
    this.noDataLayout = noDataLayout;
    this.parent = parent;
    this.userImage = userImage;
    this.notificationLayout = notificationLayout;
    this.titleView = titleView;
    this.notificationButton = notificationButton;
    this.rotateButton = rotateButton;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.navButton = navButton;
    this.userLayout = userLayout;
    this.shimmerLayout = shimmerLayout;
    this.tabAnaylContent = tabAnaylContent;
    this.tabShimmer = tabShimmer;
    this.toolbarLayout = toolbarLayout;
    this.appBarLayout = appBarLayout;
    this.tvSelectedTime = tvSelectedTime;
    this.cvInsights = cvInsights;
    this.attemptAnaParent = attemptAnaParent;
    this.tvSelectedExam = tvSelectedExam;
    this.weakTestParent = weakTestParent;
    this.tvLearningTime = tvLearningTime;
    this.tvLearningTimeUnit = tvLearningTimeUnit;
    this.tvLearningTimeDesc = tvLearningTimeDesc;
    this.accAnalysisParent = accAnalysisParent;
    this.rankAnalysisParent = rankAnalysisParent;
    this.timeAnaParent = timeAnaParent;
    this.noTestLayout = noTestLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyDesc = tvAccuracyDesc;
    this.tvIncorrect = tvIncorrect;
    this.tvCorrect = tvCorrect;
    this.tvRank = tvRank;
    this.tvScoringLess = tvScoringLess;
    this.tvStudentsBelow = tvStudentsBelow;
    this.tvPercentile = tvPercentile;
    this.tvTimeTitle = tvTimeTitle;
    this.tvAvgTime = tvAvgTime;
    this.tvTimeSpent = tvTimeSpent;
    this.tvAttemptPercent = tvAttemptPercent;
    this.tvAttemptCount = tvAttemptCount;
    this.tvAttemptDesc = tvAttemptDesc;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTestCount = tvTestCount;
    this.rlTheGood = rlTheGood;
    this.rlTheBad = rlTheBad;
    this.cvPieChartParent = cvPieChartParent;
    this.tvAccuracyChart = tvAccuracyChart;
    this.rvGoodInsights = rvGoodInsights;
    this.rvBadInsights = rvBadInsights;
    this.contentShimmer = contentShimmer;
    this.tvLikeActivity = tvLikeActivity;
    this.tvTestsAttempted = tvTestsAttempted;
    this.tvDocsViewed = tvDocsViewed;
    this.tvVideosWatched = tvVideosWatched;
    this.tvVideosLabel = tvVideosLabel;
    this.tvDocsLabel = tvDocsLabel;
    this.tvTestsLabel = tvTestsLabel;
    this.viewTestSeparator = viewTestSeparator;
    this.weakTopicTitle = weakTopicTitle;
    this.cvAccuracyChartParent = cvAccuracyChartParent;
    this.cvPercentageChartParent = cvPercentageChartParent;
    // findViewById searches rootView and its descendants and returns null instead of throwing,
    // which is why these nine need no missingId handling.
    this.testQyestAnaHTv = rootView.findViewById(R.id.testQyestAnaHTv);
    this.perOverDescTv = rootView.findViewById(R.id.perOverDescTv);
    this.cvAccuracyChart = rootView.findViewById(R.id.cvAccuracyChart);
    this.parentNewTestAttempted = rootView.findViewById(R.id.parentNewTestAttempted);
    this.tvNewTestsAttempted = rootView.findViewById(R.id.tvNewTestsAttempted);
    this.tvTotalTests = rootView.findViewById(R.id.tvTotalTests);
    this.parentDocAndVideoBlock = rootView.findViewById(R.id.parentDocAndVideoBlock);
    this.tvDocsAndVideos = rootView.findViewById(R.id.tvDocsAndVideos);
    this.tvTotalDocsAndVideos = rootView.findViewById(R.id.tvTotalDocsAndVideos);
  }

  /**
   * Returns the same LinearLayout that bind cast; callers attach it or set it as content.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout whose subtree holds all 97 required ids.
   * ViewBindings.findChildViewById searches only below the root, so an id on the root itself is
   * not matched.
   */
  public static AnalysisBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds the id that found no view.
    int id;
    // Leaving this block with break skips the constructor and falls through to the error path
    // below.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Built right after its view is found, so anything TestResultBinding.bind throws comes
      // before tvHeading is looked up. The same pattern holds for the six other nested bindings
      // below.
      TestResultBinding toolbar = TestResultBinding.bind(toolbarView);

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      // Found views are assigned to typed variables, so a view of another type under an id such as
      // rvCourses throws ClassCastException at that assignment rather than reaching the null
      // check.
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.layoutTimeFilter;
      View layoutTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeFilter == null) {
        break missingId;
      }

      id = R.id.layoutCategoryFilter;
      View layoutCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryFilter == null) {
        break missingId;
      }

      id = R.id.rvWeakTopics;
      RecyclerView rvWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTopics == null) {
        break missingId;
      }

      id = R.id.tvViewMoreWeak;
      TextView tvViewMoreWeak = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreWeak == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      // The found child is kept as a View only long enough to build the nested binding; the
      // binding, not the view, goes to the constructor.
      View bottomSheetLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutView == null) {
        break missingId;
      }
      BottomSheetBinding bottomSheetLayout = BottomSheetBinding.bind(bottomSheetLayoutView);

      id = R.id.filterCourse;
      View filterCourse = ViewBindings.findChildViewById(rootView, id);
      if (filterCourse == null) {
        break missingId;
      }

      id = R.id.rlAllTimeFilter;
      RelativeLayout rlAllTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlAllTimeFilter == null) {
        break missingId;
      }

      id = R.id.examFilterTv;
      TextView examFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (examFilterTv == null) {
        break missingId;
      }

      id = R.id.timeFilterTv;
      TextView timeFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterTv == null) {
        break missingId;
      }

      id = R.id.pageTitleTv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      // allAnalysis and the View-typed blocks up to graphSeprator are still required, even though
      // they are kept only as View.
      id = R.id.allAnalysis;
      View allAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (allAnalysis == null) {
        break missingId;
      }

      id = R.id.headerLearnAnalysis;
      View headerLearnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (headerLearnAnalysis == null) {
        break missingId;
      }

      id = R.id.learningTimeCardParent;
      View learningTimeCardParent = ViewBindings.findChildViewById(rootView, id);
      if (learningTimeCardParent == null) {
        break missingId;
      }

      id = R.id.accTitleTvSubHeadTv;
      View accTitleTvSubHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (accTitleTvSubHeadTv == null) {
        break missingId;
      }

      id = R.id.rankDescTv;
      View rankDescTv = ViewBindings.findChildViewById(rootView, id);
      if (rankDescTv == null) {
        break missingId;
      }

      id = R.id.avgTimeSubHeadTv;
      View avgTimeSubHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (avgTimeSubHeadTv == null) {
        break missingId;
      }

      id = R.id.attempPercSubHeadTv;
      View attempPercSubHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (attempPercSubHeadTv == null) {
        break missingId;
      }

      id = R.id.parentCourseAnalysisBlock;
      View parentCourseAnalysisBlock = ViewBindings.findChildViewById(rootView, id);
      if (parentCourseAnalysisBlock == null) {
        break missingId;
      }

      id = R.id.horizotalFIlterParent;
      View horizotalFIlterParent = ViewBindings.findChildViewById(rootView, id);
      if (horizotalFIlterParent == null) {
        break missingId;
      }

      id = R.id.graphSeprator;
      View graphSeprator = ViewBindings.findChildViewById(rootView, id);
      if (graphSeprator == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tvReportHeader;
      TextView tvReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReportHeader == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view type passes here; the PieChart type is checked only
      // in the constructor.
      id = R.id.k0;
      View k0 = ViewBindings.findChildViewById(rootView, id);
      if (k0 == null) {
        break missingId;
      }

      // The BarChart variable makes the type check happen here, before j0 is looked up.
      id = R.id.h;
      BarChart h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Like k0, any view type passes here; the LineChart cast comes later.
      id = R.id.j0;
      View j0 = ViewBindings.findChildViewById(rootView, id);
      if (j0 == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ConstraintLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.learnShareLayout;
      View learnShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnShareLayout == null) {
        break missingId;
      }

      id = R.id.couponCodeLayout;
      View couponCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeLayout == null) {
        break missingId;
      }

      // Looked up as a LinearLayout under the id R.id.llMainCOntent, spelled exactly so.
      id = R.id.llMainCOntent;
      LinearLayout llMainCOntent = ViewBindings.findChildViewById(rootView, id);
      if (llMainCOntent == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.clwatchVideo2;
      ConstraintLayout clwatchVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (clwatchVideo2 == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutView == null) {
        break missingId;
      }
      NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataLayoutView);

      // R.id.parent is an ordinary id of this layout; the lookup matches a child below the root
      // that carries it.
      id = R.id.parent;
      View parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.userImage;
      View userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // The header views from titleView to userLayout are all required. Removing any of them from
      // the layout makes bind throw, even if the screen never shows it.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      View notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      View rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.navButton;
      View navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.userLayout;
      View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutView == null) {
        break missingId;
      }
      // The first of two ShimmerLayoutBinding instances; contentShimmer further down is built from
      // a different id.
      ShimmerLayoutBinding shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayoutView);

      id = R.id.tabAnaylContent;
      RecyclerView tabAnaylContent = ViewBindings.findChildViewById(rootView, id);
      if (tabAnaylContent == null) {
        break missingId;
      }

      id = R.id.tabShimmer;
      View tabShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (tabShimmerView == null) {
        break missingId;
      }
      LayoutTabShimmerBinding tabShimmer = LayoutTabShimmerBinding.bind(tabShimmerView);

      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The ToolbarLayoutBinding is separate from the TestResultBinding held in toolbar, and both
      // ids must exist.
      ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayoutView);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      // Looked up as a CardView, so the view under R.id.cvInsights must be one or bind throws
      // ClassCastException.
      id = R.id.cvInsights;
      CardView cvInsights = ViewBindings.findChildViewById(rootView, id);
      if (cvInsights == null) {
        break missingId;
      }

      id = R.id.attemptAnaParent;
      View attemptAnaParent = ViewBindings.findChildViewById(rootView, id);
      if (attemptAnaParent == null) {
        break missingId;
      }

      id = R.id.tvSelectedExam;
      TextView tvSelectedExam = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedExam == null) {
        break missingId;
      }

      id = R.id.weakTestParent;
      View weakTestParent = ViewBindings.findChildViewById(rootView, id);
      if (weakTestParent == null) {
        break missingId;
      }

      id = R.id.tvLearningTime;
      TextView tvLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTime == null) {
        break missingId;
      }

      id = R.id.tvLearningTimeUnit;
      TextView tvLearningTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTimeUnit == null) {
        break missingId;
      }

      id = R.id.tvLearningTimeDesc;
      TextView tvLearningTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTimeDesc == null) {
        break missingId;
      }

      id = R.id.accAnalysisParent;
      View accAnalysisParent = ViewBindings.findChildViewById(rootView, id);
      if (accAnalysisParent == null) {
        break missingId;
      }

      id = R.id.rankAnalysisParent;
      View rankAnalysisParent = ViewBindings.findChildViewById(rootView, id);
      if (rankAnalysisParent == null) {
        break missingId;
      }

      id = R.id.timeAnaParent;
      View timeAnaParent = ViewBindings.findChildViewById(rootView, id);
      if (timeAnaParent == null) {
        break missingId;
      }

      id = R.id.noTestLayout;
      View noTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTestLayout == null) {
        break missingId;
      }

      // The text views from tvAccuracy to tvTestCount are all required TextViews, and bind stops
      // at the first one missing, in the order written here.
      id = R.id.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAccuracyDesc;
      TextView tvAccuracyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyDesc == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScoringLess;
      TextView tvScoringLess = ViewBindings.findChildViewById(rootView, id);
      if (tvScoringLess == null) {
        break missingId;
      }

      id = R.id.tvStudentsBelow;
      TextView tvStudentsBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsBelow == null) {
        break missingId;
      }

      id = R.id.tvPercentile;
      TextView tvPercentile = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentile == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvAvgTime;
      TextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tvTimeSpent;
      TextView tvTimeSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpent == null) {
        break missingId;
      }

      id = R.id.tvAttemptPercent;
      TextView tvAttemptPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptPercent == null) {
        break missingId;
      }

      id = R.id.tvAttemptCount;
      TextView tvAttemptCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptCount == null) {
        break missingId;
      }

      id = R.id.tvAttemptDesc;
      TextView tvAttemptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptDesc == null) {
        break missingId;
      }

      id = R.id.tvTimeDesc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvTestCount;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      // rlTheGood and rlTheBad are looked up as RelativeLayout, so replacing either with another
      // container type under the same id throws ClassCastException here.
      id = R.id.rlTheGood;
      RelativeLayout rlTheGood = ViewBindings.findChildViewById(rootView, id);
      if (rlTheGood == null) {
        break missingId;
      }

      id = R.id.rlTheBad;
      RelativeLayout rlTheBad = ViewBindings.findChildViewById(rootView, id);
      if (rlTheBad == null) {
        break missingId;
      }

      id = R.id.cvPieChartParent;
      CardView cvPieChartParent = ViewBindings.findChildViewById(rootView, id);
      if (cvPieChartParent == null) {
        break missingId;
      }

      id = R.id.tvAccuracyChart;
      TextView tvAccuracyChart = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyChart == null) {
        break missingId;
      }

      // Each insight list has its own id, so both R.id.rvGoodInsights and R.id.rvBadInsights must
      // be present.
      id = R.id.rvGoodInsights;
      RecyclerView rvGoodInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodInsights == null) {
        break missingId;
      }

      id = R.id.rvBadInsights;
      RecyclerView rvBadInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvBadInsights == null) {
        break missingId;
      }

      id = R.id.contentShimmer;
      View contentShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (contentShimmerView == null) {
        break missingId;
      }
      // A second ShimmerLayoutBinding, independent of the one in shimmerLayout.
      ShimmerLayoutBinding contentShimmer = ShimmerLayoutBinding.bind(contentShimmerView);

      id = R.id.tvLikeActivity;
      TextView tvLikeActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeActivity == null) {
        break missingId;
      }

      id = R.id.tvTestsAttempted;
      TextView tvTestsAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsAttempted == null) {
        break missingId;
      }

      id = R.id.tvDocsViewed;
      TextView tvDocsViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsViewed == null) {
        break missingId;
      }

      id = R.id.tvVideosWatched;
      TextView tvVideosWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosWatched == null) {
        break missingId;
      }

      id = R.id.tvVideosLabel;
      TextView tvVideosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosLabel == null) {
        break missingId;
      }

      id = R.id.tvDocsLabel;
      TextView tvDocsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsLabel == null) {
        break missingId;
      }

      id = R.id.tvTestsLabel;
      TextView tvTestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsLabel == null) {
        break missingId;
      }

      id = R.id.viewTestSeparator;
      View viewTestSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTestSeparator == null) {
        break missingId;
      }

      id = R.id.weakTopicTitle;
      View weakTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (weakTopicTitle == null) {
        break missingId;
      }

      id = R.id.cvAccuracyChartParent;
      CardView cvAccuracyChartParent = ViewBindings.findChildViewById(rootView, id);
      if (cvAccuracyChartParent == null) {
        break missingId;
      }

      // The last required lookup; nothing is constructed until it passes, so a failure anywhere
      // leaves no partial binding behind.
      id = R.id.cvPercentageChartParent;
      CardView cvPercentageChartParent = ViewBindings.findChildViewById(rootView, id);
      if (cvPercentageChartParent == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView or View type, so swapping two still
      // compiles but binds those fields to the wrong views. Keep the order identical to the
      // constructor's parameters.
      return new AnalysisBinding((LinearLayout) rootView, toolbar, tvHeading, rvCourses, layoutTimeFilter, layoutCategoryFilter, rvWeakTopics, tvViewMoreWeak, pbLoading, bottomSheetLayout, filterCourse, rlAllTimeFilter, examFilterTv, timeFilterTv, pageTitleTv, allAnalysis, headerLearnAnalysis, learningTimeCardParent, accTitleTvSubHeadTv, rankDescTv, avgTimeSubHeadTv, attempPercSubHeadTv, parentCourseAnalysisBlock, horizotalFIlterParent, graphSeprator, imageView3, tvReportHeader, k0, h, j0, closeIcon, learnShareLayout, couponCodeLayout, llMainCOntent, viewTop, clwatchVideo2, noDataLayout, parent, userImage, notificationLayout, titleView, notificationButton, rotateButton, searchButton, shareButton, navButton, userLayout, shimmerLayout, tabAnaylContent, tabShimmer, toolbarLayout, appBarLayout, tvSelectedTime, cvInsights, attemptAnaParent, tvSelectedExam, weakTestParent, tvLearningTime, tvLearningTimeUnit, tvLearningTimeDesc, accAnalysisParent, rankAnalysisParent, timeAnaParent, noTestLayout, tvAccuracy, tvAccuracyDesc, tvIncorrect, tvCorrect, tvRank, tvScoringLess, tvStudentsBelow, tvPercentile, tvTimeTitle, tvAvgTime, tvTimeSpent, tvAttemptPercent, tvAttemptCount, tvAttemptDesc, tvTimeDesc, tvTestCount, rlTheGood, rlTheBad, cvPieChartParent, tvAccuracyChart, rvGoodInsights, rvBadInsights, contentShimmer, tvLikeActivity, tvTestsAttempted, tvDocsViewed, tvVideosWatched, tvVideosLabel, tvDocsLabel, tvTestsLabel, viewTestSeparator, weakTopicTitle, cvAccuracyChartParent, cvPercentageChartParent);
    }
    // For example, with no view under R.id.tvAccuracy, id still holds that value and
    // getResourceName returns a name ending in :id/tvAccuracy. If tvRank and tvPercentile are both
    // absent, tvRank is named because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares nothing, and a caller that does not
    // catch it stops with this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
