/*
 * Gives the quiz score screen typed access to its views and nested include bindings. inflate
 * builds the fragment_quiz_score tree and calls bind, which looks up a fixed set of required ids
 * in order. bind stops at the first absent id and throws naming it; otherwise it passes everything
 * to the constructor. Some includes are wrapped in their own bindings inside bind, while others
 * arrive as raw views that the constructor wraps. After storing the parameters, the constructor
 * runs a second set of findViewById lookups on the root that bind never checks, so the plain view
 * fields among them may be null.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentQuizScoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a root of any
   * other class fails there with ClassCastException before the constructor runs.
   */
  public final RelativeLayout rootView;

  /**
   * Built in the constructor by passing the raw included view to QuizScoreBannerBinding.bind.
   * reattemptBanner, reattemptBannerPremium and lineChart are wrapped the same way with the same
   * binding type, each over the view found under its own id.
   */
  public final QuizScoreBannerBinding scholarshipBanner;

  public final LoaderLayoutBinding loader;

  public final NestedScrollView scrollView;

  public final View layoutContinueLearning;

  public final TextView tvCourseName;

  public final ImageView ivCourseImage;

  /**
   * Unlike scholarshipBanner, this include is wrapped in bind right after its lookup and reaches
   * the constructor already as a DifficultyLevelBinding. practiceIncorrectBanner, analysisPrompt,
   * comparisonChart, seekBarSection, playStoreRating, unlimitedAttemptBanner, referral and
   * ratingBar follow the same pattern.
   */
  public final DifficultyLevelBinding difficulty;

  public final View isInitialized;

  public final ImproveSectionLayoutBinding improveSection;

  public final UpNextSectionLayoutBinding upNextSection;

  /**
   * The constructor receives this as a plain View and casts it. The view with id resultContainer
   * must therefore be a LinearLayout, or construction throws ClassCastException after bind has
   * already found every required view.
   */
  public final LinearLayout resultContainer;

  public final LinearLayout llViewDetailedAnalysis;

  public final View layoutDetailedAnalysis;

  public final QuizScoreBannerBinding reattemptBanner;

  public final QuizScoreBannerBinding reattemptBannerPremium;

  public final PracticeIncorrectBinding practiceIncorrectBanner;

  public final MoreTestsLayoutBinding moreTests;

  public final AnalysisBinding analysisPrompt;

  public final ComparisonBinding comparisonChart;

  public final EnrolledCourseBinding seekBarSection;

  public final TextView tvSeekBarTitle;

  public final QuizScoreBannerBinding lineChart;

  public final CardView cvIncorrectQuestionsTest;

  public final View layoutShareBranding;

  public final CardView cvChallenge;

  public final PlayStoreRatingBinding playStoreRating;

  public final View layoutRating;

  public final EditText etFeedback;

  public final ContentItemBinding2 unlimitedAttemptBanner;

  public final View layoutInfo;

  public final RecyclerView rvLeaderboard;

  public final RecyclerView rvFriendLeaderboard;

  public final TextView tvAnalysis;

  public final TextView tvShareScore;

  public final LinearLayout llAttemptAgain;

  public final View layoutLeaderboard;

  public final View layoutFriendLeaderboard;

  public final View layoutViewSolution;

  public final TextView tvSubmit;

  public final TextView tvViewSolution;

  public final ViewSolutionsLayoutBinding viewSolutions;

  public final QuizScoreReferralBinding referral;

  public final RadioGroup rgRating;

  public final TextView tvRatingQuestion;

  public final View layoutFeedback;

  public final LevelUpLayoutBinding levelUp;

  public final View layoutViewPlans;

  public final LayoutRatingNewBinding ratingBar;

  public final TextView tvPlanPrice;

  public final ImproveLayoutBinding improveLayout;

  public final CourseSectionLayoutBinding courseSection;

  public final TextView tvCorrectCount;

  public final SummaryLayoutBinding summary;

  public final TextView tvIncorrectCount;

  public final TextView tvAttemptedPercent;

  public final TextView tvAttemptedInfo;

  public final TextView tvUnattemptedCount;

  public final View layoutAccuracy;

  public final TextView tvAccuracy;

  public final TextView tvAccuracyInfo;

  public final TextView tvScoreLarge;

  public final TextView tvPercentage;

  public final View layoutPercentage;

  public final TextView tvGreeting;

  public final TextView tvSuggestion;

  public final ImageView ivSuggestion;

  public final TextView tvRank;

  public final View layoutRank;

  public final TextView tvPercentile;

  public final TextView tvPercentileInfo;

  public final View layoutPercentile;

  public final TextView tvPercentageInfo;

  public final TextView tvTimeInfo;

  public final TextView tvTimeTaken;

  public final View layoutTime;

  // The result, leaderboard and rank blocks the result resolvers fill.
  public final View friendsLeaderboardLayout;
  /**
   * This field and the other plain view fields through tvUnattempted are looked up in the
   * constructor with findViewById on rootView and are never checked by bind. Each is null when no
   * view in the tree has its id, so code reading them has to allow for null.
   */
  public final RecyclerView friendsLeaderboardRecycler;
  /**
   * ivFeedback and tvFeedback are optional constructor lookups. etFeedback and layoutFeedback, by
   * contrast, are required by bind, so only the latter two are guaranteed present.
   */
  public final ImageView ivFeedback;
  public final View layoutCongrats;
  public final View layoutImprove;
  public final View layoutImproveScore;
  public final View layoutResultContent;
  public final View leaderboardLayout;
  public final RecyclerView leaderboardRecycler;
  public final RecyclerView rvSections;
  public final View tvSectionWise;
  public final TextView tvAccuracyCompare;
  public final TextView tvAttemptPercent;
  public final TextView tvAttemptedCount;
  public final TextView tvCorrect;
  public final TextView tvFeedback;
  public final TextView tvIncorrect;
  public final TextView tvPercentageCompare;
  public final TextView tvScoreTotal;
  public final TextView tvTimeCompare;
  public final TextView tvUnattempted;
  /**
   * Header binding over the view with id includeHeader. stickyHeader uses the same binding type
   * over a different id, so the two fields wrap different views.
   */
  public final QuizResultHeaderBinding includeHeader;
  public final QuizResultHeaderBinding stickyHeader;
  public final QuizRateTestBinding layoutRateTest;
  public final QuizReattemptBinding layoutReattempt;
  public final QuizScoreSummaryBinding layoutScoreSummary;
  public final QuizTestResultBinding layoutTestResult;
  public final QuizFooterBinding footerLayout;
  public final QuizStatsBinding statsLayout;
  /**
   * chartContainer is assigned this same object in the constructor, so the two names always refer
   * to one binding.
   */
  public final QuizRankGraphBinding rankGraph;
  /** The rank graph (rankGraph) under the name the chart fill formatter reads. */
  public final QuizRankGraphBinding chartContainer;
  public final QuizRankSeekBinding rankSeek;
  public final QuizQuoteBinding scoreLayout;

  /**
   * rootView must be non-null because the body calls findViewById on it. Parameters typed View
   * rather than a binding type are handed to their bindings' bind methods here, and
   * resultContainer is cast to LinearLayout. When reached from bind(), every parameter has already
   * passed a null check. A direct caller gets no such check.
   */
  public FragmentQuizScoreBinding(RelativeLayout rootView, View scholarshipBanner, View loader, NestedScrollView scrollView, View layoutContinueLearning, TextView tvCourseName, ImageView ivCourseImage, DifficultyLevelBinding difficulty, View isInitialized, View improveSection, View upNextSection, View resultContainer, LinearLayout llViewDetailedAnalysis, View layoutDetailedAnalysis, View reattemptBanner, View reattemptBannerPremium, PracticeIncorrectBinding practiceIncorrectBanner, View moreTests, AnalysisBinding analysisPrompt, ComparisonBinding comparisonChart, EnrolledCourseBinding seekBarSection, TextView tvSeekBarTitle, View lineChart, CardView cvIncorrectQuestionsTest, View layoutShareBranding, CardView cvChallenge, PlayStoreRatingBinding playStoreRating, View layoutRating, EditText etFeedback, ContentItemBinding2 unlimitedAttemptBanner, View layoutInfo, RecyclerView rvLeaderboard, RecyclerView rvFriendLeaderboard, TextView tvAnalysis, TextView tvShareScore, LinearLayout llAttemptAgain, View layoutLeaderboard, View layoutFriendLeaderboard, View layoutViewSolution, TextView tvSubmit, TextView tvViewSolution, View viewSolutions, QuizScoreReferralBinding referral, RadioGroup rgRating, TextView tvRatingQuestion, View layoutFeedback, View levelUp, View layoutViewPlans, LayoutRatingNewBinding ratingBar, TextView tvPlanPrice, View improveLayout, View courseSection, TextView tvCorrectCount, View summary, TextView tvIncorrectCount, TextView tvAttemptedPercent, TextView tvAttemptedInfo, TextView tvUnattemptedCount, View layoutAccuracy, TextView tvAccuracy, TextView tvAccuracyInfo, TextView tvScoreLarge, TextView tvPercentage, View layoutPercentage, TextView tvGreeting, TextView tvSuggestion, ImageView ivSuggestion, TextView tvRank, View layoutRank, TextView tvPercentile, TextView tvPercentileInfo, View layoutPercentile, TextView tvPercentageInfo, TextView tvTimeInfo, TextView tvTimeTaken, View layoutTime) {
    this.rootView = rootView;
    // The raw include is wrapped here rather than in bind(). When called from bind(), these
    // wrapping calls run only after every required lookup has succeeded.
    this.scholarshipBanner = QuizScoreBannerBinding.bind(scholarshipBanner);
    this.loader = LoaderLayoutBinding.bind(loader);
    this.scrollView = scrollView;
    this.layoutContinueLearning = layoutContinueLearning;
    this.tvCourseName = tvCourseName;
    this.ivCourseImage = ivCourseImage;
    this.difficulty = difficulty;
    this.isInitialized = isInitialized;
    this.improveSection = ImproveSectionLayoutBinding.bind(improveSection);
    this.upNextSection = UpNextSectionLayoutBinding.bind(upNextSection);
    this.resultContainer = (LinearLayout) resultContainer;
    this.llViewDetailedAnalysis = llViewDetailedAnalysis;
    this.layoutDetailedAnalysis = layoutDetailedAnalysis;
    this.reattemptBanner = QuizScoreBannerBinding.bind(reattemptBanner);
    this.reattemptBannerPremium = QuizScoreBannerBinding.bind(reattemptBannerPremium);
    this.practiceIncorrectBanner = practiceIncorrectBanner;
    this.moreTests = MoreTestsLayoutBinding.bind(moreTests);
    this.analysisPrompt = analysisPrompt;
    this.comparisonChart = comparisonChart;
    this.seekBarSection = seekBarSection;
    this.tvSeekBarTitle = tvSeekBarTitle;
    this.lineChart = QuizScoreBannerBinding.bind(lineChart);
    this.cvIncorrectQuestionsTest = cvIncorrectQuestionsTest;
    this.layoutShareBranding = layoutShareBranding;
    this.cvChallenge = cvChallenge;
    this.playStoreRating = playStoreRating;
    this.layoutRating = layoutRating;
    this.etFeedback = etFeedback;
    this.unlimitedAttemptBanner = unlimitedAttemptBanner;
    this.layoutInfo = layoutInfo;
    this.rvLeaderboard = rvLeaderboard;
    this.rvFriendLeaderboard = rvFriendLeaderboard;
    this.tvAnalysis = tvAnalysis;
    this.tvShareScore = tvShareScore;
    this.llAttemptAgain = llAttemptAgain;
    this.layoutLeaderboard = layoutLeaderboard;
    this.layoutFriendLeaderboard = layoutFriendLeaderboard;
    this.layoutViewSolution = layoutViewSolution;
    this.tvSubmit = tvSubmit;
    this.tvViewSolution = tvViewSolution;
    this.viewSolutions = ViewSolutionsLayoutBinding.bind(viewSolutions);
    this.referral = referral;
    this.rgRating = rgRating;
    this.tvRatingQuestion = tvRatingQuestion;
    this.layoutFeedback = layoutFeedback;
    this.levelUp = LevelUpLayoutBinding.bind(levelUp);
    this.layoutViewPlans = layoutViewPlans;
    this.ratingBar = ratingBar;
    this.tvPlanPrice = tvPlanPrice;
    this.improveLayout = ImproveLayoutBinding.bind(improveLayout);
    this.courseSection = CourseSectionLayoutBinding.bind(courseSection);
    this.tvCorrectCount = tvCorrectCount;
    this.summary = SummaryLayoutBinding.bind(summary);
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvAttemptedPercent = tvAttemptedPercent;
    this.tvAttemptedInfo = tvAttemptedInfo;
    this.tvUnattemptedCount = tvUnattemptedCount;
    this.layoutAccuracy = layoutAccuracy;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyInfo = tvAccuracyInfo;
    this.tvScoreLarge = tvScoreLarge;
    this.tvPercentage = tvPercentage;
    this.layoutPercentage = layoutPercentage;
    this.tvGreeting = tvGreeting;
    this.tvSuggestion = tvSuggestion;
    this.ivSuggestion = ivSuggestion;
    this.tvRank = tvRank;
    this.layoutRank = layoutRank;
    this.tvPercentile = tvPercentile;
    this.tvPercentileInfo = tvPercentileInfo;
    this.layoutPercentile = layoutPercentile;
    this.tvPercentageInfo = tvPercentageInfo;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTimeTaken = tvTimeTaken;
    this.layoutTime = layoutTime;
    // The result, leaderboard and rank blocks the result resolvers fill.
    this.friendsLeaderboardLayout = rootView.findViewById(R.id.friendsLeaderboardLayout);
    // findViewById takes its return type from the field being assigned. A view with this id but of
    // a different class therefore fails here with ClassCastException instead of yielding null.
    this.friendsLeaderboardRecycler = rootView.findViewById(R.id.friendsLeaderboardRecycler);
    this.ivFeedback = rootView.findViewById(R.id.ivFeedback);
    this.layoutCongrats = rootView.findViewById(R.id.layoutCongrats);
    this.layoutImprove = rootView.findViewById(R.id.layoutImprove);
    this.layoutImproveScore = rootView.findViewById(R.id.layoutImproveScore);
    this.layoutResultContent = rootView.findViewById(R.id.layoutResultContent);
    this.leaderboardLayout = rootView.findViewById(R.id.leaderboardLayout);
    this.leaderboardRecycler = rootView.findViewById(R.id.leaderboardRecycler);
    this.rvSections = rootView.findViewById(R.id.rvSections);
    this.tvSectionWise = rootView.findViewById(R.id.tvSectionWise);
    this.tvAccuracyCompare = rootView.findViewById(R.id.tvAccuracyCompare);
    this.tvAttemptPercent = rootView.findViewById(R.id.tvAttemptPercent);
    this.tvAttemptedCount = rootView.findViewById(R.id.tvAttemptedCount);
    this.tvCorrect = rootView.findViewById(R.id.tvCorrect);
    this.tvFeedback = rootView.findViewById(R.id.tvFeedback);
    this.tvIncorrect = rootView.findViewById(R.id.tvIncorrect);
    this.tvPercentageCompare = rootView.findViewById(R.id.tvPercentageCompare);
    this.tvScoreTotal = rootView.findViewById(R.id.tvScoreTotal);
    this.tvTimeCompare = rootView.findViewById(R.id.tvTimeCompare);
    this.tvUnattempted = rootView.findViewById(R.id.tvUnattempted);
    // Each of these lookups passes findViewById's result straight into the nested bind method with
    // no null check. When the id is absent, the argument is null, and the outcome depends on what
    // that bind method does with null.
    this.includeHeader = QuizResultHeaderBinding.bind(rootView.findViewById(R.id.includeHeader));
    this.stickyHeader = QuizResultHeaderBinding.bind(rootView.findViewById(R.id.stickyHeader));
    this.layoutRateTest = QuizRateTestBinding.bind(rootView.findViewById(R.id.layoutRateTest));
    this.layoutReattempt = QuizReattemptBinding.bind(rootView.findViewById(R.id.layoutReattempt));
    this.layoutScoreSummary = QuizScoreSummaryBinding.bind(rootView.findViewById(R.id.layoutScoreSummary));
    this.layoutTestResult = QuizTestResultBinding.bind(rootView.findViewById(R.id.layoutTestResult));
    this.footerLayout = QuizFooterBinding.bind(rootView.findViewById(R.id.footerLayout));
    this.statsLayout = QuizStatsBinding.bind(rootView.findViewById(R.id.statsLayout));
    this.rankGraph = QuizRankGraphBinding.bind(rootView.findViewById(R.id.rankGraph));
    // Reads the blank final rankGraph, so this line has to stay after the one that assigns
    // rankGraph. Java rejects reading a blank final field by simple name before it is definitely
    // assigned.
    this.chartContainer = rankGraph;
    this.rankSeek = QuizRankSeekBinding.bind(rootView.findViewById(R.id.rankSeek));
    this.scoreLayout = QuizQuoteBinding.bind(rootView.findViewById(R.id.scoreLayout));
  }

  /**
   * Returns the RelativeLayout that bind cast, so callers get the concrete type without casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters and the caller
   * must add the returned root to a container itself. parent may be null, in which case the root
   * gets no parent-derived layout parameters.
   */
  public static FragmentQuizScoreBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.fragment_quiz_score, parent, false));
  }

  /**
   * Looks up each required id in a fixed order. The first id not found ends the labeled block
   * through break, leaving that id in id, and the code after the block turns it into the
   * exception. For example, if scholarshipBanner is present but nothing has R.id.loader, id holds
   * R.id.loader at the break and the message ends with loader's full resource name. The return
   * inside the block runs only when every lookup succeeds, so the throw is reached only through a
   * break.
   */
  public static FragmentQuizScoreBinding bind(View rootView) {
    // Set immediately before each lookup, so at any break it names the view that was just searched
    // for. It has to be updated before the findChildViewById call, not after it.
    int id;
    // missingId here is a statement label. The String missingId declared after the block lives in
    // a separate namespace, so the shared name does not clash.
    missingId: {
      id = R.id.scholarshipBanner;
      // ViewBindings.findChildViewById returns null when no view below rootView has the id, and
      // that null is the only outcome this code treats as missing.
      View scholarshipBanner = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipBanner == null) {
        break missingId;
      }

      id = R.id.loader;
      // Each later lookup repeats this find, test and break step. Reordering the steps changes
      // only which id is reported when several are missing, since the first missing one in this
      // order is the one named.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The generic return type is taken from the variable. A view with this id that is not a
      // NestedScrollView fails here with ClassCastException, which escapes the labeled block
      // instead of producing the missing-view message.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layoutContinueLearning;
      View layoutContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueLearning == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.difficulty;
      View difficultyView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyView == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the constructor receives a DifficultyLevelBinding. If a
      // later lookup breaks out, this binding is discarded without being used.
      DifficultyLevelBinding difficulty = DifficultyLevelBinding.bind(difficultyView);

      id = R.id.isInitialized;
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.improveSection;
      View improveSection = ViewBindings.findChildViewById(rootView, id);
      if (improveSection == null) {
        break missingId;
      }

      id = R.id.upNextSection;
      View upNextSection = ViewBindings.findChildViewById(rootView, id);
      if (upNextSection == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      // Fetched as a plain View, so the LinearLayout requirement is not checked here. A view of
      // the wrong class passes this step and fails only at the constructor's cast, after every
      // later lookup has succeeded.
      View resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.llViewDetailedAnalysis;
      LinearLayout llViewDetailedAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetailedAnalysis == null) {
        break missingId;
      }

      id = R.id.layoutDetailedAnalysis;
      View layoutDetailedAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailedAnalysis == null) {
        break missingId;
      }

      id = R.id.reattemptBanner;
      View reattemptBanner = ViewBindings.findChildViewById(rootView, id);
      if (reattemptBanner == null) {
        break missingId;
      }

      id = R.id.reattemptBannerPremium;
      View reattemptBannerPremium = ViewBindings.findChildViewById(rootView, id);
      if (reattemptBannerPremium == null) {
        break missingId;
      }

      id = R.id.practiceIncorrectBanner;
      View practiceIncorrectBannerView = ViewBindings.findChildViewById(rootView, id);
      if (practiceIncorrectBannerView == null) {
        break missingId;
      }
      PracticeIncorrectBinding practiceIncorrectBanner = PracticeIncorrectBinding.bind(practiceIncorrectBannerView);

      id = R.id.moreTests;
      View moreTests = ViewBindings.findChildViewById(rootView, id);
      if (moreTests == null) {
        break missingId;
      }

      id = R.id.analysisPrompt;
      View analysisPromptView = ViewBindings.findChildViewById(rootView, id);
      if (analysisPromptView == null) {
        break missingId;
      }
      AnalysisBinding analysisPrompt = AnalysisBinding.bind(analysisPromptView);

      id = R.id.comparisonChart;
      View comparisonChartView = ViewBindings.findChildViewById(rootView, id);
      if (comparisonChartView == null) {
        break missingId;
      }
      ComparisonBinding comparisonChart = ComparisonBinding.bind(comparisonChartView);

      id = R.id.seekBarSection;
      View seekBarSectionView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSectionView == null) {
        break missingId;
      }
      EnrolledCourseBinding seekBarSection = EnrolledCourseBinding.bind(seekBarSectionView);

      id = R.id.tvSeekBarTitle;
      TextView tvSeekBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarTitle == null) {
        break missingId;
      }

      id = R.id.lineChart;
      View lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.cvIncorrectQuestionsTest;
      CardView cvIncorrectQuestionsTest = ViewBindings.findChildViewById(rootView, id);
      if (cvIncorrectQuestionsTest == null) {
        break missingId;
      }

      id = R.id.layoutShareBranding;
      View layoutShareBranding = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareBranding == null) {
        break missingId;
      }

      id = R.id.cvChallenge;
      CardView cvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (cvChallenge == null) {
        break missingId;
      }

      id = R.id.playStoreRating;
      View playStoreRatingView = ViewBindings.findChildViewById(rootView, id);
      if (playStoreRatingView == null) {
        break missingId;
      }
      PlayStoreRatingBinding playStoreRating = PlayStoreRatingBinding.bind(playStoreRatingView);

      id = R.id.layoutRating;
      View layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.unlimitedAttemptBanner;
      View unlimitedAttemptBannerView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedAttemptBannerView == null) {
        break missingId;
      }
      ContentItemBinding2 unlimitedAttemptBanner = ContentItemBinding2.bind(unlimitedAttemptBannerView);

      id = R.id.layoutInfo;
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.rvLeaderboard;
      // Both leaderboard lists are required here. The constructor also looks up
      // leaderboardRecycler and friendsLeaderboardRecycler under other ids, but does not require
      // them, so a layout must provide these two ids to bind at all.
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.rvFriendLeaderboard;
      RecyclerView rvFriendLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvShareScore;
      TextView tvShareScore = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScore == null) {
        break missingId;
      }

      id = R.id.llAttemptAgain;
      LinearLayout llAttemptAgain = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptAgain == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboard;
      View layoutLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboard == null) {
        break missingId;
      }

      id = R.id.layoutFriendLeaderboard;
      // layoutFriendLeaderboard is required. friendsLeaderboardLayout, which uses a different id,
      // is only an optional constructor lookup.
      View layoutFriendLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendLeaderboard == null) {
        break missingId;
      }

      id = R.id.layoutViewSolution;
      View layoutViewSolution = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewSolution == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvViewSolution;
      TextView tvViewSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSolution == null) {
        break missingId;
      }

      id = R.id.viewSolutions;
      View viewSolutions = ViewBindings.findChildViewById(rootView, id);
      if (viewSolutions == null) {
        break missingId;
      }

      id = R.id.referral;
      View referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }
      QuizScoreReferralBinding referral = QuizScoreReferralBinding.bind(referralView);

      id = R.id.rgRating;
      RadioGroup rgRating = ViewBindings.findChildViewById(rootView, id);
      if (rgRating == null) {
        break missingId;
      }

      id = R.id.tvRatingQuestion;
      TextView tvRatingQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingQuestion == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      View layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.levelUp;
      View levelUp = ViewBindings.findChildViewById(rootView, id);
      if (levelUp == null) {
        break missingId;
      }

      id = R.id.layoutViewPlans;
      View layoutViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPlans == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      View ratingBarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarView == null) {
        break missingId;
      }
      LayoutRatingNewBinding ratingBar = LayoutRatingNewBinding.bind(ratingBarView);

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.improveLayout;
      View improveLayout = ViewBindings.findChildViewById(rootView, id);
      if (improveLayout == null) {
        break missingId;
      }

      id = R.id.courseSection;
      View courseSection = ViewBindings.findChildViewById(rootView, id);
      if (courseSection == null) {
        break missingId;
      }

      // Required here, while tvCorrect, tvIncorrect and tvUnattempted are optional constructor
      // lookups. The count views must exist for bind to succeed; those three need not.
      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tvAttemptedPercent;
      TextView tvAttemptedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptedPercent == null) {
        break missingId;
      }

      id = R.id.tvAttemptedInfo;
      TextView tvAttemptedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptedInfo == null) {
        break missingId;
      }

      id = R.id.tvUnattemptedCount;
      TextView tvUnattemptedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattemptedCount == null) {
        break missingId;
      }

      id = R.id.layoutAccuracy;
      View layoutAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAccuracyInfo;
      TextView tvAccuracyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyInfo == null) {
        break missingId;
      }

      id = R.id.tvScoreLarge;
      TextView tvScoreLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLarge == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.layoutPercentage;
      View layoutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercentage == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.ivSuggestion;
      ImageView ivSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestion == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.layoutRank;
      View layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.tvPercentile;
      TextView tvPercentile = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentile == null) {
        break missingId;
      }

      id = R.id.tvPercentileInfo;
      TextView tvPercentileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentileInfo == null) {
        break missingId;
      }

      id = R.id.layoutPercentile;
      View layoutPercentile = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercentile == null) {
        break missingId;
      }

      id = R.id.tvPercentageInfo;
      TextView tvPercentageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageInfo == null) {
        break missingId;
      }

      id = R.id.tvTimeInfo;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvTimeTaken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      // This is the last lookup. Any id added to the required set needs its own lookup and break
      // inside this block, before the return. Otherwise a missing view reaches the constructor as
      // null instead of producing the missing-view message.
      id = R.id.layoutTime;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type such as View or TextView. Swapping two of
      // the same type still compiles but binds the wrong views, so this list must follow the
      // constructor's parameter order. The root is cast to RelativeLayout here, after all lookups.
      return new FragmentQuizScoreBinding((RelativeLayout) rootView, scholarshipBanner, loader, scrollView, layoutContinueLearning, tvCourseName, ivCourseImage, difficulty, isInitialized, improveSection, upNextSection, resultContainer, llViewDetailedAnalysis, layoutDetailedAnalysis, reattemptBanner, reattemptBannerPremium, practiceIncorrectBanner, moreTests, analysisPrompt, comparisonChart, seekBarSection, tvSeekBarTitle, lineChart, cvIncorrectQuestionsTest, layoutShareBranding, cvChallenge, playStoreRating, layoutRating, etFeedback, unlimitedAttemptBanner, layoutInfo, rvLeaderboard, rvFriendLeaderboard, tvAnalysis, tvShareScore, llAttemptAgain, layoutLeaderboard, layoutFriendLeaderboard, layoutViewSolution, tvSubmit, tvViewSolution, viewSolutions, referral, rgRating, tvRatingQuestion, layoutFeedback, levelUp, layoutViewPlans, ratingBar, tvPlanPrice, improveLayout, courseSection, tvCorrectCount, summary, tvIncorrectCount, tvAttemptedPercent, tvAttemptedInfo, tvUnattemptedCount, layoutAccuracy, tvAccuracy, tvAccuracyInfo, tvScoreLarge, tvPercentage, layoutPercentage, tvGreeting, tvSuggestion, ivSuggestion, tvRank, layoutRank, tvPercentile, tvPercentileInfo, layoutPercentile, tvPercentageInfo, tvTimeInfo, tvTimeTaken, layoutTime);
    }
    // Reached only through a break, so id holds the resource id that was not found.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
