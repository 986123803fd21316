/*
 * Wraps an already-inflated analysis screen so its child views can be reached as typed fields
 * instead of repeated ID lookups. The static bind walks the required IDs in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name. Otherwise it
 * passes every found view, some already wrapped in nested bindings, to the constructor. The
 * constructor wraps a few more raw views in their own bindings and casts the chart and scroll
 * views to their concrete classes. It then runs a second set of findViewById lookups under the
 * root that bind never checks.
 */
package com.valmerix.databinding;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.BarChart;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Every field is final and set once in the constructor, and the instance keeps no other state, so
 * one binding object belongs to exactly one view tree.
 */
public final class FragmentAnalysisNewBinding implements ViewBinding {
  /**
   * Top-level view of the tree; getRoot returns it, and the constructor's later findViewById calls
   * search beneath it.
   */
  public final LinearLayout rootView;

  /**
   * Built in the constructor by ProfileEmoneyBinding.bind from the LinearLayout that bind found,
   * so the included layout's children are reached through this nested object.
   */
  public final ProfileEmoneyBinding llValmerixMoney;

  public final TextView tvLearningTime;

  public final TextView tvDocTime;

  public final RelativeLayout rlAllTimeFilter;

  /**
   * Arrives already wrapped; bind converts the raw view with CommonListBinding.bind right after
   * its null check.
   */
  public final CommonListBinding shimmerVIew;

  public final LinearLayout llMainCOntent;

  public final PlaceholderLayoutBinding customPlaceholder;

  public final TextView tvLongestSteark;

  public final CardView cvPieChart;

  public final TextView tvPieChart;

  public final LinearLayout llMyExam;

  public final View myexamSpearator;

  public final TextView tvTestAttempt;

  public final LinearLayout llTests;

  public final RecyclerView rvTests;

  /**
   * Typed as PaymentCardBinding although the field is named noDataAnalysis; bind wraps the view
   * found under R.id.noDataAnalysis before construction.
   */
  public final PaymentCardBinding noDataAnalysis;

  public final View vExam;

  public final CardView cvFilterByCourseN;

  public final LinearLayout llContent;

  public final CardView cvInsights;

  public final RelativeLayout rlTheGood;

  public final RelativeLayout rlTheBad;

  public final CardView cvAccuracyChart;

  public final TextView tvAccuracyChart;

  public final CardView cvPercentageChart;

  public final TextView tvPercentageChart;

  public final View learningV;

  public final TextView tvSeeMore;

  /**
   * Declared as BarChart but found as a plain View; the constructor's cast fails with
   * ClassCastException if the layout puts another class under this ID.
   */
  public final BarChart accuracyChart;

  /**
   * Same rule as accuracyChart: the view under R.id.percentageChart must really be a LineChart or
   * construction throws.
   */
  public final LineChart percentageChart;

  public final LinearLayout llJoiningDate;

  public final TextView tvFilterByCourse;

  public final View lrTimeanAlysis;

  /**
   * Wrapped inside the constructor rather than in bind, so bind only checks that the view exists.
   */
  public final NodataViewLayoutBinding nodataView;

  public final TextView acpAlltime;

  public final TextView tvReportCard;

  /**
   * Bind looks this view up under R.id.ll_streak_progress, not under an ID spelled like the field.
   */
  public final ProfileStreakProgressBinding llStreakProgress;

  public final TextView tvViewallFollower;

  public final CardView cvShareProfile;

  public final CardView cvFollowers;

  public final RecyclerView rvWeakTests;

  public final RecyclerView rvContent;

  public final CardView cvFollowing;

  public final TextView tvDetailAnalysis;

  public final RelativeLayout rlLearningLevel;

  /**
   * Found as a plain View and cast to NestedScrollView in the constructor.
   */
  public final NestedScrollView mScroll;

  /**
   * Cast from a plain View in the constructor; a non-PieChart view under R.id.pieChart makes
   * construction throw ClassCastException.
   */
  public final PieChart pieChart;

  public final LinearLayout llLearningAnalysis;

  public final RecyclerView rvMyExam;

