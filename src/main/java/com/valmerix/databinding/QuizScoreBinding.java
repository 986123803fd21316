package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for the quiz score screen. Every field is non-null once built, because inflate()
 * only reaches the constructor after every lookup has succeeded. Nested sections are exposed as
 * their own binding objects rather than as raw views.
 */
public final class QuizScoreBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivInfo;
    public final RelativeLayout attemptInstLayout;
    public final DialogLockedCourseBottomBinding barChartSection;
    public final CardView analysisCard;
    public final CardView challengeCard;
    public final CardView incorrectQuestionsCard;
    public final View emptySpace;
    public final EditText commentInput;
    public final ImageView accuracyIcon;
    public final ImageView adImage;
    public final ImageView attemptPercIcon;
    public final RoundedImageView courseImage;
    public final ImageView percentageIcon;
    public final ImageView percentileIcon;
    public final ImageView rankIcon;
    public final ImageView suggestionIcon;
    public final ImageView timeTakenIcon;
    public final ImageView watermark;
    public final ReferralCodeBinding learnEarnBanner;
    public final ImprovementSectionBinding upNext1;
    public final ImprovementSectionBinding upNext2;
    public final DialogInputBinding lineChartSection;
    public final LinearLayout attemptAgainLayout;
    public final LinearLayout commentLayout;
    public final ComparisonBinding comparisonSection;
    public final ConstraintLayout continueLearningLayout;
    public final CongratulationsDialogBinding correctAnswerSection;
    public final EasyMediumBinding easyMediumSection;
    public final LinearLayout feedbackLayout;
    public final LinearLayout friendLeaderBoardLayout;
    public final LinearLayout leaderBoardLayout;
    public final LinearLayout mainLayout;
    public final ImprovementSectionBinding nextSection3;
    public final ConstraintLayout premiumPriceLayout;
    public final EbooksMainBinding scholarshipSection;
    public final LinearLayout viewDetailedAnalysisLayout;
    public final NestedScrollView scrollView;
    public final ReportQuizQuestionBinding marksScoredSection;
    public final NoInternetBinding2 placeholderSection;
    public final PracticeIncorrectBinding practiceIncorrectSection;
    public final PlayStoreRatingBinding ratingSection;
    public final TitleSubtitleBinding reattemptTestSection;
    public final ReAttemptItemBinding reattemptTest1Section;
    public final ReAttemptItemBinding reattemptTest2Section;
    public final RadioGroup ratingGroup;
    public final RelativeLayout accuracyLayout;
    public final RelativeLayout percentageLayout;
    public final RelativeLayout percentileLayout;
    public final RelativeLayout rankLayout;
    public final RelativeLayout timeTakenLayout;
    public final RecyclerView friendLeaderBoardRecycler;
    public final RecyclerView leaderBoardRecycler;
    public final RecyclerView sectionsRecycler;
    public final EnrolledCourseBinding seekBarSection;
    public final View separator;
    public final View separator1;
    public final RatingFeedbackBinding starRatingSection;
    public final TextView accuracyText;
    public final TextView analysisText;
    public final TextView attemptPercText;
    public final TextView averageAccuracyText;
    public final TextView averageAttemptPercText;
    public final TextView averagePercentageText;
    public final TextView averagePercentileText;
    public final TextView averageTimeTakenText;
    public final TextView correctPercentageText;
    public final TextView feedbackTitleText;
    public final TextView incorrectPercentageText;
    public final TextView marksVsRankText;
    public final TextView percentageText;
    public final TextView percentileText;
    public final TextView premiumMonthPriceText;
    public final TextView rankText;
    public final TextView sectionsText;
    public final TextView shareScoreText;
    public final TextView submitText;
    public final TextView suggestionHeaderText;
    public final TextView suggestionBodyText;
    public final TextView timeTakenText;
    public final TextView titleText;
    public final TextView totalScoreText;
    public final TextView unattemptedPercentageText;
    public final TextView viewSolutionText;
    public final AdditionalSavingsBinding unlockAnswersSection;

    /**
     * Only assigns fields and checks nothing. Callers outside inflate() must pass views that
     * already belong to the same inflated tree.
     */
    public QuizScoreBinding(RelativeLayout root, ImageView ivInfo, RelativeLayout attemptInstLayout, DialogLockedCourseBottomBinding barChartSection,
            CardView analysisCard, CardView challengeCard, CardView incorrectQuestionsCard, View emptySpace, EditText commentInput,
            ImageView accuracyIcon, ImageView adImage, ImageView attemptPercIcon, RoundedImageView courseImage, ImageView percentageIcon,
            ImageView percentileIcon, ImageView rankIcon, ImageView suggestionIcon, ImageView timeTakenIcon, ImageView watermark,
            ReferralCodeBinding learnEarnBanner, ImprovementSectionBinding upNext1, ImprovementSectionBinding upNext2,
            DialogInputBinding lineChartSection, LinearLayout attemptAgainLayout, LinearLayout commentLayout,
            ComparisonBinding comparisonSection, ConstraintLayout continueLearningLayout,
            CongratulationsDialogBinding correctAnswerSection, EasyMediumBinding easyMediumSection, LinearLayout feedbackLayout,
            LinearLayout friendLeaderBoardLayout, LinearLayout leaderBoardLayout, LinearLayout mainLayout,
            ImprovementSectionBinding nextSection3, ConstraintLayout premiumPriceLayout, EbooksMainBinding scholarshipSection,
            LinearLayout viewDetailedAnalysisLayout, NestedScrollView scrollView,
            ReportQuizQuestionBinding marksScoredSection, NoInternetBinding2 placeholderSection,
            PracticeIncorrectBinding practiceIncorrectSection, PlayStoreRatingBinding ratingSection,
            TitleSubtitleBinding reattemptTestSection, ReAttemptItemBinding reattemptTest1Section,
            ReAttemptItemBinding reattemptTest2Section, RadioGroup ratingGroup, RelativeLayout accuracyLayout,
            RelativeLayout percentageLayout, RelativeLayout percentileLayout, RelativeLayout rankLayout,
            RelativeLayout timeTakenLayout, RecyclerView friendLeaderBoardRecycler, RecyclerView leaderBoardRecycler,
            RecyclerView sectionsRecycler, EnrolledCourseBinding seekBarSection, View separator, View separator1,
            RatingFeedbackBinding starRatingSection, TextView accuracyText, TextView analysisText, TextView attemptPercText,
            TextView averageAccuracyText, TextView averageAttemptPercText, TextView averagePercentageText,
            TextView averagePercentileText, TextView averageTimeTakenText, TextView correctPercentageText,
            TextView feedbackTitleText, TextView incorrectPercentageText, TextView marksVsRankText, TextView percentageText,
            TextView percentileText, TextView premiumMonthPriceText, TextView rankText, TextView sectionsText,
            TextView shareScoreText, TextView submitText, TextView suggestionHeaderText, TextView suggestionBodyText,
            TextView timeTakenText, TextView titleText, TextView totalScoreText, TextView unattemptedPercentageText,
            TextView viewSolutionText, AdditionalSavingsBinding unlockAnswersSection) {
        this.root = root;
        this.ivInfo = ivInfo;
        this.attemptInstLayout = attemptInstLayout;
        this.barChartSection = barChartSection;
        this.analysisCard = analysisCard;
        this.challengeCard = challengeCard;
        this.incorrectQuestionsCard = incorrectQuestionsCard;
        this.emptySpace = emptySpace;
        this.commentInput = commentInput;
        this.accuracyIcon = accuracyIcon;
        this.adImage = adImage;
        this.attemptPercIcon = attemptPercIcon;
        this.courseImage = courseImage;
        this.percentageIcon = percentageIcon;
        this.percentileIcon = percentileIcon;
        this.rankIcon = rankIcon;
        this.suggestionIcon = suggestionIcon;
        this.timeTakenIcon = timeTakenIcon;
        this.watermark = watermark;
        this.learnEarnBanner = learnEarnBanner;
        this.upNext1 = upNext1;
        this.upNext2 = upNext2;
        this.lineChartSection = lineChartSection;
        this.attemptAgainLayout = attemptAgainLayout;
        this.commentLayout = commentLayout;
        this.comparisonSection = comparisonSection;
        this.continueLearningLayout = continueLearningLayout;
        this.correctAnswerSection = correctAnswerSection;
        this.easyMediumSection = easyMediumSection;
        this.feedbackLayout = feedbackLayout;
        this.friendLeaderBoardLayout = friendLeaderBoardLayout;
        this.leaderBoardLayout = leaderBoardLayout;
        this.mainLayout = mainLayout;
        this.nextSection3 = nextSection3;
        this.premiumPriceLayout = premiumPriceLayout;
        this.scholarshipSection = scholarshipSection;
        this.viewDetailedAnalysisLayout = viewDetailedAnalysisLayout;
        this.scrollView = scrollView;
        this.marksScoredSection = marksScoredSection;
        this.placeholderSection = placeholderSection;
        this.practiceIncorrectSection = practiceIncorrectSection;
        this.ratingSection = ratingSection;
        this.reattemptTestSection = reattemptTestSection;
        this.reattemptTest1Section = reattemptTest1Section;
        this.reattemptTest2Section = reattemptTest2Section;
        this.ratingGroup = ratingGroup;
        this.accuracyLayout = accuracyLayout;
        this.percentageLayout = percentageLayout;
        this.percentileLayout = percentileLayout;
        this.rankLayout = rankLayout;
        this.timeTakenLayout = timeTakenLayout;
        this.friendLeaderBoardRecycler = friendLeaderBoardRecycler;
        this.leaderBoardRecycler = leaderBoardRecycler;
        this.sectionsRecycler = sectionsRecycler;
        this.seekBarSection = seekBarSection;
        this.separator = separator;
        this.separator1 = separator1;
        this.starRatingSection = starRatingSection;
        this.accuracyText = accuracyText;
        this.analysisText = analysisText;
        this.attemptPercText = attemptPercText;
        this.averageAccuracyText = averageAccuracyText;
        this.averageAttemptPercText = averageAttemptPercText;
        this.averagePercentageText = averagePercentageText;
        this.averagePercentileText = averagePercentileText;
        this.averageTimeTakenText = averageTimeTakenText;
        this.correctPercentageText = correctPercentageText;
        this.feedbackTitleText = feedbackTitleText;
        this.incorrectPercentageText = incorrectPercentageText;
        this.marksVsRankText = marksVsRankText;
        this.percentageText = percentageText;
        this.percentileText = percentileText;
        this.premiumMonthPriceText = premiumMonthPriceText;
        this.rankText = rankText;
        this.sectionsText = sectionsText;
        this.shareScoreText = shareScoreText;
        this.submitText = submitText;
        this.suggestionHeaderText = suggestionHeaderText;
        this.suggestionBodyText = suggestionBodyText;
        this.timeTakenText = timeTakenText;
        this.titleText = titleText;
        this.totalScoreText = totalScoreText;
        this.unattemptedPercentageText = unattemptedPercentageText;
        this.viewSolutionText = viewSolutionText;
        this.unlockAnswersSection = unlockAnswersSection;
    }

    // Inflates the quiz score layout without attaching it; throws if any required view is missing.
    public static QuizScoreBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller decides when and where the returned root is added.
        // The root is later cast to RelativeLayout, so the layout's top element must be one.
        View rootView = inflater.inflate(LayoutIds.fragment_quiz_score, parent, false);
        // viewId always holds the last root-level ID tried. Every failure that breaks to mainBlock
        // falls through to the final throw, which reports this ID.
        int viewId = IdRes.IVinfo;
        ImageView ivInfo = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
        // Failures in root-level lookups leave this block by a labeled break and reach the throw
        // at the end. Failures inside a nested section throw right away, naming that section's
        // child ID instead.
        mainBlock: {
            if (ivInfo != null) {
                viewId = IdRes.LLattemptInst;
                RelativeLayout attemptInstLayout = (RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                if (attemptInstLayout != null) {
                    viewId = IdRes.barChart;
                    View barChartView = com.payu.gpay.utils.c.t(viewId, rootView);
                    if (barChartView != null) {
                        // Child IDs of an included section get their own variable, so a failure
                        // can report the child ID without overwriting viewId.
                        int accuracyChartId = IdRes.accuracyChart;
                        BarChart accuracyChart = (BarChart) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                        if (accuracyChart != null) {
                            accuracyChartId = IdRes.clFilters;
                            ConstraintLayout filtersLayout = (ConstraintLayout) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                            if (filtersLayout != null) {
                                accuracyChartId = IdRes.cvAccuracyChart;
                                // This view is checked for presence but not kept. Removing it from
                                // the layout still fails inflation.
                                if ((CardView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView) != null) {
                                    accuracyChartId = IdRes.tvAccuracy;
                                    TextView tvAccuracy = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                    if (tvAccuracy != null) {
                                        accuracyChartId = IdRes.tvAttempt;
                                        TextView tvAttempt = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                        if (tvAttempt != null) {
                                            accuracyChartId = IdRes.tvCorrect;
                                            TextView tvCorrect = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                            if (tvCorrect != null) {
                                                accuracyChartId = IdRes.tvIncorrect;
                                                TextView tvIncorrect = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                                if (tvIncorrect != null) {
                                                    accuracyChartId = IdRes.tvLabel;
                                                    TextView tvLabel = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                                    if (tvLabel != null) {
                                                        accuracyChartId = IdRes.tvLabel1;
                                                        TextView tvLabel1 = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                                        if (tvLabel1 != null) {
                                                            accuracyChartId = IdRes.tvScore;
                                                            TextView tvScore = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                                            if (tvScore != null) {
                                                                accuracyChartId = IdRes.tvScoreComp;
                                                                TextView tvScoreComp = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                                                if (tvScoreComp != null) {
                                                                    accuracyChartId = IdRes.tvTime;
                                                                    TextView tvTime = (TextView) com.payu.gpay.utils.c.t(accuracyChartId, barChartView);
                                                                    if (tvTime != null) {
                                                                        // The include's root is cast to ConstraintLayout, so
                                                                        // that include must keep that root type or this cast
                                                                        // throws ClassCastException, not the
                                                                        // NullPointerException used for missing views.
                                                                        DialogLockedCourseBottomBinding barChartBinding = new DialogLockedCourseBottomBinding((ConstraintLayout) barChartView, accuracyChart, filtersLayout, tvAccuracy, tvAttempt, tvCorrect, tvIncorrect, tvLabel, tvLabel1, tvScore, tvScoreComp, tvTime);
                                                                        viewId = IdRes.cvAnalysis;
                                                                        CardView cvAnalysis = (CardView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                        // A break to analysisBlock lands on the break to
                                                                        // mainBlock just after this block. Such a failure is
                                                                        // therefore reported with the root-level viewId.
                                                                        analysisBlock: {
                                                                            if (cvAnalysis != null) {
                                                                                viewId = IdRes.cvChallenge;
                                                                                CardView cvChallenge = (CardView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                if (cvChallenge != null) {
                                                                                    viewId = IdRes.cvIncorrectQuestionsTest;
                                                                                    CardView cvIncorrectQuestionsTest = (CardView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                    if (cvIncorrectQuestionsTest != null) {
                                                                                        viewId = IdRes.cvViewSolutions;
                                                                                        if ((CardView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                            viewId = IdRes.emptySpace;
                                                                                            View emptySpace = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                            if (emptySpace != null) {
                                                                                                viewId = IdRes.etComment;
                                                                                                EditText etComment = (EditText) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (etComment != null) {
                                                                                                viewId = IdRes.infinityOld;
                                                                                                View infinityOld = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (infinityOld != null) {
                                                                                                // The binding made here is discarded; the call only
                                                                                                // makes sure the included view binds without
                                                                                                // throwing.
                                                                                                AdBannerBinding2.bind(infinityOld);
                                                                                                viewId = IdRes.ivAccuracy;
                                                                                                ImageView ivAccuracy = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivAccuracy != null) {
                                                                                                viewId = IdRes.ivAdImage;
                                                                                                ImageView ivAdImage = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivAdImage != null) {
                                                                                                viewId = IdRes.ivAttemptPerc;
                                                                                                ImageView ivAttemptPerc = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivAttemptPerc != null) {
                                                                                                viewId = IdRes.ivCourseImage;
                                                                                                RoundedImageView ivCourseImage = (RoundedImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivCourseImage != null) {
                                                                                                viewId = IdRes.ivPercentage;
                                                                                                ImageView ivPercentage = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivPercentage != null) {
                                                                                                viewId = IdRes.ivPercentile;
                                                                                                ImageView ivPercentile = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivPercentile != null) {
                                                                                                viewId = IdRes.ivRankImage;
                                                                                                ImageView ivRankImage = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivRankImage != null) {
                                                                                                viewId = IdRes.ivSuggestionIcon;
                                                                                                ImageView ivSuggestionIcon = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivSuggestionIcon != null) {
                                                                                                viewId = IdRes.ivTimeTaken;
                                                                                                ImageView ivTimeTaken = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivTimeTaken != null) {
                                                                                                viewId = IdRes.ivWatermark;
                                                                                                ImageView ivWatermark = (ImageView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ivWatermark != null) {
                                                                                                viewId = IdRes.lLearnEarnBanner;
                                                                                                View lLearnEarnBanner = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (lLearnEarnBanner != null) {
                                                                                                ReferralCodeBinding learnEarnBannerBinding = ReferralCodeBinding.bind(lLearnEarnBanner);
                                                                                                viewId = IdRes.lUpNext1;
                                                                                                View lUpNext1 = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (lUpNext1 != null) {
                                                                                                ImprovementSectionBinding upNext1Binding = ImprovementSectionBinding.bind(lUpNext1);
                                                                                                viewId = IdRes.lUpNext2;
                                                                                                View lUpNext2 = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (lUpNext2 != null) {
                                                                                                ImprovementSectionBinding upNext2Binding = ImprovementSectionBinding.bind(lUpNext2);
                                                                                                viewId = IdRes.lineChart;
                                                                                                View lineChart = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (lineChart != null) {
                                                                                                // The same ID is also looked up inside barChartView.
                                                                                                // Lookups are scoped to each include's subtree, so
                                                                                                // the two do not clash.
                                                                                                int lineChartId = IdRes.cvAccuracyChart;
                                                                                                if ((CardView) com.payu.gpay.utils.c.t(lineChartId, lineChart) != null) {
                                                                                                lineChartId = IdRes.percentageChart;
                                                                                                LineChart percentageChart = (LineChart) com.payu.gpay.utils.c.t(lineChartId, lineChart);
                                                                                                if (percentageChart != null) {
                                                                                                lineChartId = IdRes.tvMarksDistribution;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(lineChartId, lineChart) != null) {
                                                                                                lineChartId = IdRes.vvBarChart;
                                                                                                View vvBarChart = com.payu.gpay.utils.c.t(lineChartId, lineChart);
                                                                                                if (vvBarChart != null) {
                                                                                                // The trailing 2 is passed as-is to the shared
                                                                                                // binding constructor. Keep it unchanged if the
                                                                                                // included layout changes.
                                                                                                DialogInputBinding lineChartBinding = new DialogInputBinding((ConstraintLayout) lineChart, percentageChart, vvBarChart, 2);
                                                                                                viewId = IdRes.llAttemptAgain;
                                                                                                LinearLayout attemptAgainLayout = (LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (attemptAgainLayout != null) {
                                                                                                viewId = IdRes.llComment;
                                                                                                LinearLayout commentLayout = (LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (commentLayout != null) {
                                                                                                viewId = IdRes.llComparison;
                                                                                                View llComparison = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (llComparison != null) {
                                                                                                // Each comparison cell is required, and the first
                                                                                                // one missing throws with its own name from
                                                                                                // llComparison's resources.
                                                                                                int comparisonTextId = IdRes.tvAccuracyAvg;
                                                                                                TextView tvAccuracyAvg = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvAccuracyAvg != null) {
                                                                                                comparisonTextId = IdRes.tvAccuracyTopper;
                                                                                                TextView tvAccuracyTopper = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvAccuracyTopper != null) {
                                                                                                comparisonTextId = IdRes.tvAccuracyYou;
                                                                                                TextView tvAccuracyYou = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvAccuracyYou != null) {
                                                                                                comparisonTextId = IdRes.tvCorrectAvg;
                                                                                                TextView tvCorrectAvg = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvCorrectAvg != null) {
                                                                                                comparisonTextId = IdRes.tvCorrectTopper;
                                                                                                TextView tvCorrectTopper = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvCorrectTopper != null) {
                                                                                                comparisonTextId = IdRes.tvCorrectYou;
                                                                                                TextView tvCorrectYou = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvCorrectYou != null) {
                                                                                                comparisonTextId = IdRes.tvIncorrectAvg;
                                                                                                TextView tvIncorrectAvg = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvIncorrectAvg != null) {
                                                                                                comparisonTextId = IdRes.tvIncorrectTopper;
                                                                                                TextView tvIncorrectTopper = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvIncorrectTopper != null) {
                                                                                                comparisonTextId = IdRes.tvIncorrectYou;
                                                                                                TextView tvIncorrectYou = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvIncorrectYou != null) {
                                                                                                comparisonTextId = IdRes.tvMarksAvg;
                                                                                                TextView tvMarksAvg = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvMarksAvg != null) {
                                                                                                comparisonTextId = IdRes.tvMarksTopper;
                                                                                                TextView tvMarksTopper = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvMarksTopper != null) {
                                                                                                comparisonTextId = IdRes.tvMarksYou;
                                                                                                TextView tvMarksYou = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvMarksYou != null) {
                                                                                                comparisonTextId = IdRes.tvTimePerQAvg;
                                                                                                TextView tvTimePerQAvg = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvTimePerQAvg != null) {
                                                                                                comparisonTextId = IdRes.tvTimePerQTopper;
                                                                                                TextView tvTimePerQTopper = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvTimePerQTopper != null) {
                                                                                                comparisonTextId = IdRes.tvTimePerQYou;
                                                                                                TextView tvTimePerQYou = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvTimePerQYou != null) {
                                                                                                comparisonTextId = IdRes.tvUnAnsweredAvg;
                                                                                                TextView tvUnAnsweredAvg = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvUnAnsweredAvg != null) {
                                                                                                comparisonTextId = IdRes.tvUnAnsweredTopper;
                                                                                                TextView tvUnAnsweredTopper = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvUnAnsweredTopper != null) {
                                                                                                comparisonTextId = IdRes.tvUnAnsweredYou;
                                                                                                TextView tvUnAnsweredYou = (TextView) com.payu.gpay.utils.c.t(comparisonTextId, llComparison);
                                                                                                if (tvUnAnsweredYou != null) {
                                                                                                // The argument order must match the
                                                                                                // ComparisonBinding constructor exactly. All
                                                                                                // arguments are TextViews, so a swap compiles
                                                                                                // without error and only shows as text in the wrong
                                                                                                // cell.
                                                                                                ComparisonBinding comparisonBinding = new ComparisonBinding((LinearLayout) llComparison, tvAccuracyAvg, tvAccuracyTopper, tvAccuracyYou, tvCorrectAvg, tvCorrectTopper, tvCorrectYou, tvIncorrectAvg, tvIncorrectTopper, tvIncorrectYou, tvMarksAvg, tvMarksTopper, tvMarksYou, tvTimePerQAvg, tvTimePerQTopper, tvTimePerQYou, tvUnAnsweredAvg, tvUnAnsweredTopper, tvUnAnsweredYou);
                                                                                                viewId = IdRes.llContinueLearning;
                                                                                                ConstraintLayout continueLearningLayout = (ConstraintLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                // A break to continueBlock goes to the break to
                                                                                                // mainBlock below this block, so such a failure ends
                                                                                                // at the root-level throw.
                                                                                                continueBlock: {
                                                                                                if (continueLearningLayout != null) {
                                                                                                viewId = IdRes.llCorrectAnswer;
                                                                                                View llCorrectAnswer = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (llCorrectAnswer != null) {
                                                                                                CongratulationsDialogBinding correctAnswerBinding = CongratulationsDialogBinding.bind(llCorrectAnswer);
                                                                                                viewId = IdRes.llEasyMedium;
                                                                                                View llEasyMedium = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (llEasyMedium != null) {
                                                                                                int easyMediumId = IdRes.clEasy;
                                                                                                ConstraintLayout clEasy = (ConstraintLayout) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (clEasy != null) {
                                                                                                easyMediumId = IdRes.clHard;
                                                                                                ConstraintLayout clHard = (ConstraintLayout) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (clHard != null) {
                                                                                                easyMediumId = IdRes.clMedium;
                                                                                                ConstraintLayout clMedium = (ConstraintLayout) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (clMedium != null) {
                                                                                                easyMediumId = IdRes.lpiEasyHard;
                                                                                                LinearProgressIndicator lpiEasyHard = (LinearProgressIndicator) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (lpiEasyHard != null) {
                                                                                                easyMediumId = IdRes.lpiEasyMedium;
                                                                                                LinearProgressIndicator lpiEasyMedium = (LinearProgressIndicator) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (lpiEasyMedium != null) {
                                                                                                easyMediumId = IdRes.lpiEasyProgress;
                                                                                                LinearProgressIndicator lpiEasyProgress = (LinearProgressIndicator) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (lpiEasyProgress != null) {
                                                                                                easyMediumId = IdRes.tvEasy;
                                                                                                TextView tvEasy = (TextView) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (tvEasy != null) {
                                                                                                easyMediumId = IdRes.tvHard;
                                                                                                TextView tvHard = (TextView) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (tvHard != null) {
                                                                                                easyMediumId = IdRes.tvMarksEasy;
                                                                                                TextView tvMarksEasy = (TextView) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (tvMarksEasy != null) {
                                                                                                easyMediumId = IdRes.tvMarksHard;
                                                                                                TextView tvMarksHard = (TextView) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (tvMarksHard != null) {
                                                                                                easyMediumId = IdRes.tvMarksMedium;
                                                                                                TextView tvMarksMedium = (TextView) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (tvMarksMedium != null) {
                                                                                                easyMediumId = IdRes.tvMedium;
                                                                                                TextView tvMedium = (TextView) com.payu.gpay.utils.c.t(easyMediumId, llEasyMedium);
                                                                                                if (tvMedium != null) {
                                                                                                EasyMediumBinding easyMediumBinding = new EasyMediumBinding((LinearLayout) llEasyMedium, clEasy, clHard, clMedium, lpiEasyHard, lpiEasyMedium, lpiEasyProgress, tvEasy, tvHard, tvMarksEasy, tvMarksHard, tvMarksMedium, tvMedium);
                                                                                                viewId = IdRes.llFeedback;
                                                                                                LinearLayout feedbackLayout = (LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (feedbackLayout != null) {
                                                                                                viewId = IdRes.llFriendLeaderBoard;
                                                                                                LinearLayout friendLeaderBoardLayout = (LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (friendLeaderBoardLayout != null) {
                                                                                                viewId = IdRes.llInfinityBanner;
                                                                                                View llInfinityBanner = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (llInfinityBanner != null) {
                                                                                                // As with the banner above, only the bind is checked
                                                                                                // and its result is not stored.
                                                                                                InfinityBannerFaqBinding.bind(llInfinityBanner);
                                                                                                viewId = IdRes.llLeaderBoard;
                                                                                                LinearLayout leaderBoardLayout = (LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (leaderBoardLayout != null) {
                                                                                                viewId = IdRes.llMainLayout;
                                                                                                LinearLayout mainLayout = (LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (mainLayout != null) {
                                                                                                viewId = IdRes.llNext3;
                                                                                                View llNext3 = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (llNext3 != null) {
                                                                                                ImprovementSectionBinding nextSection3Binding = ImprovementSectionBinding.bind(llNext3);
                                                                                                viewId = IdRes.llPremiumPrice;
                                                                                                ConstraintLayout premiumPriceLayout = (ConstraintLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (premiumPriceLayout != null) {
                                                                                                viewId = IdRes.llScholarship;
                                                                                                View llScholarship = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (llScholarship != null) {
                                                                                                int scholarshipId = IdRes.ivScolar;
                                                                                                ImageView ivScolar = (ImageView) com.payu.gpay.utils.c.t(scholarshipId, llScholarship);
                                                                                                if (ivScolar != null) {
                                                                                                scholarshipId = IdRes.tvheading;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(scholarshipId, llScholarship) != null) {
                                                                                                scholarshipId = IdRes.tvheading2;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(scholarshipId, llScholarship) != null) {
                                                                                                // The two heading TextViews above are required but
                                                                                                // not handed to the binding. Only the root and
                                                                                                // ivScolar are kept.
                                                                                                EbooksMainBinding scholarshipBinding = new EbooksMainBinding(1, (ConstraintLayout) llScholarship, ivScolar);
                                                                                                viewId = IdRes.llViewDetailedAnalysis;
                                                                                                LinearLayout viewDetailedAnalysisLayout = (LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (viewDetailedAnalysisLayout != null) {
                                                                                                viewId = IdRes.lll;
                                                                                                if ((LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.lrViewPlan;
                                                                                                if ((LinearLayout) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.mCardView;
                                                                                                if ((CardView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.mScroll;
                                                                                                NestedScrollView mScroll = (NestedScrollView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (mScroll != null) {
                                                                                                viewId = IdRes.marksScored;
                                                                                                View marksScored = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (marksScored != null) {
                                                                                                int progressBarId = IdRes.progressBar;
                                                                                                ProgressBar progressBar = (ProgressBar) com.payu.gpay.utils.c.t(progressBarId, marksScored);
                                                                                                if (progressBar != null) {
                                                                                                progressBarId = IdRes.tv1;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored) != null) {
                                                                                                progressBarId = IdRes.tvCorrect;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored) != null) {
                                                                                                progressBarId = IdRes.tvCorrectCount;
                                                                                                TextView tvCorrectCount = (TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored);
                                                                                                if (tvCorrectCount != null) {
                                                                                                progressBarId = IdRes.tvEstimatedCutOff;
                                                                                                TextView tvEstimatedCutOff = (TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored);
                                                                                                if (tvEstimatedCutOff != null) {
                                                                                                progressBarId = IdRes.tvIncorrect;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored) != null) {
                                                                                                progressBarId = IdRes.tvIncorrectCount;
                                                                                                TextView tvIncorrectCount = (TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored);
                                                                                                if (tvIncorrectCount != null) {
                                                                                                progressBarId = IdRes.tvMarks;
                                                                                                TextView tvMarks = (TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored);
                                                                                                if (tvMarks != null) {
                                                                                                progressBarId = IdRes.tvTotalMarks;
                                                                                                TextView tvTotalMarks = (TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored);
                                                                                                if (tvTotalMarks != null) {
                                                                                                progressBarId = IdRes.tvUnattempt;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored) != null) {
                                                                                                progressBarId = IdRes.tvUnattemptCount;
                                                                                                TextView tvUnattemptCount = (TextView) com.payu.gpay.utils.c.t(progressBarId, marksScored);
                                                                                                if (tvUnattemptCount != null) {
                                                                                                // The label TextViews tv1, tvCorrect, tvIncorrect
                                                                                                // and tvUnattempt are checked but not passed on.
                                                                                                // Only the counts, marks and progress bar go into
                                                                                                // the binding.
                                                                                                ReportQuizQuestionBinding marksScoredBinding = new ReportQuizQuestionBinding((ConstraintLayout) marksScored, progressBar, tvCorrectCount, tvEstimatedCutOff, tvIncorrectCount, tvMarks, tvTotalMarks, tvUnattemptCount);
                                                                                                viewId = IdRes.pbPercentage;
                                                                                                if ((ProgressBar) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.placeholder;
                                                                                                View placeholder = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (placeholder != null) {
                                                                                                NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholder);
                                                                                                viewId = IdRes.practiceIncorrect;
                                                                                                View practiceIncorrect = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (practiceIncorrect != null) {
                                                                                                int incorrectQuestionsId = IdRes.incorrectQuestions;
                                                                                                if ((ConstraintLayout) com.payu.gpay.utils.c.t(incorrectQuestionsId, practiceIncorrect) != null) {
                                                                                                incorrectQuestionsId = IdRes.ivTarget;
                                                                                                ImageView ivTarget = (ImageView) com.payu.gpay.utils.c.t(incorrectQuestionsId, practiceIncorrect);
                                                                                                if (ivTarget != null) {
                                                                                                incorrectQuestionsId = IdRes.tv2;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(incorrectQuestionsId, practiceIncorrect) != null) {
                                                                                                incorrectQuestionsId = IdRes.tvAttempt;
                                                                                                TextView tvAttemptIncorrect = (TextView) com.payu.gpay.utils.c.t(incorrectQuestionsId, practiceIncorrect);
                                                                                                if (tvAttemptIncorrect != null) {
                                                                                                // tvAttempt is also an ID inside the bar chart
                                                                                                // section. This is a separate view, scoped to
                                                                                                // practiceIncorrect.
                                                                                                PracticeIncorrectBinding practiceIncorrectBinding = new PracticeIncorrectBinding((ConstraintLayout) practiceIncorrect, ivTarget, tvAttemptIncorrect, 0);
                                                                                                viewId = IdRes.rating;
                                                                                                View rating = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rating != null) {
                                                                                                PlayStoreRatingBinding ratingBinding = PlayStoreRatingBinding.bind(rating);
                                                                                                viewId = IdRes.rbAverage;
                                                                                                if ((RadioButton) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.rbExcellent;
                                                                                                if ((RadioButton) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.rbPoor;
                                                                                                if ((RadioButton) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.reattempt_test;
                                                                                                View reattemptTest = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (reattemptTest != null) {
                                                                                                TitleSubtitleBinding reattemptTestBinding = TitleSubtitleBinding.bind(reattemptTest);
                                                                                                viewId = IdRes.reattemptTest1;
                                                                                                View reattemptTest1 = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (reattemptTest1 != null) {
                                                                                                ReAttemptItemBinding reattemptTest1Binding = ReAttemptItemBinding.bind(reattemptTest1);
                                                                                                viewId = IdRes.reattemptTest2;
                                                                                                View reattemptTest2 = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (reattemptTest2 != null) {
                                                                                                ReAttemptItemBinding reattemptTest2Binding = ReAttemptItemBinding.bind(reattemptTest2);
                                                                                                viewId = IdRes.rgRating;
                                                                                                RadioGroup ratingGroup = (RadioGroup) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (ratingGroup != null) {
                                                                                                viewId = IdRes.rlAccuracy;
                                                                                                RelativeLayout rlAccuracy = (RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rlAccuracy != null) {
                                                                                                viewId = IdRes.rlAttemptPerc;
                                                                                                if ((RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.rlCourseItem;
                                                                                                if ((RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.rlPercentage;
                                                                                                RelativeLayout rlPercentage = (RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rlPercentage != null) {
                                                                                                viewId = IdRes.rlPercentile;
                                                                                                RelativeLayout rlPercentile = (RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rlPercentile != null) {
                                                                                                viewId = IdRes.rlRank;
                                                                                                RelativeLayout rlRank = (RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rlRank != null) {
                                                                                                viewId = IdRes.rlTimeTaken;
                                                                                                RelativeLayout rlTimeTaken = (RelativeLayout) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rlTimeTaken != null) {
                                                                                                viewId = IdRes.rvFriendLeaderBoard;
                                                                                                RecyclerView rvFriendLeaderBoard = (RecyclerView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rvFriendLeaderBoard != null) {
                                                                                                viewId = IdRes.rvLeaderBoard;
                                                                                                RecyclerView rvLeaderBoard = (RecyclerView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rvLeaderBoard != null) {
                                                                                                viewId = IdRes.rvSections;
                                                                                                RecyclerView rvSections = (RecyclerView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (rvSections != null) {
                                                                                                viewId = IdRes.seekBar;
                                                                                                View seekBarView = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (seekBarView != null) {
                                                                                                int indicatorId = IdRes.indicator;
                                                                                                TextView indicator = (TextView) com.payu.gpay.utils.c.t(indicatorId, seekBarView);
                                                                                                if (indicator != null) {
                                                                                                indicatorId = IdRes.ivScale;
                                                                                                ImageView ivScale = (ImageView) com.payu.gpay.utils.c.t(indicatorId, seekBarView);
                                                                                                if (ivScale != null) {
                                                                                                indicatorId = IdRes.marks;
                                                                                                TextView marks = (TextView) com.payu.gpay.utils.c.t(indicatorId, seekBarView);
                                                                                                if (marks != null) {
                                                                                                indicatorId = IdRes.seekbar;
                                                                                                SeekBar seekBar = (SeekBar) com.payu.gpay.utils.c.t(indicatorId, seekBarView);
                                                                                                if (seekBar != null) {
                                                                                                EnrolledCourseBinding seekBarBinding = new EnrolledCourseBinding((ConstraintLayout) seekBarView, indicator, ivScale, marks, seekBar);
                                                                                                viewId = IdRes.separator;
                                                                                                View separator = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (separator != null) {
                                                                                                viewId = IdRes.separator1;
                                                                                                View separator1 = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (separator1 != null) {
                                                                                                viewId = IdRes.starRating;
                                                                                                View starRatingView = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (starRatingView != null) {
                                                                                                RatingFeedbackBinding starRatingBinding = RatingFeedbackBinding.bind(starRatingView);
                                                                                                // This tvAccuracy is found from rootView. The bar
                                                                                                // chart's tvAccuracy is a different view in its own
                                                                                                // subtree, so both can share the ID.
                                                                                                viewId = IdRes.tvAccuracy;
                                                                                                TextView tvAccuracyMain = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAccuracyMain != null) {
                                                                                                viewId = IdRes.tvAdSubTitle;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvAdTitle;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvAnalysis;
                                                                                                TextView tvAnalysis = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAnalysis != null) {
                                                                                                viewId = IdRes.tvAttemptPerc;
                                                                                                TextView tvAttemptPerc = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAttemptPerc != null) {
                                                                                                viewId = IdRes.tvAverageAccuracy;
                                                                                                TextView tvAverageAccuracy = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAverageAccuracy != null) {
                                                                                                viewId = IdRes.tvAverageAttemptPerc;
                                                                                                TextView tvAverageAttemptPerc = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAverageAttemptPerc != null) {
                                                                                                viewId = IdRes.tvAveragePercentage;
                                                                                                TextView tvAveragePercentage = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAveragePercentage != null) {
                                                                                                viewId = IdRes.tvAveragePercentile;
                                                                                                TextView tvAveragePercentile = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAveragePercentile != null) {
                                                                                                viewId = IdRes.tvAverageTimeTaken;
                                                                                                TextView tvAverageTimeTaken = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvAverageTimeTaken != null) {
                                                                                                viewId = IdRes.tvChallenge;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvCorrectPercentage;
                                                                                                TextView tvCorrectPercentage = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvCorrectPercentage != null) {
                                                                                                viewId = IdRes.tvValmeRixInfinity;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvFeedbackTitle;
                                                                                                TextView tvFeedbackTitle = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvFeedbackTitle != null) {
                                                                                                viewId = IdRes.tvIncorrectPercentage;
                                                                                                TextView tvIncorrectPercentage = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvIncorrectPercentage != null) {
                                                                                                viewId = IdRes.tvLabelAccuracy;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvLabelAttemptPerc;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvLabelPercentage;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvLabelPercentile;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvLabelRank;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvLabelTimeTaken;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvMarksvsRank;
                                                                                                TextView tvMarksvsRank = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvMarksvsRank != null) {
                                                                                                viewId = IdRes.tvPerMonthCost;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvPercentage;
                                                                                                TextView tvPercentage = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvPercentage != null) {
                                                                                                viewId = IdRes.tvPercentile;
                                                                                                TextView tvPercentile = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvPercentile != null) {
                                                                                                viewId = IdRes.tvPmonthPrice;
                                                                                                TextView tvPmonthPrice = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvPmonthPrice != null) {
                                                                                                viewId = IdRes.tvPremiumHeading;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvRank;
                                                                                                TextView tvRank = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvRank != null) {
                                                                                                viewId = IdRes.tvSections;
                                                                                                TextView tvSections = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvSections != null) {
                                                                                                viewId = IdRes.tvShareScore;
                                                                                                TextView tvShareScore = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvShareScore != null) {
                                                                                                viewId = IdRes.tvSubmit;
                                                                                                TextView tvSubmit = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvSubmit != null) {
                                                                                                viewId = IdRes.tvSuggestionHeader;
                                                                                                TextView tvSuggestionHeader = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvSuggestionHeader != null) {
                                                                                                viewId = IdRes.tvSuggestionText;
                                                                                                TextView tvSuggestionText = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvSuggestionText != null) {
                                                                                                viewId = IdRes.tvTimeTaken;
                                                                                                TextView tvTimeTaken = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvTimeTaken != null) {
                                                                                                viewId = IdRes.tvTitle;
                                                                                                TextView tvTitle = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvTitle != null) {
                                                                                                viewId = IdRes.tvTotalScore;
                                                                                                TextView tvTotalScore = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvTotalScore != null) {
                                                                                                viewId = IdRes.tvUnattemptedPercentage;
                                                                                                TextView tvUnattemptedPercentage = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvUnattemptedPercentage != null) {
                                                                                                viewId = IdRes.tvViewPlans;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvViewSolution;
                                                                                                TextView tvViewSolution = (TextView) com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (tvViewSolution != null) {
                                                                                                viewId = IdRes.tvViewSolutions;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvViewSolutionsLabel;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.tvcontinueL;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(viewId, rootView) != null) {
                                                                                                viewId = IdRes.unlockAnswers;
                                                                                                View unlockAnswers = com.payu.gpay.utils.c.t(viewId, rootView);
                                                                                                if (unlockAnswers != null) {
                                                                                                int getUnattemptId = IdRes.tvGetunattempt;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(getUnattemptId, unlockAnswers) != null) {
                                                                                                getUnattemptId = IdRes.tvUnlimitedReattempt;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(getUnattemptId, unlockAnswers) != null) {
                                                                                                getUnattemptId = IdRes.tvUnlockReattempt;
                                                                                                TextView tvUnlockReattempt = (TextView) com.payu.gpay.utils.c.t(getUnattemptId, unlockAnswers);
                                                                                                if (tvUnlockReattempt != null) {
                                                                                                // This is the last required view. Reaching this line
                                                                                                // means every lookup in the method has succeeded.
                                                                                                AdditionalSavingsBinding unlockAnswersBinding = new AdditionalSavingsBinding((ConstraintLayout) unlockAnswers, tvUnlockReattempt, 1);
                                                                                                // The argument order must follow the constructor's
                                                                                                // parameter order. Many neighbouring parameters
                                                                                                // share a type, so a swap still compiles.
                                                                                                return new QuizScoreBinding((RelativeLayout) rootView, ivInfo, attemptInstLayout, barChartBinding, cvAnalysis, cvChallenge, cvIncorrectQuestionsTest, emptySpace, etComment, ivAccuracy, ivAdImage, ivAttemptPerc, ivCourseImage, ivPercentage, ivPercentile, ivRankImage, ivSuggestionIcon, ivTimeTaken, ivWatermark, learnEarnBannerBinding, upNext1Binding, upNext2Binding, lineChartBinding, attemptAgainLayout, commentLayout, comparisonBinding, continueLearningLayout, correctAnswerBinding, easyMediumBinding, feedbackLayout, friendLeaderBoardLayout, leaderBoardLayout, mainLayout, nextSection3Binding, premiumPriceLayout, scholarshipBinding, viewDetailedAnalysisLayout, mScroll, marksScoredBinding, placeholderBinding, practiceIncorrectBinding, ratingBinding, reattemptTestBinding, reattemptTest1Binding, reattemptTest2Binding, ratingGroup, rlAccuracy, rlPercentage, rlPercentile, rlRank, rlTimeTaken, rvFriendLeaderBoard, rvLeaderBoard, rvSections, seekBarBinding, separator, separator1, starRatingBinding, tvAccuracyMain, tvAnalysis, tvAttemptPerc, tvAverageAccuracy, tvAverageAttemptPerc, tvAveragePercentage, tvAveragePercentile, tvAverageTimeTaken, tvCorrectPercentage, tvFeedbackTitle, tvIncorrectPercentage, tvMarksvsRank, tvPercentage, tvPercentile, tvPmonthPrice, tvRank, tvSections, tvShareScore, tvSubmit, tvSuggestionHeader, tvSuggestionText, tvTimeTaken, tvTitle, tvTotalScore, tvUnattemptedPercentage, tvViewSolution, unlockAnswersBinding);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // getUnattemptId names the first missing child of
                                                                                                // unlockAnswers. getResourceName throws
                                                                                                // Resources.NotFoundException if the ID has no name.
                                                                                                String resourceName = unlockAnswers.getResources().getResourceName(getUnattemptId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Root-level failures from llContinueLearning onward
                                                                                                // to unlockAnswers end here, then reach the root
                                                                                                // throw through the break after analysisBlock.
                                                                                                break analysisBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // indicatorId holds whichever child of the seekBar
                                                                                                // section was missing.
                                                                                                String resourceName = seekBarView.getResources().getResourceName(indicatorId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Root-level failures between practiceIncorrect and
                                                                                                // seekBar break here and are reported with viewId.
                                                                                                break analysisBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // incorrectQuestionsId names the missing child of
                                                                                                // the practiceIncorrect include.
                                                                                                String resourceName = practiceIncorrect.getResources().getResourceName(incorrectQuestionsId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Failures of pbPercentage, placeholder or the
                                                                                                // practiceIncorrect root itself break here.
                                                                                                break analysisBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // progressBarId names the missing child inside
                                                                                                // marksScored, including the label-only TextViews.
                                                                                                String resourceName = marksScored.getResources().getResourceName(progressBarId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Root-level failures from llViewDetailedAnalysis
                                                                                                // through marksScored are reported through viewId.
                                                                                                break analysisBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // scholarshipId names whichever scholarship child
                                                                                                // was missing, even one that is not kept in the
                                                                                                // binding.
                                                                                                String resourceName = llScholarship.getResources().getResourceName(scholarshipId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Failures of llFeedback through llScholarship leave
                                                                                                // continueBlock and then hit the break to mainBlock.
                                                                                                break continueBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // easyMediumId names the missing difficulty-section
                                                                                                // child.
                                                                                                String resourceName = llEasyMedium.getResources().getResourceName(easyMediumId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Failures of llContinueLearning, llCorrectAnswer or
                                                                                                // llEasyMedium itself end at the root-level throw.
                                                                                                break mainBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // comparisonTextId names the first missing
                                                                                                // comparison cell.
                                                                                                String resourceName = llComparison.getResources().getResourceName(comparisonTextId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Root-level failures from llAttemptAgain through
                                                                                                // llComparison are reported with viewId.
                                                                                                break mainBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // lineChartId names the missing child of the line
                                                                                                // chart include.
                                                                                                String resourceName = lineChart.getResources().getResourceName(lineChartId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Failures from cvAnalysis through lineChart, and
                                                                        // every break to analysisBlock, pass through here to
                                                                        // the final throw.
                                                                        break mainBlock;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // accuracyChartId names the first missing child of the bar chart include.
                        String resourceName = barChartView.getResources().getResourceName(accuracyChartId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // This is reached only by a labeled break, so viewId is the root-level ID whose lookup
        // returned null.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same RelativeLayout that inflate() cast from the inflated root.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
