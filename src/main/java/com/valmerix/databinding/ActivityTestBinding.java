package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.valmerix.activity.NonSwipeableViewPager;
import com.valmerix.util.CustomTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.payu.gpay.utils.ViewFinder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Holds typed references to the views of the activity_test layout. They are resolved once in
 * inflate(), so callers never look them up by ID themselves. Every field is final and is set only
 * through the constructor.
 */
public final class ActivityTestBinding implements ViewBinding {

  public final SlidingUpPanelLayout rootView;

  public final LottieAnimationView animationView;

  public final ConstraintLayout clAnimation;

  public final View corrSeparator;

  public final CardView cvContinue;

  public final RecyclerView gridView;

  public final ImageView ivBackButton;

  public final ImageView ivOpen;

  public final ImageView ivPrevious;

  public final ImageView ivSettings;

  public final ImageView ivShowMore;

  public final ImageView ivSubmit;

  public final LottieAnimationView lavFlame;

  public final View line;

  public final View lineSeparator;

  public final LinearLayout llMain;

  public final LinearLayout llSec;

  public final LinearLayout llTimeLeftOption;

  public final ConstraintLayout lrCorrectIncorrect;

  public final ScrollView mScroll;

  public final LeavePracticeBinding questionCount;

  public final RelativeLayout rlLeftSideIcon;

  public final RecyclerView sectionView;

  public final SlidingUpPanelLayout slidingUpPanel;

  public final TabLayout tabs;

  public final CustomTabLayout tabsGridList;

  public final RelativeLayout toolbar;

  public final RelativeLayout toolbar2;

  public final TextView tvCorrectIncorrect;

  public final TextView tvEndTest;

  public final TextView tvGrid;

  public final TextView tvList;

  public final TextView tvNext;

  public final TextView tvResumeTest;

  public final TextView tvResumeTest1;

  public final TextView tvSubmitTest;

  public final TextView tvSubmitTest1;

  public final TextView tvTextInRow;

  public final TextView tvTimeLeft;

  public final View v1;

  public final NonSwipeableViewPager viewPager;

  public final View viewSeparator;

