/*
 * Holds typed references to the views of the activity_test layout so a screen can reach them
 * without repeated lookups by id. The static inflate method inflates the layout, resolves each
 * required id in turn, builds a nested LeavePracticeBinding for the included quesCount layout, and
 * passes the found views to the constructor. A missing id stops the process with a
 * NullPointerException that names that id. The constructor stores those views and also fills alias
 * fields, some pointing at the same views under other names and some looked up again from the root
 * by id.
 */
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
import com.valmerix.R;
import com.valmerix.activity.NonSwipeableViewPager;
import com.valmerix.util.CustomTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Every field is final and set once in the constructor, so a binding reflects the views that
 * existed when it was built. A new inflation of the layout needs a new binding; an old one keeps
 * pointing at the old view tree.
 */
public final class ActivityTestBinding implements ViewBinding {

  /**
   * When built through inflate this is the inflated layout root, and it is the same object as
   * slidingUpPanel because both come from the one rootView.
   */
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

  /**
   * Not a view but a child binding over the included quesCount layout; its own root is the view
   * found under R.id.quesCount, cast to ConstraintLayout, and its children were searched only
   * inside that include.
   */
  public final LeavePracticeBinding questionCount;

  public final RelativeLayout rlLeftSideIcon;

  public final RecyclerView sectionView;

