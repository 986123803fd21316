/*
 * Binds the views of the quiz item layout to typed fields so that callers can reach every widget
 * without repeated id lookups. A caller either inflates the layout through inflate, or passes an
 * already inflated tree to bind. bind finds each required child by id in a fixed order, and stops
 * at the first id that is not found. That id's resource name is then reported in a
 * NullPointerException. When every lookup succeeds, bind passes all the views to the constructor,
 * which stores them and then resolves btnSubmit itself, so constructing a binding also requires
 * that view to exist.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.util.TapAwareLinearLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder whose fields are all final and set once in the constructor. It implements
 * ViewBinding, so generic code can get the top view through getRoot without knowing the concrete
 * layout.
 */
public final class ItemQuizBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind gets it by casting the view it was handed, so the layout's root
   * element must be a NestedScrollView. getRoot returns this field, and requireView searches
   * beneath it.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView btnCalculator;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnMark;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final FrameLayout flQuesInfo;

  /**
   * Filled from the view with id R.id.ivMarkFORreview, so the field name and the resource id
   * differ in spelling and case.
   */
  @NonNull
  public final ImageView ivMarkForReview;

  @NonNull
  public final ImageView ivReattempt;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOneTimeButtonLayout;

  /**
   * The five option rows, A through E, are typed as TapAwareLinearLayout rather than plain
   * LinearLayout. bind casts each of these ids to that class, so the layout must declare that
   * class for each row or the cast fails at runtime.
   */
  @NonNull
  public final TapAwareLinearLayout llOptionALayout;

  @NonNull
  public final TapAwareLinearLayout llOptionBLayout;

  @NonNull
  public final TapAwareLinearLayout llOptionCLayout;

  @NonNull
  public final TapAwareLinearLayout llOptionDLayout;

  @NonNull
  public final TapAwareLinearLayout llOptionELayout;

  @NonNull
  public final LinearLayout llOptionLayout;

  @NonNull
  public final LinearLayout llPracticeButtonLayout;

  @NonNull
  public final LinearLayout llQuestionLayout;

  @NonNull
  public final LinearLayout llSolution;

  /**
   * Holds the same object as root, because bind casts rootView once for this field and again for
   * root. Code that scrolls through either field acts on the one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCountDownTimer;

  @NonNull
  public final TextView tvDifficultyLevel;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvMarksForCorrect;

  @NonNull
  public final TextView tvMarksForIncorrect;

  @NonNull
  public final TextView tvMultipleMsg;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionALabel;

  @NonNull
  public final TextView tvOptionAStatus;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvOptionBLabel;

  @NonNull
  public final TextView tvOptionBStatus;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final TextView tvOptionCLabel;

  @NonNull
  public final TextView tvOptionCStatus;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final TextView tvOptionDLabel;

  @NonNull
  public final TextView tvOptionDStatus;

  @NonNull
  public final TextView tvOptionE;

  @NonNull
  public final TextView tvOptionELabel;

  @NonNull
  public final TextView tvOptionEStatus;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNo;

  @NonNull
  public final TextView tvQuizSolution;

  @NonNull
  public final TextView tvReferenceData;

  @NonNull
  public final TextView tvReportQues;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Filled from the view with id R.id.tvmarkToast. The lower-case "m" in the id differs from this
   * field's name.
   */
  @NonNull
  public final TextView tvMarkToast;

  /**
   * Filled from the view with id R.id.tvmarked, whose case differs from this field's name.
   */
  @NonNull
  public final TextView tvMarked;

  @NonNull
  public final WebView wvOptionA;

  @NonNull
  public final WebView wvOptionB;

  @NonNull
  public final WebView wvOptionC;

  @NonNull
  public final WebView wvOptionD;

  @NonNull
  public final WebView wvOptionE;

  @NonNull
  public final WebView wvQuestion;

  @NonNull
  public final WebView wvSolution;
    /**
     * Not a constructor parameter. It is looked up at the end of the constructor, so it is never
     * null once construction returns, because requireView throws instead of returning null.
     */
    public final TextView btnSubmit;

  /**
   * Stores each supplied view reference in its matching field, in parameter order. The many
   * parameters of the same type, such as the TextViews, are matched only by position, so swapping
   * two arguments compiles but binds the wrong widgets. Callers outside bind must pass views from
   * the same inflated tree, because btnSubmit is searched under rootView regardless of where the
   * other views came from.
   */
  public ItemQuizBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnCalculator,
      @NonNull TextView btnCheck, @NonNull TextView btnMark, @NonNull CardView cvSubmit,
      @NonNull EditText etAnswer, @NonNull FrameLayout flQuesInfo, @NonNull ImageView ivMarkForReview,
      @NonNull ImageView ivReattempt, @NonNull LinearLayout llAnswer, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llOneTimeButtonLayout, @NonNull TapAwareLinearLayout llOptionALayout,
      @NonNull TapAwareLinearLayout llOptionBLayout, @NonNull TapAwareLinearLayout llOptionCLayout,
      @NonNull TapAwareLinearLayout llOptionDLayout, @NonNull TapAwareLinearLayout llOptionELayout,
      @NonNull LinearLayout llOptionLayout, @NonNull LinearLayout llPracticeButtonLayout,
      @NonNull LinearLayout llQuestionLayout, @NonNull LinearLayout llSolution,
      @NonNull NestedScrollView scrollView, @NonNull View space,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvCountDownTimer,
      @NonNull TextView tvDifficultyLevel, @NonNull TextView tvDiscuss,
      @NonNull TextView tvMarksForCorrect, @NonNull TextView tvMarksForIncorrect,
      @NonNull TextView tvMultipleMsg, @NonNull TextView tvOptionA, @NonNull TextView tvOptionALabel,
      @NonNull TextView tvOptionAStatus, @NonNull TextView tvOptionB, @NonNull TextView tvOptionBLabel,
      @NonNull TextView tvOptionBStatus, @NonNull TextView tvOptionC, @NonNull TextView tvOptionCLabel,
      @NonNull TextView tvOptionCStatus, @NonNull TextView tvOptionD, @NonNull TextView tvOptionDLabel,
      @NonNull TextView tvOptionDStatus, @NonNull TextView tvOptionE, @NonNull TextView tvOptionELabel,
      @NonNull TextView tvOptionEStatus, @NonNull TextView tvQuestion, @NonNull TextView tvQuestionNo,
      @NonNull TextView tvQuizSolution, @NonNull TextView tvReferenceData,
      @NonNull TextView tvReportQues, @NonNull TextView tvSeeMore, @NonNull TextView tvMarkToast,
      @NonNull TextView tvMarked, @NonNull WebView wvOptionA, @NonNull WebView wvOptionB,
      @NonNull WebView wvOptionC, @NonNull WebView wvOptionD, @NonNull WebView wvOptionE,
      @NonNull WebView wvQuestion, @NonNull WebView wvSolution) {
    // Must be assigned before the btnSubmit lookup below, because that lookup starts from getRoot.
    // If this assignment came later, getRoot would return null and the search would have no root
    // to start from.
    this.root = rootView;
    this.btnCalculator = btnCalculator;
    this.btnCheck = btnCheck;
    this.btnMark = btnMark;
    this.cvSubmit = cvSubmit;
    this.etAnswer = etAnswer;
    this.flQuesInfo = flQuesInfo;
    this.ivMarkForReview = ivMarkForReview;
    this.ivReattempt = ivReattempt;
    this.llAnswer = llAnswer;
    this.llMain = llMain;
    this.llOneTimeButtonLayout = llOneTimeButtonLayout;
    this.llOptionALayout = llOptionALayout;
    this.llOptionBLayout = llOptionBLayout;
    this.llOptionCLayout = llOptionCLayout;
    this.llOptionDLayout = llOptionDLayout;
    this.llOptionELayout = llOptionELayout;
    this.llOptionLayout = llOptionLayout;
    this.llPracticeButtonLayout = llPracticeButtonLayout;
    this.llQuestionLayout = llQuestionLayout;
    this.llSolution = llSolution;
    this.scrollView = scrollView;
    this.space = space;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvDifficultyLevel = tvDifficultyLevel;
    this.tvDiscuss = tvDiscuss;
    this.tvMarksForCorrect = tvMarksForCorrect;
    this.tvMarksForIncorrect = tvMarksForIncorrect;
    this.tvMultipleMsg = tvMultipleMsg;
    this.tvOptionA = tvOptionA;
    this.tvOptionALabel = tvOptionALabel;
    this.tvOptionAStatus = tvOptionAStatus;
    this.tvOptionB = tvOptionB;
    this.tvOptionBLabel = tvOptionBLabel;
    this.tvOptionBStatus = tvOptionBStatus;
    this.tvOptionC = tvOptionC;
    this.tvOptionCLabel = tvOptionCLabel;
    this.tvOptionCStatus = tvOptionCStatus;
    this.tvOptionD = tvOptionD;
    this.tvOptionDLabel = tvOptionDLabel;
    this.tvOptionDStatus = tvOptionDStatus;
    this.tvOptionE = tvOptionE;
    this.tvOptionELabel = tvOptionELabel;
    this.tvOptionEStatus = tvOptionEStatus;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNo = tvQuestionNo;
    this.tvQuizSolution = tvQuizSolution;
    this.tvReferenceData = tvReferenceData;
    this.tvReportQues = tvReportQues;
    this.tvSeeMore = tvSeeMore;
    this.tvMarkToast = tvMarkToast;
    this.tvMarked = tvMarked;
    this.wvOptionA = wvOptionA;
    this.wvOptionB = wvOptionB;
    this.wvOptionC = wvOptionC;
    this.wvOptionD = wvOptionD;
    this.wvOptionE = wvOptionE;
    this.wvQuestion = wvQuestion;
    this.wvSolution = wvSolution;
    // Resolves btnSubmit by searching under the root just stored. If the layout has no
    // R.id.btnSubmit, construction fails with the same "Missing required view with ID"
    // NullPointerException that bind uses. The assignment target fixes requireView's type
    // parameter to TextView, so a view of another class with that id throws ClassCastException
    // here.
    this.btnSubmit = requireView(getRoot(), R.id.btnSubmit);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_quiz, null, false));
  }

  @NonNull
  public static ItemQuizBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block used as a single exit for every missing view. Each break skips the
    // construction at the end and falls through to the exception, so only a fully found set of
    // views reaches the return.
    missingId: {
      id = R.id.btnCalculator;
      TextView btnCalculator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCalculator == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      TextView btnCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnMark;
      TextView btnMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.cvSubmit;
      CardView cvSubmit = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.flQuesInfo;
      FrameLayout flQuesInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQuesInfo == null) {
        break missingId;
      }

      // The layout id is spelled ivMarkFORreview. The found view becomes the ivMarkForReview
      // field, so renaming the id requires updating this line too.
      id = R.id.ivMarkFORreview;
      ImageView ivMarkForReview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMarkForReview == null) {
        break missingId;
      }

      id = R.id.ivReattempt;
      ImageView ivReattempt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReattempt == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llOneTimeButtonLayout;
      LinearLayout llOneTimeButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeButtonLayout == null) {
        break missingId;
      }

      id = R.id.llOptionALayout;
      // The first of five casts to TapAwareLinearLayout. A row declared in the layout as another
      // class throws ClassCastException here rather than reaching the missing-id exception,
      // because only null results trigger the break.
      TapAwareLinearLayout llOptionALayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptionALayout == null) {
        break missingId;
      }

      id = R.id.llOptionBLayout;
      TapAwareLinearLayout llOptionBLayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptionBLayout == null) {
        break missingId;
      }

      id = R.id.llOptionCLayout;
      TapAwareLinearLayout llOptionCLayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptionCLayout == null) {
        break missingId;
      }

      id = R.id.llOptionDLayout;
      TapAwareLinearLayout llOptionDLayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptionDLayout == null) {
        break missingId;
      }

      id = R.id.llOptionELayout;
      TapAwareLinearLayout llOptionELayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptionELayout == null) {
        break missingId;
      }

      id = R.id.llOptionLayout;
      LinearLayout llOptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptionLayout == null) {
        break missingId;
      }

      id = R.id.llPracticeButtonLayout;
      LinearLayout llPracticeButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPracticeButtonLayout == null) {
        break missingId;
      }

      id = R.id.llQuesAnswer;
      LinearLayout llQuesAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuesAnswer == null) {
        break missingId;
      }

      id = R.id.llQuestionLayout;
      LinearLayout llQuestionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuestionLayout == null) {
        break missingId;
      }

      id = R.id.llSolution;
      LinearLayout llSolution = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSolution == null) {
        break missingId;
      }

      id = R.id.rlQuestionInfo;
      RelativeLayout rlQuestionInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionInfo == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out of the block. It is reached only if every earlier id
      // was found, and if rootView is not a NestedScrollView the cast throws ClassCastException at
      // this point. This view serves as both scrollView and, through the cast at the return, root.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.space;
      // Kept as a plain View with no cast, so any view class in the layout satisfies this id.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimer;
      TextView tvCountDownTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tvDifficultyLevel;
      TextView tvDifficultyLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyLevel == null) {
        break missingId;
      }

      id = R.id.tvDiscuss;
      TextView tvDiscuss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tvLabelCorrectAnswer;
      TextView tvLabelCorrectAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvMarksForCorrect;
      TextView tvMarksForCorrect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarksForCorrect == null) {
        break missingId;
      }

      id = R.id.tvMarksForIncorrect;
      TextView tvMarksForIncorrect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarksForIncorrect == null) {
        break missingId;
      }

      id = R.id.tvMultipleMsg;
      TextView tvMultipleMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleMsg == null) {
        break missingId;
      }

      id = R.id.tvOptionA;
      TextView tvOptionA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tvOptionALabel;
      TextView tvOptionALabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionALabel == null) {
        break missingId;
      }

      id = R.id.tvOptionAStatus;
      TextView tvOptionAStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAStatus == null) {
        break missingId;
      }

      id = R.id.tvOptionB;
      TextView tvOptionB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.tvOptionBLabel;
      TextView tvOptionBLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionBLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionBStatus;
      TextView tvOptionBStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionBStatus == null) {
        break missingId;
      }

      id = R.id.tvOptionC;
      TextView tvOptionC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.tvOptionCLabel;
      TextView tvOptionCLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionCStatus;
      TextView tvOptionCStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCStatus == null) {
        break missingId;
      }

      id = R.id.tvOptionD;
      TextView tvOptionD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.tvOptionDLabel;
      TextView tvOptionDLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionDStatus;
      TextView tvOptionDStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDStatus == null) {
        break missingId;
      }

      id = R.id.tvOptionE;
      TextView tvOptionE = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionE == null) {
        break missingId;
      }

      id = R.id.tvOptionELabel;
      TextView tvOptionELabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionELabel == null) {
        break missingId;
      }

      id = R.id.tvOptionEStatus;
      TextView tvOptionEStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEStatus == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNo;
      TextView tvQuestionNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = R.id.tvQuizSolution;
      TextView tvQuizSolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuizSolution == null) {
        break missingId;
      }

      id = R.id.tvReferenceData;
      TextView tvReferenceData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceData == null) {
        break missingId;
      }

      id = R.id.tvReportQues;
      TextView tvReportQues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportQues == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The layout id is written with lower-case letters here. The view is passed as the
      // constructor's tvMarkToast argument, and the next lookup's tvmarked view is passed as
      // tvMarked.
      id = R.id.tvmarkToast;
      TextView tvmarkToast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvmarkToast == null) {
        break missingId;
      }

      id = R.id.tvmarked;
      TextView tvmarked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvmarked == null) {
        break missingId;
      }

      id = R.id.wvOptionA;
      WebView wvOptionA = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvOptionA == null) {
        break missingId;
      }

      id = R.id.wvOptionB;
      WebView wvOptionB = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvOptionB == null) {
        break missingId;
      }

      id = R.id.wvOptionC;
      WebView wvOptionC = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvOptionC == null) {
        break missingId;
      }

      id = R.id.wvOptionD;
      WebView wvOptionD = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvOptionD == null) {
        break missingId;
      }

      id = R.id.wvOptionE;
      WebView wvOptionE = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvOptionE == null) {
        break missingId;
      }

      id = R.id.wvQuestion;
      WebView wvQuestion = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      id = R.id.wvSolution;
      WebView wvSolution = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvSolution == null) {
        break missingId;
      }

      // Runs only when every lookup above returned non-null. The argument order must match the
      // constructor's parameter list exactly. rootView is cast again here for root, which makes
      // root and scrollView the same object. The constructor then performs one further lookup for
      // btnSubmit, so this call can still throw after all the checks above have passed.
      return new ItemQuizBinding((NestedScrollView) rootView, btnCalculator, btnCheck, btnMark,
          cvSubmit, etAnswer, flQuesInfo, ivMarkForReview, ivReattempt, llAnswer, llMain,
          llOneTimeButtonLayout, llOptionALayout, llOptionBLayout, llOptionCLayout,
          llOptionDLayout, llOptionELayout, llOptionLayout, llPracticeButtonLayout,
          llQuestionLayout, llSolution, scrollView, space, tvCorrectAnswer, tvCountDownTimer,
          tvDifficultyLevel, tvDiscuss, tvMarksForCorrect, tvMarksForIncorrect, tvMultipleMsg,
          tvOptionA, tvOptionALabel, tvOptionAStatus, tvOptionB, tvOptionBLabel, tvOptionBStatus,
          tvOptionC, tvOptionCLabel, tvOptionCStatus, tvOptionD, tvOptionDLabel, tvOptionDStatus,
          tvOptionE, tvOptionELabel, tvOptionEStatus, tvQuestion, tvQuestionNo, tvQuizSolution,
          tvReferenceData, tvReportQues, tvSeeMore, tvmarkToast, tvmarked, wvOptionA, wvOptionB,
          wvOptionC, wvOptionD, wvOptionE, wvQuestion, wvSolution);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // the numeric id into its package:type/entry name for the message. If the id is not known to
    // rootView's Resources, that call throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for any missing view, whether it comes from bind or
    // from requireView. Both build the identical message, so a caller cannot tell from the message
    // which of the two paths failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Generic lookup that gives its result the type the caller's assignment expects, and throws
     * instead of returning null. Its only caller is the constructor, for btnSubmit.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        // Searches among the descendants of rootView for id. V is inferred from the assignment
        // target, so the check that the found view really is of the expected class happens where
        // the caller stores the result, not here.
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Builds the same message format as bind so that both failure paths read alike. Like
            // bind, it depends on getResourceName resolving the id through rootView's Resources.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Non-null on every path that returns, because a null lookup always throws above.
        return view;
    }
}
