/*
 * Holds typed references to the views of the activity_streak_details layout, including seven
 * weekday view/label pairs, several lists, counters and labels. inflate builds the tree without a
 * parent and passes it to bind. bind looks up each required child by id in a fixed order inside a
 * labeled block and throws a NullPointerException naming the first id it cannot find. bind passes
 * plain Views to the constructor for five included layouts and for three other children. The
 * constructor wraps the five in nested bindings and casts the other three, so those conversions
 * happen only after every lookup has succeeded.
 */
package com.valmerix.databinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityStreakDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvAttendenceDays;

  /**
   * Kept as a plain View and paired with tvSun. The same View-then-TextView pair repeats for each
   * weekday through vSat and tvSat.
   */
  public final View vSun;

  public final TextView tvSun;

  public final View vMon;

  public final TextView tvMon;

  public final View vTue;

  public final TextView tvTue;

  public final View vWed;

  public final TextView tvWed;

  /**
   * The field is named vThus while its label partner is tvThu. The lookup uses R.id.v_thus, so
   * renaming the field does not change which view is found.
   */
  public final View vThus;

  public final TextView tvThu;

  public final View vFri;

  public final TextView tvFri;

  public final View vSat;

  public final TextView tvSat;

  public final TextView tvTitle;

  public final TextView tvHeading;

  public final ImageView ivInfo;

  public final ImageView ivBackButton;

  /**
   * Built by the constructor from the raw View found under R.id.latstAchievments, not by bind.
   */
  public final LatstAchievmentsLayoutBinding latstAchievments;

  public final RecyclerView rvRecommendedContent;

  public final RecyclerView rvRecommendedTests;

  public final RecyclerView rvStreakLeaderBoard;

  public final NestedScrollView mScroll;

  public final LinearLayout llRecommendedContent;

  public final LinearLayout llRecommendedTests;

  /**
   * A nested binding built in the constructor from the raw view under R.id.firstDay, like
   * reactivateStreak, applause and streakProgress.
   */
  public final FirstDayLayoutBinding firstDay;

  public final ReactivateStreakLayoutBinding reactivateStreak;

  public final TextView tvLongestStreak;

  public final CardView cvStreakLeaderBoard;

  public final ApplauseLayoutBinding applause;

  public final CardView cvLearningStats;

  /**
   * Declared as RecyclerView but received as a View and cast in the constructor. A different view
   * type under that id therefore fails at construction with ClassCastException, after all lookups
   * have passed.
   */
  public final RecyclerView docsRecyclerView;

  /**
   * Follows the same View-then-cast path as docsRecyclerView, with the Lottie animation view as
   * the target type.
   */
  public final LottieAnimationView fireAnimation;

  public final LinearLayout llDocVideoViewed;

  public final LinearLayout llLearningTime;

  public final LinearLayout llTestAttempted;

  /**
   * Kept as a plain View with no narrower type assumed, so any view type under this id is
   * accepted. recommendedTestsLayout is handled the same way.
   */
  public final View recommendedDocsLayout;

  public final View recommendedTestsLayout;

  public final StreakProgressLayoutBinding streakProgress;

  /**
   * Reaches the field through the same raw-View-then-cast path as docsRecyclerView.
   */
  public final RecyclerView testsRecyclerView;

  public final TextView tvLabelDocuments;

  public final TextView tvLabelTests;

  public final TextView tvLearningTime;

  public final TextView tvStreakCount;

  public final TextView tvTotalDays;

  public final TextView tvTotalDocs;

  public final TextView tvTotalTests;

  public final TextView tvnDays;

  /**
   * The constructor takes raw Views for the five included layouts and for docsRecyclerView,
   * fireAnimation and testsRecyclerView, and converts them here. A caller other than bind must
   * pass views of the matching shape. A failed cast surfaces as ClassCastException from this
   * constructor, not as the missing-id NullPointerException.
   */
  public ActivityStreakDetailsBinding(LinearLayout rootView, RecyclerView rvAttendenceDays, View vSun, TextView tvSun, View vMon, TextView tvMon, View vTue, TextView tvTue, View vWed, TextView tvWed, View vThus, TextView tvThu, View vFri, TextView tvFri, View vSat, TextView tvSat, TextView tvTitle, TextView tvHeading, ImageView ivInfo, ImageView ivBackButton, View latstAchievments, RecyclerView rvRecommendedContent, RecyclerView rvRecommendedTests, RecyclerView rvStreakLeaderBoard, NestedScrollView mScroll, LinearLayout llRecommendedContent, LinearLayout llRecommendedTests, View firstDay, View reactivateStreak, TextView tvLongestStreak, CardView cvStreakLeaderBoard, View applause, CardView cvLearningStats, View docsRecyclerView, View fireAnimation, LinearLayout llDocVideoViewed, LinearLayout llLearningTime, LinearLayout llTestAttempted, View recommendedDocsLayout, View recommendedTestsLayout, View streakProgress, View testsRecyclerView, TextView tvLabelDocuments, TextView tvLabelTests, TextView tvLearningTime, TextView tvStreakCount, TextView tvTotalDays, TextView tvTotalDocs, TextView tvTotalTests, TextView tvnDays) {
    this.rootView = rootView;
    this.rvAttendenceDays = rvAttendenceDays;
    this.vSun = vSun;
    this.tvSun = tvSun;
    this.vMon = vMon;
    this.tvMon = tvMon;
    this.vTue = vTue;
    this.tvTue = tvTue;
    this.vWed = vWed;
    this.tvWed = tvWed;
    this.vThus = vThus;
    this.tvThu = tvThu;
    this.vFri = vFri;
    this.tvFri = tvFri;
    this.vSat = vSat;
    this.tvSat = tvSat;
    this.tvTitle = tvTitle;
    this.tvHeading = tvHeading;
    this.ivInfo = ivInfo;
    this.ivBackButton = ivBackButton;
    // The nested bindings are created in field order, interleaved with the plain assignments, so
    // this one is built before firstDay, reactivateStreak, applause and streakProgress.
    this.latstAchievments = LatstAchievmentsLayoutBinding.bind(latstAchievments);
    this.rvRecommendedContent = rvRecommendedContent;
    this.rvRecommendedTests = rvRecommendedTests;
    this.rvStreakLeaderBoard = rvStreakLeaderBoard;
    this.mScroll = mScroll;
    this.llRecommendedContent = llRecommendedContent;
    this.llRecommendedTests = llRecommendedTests;
    this.firstDay = FirstDayLayoutBinding.bind(firstDay);
    this.reactivateStreak = ReactivateStreakLayoutBinding.bind(reactivateStreak);
    this.tvLongestStreak = tvLongestStreak;
    this.cvStreakLeaderBoard = cvStreakLeaderBoard;
    this.applause = ApplauseLayoutBinding.bind(applause);
    this.cvLearningStats = cvLearningStats;
    // This unchecked downcast works only if the layout has a RecyclerView under
    // R.id.docsRecyclerView.
    this.docsRecyclerView = (RecyclerView) docsRecyclerView;
    this.fireAnimation = (LottieAnimationView) fireAnimation;
    this.llDocVideoViewed = llDocVideoViewed;
    this.llLearningTime = llLearningTime;
    this.llTestAttempted = llTestAttempted;
    this.recommendedDocsLayout = recommendedDocsLayout;
    this.recommendedTestsLayout = recommendedTestsLayout;
    // The last nested binding created. Every raw View handed to the constructor has been converted
    // once this and the testsRecyclerView cast complete.
    this.streakProgress = StreakProgressLayoutBinding.bind(streakProgress);
    this.testsRecyclerView = (RecyclerView) testsRecyclerView;
    this.tvLabelDocuments = tvLabelDocuments;
    this.tvLabelTests = tvLabelTests;
    this.tvLearningTime = tvLearningTime;
    this.tvStreakCount = tvStreakCount;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalDocs = tvTotalDocs;
    this.tvTotalTests = tvTotalTests;
    this.tvnDays = tvnDays;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the caller must attach the returned root itself.
   */
  public static ActivityStreakDetailsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_streak_details, null, false));
  }

  public static ActivityStreakDetailsBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw at the end. id is set before each
    // lookup, so it names the view that was missing.
    missingId: {
      id = R.id.rvAttendenceDays;
      RecyclerView rvAttendenceDays = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendenceDays == null) {
        break missingId;
      }

      // The weekday ids start at Sunday and alternate between a marker view and its label, in the
      // same order as the constructor parameters.
      id = R.id.v_sun;
      View vSun = ViewBindings.findChildViewById(rootView, id);
      if (vSun == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.v_mon;
      View vMon = ViewBindings.findChildViewById(rootView, id);
      if (vMon == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.v_tue;
      View vTue = ViewBindings.findChildViewById(rootView, id);
      if (vTue == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.v_wed;
      View vWed = ViewBindings.findChildViewById(rootView, id);
      if (vWed == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      // The id spelling v_thus matches the field vThus and differs from the label id tv_thu. Both
      // ids must exist in the layout.
      id = R.id.v_thus;
      View vThus = ViewBindings.findChildViewById(rootView, id);
      if (vThus == null) {
        break missingId;
      }

      id = R.id.tv_thu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.v_fri;
      View vFri = ViewBindings.findChildViewById(rootView, id);
      if (vFri == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.v_sat;
      View vSat = ViewBindings.findChildViewById(rootView, id);
      if (vSat == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      // Found as a plain View and wrapped only in the constructor, so this loop checks only that
      // the included view exists, not what lies inside it.
      id = R.id.latstAchievments;
      View latstAchievments = ViewBindings.findChildViewById(rootView, id);
      if (latstAchievments == null) {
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

      id = R.id.rvStreakLeaderBoard;
      RecyclerView rvStreakLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvStreakLeaderBoard == null) {
        break missingId;
      }

      id = R.id.mScroll;
      NestedScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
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

      // Another included layout passed on raw for the constructor to wrap. reactivateStreak,
      // applause and streakProgress below follow the same pattern.
      id = R.id.firstDay;
      View firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.reactivateStreak;
      View reactivateStreak = ViewBindings.findChildViewById(rootView, id);
      if (reactivateStreak == null) {
        break missingId;
      }

      id = R.id.tvLongestStreak;
      TextView tvLongestStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestStreak == null) {
        break missingId;
      }

      id = R.id.cvStreakLeaderBoard;
      CardView cvStreakLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (cvStreakLeaderBoard == null) {
        break missingId;
      }

      id = R.id.applause;
      View applause = ViewBindings.findChildViewById(rootView, id);
      if (applause == null) {
        break missingId;
      }

      id = R.id.cvLearningStats;
      CardView cvLearningStats = ViewBindings.findChildViewById(rootView, id);
      if (cvLearningStats == null) {
        break missingId;
      }

      // Looked up as View rather than RecyclerView, so its type is checked only by the
      // constructor's cast. testsRecyclerView below is handled the same way.
      id = R.id.docsRecyclerView;
      View docsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (docsRecyclerView == null) {
        break missingId;
      }

      // The id uses an underscore (fire_animation) while the field is the camel-case
      // fireAnimation. The view is fetched as a plain View and cast in the constructor.
      id = R.id.fire_animation;
      View fireAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fireAnimation == null) {
        break missingId;
      }

      id = R.id.llDocVideoViewed;
      LinearLayout llDocVideoViewed = ViewBindings.findChildViewById(rootView, id);
      if (llDocVideoViewed == null) {
        break missingId;
      }

      id = R.id.llLearningTime;
      LinearLayout llLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (llLearningTime == null) {
        break missingId;
      }

      id = R.id.llTestAttempted;
      LinearLayout llTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (llTestAttempted == null) {
        break missingId;
      }

      id = R.id.recommendedDocsLayout;
      View recommendedDocsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedDocsLayout == null) {
        break missingId;
      }

      id = R.id.recommendedTestsLayout;
      View recommendedTestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTestsLayout == null) {
        break missingId;
      }

      id = R.id.streakProgress;
      View streakProgress = ViewBindings.findChildViewById(rootView, id);
      if (streakProgress == null) {
        break missingId;
      }

      id = R.id.testsRecyclerView;
      View testsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvLabelDocuments;
      TextView tvLabelDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDocuments == null) {
        break missingId;
      }

      id = R.id.tvLabelTests;
      TextView tvLabelTests = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTests == null) {
        break missingId;
      }

      id = R.id.tvLearningTime;
      TextView tvLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTime == null) {
        break missingId;
      }

      id = R.id.tvStreakCount;
      TextView tvStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakCount == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tvTotalDocs;
      TextView tvTotalDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDocs == null) {
        break missingId;
      }

      id = R.id.tvTotalTests;
      TextView tvTotalTests = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTests == null) {
        break missingId;
      }

      id = R.id.tvnDays;
      TextView tvnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvnDays == null) {
        break missingId;
      }

      // The bind arguments and the constructor parameters must line up one-to-one by position.
      // Many neighbouring parameters share a type (View or TextView), so a swap would compile and
      // silently store views in the wrong fields.
      return new ActivityStreakDetailsBinding((LinearLayout) rootView, rvAttendenceDays, vSun, tvSun, vMon, tvMon, vTue, tvTue, vWed, tvWed, vThus, tvThu, vFri, tvFri, vSat, tvSat, tvTitle, tvHeading, ivInfo, ivBackButton, latstAchievments, rvRecommendedContent, rvRecommendedTests, rvStreakLeaderBoard, mScroll, llRecommendedContent, llRecommendedTests, firstDay, reactivateStreak, tvLongestStreak, cvStreakLeaderBoard, applause, cvLearningStats, docsRecyclerView, fireAnimation, llDocVideoViewed, llLearningTime, llTestAttempted, recommendedDocsLayout, recommendedTestsLayout, streakProgress, testsRecyclerView, tvLabelDocuments, tvLabelTests, tvLearningTime, tvStreakCount, tvTotalDays, tvTotalDocs, tvTotalTests, tvnDays);
    }
    // Example: if every id through tvTotalDocs is present but tvTotalTests is absent, the block is
    // left with id = R.id.tvTotalTests and the message names that entry. The views already found
    // are discarded and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