  /**
   * Same reference as rootView when built through inflate, exposed under a second name so callers
   * can drive the panel without casting getRoot().
   */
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
   * Public, so any code may pass views in directly; it does no null checks of its own. Only
   * inflate guarantees that the parameters are non-null, by breaking out before construction when
   * any required lookup fails.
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
    // Plain one-to-one copies of the parameters; the assignments after these depend on rootView
    // already being known, since they search under it.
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
    // nextButton and btnNext both receive the tvNext parameter, so tvNext, nextButton and btnNext
    // are one view under three names; a text or listener set through any of them shows on the same
    // button.
    this.nextButton = tvNext;
    this.btnNext = tvNext;
    // sectionBar and sectionPlaceholder both alias the llSec parameter, so hiding or showing
    // through either name changes the same row.
    this.sectionBar = llSec;
    this.sectionPlaceholder = llSec;
    // Resolved again by id under rootView rather than taken as a parameter. Through inflate this
    // cannot be null, because inflate already required R.id.tvTimer under the same unchanged root.
    // A direct constructor call gets null here if the root has no such child.
    this.tvTimer = ViewBindings.findChildViewById(rootView, R.id.tvTimer);
    // Must run after the tvTimer lookup: Header copies the reference once when it is built, and
    // both fields are final, so the header could never pick up a later value.
    this.headerLayout = new Header(this.tvTimer);
    // Unlike the parameters, this id is not among the ones inflate requires, so the field is null
    // when the layout has no child with R.id.errorMessage; callers must check before use.
    this.errorMessage = ViewBindings.findChildViewById(rootView, R.id.errorMessage);
    // Another alias: tvSubmit is the same view as tvSubmitTest, not a separate button.
    this.tvSubmit = tvSubmitTest;
    // These four use the platform findViewById on the root, which also matches the root itself and
    // returns null when nothing matches. None of them is checked by inflate, so each may be null
    // and no exception reports its absence.
    this.contentView = rootView.findViewById(R.id.contentView);
    this.bottomView = rootView.findViewById(R.id.bottomView);
    this.resultView = rootView.findViewById(R.id.resultView);
    this.resultOverlay = rootView.findViewById(R.id.resultOverlay);
  }

  /**
   * Returns the outermost view of the binding, the one a caller attaches to a window or parent; it
   * is the same object as slidingUpPanel.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding in one pass. The method either returns a binding whose parameter-backed
   * fields are all non-null or throws; it never returns null or a partial binding.
   */
  public static ActivityTestBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree, so the caller is responsible
    // for attaching getRoot() somewhere.
    View rootView = inflater.inflate(R.layout.activity_test, null, false);
    // Assigned just before each lookup so that, at any break, it still holds the id whose lookup
    // failed; the throw after the block reads it to name that view.
    int id;
    // The labeled block acts as a forward jump: the success path returns from inside it, so
    // control reaches the code after it only through a break, and every break from here lands on
    // the final throw.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Some lookups, such as this one, clViewChange, drag_view and lavBackground, are presence
      // checks only: inflate requires the view to exist and throws if it does not, but the view is
      // not handed to the constructor.
      id = R.id.cTimeTaken;
      Chronometer cTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (cTimeTaken == null) {
        break missingId;
      }

      id = R.id.clAnimation;
      ConstraintLayout clAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clAnimation == null) {
        break missingId;
      }

      id = R.id.clViewChange;
      ConstraintLayout clViewChange = ViewBindings.findChildViewById(rootView, id);
      if (clViewChange == null) {
        break missingId;
      }

      id = R.id.corrSeparator;
      View corrSeparator = ViewBindings.findChildViewById(rootView, id);
      if (corrSeparator == null) {
        break missingId;
      }

      id = R.id.cvContinue;
      CardView cvContinue = ViewBindings.findChildViewById(rootView, id);
      if (cvContinue == null) {
        break missingId;
      }

      id = R.id.drag_view;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.lavBackground;
      LottieAnimationView lavBackground = ViewBindings.findChildViewById(rootView, id);
      if (lavBackground == null) {
        break missingId;
      }

      id = R.id.lavFlame;
      LottieAnimationView lavFlame = ViewBindings.findChildViewById(rootView, id);
      if (lavFlame == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.llAttempted;
      LinearLayout llAttempted = ViewBindings.findChildViewById(rootView, id);
      if (llAttempted == null) {
        break missingId;
      }

      id = R.id.llCorrect;
      LinearLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llSec;
      LinearLayout llSec = ViewBindings.findChildViewById(rootView, id);
      if (llSec == null) {
        break missingId;
      }

      id = R.id.llStats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.llTimeLeft;
      LinearLayout llTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLeft == null) {
        break missingId;
      }

      id = R.id.llTimeLeftOption;
      LinearLayout llTimeLeftOption = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLeftOption == null) {
        break missingId;
      }

      id = R.id.llTimeTaken;
      LinearLayout llTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTaken == null) {
        break missingId;
      }

      id = R.id.lrCorrectIncorrect;
      ConstraintLayout lrCorrectIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (lrCorrectIncorrect == null) {
        break missingId;
      }

      id = R.id.lrPreviousNext;
      ConstraintLayout lrPreviousNext = ViewBindings.findChildViewById(rootView, id);
      if (lrPreviousNext == null) {
        break missingId;
      }

      id = R.id.mScroll;
      ScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      // Fetched as a plain View because only its children are needed as typed views here; the cast
      // to ConstraintLayout happens when the child binding is built.
      id = R.id.quesCount;
      View questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      // Views of the included quesCount layout; a missing one is reported against that layout
      int questionCountId;
      // A nested label so that a missing child of the include is reported with the include's own
      // id variable. A break of this label lands on the throw just after the block; a break of
      // missingId from inside it leaves both blocks and reaches the outer throw instead.
      missingQuestionCountId: {
        questionCountId = R.id.pieChart;
        // Searching under questionCount rather than rootView keeps these lookups inside the
        // included layout; tvCorrectCount, for example, is searched for both here and later under
        // rootView.
        PieChart questionCountPieChart = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountPieChart == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvCorrect;
        TextView questionCountTvCorrect = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvCorrect == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvCorrectCount;
        TextView questionCountTvCorrectCount = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvCorrectCount == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvIncorrect;
        TextView questionCountTvIncorrect = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvIncorrect == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvIncorrectCount;
        TextView questionCountTvIncorrectCount = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvIncorrectCount == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvMarked;
        TextView questionCountTvMarked = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvMarked == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvMarkedText;
        TextView questionCountTvMarkedText = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvMarkedText == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvUnattempted;
        TextView questionCountTvUnattempted = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvUnattempted == null) {
          break missingQuestionCountId;
        }

        questionCountId = R.id.tvUnattemptedCount;
        TextView questionCountTvUnattemptedCount = ViewBindings.findChildViewById(questionCount, questionCountId);
        if (questionCountTvUnattemptedCount == null) {
          break missingQuestionCountId;
        }

        // Throws ClassCastException if the include's root is not a ConstraintLayout. The arguments
        // follow LeavePracticeBinding's parameter order; many share the type TextView, so a swap
        // would still compile and silently bind the wrong labels.
        LeavePracticeBinding binding_questionCount = new LeavePracticeBinding(
            (ConstraintLayout) questionCount, questionCountPieChart, questionCountTvCorrect,
            questionCountTvCorrectCount, questionCountTvIncorrect, questionCountTvIncorrectCount,
            questionCountTvMarked, questionCountTvMarkedText, questionCountTvUnattempted,
            questionCountTvUnattemptedCount);

        // The remaining top-level lookups sit inside the nested block only so the finished
        // binding_questionCount is still in scope at the return. They still break to missingId, so
        // a failure here is reported through id, not questionCountId.
        id = R.id.rlBottomBar;
        RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
        if (rlBottomBar == null) {
          break missingId;
        }

        id = R.id.rlLeftSideIcon;
        RelativeLayout rlLeftSideIcon = ViewBindings.findChildViewById(rootView, id);
        if (rlLeftSideIcon == null) {
          break missingId;
        }

        id = R.id.rlMainLayout;
        RelativeLayout rlMainLayout = ViewBindings.findChildViewById(rootView, id);
        if (rlMainLayout == null) {
          break missingId;
        }

        id = R.id.rvNumbers;
        RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
        if (rvNumbers == null) {
          break missingId;
        }

        id = R.id.sectionView;
        RecyclerView sectionView = ViewBindings.findChildViewById(rootView, id);
        if (sectionView == null) {
          break missingId;
        }

        // No lookup: the layout root itself is the panel. Throws ClassCastException if the root of
        // activity_test is not a SlidingUpPanelLayout.
        SlidingUpPanelLayout slidingUpPanel = (SlidingUpPanelLayout) rootView;

        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
          break missingId;
        }

        id = R.id.tabsGridList;
        CustomTabLayout tabsGridList = ViewBindings.findChildViewById(rootView, id);
        if (tabsGridList == null) {
          break missingId;
        }

        id = R.id.toolbar;
        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.toolbar2;
        RelativeLayout toolbar2 = ViewBindings.findChildViewById(rootView, id);
        if (toolbar2 == null) {
          break missingId;
        }

        id = R.id.tvAskAi;
        TextView tvAskAi = ViewBindings.findChildViewById(rootView, id);
        if (tvAskAi == null) {
          break missingId;
        }

        id = R.id.tvAttemptedCount;
        TextView tvAttemptedCount = ViewBindings.findChildViewById(rootView, id);
        if (tvAttemptedCount == null) {
          break missingId;
        }

        id = R.id.tvAttemptedCountTestOption;
        TextView tvAttemptedCountTestOption = ViewBindings.findChildViewById(rootView, id);
        if (tvAttemptedCountTestOption == null) {
          break missingId;
        }

        id = R.id.tvAttemptedLabel;
        TextView tvAttemptedLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvAttemptedLabel == null) {
          break missingId;
        }

        id = R.id.tvContentTitle;
        TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvContentTitle == null) {
          break missingId;
        }

        id = R.id.tvCorrectCount;
        TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCorrectCount == null) {
          break missingId;
        }

        id = R.id.tvCorrectIncorrect;
        TextView tvCorrectIncorrect = ViewBindings.findChildViewById(rootView, id);
        if (tvCorrectIncorrect == null) {
          break missingId;
        }

        id = R.id.tvCorrectLabel;
        TextView tvCorrectLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCorrectLabel == null) {
          break missingId;
        }

        id = R.id.tvEndTest;
        TextView tvEndTest = ViewBindings.findChildViewById(rootView, id);
        if (tvEndTest == null) {
          break missingId;
        }

        id = R.id.tvEndingOnLabel;
        TextView tvEndingOnLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvEndingOnLabel == null) {
          break missingId;
        }

        id = R.id.tvGrid;
        TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
        if (tvGrid == null) {
          break missingId;
        }

        id = R.id.tvList;
        TextView tvList = ViewBindings.findChildViewById(rootView, id);
        if (tvList == null) {
          break missingId;
        }

        id = R.id.tvMarkedCountTestOption;
        TextView tvMarkedCountTestOption = ViewBindings.findChildViewById(rootView, id);
        if (tvMarkedCountTestOption == null) {
          break missingId;
        }

        id = R.id.tvMarkedLabel;
        TextView tvMarkedLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvMarkedLabel == null) {
          break missingId;
        }

        id = R.id.tvNext;
        TextView tvNext = ViewBindings.findChildViewById(rootView, id);
        if (tvNext == null) {
          break missingId;
        }

        id = R.id.tvNextItem;
        TextView tvNextItem = ViewBindings.findChildViewById(rootView, id);
        if (tvNextItem == null) {
          break missingId;
        }

        id = R.id.tvResetTest;
        TextView tvResetTest = ViewBindings.findChildViewById(rootView, id);
        if (tvResetTest == null) {
          break missingId;
        }

        id = R.id.tvResumeTest;
        TextView tvResumeTest = ViewBindings.findChildViewById(rootView, id);
        if (tvResumeTest == null) {
          break missingId;
        }

        id = R.id.tvResumeTest1;
        TextView tvResumeTest1 = ViewBindings.findChildViewById(rootView, id);
        if (tvResumeTest1 == null) {
          break missingId;
        }

        id = R.id.tvScore;
        TextView tvScore = ViewBindings.findChildViewById(rootView, id);
        if (tvScore == null) {
          break missingId;
        }

        id = R.id.tvStartingOnLabel;
        TextView tvStartingOnLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvStartingOnLabel == null) {
          break missingId;
        }

        id = R.id.tvSubmitTest;
        TextView tvSubmitTest = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmitTest == null) {
          break missingId;
        }

        id = R.id.tvSubmitTest1;
        TextView tvSubmitTest1 = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmitTest1 == null) {
          break missingId;
        }

        id = R.id.tvSwipe;
        TextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
        if (tvSwipe == null) {
          break missingId;
        }

        id = R.id.tvTextInRow;
        TextView tvTextInRow = ViewBindings.findChildViewById(rootView, id);
        if (tvTextInRow == null) {
          break missingId;
        }

        id = R.id.tvTimeLabel;
        TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeLabel == null) {
          break missingId;
        }

        id = R.id.tvTimeLeft;
        TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeLeft == null) {
          break missingId;
        }

        id = R.id.tvTimeLeftLabel;
        TextView tvTimeLeftLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeLeftLabel == null) {
          break missingId;
        }

        id = R.id.tvTimer;
        TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
        if (tvTimer == null) {
          break missingId;
        }

        id = R.id.tvUpNext;
        TextView tvUpNext = ViewBindings.findChildViewById(rootView, id);
        if (tvUpNext == null) {
          break missingId;
        }

        id = R.id.tvunAttemptedCountTestOption;
        TextView tvunAttemptedCountTestOption = ViewBindings.findChildViewById(rootView, id);
        if (tvunAttemptedCountTestOption == null) {
          break missingId;
        }

        id = R.id.v1;
        View v1 = ViewBindings.findChildViewById(rootView, id);
        if (v1 == null) {
          break missingId;
        }

        id = R.id.viewPager;
        NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
          break missingId;
        }

        id = R.id.viewSeparator;
        View viewSeparator = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator == null) {
          break missingId;
        }

        // The argument order must match the constructor exactly; with so many TextView and View
        // parameters, a swapped pair compiles and binds the wrong view.
        return new ActivityTestBinding((SlidingUpPanelLayout) rootView, animationView, clAnimation,
            corrSeparator, cvContinue, gridView, ivBackButton, ivOpen, ivPrevious, ivSettings,
            ivShowMore, ivSubmit, lavFlame, line, lineSeparator, llMain, llSec, llTimeLeftOption,
            lrCorrectIncorrect, mScroll, binding_questionCount, rlLeftSideIcon, sectionView,
            slidingUpPanel, tabs, tabsGridList, toolbar, toolbar2, tvCorrectIncorrect, tvEndTest,
            tvGrid, tvList, tvNext, tvResumeTest, tvResumeTest1, tvSubmitTest, tvSubmitTest1,
            tvTextInRow, tvTimeLeft, v1, viewPager, viewSeparator);
      }
      // Reached only by breaking missingQuestionCountId, so questionCountId holds the child id
      // that failed. getResourceName gives a "package:type/entry" string, such as
      // "<package>:id/tvMarked" when the tvMarked child is missing.
      String missingQuestionCountId = questionCount.getResources().getResourceName(questionCountId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingQuestionCountId));
    }
    // Reached only by breaking missingId. Example: if the layout lacks tvSwipe, id was set to
    // R.id.tvSwipe just before the failed lookup, so the message reads "Missing required view with
    // ID: <package>:id/tvSwipe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views under the names the test screen's runnables, resolvers and listeners use.
  /** The next-question button (tvNext). */
  public final TextView nextButton;
  /**
   * Same view as nextButton and tvNext; both names are set from the one tvNext parameter.
   */
  public final TextView btnNext;
  /** The sections row (llSec), hidden when a test has no sections. */
  public final LinearLayout sectionBar;
  /**
   * Same view as sectionBar and llSec, exposed under a second name.
   */
  public final LinearLayout sectionPlaceholder;
  /** The countdown text. */
  public final TextView tvTimer;
  /**
   * Wraps the same tvTimer reference, so headerLayout.tvTimer and tvTimer are one view and a
   * change through either shows in both.
   */
  public final Header headerLayout;
  /** The message shown over the question when an answer cannot be taken. */
  public final TextView errorMessage;

  /** The test header: its countdown text. */
  public static final class Header {
    /**
     * Fixed at construction; it does not track later changes, which cannot happen anyway since the
     * outer tvTimer is final.
     */
    public final TextView tvTimer;

    /**
     * Package-private, so only code in this package can build a Header; outside callers reach it
     * through headerLayout.
     */
    Header(TextView tvTimer) {
      this.tvTimer = tvTimer;
    }
  }
  // Names the test screen's listeners and resolvers use: the Next and Submit buttons under their
  // action names, the timer label, and the loading/result panels hidden once questions are shown.
  public final TextView tvSubmit;

  /**
   * Set in the constructor by a findViewById that inflate does not check, so this and the next
   * three fields may be null when the layout has no view with the matching id.
   */
  public final View contentView;

  public final View bottomView;

  public final View resultView;

  /**
   * Like contentView, bottomView and resultView, looked up from the root by id without a
   * required-view check; a caller must handle null here.
   */
  public final View resultOverlay;
}
