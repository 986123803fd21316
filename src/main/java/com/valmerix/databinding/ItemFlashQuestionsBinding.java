/*
 * Binds a flash-card question item: a LinearLayout root holding the card, the question, five
 * lettered answer options, a typed-answer box with a check button, an answer and a solution.
 * inflate builds the tree and passes it to bind, which looks up all 57 children by id in one fixed
 * order and builds the binding only when every one is found. The first missing id ends the search
 * with a NullPointerException naming it. The public constructor lets other code assemble a binding
 * without those checks.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ItemFlashQuestionsBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same object, the root that bind received.
   */
  public final LinearLayout rootView;

  /**
   * This is the first of the 57 lookups in bind, so a tree with none of the children reports this
   * id.
   */
  public final WebView wvTextImageData;

  /**
   * The view at this id must be an androidx ConstraintLayout or a subclass, or the lookup in bind
   * fails its cast.
   */
  public final ConstraintLayout clCardWebViewClick;

  public final ImageView ivFlashLogo;

  /**
   * This is the androidx CardView, not a framework class; the import decides which class the cast
   * in bind checks.
   */
  public final CardView cardView;

  /**
   * Typed as plain View, so bind accepts any widget at this id. Code that needs a subclass's
   * methods must cast, and that cast can fail at run time.
   */
  public final View laFlashCard;

  public final TextView tvKeep;

  public final TextView tvCompleted;

  public final LinearLayout llLastPageBtn;

  public final View unlockFlashCardTv;

  /**
   * Each letter A to E has six required views: this row layout and text, a WebView, an llOption
   * container, a tvLabel text and a tvOption…Label text, 30 views in all.
   */
  public final LinearLayout llOptionALayout;

  public final TextView tvOptionA;

  public final LinearLayout llOptionBLayout;

  public final TextView tvOptionB;

  public final LinearLayout llOptionCLayout;

  public final TextView tvOptionC;

  public final LinearLayout llOptionDLayout;

  public final TextView tvOptionD;

  public final LinearLayout llOptionELayout;

  public final TextView tvOptionE;

  public final EditText etAnswer;

  /**
   * The numbered containers llOption1 to llOption4 are separate views from the lettered A to E
   * ones, and there are four of them, not five.
   */
  public final LinearLayout llOption1;

  public final LinearLayout llOption2;

  public final LinearLayout llOption3;

  public final LinearLayout llOption4;

  public final LinearLayout llSingleLineOption;

  public final Button btnCheck;

  public final LinearLayout llAnswer;

  public final TextView tvAnswer;

  /**
   * Plain View, like laFlashCard and unlockFlashCardTv. Its spelling matches the R.id name that
   * bind looks up, so renaming one means renaming the other.
   */
  public final View bChekTapNext;

  /**
   * Declared as Spinner, so the view with id space must be a Spinner or a subclass, or bind fails
   * with ClassCastException at its lookup.
   */
  public final Spinner space;

  public final LinearLayout llOneTimeButtonLayout;

  /**
   * llOptionLayout, llOneTimeButtonLayout and llGroup are separate required containers; bind does
   * not check how they nest.
   */
  public final LinearLayout llOptionLayout;

  public final LinearLayout llGroup;

  public final LinearLayout llSolution;

  public final TextView tvQuestion;

  public final WebView wvQuestion;

  /**
   * wvOptionA to wvOptionE are looked up right after wvQuestion, in letter order A to E.
   */
  public final WebView wvOptionA;

  public final WebView wvOptionB;

  public final WebView wvOptionC;

  public final WebView wvOptionD;

  public final WebView wvOptionE;

  /**
   * The llOption and tvLabel views are declared B first, then A, C, D, E, and the constructor
   * parameters and bind's lookups keep that same order.
   */
  public final LinearLayout llOptionB;

  public final TextView tvLabelB;

  public final TextView tvLabelA;

  public final TextView tvLabelC;

  public final TextView tvLabelD;

  public final TextView tvLabelE;

  public final LinearLayout llOptionA;

  public final LinearLayout llOptionC;

  public final LinearLayout llOptionD;

  public final LinearLayout llOptionE;

  public final WebView webViewSolution;

  /**
   * The tvOption…Label group starts with D, then A, B, C, E, and the constructor and bind follow
   * this order as well.
   */
  public final TextView tvOptionDLabel;

  public final TextView tvOptionALabel;

  public final TextView tvOptionBLabel;

  public final TextView tvOptionCLabel;

  public final TextView tvOptionELabel;

  /**
   * Takes 58 views by position, root first, and stores them without checking. bind's single call
   * supplies them in this order, so adding, removing or moving a view means changing the field,
   * the parameter list and that call together. Because many neighbours share a type, a swap still
   * compiles.
   */
  public ItemFlashQuestionsBinding(LinearLayout rootView, WebView wvTextImageData, ConstraintLayout clCardWebViewClick, ImageView ivFlashLogo, CardView cardView, View laFlashCard, TextView tvKeep, TextView tvCompleted, LinearLayout llLastPageBtn, View unlockFlashCardTv, LinearLayout llOptionALayout, TextView tvOptionA, LinearLayout llOptionBLayout, TextView tvOptionB, LinearLayout llOptionCLayout, TextView tvOptionC, LinearLayout llOptionDLayout, TextView tvOptionD, LinearLayout llOptionELayout, TextView tvOptionE, EditText etAnswer, LinearLayout llOption1, LinearLayout llOption2, LinearLayout llOption3, LinearLayout llOption4, LinearLayout llSingleLineOption, Button btnCheck, LinearLayout llAnswer, TextView tvAnswer, View bChekTapNext, Spinner space, LinearLayout llOneTimeButtonLayout, LinearLayout llOptionLayout, LinearLayout llGroup, LinearLayout llSolution, TextView tvQuestion, WebView wvQuestion, WebView wvOptionA, WebView wvOptionB, WebView wvOptionC, WebView wvOptionD, WebView wvOptionE, LinearLayout llOptionB, TextView tvLabelB, TextView tvLabelA, TextView tvLabelC, TextView tvLabelD, TextView tvLabelE, LinearLayout llOptionA, LinearLayout llOptionC, LinearLayout llOptionD, LinearLayout llOptionE, WebView webViewSolution, TextView tvOptionDLabel, TextView tvOptionALabel, TextView tvOptionBLabel, TextView tvOptionCLabel, TextView tvOptionELabel) {
    this.rootView = rootView;
    this.wvTextImageData = wvTextImageData;
    this.clCardWebViewClick = clCardWebViewClick;
    this.ivFlashLogo = ivFlashLogo;
    this.cardView = cardView;
    this.laFlashCard = laFlashCard;
    this.tvKeep = tvKeep;
    this.tvCompleted = tvCompleted;
    this.llLastPageBtn = llLastPageBtn;
    this.unlockFlashCardTv = unlockFlashCardTv;
    this.llOptionALayout = llOptionALayout;
    this.tvOptionA = tvOptionA;
    this.llOptionBLayout = llOptionBLayout;
    this.tvOptionB = tvOptionB;
    this.llOptionCLayout = llOptionCLayout;
    this.tvOptionC = tvOptionC;
    this.llOptionDLayout = llOptionDLayout;
    this.tvOptionD = tvOptionD;
    this.llOptionELayout = llOptionELayout;
    this.tvOptionE = tvOptionE;
    this.etAnswer = etAnswer;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.llOption4 = llOption4;
    this.llSingleLineOption = llSingleLineOption;
    this.btnCheck = btnCheck;
    this.llAnswer = llAnswer;
    this.tvAnswer = tvAnswer;
    this.bChekTapNext = bChekTapNext;
    this.space = space;
    this.llOneTimeButtonLayout = llOneTimeButtonLayout;
    this.llOptionLayout = llOptionLayout;
    this.llGroup = llGroup;
    this.llSolution = llSolution;
    this.tvQuestion = tvQuestion;
    this.wvQuestion = wvQuestion;
    this.wvOptionA = wvOptionA;
    this.wvOptionB = wvOptionB;
    this.wvOptionC = wvOptionC;
    this.wvOptionD = wvOptionD;
    this.wvOptionE = wvOptionE;
    this.llOptionB = llOptionB;
    this.tvLabelB = tvLabelB;
    this.tvLabelA = tvLabelA;
    this.tvLabelC = tvLabelC;
    this.tvLabelD = tvLabelD;
    this.tvLabelE = tvLabelE;
    this.llOptionA = llOptionA;
    this.llOptionC = llOptionC;
    this.llOptionD = llOptionD;
    this.llOptionE = llOptionE;
    this.webViewSolution = webViewSolution;
    this.tvOptionDLabel = tvOptionDLabel;
    this.tvOptionALabel = tvOptionALabel;
    this.tvOptionBLabel = tvOptionBLabel;
    this.tvOptionCLabel = tvOptionCLabel;
    this.tvOptionELabel = tvOptionELabel;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast in bind.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. With attachToParent true, parent must be non-null or
   * addView throws NullPointerException.
   */
  public static ItemFlashQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent only supply layout params without attaching. The root is
    // attached below when asked, and bind then runs on it either way.
    View root = inflater.inflate(R.layout.item_flash_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of item_flash_questions or an equivalent tree, with each
   * child present below it and of the declared class.
   */
  public static ItemFlashQuestionsBinding bind(View rootView) {
    // id is set before each lookup, so after any break it holds the id that failed. With both
    // tvKeep and tvCompleted absent, only tvKeep is reported, because the search stops there.
    int id;
    missingId: {
      id = R.id.wvTextImageData;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has the id.
      WebView wvTextImageData = ViewBindings.findChildViewById(rootView, id);
      if (wvTextImageData == null) {
        break missingId;
      }

      id = R.id.clCardWebViewClick;
      // The generic lookup is cast to the variable's type here, so a view of another class at this
      // id throws ClassCastException instead of breaking out.
      ConstraintLayout clCardWebViewClick = ViewBindings.findChildViewById(rootView, id);
      if (clCardWebViewClick == null) {
        break missingId;
      }

      id = R.id.ivFlashLogo;
      ImageView ivFlashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLogo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.laFlashCard;
      // Declared as View, so this lookup succeeds for any widget class with the id; only absence
      // makes it fail.
      View laFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (laFlashCard == null) {
        break missingId;
      }

      id = R.id.tvKeep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.llLastPageBtn;
      LinearLayout llLastPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLastPageBtn == null) {
        break missingId;
      }

      id = R.id.unlockFlashCardTv;
      View unlockFlashCardTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockFlashCardTv == null) {
        break missingId;
      }

      id = R.id.llOptionALayout;
      LinearLayout llOptionALayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionALayout == null) {
        break missingId;
      }

      id = R.id.tvOptionA;
      TextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.llOptionBLayout;
      LinearLayout llOptionBLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionBLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionB;
      TextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.llOptionCLayout;
      LinearLayout llOptionCLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionCLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionC;
      TextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.llOptionDLayout;
      LinearLayout llOptionDLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionDLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionD;
      TextView tvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.llOptionELayout;
      LinearLayout llOptionELayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionELayout == null) {
        break missingId;
      }

      id = R.id.tvOptionE;
      TextView tvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionE == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      // The view must be an EditText or a subclass for this assignment to succeed.
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.llOption1;
      LinearLayout llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }

      id = R.id.llOption2;
      LinearLayout llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }

      id = R.id.llOption3;
      LinearLayout llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }

      id = R.id.llOption4;
      LinearLayout llOption4 = ViewBindings.findChildViewById(rootView, id);
      if (llOption4 == null) {
        break missingId;
      }

      id = R.id.llSingleLineOption;
      LinearLayout llSingleLineOption = ViewBindings.findChildViewById(rootView, id);
      if (llSingleLineOption == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      // The view must be a Button or a subclass; a plain View with this id fails the cast.
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      // llAnswer and tvAnswer are separate lookups, so the layout must contain both wherever they
      // sit in the tree.
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.bChekTapNext;
      View bChekTapNext = ViewBindings.findChildViewById(rootView, id);
      if (bChekTapNext == null) {
        break missingId;
      }

      id = R.id.space;
      Spinner space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.llOneTimeButtonLayout;
      LinearLayout llOneTimeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeButtonLayout == null) {
        break missingId;
      }

      id = R.id.llOptionLayout;
      LinearLayout llOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionLayout == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.llSolution;
      LinearLayout llSolution = ViewBindings.findChildViewById(rootView, id);
      if (llSolution == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.wvQuestion;
      // The question and each option have a WebView besides the TextView looked up earlier, and
      // both are required by this lookup chain.
      WebView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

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

      id = R.id.llOptionB;
      // Lookups here follow the field order B, A, C, D, E. Changing that order only changes which
      // missing id is reported first, not whether bind succeeds.
      LinearLayout llOptionB = ViewBindings.findChildViewById(rootView, id);
      if (llOptionB == null) {
        break missingId;
      }

      id = R.id.tvLabelB;
      TextView tvLabelB = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelB == null) {
        break missingId;
      }

      id = R.id.tvLabelA;
      TextView tvLabelA = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelA == null) {
        break missingId;
      }

      id = R.id.tvLabelC;
      TextView tvLabelC = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelC == null) {
        break missingId;
      }

      id = R.id.tvLabelD;
      TextView tvLabelD = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelD == null) {
        break missingId;
      }

      id = R.id.tvLabelE;
      TextView tvLabelE = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelE == null) {
        break missingId;
      }

      id = R.id.llOptionA;
      LinearLayout llOptionA = ViewBindings.findChildViewById(rootView, id);
      if (llOptionA == null) {
        break missingId;
      }

      id = R.id.llOptionC;
      LinearLayout llOptionC = ViewBindings.findChildViewById(rootView, id);
      if (llOptionC == null) {
        break missingId;
      }

      id = R.id.llOptionD;
      LinearLayout llOptionD = ViewBindings.findChildViewById(rootView, id);
      if (llOptionD == null) {
        break missingId;
      }

      id = R.id.llOptionE;
      LinearLayout llOptionE = ViewBindings.findChildViewById(rootView, id);
      if (llOptionE == null) {
        break missingId;
      }

      id = R.id.webViewSolution;
      // Required like the rest. Each lookup searches the whole tree below the root, so this view
      // need not be a child of llSolution.
      WebView webViewSolution = ViewBindings.findChildViewById(rootView, id);
      if (webViewSolution == null) {
        break missingId;
      }

      id = R.id.tvOptionDLabel;
      TextView tvOptionDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionALabel;
      TextView tvOptionALabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionALabel == null) {
        break missingId;
      }

      id = R.id.tvOptionBLabel;
      TextView tvOptionBLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionBLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionCLabel;
      TextView tvOptionCLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionELabel;
      // This is the last lookup; if it succeeds, every required view was found.
      TextView tvOptionELabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionELabel == null) {
        break missingId;
      }

      // Reached only when all 57 lookups found a view. The root must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new ItemFlashQuestionsBinding((LinearLayout) rootView, wvTextImageData, clCardWebViewClick, ivFlashLogo, cardView, laFlashCard, tvKeep, tvCompleted, llLastPageBtn, unlockFlashCardTv, llOptionALayout, tvOptionA, llOptionBLayout, tvOptionB, llOptionCLayout, tvOptionC, llOptionDLayout, tvOptionD, llOptionELayout, tvOptionE, etAnswer, llOption1, llOption2, llOption3, llOption4, llSingleLineOption, btnCheck, llAnswer, tvAnswer, bChekTapNext, space, llOneTimeButtonLayout, llOptionLayout, llGroup, llSolution, tvQuestion, wvQuestion, wvOptionA, wvOptionB, wvOptionC, wvOptionD, wvOptionE, llOptionB, tvLabelB, tvLabelA, tvLabelC, tvLabelD, tvLabelE, llOptionA, llOptionC, llOptionD, llOptionE, webViewSolution, tvOptionDLabel, tvOptionALabel, tvOptionBLabel, tvOptionCLabel, tvOptionELabel);
    }
    // getResourceName gives the id's full package:type/name text, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
