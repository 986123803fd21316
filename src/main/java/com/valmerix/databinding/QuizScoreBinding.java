/*
 * Inflates the R.layout.fragment_quiz_score layout and resolves the views it needs by id into one
 * holder of final fields, so callers reach typed views without searching again. inflate walks the
 * lookups in a fixed order, nesting each step inside the previous null check. Included sections
 * are searched from their own root view and wrapped in their own binding objects before the outer
 * walk goes on. The first missing view ends the walk with a NullPointerException naming its
 * resource. Labeled breaks steer each failure to the throw that reads the id variable for the
 * search root that came up empty. getRoot returns the inflated top-level RelativeLayout.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.valmerix.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds direct references into one inflated tree of R.layout.fragment_quiz_score and its included
 * sections. Every field is final and is set once by the constructor, and the class has no other
 * state or behaviour. An instance therefore stays tied to the tree it was built from; inflating
 * again gives a separate instance over a new tree. Implementing ViewBinding lets generic code ask
 * for the root through getRoot without knowing this concrete type.
 */
public final class QuizScoreBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout. inflate casts the inflated root to RelativeLayout, so
     * changing the layout's outermost element to another class makes that cast throw
     * ClassCastException before the constructor runs. getRoot hands this view out, and the caller
     * must attach it to a parent, because inflate inflates without attaching.
     */
    public final RelativeLayout root;
    /**
     * Resolved from R.id.IVinfo. Like the other fields, it is non-null when the instance comes
     * from inflate, because inflate throws instead of constructing as soon as one required lookup
     * returns null.
     */
    public final ImageView ivInfo;
    /**
     * Resolved from R.id.LLattemptInst. The layout must declare this view as a RelativeLayout, or
     * the cast in inflate fails with ClassCastException rather than the missing-view error.
     */
    public final RelativeLayout attemptInstLayout;
    /**
     * Binding over the include found at R.id.barChart. inflate builds it with its constructor from
     * the chart, the filter layout and the text views it found inside that include, rather than
     * through a bind call, so each of those children has been checked one by one.
     */
    public final DialogLockedCourseBottomBinding barChartSection;
    /**
     * Resolved from R.id.cvAnalysis. It is the first lookup inside analysisBlock in inflate, so a
     * layout without it fails right after the bar-chart include has been assembled.
     */
    public final CardView analysisCard;
    /**
     * Resolved from R.id.cvChallenge. A separate text view, R.id.tvChallenge, is checked for
     * presence in inflate but has no field here.
     */
    public final CardView challengeCard;
    /**
     * Resolved from R.id.cvIncorrectQuestionsTest. The neighbouring card R.id.cvViewSolutions must
     * also exist for inflate to succeed, but it gets no field.
     */
    public final CardView incorrectQuestionsCard;
    /**
     * Plain View resolved from R.id.emptySpace. No cast is applied, so any view class with that id
     * satisfies the lookup.
     */
    public final View emptySpace;
    /**
     * Resolved from R.id.etComment and cast to EditText. It sits next to commentLayout, which
     * comes from R.id.llComment.
     */
    public final EditText commentInput;
    public final ImageView accuracyIcon;
    /**
     * Resolved from R.id.ivAdImage. The ad title and subtitle text views, R.id.tvAdTitle and
     * R.id.tvAdSubTitle, are required by inflate but have no fields.
     */
    public final ImageView adImage;
    public final ImageView attemptPercIcon;
    /**
     * Resolved from R.id.ivCourseImage and cast to the RoundedImageView class from the
     * roundedimageview library. The layout must use that class for this id; a plain ImageView
     * there would fail the cast.
     */
    public final RoundedImageView courseImage;
    /**
     * Resolved from R.id.ivPercentage. It belongs to the group with percentageLayout and
     * percentageText; each of these ids must be present for inflate to return.
     */
    public final ImageView percentageIcon;
    public final ImageView percentileIcon;
    /**
     * Resolved from R.id.ivRankImage, whose id name differs from this field's; a search for the
     * field name in the layout will not find it.
     */
    public final ImageView rankIcon;
    public final ImageView suggestionIcon;
    public final ImageView timeTakenIcon;
    /**
     * Resolved from R.id.ivWatermark. It is the last image icon checked before the include
     * sections that start at R.id.lLearnEarnBanner.
     */
    public final ImageView watermark;
    /**
     * Produced by ReferralCodeBinding.bind on the include at R.id.lLearnEarnBanner. inflate checks
     * only that the include view exists and hands it to bind; the lookups inside that include
     * happen in bind.
     */
    public final ReferralCodeBinding learnEarnBanner;
    /**
     * Produced by ImprovementSectionBinding.bind on R.id.lUpNext1. upNext2 and nextSection3 use
     * the same binding class over their own include views, so the three bindings point into
     * separate subtrees even where their child ids match.
     */
    public final ImprovementSectionBinding upNext1;
    public final ImprovementSectionBinding upNext2;
    /**
     * Binding over the include at R.id.lineChart. inflate constructs it directly from that
     * include's LineChart and its R.id.vvBarChart view, after checking those and two more children
     * found by scoped lookups.
     */
    public final DialogInputBinding lineChartSection;
    /**
     * Resolved from R.id.llAttemptAgain. Its lookup comes right after the lineChart include has
     * been bound, so a missing llAttemptAgain is reported by the final throw through viewId.
     */
    public final LinearLayout attemptAgainLayout;
    public final LinearLayout commentLayout;
    /**
     * Binding over the include at R.id.llComparison. inflate builds it from eighteen text views:
     * Avg, Topper and You cells for each of six measures: accuracy, correct, incorrect, marks,
     * time per question and unanswered.
     */
    public final ComparisonBinding comparisonSection;
    /**
     * Resolved from R.id.llContinueLearning. Its lookup opens continueBlock in inflate, which
     * routes the failures that follow to the right throw.
     */
    public final ConstraintLayout continueLearningLayout;
    /**
     * Produced by CongratulationsDialogBinding.bind on the include at R.id.llCorrectAnswer. This
     * method only confirms that the include view exists before passing it on.
     */
    public final CongratulationsDialogBinding correctAnswerSection;
    /**
     * Binding over the include at R.id.llEasyMedium. inflate builds it from three
     * ConstraintLayouts, three LinearProgressIndicators and six text views found inside that
     * include, with the include's root cast to LinearLayout.
     */
    public final EasyMediumBinding easyMediumSection;
    public final LinearLayout feedbackLayout;
    public final LinearLayout friendLeaderBoardLayout;
    public final LinearLayout leaderBoardLayout;
    /**
     * Resolved from R.id.llMainLayout. Finding it does not stop inflate from checking the many
     * other views around it.
     */
    public final LinearLayout mainLayout;
    /**
     * Produced by ImprovementSectionBinding.bind on the include at R.id.llNext3. It is a third
     * instance of the binding class used for upNext1 and upNext2.
     */
    public final ImprovementSectionBinding nextSection3;
    /**
     * Resolved from R.id.llPremiumPrice, whose layout element must be a ConstraintLayout even
     * though its id begins with ll.
     */
    public final ConstraintLayout premiumPriceLayout;
    /**
     * Binding over the include at R.id.llScholarship. Only its ImageView at R.id.ivScolar is
     * passed in; two heading text views inside the include must exist but are not handed to the
     * binding.
     */
    public final EbooksMainBinding scholarshipSection;
    public final LinearLayout viewDetailedAnalysisLayout;
    /**
     * Resolved from R.id.mScroll and cast to NestedScrollView. It is looked up after three views
     * that are only checked for presence: R.id.lll, R.id.lrViewPlan and R.id.mCardView.
     */
    public final NestedScrollView scrollView;
    /**
     * Binding over the include at R.id.marksScored. It is built from a ProgressBar and six count
     * or marks text views; four label text views in the include are checked but not kept.
     */
    public final ReportQuizQuestionBinding marksScoredSection;
    /**
     * Produced by NoInternetBinding2.bind on the include at R.id.placeholder. Its lookup follows
     * the presence check for the ProgressBar at R.id.pbPercentage.
     */
    public final NoInternetBinding2 placeholderSection;
    /**
     * Binding over the include at R.id.practiceIncorrect. It holds R.id.ivTarget and the
     * R.id.tvAttempt found inside that include, not the text view of the same id inside the
     * bar-chart include.
     */
    public final PracticeIncorrectBinding practiceIncorrectSection;
    /**
     * Produced by PlayStoreRatingBinding.bind on the include at R.id.rating. It is separate from
     * ratingGroup and starRatingSection, which come from other ids.
     */
    public final PlayStoreRatingBinding ratingSection;
    /**
     * Produced by TitleSubtitleBinding.bind on R.id.reattempt_test. The underscore id is distinct
     * from R.id.reattemptTest1 and R.id.reattemptTest2, which feed the two fields below.
     */
    public final TitleSubtitleBinding reattemptTestSection;
    /**
     * Produced by ReAttemptItemBinding.bind on R.id.reattemptTest1. reattemptTest2Section uses the
     * same class over R.id.reattemptTest2, so the two share a shape but not views.
     */
    public final ReAttemptItemBinding reattemptTest1Section;
    public final ReAttemptItemBinding reattemptTest2Section;
    /**
     * Resolved from R.id.rgRating. Its three radio buttons, R.id.rbAverage, R.id.rbExcellent and
     * R.id.rbPoor, must exist but have no fields, so code reaches them through this group.
     */
    public final RadioGroup ratingGroup;
    /**
     * Resolved from R.id.rlAccuracy. The rows R.id.rlAttemptPerc and R.id.rlCourseItem are also
     * required by inflate, but only these five row layouts are kept.
     */
    public final RelativeLayout accuracyLayout;
    public final RelativeLayout percentageLayout;
    public final RelativeLayout percentileLayout;
    public final RelativeLayout rankLayout;
    public final RelativeLayout timeTakenLayout;
    /**
     * Resolved from R.id.rvFriendLeaderBoard. inflate sets no adapter or layout manager on any of
     * the three RecyclerViews; it only finds them.
     */
    public final RecyclerView friendLeaderBoardRecycler;
    public final RecyclerView leaderBoardRecycler;
    public final RecyclerView sectionsRecycler;
    /**
     * Binding over the include at R.id.seekBar. It is built from the include's R.id.indicator,
     * R.id.ivScale, R.id.marks and the SeekBar at R.id.seekbar. That last id differs from the
     * include's id only in letter case and is a separate resource.
     */
    public final EnrolledCourseBinding seekBarSection;
    /**
     * Plain View resolved from R.id.separator. separator1 comes from R.id.separator1; neither is
     * cast, so any view class satisfies the lookup.
     */
    public final View separator;
    public final View separator1;
    /**
     * Produced by RatingFeedbackBinding.bind on the include at R.id.starRating. It is looked up
     * right after both separators.
     */
    public final RatingFeedbackBinding starRatingSection;
    /**
     * Result of searching R.id.tvAccuracy from rootView. It is a different lookup from the one
     * scoped to the bar-chart include, whose tvAccuracy went into barChartSection.
     */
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
    /**
     * Resolved from R.id.tvPercentage. averagePercentageText comes from R.id.tvAveragePercentage
     * and the label R.id.tvLabelPercentage is required but not kept.
     */
    public final TextView percentageText;
    public final TextView percentileText;
    /**
     * Resolved from R.id.tvPmonthPrice. The similar-looking R.id.tvPerMonthCost is only checked
     * for presence and does not feed this field.
     */
    public final TextView premiumMonthPriceText;
    public final TextView rankText;
    public final TextView sectionsText;
    public final TextView shareScoreText;
    public final TextView submitText;
    public final TextView suggestionHeaderText;
    /**
     * Resolved from R.id.tvSuggestionText. The field name does not match that id, so look up this
     * view by the id, not by the field name.
     */
    public final TextView suggestionBodyText;
    public final TextView timeTakenText;
    public final TextView titleText;
    public final TextView totalScoreText;
    public final TextView unattemptedPercentageText;
    /**
     * Resolved from R.id.tvViewSolution (singular). R.id.tvViewSolutions and
     * R.id.tvViewSolutionsLabel are different ids that inflate requires without keeping.
     */
    public final TextView viewSolutionText;
    /**
     * Binding over the include at R.id.unlockAnswers. It is built from its R.id.tvUnlockReattempt
     * text view; two other text views in the include must exist but are not passed in.
     */
    public final AdditionalSavingsBinding unlockAnswersSection;

    /**
     * Stores the given references and does nothing else: no null checks, casts or lookups. inflate
     * is the path shown here that guarantees every argument is non-null. Any other caller must
     * supply a consistent set of views from one tree itself.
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
        // The assignments mirror the positional parameter list. Many neighbouring parameters share
        // a type, such as the long run of TextViews. Arguments swapped in the call from inflate
        // would still compile and would silently bind one view to another field, so keep the
        // return statement in inflate in step with this order.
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
        // attachToParent is false. The parent, which may be null, only supplies layout parameters
        // for the root, and the caller must add getRoot to a container itself. The tree is
        // inflated once here, and every lookup below searches inside this one tree.
        View rootView = inflater.inflate(R.layout.fragment_quiz_score, parent, false);
        // viewId is the variable the final throw reads. Each root-level step therefore sets it
        // just before its lookup, so on a null result it still names that id. For example, if
        // R.id.llFeedback is absent, control leaves the nest with viewId equal to R.id.llFeedback
        // and the exception message ends with that resource name.
        int viewId = R.id.IVinfo;
        // ViewBindings.findChildViewById searches below the given view and returns null rather
        // than throwing when no match exists, which is why each result is null-checked. The cast
        // succeeds only if the match has the expected class; a class mismatch throws
        // ClassCastException instead of the missing-view error.
        ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        // mainBlock wraps the whole walk. Falling out of its outer ifs, or leaving it through
        // break mainBlock, lands on the final throw, which reports viewId. Failures that must
        // report a different id variable throw inside the block before reaching that point.
        mainBlock: {
            // Each check wraps the next step, so the walk stops at the first null. Views later in
            // the order are not looked up at all, and the reported id is the first one missing in
            // this order, not every missing id.
            if (ivInfo != null) {
                viewId = R.id.LLattemptInst;
                RelativeLayout attemptInstLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (attemptInstLayout != null) {
                    // R.id.barChart is an include whose children are checked next against
                    // barChartView rather than rootView. Scoping the search keeps ids such as
                    // tvAccuracy, tvCorrect and cvAccuracyChart, which recur in other sections,
                    // matched within this include.
                    viewId = R.id.barChart;
                    // Kept as a plain View because it is used both as the search root for the
                    // include's children and, once they are found, as the ConstraintLayout root
                    // passed to the include's binding.
                    View barChartView = ViewBindings.findChildViewById(rootView, viewId);
                    if (barChartView != null) {
                        // accuracyChartId plays the role of viewId inside the bar-chart include,
                        // and the throw after this nest reads it. For example, if tvScoreComp is
                        // missing there, accuracyChartId equals R.id.tvScoreComp and the exception
                        // names it, while viewId still holds R.id.barChart and goes unused.
                        int accuracyChartId = R.id.accuracyChart;
                        // The cast expects the BarChart class from the MPAndroidChart library; the
                        // include must declare that class for R.id.accuracyChart or the cast
                        // throws.
                        BarChart accuracyChart = (BarChart) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                        if (accuracyChart != null) {
                            accuracyChartId = R.id.clFilters;
                            ConstraintLayout filtersLayout = (ConstraintLayout) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                            if (filtersLayout != null) {
                                accuracyChartId = R.id.cvAccuracyChart;
                                // The card at R.id.cvAccuracyChart inside this include must exist,
                                // but the result is only compared with null and is not passed to
                                // the binding.
                                if ((CardView) ViewBindings.findChildViewById(barChartView, accuracyChartId) != null) {
                                    accuracyChartId = R.id.tvAccuracy;
                                    TextView tvAccuracy = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                    if (tvAccuracy != null) {
                                        accuracyChartId = R.id.tvAttempt;
                                        TextView tvAttempt = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                        if (tvAttempt != null) {
                                            accuracyChartId = R.id.tvCorrect;
                                            TextView tvCorrect = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                            if (tvCorrect != null) {
                                                accuracyChartId = R.id.tvIncorrect;
                                                TextView tvIncorrect = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                                if (tvIncorrect != null) {
                                                    accuracyChartId = R.id.tvLabel;
                                                    TextView tvLabel = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                                    if (tvLabel != null) {
                                                        accuracyChartId = R.id.tvLabel1;
                                                        TextView tvLabel1 = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                                        if (tvLabel1 != null) {
                                                            accuracyChartId = R.id.tvScore;
                                                            TextView tvScore = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                                            if (tvScore != null) {
                                                                accuracyChartId = R.id.tvScoreComp;
                                                                TextView tvScoreComp = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                                                if (tvScoreComp != null) {
                                                                    accuracyChartId = R.id.tvTime;
                                                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(barChartView, accuracyChartId);
                                                                    if (tvTime != null) {
                                                                        // The include's root is cast to ConstraintLayout,
                                                                        // and the binding is assembled from the views just
                                                                        // found rather than through a bind call. It is
                                                                        // created only after the last child lookup in this
                                                                        // include has succeeded, so it never holds a null.
                                                                        DialogLockedCourseBottomBinding barChartBinding = new DialogLockedCourseBottomBinding((ConstraintLayout) barChartView, accuracyChart, filtersLayout, tvAccuracy, tvAttempt, tvCorrect, tvIncorrect, tvLabel, tvLabel1, tvScore, tvScoreComp, tvTime);
                                                                        // Back at root level. From here on a failed lookup
                                                                        // is reported through viewId, so it is reassigned
                                                                        // before every root-level search.
                                                                        viewId = R.id.cvAnalysis;
                                                                        CardView cvAnalysis = (CardView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        // analysisBlock holds the root-level lookups after
                                                                        // the bar-chart include. A failure inside it, by
                                                                        // falling out of its ifs or by a break analysisBlock
                                                                        // from deeper down, reaches the break mainBlock
                                                                        // right after the block. It therefore ends at the
                                                                        // final throw with viewId and skips the
                                                                        // include-specific throws in between.
                                                                        analysisBlock: {
                                                                            if (cvAnalysis != null) {
                                                                                viewId = R.id.cvChallenge;
                                                                                CardView cvChallenge = (CardView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (cvChallenge != null) {
                                                                                    viewId = R.id.cvIncorrectQuestionsTest;
                                                                                    CardView cvIncorrectQuestionsTest = (CardView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (cvIncorrectQuestionsTest != null) {
                                                                                        viewId = R.id.cvViewSolutions;
                                                                                        // The card at R.id.cvViewSolutions must be present
                                                                                        // for inflate to succeed, but no local variable or
                                                                                        // field keeps it.
                                                                                        if ((CardView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                            viewId = R.id.emptySpace;
                                                                                            View emptySpace = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (emptySpace != null) {
                                                                                                // The EditText at R.id.etComment is kept, and the
                                                                                                // cast requires the layout to declare an EditText or
                                                                                                // a subclass.
                                                                                                viewId = R.id.etComment;
                                                                                                EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (etComment != null) {
                                                                                                // R.id.infinityOld is an include checked like the
                                                                                                // others. Its binding is created on the next step
                                                                                                // and then discarded.
                                                                                                viewId = R.id.infinityOld;
                                                                                                View infinityOld = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (infinityOld != null) {
                                                                                                // AdBannerBinding2.bind runs over this include, but
                                                                                                // its result is dropped. No field refers to the
                                                                                                // section, so the call matters only for what bind
                                                                                                // itself does or throws. An exception from bind
                                                                                                // leaves inflate as it is, without the missing-view
                                                                                                // message built here.
                                                                                                AdBannerBinding2.bind(infinityOld);
                                                                                                viewId = R.id.ivAccuracy;
                                                                                                ImageView ivAccuracy = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivAccuracy != null) {
                                                                                                viewId = R.id.ivAdImage;
                                                                                                ImageView ivAdImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivAdImage != null) {
                                                                                                viewId = R.id.ivAttemptPerc;
                                                                                                ImageView ivAttemptPerc = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivAttemptPerc != null) {
                                                                                                // The course image lookup casts to RoundedImageView,
                                                                                                // so a layout change to a plain ImageView at this id
                                                                                                // fails with ClassCastException.
                                                                                                viewId = R.id.ivCourseImage;
                                                                                                RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivCourseImage != null) {
                                                                                                viewId = R.id.ivPercentage;
                                                                                                ImageView ivPercentage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivPercentage != null) {
                                                                                                viewId = R.id.ivPercentile;
                                                                                                ImageView ivPercentile = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivPercentile != null) {
                                                                                                viewId = R.id.ivRankImage;
                                                                                                ImageView ivRankImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivRankImage != null) {
                                                                                                viewId = R.id.ivSuggestionIcon;
                                                                                                ImageView ivSuggestionIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivSuggestionIcon != null) {
                                                                                                viewId = R.id.ivTimeTaken;
                                                                                                ImageView ivTimeTaken = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivTimeTaken != null) {
                                                                                                viewId = R.id.ivWatermark;
                                                                                                ImageView ivWatermark = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ivWatermark != null) {
                                                                                                // The following lookups are includes handed to other
                                                                                                // binding classes. This method checks only that each
                                                                                                // include view exists; it does not inspect their
                                                                                                // children.
                                                                                                viewId = R.id.lLearnEarnBanner;
                                                                                                View lLearnEarnBanner = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (lLearnEarnBanner != null) {
                                                                                                // ReferralCodeBinding.bind receives the include
                                                                                                // view; any lookups of that include's children
                                                                                                // happen inside bind, not in the nest here.
                                                                                                ReferralCodeBinding learnEarnBannerBinding = ReferralCodeBinding.bind(lLearnEarnBanner);
                                                                                                viewId = R.id.lUpNext1;
                                                                                                View lUpNext1 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (lUpNext1 != null) {
                                                                                                // lUpNext1 and lUpNext2 are separate include views.
                                                                                                // Each goes to its own bind call, so the two
                                                                                                // resulting bindings refer to different subtrees.
                                                                                                ImprovementSectionBinding upNext1Binding = ImprovementSectionBinding.bind(lUpNext1);
                                                                                                viewId = R.id.lUpNext2;
                                                                                                View lUpNext2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (lUpNext2 != null) {
                                                                                                ImprovementSectionBinding upNext2Binding = ImprovementSectionBinding.bind(lUpNext2);
                                                                                                // R.id.lineChart is another include whose children
                                                                                                // are searched from lineChart itself. A missing
                                                                                                // child is reported through lineChartId rather than
                                                                                                // viewId.
                                                                                                viewId = R.id.lineChart;
                                                                                                View lineChart = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (lineChart != null) {
                                                                                                // lineChartId starts at R.id.cvAccuracyChart, the
                                                                                                // same id checked inside the bar-chart include.
                                                                                                // Because this search starts from lineChart, it can
                                                                                                // match only the card inside this include.
                                                                                                int lineChartId = R.id.cvAccuracyChart;
                                                                                                if ((CardView) ViewBindings.findChildViewById(lineChart, lineChartId) != null) {
                                                                                                lineChartId = R.id.percentageChart;
                                                                                                // The cast expects the LineChart class from the
                                                                                                // MPAndroidChart library, the counterpart of the
                                                                                                // BarChart found in the bar-chart include.
                                                                                                LineChart percentageChart = (LineChart) ViewBindings.findChildViewById(lineChart, lineChartId);
                                                                                                if (percentageChart != null) {
                                                                                                lineChartId = R.id.tvMarksDistribution;
                                                                                                // The R.id.tvMarksDistribution text view must exist
                                                                                                // inside the include but is not passed to the
                                                                                                // binding.
                                                                                                if ((TextView) ViewBindings.findChildViewById(lineChart, lineChartId) != null) {
                                                                                                lineChartId = R.id.vvBarChart;
                                                                                                View vvBarChart = ViewBindings.findChildViewById(lineChart, lineChartId);
                                                                                                if (vvBarChart != null) {
                                                                                                // The binding gets the include root cast to
                                                                                                // ConstraintLayout, the LineChart and the
                                                                                                // R.id.vvBarChart view. The trailing 2 is an int
                                                                                                // argument of that constructor and is passed as
                                                                                                // written.
                                                                                                DialogInputBinding lineChartBinding = new DialogInputBinding((ConstraintLayout) lineChart, percentageChart, vvBarChart, 2);
                                                                                                // Root-level lookups resume here, so viewId again
                                                                                                // carries the id that a failure would report.
                                                                                                viewId = R.id.llAttemptAgain;
                                                                                                LinearLayout attemptAgainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (attemptAgainLayout != null) {
                                                                                                viewId = R.id.llComment;
                                                                                                LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (commentLayout != null) {
                                                                                                viewId = R.id.llComparison;
                                                                                                // R.id.llComparison is the include for the
                                                                                                // comparison grid. Its eighteen children are
                                                                                                // resolved from llComparison, and their failures are
                                                                                                // reported through comparisonTextId.
                                                                                                View llComparison = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (llComparison != null) {
                                                                                                // comparisonTextId tracks the lookups inside the
                                                                                                // comparison include, and the throw after its nest
                                                                                                // reads it. For example, if tvTimePerQTopper is
                                                                                                // absent, comparisonTextId holds
                                                                                                // R.id.tvTimePerQTopper at that point and the
                                                                                                // message names it.
                                                                                                int comparisonTextId = R.id.tvAccuracyAvg;
                                                                                                TextView tvAccuracyAvg = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvAccuracyAvg != null) {
                                                                                                comparisonTextId = R.id.tvAccuracyTopper;
                                                                                                TextView tvAccuracyTopper = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvAccuracyTopper != null) {
                                                                                                comparisonTextId = R.id.tvAccuracyYou;
                                                                                                TextView tvAccuracyYou = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvAccuracyYou != null) {
                                                                                                comparisonTextId = R.id.tvCorrectAvg;
                                                                                                TextView tvCorrectAvg = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvCorrectAvg != null) {
                                                                                                comparisonTextId = R.id.tvCorrectTopper;
                                                                                                TextView tvCorrectTopper = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvCorrectTopper != null) {
                                                                                                comparisonTextId = R.id.tvCorrectYou;
                                                                                                TextView tvCorrectYou = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvCorrectYou != null) {
                                                                                                comparisonTextId = R.id.tvIncorrectAvg;
                                                                                                TextView tvIncorrectAvg = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvIncorrectAvg != null) {
                                                                                                comparisonTextId = R.id.tvIncorrectTopper;
                                                                                                TextView tvIncorrectTopper = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvIncorrectTopper != null) {
                                                                                                comparisonTextId = R.id.tvIncorrectYou;
                                                                                                TextView tvIncorrectYou = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvIncorrectYou != null) {
                                                                                                comparisonTextId = R.id.tvMarksAvg;
                                                                                                TextView tvMarksAvg = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvMarksAvg != null) {
                                                                                                comparisonTextId = R.id.tvMarksTopper;
                                                                                                TextView tvMarksTopper = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvMarksTopper != null) {
                                                                                                comparisonTextId = R.id.tvMarksYou;
                                                                                                TextView tvMarksYou = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvMarksYou != null) {
                                                                                                comparisonTextId = R.id.tvTimePerQAvg;
                                                                                                TextView tvTimePerQAvg = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvTimePerQAvg != null) {
                                                                                                comparisonTextId = R.id.tvTimePerQTopper;
                                                                                                TextView tvTimePerQTopper = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvTimePerQTopper != null) {
                                                                                                comparisonTextId = R.id.tvTimePerQYou;
                                                                                                TextView tvTimePerQYou = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvTimePerQYou != null) {
                                                                                                comparisonTextId = R.id.tvUnAnsweredAvg;
                                                                                                TextView tvUnAnsweredAvg = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvUnAnsweredAvg != null) {
                                                                                                comparisonTextId = R.id.tvUnAnsweredTopper;
                                                                                                TextView tvUnAnsweredTopper = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvUnAnsweredTopper != null) {
                                                                                                comparisonTextId = R.id.tvUnAnsweredYou;
                                                                                                TextView tvUnAnsweredYou = (TextView) ViewBindings.findChildViewById(llComparison, comparisonTextId);
                                                                                                if (tvUnAnsweredYou != null) {
                                                                                                // The eighteen text views reach the
                                                                                                // ComparisonBinding constructor in this order, and
                                                                                                // the include root is cast to LinearLayout. All
                                                                                                // share the TextView type, so reordering them here
                                                                                                // would compile while wiring values to the wrong
                                                                                                // cells.
                                                                                                ComparisonBinding comparisonBinding = new ComparisonBinding((LinearLayout) llComparison, tvAccuracyAvg, tvAccuracyTopper, tvAccuracyYou, tvCorrectAvg, tvCorrectTopper, tvCorrectYou, tvIncorrectAvg, tvIncorrectTopper, tvIncorrectYou, tvMarksAvg, tvMarksTopper, tvMarksYou, tvTimePerQAvg, tvTimePerQTopper, tvTimePerQYou, tvUnAnsweredAvg, tvUnAnsweredTopper, tvUnAnsweredYou);
                                                                                                viewId = R.id.llContinueLearning;
                                                                                                ConstraintLayout continueLearningLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                // continueBlock holds the lookups that follow the
                                                                                                // comparison include. A root-level failure inside
                                                                                                // it, including a break continueBlock from further
                                                                                                // down, falls to the break mainBlock after the block
                                                                                                // and reports viewId. A failure among the
                                                                                                // easy/medium include's children throws with
                                                                                                // easyMediumId before the block closes.
                                                                                                continueBlock: {
                                                                                                if (continueLearningLayout != null) {
                                                                                                viewId = R.id.llCorrectAnswer;
                                                                                                View llCorrectAnswer = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (llCorrectAnswer != null) {
                                                                                                // CongratulationsDialogBinding.bind receives the
                                                                                                // include at R.id.llCorrectAnswer; this method
                                                                                                // checks only that the include exists.
                                                                                                CongratulationsDialogBinding correctAnswerBinding = CongratulationsDialogBinding.bind(llCorrectAnswer);
                                                                                                viewId = R.id.llEasyMedium;
                                                                                                // R.id.llEasyMedium is an include whose children are
                                                                                                // searched from llEasyMedium. Its root is later cast
                                                                                                // to LinearLayout.
                                                                                                View llEasyMedium = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (llEasyMedium != null) {
                                                                                                // easyMediumId tracks the lookups inside the
                                                                                                // easy/medium include. If R.id.lpiEasyMedium is
                                                                                                // missing, easyMediumId holds that id when the throw
                                                                                                // after this nest reads it.
                                                                                                int easyMediumId = R.id.clEasy;
                                                                                                ConstraintLayout clEasy = (ConstraintLayout) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (clEasy != null) {
                                                                                                easyMediumId = R.id.clHard;
                                                                                                ConstraintLayout clHard = (ConstraintLayout) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (clHard != null) {
                                                                                                easyMediumId = R.id.clMedium;
                                                                                                ConstraintLayout clMedium = (ConstraintLayout) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (clMedium != null) {
                                                                                                easyMediumId = R.id.lpiEasyHard;
                                                                                                // The progress indicators come from the Material
                                                                                                // Components library; the cast requires
                                                                                                // LinearProgressIndicator, so a plain ProgressBar at
                                                                                                // this id would fail.
                                                                                                LinearProgressIndicator lpiEasyHard = (LinearProgressIndicator) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (lpiEasyHard != null) {
                                                                                                easyMediumId = R.id.lpiEasyMedium;
                                                                                                LinearProgressIndicator lpiEasyMedium = (LinearProgressIndicator) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (lpiEasyMedium != null) {
                                                                                                easyMediumId = R.id.lpiEasyProgress;
                                                                                                LinearProgressIndicator lpiEasyProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (lpiEasyProgress != null) {
                                                                                                easyMediumId = R.id.tvEasy;
                                                                                                TextView tvEasy = (TextView) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (tvEasy != null) {
                                                                                                easyMediumId = R.id.tvHard;
                                                                                                TextView tvHard = (TextView) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (tvHard != null) {
                                                                                                easyMediumId = R.id.tvMarksEasy;
                                                                                                TextView tvMarksEasy = (TextView) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (tvMarksEasy != null) {
                                                                                                easyMediumId = R.id.tvMarksHard;
                                                                                                TextView tvMarksHard = (TextView) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (tvMarksHard != null) {
                                                                                                easyMediumId = R.id.tvMarksMedium;
                                                                                                TextView tvMarksMedium = (TextView) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (tvMarksMedium != null) {
                                                                                                easyMediumId = R.id.tvMedium;
                                                                                                TextView tvMedium = (TextView) ViewBindings.findChildViewById(llEasyMedium, easyMediumId);
                                                                                                if (tvMedium != null) {
                                                                                                // All twelve children have been found by this point,
                                                                                                // so the binding is built with no null arguments.
                                                                                                // The include root is cast to LinearLayout, unlike
                                                                                                // the ConstraintLayout roots of the other includes.
                                                                                                EasyMediumBinding easyMediumBinding = new EasyMediumBinding((LinearLayout) llEasyMedium, clEasy, clHard, clMedium, lpiEasyHard, lpiEasyMedium, lpiEasyProgress, tvEasy, tvHard, tvMarksEasy, tvMarksHard, tvMarksMedium, tvMedium);
                                                                                                viewId = R.id.llFeedback;
                                                                                                LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (feedbackLayout != null) {
                                                                                                viewId = R.id.llFriendLeaderBoard;
                                                                                                LinearLayout friendLeaderBoardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (friendLeaderBoardLayout != null) {
                                                                                                // R.id.llInfinityBanner must be present; its binding
                                                                                                // is created and then dropped on the next step.
                                                                                                viewId = R.id.llInfinityBanner;
                                                                                                View llInfinityBanner = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (llInfinityBanner != null) {
                                                                                                // InfinityBannerFaqBinding.bind runs for its own
                                                                                                // effects or exceptions only; its result is not
                                                                                                // stored, and no field exposes this section.
                                                                                                InfinityBannerFaqBinding.bind(llInfinityBanner);
                                                                                                viewId = R.id.llLeaderBoard;
                                                                                                LinearLayout leaderBoardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (leaderBoardLayout != null) {
                                                                                                viewId = R.id.llMainLayout;
                                                                                                LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (mainLayout != null) {
                                                                                                viewId = R.id.llNext3;
                                                                                                View llNext3 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (llNext3 != null) {
                                                                                                // A third ImprovementSectionBinding, over
                                                                                                // R.id.llNext3, separate from the two made for
                                                                                                // lUpNext1 and lUpNext2.
                                                                                                ImprovementSectionBinding nextSection3Binding = ImprovementSectionBinding.bind(llNext3);
                                                                                                viewId = R.id.llPremiumPrice;
                                                                                                ConstraintLayout premiumPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (premiumPriceLayout != null) {
                                                                                                viewId = R.id.llScholarship;
                                                                                                // R.id.llScholarship is an include searched from
                                                                                                // llScholarship. Its children report failures
                                                                                                // through scholarshipId.
                                                                                                View llScholarship = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (llScholarship != null) {
                                                                                                // scholarshipId tracks the include's lookups. The
                                                                                                // image id R.id.ivScolar is spelled as declared in
                                                                                                // the layout, so a search using another spelling
                                                                                                // returns null and fails here.
                                                                                                int scholarshipId = R.id.ivScolar;
                                                                                                ImageView ivScolar = (ImageView) ViewBindings.findChildViewById(llScholarship, scholarshipId);
                                                                                                if (ivScolar != null) {
                                                                                                scholarshipId = R.id.tvheading;
                                                                                                // R.id.tvheading and R.id.tvheading2 must exist
                                                                                                // inside the scholarship include but are only
                                                                                                // compared with null.
                                                                                                if ((TextView) ViewBindings.findChildViewById(llScholarship, scholarshipId) != null) {
                                                                                                scholarshipId = R.id.tvheading2;
                                                                                                if ((TextView) ViewBindings.findChildViewById(llScholarship, scholarshipId) != null) {
                                                                                                // EbooksMainBinding receives a leading int 1, the
                                                                                                // include root cast to ConstraintLayout, and the
                                                                                                // ImageView. The two heading text views checked
                                                                                                // above are not passed in.
                                                                                                EbooksMainBinding scholarshipBinding = new EbooksMainBinding(1, (ConstraintLayout) llScholarship, ivScolar);
                                                                                                viewId = R.id.llViewDetailedAnalysis;
                                                                                                LinearLayout viewDetailedAnalysisLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (viewDetailedAnalysisLayout != null) {
                                                                                                // R.id.lll, R.id.lrViewPlan and R.id.mCardView are
                                                                                                // required only to be present; their results are
                                                                                                // discarded after the null check.
                                                                                                viewId = R.id.lll;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.lrViewPlan;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.mCardView;
                                                                                                if ((CardView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                // The NestedScrollView at R.id.mScroll is kept as
                                                                                                // scrollView.
                                                                                                viewId = R.id.mScroll;
                                                                                                NestedScrollView mScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (mScroll != null) {
                                                                                                viewId = R.id.marksScored;
                                                                                                // R.id.marksScored is an include searched from
                                                                                                // marksScored. Failures inside it report
                                                                                                // progressBarId.
                                                                                                View marksScored = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (marksScored != null) {
                                                                                                // progressBarId tracks the marks-scored include's
                                                                                                // lookups. R.id.tvCorrect and R.id.tvIncorrect recur
                                                                                                // from the bar-chart include, but these searches
                                                                                                // start at marksScored, so they match only views
                                                                                                // inside this include.
                                                                                                int progressBarId = R.id.progressBar;
                                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(marksScored, progressBarId);
                                                                                                if (progressBar != null) {
                                                                                                progressBarId = R.id.tv1;
                                                                                                // R.id.tv1 is required but not kept. The same holds
                                                                                                // for the tvCorrect, tvIncorrect and tvUnattempt
                                                                                                // label views checked further on in this include.
                                                                                                if ((TextView) ViewBindings.findChildViewById(marksScored, progressBarId) != null) {
                                                                                                progressBarId = R.id.tvCorrect;
                                                                                                if ((TextView) ViewBindings.findChildViewById(marksScored, progressBarId) != null) {
                                                                                                progressBarId = R.id.tvCorrectCount;
                                                                                                TextView tvCorrectCount = (TextView) ViewBindings.findChildViewById(marksScored, progressBarId);
                                                                                                if (tvCorrectCount != null) {
                                                                                                progressBarId = R.id.tvEstimatedCutOff;
                                                                                                TextView tvEstimatedCutOff = (TextView) ViewBindings.findChildViewById(marksScored, progressBarId);
                                                                                                if (tvEstimatedCutOff != null) {
                                                                                                progressBarId = R.id.tvIncorrect;
                                                                                                if ((TextView) ViewBindings.findChildViewById(marksScored, progressBarId) != null) {
                                                                                                progressBarId = R.id.tvIncorrectCount;
                                                                                                TextView tvIncorrectCount = (TextView) ViewBindings.findChildViewById(marksScored, progressBarId);
                                                                                                if (tvIncorrectCount != null) {
                                                                                                progressBarId = R.id.tvMarks;
                                                                                                TextView tvMarks = (TextView) ViewBindings.findChildViewById(marksScored, progressBarId);
                                                                                                if (tvMarks != null) {
                                                                                                progressBarId = R.id.tvTotalMarks;
                                                                                                TextView tvTotalMarks = (TextView) ViewBindings.findChildViewById(marksScored, progressBarId);
                                                                                                if (tvTotalMarks != null) {
                                                                                                progressBarId = R.id.tvUnattempt;
                                                                                                if ((TextView) ViewBindings.findChildViewById(marksScored, progressBarId) != null) {
                                                                                                progressBarId = R.id.tvUnattemptCount;
                                                                                                TextView tvUnattemptCount = (TextView) ViewBindings.findChildViewById(marksScored, progressBarId);
                                                                                                if (tvUnattemptCount != null) {
                                                                                                // The binding is built from the ProgressBar and six
                                                                                                // count or marks text views, with the include root
                                                                                                // cast to ConstraintLayout. The four label text
                                                                                                // views checked above are not passed in.
                                                                                                ReportQuizQuestionBinding marksScoredBinding = new ReportQuizQuestionBinding((ConstraintLayout) marksScored, progressBar, tvCorrectCount, tvEstimatedCutOff, tvIncorrectCount, tvMarks, tvTotalMarks, tvUnattemptCount);
                                                                                                viewId = R.id.pbPercentage;
                                                                                                // The ProgressBar at R.id.pbPercentage must exist at
                                                                                                // root level but is not kept.
                                                                                                if ((ProgressBar) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.placeholder;
                                                                                                View placeholder = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (placeholder != null) {
                                                                                                // NoInternetBinding2.bind receives the include at
                                                                                                // R.id.placeholder; this method checks only its
                                                                                                // presence.
                                                                                                NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholder);
                                                                                                viewId = R.id.practiceIncorrect;
                                                                                                // R.id.practiceIncorrect is an include searched from
                                                                                                // practiceIncorrect. Failures inside it report
                                                                                                // incorrectQuestionsId.
                                                                                                View practiceIncorrect = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (practiceIncorrect != null) {
                                                                                                // incorrectQuestionsId tracks the lookups in the
                                                                                                // practice-incorrect include. The first of them,
                                                                                                // R.id.incorrectQuestions, is required but not kept.
                                                                                                int incorrectQuestionsId = R.id.incorrectQuestions;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(practiceIncorrect, incorrectQuestionsId) != null) {
                                                                                                incorrectQuestionsId = R.id.ivTarget;
                                                                                                ImageView ivTarget = (ImageView) ViewBindings.findChildViewById(practiceIncorrect, incorrectQuestionsId);
                                                                                                if (ivTarget != null) {
                                                                                                incorrectQuestionsId = R.id.tv2;
                                                                                                if ((TextView) ViewBindings.findChildViewById(practiceIncorrect, incorrectQuestionsId) != null) {
                                                                                                incorrectQuestionsId = R.id.tvAttempt;
                                                                                                // R.id.tvAttempt is also an id inside the bar-chart
                                                                                                // include. Searching from practiceIncorrect picks
                                                                                                // the one in this include, which is why it gets its
                                                                                                // own local name.
                                                                                                TextView tvAttemptIncorrect = (TextView) ViewBindings.findChildViewById(practiceIncorrect, incorrectQuestionsId);
                                                                                                if (tvAttemptIncorrect != null) {
                                                                                                // The binding receives the include root cast to
                                                                                                // ConstraintLayout, the target image and the attempt
                                                                                                // text view. The trailing 0 is an int argument of
                                                                                                // that constructor and is passed as written.
                                                                                                PracticeIncorrectBinding practiceIncorrectBinding = new PracticeIncorrectBinding((ConstraintLayout) practiceIncorrect, ivTarget, tvAttemptIncorrect, 0);
                                                                                                viewId = R.id.rating;
                                                                                                View rating = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rating != null) {
                                                                                                // PlayStoreRatingBinding.bind receives the include
                                                                                                // at R.id.rating.
                                                                                                PlayStoreRatingBinding ratingBinding = PlayStoreRatingBinding.bind(rating);
                                                                                                viewId = R.id.rbAverage;
                                                                                                // The three radio buttons must exist, but only their
                                                                                                // RadioGroup at R.id.rgRating is kept; the buttons
                                                                                                // stay reachable through that group.
                                                                                                if ((RadioButton) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.rbExcellent;
                                                                                                if ((RadioButton) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.rbPoor;
                                                                                                if ((RadioButton) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                // The id R.id.reattempt_test uses an underscore and
                                                                                                // is a different resource from R.id.reattemptTest1
                                                                                                // and R.id.reattemptTest2 below.
                                                                                                viewId = R.id.reattempt_test;
                                                                                                View reattemptTest = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (reattemptTest != null) {
                                                                                                // TitleSubtitleBinding.bind receives the
                                                                                                // reattempt_test include.
                                                                                                TitleSubtitleBinding reattemptTestBinding = TitleSubtitleBinding.bind(reattemptTest);
                                                                                                viewId = R.id.reattemptTest1;
                                                                                                View reattemptTest1 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (reattemptTest1 != null) {
                                                                                                // reattemptTest1 and reattemptTest2 are separate
                                                                                                // includes bound by the same class, giving two
                                                                                                // bindings over different subtrees.
                                                                                                ReAttemptItemBinding reattemptTest1Binding = ReAttemptItemBinding.bind(reattemptTest1);
                                                                                                viewId = R.id.reattemptTest2;
                                                                                                View reattemptTest2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (reattemptTest2 != null) {
                                                                                                ReAttemptItemBinding reattemptTest2Binding = ReAttemptItemBinding.bind(reattemptTest2);
                                                                                                viewId = R.id.rgRating;
                                                                                                // R.id.rgRating must be declared as a RadioGroup for
                                                                                                // the cast to succeed.
                                                                                                RadioGroup ratingGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (ratingGroup != null) {
                                                                                                viewId = R.id.rlAccuracy;
                                                                                                RelativeLayout rlAccuracy = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rlAccuracy != null) {
                                                                                                // R.id.rlAttemptPerc and R.id.rlCourseItem are
                                                                                                // required to be present but are not kept.
                                                                                                viewId = R.id.rlAttemptPerc;
                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.rlCourseItem;
                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.rlPercentage;
                                                                                                RelativeLayout rlPercentage = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rlPercentage != null) {
                                                                                                viewId = R.id.rlPercentile;
                                                                                                RelativeLayout rlPercentile = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rlPercentile != null) {
                                                                                                viewId = R.id.rlRank;
                                                                                                RelativeLayout rlRank = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rlRank != null) {
                                                                                                viewId = R.id.rlTimeTaken;
                                                                                                RelativeLayout rlTimeTaken = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rlTimeTaken != null) {
                                                                                                // The three RecyclerViews are found here but not
                                                                                                // configured; adapters and layout managers are not
                                                                                                // set anywhere in this class.
                                                                                                viewId = R.id.rvFriendLeaderBoard;
                                                                                                RecyclerView rvFriendLeaderBoard = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rvFriendLeaderBoard != null) {
                                                                                                viewId = R.id.rvLeaderBoard;
                                                                                                RecyclerView rvLeaderBoard = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rvLeaderBoard != null) {
                                                                                                viewId = R.id.rvSections;
                                                                                                RecyclerView rvSections = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (rvSections != null) {
                                                                                                viewId = R.id.seekBar;
                                                                                                // R.id.seekBar is an include searched from
                                                                                                // seekBarView. Failures inside it report
                                                                                                // indicatorId.
                                                                                                View seekBarView = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (seekBarView != null) {
                                                                                                // indicatorId tracks the seek-bar include's lookups.
                                                                                                // If the SeekBar at R.id.seekbar is missing,
                                                                                                // indicatorId holds that id when the throw after
                                                                                                // this nest reads it.
                                                                                                int indicatorId = R.id.indicator;
                                                                                                TextView indicator = (TextView) ViewBindings.findChildViewById(seekBarView, indicatorId);
                                                                                                if (indicator != null) {
                                                                                                indicatorId = R.id.ivScale;
                                                                                                ImageView ivScale = (ImageView) ViewBindings.findChildViewById(seekBarView, indicatorId);
                                                                                                if (ivScale != null) {
                                                                                                indicatorId = R.id.marks;
                                                                                                TextView marks = (TextView) ViewBindings.findChildViewById(seekBarView, indicatorId);
                                                                                                if (marks != null) {
                                                                                                // R.id.seekbar in lowercase is a different resource
                                                                                                // from the include's R.id.seekBar. Mixing up the two
                                                                                                // ids makes this lookup return null.
                                                                                                indicatorId = R.id.seekbar;
                                                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(seekBarView, indicatorId);
                                                                                                if (seekBar != null) {
                                                                                                // The binding receives the include root cast to
                                                                                                // ConstraintLayout plus the indicator, the scale
                                                                                                // image, the marks text and the SeekBar.
                                                                                                EnrolledCourseBinding seekBarBinding = new EnrolledCourseBinding((ConstraintLayout) seekBarView, indicator, ivScale, marks, seekBar);
                                                                                                viewId = R.id.separator;
                                                                                                View separator = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (separator != null) {
                                                                                                viewId = R.id.separator1;
                                                                                                View separator1 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (separator1 != null) {
                                                                                                viewId = R.id.starRating;
                                                                                                View starRatingView = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (starRatingView != null) {
                                                                                                // RatingFeedbackBinding.bind receives the include at
                                                                                                // R.id.starRating; this method checks only its
                                                                                                // presence.
                                                                                                RatingFeedbackBinding starRatingBinding = RatingFeedbackBinding.bind(starRatingView);
                                                                                                // This search for R.id.tvAccuracy starts at rootView
                                                                                                // instead of barChartView, and its result becomes
                                                                                                // the accuracyText field.
                                                                                                viewId = R.id.tvAccuracy;
                                                                                                TextView tvAccuracyMain = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAccuracyMain != null) {
                                                                                                // R.id.tvAdSubTitle and R.id.tvAdTitle are required
                                                                                                // but not kept. From here to the unlockAnswers
                                                                                                // include, every lookup starts at rootView.
                                                                                                viewId = R.id.tvAdSubTitle;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvAdTitle;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvAnalysis;
                                                                                                TextView tvAnalysis = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAnalysis != null) {
                                                                                                viewId = R.id.tvAttemptPerc;
                                                                                                TextView tvAttemptPerc = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAttemptPerc != null) {
                                                                                                viewId = R.id.tvAverageAccuracy;
                                                                                                TextView tvAverageAccuracy = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAverageAccuracy != null) {
                                                                                                viewId = R.id.tvAverageAttemptPerc;
                                                                                                TextView tvAverageAttemptPerc = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAverageAttemptPerc != null) {
                                                                                                viewId = R.id.tvAveragePercentage;
                                                                                                TextView tvAveragePercentage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAveragePercentage != null) {
                                                                                                viewId = R.id.tvAveragePercentile;
                                                                                                TextView tvAveragePercentile = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAveragePercentile != null) {
                                                                                                viewId = R.id.tvAverageTimeTaken;
                                                                                                TextView tvAverageTimeTaken = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvAverageTimeTaken != null) {
                                                                                                // R.id.tvChallenge must exist but is not kept; the
                                                                                                // related card is kept as challengeCard.
                                                                                                viewId = R.id.tvChallenge;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvCorrectPercentage;
                                                                                                TextView tvCorrectPercentage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvCorrectPercentage != null) {
                                                                                                // This text view is required only to be present; it
                                                                                                // has no field.
                                                                                                viewId = R.id.tvValmeRixInfinity;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvFeedbackTitle;
                                                                                                TextView tvFeedbackTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvFeedbackTitle != null) {
                                                                                                viewId = R.id.tvIncorrectPercentage;
                                                                                                TextView tvIncorrectPercentage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvIncorrectPercentage != null) {
                                                                                                // The six label text views for accuracy, attempt
                                                                                                // percentage, percentage, percentile, rank and time
                                                                                                // taken are checked in a row and none is kept.
                                                                                                viewId = R.id.tvLabelAccuracy;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvLabelAttemptPerc;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvLabelPercentage;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvLabelPercentile;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvLabelRank;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvLabelTimeTaken;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvMarksvsRank;
                                                                                                TextView tvMarksvsRank = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvMarksvsRank != null) {
                                                                                                // R.id.tvPerMonthCost is checked only; the kept
                                                                                                // price text comes from R.id.tvPmonthPrice a few
                                                                                                // steps later.
                                                                                                viewId = R.id.tvPerMonthCost;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvPercentage;
                                                                                                TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvPercentage != null) {
                                                                                                viewId = R.id.tvPercentile;
                                                                                                TextView tvPercentile = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvPercentile != null) {
                                                                                                viewId = R.id.tvPmonthPrice;
                                                                                                TextView tvPmonthPrice = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvPmonthPrice != null) {
                                                                                                // R.id.tvPremiumHeading must exist but is not kept.
                                                                                                viewId = R.id.tvPremiumHeading;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvRank;
                                                                                                TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvRank != null) {
                                                                                                viewId = R.id.tvSections;
                                                                                                TextView tvSections = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvSections != null) {
                                                                                                viewId = R.id.tvShareScore;
                                                                                                TextView tvShareScore = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvShareScore != null) {
                                                                                                viewId = R.id.tvSubmit;
                                                                                                TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvSubmit != null) {
                                                                                                viewId = R.id.tvSuggestionHeader;
                                                                                                TextView tvSuggestionHeader = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvSuggestionHeader != null) {
                                                                                                viewId = R.id.tvSuggestionText;
                                                                                                TextView tvSuggestionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvSuggestionText != null) {
                                                                                                viewId = R.id.tvTimeTaken;
                                                                                                TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvTimeTaken != null) {
                                                                                                viewId = R.id.tvTitle;
                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvTitle != null) {
                                                                                                viewId = R.id.tvTotalScore;
                                                                                                TextView tvTotalScore = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvTotalScore != null) {
                                                                                                viewId = R.id.tvUnattemptedPercentage;
                                                                                                TextView tvUnattemptedPercentage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvUnattemptedPercentage != null) {
                                                                                                // R.id.tvViewPlans is required but not kept, as are
                                                                                                // the tvViewSolutions, tvViewSolutionsLabel and
                                                                                                // tvcontinueL views checked right after
                                                                                                // tvViewSolution.
                                                                                                viewId = R.id.tvViewPlans;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvViewSolution;
                                                                                                TextView tvViewSolution = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvViewSolution != null) {
                                                                                                viewId = R.id.tvViewSolutions;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvViewSolutionsLabel;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                viewId = R.id.tvcontinueL;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                                                                // R.id.unlockAnswers is the last include. It is
                                                                                                // searched from unlockAnswers, and its failures
                                                                                                // report getUnattemptId.
                                                                                                viewId = R.id.unlockAnswers;
                                                                                                View unlockAnswers = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (unlockAnswers != null) {
                                                                                                // getUnattemptId tracks this include's lookups.
                                                                                                // R.id.tvGetunattempt and R.id.tvUnlimitedReattempt
                                                                                                // are required but not kept; only
                                                                                                // R.id.tvUnlockReattempt goes into the binding.
                                                                                                int getUnattemptId = R.id.tvGetunattempt;
                                                                                                if ((TextView) ViewBindings.findChildViewById(unlockAnswers, getUnattemptId) != null) {
                                                                                                getUnattemptId = R.id.tvUnlimitedReattempt;
                                                                                                if ((TextView) ViewBindings.findChildViewById(unlockAnswers, getUnattemptId) != null) {
                                                                                                getUnattemptId = R.id.tvUnlockReattempt;
                                                                                                TextView tvUnlockReattempt = (TextView) ViewBindings.findChildViewById(unlockAnswers, getUnattemptId);
                                                                                                if (tvUnlockReattempt != null) {
                                                                                                // The binding receives the include root cast to
                                                                                                // ConstraintLayout and the kept text view. The
                                                                                                // trailing 1 is an int argument of that constructor
                                                                                                // and is passed as written.
                                                                                                AdditionalSavingsBinding unlockAnswersBinding = new AdditionalSavingsBinding((ConstraintLayout) unlockAnswers, tvUnlockReattempt, 1);
                                                                                                // Reached only when every lookup in the nest has
                                                                                                // returned non-null. The root is cast to
                                                                                                // RelativeLayout, and the arguments must follow the
                                                                                                // constructor's parameter order exactly, since a
                                                                                                // swap between same-typed views would still compile.
                                                                                                return new QuizScoreBinding((RelativeLayout) rootView, ivInfo, attemptInstLayout, barChartBinding, cvAnalysis, cvChallenge, cvIncorrectQuestionsTest, emptySpace, etComment, ivAccuracy, ivAdImage, ivAttemptPerc, ivCourseImage, ivPercentage, ivPercentile, ivRankImage, ivSuggestionIcon, ivTimeTaken, ivWatermark, learnEarnBannerBinding, upNext1Binding, upNext2Binding, lineChartBinding, attemptAgainLayout, commentLayout, comparisonBinding, continueLearningLayout, correctAnswerBinding, easyMediumBinding, feedbackLayout, friendLeaderBoardLayout, leaderBoardLayout, mainLayout, nextSection3Binding, premiumPriceLayout, scholarshipBinding, viewDetailedAnalysisLayout, mScroll, marksScoredBinding, placeholderBinding, practiceIncorrectBinding, ratingBinding, reattemptTestBinding, reattemptTest1Binding, reattemptTest2Binding, ratingGroup, rlAccuracy, rlPercentage, rlPercentile, rlRank, rlTimeTaken, rvFriendLeaderBoard, rvLeaderBoard, rvSections, seekBarBinding, separator, separator1, starRatingBinding, tvAccuracyMain, tvAnalysis, tvAttemptPerc, tvAverageAccuracy, tvAverageAttemptPerc, tvAveragePercentage, tvAveragePercentile, tvAverageTimeTaken, tvCorrectPercentage, tvFeedbackTitle, tvIncorrectPercentage, tvMarksvsRank, tvPercentage, tvPercentile, tvPmonthPrice, tvRank, tvSections, tvShareScore, tvSubmit, tvSuggestionHeader, tvSuggestionText, tvTimeTaken, tvTitle, tvTotalScore, tvUnattemptedPercentage, tvViewSolution, unlockAnswersBinding);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when one of the three lookups inside
                                                                                                // unlockAnswers returned null. getUnattemptId still
                                                                                                // holds that id, and getResourceName turns it into
                                                                                                // the full package:type/entry name, for example one
                                                                                                // ending in id/tvUnlockReattempt.
                                                                                                String resourceName = unlockAnswers.getResources().getResourceName(getUnattemptId);
                                                                                                // The message is the fixed prefix plus that resource
                                                                                                // name. Callers that guard against a layout mismatch
                                                                                                // see a NullPointerException, not a dedicated
                                                                                                // exception type.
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
                                                                                                // Reached when a root-level lookup from
                                                                                                // R.id.separator through R.id.unlockAnswers returned
                                                                                                // null. Breaking out of analysisBlock skips the
                                                                                                // seek-bar, practice-incorrect, marks-scored and
                                                                                                // scholarship throws below, which read other id
                                                                                                // variables, and reaches the final throw through
                                                                                                // break mainBlock so viewId is reported.
                                                                                                break analysisBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when a lookup inside the seek-bar include
                                                                                                // returned null; indicatorId names the missing child
                                                                                                // rather than the include itself.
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
                                                                                                // Reached when a root-level lookup from R.id.rating
                                                                                                // through R.id.seekBar returned null. Breaking out
                                                                                                // of analysisBlock makes the final throw report
                                                                                                // viewId instead of the practice-incorrect throw
                                                                                                // just below.
                                                                                                break analysisBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when one of the four lookups inside the
                                                                                                // practice-incorrect include returned null;
                                                                                                // incorrectQuestionsId names it.
                                                                                                String resourceName = practiceIncorrect.getResources().getResourceName(incorrectQuestionsId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when the lookup for R.id.pbPercentage,
                                                                                                // R.id.placeholder or R.id.practiceIncorrect
                                                                                                // returned null. The break sends the failure past
                                                                                                // the marks-scored throw so viewId is reported.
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
                                                                                                // Reached when a lookup inside the marks-scored
                                                                                                // include returned null; progressBarId holds the
                                                                                                // last id tried there, which is the missing one.
                                                                                                String resourceName = marksScored.getResources().getResourceName(progressBarId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when a root-level lookup from
                                                                                                // R.id.llViewDetailedAnalysis through
                                                                                                // R.id.marksScored returned null. Without this
                                                                                                // break, the failure would fall into the scholarship
                                                                                                // throw and report scholarshipId, naming the wrong
                                                                                                // view.
                                                                                                break analysisBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when R.id.ivScolar or one of the two
                                                                                                // heading text views inside the scholarship include
                                                                                                // is missing; scholarshipId names which one.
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
                                                                                                // Reached when a root-level lookup from
                                                                                                // R.id.llFeedback through R.id.llScholarship
                                                                                                // returned null. Breaking out of continueBlock
                                                                                                // avoids the easy/medium throw and leads through
                                                                                                // break mainBlock to the report through viewId.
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
                                                                                                // Reached when a lookup inside the easy/medium
                                                                                                // include returned null; easyMediumId names the
                                                                                                // missing child.
                                                                                                String resourceName = llEasyMedium.getResources().getResourceName(easyMediumId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached by falling out of continueBlock after
                                                                                                // R.id.llContinueLearning, R.id.llCorrectAnswer or
                                                                                                // R.id.llEasyMedium was missing, or by the break
                                                                                                // continueBlock above. Leaving mainBlock skips the
                                                                                                // comparison and line-chart throws.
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
                                                                                                // Reached when one of the eighteen lookups inside
                                                                                                // the comparison include returned null;
                                                                                                // comparisonTextId names it.
                                                                                                String resourceName = llComparison.getResources().getResourceName(comparisonTextId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when R.id.llAttemptAgain, R.id.llComment
                                                                                                // or R.id.llComparison was missing. The break keeps
                                                                                                // the failure away from the line-chart throw, so
                                                                                                // viewId is reported.
                                                                                                break mainBlock;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when a lookup inside the line-chart
                                                                                                // include returned null; lineChartId names the
                                                                                                // missing child.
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
                                                                        // Reached after analysisBlock ends without
                                                                        // returning: by falling out after a root-level
                                                                        // lookup from R.id.cvAnalysis through R.id.lineChart
                                                                        // failed, or by any break analysisBlock. Leaving
                                                                        // mainBlock here skips the bar-chart throw, which
                                                                        // reads accuracyChartId.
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
                        // Reached when a lookup inside the bar-chart include returned null;
                        // accuracyChartId names the missing child rather than R.id.barChart.
                        String resourceName = barChartView.getResources().getResourceName(accuracyChartId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Final fallback for root-level failures: R.id.IVinfo, R.id.LLattemptInst or R.id.barChart
        // missing, plus every break mainBlock. viewId was set just before the failed lookup, so
        // the resource name here is the view that was absent.
        String resourceName = rootView.getResources().getResourceName(viewId);
        // The message uses the same prefix as the include-level throws, so the resource name alone
        // tells which search failed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fulfils ViewBinding's getRoot. The declared return type is View, while the stored field
     * keeps the narrower RelativeLayout type for callers that use this class directly.
     */
    @Override
    public final View getRoot() {
        // Returns the same instance each call; nothing here inflates or looks up again.
        return root;
    }
}