  public final RecyclerView rvGoodInsights;

  public final RecyclerView rvBadInsights;

  /**
   * Wrapped by RewardLayoutBinding.bind inside bind, unlike llStreakCompleted, which the
   * constructor wraps.
   */
  public final RewardLayoutBinding llReward;

  public final TextView tvRewards;

  public final ProfileStreakCompletedBinding llStreakCompleted;

  public final TextView tvLevel;

  public final TextView tvFollowersValue;

  public final TextView tvFollowingValue;

  public final TextView tvJoiningDate;

  public final View separator1;

  public final View purchasedFailed;

  public final TextView purchaseTitle;

  public final View retryNow;

  public final TextView tvVIewMoreCategories;

  // The course-stats blocks its resolvers fill; contentLayout is llMainCOntent.
  public final LinearLayout contentLayout;
  /**
   * Filled by findViewById after the checked views, not by the static bind; findViewById returns
   * null when no view under rootView has the ID, so this and the plain View fields below may hold
   * null.
   */
  public final RecyclerView statsRecyclerView;
  public final View courseFilterLayout;
  public final View courseFilterButton;
  public final View bannerView;
  public final View correctIncorrectCard;
  public final View correctIncorrectTitle;
  public final View correctIncorrectDivider;
  public final View lineChartCard;
  public final View lineChartTitle;
  public final View barChartCard;
  public final View barChartTitle;
  public final View testStatsCard;
  public final View unlockView;
  public final View statsTitle;
  /**
   * The nested bindings from here down are made by passing each findViewById result straight to
   * that binding class's bind, with no null check in this class.
   */
  public final AnalysisProgressBinding progressLayout;
  public final AnalysisBlockBinding shimmerLayout;
  /**
   * Uses the same binding class as shimmerLayout, but bound to the separate view found under
   * R.id.lockedLayout.
   */
  public final AnalysisBlockBinding lockedLayout;
  public final AnalysisUpgradeBinding upgradeLayout;
  public final AnalysisPremiumBinding premiumLayout;
  public final AnalysisEmptyBinding emptyLayout;

