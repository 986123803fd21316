/*
 * Holds direct references to the views of one solution screen layout, in two shapes: each
 * constructor stores its own group of widgets from its arguments and sets the other group to null,
 * so callers must null-check whichever group their layout lacks. Both constructors then look up
 * the same eight shared views under rootView by id. The second constructor also exposes its
 * expanded list and expand label under the extra names rvSolution and tvExpandCollapse.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.widget.ProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.valmerix.R;

public final class FragmentQuizSolutionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivNoData;

  public final OfflinePlaceholderBinding placeholderBinding;

  public final RelativeLayout rlNoData;

  public final RelativeLayout rlshowTest;

  public final RecyclerView rvCustomList;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView tvAllTests;

  public final TextView tvAttempt;

  public final TextView tvQuotes;

  public final TextView tvSubtitle;

  public final CardView cvExpand;

  public final RecyclerView elvSolutions;

  public final RecyclerView elvSolutionsExpanded;

  public final NoInternetBinding2 placeholder;

  public final RadioButton rbAll2;

  public final RadioButton rbCorrect2;

  public final RadioButton rbIncorrect2;

  public final RadioButton rbUnattempted2;

  public final RadioGroup rgFilter2;

  public final TextView tvExpand;

  public final View testPickerView;

  public final View attemptView;

  public final View noDataLayout;

  public final TextView quoteText;

  public final ProgressBar contentView;

  public final View layoutContent;

  public final ShimmerFrameLayout shimmerView;

  public final TextView tvLoadingMessage;

  public final RecyclerView rvSolution;

  public final TextView tvExpandCollapse;

  /**
   * Builds the first shape: the ten arguments after rootView are stored as given, with no null
   * check. The expand card, both solution lists, the filter radio group and its four buttons, and
   * the expand label stay null.
   */
  public FragmentQuizSolutionBinding(RelativeLayout rootView, ImageView ivNoData, OfflinePlaceholderBinding placeholderBinding, RelativeLayout rlNoData, RelativeLayout rlshowTest, RecyclerView rvCustomList, ShimmerFrameLayout shimmerLayout, TextView tvAllTests, TextView tvAttempt, TextView tvQuotes, TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.placeholderBinding = placeholderBinding;
    this.rlNoData = rlNoData;
    this.rlshowTest = rlshowTest;
    this.rvCustomList = rvCustomList;
    this.shimmerLayout = shimmerLayout;
    this.tvAllTests = tvAllTests;
    this.tvAttempt = tvAttempt;
    this.tvQuotes = tvQuotes;
    this.tvSubtitle = tvSubtitle;
    this.cvExpand = null;
    this.elvSolutions = null;
    this.elvSolutionsExpanded = null;
    this.placeholder = null;
    this.rbAll2 = null;
    this.rbCorrect2 = null;
    this.rbIncorrect2 = null;
    this.rbUnattempted2 = null;
    this.rgFilter2 = null;
    this.tvExpand = null;
    // These eight come from findViewById, so each field is null when the passed-in layout has no
    // view with that id. Unlike the constructor arguments, none of them is required to exist.
    this.testPickerView = rootView.findViewById(R.id.testPickerView);
    this.attemptView = rootView.findViewById(R.id.attemptView);
    this.noDataLayout = rootView.findViewById(R.id.noDataLayout);
    this.quoteText = rootView.findViewById(R.id.quoteText);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.layoutContent = rootView.findViewById(R.id.layoutContent);
    this.shimmerView = rootView.findViewById(R.id.shimmerView);
    this.tvLoadingMessage = rootView.findViewById(R.id.tvLoadingMessage);
    // Only the second constructor sets rvSolution and tvExpandCollapse, so in this shape both are
    // always null.
    this.rvSolution = null;
    this.tvExpandCollapse = null;
  }

  /**
   * Builds the second shape: the expand card, two solution lists, filter group with four buttons
   * and the expand label are stored from the arguments. Every first-shape widget field is set to
   * null; the shared lookups below are done the same way as in the first constructor.
   */
  public FragmentQuizSolutionBinding(RelativeLayout rootView, CardView cvExpand, RecyclerView elvSolutions, RecyclerView elvSolutionsExpanded, NoInternetBinding2 placeholder, RadioButton rbAll2, RadioButton rbCorrect2, RadioButton rbIncorrect2, RadioButton rbUnattempted2, RadioGroup rgFilter2, TextView tvExpand) {
    this.rootView = rootView;
    this.cvExpand = cvExpand;
    this.elvSolutions = elvSolutions;
    this.elvSolutionsExpanded = elvSolutionsExpanded;
    this.placeholder = placeholder;
    this.rbAll2 = rbAll2;
    this.rbCorrect2 = rbCorrect2;
    this.rbIncorrect2 = rbIncorrect2;
    this.rbUnattempted2 = rbUnattempted2;
    this.rgFilter2 = rgFilter2;
    this.tvExpand = tvExpand;
    this.ivNoData = null;
    this.placeholderBinding = null;
    this.rlNoData = null;
    this.rlshowTest = null;
    this.rvCustomList = null;
    this.shimmerLayout = null;
    this.tvAllTests = null;
    this.tvAttempt = null;
    this.tvQuotes = null;
    this.tvSubtitle = null;
    this.testPickerView = rootView.findViewById(R.id.testPickerView);
    this.attemptView = rootView.findViewById(R.id.attemptView);
    this.noDataLayout = rootView.findViewById(R.id.noDataLayout);
    this.quoteText = rootView.findViewById(R.id.quoteText);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.layoutContent = rootView.findViewById(R.id.layoutContent);
    this.shimmerView = rootView.findViewById(R.id.shimmerView);
    this.tvLoadingMessage = rootView.findViewById(R.id.tvLoadingMessage);
    // These are aliases, not new lookups. rvSolution is the same RecyclerView object as
    // elvSolutionsExpanded, and tvExpandCollapse is the same TextView as tvExpand, so setting an
    // adapter or text through either name changes one view.
    this.rvSolution = elvSolutionsExpanded;
    this.tvExpandCollapse = tvExpand;
  }

  /**
   * Returns the RelativeLayout passed to whichever constructor ran, which is also the view both
   * constructors search for the shared ids.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
