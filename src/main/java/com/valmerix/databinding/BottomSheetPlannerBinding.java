/*
 * Exposes the planner sheet's views: option and date labels, four radio buttons, a card, a name
 * area and a container. The caller inflates the layout and passes its root to bind. bind resolves
 * twenty-one required children in order and throws on the first one that is missing. The
 * constructor then narrows three of them to TextView and itself searches for two more views with
 * no presence check. For a binding built through bind, only instructionsLayout and contentLayout
 * can therefore be null.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BottomSheetPlannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView optionFirst;

  public final TextView optionSecond;

  public final TextView optionThird;

  public final TextView dateText;

  public final TextView tvOptionThree;

  public final TextView tvOptionTwo;

  public final TextView tvOneYear;

  public final TextView tvTargetDate;

  public final RadioButton rbAdvanced;

  public final RadioButton rbIntermediate;

  public final RadioButton rbBeginner;

  public final RadioButton rbCreateTest;

  /**
   * nameLayout is typed only as View, so bind checks only that it is present and not what kind of
   * widget it is.
   */
  public final View nameLayout;

  public final CardView cardContainer;

  public final TextView titleLabel;

  public final TextView tvFirstOption;

  public final TextView tvSecondOption;

  public final TextView tvSixMonths;

  public final TextView tvDate;

  /**
   * subtitle3Text is likewise typed as View, so a layout may use any widget at this ID.
   */
  public final View subtitle3Text;

  public final ConstraintLayout clContainer;

  /** The planner's first-time instructions and the content shown once they are dismissed. */
  public final View instructionsLayout;

  /**
   * contentLayout is set by the constructor rather than passed in. It is null when no view below
   * or at the root carries its ID, so callers must check it before use.
   */
  public final View contentLayout;

  /**
   * The three option views arrive as plain View and are cast to TextView here. A non-TextView at
   * any of those IDs fails with ClassCastException in this constructor rather than in bind. A null
   * passes the cast unchanged, because the constructor itself does not check for null.
   */
  public BottomSheetPlannerBinding(LinearLayout rootView, View optionFirst, View optionSecond, View optionThird, TextView dateText, TextView tvOptionThree, TextView tvOptionTwo, TextView tvOneYear, TextView tvTargetDate, RadioButton rbAdvanced, RadioButton rbIntermediate, RadioButton rbBeginner, RadioButton rbCreateTest, View nameLayout, CardView cardContainer, TextView titleLabel, TextView tvFirstOption, TextView tvSecondOption, TextView tvSixMonths, TextView tvDate, View subtitle3Text, ConstraintLayout clContainer) {
    this.rootView = rootView;
    this.optionFirst = (TextView) optionFirst;
    this.optionSecond = (TextView) optionSecond;
    this.optionThird = (TextView) optionThird;
    this.dateText = dateText;
    this.tvOptionThree = tvOptionThree;
    this.tvOptionTwo = tvOptionTwo;
    this.tvOneYear = tvOneYear;
    this.tvTargetDate = tvTargetDate;
    this.rbAdvanced = rbAdvanced;
    this.rbIntermediate = rbIntermediate;
    this.rbBeginner = rbBeginner;
    this.rbCreateTest = rbCreateTest;
    this.nameLayout = nameLayout;
    this.cardContainer = cardContainer;
    this.titleLabel = titleLabel;
    this.tvFirstOption = tvFirstOption;
    this.tvSecondOption = tvSecondOption;
    this.tvSixMonths = tvSixMonths;
    this.tvDate = tvDate;
    this.subtitle3Text = subtitle3Text;
    this.clContainer = clContainer;
    // View.findViewById searches rootView itself as well as descendants at any depth. A missing ID
    // yields null instead of an exception, which makes these two views optional. The call also
    // requires rootView to be non-null, or it throws NullPointerException before either field is
    // set.
    this.instructionsLayout = rootView.findViewById(R.id.instructionsLayout);
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order of the lookups decides which ID the error reports. For example, if both rbBeginner
   * and tvDate are absent, rbBeginner is checked first, so the message names rbBeginner and tvDate
   * is never searched.
   */
  public static BottomSheetPlannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.optionFirst;
      // optionFirst, optionSecond and optionThird are fetched as View, so bind checks only that
      // they are present. Their TextView type is enforced later, by the constructor's casts.
      View optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.optionSecond;
      View optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.optionThird;
      View optionThird = ViewBindings.findChildViewById(rootView, id);
      if (optionThird == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvOptionThree;
      TextView tvOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionThree == null) {
        break missingId;
      }

      id = R.id.tvOptionTwo;
      TextView tvOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwo == null) {
        break missingId;
      }

      id = R.id.tvOneYear;
      TextView tvOneYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYear == null) {
        break missingId;
      }

      id = R.id.tvTargetDate;
      TextView tvTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDate == null) {
        break missingId;
      }

      id = R.id.rbAdvanced;
      RadioButton rbAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvanced == null) {
        break missingId;
      }

      id = R.id.rbIntermediate;
      RadioButton rbIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (rbIntermediate == null) {
        break missingId;
      }

      id = R.id.rbBeginner;
      RadioButton rbBeginner = ViewBindings.findChildViewById(rootView, id);
      if (rbBeginner == null) {
        break missingId;
      }

      id = R.id.rbCreateTest;
      RadioButton rbCreateTest = ViewBindings.findChildViewById(rootView, id);
      if (rbCreateTest == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      View nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstOption;
      TextView tvFirstOption = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOption == null) {
        break missingId;
      }

      id = R.id.tvSecondOption;
      TextView tvSecondOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOption == null) {
        break missingId;
      }

      id = R.id.tvSixMonths;
      TextView tvSixMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvSixMonths == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.subtitle3Text;
      View subtitle3Text = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3Text == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The constructor
      // then runs its own casts and the two optional lookups on the same root.
      return new BottomSheetPlannerBinding((LinearLayout) rootView, optionFirst, optionSecond, optionThird, dateText, tvOptionThree, tvOptionTwo, tvOneYear, tvTargetDate, rbAdvanced, rbIntermediate, rbBeginner, rbCreateTest, nameLayout, cardContainer, titleLabel, tvFirstOption, tvSecondOption, tvSixMonths, tvDate, subtitle3Text, clContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
