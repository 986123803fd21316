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

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.valmerix.util.TapAwareLinearLayout;
import com.payu.gpay.utils.c;

/**
 * Holds the views of the item_quiz layout so callers reach them as typed fields; the root must be
 * a NestedScrollView or bind fails with a cast error.
 */
public final class ItemQuizBinding implements ViewBinding {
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
   * Refers to the same object as root, since bind casts rootView for both.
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

  @NonNull
  public final TextView tvMarkToast;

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
   * Takes every view already resolved; bind is the path that checks each one is present before
   * calling this.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container,
    // and nothing is attached; the caller adds the view itself.
    return bind(inflater.inflate(LayoutIds.item_quiz, null, false));
  }

  @NonNull
  public static ItemQuizBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Leaving this block early always ends in the exception below, with id holding the resource
    // that was not found.
    missingId: {
      // id is set before every lookup so that, on failure, the message names that exact resource
      // and not the one before it.
      id = IdRes.btnCalculator;
      TextView btnCalculator = (TextView) c.t(id, rootView);
      if (btnCalculator == null) {
        break missingId;
      }

      id = IdRes.btnCheck;
      TextView btnCheck = (TextView) c.t(id, rootView);
      if (btnCheck == null) {
        break missingId;
      }

      id = IdRes.btnMark;
      TextView btnMark = (TextView) c.t(id, rootView);
      if (btnMark == null) {
        break missingId;
      }

      id = IdRes.cvSubmit;
      CardView cvSubmit = (CardView) c.t(id, rootView);
      if (cvSubmit == null) {
        break missingId;
      }

      id = IdRes.etAnswer;
      EditText etAnswer = (EditText) c.t(id, rootView);
      if (etAnswer == null) {
        break missingId;
      }

      id = IdRes.flQuesInfo;
      FrameLayout flQuesInfo = (FrameLayout) c.t(id, rootView);
      if (flQuesInfo == null) {
        break missingId;
      }

      // The resource name and the field name differ in case (ivMarkFORreview is stored as
      // ivMarkForReview), so renaming one does not rename the other.
      id = IdRes.ivMarkFORreview;
      ImageView ivMarkForReview = (ImageView) c.t(id, rootView);
      if (ivMarkForReview == null) {
        break missingId;
      }

      id = IdRes.ivReattempt;
      ImageView ivReattempt = (ImageView) c.t(id, rootView);
      if (ivReattempt == null) {
        break missingId;
      }

      id = IdRes.llAnswer;
      LinearLayout llAnswer = (LinearLayout) c.t(id, rootView);
      if (llAnswer == null) {
        break missingId;
      }

      id = IdRes.llMain;
      LinearLayout llMain = (LinearLayout) c.t(id, rootView);
      if (llMain == null) {
        break missingId;
      }

      id = IdRes.llOneTimeButtonLayout;
      LinearLayout llOneTimeButtonLayout = (LinearLayout) c.t(id, rootView);
      if (llOneTimeButtonLayout == null) {
        break missingId;
      }

      id = IdRes.llOptionALayout;
      TapAwareLinearLayout llOptionALayout = (TapAwareLinearLayout) c.t(id, rootView);
      if (llOptionALayout == null) {
        break missingId;
      }

      id = IdRes.llOptionBLayout;
      TapAwareLinearLayout llOptionBLayout = (TapAwareLinearLayout) c.t(id, rootView);
      if (llOptionBLayout == null) {
        break missingId;
      }

      id = IdRes.llOptionCLayout;
      TapAwareLinearLayout llOptionCLayout = (TapAwareLinearLayout) c.t(id, rootView);
      if (llOptionCLayout == null) {
        break missingId;
      }

      id = IdRes.llOptionDLayout;
      TapAwareLinearLayout llOptionDLayout = (TapAwareLinearLayout) c.t(id, rootView);
      if (llOptionDLayout == null) {
        break missingId;
      }

      id = IdRes.llOptionELayout;
      TapAwareLinearLayout llOptionELayout = (TapAwareLinearLayout) c.t(id, rootView);
      if (llOptionELayout == null) {
        break missingId;
      }

      id = IdRes.llOptionLayout;
      LinearLayout llOptionLayout = (LinearLayout) c.t(id, rootView);
      if (llOptionLayout == null) {
        break missingId;
      }

      id = IdRes.llPracticeButtonLayout;
      LinearLayout llPracticeButtonLayout = (LinearLayout) c.t(id, rootView);
      if (llPracticeButtonLayout == null) {
        break missingId;
      }

      // llQuesAnswer is required but not kept: if it is absent, bind throws, yet no field exposes
      // it.
      id = IdRes.llQuesAnswer;
      LinearLayout llQuesAnswer = (LinearLayout) c.t(id, rootView);
      if (llQuesAnswer == null) {
        break missingId;
      }

      id = IdRes.llQuestionLayout;
      LinearLayout llQuestionLayout = (LinearLayout) c.t(id, rootView);
      if (llQuestionLayout == null) {
        break missingId;
      }

      id = IdRes.llSolution;
      LinearLayout llSolution = (LinearLayout) c.t(id, rootView);
      if (llSolution == null) {
        break missingId;
      }

      // Likewise required and then dropped; removing rlQuestionInfo from the layout breaks binding
      // even though no field uses it.
      id = IdRes.rlQuestionInfo;
      RelativeLayout rlQuestionInfo = (RelativeLayout) c.t(id, rootView);
      if (rlQuestionInfo == null) {
        break missingId;
      }

      // No lookup here: the scroll view is the root itself, so this cast throws ClassCastException
      // (not the missing-view exception) when the layout root changes type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = IdRes.space;
      // Kept as a plain View, so any view type under this id is accepted.
      View space = c.t(id, rootView);
      if (space == null) {
        break missingId;
      }

      id = IdRes.tvCorrectAnswer;
      TextView tvCorrectAnswer = (TextView) c.t(id, rootView);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = IdRes.tvCountDownTimer;
      TextView tvCountDownTimer = (TextView) c.t(id, rootView);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = IdRes.tvDifficultyLevel;
      TextView tvDifficultyLevel = (TextView) c.t(id, rootView);
      if (tvDifficultyLevel == null) {
        break missingId;
      }

      id = IdRes.tvDiscuss;
      TextView tvDiscuss = (TextView) c.t(id, rootView);
      if (tvDiscuss == null) {
        break missingId;
      }

      // Checked for presence only; tvLabelCorrectAnswer has no field.
      id = IdRes.tvLabelCorrectAnswer;
      TextView tvLabelCorrectAnswer = (TextView) c.t(id, rootView);
      if (tvLabelCorrectAnswer == null) {
        break missingId;
      }

      id = IdRes.tvMarksForCorrect;
      TextView tvMarksForCorrect = (TextView) c.t(id, rootView);
      if (tvMarksForCorrect == null) {
        break missingId;
      }

      id = IdRes.tvMarksForIncorrect;
      TextView tvMarksForIncorrect = (TextView) c.t(id, rootView);
      if (tvMarksForIncorrect == null) {
        break missingId;
      }

      id = IdRes.tvMultipleMsg;
      TextView tvMultipleMsg = (TextView) c.t(id, rootView);
      if (tvMultipleMsg == null) {
        break missingId;
      }

      id = IdRes.tvOptionA;
      TextView tvOptionA = (TextView) c.t(id, rootView);
      if (tvOptionA == null) {
        break missingId;
      }

      id = IdRes.tvOptionALabel;
      TextView tvOptionALabel = (TextView) c.t(id, rootView);
      if (tvOptionALabel == null) {
        break missingId;
      }

      id = IdRes.tvOptionAStatus;
      TextView tvOptionAStatus = (TextView) c.t(id, rootView);
      if (tvOptionAStatus == null) {
        break missingId;
      }

      id = IdRes.tvOptionB;
      TextView tvOptionB = (TextView) c.t(id, rootView);
      if (tvOptionB == null) {
        break missingId;
      }

      id = IdRes.tvOptionBLabel;
      TextView tvOptionBLabel = (TextView) c.t(id, rootView);
      if (tvOptionBLabel == null) {
        break missingId;
      }

      id = IdRes.tvOptionBStatus;
      TextView tvOptionBStatus = (TextView) c.t(id, rootView);
      if (tvOptionBStatus == null) {
        break missingId;
      }

      id = IdRes.tvOptionC;
      TextView tvOptionC = (TextView) c.t(id, rootView);
      if (tvOptionC == null) {
        break missingId;
      }

      id = IdRes.tvOptionCLabel;
      TextView tvOptionCLabel = (TextView) c.t(id, rootView);
      if (tvOptionCLabel == null) {
        break missingId;
      }

      id = IdRes.tvOptionCStatus;
      TextView tvOptionCStatus = (TextView) c.t(id, rootView);
      if (tvOptionCStatus == null) {
        break missingId;
      }

      id = IdRes.tvOptionD;
      TextView tvOptionD = (TextView) c.t(id, rootView);
      if (tvOptionD == null) {
        break missingId;
      }

      id = IdRes.tvOptionDLabel;
      TextView tvOptionDLabel = (TextView) c.t(id, rootView);
      if (tvOptionDLabel == null) {
        break missingId;
      }

      id = IdRes.tvOptionDStatus;
      TextView tvOptionDStatus = (TextView) c.t(id, rootView);
      if (tvOptionDStatus == null) {
        break missingId;
      }

      id = IdRes.tvOptionE;
      TextView tvOptionE = (TextView) c.t(id, rootView);
      if (tvOptionE == null) {
        break missingId;
      }

      id = IdRes.tvOptionELabel;
      TextView tvOptionELabel = (TextView) c.t(id, rootView);
      if (tvOptionELabel == null) {
        break missingId;
      }

      id = IdRes.tvOptionEStatus;
      TextView tvOptionEStatus = (TextView) c.t(id, rootView);
      if (tvOptionEStatus == null) {
        break missingId;
      }

      id = IdRes.tvQuestion;
      TextView tvQuestion = (TextView) c.t(id, rootView);
      if (tvQuestion == null) {
        break missingId;
      }

      id = IdRes.tvQuestionNo;
      TextView tvQuestionNo = (TextView) c.t(id, rootView);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = IdRes.tvQuizSolution;
      TextView tvQuizSolution = (TextView) c.t(id, rootView);
      if (tvQuizSolution == null) {
        break missingId;
      }

      id = IdRes.tvReferenceData;
      TextView tvReferenceData = (TextView) c.t(id, rootView);
      if (tvReferenceData == null) {
        break missingId;
      }

      id = IdRes.tvReportQues;
      TextView tvReportQues = (TextView) c.t(id, rootView);
      if (tvReportQues == null) {
        break missingId;
      }

      id = IdRes.tvSeeMore;
      TextView tvSeeMore = (TextView) c.t(id, rootView);
      if (tvSeeMore == null) {
        break missingId;
      }

      // tvSubmit must exist for bind to succeed but is not passed to the constructor.
      id = IdRes.tvSubmit;
      TextView tvSubmit = (TextView) c.t(id, rootView);
      if (tvSubmit == null) {
        break missingId;
      }

      // Lowercase resource names tvmarkToast and tvmarked map to fields tvMarkToast and tvMarked.
      id = IdRes.tvmarkToast;
      TextView tvmarkToast = (TextView) c.t(id, rootView);
      if (tvmarkToast == null) {
        break missingId;
      }

      id = IdRes.tvmarked;
      TextView tvmarked = (TextView) c.t(id, rootView);
      if (tvmarked == null) {
        break missingId;
      }

      id = IdRes.wvOptionA;
      WebView wvOptionA = (WebView) c.t(id, rootView);
      if (wvOptionA == null) {
        break missingId;
      }

      id = IdRes.wvOptionB;
      WebView wvOptionB = (WebView) c.t(id, rootView);
      if (wvOptionB == null) {
        break missingId;
      }

      id = IdRes.wvOptionC;
      WebView wvOptionC = (WebView) c.t(id, rootView);
      if (wvOptionC == null) {
        break missingId;
      }

      id = IdRes.wvOptionD;
      WebView wvOptionD = (WebView) c.t(id, rootView);
      if (wvOptionD == null) {
        break missingId;
      }

      id = IdRes.wvOptionE;
      WebView wvOptionE = (WebView) c.t(id, rootView);
      if (wvOptionE == null) {
        break missingId;
      }

      id = IdRes.wvQuestion;
      WebView wvQuestion = (WebView) c.t(id, rootView);
      if (wvQuestion == null) {
        break missingId;
      }

      id = IdRes.wvSolution;
      WebView wvSolution = (WebView) c.t(id, rootView);
      if (wvSolution == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both root and scrollView get the same
      // instance.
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
    // Turns the numeric id into its package:type/name form for the message; an id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind time, so a layout lacking any required view is caught here rather than as
    // a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
