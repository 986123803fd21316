/*
 * Binds the difficulty-level selection sheet: four radio buttons, text views for question counts,
 * cancel, start and dates, a name layout, a card container and a title label. inflate builds the
 * view tree from bsd_select_difficulty_level and passes it straight to bind, which looks up all
 * sixteen children in declaration order. The fields are public final, so callers read the views
 * directly after construction and cannot swap them. The first child that cannot be found stops the
 * lookup and is reported by its resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BsdSelectDifficultyLevelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RadioButton rbAdvanced;

  public final RadioButton rbBeginner;

  public final RadioButton rbCreateTest;

  public final RadioButton rbIntermediate;

  public final TextView tvAdvancedQues;

  public final TextView tvBeginnerQues;

  public final TextView tvCancel;

  public final TextView tvIntermediateQues;

  public final TextView tvStart;

  public final TextView tvOptionThree;

  public final TextView tvOptionTwo;

  public final TextView tvOneYear;

  public final TextView tvTargetDate;

  public final View nameLayout;

  public final CardView cardContainer;

  public final TextView titleLabel;

  /**
   * The constructor does no lookups or checks and only stores what it is given, so a caller who
   * builds an instance directly can pass null views and the fields will hold them.
   */
  public BsdSelectDifficultyLevelBinding(LinearLayout rootView, RadioButton rbAdvanced, RadioButton rbBeginner, RadioButton rbCreateTest, RadioButton rbIntermediate, TextView tvAdvancedQues, TextView tvBeginnerQues, TextView tvCancel, TextView tvIntermediateQues, TextView tvStart, TextView tvOptionThree, TextView tvOptionTwo, TextView tvOneYear, TextView tvTargetDate, View nameLayout, CardView cardContainer, TextView titleLabel) {
    this.rootView = rootView;
    this.rbAdvanced = rbAdvanced;
    this.rbBeginner = rbBeginner;
    this.rbCreateTest = rbCreateTest;
    this.rbIntermediate = rbIntermediate;
    this.tvAdvancedQues = tvAdvancedQues;
    this.tvBeginnerQues = tvBeginnerQues;
    this.tvCancel = tvCancel;
    this.tvIntermediateQues = tvIntermediateQues;
    this.tvStart = tvStart;
    this.tvOptionThree = tvOptionThree;
    this.tvOptionTwo = tvOptionTwo;
    this.tvOneYear = tvOneYear;
    this.tvTargetDate = tvTargetDate;
    this.nameLayout = nameLayout;
    this.cardContainer = cardContainer;
    this.titleLabel = titleLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_ attributes are not
   * resolved against any container, and the caller must place getRoot() in a window or dialog
   * itself.
   */
  public static BsdSelectDifficultyLevelBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bsd_select_difficulty_level, null, false));
  }

  /**
   * Each step sets id before its lookup, so if that lookup fails, the error path after the block
   * names exactly this id. For example, if tvStart is absent, the eight earlier lookups succeed,
   * id holds R.id.tvStart, and the message ends with that entry's resource name.
   */
  public static BsdSelectDifficultyLevelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rbAdvanced;
      RadioButton rbAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvanced == null) {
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

      id = R.id.rbIntermediate;
      RadioButton rbIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (rbIntermediate == null) {
        break missingId;
      }

      id = R.id.tvAdvancedQues;
      TextView tvAdvancedQues = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedQues == null) {
        break missingId;
      }

      id = R.id.tvBeginnerQues;
      TextView tvBeginnerQues = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginnerQues == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIntermediateQues;
      TextView tvIntermediateQues = ViewBindings.findChildViewById(rootView, id);
      if (tvIntermediateQues == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      // nameLayout is looked up as a plain View, so any widget type under that id is accepted.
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

      // Arguments follow the constructor's parameter order, and the cast requires the layout's
      // root to be a LinearLayout.
      return new BsdSelectDifficultyLevelBinding((LinearLayout) rootView, rbAdvanced, rbBeginner, rbCreateTest, rbIntermediate, tvAdvancedQues, tvBeginnerQues, tvCancel, tvIntermediateQues, tvStart, tvOptionThree, tvOptionTwo, tvOneYear, tvTargetDate, nameLayout, cardContainer, titleLabel);
    }
    // This point is reached only through a break, so id is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