  /**
   * Parameters come in the exact order bind passes them. Several arrive as raw views or
   * LinearLayouts and are turned into nested bindings or cast here, so some parameter types differ
   * from their field types. Reordering parameters means updating the call in bind to match.
   */
  public FragmentAnalysisNewBinding(LinearLayout rootView, LinearLayout llValmerixMoney, TextView tvLearningTime, TextView tvDocTime, RelativeLayout rlAllTimeFilter, CommonListBinding shimmerVIew, LinearLayout llMainCOntent, PlaceholderLayoutBinding customPlaceholder, TextView tvLongestSteark, CardView cvPieChart, TextView tvPieChart, LinearLayout llMyExam, View myexamSpearator, TextView tvTestAttempt, LinearLayout llTests, RecyclerView rvTests, PaymentCardBinding noDataAnalysis, View vExam, CardView cvFilterByCourseN, LinearLayout llContent, CardView cvInsights, RelativeLayout rlTheGood, RelativeLayout rlTheBad, CardView cvAccuracyChart, TextView tvAccuracyChart, CardView cvPercentageChart, TextView tvPercentageChart, View learningV, TextView tvSeeMore, View accuracyChart, View percentageChart, LinearLayout llJoiningDate, TextView tvFilterByCourse, View lrTimeanAlysis, View nodataView, TextView acpAlltime, TextView tvReportCard, LinearLayout llStreakProgress, TextView tvViewallFollower, CardView cvShareProfile, CardView cvFollowers, RecyclerView rvWeakTests, RecyclerView rvContent, CardView cvFollowing, TextView tvDetailAnalysis, RelativeLayout rlLearningLevel, View mScroll, View pieChart, LinearLayout llLearningAnalysis, RecyclerView rvMyExam, RecyclerView rvGoodInsights, RecyclerView rvBadInsights, RewardLayoutBinding llReward, TextView tvRewards, LinearLayout llStreakCompleted, TextView tvLevel, TextView tvFollowersValue, TextView tvFollowingValue, TextView tvJoiningDate, View separator1, View purchasedFailed, TextView purchaseTitle, View retryNow, TextView tvVIewMoreCategories) {
    this.rootView = rootView;
    // The parameter is the LinearLayout bind found; the field keeps only the nested binding built
    // from it.
    this.llValmerixMoney = ProfileEmoneyBinding.bind(llValmerixMoney);
    this.tvLearningTime = tvLearningTime;
    this.tvDocTime = tvDocTime;
    this.rlAllTimeFilter = rlAllTimeFilter;
    this.shimmerVIew = shimmerVIew;
    this.llMainCOntent = llMainCOntent;
    this.customPlaceholder = customPlaceholder;
    this.tvLongestSteark = tvLongestSteark;
    this.cvPieChart = cvPieChart;
    this.tvPieChart = tvPieChart;
    this.llMyExam = llMyExam;
    this.myexamSpearator = myexamSpearator;
    this.tvTestAttempt = tvTestAttempt;
    this.llTests = llTests;
    this.rvTests = rvTests;
    this.noDataAnalysis = noDataAnalysis;
    this.vExam = vExam;
    this.cvFilterByCourseN = cvFilterByCourseN;
    this.llContent = llContent;
    this.cvInsights = cvInsights;
    this.rlTheGood = rlTheGood;
    this.rlTheBad = rlTheBad;
    this.cvAccuracyChart = cvAccuracyChart;
    this.tvAccuracyChart = tvAccuracyChart;
    this.cvPercentageChart = cvPercentageChart;
    this.tvPercentageChart = tvPercentageChart;
    this.learningV = learningV;
    this.tvSeeMore = tvSeeMore;
    // The two chart casts happen here, after bind has proved the views exist, so a wrong class
    // shows up as ClassCastException rather than the missing-view exception.
    this.accuracyChart = (BarChart) accuracyChart;
    this.percentageChart = (LineChart) percentageChart;
    this.llJoiningDate = llJoiningDate;
    this.tvFilterByCourse = tvFilterByCourse;
    this.lrTimeanAlysis = lrTimeanAlysis;
    // Wrapped here because bind passes the raw View for nodataView.
    this.nodataView = NodataViewLayoutBinding.bind(nodataView);
    this.acpAlltime = acpAlltime;
    this.tvReportCard = tvReportCard;
    // Turns the LinearLayout found under R.id.ll_streak_progress into its nested binding.
    this.llStreakProgress = ProfileStreakProgressBinding.bind(llStreakProgress);
    this.tvViewallFollower = tvViewallFollower;
    this.cvShareProfile = cvShareProfile;
    this.cvFollowers = cvFollowers;
    this.rvWeakTests = rvWeakTests;
    this.rvContent = rvContent;
    this.cvFollowing = cvFollowing;
    this.tvDetailAnalysis = tvDetailAnalysis;
    this.rlLearningLevel = rlLearningLevel;
    // mScroll and pieChart are cast from plain Views, in the same way as the chart fields above.
    this.mScroll = (NestedScrollView) mScroll;
    this.pieChart = (PieChart) pieChart;
    this.llLearningAnalysis = llLearningAnalysis;
    this.rvMyExam = rvMyExam;
    this.rvGoodInsights = rvGoodInsights;
    this.rvBadInsights = rvBadInsights;
    this.llReward = llReward;
    this.tvRewards = tvRewards;
    // Bind passes the raw LinearLayout, so the nested binding is built here.
    this.llStreakCompleted = ProfileStreakCompletedBinding.bind(llStreakCompleted);
    this.tvLevel = tvLevel;
    this.tvFollowersValue = tvFollowersValue;
    this.tvFollowingValue = tvFollowingValue;
    this.tvJoiningDate = tvJoiningDate;
    this.separator1 = separator1;
    this.purchasedFailed = purchasedFailed;
    this.purchaseTitle = purchaseTitle;
    this.retryNow = retryNow;
    this.tvVIewMoreCategories = tvVIewMoreCategories;
    // Visibility or child changes made through either field act on one and the same view.
    this.contentLayout = llMainCOntent;
    // These lookups run only after every checked view is stored. They search rootView's whole
    // subtree and give null instead of throwing when an ID is absent.
    this.statsRecyclerView = rootView.findViewById(R.id.statsRecyclerView);
    this.courseFilterLayout = rootView.findViewById(R.id.courseFilterLayout);
    this.courseFilterButton = rootView.findViewById(R.id.courseFilterButton);
    this.bannerView = rootView.findViewById(R.id.bannerView);
    this.correctIncorrectCard = rootView.findViewById(R.id.correctIncorrectCard);
    this.correctIncorrectTitle = rootView.findViewById(R.id.correctIncorrectTitle);
    this.correctIncorrectDivider = rootView.findViewById(R.id.correctIncorrectDivider);
    this.lineChartCard = rootView.findViewById(R.id.lineChartCard);
    this.lineChartTitle = rootView.findViewById(R.id.lineChartTitle);
    this.barChartCard = rootView.findViewById(R.id.barChartCard);
    this.barChartTitle = rootView.findViewById(R.id.barChartTitle);
    this.testStatsCard = rootView.findViewById(R.id.testStatsCard);
    this.unlockView = rootView.findViewById(R.id.unlockView);
    this.statsTitle = rootView.findViewById(R.id.statsTitle);
    // Each of these six lines looks the view up under rootView and hands it directly to the
    // matching binding's bind.
    this.progressLayout = AnalysisProgressBinding.bind(rootView.findViewById(R.id.progressLayout));
    this.shimmerLayout = AnalysisBlockBinding.bind(rootView.findViewById(R.id.shimmerLayout));
    this.lockedLayout = AnalysisBlockBinding.bind(rootView.findViewById(R.id.lockedLayout));
    this.upgradeLayout = AnalysisUpgradeBinding.bind(rootView.findViewById(R.id.upgradeLayout));
    this.premiumLayout = AnalysisPremiumBinding.bind(rootView.findViewById(R.id.premiumLayout));
    this.emptyLayout = AnalysisEmptyBinding.bind(rootView.findViewById(R.id.emptyLayout));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the required views one ID at a time, storing the current ID in id before each lookup so
   * the code after the labeled block can report it. For example, if the tree has no tvDocTime, id
   * holds R.id.tvDocTime when the break fires, later IDs are never tried, and the exception names
   * that resource.
   */
  public static FragmentAnalysisNewBinding bind(View rootView) {
    int id;
    // Finishing the block normally returns a new binding from inside it, so any code after the
    // block runs only after a break.
    missingId: {
      id = R.id.llValmerixMoney;
      LinearLayout llValmerixMoney = ViewBindings.findChildViewById(rootView, id);
      if (llValmerixMoney == null) {
        break missingId;
      }

      id = R.id.tvLearningTime;
      TextView tvLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTime == null) {
        break missingId;
      }

      id = R.id.tvDocTime;
      TextView tvDocTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTime == null) {
        break missingId;
      }

      id = R.id.rlAllTimeFilter;
      RelativeLayout rlAllTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlAllTimeFilter == null) {
        break missingId;
      }

