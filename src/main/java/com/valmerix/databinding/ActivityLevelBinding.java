/*
 * Gives typed references to the views of the activity_level layout, so callers use fields instead
 * of searching the view hierarchy. An instance comes from inflate, which builds the layout with no
 * parent, or from bind, which takes an already built root. bind looks up each required child id in
 * a fixed order, then calls the constructor once with every result. Included sub-layouts get their
 * own binding objects: toolbar, latstAchievments and placeholder are wrapped inside bind, and
 * streakLayout inside the constructor. A missing id ends the lookups and throws a
 * NullPointerException that names that id, so bind never returns a partly filled binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the same view objects
 * for as long as it lives.
 */
public final class ActivityLevelBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the root it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  public final LinearLayout rootView;

  public final ToolbarBinding toolbar;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final RelativeLayout rlCorrectAnswer;

  public final RelativeLayout rlLearning;

  public final RelativeLayout rlUpvotes;

  public final RelativeLayout rlJoiningBonus;

  /**
   * Binding for the included block with id latstAchievments, built in bind as soon as that view is
   * found.
   */
  public final ProgressSummaryBinding latstAchievments;

  public final CardView cvInfinityBonus;

  public final LinearLayout llInfinityBonus;

  public final PlaceholderLayoutBinding placeholder;

  public final TextView tvUpvoteValue;

  public final TextView tvUpvoteValueText;

  public final TextView tvCorrectAnswerValue;

  public final TextView tvLearningMinutesValue;

  public final TextView tvLearningMinutesText;

  public final TextView tvCorrectAnswerText;

  public final TextView tvTotalLevel;

  public final TextView tvInfinityBonus;

  public final StreakLayoutBinding streakLayout;

  /**
   * Stores the views as given, without null checks of its own; streakLayout alone arrives as a
   * plain View and is wrapped here, so a direct caller must pass the raw included view, not a
   * binding.
   */
  public ActivityLevelBinding(LinearLayout rootView, ToolbarBinding toolbar, SwipeRefreshLayout mSwipeRefreshLayout, RelativeLayout rlCorrectAnswer, RelativeLayout rlLearning, RelativeLayout rlUpvotes, RelativeLayout rlJoiningBonus, ProgressSummaryBinding latstAchievments, CardView cvInfinityBonus, LinearLayout llInfinityBonus, PlaceholderLayoutBinding placeholder, TextView tvUpvoteValue, TextView tvUpvoteValueText, TextView tvCorrectAnswerValue, TextView tvLearningMinutesValue, TextView tvLearningMinutesText, TextView tvCorrectAnswerText, TextView tvTotalLevel, TextView tvInfinityBonus, View streakLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rlCorrectAnswer = rlCorrectAnswer;
    this.rlLearning = rlLearning;
    this.rlUpvotes = rlUpvotes;
    this.rlJoiningBonus = rlJoiningBonus;
    this.latstAchievments = latstAchievments;
    this.cvInfinityBonus = cvInfinityBonus;
    this.llInfinityBonus = llInfinityBonus;
    this.placeholder = placeholder;
    this.tvUpvoteValue = tvUpvoteValue;
    this.tvUpvoteValueText = tvUpvoteValueText;
    this.tvCorrectAnswerValue = tvCorrectAnswerValue;
    this.tvLearningMinutesValue = tvLearningMinutesValue;
    this.tvLearningMinutesText = tvLearningMinutesText;
    this.tvCorrectAnswerText = tvCorrectAnswerText;
    this.tvTotalLevel = tvTotalLevel;
    this.tvInfinityBonus = tvInfinityBonus;
    // The nested binding is created during construction, so anything StreakLayoutBinding.bind
    // throws comes out of this constructor, not out of the labeled block in bind.
    this.streakLayout = StreakLayoutBinding.bind(streakLayout);
  }

  /**
   * Returns the stored root, with the return type narrowed to LinearLayout so callers need no
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent and attachToRoot false leaves the root detached, with no layout
   * params from a parent; bind then checks every required id.
   */
  public static ActivityLevelBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_level, null, false));
  }

  /**
   * The id variable always holds the id being checked, so when a lookup returns null the break
   * leaves the block with that id still set. For example, if tvTotalLevel is absent, every earlier
   * lookup succeeds, id equals R.id.tvTotalLevel when the break runs, and the exception message
   * carries that resource's name.
   */
  public static ActivityLevelBinding bind(View rootView) {
    int id;
    // Labeled block used only as a jump target; its last statement returns, so control leaves it
    // either through that return or through a break.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The include is found as a plain View first, so the null check runs before any nested
      // binding is built.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      id = R.id.mSwipeRefreshLayout;
      // The generic result is cast to the local's declared type here, so a layout element of
      // another class fails with ClassCastException at this assignment, not at the null check.
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rlCorrectAnswer;
      RelativeLayout rlCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.rlLearning;
      RelativeLayout rlLearning = ViewBindings.findChildViewById(rootView, id);
      if (rlLearning == null) {
        break missingId;
      }

      id = R.id.rlUpvotes;
      RelativeLayout rlUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (rlUpvotes == null) {
        break missingId;
      }

      id = R.id.rlJoiningBonus;
      RelativeLayout rlJoiningBonus = ViewBindings.findChildViewById(rootView, id);
      if (rlJoiningBonus == null) {
        break missingId;
      }

      id = R.id.latstAchievments;
      View latstAchievmentsView = ViewBindings.findChildViewById(rootView, id);
      if (latstAchievmentsView == null) {
        break missingId;
      }
      ProgressSummaryBinding latstAchievments = ProgressSummaryBinding.bind(latstAchievmentsView);

      id = R.id.cvInfinityBonus;
      CardView cvInfinityBonus = ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBonus == null) {
        break missingId;
      }

      id = R.id.llInfinityBonus;
      LinearLayout llInfinityBonus = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBonus == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      PlaceholderLayoutBinding placeholder = PlaceholderLayoutBinding.bind(placeholderView);

      id = R.id.tvUpvoteValue;
      TextView tvUpvoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteValue == null) {
        break missingId;
      }

      id = R.id.tvUpvoteValueText;
      TextView tvUpvoteValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteValueText == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswerValue;
      TextView tvCorrectAnswerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerValue == null) {
        break missingId;
      }

      id = R.id.tvLearningMinutesValue;
      TextView tvLearningMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningMinutesValue == null) {
        break missingId;
      }

      id = R.id.tvLearningMinutesText;
      TextView tvLearningMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningMinutesText == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswerText;
      TextView tvCorrectAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerText == null) {
        break missingId;
      }

      id = R.id.tvTotalLevel;
      TextView tvTotalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLevel == null) {
        break missingId;
      }

      id = R.id.tvInfinityBonus;
      TextView tvInfinityBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityBonus == null) {
        break missingId;
      }

      id = R.id.streakLayout;
      // Kept as a raw View; the constructor turns it into a StreakLayoutBinding.
      View streakLayout = ViewBindings.findChildViewById(rootView, id);
      if (streakLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, and activity_level's top element must be
      // a LinearLayout.
      return new ActivityLevelBinding((LinearLayout) rootView, toolbar, mSwipeRefreshLayout, rlCorrectAnswer, rlLearning, rlUpvotes, rlJoiningBonus, latstAchievments, cvInfinityBonus, llInfinityBonus, placeholder, tvUpvoteValue, tvUpvoteValueText, tvCorrectAnswerValue, tvLearningMinutesValue, tvLearningMinutesText, tvCorrectAnswerText, tvTotalLevel, tvInfinityBonus, streakLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
