/*
 * Binds a question sheet with a LinearLayout root. It holds header and continue or skip controls,
 * a question shown both as text and in a WebView, and options A to E, each with its own WebView,
 * TextView and LinearLayout container. It also holds an answer field, a see-more label and two
 * button views. inflate builds the tree without a parent and passes it to bind. bind requires all
 * thirty-three child IDs and stops with an exception at the first one missing. Every field is
 * final and set once, so a binding always reflects the view tree it was built from.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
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

public final class BottomSheetSaveToMyListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView cvBackground;

  public final ImageView ivGiftIng;

  public final TextView tvHeading;

  public final TextView tvSubHeading;

  public final TextView tvContinue;

  /**
   * space is typed as Spinner. The generic lookup in bind takes its type from the receiving
   * variable, so a different widget at this ID fails with ClassCastException at that assignment,
   * not inside the lookup.
   */
  public final Spinner space;

  public final CardView cvSkip;

  public final TextView tvOkayGotIt;

  public final TextView tvCheck;

  /**
   * Each option letter has both a WebView and a TextView, and bind requires both. A layout must
   * therefore contain all ten option views even if only one form is ever shown.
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

  public final TextView tvQuestion;

  public final WebView wvQuestion;

  public final TextView tvCorrectAnswer;

  public final TextView tvMultipleMsg;

  /**
   * llOptionLayout holds the per-option containers that follow, one per letter from A to E. All
   * six are required LinearLayouts, so changing any of them to another layout type breaks bind
   * with ClassCastException.
   */
  public final LinearLayout llOptionLayout;

  public final LinearLayout llOptionALayout;

  public final LinearLayout llOptionBLayout;

  public final LinearLayout llOptionCLayout;

  public final LinearLayout llOptionDLayout;

  public final LinearLayout llOptionELayout;

  public final EditText etAnswer;

  public final TextView tvSeeMore;

  /**
   * okGotitBtn and showMySavedListBtn are typed as plain View, so any clickable widget type at
   * those IDs satisfies bind.
   */
  public final View okGotitBtn;

  public final View showMySavedListBtn;

  /**
   * The constructor is public and does no null or type checks of its own. Only a binding created
   * through bind is sure to have every field non-null.
   */
  public BottomSheetSaveToMyListBinding(LinearLayout rootView, CardView cvBackground, ImageView ivGiftIng, TextView tvHeading, TextView tvSubHeading, TextView tvContinue, Spinner space, CardView cvSkip, TextView tvOkayGotIt, TextView tvCheck, WebView wvOptionA, WebView wvOptionB, WebView wvOptionC, WebView wvOptionD, WebView wvOptionE, TextView tvOptionA, TextView tvOptionB, TextView tvOptionC, TextView tvOptionD, TextView tvOptionE, TextView tvQuestion, WebView wvQuestion, TextView tvCorrectAnswer, TextView tvMultipleMsg, LinearLayout llOptionLayout, LinearLayout llOptionALayout, LinearLayout llOptionBLayout, LinearLayout llOptionCLayout, LinearLayout llOptionDLayout, LinearLayout llOptionELayout, EditText etAnswer, TextView tvSeeMore, View okGotitBtn, View showMySavedListBtn) {
    this.rootView = rootView;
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
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetSaveToMyListBinding inflate(LayoutInflater inflater) {
    // The sheet is inflated detached, with no parent, so the layout's root sizing attributes take
    // effect only when a container adds the returned root.
    return bind(inflater.inflate(R.layout.bottom_sheet_save_to_my_list, null, false));
  }

  /**
   * The thirty-three lookups run in field order, and id always holds the ID most recently tried.
   * If, for example, wvOptionC is missing, the lookups for wvOptionA and wvOptionB have already
   * succeeded, the later ones are never run, and the message names wvOptionC.
   */
  public static BottomSheetSaveToMyListBinding bind(View rootView) {
    int id;
    missingId: {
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
      // The inferred Spinner type is checked here, when the result is assigned; a missing view
      // gives null and takes the error path instead.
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

      // The five WebView lookups run in letter order, A to E. The first letter whose WebView is
      // absent is the one named in the error.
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

      // The question is required both as a TextView and as a WebView, mirroring the two forms that
      // the options use.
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

      // etAnswer must be an EditText; bind checks nothing about its input type or content.
      id = R.id.etAnswer;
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

      // The root must be a LinearLayout or this cast throws ClassCastException, even though every
      // child lookup has already succeeded.
      return new BottomSheetSaveToMyListBinding((LinearLayout) rootView, cvBackground, ivGiftIng, tvHeading, tvSubHeading, tvContinue, space, cvSkip, tvOkayGotIt, tvCheck, wvOptionA, wvOptionB, wvOptionC, wvOptionD, wvOptionE, tvOptionA, tvOptionB, tvOptionC, tvOptionD, tvOptionE, tvQuestion, wvQuestion, tvCorrectAnswer, tvMultipleMsg, llOptionLayout, llOptionALayout, llOptionBLayout, llOptionCLayout, llOptionDLayout, llOptionELayout, etAnswer, tvSeeMore, okGotitBtn, showMySavedListBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