      id = R.id.shimmerVIew;
      // Included layouts are fetched as plain Views, null-checked, and only then wrapped in their
      // own binding.
      View shimmerVIewView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVIewView == null) {
        break missingId;
      }
      // Wrapping after the null check keeps a missing include on the same missing-view path as any
      // other ID.
      CommonListBinding shimmerVIew = CommonListBinding.bind(shimmerVIewView);

      id = R.id.llMainCOntent;
      LinearLayout llMainCOntent = ViewBindings.findChildViewById(rootView, id);
      if (llMainCOntent == null) {
        break missingId;
      }

      id = R.id.customPlaceholder;
      View customPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (customPlaceholderView == null) {
        break missingId;
      }
      PlaceholderLayoutBinding customPlaceholder = PlaceholderLayoutBinding.bind(customPlaceholderView);

      id = R.id.tvLongestSteark;
      TextView tvLongestSteark = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestSteark == null) {
        break missingId;
      }

      id = R.id.cvPieChart;
      CardView cvPieChart = ViewBindings.findChildViewById(rootView, id);
      if (cvPieChart == null) {
        break missingId;
      }

      id = R.id.tvPieChart;
      TextView tvPieChart = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChart == null) {
        break missingId;
      }

      id = R.id.llMyExam;
      LinearLayout llMyExam = ViewBindings.findChildViewById(rootView, id);
      if (llMyExam == null) {
        break missingId;
      }

      id = R.id.myexamSpearator;
      View myexamSpearator = ViewBindings.findChildViewById(rootView, id);
      if (myexamSpearator == null) {
        break missingId;
      }

      id = R.id.tvTestAttempt;
      TextView tvTestAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAttempt == null) {
        break missingId;
      }

      id = R.id.llTests;
      LinearLayout llTests = ViewBindings.findChildViewById(rootView, id);
      if (llTests == null) {
        break missingId;
      }

      id = R.id.rvTests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.noDataAnalysis;
      View noDataAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (noDataAnalysisView == null) {
        break missingId;
      }
      PaymentCardBinding noDataAnalysis = PaymentCardBinding.bind(noDataAnalysisView);

      id = R.id.vExam;
      View vExam = ViewBindings.findChildViewById(rootView, id);
      if (vExam == null) {
        break missingId;
      }

      id = R.id.cvFilterByCourseN;
      CardView cvFilterByCourseN = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterByCourseN == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.cvInsights;
      CardView cvInsights = ViewBindings.findChildViewById(rootView, id);
      if (cvInsights == null) {
        break missingId;
      }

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

      id = R.id.cvAccuracyChart;
      CardView cvAccuracyChart = ViewBindings.findChildViewById(rootView, id);
      if (cvAccuracyChart == null) {
        break missingId;
      }

      id = R.id.tvAccuracyChart;
      TextView tvAccuracyChart = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyChart == null) {
        break missingId;
      }

      id = R.id.cvPercentageChart;
      CardView cvPercentageChart = ViewBindings.findChildViewById(rootView, id);
      if (cvPercentageChart == null) {
        break missingId;
      }

      id = R.id.tvPercentageChart;
      TextView tvPercentageChart = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageChart == null) {
        break missingId;
      }

      id = R.id.learningV;
      View learningV = ViewBindings.findChildViewById(rootView, id);
      if (learningV == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Fetched as a plain View; its type is only enforced by the constructor's cast to BarChart.
      id = R.id.accuracyChart;
      View accuracyChart = ViewBindings.findChildViewById(rootView, id);
      if (accuracyChart == null) {
        break missingId;
      }

      id = R.id.percentageChart;
      View percentageChart = ViewBindings.findChildViewById(rootView, id);
      if (percentageChart == null) {
        break missingId;
      }

      id = R.id.llJoiningDate;
      LinearLayout llJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (llJoiningDate == null) {
        break missingId;
      }

      id = R.id.tvFilterByCourse;
      TextView tvFilterByCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByCourse == null) {
        break missingId;
      }

      id = R.id.lrTimeanAlysis;
      View lrTimeanAlysis = ViewBindings.findChildViewById(rootView, id);
      if (lrTimeanAlysis == null) {
        break missingId;
      }

      // Only its existence is checked here; NodataViewLayoutBinding.bind runs in the constructor.
      id = R.id.nodataView;
      View nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }

      id = R.id.acpAlltime;
      TextView acpAlltime = ViewBindings.findChildViewById(rootView, id);
      if (acpAlltime == null) {
        break missingId;
      }

      id = R.id.tvReportCard;
      TextView tvReportCard = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCard == null) {
        break missingId;
      }

      // The ID reported on failure is ll_streak_progress, which differs from the field name
      // llStreakProgress.
      id = R.id.ll_streak_progress;
      LinearLayout llStreakProgress = ViewBindings.findChildViewById(rootView, id);
      if (llStreakProgress == null) {
        break missingId;
      }

      id = R.id.tvViewallFollower;
      TextView tvViewallFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvViewallFollower == null) {
        break missingId;
      }

      id = R.id.cvShareProfile;
      CardView cvShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvShareProfile == null) {
        break missingId;
      }

      id = R.id.cvFollowers;
      CardView cvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowers == null) {
        break missingId;
      }

      id = R.id.rvWeakTests;
      RecyclerView rvWeakTests = ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTests == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.cvFollowing;
      CardView cvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowing == null) {
        break missingId;
      }

      id = R.id.tvDetailAnalysis;
      TextView tvDetailAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAnalysis == null) {
        break missingId;
      }

      id = R.id.rlLearningLevel;
      RelativeLayout rlLearningLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLearningLevel == null) {
        break missingId;
      }

      // mScroll and pieChart are fetched as plain Views and cast later in the constructor.
      id = R.id.mScroll;
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.pieChart;
      View pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.llLearningAnalysis;
      LinearLayout llLearningAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llLearningAnalysis == null) {
        break missingId;
      }

      id = R.id.rvMyExam;
      RecyclerView rvMyExam = ViewBindings.findChildViewById(rootView, id);
      if (rvMyExam == null) {
        break missingId;
      }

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

      id = R.id.llReward;
      View llRewardView = ViewBindings.findChildViewById(rootView, id);
      if (llRewardView == null) {
        break missingId;
      }
      // Wrapped here, so the constructor receives a RewardLayoutBinding rather than a view.
      RewardLayoutBinding llReward = RewardLayoutBinding.bind(llRewardView);

      id = R.id.tvRewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      // Passed on as a raw LinearLayout; the constructor wraps it in
      // ProfileStreakCompletedBinding.
      id = R.id.llStreakCompleted;
      LinearLayout llStreakCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llStreakCompleted == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvFollowersValue;
      TextView tvFollowersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersValue == null) {
        break missingId;
      }

      id = R.id.tvFollowingValue;
      TextView tvFollowingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingValue == null) {
        break missingId;
      }

      id = R.id.tvJoiningDate;
      TextView tvJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningDate == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.purchasedFailed;
      View purchasedFailed = ViewBindings.findChildViewById(rootView, id);
      if (purchasedFailed == null) {
        break missingId;
      }

      id = R.id.purchaseTitle;
      TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      id = R.id.retryNow;
      View retryNow = ViewBindings.findChildViewById(rootView, id);
      if (retryNow == null) {
        break missingId;
      }

      id = R.id.tvVIewMoreCategories;
      TextView tvVIewMoreCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvVIewMoreCategories == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a tree with another root class throws
      // ClassCastException even when every ID is present. The constructor then runs its own
      // further lookups and nested binds.
      return new FragmentAnalysisNewBinding((LinearLayout) rootView, llValmerixMoney, tvLearningTime, tvDocTime, rlAllTimeFilter, shimmerVIew, llMainCOntent, customPlaceholder, tvLongestSteark, cvPieChart, tvPieChart, llMyExam, myexamSpearator, tvTestAttempt, llTests, rvTests, noDataAnalysis, vExam, cvFilterByCourseN, llContent, cvInsights, rlTheGood, rlTheBad, cvAccuracyChart, tvAccuracyChart, cvPercentageChart, tvPercentageChart, learningV, tvSeeMore, accuracyChart, percentageChart, llJoiningDate, tvFilterByCourse, lrTimeanAlysis, nodataView, acpAlltime, tvReportCard, llStreakProgress, tvViewallFollower, cvShareProfile, cvFollowers, rvWeakTests, rvContent, cvFollowing, tvDetailAnalysis, rlLearningLevel, mScroll, pieChart, llLearningAnalysis, rvMyExam, rvGoodInsights, rvBadInsights, llReward, tvRewards, llStreakCompleted, tvLevel, tvFollowersValue, tvFollowingValue, tvJoiningDate, separator1, purchasedFailed, purchaseTitle, retryNow, tvVIewMoreCategories);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a checked exception, so callers
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
