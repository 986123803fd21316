/*
 * Binds a large quiz-style layout, whose root is a LinearLayout, to one field per required child
 * view. The form child is wrapped in a nested FormBinding. There is no inflate method, so callers
 * inflate the layout themselves and pass the root to bind. bind looks up every child in a fixed
 * order and throws NullPointerException naming the first id that is missing. It then hands the
 * found views to the public constructor, which stores them as given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Every field is public and final, and is set once in the constructor. Holding a binding keeps
 * references to the whole view tree for as long as the binding lives.
 */
public final class ExpandableTextBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout, and it is also what getRoot
   * returns.
   */
  public final LinearLayout rootView;

  /**
   * tvSkip is the first id bind checks, so a layout missing it and other children always reports
   * tvSkip.
   */
  public final TextView tvSkip;

  /**
   * The fields from here to emptyUpiError are typed View, so bind accepts any widget class under
   * these ids. A caller must cast them before using any method that is not on View.
   */
  public final View payuWidget;

  public final View resultListener;

  public final View supportFragmentManager;

  public final View mContVModel;

  public final View layoutInflater;

  public final View resources;

  public final View alertDialog;

  public final View isFinishing;

  public final View isDestroyed;

  public final View preferences;

  public final View activity;

  public final View analytics;

  public final View tutorialLink;

  public final View isValid;

  public final View emptyUpiError;

  /**
   * Holds the nested FormBinding built from the view under R.id.binding; the raw child view is not
   * kept as a field.
   */
  public final FormBinding binding;

  public final View postData;

  public final View callback;

  public final View tenMinuteLayout;

  public final View selectedPaymentType;

  public final View hasSavedUser;

  public final View userCacheManager;

  /**
   * Typed as the androidx CardView, so the view under R.id.cardView must be that class or a
   * subclass, or bind fails with ClassCastException when it assigns the lookup result.
   */
  public final CardView cardView;

  public final View isTeacherProfile;

  public final View blockedState;

  public final View expandableText;

  public final View expandButton;

  /**
   * cvBackground and cvSkip below are also CardViews, with the same type requirement as cardView.
   */
  public final CardView cvBackground;

  public final ImageView ivGiftIng;

  public final TextView tvHeading;

  public final TextView tvSubHeading;

  public final TextView tvContinue;

  /**
   * Typed Spinner, so the view under R.id.space must be a Spinner or bind throws
   * ClassCastException rather than the missing-id NullPointerException.
   */
  public final Spinner space;

  public final CardView cvSkip;

  public final TextView tvOkayGotIt;

  public final TextView tvCheck;

  /**
   * The option fields come in letter sets A to E: WebViews here, TextViews under tvOptionA, and
   * LinearLayouts under llOptionALayout. bind looks up each of these sets in A to E order.
   */
  public final WebView wvOptionA;

  public final WebView wvOptionB;

  public final WebView wvOptionC;

  public final WebView wvOptionD;

  public final WebView wvOptionE;

  public final TextView tvOptionA;

  public final TextView tvOptionB;

  public final TextView tvOptionC;

  public final TextView tvOptionD;

  public final TextView tvOptionE;

  /**
   * tvQuestion and wvQuestion are separate required views, so both must exist in the layout even
   * if only one is shown at a time.
   */
  public final TextView tvQuestion;

  public final WebView wvQuestion;

  public final TextView tvCorrectAnswer;

  public final TextView tvMultipleMsg;

  /**
   * llOptionLayout is looked up before the five letter layouts.
   */
  public final LinearLayout llOptionLayout;

  public final LinearLayout llOptionALayout;

  public final LinearLayout llOptionBLayout;

  public final LinearLayout llOptionCLayout;

  public final LinearLayout llOptionDLayout;

  public final LinearLayout llOptionELayout;

  /**
   * Typed EditText, so the answer field must be an EditText or a subclass of it.
   */
  public final EditText etAnswer;

  public final TextView tvSeeMore;

  public final View okGotitBtn;

  public final View showMySavedListBtn;

  public final View layoutCheck;

  public final View layoutContinue;

  public final View layoutAnswerDetails;

  /**
   * Declared and looked up from E down to A, with Result before Key for each letter, the reverse
   * of the letter order used for the WebView and TextView sets.
   */
  public final TextView tvOptionEResult;

  public final TextView tvOptionEKey;

  public final TextView tvOptionDResult;

  public final TextView tvOptionDKey;

  public final TextView tvOptionCResult;

  public final TextView tvOptionCKey;

  public final TextView tvOptionBResult;

  public final TextView tvOptionBKey;

  public final TextView tvOptionAResult;

  public final TextView tvOptionAKey;

  /**
   * optionE to optionA are also looked up from E down to A, and they are typed View.
   */
  public final View optionE;

  public final View optionD;

  public final View optionC;

  public final View optionB;

  public final View optionA;

  public final View answerInput;

  public final View solutionLayout;

  /**
   * The only WebView outside the question and option sets, and it is checked just after
   * solutionLayout.
   */
  public final WebView solutionWebView;

  public final TextView tvQuizLevel;

  public final TextView tvContent;

  /**
   * tvReadMore is the last lookup, so it is reached only when every earlier child has been found.
   */
  public final TextView tvReadMore;

  /**
   * No argument is checked for null, so an instance built directly can hold null fields, unlike
   * one returned by bind. Many parameters share the type View, so swapping two of them still
   * compiles and quietly binds the wrong views.
   */
  public ExpandableTextBinding(LinearLayout rootView, TextView tvSkip, View payuWidget, View resultListener, View supportFragmentManager, View mContVModel, View layoutInflater, View resources, View alertDialog, View isFinishing, View isDestroyed, View preferences, View activity, View analytics, View tutorialLink, View isValid, View emptyUpiError, FormBinding binding, View postData, View callback, View tenMinuteLayout, View selectedPaymentType, View hasSavedUser, View userCacheManager, CardView cardView, View isTeacherProfile, View blockedState, View expandableText, View expandButton, CardView cvBackground, ImageView ivGiftIng, TextView tvHeading, TextView tvSubHeading, TextView tvContinue, Spinner space, CardView cvSkip, TextView tvOkayGotIt, TextView tvCheck, WebView wvOptionA, WebView wvOptionB, WebView wvOptionC, WebView wvOptionD, WebView wvOptionE, TextView tvOptionA, TextView tvOptionB, TextView tvOptionC, TextView tvOptionD, TextView tvOptionE, TextView tvQuestion, WebView wvQuestion, TextView tvCorrectAnswer, TextView tvMultipleMsg, LinearLayout llOptionLayout, LinearLayout llOptionALayout, LinearLayout llOptionBLayout, LinearLayout llOptionCLayout, LinearLayout llOptionDLayout, LinearLayout llOptionELayout, EditText etAnswer, TextView tvSeeMore, View okGotitBtn, View showMySavedListBtn, View layoutCheck, View layoutContinue, View layoutAnswerDetails, TextView tvOptionEResult, TextView tvOptionEKey, TextView tvOptionDResult, TextView tvOptionDKey, TextView tvOptionCResult, TextView tvOptionCKey, TextView tvOptionBResult, TextView tvOptionBKey, TextView tvOptionAResult, TextView tvOptionAKey, View optionE, View optionD, View optionC, View optionB, View optionA, View answerInput, View solutionLayout, WebView solutionWebView, TextView tvQuizLevel, TextView tvContent, TextView tvReadMore) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
    this.payuWidget = payuWidget;
    this.resultListener = resultListener;
    this.supportFragmentManager = supportFragmentManager;
    this.mContVModel = mContVModel;
    this.layoutInflater = layoutInflater;
    this.resources = resources;
    this.alertDialog = alertDialog;
    this.isFinishing = isFinishing;
    this.isDestroyed = isDestroyed;
    this.preferences = preferences;
    this.activity = activity;
    this.analytics = analytics;
    this.tutorialLink = tutorialLink;
    this.isValid = isValid;
    this.emptyUpiError = emptyUpiError;
    this.binding = binding;
    this.postData = postData;
    this.callback = callback;
    this.tenMinuteLayout = tenMinuteLayout;
    this.selectedPaymentType = selectedPaymentType;
    this.hasSavedUser = hasSavedUser;
    this.userCacheManager = userCacheManager;
    this.cardView = cardView;
    this.isTeacherProfile = isTeacherProfile;
    this.blockedState = blockedState;
    this.expandableText = expandableText;
    this.expandButton = expandButton;
    this.cvBackground = cvBackground;
    this.ivGiftIng = ivGiftIng;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvContinue = tvContinue;
    this.space = space;
    this.cvSkip = cvSkip;
    this.tvOkayGotIt = tvOkayGotIt;
    this.tvCheck = tvCheck;
    this.wvOptionA = wvOptionA;
    this.wvOptionB = wvOptionB;
    this.wvOptionC = wvOptionC;
    this.wvOptionD = wvOptionD;
    this.wvOptionE = wvOptionE;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvOptionE = tvOptionE;
    this.tvQuestion = tvQuestion;
    this.wvQuestion = wvQuestion;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvMultipleMsg = tvMultipleMsg;
    this.llOptionLayout = llOptionLayout;
    this.llOptionALayout = llOptionALayout;
    this.llOptionBLayout = llOptionBLayout;
    this.llOptionCLayout = llOptionCLayout;
    this.llOptionDLayout = llOptionDLayout;
    this.llOptionELayout = llOptionELayout;
    this.etAnswer = etAnswer;
    this.tvSeeMore = tvSeeMore;
    this.okGotitBtn = okGotitBtn;
    this.showMySavedListBtn = showMySavedListBtn;
    this.layoutCheck = layoutCheck;
    this.layoutContinue = layoutContinue;
    this.layoutAnswerDetails = layoutAnswerDetails;
    this.tvOptionEResult = tvOptionEResult;
    this.tvOptionEKey = tvOptionEKey;
    this.tvOptionDResult = tvOptionDResult;
    this.tvOptionDKey = tvOptionDKey;
    this.tvOptionCResult = tvOptionCResult;
    this.tvOptionCKey = tvOptionCKey;
    this.tvOptionBResult = tvOptionBResult;
    this.tvOptionBKey = tvOptionBKey;
    this.tvOptionAResult = tvOptionAResult;
    this.tvOptionAKey = tvOptionAKey;
    this.optionE = optionE;
    this.optionD = optionD;
    this.optionC = optionC;
    this.optionB = optionB;
    this.optionA = optionA;
    this.answerInput = answerInput;
    this.solutionLayout = solutionLayout;
    this.solutionWebView = solutionWebView;
    this.tvQuizLevel = tvQuizLevel;
    this.tvContent = tvContent;
    this.tvReadMore = tvReadMore;
  }

  /**
   * Returns the root cast in bind, typed as LinearLayout so callers can use its layout methods
   * without casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A labeled block holds the lookups. Each step writes the id it is about to try into id and
   * breaks out on null, so the code after the block always sees the id that failed. A successful
   * run returns from inside the block and never reaches the throw.
   */
  public static ExpandableTextBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views under rootView and never matches rootView itself.
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // For a View-typed result, the generic return needs no narrower cast, so a widget of any
      // class under this id is accepted.
      id = R.id.payuWidget;
      View payuWidget = ViewBindings.findChildViewById(rootView, id);
      if (payuWidget == null) {
        break missingId;
      }

      id = R.id.resultListener;
      View resultListener = ViewBindings.findChildViewById(rootView, id);
      if (resultListener == null) {
        break missingId;
      }

      id = R.id.supportFragmentManager;
      View supportFragmentManager = ViewBindings.findChildViewById(rootView, id);
      if (supportFragmentManager == null) {
        break missingId;
      }

      id = R.id.mContVModel;
      View mContVModel = ViewBindings.findChildViewById(rootView, id);
      if (mContVModel == null) {
        break missingId;
      }

      id = R.id.layoutInflater;
      View layoutInflater = ViewBindings.findChildViewById(rootView, id);
      if (layoutInflater == null) {
        break missingId;
      }

      id = R.id.resources;
      View resources = ViewBindings.findChildViewById(rootView, id);
      if (resources == null) {
        break missingId;
      }

      id = R.id.alertDialog;
      View alertDialog = ViewBindings.findChildViewById(rootView, id);
      if (alertDialog == null) {
        break missingId;
      }

      id = R.id.isFinishing;
      View isFinishing = ViewBindings.findChildViewById(rootView, id);
      if (isFinishing == null) {
        break missingId;
      }

      id = R.id.isDestroyed;
      View isDestroyed = ViewBindings.findChildViewById(rootView, id);
      if (isDestroyed == null) {
        break missingId;
      }

      id = R.id.preferences;
      View preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }

      id = R.id.activity;
      View activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.analytics;
      View analytics = ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }

      id = R.id.tutorialLink;
      View tutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLink == null) {
        break missingId;
      }

      id = R.id.isValid;
      View isValid = ViewBindings.findChildViewById(rootView, id);
      if (isValid == null) {
        break missingId;
      }

      id = R.id.emptyUpiError;
      View emptyUpiError = ViewBindings.findChildViewById(rootView, id);
      if (emptyUpiError == null) {
        break missingId;
      }

      // The raw view is kept in bindingView so the FormBinding can be built from it right after
      // the null check.
      id = R.id.binding;
      View bindingView = ViewBindings.findChildViewById(rootView, id);
      if (bindingView == null) {
        break missingId;
      }
      // FormBinding.bind runs before postData and the other lookups that follow, so any exception
      // it raises propagates from here. It takes priority over a missing postData or any later id.
      FormBinding binding = FormBinding.bind(bindingView);

      id = R.id.postData;
      View postData = ViewBindings.findChildViewById(rootView, id);
      if (postData == null) {
        break missingId;
      }

      id = R.id.callback;
      View callback = ViewBindings.findChildViewById(rootView, id);
      if (callback == null) {
        break missingId;
      }

      id = R.id.tenMinuteLayout;
      View tenMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenMinuteLayout == null) {
        break missingId;
      }

      id = R.id.selectedPaymentType;
      View selectedPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentType == null) {
        break missingId;
      }

      id = R.id.hasSavedUser;
      View hasSavedUser = ViewBindings.findChildViewById(rootView, id);
      if (hasSavedUser == null) {
        break missingId;
      }

      id = R.id.userCacheManager;
      View userCacheManager = ViewBindings.findChildViewById(rootView, id);
      if (userCacheManager == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The generic lookup result is cast to CardView on assignment. A view of another class here
      // throws ClassCastException even though the id exists.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.isTeacherProfile;
      View isTeacherProfile = ViewBindings.findChildViewById(rootView, id);
      if (isTeacherProfile == null) {
        break missingId;
      }

      id = R.id.blockedState;
      View blockedState = ViewBindings.findChildViewById(rootView, id);
      if (blockedState == null) {
        break missingId;
      }

      id = R.id.expandableText;
      View expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandButton;
      View expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.cvBackground;
      CardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      id = R.id.ivGiftIng;
      ImageView ivGiftIng = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIng == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.space;
      // Same assignment cast as cardView: a non-Spinner under R.id.space fails with
      // ClassCastException, not with the missing-view message.
      Spinner space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.cvSkip;
      CardView cvSkip = ViewBindings.findChildViewById(rootView, id);
      if (cvSkip == null) {
        break missingId;
      }

      id = R.id.tvOkayGotIt;
      TextView tvOkayGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvOkayGotIt == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The five WebViews are looked up A to E. If wvOptionB and wvOptionD are both missing, the
      // message names wvOptionB.
      id = R.id.wvOptionA;
      WebView wvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionA == null) {
        break missingId;
      }

      id = R.id.wvOptionB;
      WebView wvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionB == null) {
        break missingId;
      }

      id = R.id.wvOptionC;
      WebView wvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionC == null) {
        break missingId;
      }

      id = R.id.wvOptionD;
      WebView wvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionD == null) {
        break missingId;
      }

      id = R.id.wvOptionE;
      WebView wvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionE == null) {
        break missingId;
      }

      // The five option TextViews follow the WebViews and are also checked A to E.
      id = R.id.tvOptionA;
      TextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tvOptionB;
      TextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.tvOptionC;
      TextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.tvOptionD;
      TextView tvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.tvOptionE;
      TextView tvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionE == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.wvQuestion;
      WebView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvMultipleMsg;
      TextView tvMultipleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleMsg == null) {
        break missingId;
      }

      // The container is checked before its letter layouts. If it is missing, the message names
      // llOptionLayout even when letter layouts are missing too.
      id = R.id.llOptionLayout;
      LinearLayout llOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionLayout == null) {
        break missingId;
      }

      id = R.id.llOptionALayout;
      LinearLayout llOptionALayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionALayout == null) {
        break missingId;
      }

      id = R.id.llOptionBLayout;
      LinearLayout llOptionBLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionBLayout == null) {
        break missingId;
      }

      id = R.id.llOptionCLayout;
      LinearLayout llOptionCLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionCLayout == null) {
        break missingId;
      }

      id = R.id.llOptionDLayout;
      LinearLayout llOptionDLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionDLayout == null) {
        break missingId;
      }

      id = R.id.llOptionELayout;
      LinearLayout llOptionELayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionELayout == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      // A non-EditText under R.id.etAnswer throws ClassCastException on this assignment.
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.okGotitBtn;
      View okGotitBtn = ViewBindings.findChildViewById(rootView, id);
      if (okGotitBtn == null) {
        break missingId;
      }

      id = R.id.showMySavedListBtn;
      View showMySavedListBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMySavedListBtn == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      View layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutContinue;
      View layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.layoutAnswerDetails;
      View layoutAnswerDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerDetails == null) {
        break missingId;
      }

      // From here the order runs E down to A. If both tvOptionAResult and tvOptionEResult are
      // missing, the message names tvOptionEResult, because it is checked first.
      id = R.id.tvOptionEResult;
      TextView tvOptionEResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEResult == null) {
        break missingId;
      }

      id = R.id.tvOptionEKey;
      TextView tvOptionEKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEKey == null) {
        break missingId;
      }

      id = R.id.tvOptionDResult;
      TextView tvOptionDResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDResult == null) {
        break missingId;
      }

      id = R.id.tvOptionDKey;
      TextView tvOptionDKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDKey == null) {
        break missingId;
      }

      id = R.id.tvOptionCResult;
      TextView tvOptionCResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCResult == null) {
        break missingId;
      }

      id = R.id.tvOptionCKey;
      TextView tvOptionCKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCKey == null) {
        break missingId;
      }

      id = R.id.tvOptionBResult;
      TextView tvOptionBResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionBResult == null) {
        break missingId;
      }

      id = R.id.tvOptionBKey;
      TextView tvOptionBKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionBKey == null) {
        break missingId;
      }

      id = R.id.tvOptionAResult;
      TextView tvOptionAResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAResult == null) {
        break missingId;
      }

      id = R.id.tvOptionAKey;
      TextView tvOptionAKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAKey == null) {
        break missingId;
      }

      // optionE to optionA are checked in the same reversed order as the Result and Key views
      // above.
      id = R.id.optionE;
      View optionE = ViewBindings.findChildViewById(rootView, id);
      if (optionE == null) {
        break missingId;
      }

      id = R.id.optionD;
      View optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.optionC;
      View optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.optionB;
      View optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.optionA;
      View optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.answerInput;
      View answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.solutionLayout;
      View solutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (solutionLayout == null) {
        break missingId;
      }

      // The result must be a WebView; any other class throws ClassCastException here.
      id = R.id.solutionWebView;
      WebView solutionWebView = ViewBindings.findChildViewById(rootView, id);
      if (solutionWebView == null) {
        break missingId;
      }

      id = R.id.tvQuizLevel;
      TextView tvQuizLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizLevel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every lookup in the block has
      // found its view.
      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Because so many parameters are
      // View, a reordering here compiles and only shows up as wrong views at run time. The root is
      // cast to LinearLayout only now, after all children are found.
      return new ExpandableTextBinding((LinearLayout) rootView, tvSkip, payuWidget, resultListener, supportFragmentManager, mContVModel, layoutInflater, resources, alertDialog, isFinishing, isDestroyed, preferences, activity, analytics, tutorialLink, isValid, emptyUpiError, binding, postData, callback, tenMinuteLayout, selectedPaymentType, hasSavedUser, userCacheManager, cardView, isTeacherProfile, blockedState, expandableText, expandButton, cvBackground, ivGiftIng, tvHeading, tvSubHeading, tvContinue, space, cvSkip, tvOkayGotIt, tvCheck, wvOptionA, wvOptionB, wvOptionC, wvOptionD, wvOptionE, tvOptionA, tvOptionB, tvOptionC, tvOptionD, tvOptionE, tvQuestion, wvQuestion, tvCorrectAnswer, tvMultipleMsg, llOptionLayout, llOptionALayout, llOptionBLayout, llOptionCLayout, llOptionDLayout, llOptionELayout, etAnswer, tvSeeMore, okGotitBtn, showMySavedListBtn, layoutCheck, layoutContinue, layoutAnswerDetails, tvOptionEResult, tvOptionEKey, tvOptionDResult, tvOptionDKey, tvOptionCResult, tvOptionCKey, tvOptionBResult, tvOptionBKey, tvOptionAResult, tvOptionAKey, optionE, optionD, optionC, optionB, optionA, answerInput, solutionLayout, solutionWebView, tvQuizLevel, tvContent, tvReadMore);
    }
    // getResourceName gives a name of the form package:id/entry; for a missing tvReadMore it ends
    // in id/tvReadMore.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a plain NullPointerException, while a child of the wrong class
    // surfaces earlier as ClassCastException, so callers that catch one do not catch the other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