  /**
   * Assigns each argument to the field of the same name and does no checking. Argument order must
   * match the call at the end of inflate(), because many neighbouring parameters share a type
   * (View, TextView, ImageView). Swapping two of them would still compile but bind the wrong
   * views.
   */
  public ActivityTestBinding(
      SlidingUpPanelLayout rootView,
      LottieAnimationView animationView,
      ConstraintLayout clAnimation,
      View corrSeparator,
      CardView cvContinue,
      RecyclerView gridView,
      ImageView ivBackButton,
      ImageView ivOpen,
      ImageView ivPrevious,
      ImageView ivSettings,
      ImageView ivShowMore,
      ImageView ivSubmit,
      LottieAnimationView lavFlame,
      View line,
      View lineSeparator,
      LinearLayout llMain,
      LinearLayout llSec,
      LinearLayout llTimeLeftOption,
      ConstraintLayout lrCorrectIncorrect,
      ScrollView mScroll,
      LeavePracticeBinding questionCount,
      RelativeLayout rlLeftSideIcon,
      RecyclerView sectionView,
      SlidingUpPanelLayout slidingUpPanel,
      TabLayout tabs,
      CustomTabLayout tabsGridList,
      RelativeLayout toolbar,
      RelativeLayout toolbar2,
      TextView tvCorrectIncorrect,
      TextView tvEndTest,
      TextView tvGrid,
      TextView tvList,
      TextView tvNext,
      TextView tvResumeTest,
      TextView tvResumeTest1,
      TextView tvSubmitTest,
      TextView tvSubmitTest1,
      TextView tvTextInRow,
      TextView tvTimeLeft,
      View v1,
      NonSwipeableViewPager viewPager,
      View viewSeparator) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clAnimation = clAnimation;
    this.corrSeparator = corrSeparator;
    this.cvContinue = cvContinue;
    this.gridView = gridView;
    this.ivBackButton = ivBackButton;
    this.ivOpen = ivOpen;
    this.ivPrevious = ivPrevious;
    this.ivSettings = ivSettings;
    this.ivShowMore = ivShowMore;
    this.ivSubmit = ivSubmit;
    this.lavFlame = lavFlame;
    this.line = line;
    this.lineSeparator = lineSeparator;
    this.llMain = llMain;
    this.llSec = llSec;
    this.llTimeLeftOption = llTimeLeftOption;
    this.lrCorrectIncorrect = lrCorrectIncorrect;
    this.mScroll = mScroll;
    this.questionCount = questionCount;
    this.rlLeftSideIcon = rlLeftSideIcon;
    this.sectionView = sectionView;
    this.slidingUpPanel = slidingUpPanel;
    this.tabs = tabs;
    this.tabsGridList = tabsGridList;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tvCorrectIncorrect = tvCorrectIncorrect;
    this.tvEndTest = tvEndTest;
    this.tvGrid = tvGrid;
    this.tvList = tvList;
    this.tvNext = tvNext;
    this.tvResumeTest = tvResumeTest;
    this.tvResumeTest1 = tvResumeTest1;
    this.tvSubmitTest = tvSubmitTest;
    this.tvSubmitTest1 = tvSubmitTest1;
    this.tvTextInRow = tvTextInRow;
    this.tvTimeLeft = tvTimeLeft;
    this.v1 = v1;
    this.viewPager = viewPager;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the inflated top-level panel. This is the same object as slidingUpPanel.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_test and resolves every required child, failing fast if any is absent.
   * Several views (cTimeTaken, drag_view, lavBackground, tvAskAi, tvTimer and others) are looked
   * up and null-checked but get no field. The layout must still contain them, or inflate() throws.
   * Removing an ID from the layout therefore breaks inflation even if no field refers to it.
   */
  public static ActivityTestBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root view, unattached. The
    // caller is then responsible for placing it, for example with
    // setContentView(binding.getRoot()).
    View rootView = inflater.inflate(LayoutIds.activity_test, null, false);
    // Always holds the ID most recently tried. When a lookup fails, the code after the missingId
    // block uses it to name that view in the exception.
    int id;
    // Any "break missingId" skips the rest of the block, including the return, and falls through
    // to the throw at the end. The block can only be left normally by returning, so reaching the
    // code after it always means a view was missing. Lookups run in the order written, and only
    // the first missing view is reported.
    missingId: {
      id = IdRes.animationView;
      LottieAnimationView animationView = ViewFinder.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = IdRes.cTimeTaken;
      Chronometer cTimeTaken = ViewFinder.findChildViewById(id, rootView);
      if (cTimeTaken == null) {
        break missingId;
      }

      id = IdRes.clAnimation;
      ConstraintLayout clAnimation = ViewFinder.findChildViewById(id, rootView);
      if (clAnimation == null) {
        break missingId;
      }

      id = IdRes.clViewChange;
      ConstraintLayout clViewChange = ViewFinder.findChildViewById(id, rootView);
      if (clViewChange == null) {
        break missingId;
      }

      id = IdRes.corrSeparator;
      View corrSeparator = ViewFinder.findChildViewById(id, rootView);
      if (corrSeparator == null) {
        break missingId;
      }

      id = IdRes.cvContinue;
      CardView cvContinue = ViewFinder.findChildViewById(id, rootView);
      if (cvContinue == null) {
        break missingId;
      }

      id = IdRes.drag_view;
      LinearLayout dragView = ViewFinder.findChildViewById(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      id = IdRes.gridView;
      RecyclerView gridView = ViewFinder.findChildViewById(id, rootView);
      if (gridView == null) {
        break missingId;
      }

      id = IdRes.ivBackButton;
      ImageView ivBackButton = ViewFinder.findChildViewById(id, rootView);
      if (ivBackButton == null) {
        break missingId;
      }

      id = IdRes.ivOpen;
      ImageView ivOpen = ViewFinder.findChildViewById(id, rootView);
      if (ivOpen == null) {
        break missingId;
      }

      id = IdRes.ivPrevious;
      ImageView ivPrevious = ViewFinder.findChildViewById(id, rootView);
      if (ivPrevious == null) {
        break missingId;
      }

      id = IdRes.ivSettings;
      ImageView ivSettings = ViewFinder.findChildViewById(id, rootView);
      if (ivSettings == null) {
        break missingId;
      }

      id = IdRes.ivShowMore;
      ImageView ivShowMore = ViewFinder.findChildViewById(id, rootView);
      if (ivShowMore == null) {
        break missingId;
      }

      id = IdRes.ivSubmit;
      ImageView ivSubmit = ViewFinder.findChildViewById(id, rootView);
      if (ivSubmit == null) {
        break missingId;
      }

      id = IdRes.lavBackground;
      LottieAnimationView lavBackground = ViewFinder.findChildViewById(id, rootView);
      if (lavBackground == null) {
        break missingId;
      }

      id = IdRes.lavFlame;
      LottieAnimationView lavFlame = ViewFinder.findChildViewById(id, rootView);
      if (lavFlame == null) {
        break missingId;
      }

      id = IdRes.line;
      View line = ViewFinder.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = IdRes.lineSeparator;
      View lineSeparator = ViewFinder.findChildViewById(id, rootView);
      if (lineSeparator == null) {
        break missingId;
      }

      id = IdRes.llAttempted;
      LinearLayout llAttempted = ViewFinder.findChildViewById(id, rootView);
      if (llAttempted == null) {
        break missingId;
      }

      id = IdRes.llCorrect;
      LinearLayout llCorrect = ViewFinder.findChildViewById(id, rootView);
      if (llCorrect == null) {
        break missingId;
      }

      id = IdRes.llMain;
      LinearLayout llMain = ViewFinder.findChildViewById(id, rootView);
      if (llMain == null) {
        break missingId;
      }

      id = IdRes.llScore;
      LinearLayout llScore = ViewFinder.findChildViewById(id, rootView);
      if (llScore == null) {
        break missingId;
      }

      id = IdRes.llSec;
      LinearLayout llSec = ViewFinder.findChildViewById(id, rootView);
      if (llSec == null) {
        break missingId;
      }

      id = IdRes.llStats;
      LinearLayout llStats = ViewFinder.findChildViewById(id, rootView);
      if (llStats == null) {
        break missingId;
      }

      id = IdRes.llTabs;
      LinearLayout llTabs = ViewFinder.findChildViewById(id, rootView);
      if (llTabs == null) {
        break missingId;
      }

      id = IdRes.llTimeLeft;
      LinearLayout llTimeLeft = ViewFinder.findChildViewById(id, rootView);
      if (llTimeLeft == null) {
        break missingId;
      }

      id = IdRes.llTimeLeftOption;
      LinearLayout llTimeLeftOption = ViewFinder.findChildViewById(id, rootView);
      if (llTimeLeftOption == null) {
        break missingId;
      }

      id = IdRes.llTimeTaken;
      LinearLayout llTimeTaken = ViewFinder.findChildViewById(id, rootView);
      if (llTimeTaken == null) {
        break missingId;
      }

      id = IdRes.lrCorrectIncorrect;
      ConstraintLayout lrCorrectIncorrect = ViewFinder.findChildViewById(id, rootView);
      if (lrCorrectIncorrect == null) {
        break missingId;
      }

      id = IdRes.lrPreviousNext;
      ConstraintLayout lrPreviousNext = ViewFinder.findChildViewById(id, rootView);
      if (lrPreviousNext == null) {
        break missingId;
      }

      id = IdRes.mScroll;
      ScrollView mScroll = ViewFinder.findChildViewById(id, rootView);
      if (mScroll == null) {
        break missingId;
      }

      // The include root is stored under the field name questionCount, but its layout ID is
      // quesCount. It is resolved as a plain View here and only wrapped in LeavePracticeBinding
      // once all of its children have been found.
      id = IdRes.quesCount;
      View questionCount = ViewFinder.findChildViewById(id, rootView);
      if (questionCount == null) {
        break missingId;
      }

      // Views of the included quesCount layout; a missing one is reported against that layout
      int questionCountId;
      missingQuestionCountId: {
        questionCountId = IdRes.pieChart;
        PieChart questionCountPieChart = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountPieChart == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvCorrect;
        TextView questionCountTvCorrect = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvCorrect == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvCorrectCount;
        TextView questionCountTvCorrectCount = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvCorrectCount == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvIncorrect;
        TextView questionCountTvIncorrect = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvIncorrect == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvIncorrectCount;
        TextView questionCountTvIncorrectCount = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvIncorrectCount == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvMarked;
        TextView questionCountTvMarked = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvMarked == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvMarkedText;
        TextView questionCountTvMarkedText = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvMarkedText == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvUnattempted;
        TextView questionCountTvUnattempted = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvUnattempted == null) {
          break missingQuestionCountId;
        }

        questionCountId = IdRes.tvUnattemptedCount;
        TextView questionCountTvUnattemptedCount = ViewFinder.findChildViewById(questionCountId, questionCount);
        if (questionCountTvUnattemptedCount == null) {
          break missingQuestionCountId;
        }

        // Casting to ConstraintLayout requires that the quesCount root is a ConstraintLayout. Any
        // other type throws ClassCastException here rather than the missing-view
        // NullPointerException.
        LeavePracticeBinding binding_questionCount = new LeavePracticeBinding(
            (ConstraintLayout) questionCount, questionCountPieChart, questionCountTvCorrect,
            questionCountTvCorrectCount, questionCountTvIncorrect, questionCountTvIncorrectCount,
            questionCountTvMarked, questionCountTvMarkedText, questionCountTvUnattempted,
            questionCountTvUnattemptedCount);

        // From here on, lookups go back to rootView and to id, while still nested in the inner
        // block. The include has already been validated, so no path below breaks to
        // missingQuestionCountId.
        id = IdRes.rlBottomBar;
        RelativeLayout rlBottomBar = ViewFinder.findChildViewById(id, rootView);
        if (rlBottomBar == null) {
          break missingId;
        }

        id = IdRes.rlLeftSideIcon;
        RelativeLayout rlLeftSideIcon = ViewFinder.findChildViewById(id, rootView);
        if (rlLeftSideIcon == null) {
          break missingId;
        }

        id = IdRes.rlMainLayout;
        RelativeLayout rlMainLayout = ViewFinder.findChildViewById(id, rootView);
        if (rlMainLayout == null) {
          break missingId;
        }

        id = IdRes.rvNumbers;
        RecyclerView rvNumbers = ViewFinder.findChildViewById(id, rootView);
        if (rvNumbers == null) {
          break missingId;
        }

        id = IdRes.sectionView;
        RecyclerView sectionView = ViewFinder.findChildViewById(id, rootView);
        if (sectionView == null) {
          break missingId;
        }

        // This is the root itself, not a child lookup, so it needs no null check. The cast fails
        // with ClassCastException if the layout's root is not a SlidingUpPanelLayout. That failure
        // happens before any of the remaining children are checked.
        SlidingUpPanelLayout slidingUpPanel = (SlidingUpPanelLayout) rootView;

        id = IdRes.tabs;
        TabLayout tabs = ViewFinder.findChildViewById(id, rootView);
        if (tabs == null) {
          break missingId;
        }

        id = IdRes.tabsGridList;
        CustomTabLayout tabsGridList = ViewFinder.findChildViewById(id, rootView);
        if (tabsGridList == null) {
          break missingId;
        }

        id = IdRes.toolbar;
        RelativeLayout toolbar = ViewFinder.findChildViewById(id, rootView);
        if (toolbar == null) {
          break missingId;
        }

        id = IdRes.toolbar2;
        RelativeLayout toolbar2 = ViewFinder.findChildViewById(id, rootView);
        if (toolbar2 == null) {
          break missingId;
        }

        id = IdRes.tvAskAi;
        TextView tvAskAi = ViewFinder.findChildViewById(id, rootView);
        if (tvAskAi == null) {
          break missingId;
        }

        id = IdRes.tvAttemptedCount;
        TextView tvAttemptedCount = ViewFinder.findChildViewById(id, rootView);
        if (tvAttemptedCount == null) {
          break missingId;
        }

        id = IdRes.tvAttemptedCountTestOption;
        TextView tvAttemptedCountTestOption = ViewFinder.findChildViewById(id, rootView);
        if (tvAttemptedCountTestOption == null) {
          break missingId;
        }

        id = IdRes.tvAttemptedLabel;
        TextView tvAttemptedLabel = ViewFinder.findChildViewById(id, rootView);
        if (tvAttemptedLabel == null) {
          break missingId;
        }

        id = IdRes.tvContentTitle;
        TextView tvContentTitle = ViewFinder.findChildViewById(id, rootView);
        if (tvContentTitle == null) {
          break missingId;
        }

        id = IdRes.tvCorrectCount;
        TextView tvCorrectCount = ViewFinder.findChildViewById(id, rootView);
        if (tvCorrectCount == null) {
          break missingId;
        }

        id = IdRes.tvCorrectIncorrect;
        TextView tvCorrectIncorrect = ViewFinder.findChildViewById(id, rootView);
        if (tvCorrectIncorrect == null) {
          break missingId;
        }

        id = IdRes.tvCorrectLabel;
        TextView tvCorrectLabel = ViewFinder.findChildViewById(id, rootView);
        if (tvCorrectLabel == null) {
          break missingId;
        }

        id = IdRes.tvEndTest;
        TextView tvEndTest = ViewFinder.findChildViewById(id, rootView);
        if (tvEndTest == null) {
          break missingId;
        }

        id = IdRes.tvEndingOnLabel;
        TextView tvEndingOnLabel = ViewFinder.findChildViewById(id, rootView);
        if (tvEndingOnLabel == null) {
          break missingId;
        }

        id = IdRes.tvGrid;
        TextView tvGrid = ViewFinder.findChildViewById(id, rootView);
        if (tvGrid == null) {
          break missingId;
        }

        id = IdRes.tvList;
        TextView tvList = ViewFinder.findChildViewById(id, rootView);
        if (tvList == null) {
          break missingId;
        }

        id = IdRes.tvMarkedCountTestOption;
        TextView tvMarkedCountTestOption = ViewFinder.findChildViewById(id, rootView);
        if (tvMarkedCountTestOption == null) {
          break missingId;
        }

        id = IdRes.tvMarkedLabel;
        TextView tvMarkedLabel = ViewFinder.findChildViewById(id, rootView);
        if (tvMarkedLabel == null) {
          break missingId;
        }

        id = IdRes.tvNext;
        TextView tvNext = ViewFinder.findChildViewById(id, rootView);
        if (tvNext == null) {
          break missingId;
        }

        id = IdRes.tvNextItem;
        TextView tvNextItem = ViewFinder.findChildViewById(id, rootView);
        if (tvNextItem == null) {
          break missingId;
        }

        id = IdRes.tvResetTest;
        TextView tvResetTest = ViewFinder.findChildViewById(id, rootView);
        if (tvResetTest == null) {
          break missingId;
        }

        id = IdRes.tvResumeTest;
        TextView tvResumeTest = ViewFinder.findChildViewById(id, rootView);
        if (tvResumeTest == null) {
          break missingId;
        }

        id = IdRes.tvResumeTest1;
        TextView tvResumeTest1 = ViewFinder.findChildViewById(id, rootView);
        if (tvResumeTest1 == null) {
          break missingId;
        }

        id = IdRes.tvScore;
        TextView tvScore = ViewFinder.findChildViewById(id, rootView);
        if (tvScore == null) {
          break missingId;
        }

        id = IdRes.tvStartingOnLabel;
        TextView tvStartingOnLabel = ViewFinder.findChildViewById(id, rootView);
        if (tvStartingOnLabel == null) {
          break missingId;
        }

        id = IdRes.tvSubmitTest;
        TextView tvSubmitTest = ViewFinder.findChildViewById(id, rootView);
        if (tvSubmitTest == null) {
          break missingId;
        }

        id = IdRes.tvSubmitTest1;
        TextView tvSubmitTest1 = ViewFinder.findChildViewById(id, rootView);
        if (tvSubmitTest1 == null) {
          break missingId;
        }

        id = IdRes.tvSwipe;
        TextView tvSwipe = ViewFinder.findChildViewById(id, rootView);
        if (tvSwipe == null) {
          break missingId;
        }

        id = IdRes.tvTextInRow;
        TextView tvTextInRow = ViewFinder.findChildViewById(id, rootView);
        if (tvTextInRow == null) {
          break missingId;
        }

        id = IdRes.tvTimeLabel;
        TextView tvTimeLabel = ViewFinder.findChildViewById(id, rootView);
        if (tvTimeLabel == null) {
          break missingId;
        }

        id = IdRes.tvTimeLeft;
        TextView tvTimeLeft = ViewFinder.findChildViewById(id, rootView);
        if (tvTimeLeft == null) {
          break missingId;
        }

        id = IdRes.tvTimeLeftLabel;
        TextView tvTimeLeftLabel = ViewFinder.findChildViewById(id, rootView);
        if (tvTimeLeftLabel == null) {
          break missingId;
        }

        id = IdRes.tvTimer;
        TextView tvTimer = ViewFinder.findChildViewById(id, rootView);
        if (tvTimer == null) {
          break missingId;
        }

        id = IdRes.tvUpNext;
        TextView tvUpNext = ViewFinder.findChildViewById(id, rootView);
        if (tvUpNext == null) {
          break missingId;
        }

        id = IdRes.tvunAttemptedCountTestOption;
        TextView tvunAttemptedCountTestOption = ViewFinder.findChildViewById(id, rootView);
        if (tvunAttemptedCountTestOption == null) {
          break missingId;
        }

        id = IdRes.v1;
        View v1 = ViewFinder.findChildViewById(id, rootView);
        if (v1 == null) {
          break missingId;
        }

        id = IdRes.viewPager;
        NonSwipeableViewPager viewPager = ViewFinder.findChildViewById(id, rootView);
        if (viewPager == null) {
          break missingId;
        }

        id = IdRes.viewSeparator;
        View viewSeparator = ViewFinder.findChildViewById(id, rootView);
        if (viewSeparator == null) {
          break missingId;
        }

        // The same cast is repeated for the rootView parameter. As a result, rootView and
        // slidingUpPanel refer to the identical object. Arguments must follow the constructor's
        // parameter order exactly.
        return new ActivityTestBinding((SlidingUpPanelLayout) rootView, animationView, clAnimation,
            corrSeparator, cvContinue, gridView, ivBackButton, ivOpen, ivPrevious, ivSettings,
            ivShowMore, ivSubmit, lavFlame, line, lineSeparator, llMain, llSec, llTimeLeftOption,
            lrCorrectIncorrect, mScroll, binding_questionCount, rlLeftSideIcon, sectionView,
            slidingUpPanel, tabs, tabsGridList, toolbar, toolbar2, tvCorrectIncorrect, tvEndTest,
            tvGrid, tvList, tvNext, tvResumeTest, tvResumeTest1, tvSubmitTest, tvSubmitTest1,
            tvTextInRow, tvTimeLeft, v1, viewPager, viewSeparator);
      }
      // This is reached only by a break out of missingQuestionCountId, meaning a child of the
      // included layout was absent. getResourceName throws Resources.NotFoundException if the ID
      // cannot be resolved, and that exception replaces the intended message.
      String missingQuestionCountId = questionCount.getResources().getResourceName(questionCountId);
      // This is signalled as a NullPointerException so callers see a missing required view the
      // same way as for top-level lookups. Only the message tells the two cases apart.
      throw new NullPointerException("Missing required view with ID: ".concat(missingQuestionCountId));
    }
    // This is reached only by a break out of missingId, and id names the first required view that
    // was not found. Example: if tvTimer is absent, every check before it passes and the message
    // names the tvTimer resource. Any view missing after it is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Inflation never returns a partly filled binding. Either every required view exists or this
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
